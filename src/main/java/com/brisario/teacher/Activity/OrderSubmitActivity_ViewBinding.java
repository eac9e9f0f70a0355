/*
 * Binds the order-submit screen's views into fields of an OrderSubmitActivity by resource id and
 * clears them again on unbind. One constructor searches the activity's decor view and the other a
 * caller-given root, and every lookup is required and type-checked. unbind works one time only: it
 * drops the activity reference, then nulls all 42 fields, and a second call throws.
 */
package com.brisario.teacher.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.teacher.R;

/**
 * Assigns the activity's fields directly, so they must stay accessible from this class for both
 * the lookups and the nulling in unbind.
 */
public class OrderSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards signals that the bindings are
     * already cleared.
     */
    private OrderSubmitActivity target;

    /**
     * Uses the window decor view as the search root, so the activity's content view must already
     * be set when this runs or the first lookup throws.
     */
    @UiThread
    public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view whose subtree holds all the ids below; an id outside that subtree, or
     * a view of the wrong class, throws an error naming the field, and fields bound before the
     * failure remain set.
     */
    @UiThread
    public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'",
                TextView.class);
        // No class is checked for this view, so any widget type with the id line is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout,
                "field 'topLinearLayout'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'",
                RelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'",
                RelativeLayout.class);
        // rl_exist_yes and rl_exist_no are both required, so the layout must contain both rows
        // even when only one is visible at a time.
        target.rlExistYes = Utils.findRequiredViewAsType(source, R.id.rl_exist_yes, "field 'rlExistYes'",
                RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'",
                TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
                TextView.class);
        target.rlExistNo = Utils.findRequiredViewAsType(source, R.id.rl_exist_no, "field 'rlExistNo'",
                RelativeLayout.class);
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'",
                TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
                TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'",
                TextView.class);
        // Field tvTeacher reads from the id tv_teachers; renaming that id in the layout without
        // updating this line makes construction throw.
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teachers, "field 'tvTeacher'",
                TextView.class);
        target.tvTimeAndClass = Utils.findRequiredViewAsType(source, R.id.tv_time_and_class, "field 'tvTimeAndClass'",
                TextView.class);
        target.rlGifts = Utils.findRequiredViewAsType(source, R.id.rl_gifts, "field 'rlGifts'",
                RelativeLayout.class);
        target.tvZeng = Utils.findRequiredViewAsType(source, R.id.tv_zeng, "field 'tvZeng'",
                TextView.class);
        target.ivZengShow = Utils.findRequiredViewAsType(source, R.id.iv_zeng_show, "field 'ivZengShow'",
                ImageView.class);
        // The view at rv_list must be the androidx RecyclerView or a subclass for the type check
        // to pass.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
                RecyclerView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'",
                TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'",
                TextView.class);
        target.rlLimitTime = Utils.findRequiredViewAsType(source, R.id.rl_limit_time, "field 'rlLimitTime'",
                RelativeLayout.class);
        target.rlGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rl_group_purchase, "field 'rlGroupPurchase'",
                RelativeLayout.class);
        target.tvGroupPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_group_purchase_price, "field 'tvGroupPurchasePrice'",
                TextView.class);
        target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'",
                TextView.class);
        target.tvLimitTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_price, "field 'tvLimitTimePrice'",
                TextView.class);
        target.rlConpon = Utils.findRequiredViewAsType(source, R.id.rl_conpon, "field 'rlConpon'",
                RelativeLayout.class);
        target.tvConponPrice = Utils.findRequiredViewAsType(source, R.id.tv_conpon_price, "field 'tvConponPrice'",
                TextView.class);
        target.rlDiscountsGold = Utils.findRequiredViewAsType(source, R.id.rl_discounts_gold, "field 'rlDiscountsGold'",
                RelativeLayout.class);
        target.tvDiscountsGoldPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_gold_price, "field 'tvDiscountsGoldPrice'",
                TextView.class);
        target.llHoney = Utils.findRequiredViewAsType(source, R.id.ll_honey, "field 'llHoney'",
                LinearLayout.class);
        target.tvHoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_honey_num, "field 'tvHoneyNum'",
                TextView.class);
        // The view at switch_button has to be a CheckBox or subclass of it; a Switch widget fails
        // the type check.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'",
                CheckBox.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'",
                TextView.class);
        // Both payment choices are RadioButtons, each bound alongside the RelativeLayout row after
        // it, so the layout needs all four ids.
        target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'",
                RadioButton.class);
        target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'",
                RelativeLayout.class);
        target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'",
                RadioButton.class);
        target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'",
                RelativeLayout.class);
        target.tvPriceDisplay = Utils.findRequiredViewAsType(source, R.id.tv_price_display, "field 'tvPriceDisplay'",
                TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'",
                TextView.class);
        target.llProb = Utils.findRequiredViewAsType(source, R.id.ll_prob, "field 'llProb'",
                LinearLayout.class);
    }

    /**
     * CallSuper makes any subclass override call this method so these 42 fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderSubmitActivity target = this.target;
        // Throws on a second call, because the line after this leaves the target null for good.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the 42 fields the constructor set, in the same order; a field added above
        // needs a matching line here so its view is not kept after unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.rlMain = null;
        target.rlAddress = null;
        target.rlExistYes = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.rlExistNo = null;
        target.tvTittle = null;
        target.tvPrice = null;
        target.tvSub = null;
        target.tvTeacher = null;
        target.tvTimeAndClass = null;
        target.rlGifts = null;
        target.tvZeng = null;
        target.ivZengShow = null;
        target.rvList = null;
        target.tvTotal = null;
        target.tvTotalPrice = null;
        target.rlLimitTime = null;
        target.rlGroupPurchase = null;
        target.tvGroupPurchasePrice = null;
        target.tvLimitTime = null;
        target.tvLimitTimePrice = null;
        target.rlConpon = null;
        target.tvConponPrice = null;
        target.rlDiscountsGold = null;
        target.tvDiscountsGoldPrice = null;
        target.llHoney = null;
        target.tvHoneyNum = null;
        target.switchButton = null;
        target.tvRealPrice = null;
        target.rbZhifubao = null;
        target.rlAlipay = null;
        target.rbWxpay = null;
        target.rlWxpay = null;
        target.tvPriceDisplay = null;
        target.tvPrice1 = null;
        target.llProb = null;
    }
}
