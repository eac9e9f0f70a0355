package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import annotation.CallSuper;
import annotation.UiThread;

import internal.ViewFinder;

/**
 * The eight views are looked up by id and assigned to the activity's public fields. Each lookup is
 * a required one, with the field name used in its error text.
 */
public class HoneyAddressActivity_ViewBinding implements Unbinder {
    private HoneyAddressActivity target;

    @UiThread
    public HoneyAddressActivity_ViewBinding(HoneyAddressActivity target) {
        // The decor view is the search root, so the content view must already be set when binding
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoneyAddressActivity_ViewBinding(HoneyAddressActivity target, View source) {
        this.target = target;

        target.ivBack = ViewFinder.findRequiredViewAsType(source, R.ViewIds.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitile = ViewFinder.findRequiredViewAsType(source, R.ViewIds.tv_titile, "field 'tvTitile'", TextView.class);
        target.editname = ViewFinder.findRequiredViewAsType(source, R.ViewIds.editname, "field 'editname'", EditText.class);
        target.editTel = ViewFinder.findRequiredViewAsType(source, R.ViewIds.editTel, "field 'editTel'", EditText.class);
        target.Address = ViewFinder.findRequiredViewAsType(source, R.ViewIds.Address, "field 'Address'", TextView.class);
        target.editAddress = ViewFinder.findRequiredViewAsType(source, R.ViewIds.editAddress, "field 'editAddress'", EditText.class);
        target.cbDefalt = ViewFinder.findRequiredViewAsType(source, R.ViewIds.cb_defalt, "field 'cbDefalt'", CheckBox.class);
        target.newAddress = ViewFinder.findRequiredViewAsType(source, R.ViewIds.newAddress, "field 'newAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HoneyAddressActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
