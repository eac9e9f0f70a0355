/*
 * Binds an OffLineBuyCourseActivity to the views of its layout, covering address, pricing, coupon,
 * payment, honey and invitation-code views. The constructor finds every required view by id and
 * stores it in the activity's matching field. Three views get listeners that forward clicks to the
 * activity's onViewClicked: the back arrow, the address row and the tv_price1 text. unbind nulls
 * each field it filled, then detaches those three listeners and drops the stored views. Binding
 * must follow setContentView, and unbind may run only once per binder.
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

public class OffLineBuyCourseActivity_ViewBinding implements Unbinder {
  private OffLineBuyCourseActivity target;

  /**
   * Only views that received a click listener are remembered, so that unbind can remove exactly
   * those listeners.
   */
  private View ivBackView;

  private View rlAddressView;

  private View tvPrice1View;

  @UiThread
  public OffLineBuyCourseActivity_ViewBinding(OffLineBuyCourseActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineBuyCourseActivity_ViewBinding(final OffLineBuyCourseActivity target, View source) {
    this.target = target;

    // view is reused for each view that needs both a field and a listener: it is fetched untyped,
    // cast into the field, saved, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws IllegalStateException naming ivBack if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that comes before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout, "field 'topLinearLayout'", RelativeLayout.class);
    target.tvAddressFlag = Utils.findRequiredViewAsType(source, R.id.tv_address_flag, "field 'tvAddressFlag'", TextView.class);
    // Field tvOffAddress is filled from id tv_off_add_address; since the names differ, renaming
    // either one needs the other checked.
    target.tvOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_off_add_address, "field 'tvOffAddress'", TextView.class);
    target.rlOffAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_off_address_info, "field 'rlOffAddressInfo'", RelativeLayout.class);
    // The whole address row is the click target, not a text view inside it.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDepositImg = Utils.findRequiredViewAsType(source, R.id.tv_deposit_img, "field 'tvDepositImg'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.rlConpon = Utils.findRequiredViewAsType(source, R.id.rl_conpon, "field 'rlConpon'", RelativeLayout.class);
    target.tvConponPrice = Utils.findRequiredViewAsType(source, R.id.tv_conpon_price, "field 'tvConponPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    // The two RadioButtons are looked up on their own, apart from their rows; nothing in this
    // binder groups them or sets a click listener on them.
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'", RadioButton.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    // tv_price1 is a TextView that also takes clicks; it is the last of the three views given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_price1, "field 'tvPrice1' and method 'onViewClicked'");
    target.tvPrice1 = Utils.castView(view, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    tvPrice1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceDisplay = Utils.findRequiredViewAsType(source, R.id.tv_price_display, "field 'tvPriceDisplay'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvReAddress = Utils.findRequiredViewAsType(source, R.id.tv_reAddress, "field 'tvReAddress'", TextView.class);
    target.tvHoneyMoney = Utils.findRequiredViewAsType(source, R.id.tv_honey_money, "field 'tvHoneyMoney'", TextView.class);
    target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'", TextView.class);
    // switchButton is typed as CheckBox, so the layout view must be a CheckBox or a subclass,
    // otherwise binding throws.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", CheckBox.class);
    target.llPost = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'llPost'", LinearLayout.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.llHoney = Utils.findRequiredViewAsType(source, R.id.ll_honey, "field 'llHoney'", LinearLayout.class);
    target.rlHoney2 = Utils.findRequiredViewAsType(source, R.id.rl_honey2, "field 'rlHoney2'", RelativeLayout.class);
    // The divider views vBuyLine1 to vBuyLine3 are bound as plain View, so any view type at these
    // ids is accepted.
    target.vBuyLine2 = Utils.findRequiredView(source, R.id.v_buy_line2, "field 'vBuyLine2'");
    target.vBuyLine1 = Utils.findRequiredView(source, R.id.v_buy_line1, "field 'vBuyLine1'");
    target.tvConponTop = Utils.findRequiredViewAsType(source, R.id.tv_conpon_top, "field 'tvConponTop'", TextView.class);
    target.tvHoney = Utils.findRequiredViewAsType(source, R.id.tv_honey, "field 'tvHoney'", TextView.class);
    target.rlHoney1 = Utils.findRequiredViewAsType(source, R.id.rl_honey1, "field 'rlHoney1'", RelativeLayout.class);
    target.tvConpon = Utils.findRequiredViewAsType(source, R.id.tv_conpon, "field 'tvConpon'", TextView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.vBuyLine3 = Utils.findRequiredView(source, R.id.v_buy_line3, "field 'vBuyLine3'");
    target.tvInvitationCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_num, "field 'tvInvitationCodeNum'", TextView.class);
    target.rlInvitationCode = Utils.findRequiredViewAsType(source, R.id.rl_invitation_code, "field 'rlInvitationCode'", RelativeLayout.class);
    target.tvInvitationCodeDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code_discount_num, "field 'tvInvitationCodeDiscountNum'", TextView.class);
    target.rlInvitationCodeDiscount = Utils.findRequiredViewAsType(source, R.id.rl_invitation_code_discount, "field 'rlInvitationCodeDiscount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineBuyCourseActivity target = this.target;
    // target is read and then nulled first, so a repeated unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 46 nulls match the constructor's 46 lookups one for one, so every newly bound field
    // needs its null added here as well.
    target.ivBack = null;
    target.tvTitile = null;
    target.line = null;
    target.topLinearLayout = null;
    target.tvAddressFlag = null;
    target.tvOffAddress = null;
    target.rlOffAddressInfo = null;
    target.rlAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDepositImg = null;
    target.tvTittle = null;
    target.tvPost = null;
    target.rlConpon = null;
    target.tvConponPrice = null;
    target.tvPrice = null;
    target.rlAlipay = null;
    target.rbZhifubao = null;
    target.rlWxpay = null;
    target.rbWxpay = null;
    target.rlBuy = null;
    target.tvPrice1 = null;
    target.tvPriceDisplay = null;
    target.llAddress = null;
    target.tvReAddress = null;
    target.tvHoneyMoney = null;
    target.tvHoneyNum = null;
    target.switchButton = null;
    target.llPost = null;
    target.tvPriceName = null;
    target.llHoney = null;
    target.rlHoney2 = null;
    target.vBuyLine2 = null;
    target.vBuyLine1 = null;
    target.tvConponTop = null;
    target.tvHoney = null;
    target.rlHoney1 = null;
    target.tvConpon = null;
    target.tvZhifubao = null;
    target.tvWx = null;
    target.vBuyLine3 = null;
    target.tvInvitationCodeNum = null;
    target.rlInvitationCode = null;
    target.tvInvitationCodeDiscountNum = null;
    target.rlInvitationCodeDiscount = null;

    // Each listener refers to the activity, so it stays reachable through its view until
    // setOnClickListener(null) runs.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvPrice1View.setOnClickListener(null);
    tvPrice1View = null;
  }
}
