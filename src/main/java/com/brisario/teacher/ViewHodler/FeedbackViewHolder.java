/*
 * Caches the time and description text views of one row, found once by id in the row's inflated
 * view.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class FeedbackViewHolder extends BaseViewHolder {
    public TextView time;
    public TextView des;

    /**
     * The lookups search only itemView, so the row layout must contain tv_time and tv_des.
     */
    public FeedbackViewHolder(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.tv_time);
        des = itemView.findViewById(R.id.tv_des);
    }
}
