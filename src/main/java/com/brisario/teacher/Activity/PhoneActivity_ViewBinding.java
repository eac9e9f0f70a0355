/*
 * Binds the four view fields of PhoneActivity by id and sends taps on the back icon to its
 * onViewClicked through a debouncing listener; unbind nulls the fields and detaches that listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class PhoneActivity_ViewBinding implements Unbinder {

    private PhoneActivity target;
    /**
     * Kept so unbind can clear the listener after the fields are gone.
     */
    private View backClickView;

    @UiThread
    public PhoneActivity_ViewBinding(PhoneActivity target) {
        // Uses the window decor view as root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        this.target = target;

        // Found as a plain View, cast to ImageView for the field, and reused as the click target.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked takes no argument, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });

        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.btBinding = Utils.findRequiredViewAsType(source, R.id.bt_binding, "field 'btBinding'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhoneActivity target = this.target;
        // Repeating unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.etPhone = null;
        target.btBinding = null;

        // Detaching stops a later tap from reaching the activity after unbinding.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
