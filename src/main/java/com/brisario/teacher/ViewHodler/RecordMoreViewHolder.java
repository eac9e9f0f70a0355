/*
 * Caches the views of one record row: the course and class-hour names, the teacher, two
 * watch-status texts, an avatar image and the top and bottom containers. The constructor does
 * every lookup once with explicit casts. A view of the wrong type fails there with
 * ClassCastException, while an id absent from the layout leaves its field null for binding code to
 * meet later.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class RecordMoreViewHolder extends BaseViewHolder {
    public TextView courseName;
    public TextView classHourName;
    public TextView teacher;
    public TextView alreadyWatched;
    public TextView onceWatched;
    public ImageView avatar;
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;

    public RecordMoreViewHolder(View view) {
        super(view);
        courseName = (TextView) view.findViewById(R.id.tv_course_name);
        classHourName = (TextView) view.findViewById(R.id.tv_classhourname);
        teacher = (TextView) view.findViewById(R.id.tv_teacher);
        alreadyWatched = (TextView) view.findViewById(R.id.tv_alreadywatched);
        onceWatched = (TextView) view.findViewById(R.id.tv_oncewatched);
        avatar = (ImageView) view.findViewById(R.id.iv_touxiang);
        topLayout = (RelativeLayout) view.findViewById(R.id.rl_top);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.rl_bottom);
    }
}
