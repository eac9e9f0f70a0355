/*
 * Lists ways to earn points. Each row shows a title, a description and an icon chosen by
 * redirectType. Only type 21 shows the forward arrow, and the last row hides its divider. Rows use
 * HoneyActionViewHolder.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.HoneyActionViewHolder;
import com.brisario.teacher.modle.HoneyActionBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class HoneyActionAdapter extends BaseQuickAdapter<HoneyActionBean.DataBean.PointsGainBean, HoneyActionViewHolder> {

    public HoneyActionAdapter(int layoutResId, @Nullable List<HoneyActionBean.DataBean.PointsGainBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(HoneyActionViewHolder helper, HoneyActionBean.DataBean.PointsGainBean item) {
        helper.title.setText(item.getTitle());
        helper.des.setText(item.getContent());
        int redirectType = item.getRedirectType();
        // Only types 10, 11, 12, 20, 21 and 22 load an icon. Any other type makes no Glide call
        // for this row.
        if (redirectType == 10) {
            //购买课程
            GlideApp.with(mContext).load(R.drawable.ic_myhoney_purchase).into(helper.icon);
        } else if (redirectType == 11) {
            //短视频
            GlideApp.with(mContext).load(R.drawable.ic_myhoney_smallvideo).into(helper.icon);
        } else if (redirectType == 12) {
            //商城
            GlideApp.with(mContext).load(R.drawable.ic_myhoney_shop).into(helper.icon);
        } else if (redirectType == 20) {
            //签到
            GlideApp.with(mContext).load(R.drawable.ic_myhoney_sign).into(helper.icon);
        } else if (redirectType == 21) {
            //任务
            GlideApp.with(mContext).load(R.drawable.ic_myhoney_task).into(helper.icon);
        } else if (redirectType == 22) {
            //活动
            GlideApp.with(mContext).load(R.drawable.ic_myhoney_activity).into(helper.icon);
        }
        // Both branches set the arrow's visibility, so a recycled row takes the state of its
        // current item.
        if (redirectType == 21) {
            //显示跳转
            helper.nextIcon.setVisibility(View.VISIBLE);
        } else {
            //不跳转
            helper.nextIcon.setVisibility(View.GONE);
        }

        // The divider rule compares the holder's position with the data size. With 4 items only
        // position 3 hides it, and positions 0 to 2 show it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            //最后一个不显示分割线
            helper.line.setVisibility(View.GONE);
        } else {
            helper.line.setVisibility(View.VISIBLE);
        }
    }
}
