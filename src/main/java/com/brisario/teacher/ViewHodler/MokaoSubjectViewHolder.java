/*
 * Holds the time and subject text views of one row, found once per holder by the ids tv_time1 and
 * tv_kemu.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

public class MokaoSubjectViewHolder extends BaseViewHolder {
    public TextView time;
    public TextView subject;

    /**
     * Both ids are searched only within itemView, so both must exist in this row's layout.
     */
    public MokaoSubjectViewHolder(View itemView) {
        super(itemView);
        time = itemView.findViewById(R.id.tv_time1);
        subject = itemView.findViewById(R.id.tv_kemu);
    }
}
