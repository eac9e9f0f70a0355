/*
 * Binds each promotional gift of a course to a row, showing the gift's type and name and an icon
 * for courses whose gift refers to another record.
 */
package com.brisario.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.CourseGiftViewHolder;
import com.brisario.teacher.modle.NewCourseDetailBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CourseGiftAdapter extends BaseQuickAdapter<NewCourseDetailBean.DataBean.GoodsBean.PromGiftListBean, CourseGiftViewHolder> {
    public CourseGiftAdapter(int layoutResId, @Nullable List<NewCourseDetailBean.DataBean.GoodsBean.PromGiftListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(CourseGiftViewHolder helper, NewCourseDetailBean.DataBean.GoodsBean.PromGiftListBean item) {
        /*
          类型
         */
        String type = item.getPromGiftType();
        // The type string is shown as it comes from the record, with no mapping.
        helper.status.setText(type);
        /*
          赠品名称
         */
        String title = item.getPromGiftName();
        helper.title.setText(title);

        /*
          赠品页面跳转图标
         */
        if (item.getRefId() != 0) {
            helper.giftIcon.setVisibility(View.VISIBLE);
        } else {
            helper.giftIcon.setVisibility(View.GONE);
        }

    }
}
