/*
 * Connects BindingPhoneActivity's views to its layout and routes clicks on the back icon, both
 * clear buttons, get-code, login and voice-code views to onViewClicked(View). The user phone input
 * is bound as a NumberFormatEditText. The constructor stores each found view on the activity and
 * keeps the clickable ones here. unbind() later nulls the activity fields and detaches the
 * listeners through these kept references. Construction fails on the first missing or wrongly
 * typed view, and a repeated unbind() throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.NumberFormatEditText;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind() sets it to null and relies on that to refuse a second
     * call.
     */
    private BindingPhoneActivity target;
    /**
     * Kept apart from the activity's own fields because unbind() nulls those first and still needs
     * the views to clear their listeners.
     */
    private View ivBackView;
    /**
     * The voice-code view has no activity field, so this reference is the only way unbind() can
     * reach it.
     */
    private View tvVoiceCodeView;
    private View rlCloseCodeView;
    private View rlClosePhoneView;
    private View tvLoginView;
    private View tvGetCodeView;

    @UiThread
    public BindingPhoneActivity_ViewBinding(BindingPhoneActivity bindingPhoneActivity) {
        // Delegates with the decor view as root, which requires the activity's content view to be
        // in place already.
        this(bindingPhoneActivity, bindingPhoneActivity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingPhoneActivity bindingPhoneActivity = this.target;
        if (bindingPhoneActivity == null) {
            // The target is nulled just below, so any later call ends here instead of clearing
            // already-null fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bindingPhoneActivity.tvTitile = null;
        bindingPhoneActivity.etPhone = null;
        bindingPhoneActivity.btBinding = null;
        bindingPhoneActivity.tvStatus = null;
        bindingPhoneActivity.ivBack = null;
        bindingPhoneActivity.etUserPhone = null;
        bindingPhoneActivity.etUserCode = null;
        bindingPhoneActivity.rlClosePhone = null;
        bindingPhoneActivity.rlCloseCode = null;
        bindingPhoneActivity.tvGetCode = null;
        bindingPhoneActivity.tvLogin = null;
        // Each listener holds the final activity parameter; removing it stops the view from
        // keeping the activity alive.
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
    public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity bindingPhoneActivity, View view) {
        this.target = bindingPhoneActivity;
        bindingPhoneActivity.tvTitile = Utils.findRequiredViewAsType(view, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        bindingPhoneActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        bindingPhoneActivity.btBinding = Utils.findRequiredViewAsType(view, R.id.bt_binding, "field 'btBinding'", TextView.class);
        bindingPhoneActivity.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // A plain View lookup comes before the cast, so the error text for a missing id mentions
        // onViewClicked as well as ivBack.
        View e = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        bindingPhoneActivity.ivBack = Utils.castView(e, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = e;
        // Debounced: after one click, further clicks are dropped until the listener is re-enabled
        // by a later main-thread post, so rapid taps produce one onViewClicked.
        e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity.onViewClicked(view2);
            }
        });
        // The view with id et_user_phone must be a NumberFormatEditText here; a plain EditText in
        // the layout makes this cast fail at construction.
        bindingPhoneActivity.etUserPhone = Utils.findRequiredViewAsType(view, R.id.et_user_phone, "field 'etUserPhone'", NumberFormatEditText.class);
        bindingPhoneActivity.etUserCode = Utils.findRequiredViewAsType(view, R.id.et_user_code, "field 'etUserCode'", EditText.class);
        View e2 = Utils.findRequiredView(view, R.id.rl_close_phone, "field 'rlClosePhone' and method 'onViewClicked'");
        bindingPhoneActivity.rlClosePhone = Utils.castView(e2, R.id.rl_close_phone, "field 'rlClosePhone'", RelativeLayout.class);
        this.rlClosePhoneView = e2;
        e2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity.onViewClicked(view2);
            }
        });
        View e3 = Utils.findRequiredView(view, R.id.rl_close_code, "field 'rlCloseCode' and method 'onViewClicked'");
        bindingPhoneActivity.rlCloseCode = Utils.castView(e3, R.id.rl_close_code, "field 'rlCloseCode'", RelativeLayout.class);
        this.rlCloseCodeView = e3;
        e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity.onViewClicked(view2);
            }
        });
        View e4 = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        bindingPhoneActivity.tvGetCode = Utils.castView(e4, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        this.tvGetCodeView = e4;
        e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity.onViewClicked(view2);
            }
        });
        View e5 = Utils.findRequiredView(view, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        bindingPhoneActivity.tvLogin = Utils.castView(e5, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.tvLoginView = e5;
        e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                bindingPhoneActivity.onViewClicked(view2);
            }
        });
        // Only a method binding exists for tv_voice_code, but findRequiredView still throws if the
        // layout lacks it.
        View e6 = Utils.findRequiredView(view, R.id.tv_voice_code, "method 'onViewClicked'");
        this.tvVoiceCodeView = e6;
        e6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All six handlers share onViewClicked, which must branch on the clicked view's
                // id.
                bindingPhoneActivity.onViewClicked(view2);
            }
        });
    }
}
