/*
 * Binds CreditRecordActivity's six views: each is looked up by id under a source view, cast to its
 * declared type and assigned to the matching activity field. unbind nulls those same fields and
 * throws if called twice. No listeners are attached here, so unbinding only drops view references.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class CreditRecordActivity_ViewBinding implements Unbinder {
    private CreditRecordActivity target;

    @UiThread
    public CreditRecordActivity_ViewBinding(CreditRecordActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreditRecordActivity_ViewBinding(CreditRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent, so every one of these views must exist in the
        // layout.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreditRecordActivity target = this.target;
        // A null target means unbind already ran, and a repeat call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvCredits = null;
        target.rlTop = null;
        target.rvList = null;
        target.tvEmpty = null;
    }
}
