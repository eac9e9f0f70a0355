/*
 * Caches no child views, so binding relies only on the base class's own view lookup.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class ClassNoticeViewHolder extends BaseViewHolder {

    public ClassNoticeViewHolder(View itemView) {
        super(itemView);
    }
}
