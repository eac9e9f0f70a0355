/*
 * Caches the single subject TextView of a row so binding code can set it without searching the row
 * again.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

/**
 * 游客版题库
 */
public class TouristQuestionViewHolder extends BaseViewHolder {

    public  TextView subject;

    public TouristQuestionViewHolder(View view) {
        super(view);
        subject = view.findViewById(R.id.tv_subject);
    }
}
