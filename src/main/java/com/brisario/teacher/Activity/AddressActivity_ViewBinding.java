/*
 * Connects an AddressActivity to its layout views. The two-argument constructor looks up nine
 * views by id under a root view, stores them in the activity's fields and routes clicks on the
 * back icon to the activity's onViewClicked. unbind reverses this by clearing the same fields and
 * removing the click listener, and it may run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;
    /**
     * Kept only so unbind can detach the click listener from the back icon.
     */
    private View ivBackView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitile = null;
        target.editname = null;
        target.editTel = null;
        target.tvAddress = null;
        target.editAddress = null;
        target.checkBox = null;
        target.tvLeftTitle = null;
        target.ivDel = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        // The description strings name the field and method in the error raised when the id is
        // missing or the view has another type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a click that arrives in quick succession after another,
        // and passes every other click's view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
        target.editTel = Utils.findRequiredViewAsType(source, R.id.editTel, "field 'editTel'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
        target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_defalt, "field 'checkBox'", CheckBox.class);
        target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }
}
