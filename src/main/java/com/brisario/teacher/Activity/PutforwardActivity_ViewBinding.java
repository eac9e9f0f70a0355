/*
 * Wires PutforwardActivity's annotated fields to views in its layout and detaches them again. The
 * constructor looks up each id under the given root view, and Utils fails when a required view is
 * absent or of the wrong type. Back-arrow clicks reach onViewClicked through a
 * DebouncingOnClickListener. unbind nulls every field the constructor set and removes that click
 * listener, and succeeds only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PutforwardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields unbind clears; it becomes null after unbind, which marks the
     * binding as spent.
     */
    private PutforwardActivity target;
    /**
     * Kept on its own so unbind can still remove the back listener after ivBack has been set to
     * null.
     */
    private View ivBackView;

    @UiThread
    public PutforwardActivity_ViewBinding(PutforwardActivity putforwardActivity) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(putforwardActivity, putforwardActivity.getWindow().getDecorView());
    }

    @UiThread
    public PutforwardActivity_ViewBinding(final PutforwardActivity putforwardActivity, View view) {
        this.target = putforwardActivity;
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        putforwardActivity.ivBack = Utils.castView(findRequiredView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                putforwardActivity.onViewClicked();
            }
        });
        putforwardActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        putforwardActivity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        putforwardActivity.topLinearLayout = Utils.findRequiredViewAsType(view, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
        putforwardActivity.tvBind = Utils.findRequiredViewAsType(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        putforwardActivity.tvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        putforwardActivity.tvMoneyOpen = Utils.findRequiredViewAsType(view, R.id.tv_money_open, "field 'tvMoneyOpen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutforwardActivity putforwardActivity = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (putforwardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        putforwardActivity.ivBack = null;
        putforwardActivity.tvTitile = null;
        putforwardActivity.line = null;
        putforwardActivity.topLinearLayout = null;
        putforwardActivity.tvBind = null;
        putforwardActivity.tvOk = null;
        putforwardActivity.tvMoneyOpen = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
