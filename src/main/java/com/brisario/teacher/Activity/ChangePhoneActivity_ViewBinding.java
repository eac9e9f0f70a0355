package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.c_2;
import i3.f_2;

/**
 * Binds ChangePhoneActivity's views and the back-button click to their layout ids; unbind()
 * reverses it.
 */
public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View ivBackView;

  @g1_2
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = f_2.c(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept in a field so unbind can detach its click listener later.
    ivBackView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitile = f_2.f(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.etPhone = f_2.f(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = f_2.f(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = f_2.f(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    target.btBinding = f_2.f(source, R.id.bt_binding, "field 'btBinding'", TextView.class);
    target.tvDes = f_2.f(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvVoice = f_2.f(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.llVoice = f_2.f(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.btBinding = null;
    target.tvDes = null;
    target.tvVoice = null;
    target.llVoice = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
