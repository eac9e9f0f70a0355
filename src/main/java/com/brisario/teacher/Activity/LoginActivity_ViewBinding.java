/*
 * ButterKnife binding for LoginActivity: the constructor looks up views by id, assigns the
 * field-bound ones and wires click listeners that forward to the activity, and unbind undoes both.
 * Eight clickable views route to target.onClick, which receives the clicked view and must tell
 * them apart by it. The WeChat login view routes to onViewClicked instead. Each clickable view is
 * also kept in a private field here, whether or not the activity has a field for it, because
 * unbind needs it to remove the listener.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.Myview.NumberFormatEditText;
import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that carry a listener are held here only so unbind can detach it.
   */
  private View ivBackView;

  private View ivClosePhoneView;

  private View rlCloseCodeView;

  private View tvGetCodeView;

  private View tvVoiceCodeView;

  private View tvLoginView;

  private View tvProtocolView;

  private View tvProtocol2View;

  private View tvLoginWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // These three are field-only bindings with no listener attached.
    target.llOneOauth = Utils.findRequiredViewAsType(source, R.id.ll_one_oauth, "field 'llOneOauth'", LinearLayout.class);
    target.llAgreePro = Utils.findRequiredViewAsType(source, R.id.ll_agree_protocol, "field 'llAgreePro'", LinearLayout.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    View view;
    // Views bound to both a field and a method are found once, cast for the field, remembered for
    // unbind, then given a listener; the description string appears in the exception if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step has run on
    // the main thread. That guard is shared by all such listeners, so a quick double tap, even
    // across two of these views, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", NumberFormatEditText.class);
    target.etUserCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close_phone, "field 'ivClosePhone' and method 'onClick'");
    target.ivClosePhone = Utils.castView(view, R.id.iv_close_phone, "field 'ivClosePhone'", ImageView.class);
    ivClosePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_code, "field 'rlCloseCode' and method 'onClick'");
    target.rlCloseCode = Utils.castView(view, R.id.rl_close_code, "field 'rlCloseCode'", RelativeLayout.class);
    rlCloseCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_login_protocol, "field 'cbProtocol'", CheckBox.class);
    // Method-only bindings set no activity field, so tvVoiceCodeView is the only reference kept to
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "method 'onClick'");
    tvVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onClick'");
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat login view dispatches to onViewClicked rather than onClick.
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "method 'onViewClicked'");
    tvLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.llOneOauth = null;
    target.llAgreePro = null;
    target.rlVoice = null;
    target.ivBack = null;
    target.tvTopTitle = null;
    target.etUserPhone = null;
    target.etUserCode = null;
    target.ivClosePhone = null;
    target.rlCloseCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.cbProtocol = null;

    // Each listener holds target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivClosePhoneView.setOnClickListener(null);
    ivClosePhoneView = null;
    rlCloseCodeView.setOnClickListener(null);
    rlCloseCodeView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvVoiceCodeView.setOnClickListener(null);
    tvVoiceCodeView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
    tvLoginWechatView.setOnClickListener(null);
    tvLoginWechatView = null;
  }
}
