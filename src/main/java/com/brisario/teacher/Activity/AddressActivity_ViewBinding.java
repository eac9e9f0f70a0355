package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Holds the bound activity and the back view so that unbind can later clear the fields and detach
 * the click listener.
 */
public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;
    private View ivBackView;

    @g1_2
    public AddressActivity_ViewBinding(AddressActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @i_2
    public void unbind() {
        // Clears target first, so a second unbind call reaches the exception instead of writing
        // nulls a second time.
        AddressActivity target = this.target;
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

        // Detaches the anonymous listener, which holds a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }

    @g1_2
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept only so that unbind can remove this listener.
        ivBackView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitile = f_2.f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
        target.editname = f_2.f(source, R.id.editname, "field 'editname'", EditText.class);
        target.editTel = f_2.f(source, R.id.editTel, "field 'editTel'", EditText.class);
        target.tvAddress = f_2.f(source, R.id.address, "field 'tvAddress'", TextView.class);
        target.editAddress = f_2.f(source, R.id.editAddress, "field 'editAddress'", EditText.class);
        target.checkBox = f_2.f(source, R.id.checkbox_defalt, "field 'checkBox'", CheckBox.class);
        target.tvLeftTitle = f_2.f(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
        target.ivDel = f_2.f(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }
}
