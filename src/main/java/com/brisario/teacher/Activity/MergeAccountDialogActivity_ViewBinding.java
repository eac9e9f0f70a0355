/*
 * Connects MergeAccountDialogActivity's three view fields to the views in its layout and clears
 * them again. A constructor finds each view by id in a source view and assigns it to the matching
 * public field, and unbind drops the target and nulls those fields.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class MergeAccountDialogActivity_ViewBinding implements Unbinder {
    private MergeAccountDialogActivity target;

    @UiThread
    public MergeAccountDialogActivity_ViewBinding(MergeAccountDialogActivity target) {
        // With no source given, lookup runs against the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MergeAccountDialogActivity_ViewBinding(MergeAccountDialogActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has the wrong class; the quoted field
        // name goes into that error.
        target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
        target.tv_my_phone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
        target.tv_i_know = Utils.findRequiredViewAsType(source, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MergeAccountDialogActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_close = null;
        target.tv_my_phone = null;
        target.tv_i_know = null;
    }
}
