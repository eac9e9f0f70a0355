package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import d.g1_2;
import d.i_2;

import i3.f_2;

/**
 * Binds each annotated view field of the activity by its id. Each lookup also receives the field
 * name as a text label.
 */
public class ChallengeContractBuyActivity_ViewBinding implements Unbinder {
  private ChallengeContractBuyActivity target;

  @g1_2
  public ChallengeContractBuyActivity_ViewBinding(ChallengeContractBuyActivity target) {
    // Searches the whole decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @g1_2
  public ChallengeContractBuyActivity_ViewBinding(ChallengeContractBuyActivity target,
      View source) {
    this.target = target;

    target.ivBack = f_2.f(source, R.ViewIds.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitile = f_2.f(source, R.ViewIds.tv_titile,
        "field 'tvTitile'", TextView.class);
    target.tvLeftTitle = f_2.f(source, R.ViewIds.tv_left_title,
        "field 'tvLeftTitle'", TextView.class);
    // line is declared as a plain View, so no target type is passed.
    target.line = f_2.e(source, R.ViewIds.line, "field 'line'");
    target.topLinearLayout = f_2.f(source, R.ViewIds.topLinearLayout,
        "field 'topLinearLayout'", RelativeLayout.class);
    target.tvZhifubao = f_2.f(source, R.ViewIds.tv_zhifubao,
        "field 'tvZhifubao'", TextView.class);
    target.rbZhifubao = f_2.f(source, R.ViewIds.rb_zhifubao,
        "field 'rbZhifubao'", RadioButton.class);
    target.rlAlipay = f_2.f(source, R.ViewIds.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.tvWx = f_2.f(source, R.ViewIds.tv_wx, "field 'tvWx'", TextView.class);
    target.rbWxpay = f_2.f(source, R.ViewIds.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
    target.rlWxpay = f_2.f(source, R.ViewIds.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    target.tvConfirmBuy = f_2.f(source, R.ViewIds.tv_confirm_buy,
        "field 'tvConfirmBuy'", TextView.class);
    target.tvPrice = f_2.f(source, R.ViewIds.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContractTitle = f_2.f(source, R.ViewIds.tv_title,
        "field 'tvContractTitle'", TextView.class);
    target.tvPrice2 = f_2.f(source, R.ViewIds.tv_price2, "field 'tvPrice2'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ChallengeContractBuyActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null every field so the activity no longer holds its views after unbind.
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
