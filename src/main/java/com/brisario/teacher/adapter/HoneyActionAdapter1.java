/*
 * Binds the list of ways to spend points (PointsUsageBean) with HoneyActionViewHolder1. Each row
 * shows a title and description, an icon picked from six redirect types, and a divider hidden on
 * the last row. Unlike the earning list, it never touches a forward arrow.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.HoneyActionViewHolder1;
import com.brisario.teacher.modle.HoneyActionBean;
import com.brisario.teacher.utils.GlideApp;

import androidx.annotation.Nullable;

import java.util.List;

public class HoneyActionAdapter1 extends BaseQuickAdapter<HoneyActionBean.DataBean.PointsUsageBean, HoneyActionViewHolder1> {

    public HoneyActionAdapter1(int layoutResId, @Nullable List<HoneyActionBean.DataBean.PointsUsageBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(HoneyActionViewHolder1 helper, HoneyActionBean.DataBean.PointsUsageBean item) {
        helper.title.setText(item.getTitle());
        helper.des.setText(item.getContent());
        int redirectType = item.getRedirectType();
        // Only types 10, 11, 12, 20, 21 and 22 load an icon. Other types leave the icon view
        // untouched.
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

        // Example: with 2 items, position 1 hides the divider and position 0 shows it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            //最后一个不显示分割线
            helper.line.setVisibility(View.GONE);
        } else {
            helper.line.setVisibility(View.VISIBLE);
        }
    }
}
