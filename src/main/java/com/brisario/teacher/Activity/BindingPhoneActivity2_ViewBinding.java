/*
 * Wires BindingPhoneActivity2's title, two phone inputs, code input, status text and clickable
 * views to its layout. Every click is routed to the activity's onViewClicked(View). The
 * two-argument constructor looks up each id under the given root, casts it and stores it on the
 * activity. For clickable ids it also keeps the view here, so unbind() can detach the listener
 * later. unbind() may run only once: it nulls the activity fields, then removes each click
 * listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingPhoneActivity2_ViewBinding implements Unbinder {
    /**
     * Set at construction and nulled by unbind(); a null value is what marks the bindings as
     * already cleared.
     */
    private BindingPhoneActivity2 target;
    /**
     * These six references let unbind() reach the clickable views after the activity fields are
     * nulled. tvVoiceCodeView has no matching activity field at all, so this is its only
     * reference.
     */
    private View ivBackView;
    private View tvVoiceCodeView;
    private View rlCloseCodeView;
    private View rlClosePhoneView;
    private View tvLoginView;
    private View tvGetCodeView;

    @UiThread
    public BindingPhoneActivity2_ViewBinding(BindingPhoneActivity2 bindingPhoneActivity2) {
        // The window's decor view is the search root, so setContentView must already have run when
        // this constructor is called.
        this(bindingPhoneActivity2, bindingPhoneActivity2.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingPhoneActivity2 bindingPhoneActivity2 = this.target;
        if (bindingPhoneActivity2 == null) {
            // Reached on a second unbind(), because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bindingPhoneActivity2.tvTitile = null;
        bindingPhoneActivity2.etPhone = null;
        bindingPhoneActivity2.btBinding = null;
        bindingPhoneActivity2.tvStatus = null;
        bindingPhoneActivity2.ivBack = null;
        bindingPhoneActivity2.etUserPhone = null;
        bindingPhoneActivity2.etUserCode = null;
        bindingPhoneActivity2.rlClosePhone = null;
        bindingPhoneActivity2.rlCloseCode = null;
        bindingPhoneActivity2.tvGetCode = null;
        bindingPhoneActivity2.tvLogin = null;
        // Clearing the listener drops the anonymous class that captures the activity, so the view
        // no longer keeps the activity reachable through its click handler.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.rlClosePhoneView.setOnClickListener(null);
        this.rlClosePhoneView = null;
        this.rlCloseCodeView.setOnClickListener(null);
        this.rlCloseCodeView = null;
        this.tvGetCodeView.setOnClickListener(null);
        this.tvGetCodeView = null;
        this.tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        this.tvVoiceCodeView.setOnClickListener(null);
        this.tvVoiceCodeView = null;
    }

    @UiThread
    public BindingPhoneActivity2_ViewBinding(final BindingPhoneActivity2 bindingPhoneActivity2, View view) {
        this.target = bindingPhoneActivity2;
        bindingPhoneActivity2.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        bindingPhoneActivity2.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        bindingPhoneActivity2.btBinding = Utils.findRequiredViewAsType(view, R.id.bt_binding, "field 'btBinding'", TextView.class);
        bindingPhoneActivity2.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Clickable ids are found as a plain View first and cast in a second step. A lookup
        // failure then names both the field and onViewClicked, while a cast failure names only the
        // field.
        View e = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        bindingPhoneActivity2.ivBack = Utils.castView(e, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = e;
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables itself on a later main-thread post. A quick double tap on back therefore
        // calls onViewClicked once.
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every clickable view calls this same method, so the activity has to tell them
                // apart by the id of the view it receives.
                bindingPhoneActivity2.onViewClicked(view2);
            }
        });
        bindingPhoneActivity2.etUserPhone = Utils.findRequiredViewAsType(view, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        bindingPhoneActivity2.etUserCode = Utils.findRequiredViewAsType(view, R.id.et_user_code, "field 'etUserCode'", EditText.class);
        View e2 = Utils.findRequiredView(view, R.id.rl_close_phone, "field 'rlClosePhone' and method 'onViewClicked'");
        bindingPhoneActivity2.rlClosePhone = Utils.castView(e2, R.id.rl_close_phone, "field 'rlClosePhone'", RelativeLayout.class);
        this.rlClosePhoneView = e2;
        e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity2.onViewClicked(view2);
            }
        });
        View e3 = Utils.findRequiredView(view, R.id.rl_close_code, "field 'rlCloseCode' and method 'onViewClicked'");
        bindingPhoneActivity2.rlCloseCode = Utils.castView(e3, R.id.rl_close_code, "field 'rlCloseCode'", RelativeLayout.class);
        this.rlCloseCodeView = e3;
        e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity2.onViewClicked(view2);
            }
        });
        View e4 = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        bindingPhoneActivity2.tvGetCode = Utils.castView(e4, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.tvGetCodeView = e4;
        e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity2.onViewClicked(view2);
            }
        });
        View e5 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        bindingPhoneActivity2.tvLogin = Utils.castView(e5, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.tvLoginView = e5;
        e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity2.onViewClicked(view2);
            }
        });
        // tv_voice_code gets a click handler but no activity field; the layout must still contain
        // it, or construction throws.
        View e6 = Utils.findRequiredView(view, R.id.tv_voice_code, "method 'onViewClicked'");
        this.tvVoiceCodeView = e6;
        e6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity2.onViewClicked(view2);
            }
        });
    }
}
