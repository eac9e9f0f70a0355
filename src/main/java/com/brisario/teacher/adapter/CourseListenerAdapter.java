/*
 * Numbers each entry by its row position with a two-digit, zero-padded index and shows the entry's
 * name beside it.
 */
package com.brisario.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.teacher.ViewHodler.CourseListenerViewHolder;
import com.brisario.teacher.modle.NewCourseListenerBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CourseListenerAdapter extends BaseQuickAdapter<NewCourseListenerBean.DataBean, CourseListenerViewHolder> {
    public CourseListenerAdapter(int layoutResId, @Nullable List<NewCourseListenerBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(CourseListenerViewHolder helper, NewCourseListenerBean.DataBean item) {

        int pos = helper.getLayoutPosition();
        StringBuffer stringBuffer = new StringBuffer();
        // Positions are zero-based, so position 0 shows "01", position 8 shows "09", and position
        // 9 shows "10". Values of 100 or more simply grow wider.
        if(pos+1<10){
            stringBuffer.append("0"+(pos+1));
        }else{
            stringBuffer.append(pos+1);
        }
        helper.number.setText(stringBuffer.toString());

        helper.title.setText(item.getName());
    }
}
