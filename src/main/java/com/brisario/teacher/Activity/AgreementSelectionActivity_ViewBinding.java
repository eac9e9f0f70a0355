/*
 * Connects AgreementSelectionActivity's eight view fields to its layout and releases them. The
 * one-argument constructor uses the window's decor view as the search root, so it must run after
 * setContentView; the other constructor accepts any root view. Each lookup requires a view with
 * that id and the stated class, and the quoted field name appears in the error if it is absent.
 * The tv_titile id feeds the field tvTitle.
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

public class AgreementSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; this is the state the guard in unbind checks.
     */
    private AgreementSelectionActivity target;

    @UiThread
    public AgreementSelectionActivity_ViewBinding(AgreementSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementSelectionActivity_ViewBinding(AgreementSelectionActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvReLearn1 = Utils.findRequiredViewAsType(source, R.id.tv_reLearn1, "field 'tvReLearn1'", TextView.class);
        target.tvReLearn2 = Utils.findRequiredViewAsType(source, R.id.tv_reLearn2, "field 'tvReLearn2'", TextView.class);
        target.tvReLearn3 = Utils.findRequiredViewAsType(source, R.id.tv_reLearn3, "field 'tvReLearn3'", TextView.class);
        target.rlRevisited = Utils.findRequiredViewAsType(source, R.id.rl_revisited, "field 'rlRevisited'", RelativeLayout.class);
        target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes unbind single-use: a repeat call throws "Bindings already
        // cleared." rather than nulling the fields twice.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMoney = null;
        target.tvReLearn1 = null;
        target.tvReLearn2 = null;
        target.tvReLearn3 = null;
        target.rlRevisited = null;
        target.rlRefund = null;
    }
}
