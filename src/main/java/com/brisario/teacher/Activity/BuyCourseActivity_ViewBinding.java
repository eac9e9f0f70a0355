/*
 * Connects BuyCourseActivity's view fields to its layout. The constructor finds each id in the
 * source view, casts it to the field's type and stores it on the activity. Only iv_back also gets
 * a click handler, which calls the no-argument onViewClicked. unbind clears every field and that
 * listener, and throws if it is called twice.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brisario.teacher.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeat call
   * is detected.
   */
  private BuyCourseActivity target;

  /**
   * Kept so unbind can remove the click listener from iv_back.
   */
  private View backView;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Convenience form that binds against the window's decor view. The layout must already be set,
    // since any id not found there makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // The same View is assigned to ivBack and given the click listener, so it is looked up only
    // once.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Debounced wrapper: repeat taps that arrive before the first is handled are ignored, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onViewClicked here takes no View argument, and iv_back is the only view
        // that calls it.
        target.onViewClicked();
      }
    });
    // line and vBuyLine2 are bound as plain View with no cast, so any view type at those ids is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Each findRequiredViewAsType throws with the quoted field name if the id is missing or the
    // view is not the stated class. A layout change that drops or retypes one of these ids
    // therefore fails at bind time.
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvAddressFlag = Utils.findRequiredViewAsType(source, R.id.tv_address_flag, "field 'tvAddressFlag'", TextView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.imageUser, "field 'imageUser'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // tv_tittle here and tv_titile further down are distinct ids bound to distinct fields.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.llProb = Utils.findRequiredViewAsType(source, R.id.ll_prob, "field 'llProb'", LinearLayout.class);
    target.tvConpon = Utils.findRequiredViewAsType(source, R.id.tv_conpon, "field 'tvConpon'", TextView.class);
    target.tvConponPrice = Utils.findRequiredViewAsType(source, R.id.tv_conpon_price, "field 'tvConponPrice'", TextView.class);
    target.rlConpon = Utils.findRequiredViewAsType(source, R.id.rl_conpon, "field 'rlConpon'", RelativeLayout.class);
    // rbZhifubao and rbWxpay are RadioButtons found independently; the binding does not group them
    // or set any checked state.
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPriceDisplay = Utils.findRequiredViewAsType(source, R.id.tv_price_display, "field 'tvPriceDisplay'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvReAddress = Utils.findRequiredViewAsType(source, R.id.tv_reAddress, "field 'tvReAddress'", TextView.class);
    target.tvDepositImg = Utils.findRequiredViewAsType(source, R.id.tv_deposit_img, "field 'tvDepositImg'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    // tv_titile is the same id the answer card binding uses for tvTitle; each lookup is limited to
    // its own source view.
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.tvHoneyMoney = Utils.findRequiredViewAsType(source, R.id.tv_honey_money, "field 'tvHoneyMoney'", TextView.class);
    target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
    // switchButton is bound as CheckBox, so the view at switch_button must be a CheckBox or a
    // subclass of it.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", CheckBox.class);
    target.llHoney = Utils.findRequiredViewAsType(source, R.id.ll_honey, "field 'llHoney'", LinearLayout.class);
    target.rlHoney2 = Utils.findRequiredViewAsType(source, R.id.rl_honey2, "field 'rlHoney2'", RelativeLayout.class);
    target.vBuyLine2 = Utils.findRequiredView(source, R.id.v_buy_line2, "field 'vBuyLine2'");
    target.tvConponTop = Utils.findRequiredViewAsType(source, R.id.tv_conpon_top, "field 'tvConponTop'", TextView.class);
    target.tvInvitationCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_num, "field 'tvInvitationCodeNum'", TextView.class);
    target.rlInvitationCode = Utils.findRequiredViewAsType(source, R.id.rl_invitation_code, "field 'rlInvitationCode'", RelativeLayout.class);
    target.tvInvitationCodeDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_discount_num, "field 'tvInvitationCodeDiscountNum'", TextView.class);
    target.rlInvitationCodeDiscount = Utils.findRequiredViewAsType(source, R.id.rl_invitation_code_discount, "field 'rlInvitationCodeDiscount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field. The nulling below still reaches the
    // activity, while a second unbind sees null and throws.
    BuyCourseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Field order mirrors the constructor. A field added there needs a matching null here, or the
    // activity keeps a view reference after unbind.
    target.ivBack = null;
    target.line = null;
    target.topLinearLayout = null;
    target.tvAddressFlag = null;
    target.tvAddAddress = null;
    target.rlAddressInfo = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imageUser = null;
    target.rlAddress = null;
    target.tvTittle = null;
    target.tvPrice = null;
    target.tvSub = null;
    target.llProb = null;
    target.tvConpon = null;
    target.tvConponPrice = null;
    target.rlConpon = null;
    target.tvZhifubao = null;
    target.rbZhifubao = null;
    target.rlAlipay = null;
    target.tvWx = null;
    target.rbWxpay = null;
    target.rlWxpay = null;
    target.tvPrice1 = null;
    target.tvPriceDisplay = null;
    target.rlBuy = null;
    target.llAddress = null;
    target.tvReAddress = null;
    target.tvDepositImg = null;
    target.tvPriceName = null;
    target.tvTitile = null;
    target.tvHoneyMoney = null;
    target.tvHoneyNum = null;
    target.switchButton = null;
    target.llHoney = null;
    target.rlHoney2 = null;
    target.vBuyLine2 = null;
    target.tvConponTop = null;
    target.tvInvitationCodeNum = null;
    target.rlInvitationCode = null;
    target.tvInvitationCodeDiscountNum = null;
    target.rlInvitationCodeDiscount = null;

    // iv_back is the only view given a listener, so it is the only one cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
