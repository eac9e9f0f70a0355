/*
 * Connects HoneyBuyActivity's fields to views found under a root view by id, and routes clicks on
 * iv_back and tv_price to onViewClicked through debouncing listeners. The description strings name
 * the field or method in the error raised when a required id is absent. unbind nulls every bound
 * field and removes both listeners, and it may run only once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HoneyBuyActivity_ViewBinding implements Unbinder {
  private HoneyBuyActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvPrice;

  @UiThread
  public HoneyBuyActivity_ViewBinding(HoneyBuyActivity target) {
    // Uses the window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HoneyBuyActivity_ViewBinding(final HoneyBuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvReAddress = Utils.findRequiredViewAsType(source, R.id.tv_reAddress, "field 'tvReAddress'", TextView.class);
    target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
    target.tvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'tvGoodsDes'", TextView.class);
    target.tvPriceDisplay = Utils.findRequiredViewAsType(source, R.id.tv_price_display, "field 'tvPriceDisplay'", TextView.class);
    // Looked up only for its click listener, since the activity has no field for tv_price.
    view = Utils.findRequiredView(source, R.id.tv_price, "method 'onViewClicked'");
    viewTvPrice = view;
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
    HoneyBuyActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new  IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.rlAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvReAddress = null;
    target.ivGoodsIcon = null;
    target.tvGoodsDes = null;
    target.tvPriceDisplay = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
  }
}
