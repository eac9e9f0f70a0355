/*
 * Binds CardingScheduleActivity's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. unbind works
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class CardingScheduleActivity_ViewBinding implements Unbinder {
    private CardingScheduleActivity target;

    @UiThread
    public CardingScheduleActivity_ViewBinding(CardingScheduleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardingScheduleActivity_ViewBinding(CardingScheduleActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardingScheduleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.rvList = null;
    }
}
