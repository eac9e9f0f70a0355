/*
 * Links AgreementRefundActivity's view fields to its layout, and later clears them. Lookups run
 * from the window's decor view or a given root. Each lookup fails on a missing id or a mismatched
 * view type. unbind clears the stored target first, so a second call throws IllegalStateException.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class AgreementRefundActivity_ViewBinding implements Unbinder {
    private AgreementRefundActivity target;

    @UiThread
    public AgreementRefundActivity_ViewBinding(AgreementRefundActivity target) {
        // The decor view contains the content layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementRefundActivity_ViewBinding(AgreementRefundActivity target, View source) {
        this.target = target;

        // The quoted field name is what a failed lookup reports.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.rlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementRefundActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before clearing the fields is what makes a repeated unbind throw.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.tvMoney = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvOk = null;
        target.rlOk = null;
    }
}
