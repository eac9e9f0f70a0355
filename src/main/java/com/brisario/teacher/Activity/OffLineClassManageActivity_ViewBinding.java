/*
 * Binds the views of OffLineClassManageActivity by looking up each id in a root view and assigning
 * the result to the activity's public fields, and wires the back button to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root, so it has
 * to run after the activity has set its content view. unbind later nulls every field and removes
 * the back-button listener, and works only once per binding.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OffLineClassManageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private OffLineClassManageActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on, since the
   * activity's ivBack field is nulled before that happens.
   */
  private View ivBackClickListenerView;

  @UiThread
  public OffLineClassManageActivity_ViewBinding(OffLineClassManageActivity target) {
    // Delegates with the decor view, which holds the layout set by setContentView, so the ids
    // resolve only after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineClassManageActivity_ViewBinding(final OffLineClassManageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source tree or the view is not of the
    // requested class, and the quoted field name goes into the message.
    target.rbClassCard = Utils.findRequiredViewAsType(source, R.id.rb_class_card, "field 'rbClassCard'", RadioButton.class);
    target.rbCoursService = Utils.findRequiredViewAsType(source, R.id.rb_course_service, "field 'rbCoursService'", RadioButton.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_course_service, "field 'rlService'", RelativeLayout.class);
    target.ivServiceRed = Utils.findRequiredViewAsType(source, R.id.iv_service_red, "field 'ivServiceRed'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The back button is fetched as a plain View first, so the same reference can be cast into
    // ivBack and also given the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickListenerView = view;
    // The debouncing listener forwards to the activity's onViewClicked and drops clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvByMoney = Utils.findRequiredViewAsType(source, R.id.tv_by_money, "field 'tvByMoney'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled first; a second call then finds null and
    // throws instead of clearing twice.
    OffLineClassManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbClassCard = null;
    target.rbCoursService = null;
    target.rlService = null;
    target.ivServiceRed = null;
    target.mSwipeRefreshLayout = null;
    target.rvList = null;
    target.llRoot = null;
    target.ivBack = null;
    target.tvTitile = null;
    target.tvQq = null;
    target.tvCard = null;
    target.tvSign = null;
    target.tvByMoney = null;
    target.tvBuy = null;
    target.rlBuy = null;
    target.rlRoot = null;
    target.tvDiscountPrice = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    ivBackClickListenerView.setOnClickListener(null);
    ivBackClickListenerView = null;
  }
}
