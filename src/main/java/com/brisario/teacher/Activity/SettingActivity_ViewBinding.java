/*
 * Puts the views of the settings screen into SettingActivity's fields and sends clicks on eleven
 * of them to the activity's one onViewClicked(View) method, then undoes this in unbind. The
 * constructor finds each view by id in the source tree. It casts the views that the activity keeps
 * as fields and gives each clickable view a DebouncingOnClickListener. The private View fields
 * hold the clickable views only so that unbind can remove their listeners later. unbind clears the
 * activity's fields and removes every listener, and it may run only once per instance.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is set to null in unbind, which is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views, kept only so that unbind can remove their listeners. Four of them (clear,
   * modify password, terms, privacy) have no field on the activity, so only this object holds
   * them.
   */
  private View ivBackView;
  private View rlFeedbackView;
  private View rlAboutingView;
  private View rlUpdateView;
  private View rlRemoveAccountView;
  private View btLogoutView;
  private View rlChangeView;
  private View rlClearView;
  private View rlModifyPasswordView;
  private View rlTermsView;
  private View rlPrivacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view first,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is missing from the layout; the
    // description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that comes before the first one has been
    // handled, so a double tap does not run onViewClicked twice. Every clickable view shares the
    // same handler, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display text or images are found and cast in one step and get no listener.
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_abouting, "field 'rlAbouting' and method 'onViewClicked'");
    target.rlAbouting = Utils.castView(view, R.id.rl_abouting, "field 'rlAbouting'", RelativeLayout.class);
    rlAboutingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name (mRlUpdate) differs from the id name, and the description string is what
    // names it in the error message.
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'mRlUpdate' and method 'onViewClicked'");
    target.mRlUpdate = Utils.castView(view, R.id.rl_update, "field 'mRlUpdate'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remove_account, "field 'mRlRemoveAccount' and method 'onViewClicked'");
    target.mRlRemoveAccount = Utils.castView(view, R.id.rl_remove_account, "field 'mRlRemoveAccount'", RelativeLayout.class);
    rlRemoveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.bt_logout, "field 'btLogout'", Button.class);
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onViewClicked'");
    target.rlChange = Utils.castView(view, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    rlChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.ivBindDot = Utils.findRequiredViewAsType(source, R.id.iv_bind_dot, "field 'ivBindDot'", ImageView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mTvUpdate'", TextView.class);
    // These views are clickable but not stored on the activity. The description names only the
    // method, so a missing id reports the handler instead of a field.
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'onViewClicked'");
    rlModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_terms, "method 'onViewClicked'");
    rlTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared before anything else, so a repeat call finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null drops its references into the view tree.
    target.ivBack = null;
    target.tvTitile = null;
    target.rlFeedback = null;
    target.rlAbouting = null;
    target.mRlUpdate = null;
    target.mRlRemoveAccount = null;
    target.btLogout = null;
    target.tvCacheSize = null;
    target.rlChange = null;
    target.tvPhoneNum = null;
    target.ivBindDot = null;
    target.mTvUpdate = null;

    // Removing each listener drops the anonymous class that captures target, so the views no
    // longer point back at the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlAboutingView.setOnClickListener(null);
    rlAboutingView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    rlRemoveAccountView.setOnClickListener(null);
    rlRemoveAccountView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    rlChangeView.setOnClickListener(null);
    rlChangeView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlModifyPasswordView.setOnClickListener(null);
    rlModifyPasswordView = null;
    rlTermsView.setOnClickListener(null);
    rlTermsView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
  }
}
