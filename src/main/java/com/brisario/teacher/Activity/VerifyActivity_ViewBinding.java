/*
 * Connects VerifyActivity's annotated fields to its layout: the constructor finds each required
 * view by id, casts it and assigns it to the activity. It wires the four clickable views to
 * onViewClicked through DebouncingOnClickListener and keeps those views in fields. unbind then
 * detaches their listeners and clears every bound reference, and a second unbind throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class VerifyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private VerifyActivity target;
    /**
     * Held only so unbind can remove this view's click listener.
     */
    private View ivBackView;
    private View tvGetVerifyCodeView;
    private View btRegisterView;
    private View ivCleanPhoneView;

    @UiThread
    public VerifyActivity_ViewBinding(VerifyActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the content layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null; target.tvTitile = null; target.et_username = null;
        target.lletVerifyCode = null; target.etVerifyCode = null; target.tvGetVerifyCode = null;
        target.etNewPassword = null; target.tvPasswordNumLimit = null; target.btRegister = null;
        target.ivCleanPhone = null; target.tvVoice = null; target.llVoice = null;
        // Removing the listeners drops the anonymous classes that capture target.
        ivBackView.setOnClickListener(null); ivBackView = null;
        tvGetVerifyCodeView.setOnClickListener(null); tvGetVerifyCodeView = null;
        btRegisterView.setOnClickListener(null); btRegisterView = null;
        ivCleanPhoneView.setOnClickListener(null); ivCleanPhoneView = null;
    }
    @UiThread
    public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
        this.target = target;
        // findRequiredView fails with the given description when the id is absent, so a layout
        // lacking any of these ids fails at bind time.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debounced listener drops rapid repeat clicks and forwards the view to onViewClicked,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });
        // Views without click handling are found and cast in one step, and the binding keeps no
        // reference to them.
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", TextView.class);
        target.lletVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_et_verify_code, "field 'lletVerifyCode'", LinearLayout.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        View view1 = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
        target.tvGetVerifyCode = Utils.castView(view1, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        tvGetVerifyCodeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.tvPasswordNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_password_num_limit, "field 'tvPasswordNumLimit'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        target.btRegister = Utils.castView(view2, R.id.bt_register, "field 'btRegister'", TextView.class);
        btRegisterView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'ivCleanPhone' and method 'onViewClicked'");
        target.ivCleanPhone = Utils.castView(view3, R.id.iv_clean_phone, "field 'ivCleanPhone'", ImageView.class);
        ivCleanPhoneView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onViewClicked(v); }
        });
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    }
}
