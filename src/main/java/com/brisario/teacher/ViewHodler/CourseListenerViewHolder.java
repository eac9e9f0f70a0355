/*
 * Caches the number, title and row container of one course-listener list item, each resolved once
 * by id when the holder is created.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class CourseListenerViewHolder extends BaseViewHolder {
    public TextView number;
    public TextView title;
    public RelativeLayout itemLayout;

    public CourseListenerViewHolder(View itemView) {
        super(itemView);
        number = itemView.findViewById(R.id.item_course_listener_number);
        title = itemView.findViewById(R.id.item_course_listener_title_name);
        itemLayout = itemView.findViewById(R.id.rl_course_listener_item);
    }

}
