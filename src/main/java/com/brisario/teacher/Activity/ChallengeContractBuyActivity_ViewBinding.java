/*
 * Binds the activity's view fields to views in its layout and clears them again. The constructors
 * look up each id under the given root, which is the decor view by default, and fail when a view
 * is missing or has the wrong type. unbind nulls every field the constructor set and may run only
 * once.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.Utils;

public class ChallengeContractBuyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private ChallengeContractBuyActivity target;

  @UiThread
  public ChallengeContractBuyActivity_ViewBinding(ChallengeContractBuyActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeContractBuyActivity_ViewBinding(ChallengeContractBuyActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile,
        "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title,
        "field 'tvLeftTitle'", TextView.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout,
        "field 'topLinearLayout'", RelativeLayout.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao,
        "field 'tvZhifubao'", TextView.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao,
        "field 'rbZhifubao'", RadioButton.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    target.tvConfirmBuy = Utils.findRequiredViewAsType(source, R.id.tv_confirm_buy,
        "field 'tvConfirmBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The tv_title id fills tvContractTitle, which is separate from the tv_titile view bound to
    // tvTitile.
    target.tvContractTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
        "field 'tvContractTitle'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeContractBuyActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binder no longer holds the activity, even if the binder
    // itself is kept.
    this.target = null;

    target.ivBack = null;
    target.tvTitile = null;
    target.tvLeftTitle = null;
    target.line = null;
    target.topLinearLayout = null;
    target.tvZhifubao = null;
    target.rbZhifubao = null;
    target.rlAlipay = null;
    target.tvWx = null;
    target.rbWxpay = null;
    target.rlWxpay = null;
    target.tvConfirmBuy = null;
    target.tvPrice = null;
    target.tvContractTitle = null;
    target.tvPrice2 = null;
  }
}
