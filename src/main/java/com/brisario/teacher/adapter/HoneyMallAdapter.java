/*
 * Binds points-mall items: thumbnail, title, point price and remaining stock. Two overlays depend
 * on the item's flag. Flag 4 shows a date tag announcing when sales start. Flags 0 and 5 show the
 * finished overlay, labelled sold out or ended. Each overlay's visibility is set on both branches,
 * so recycled rows reset.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.HoneyMallViewHolder;
import com.brisario.teacher.modle.HoneyMallBean;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.TimeUtil;

import androidx.annotation.Nullable;

import java.util.List;

public class HoneyMallAdapter extends BaseQuickAdapter<HoneyMallBean.DataBean.ShopItemListBean, HoneyMallViewHolder> {

    public HoneyMallAdapter(int layoutResId, @Nullable List<HoneyMallBean.DataBean.ShopItemListBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(HoneyMallViewHolder helper, HoneyMallBean.DataBean.ShopItemListBean item) {
        // The empty-image drawable stays visible until the thumbnail URL loads.
        GlideApp.with(mContext).load(item.getThumbUrl()).placeholder(R.drawable.ic_empty).into(helper.honeyMallImage);
        // Flag 4 is the only value that shows the tag. Its text is the TimeUtil month-and-day
        // string followed by 开售.
        if (item.getFlag() == 4) {
            helper.tag.setVisibility(View.VISIBLE);//即将开售
            String time = TimeUtil.getInstance().getMonthAndDayToStringForHoney(item.getStartSellTime());
            helper.tag.setText(time + "开售");
        } else {
            helper.tag.setVisibility(View.GONE);
        }
        helper.honeyMallTitle.setText(item.getTitle());
        helper.honeyNum.setText(String.valueOf(item.getPoints()));
        String remarks = item.getRemainNum();//剩余
        // remainNum arrives as a String and follows a space, as in "剩余 12".
        helper.surplus.setText("剩余" + " " + remarks);

        // Flags 0 and 5 share one overlay with different text. Every other flag, including 4,
        // hides it.
        if (item.getFlag() == 0) {
            //已售罄
            helper.finishLayout.setVisibility(View.VISIBLE);
            helper.flag.setText("已售罄");
        } else if (item.getFlag() == 5) {
            helper.finishLayout.setVisibility(View.VISIBLE);
            helper.flag.setText("已结束");
        } else {
            helper.finishLayout.setVisibility(View.GONE);
        }
    }
}
