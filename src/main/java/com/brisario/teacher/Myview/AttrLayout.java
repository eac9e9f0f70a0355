package com.brisario.teacher.Myview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the spec (attribute) rows in the spec picker: a plain vertical list whose
 * rows are laid out one under the other.
 */
public class AttrLayout extends LinearLayoutManager {

    public AttrLayout(Context context) {
        super(context);
    }
}
