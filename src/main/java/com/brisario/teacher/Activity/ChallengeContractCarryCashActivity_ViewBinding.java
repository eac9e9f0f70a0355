/*
 * Connects the activity's @BindView fields to views found in a layout and sends clicks on the
 * back, withdraw and bind views to onViewClicked, which tells them apart by id. The constructor
 * performs all lookups at once, and any missing id fails immediately. unbind reverses this: it
 * clears the fields, then detaches the three click listeners. It can run only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

public class ChallengeContractCarryCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChallengeContractCarryCashActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View ivBackView;

  private View tvCarryCashView;

  private View rlBindingView;

  @UiThread
  public ChallengeContractCarryCashActivity_ViewBinding(ChallengeContractCarryCashActivity target) {
    // Searches the whole window content of the activity for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeContractCarryCashActivity_ViewBinding(final ChallengeContractCarryCashActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view reports both in the
    // failure.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated rapid clicks before they reach onViewClicked, which
    // guards the withdraw and bind requests from being fired twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvMyPrice = Utils.findRequiredViewAsType(source, R.id.tv_my_price, "field 'tvMyPrice'", TextView.class);
    target.tvBindingState = Utils.findRequiredViewAsType(source, R.id.tv_binding_state, "field 'tvBindingState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carry_cash, "field 'tvCarryCash' and method 'onViewClicked'");
    target.tvCarryCash = Utils.castView(view, R.id.tv_carry_cash, "field 'tvCarryCash'", TextView.class);
    tvCarryCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_binding, "field 'rlBinding' and method 'onViewClicked'");
    target.rlBinding = Utils.castView(view, R.id.rl_binding, "field 'rlBinding'", RelativeLayout.class);
    rlBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChallengeContractCarryCashActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.tvMyPrice = null;
    target.tvBindingState = null;
    target.tvCarryCash = null;
    target.rvList = null;
    target.tvEmptyTip = null;
    target.rlBinding = null;
    target.tvMoney = null;

    // Uses the stored view references, because the matching activity fields were set to null just
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCarryCashView.setOnClickListener(null);
    tvCarryCashView = null;
    rlBindingView.setOnClickListener(null);
    rlBindingView = null;
  }
}
