/*
 * Caches one subject-list row: two line views, a status icon, the course number and name, the
 * passed and total counts, and the earned and total star counts. Each count pair sits in separate
 * TextViews, so binding code sets the two numbers independently. line1 and line2 are plain View
 * fields, so any view class in the layout satisfies them.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class SubjectListViewHolder extends BaseViewHolder {

    public View line1;
    public View line2;
    public ImageView statusIcon;
    public TextView courseNumber;
    public TextView courseName;
    public TextView passNum;
    public TextView totalNum;
    public TextView getStarsNum;
    public TextView starsTotalNum;

    public SubjectListViewHolder(View view) {
        super(view);
        line1 = view.findViewById(R.id.view_pass_through_line1);
        line2 = view.findViewById(R.id.view_pass_through_line2);
        statusIcon = view.findViewById(R.id.iv_pass_through_status);
        courseNumber = view.findViewById(R.id.tv_course_number);
        courseName = view.findViewById(R.id.tv_course_name);
        passNum = view.findViewById(R.id.tv_course_pass_num);
        totalNum = view.findViewById(R.id.tv_course_total_num);
        getStarsNum = view.findViewById(R.id.tv_course_get_stars_num);
        starsTotalNum = view.findViewById(R.id.tv_course_stars_total_num);
    }
}
