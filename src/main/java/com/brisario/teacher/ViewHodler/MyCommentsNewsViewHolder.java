/*
 * Caches the time and description text views of one row, each found once by id.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class MyCommentsNewsViewHolder extends BaseViewHolder {

    public TextView time;
    public TextView des;

    /**
     * Uses the same ids, tv_time and tv_des, as FeedbackViewHolder, so either holder can bind a
     * layout that has those two ids.
     */
    public MyCommentsNewsViewHolder(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.tv_time);
        des = itemView.findViewById(R.id.tv_des);
    }
}
