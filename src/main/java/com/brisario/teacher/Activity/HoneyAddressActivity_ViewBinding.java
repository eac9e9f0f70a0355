/*
 * Binds the eight view fields of HoneyAddressActivity by resource id from a root view, and clears
 * them again on unbind.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class HoneyAddressActivity_ViewBinding implements Unbinder {
    private HoneyAddressActivity target;

    @UiThread
    public HoneyAddressActivity_ViewBinding(HoneyAddressActivity target) {
        // With no root given, the views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneyAddressActivity_ViewBinding(HoneyAddressActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing or the
        // view has a different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
        target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
        target.Address = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Address'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        target.cbDefalt = Utils.findRequiredViewAsType(source, R.id.cb_defalt, "field 'cbDefalt'", CheckBox.class);
        target.newAddress = Utils.findRequiredViewAsType(source, R.id.newAddress, "field 'newAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoneyAddressActivity target = this.target;
        // A second unbind throws, since the target reference is dropped at the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a later call fails at the check above
        // instead of acting on the activity again.
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.editname = null;
        target.editTel = null;
        target.Address = null;
        target.editAddress = null;
        target.cbDefalt = null;
        target.newAddress = null;
    }
}
