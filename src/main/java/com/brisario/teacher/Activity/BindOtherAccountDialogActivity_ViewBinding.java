/*
 * Binds the two TextView fields of BindOtherAccountDialogActivity to views in its layout, and
 * clears them again later. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor does the lookups. unbind() drops the target first, so a second
 * unbind() throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class BindOtherAccountDialogActivity_ViewBinding implements Unbinder {
    private BindOtherAccountDialogActivity target;

    @UiThread
    public BindOtherAccountDialogActivity_ViewBinding(BindOtherAccountDialogActivity bindOtherAccountDialogActivity) {
        // The decor view is only a usable search root once the activity's content view has been
        // set, so this must run after that.
        this(bindOtherAccountDialogActivity, bindOtherAccountDialogActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BindOtherAccountDialogActivity bindOtherAccountDialogActivity = this.target;
        if (bindOtherAccountDialogActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bindOtherAccountDialogActivity.tv_my_phone = null;
        bindOtherAccountDialogActivity.tv_i_know = null;
    }

    @UiThread
    public BindOtherAccountDialogActivity_ViewBinding(BindOtherAccountDialogActivity bindOtherAccountDialogActivity, View view) {
        this.target = bindOtherAccountDialogActivity;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view is not a TextView. Binding therefore fails at construction rather than later on a
        // null field.
        bindOtherAccountDialogActivity.tv_my_phone = Utils.findRequiredViewAsType(view, R.id.tv_my_phone, "field 'tv_my_phone'", TextView.class);
        bindOtherAccountDialogActivity.tv_i_know = Utils.findRequiredViewAsType(view, R.id.tv_i_know, "field 'tv_i_know'", TextView.class);
    }
}
