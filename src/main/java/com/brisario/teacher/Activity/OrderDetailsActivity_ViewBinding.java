/*
 * Looks up every view the order-details screen needs by resource id and stores each one in a field
 * of an OrderDetailsActivity, then clears those fields again on unbind. The two-argument
 * constructor does all lookups against one root view, and the one-argument form passes the
 * activity's window decor view as that root. Each lookup is required and type-checked, so the
 * layout must contain every id with a compatible widget class. unbind drops the activity reference
 * and nulls all 70 fields, and it may run only once per binding.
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
 * Writes straight into the activity's fields rather than through setters, so those fields must
 * stay visible to this class; making one private breaks the assignment below and its matching null
 * in unbind.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value here is what marks the
     * binding as already cleared.
     */
    private OrderDetailsActivity target;

    /**
     * Searching from the decor view means an id is found anywhere in the window, including the
     * content set with setContentView; creating the binding before that content exists makes the
     * first required lookup throw.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source or the view there is not an
     * instance of the given class, and the description string names the failing field in that
     * error. A failure stops the constructor partway, leaving the fields bound so far set and the
     * rest untouched.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        // Stored before any lookup so that unbind later knows which activity's fields to clear.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        // The id is spelled tv_titile while the field is tvTitle; the layout and this line must
        // keep the same id, so renaming the id on one side alone breaks the lookup.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitle'",
                TextView.class);
        // Bound as a plain View with no type check, so whatever widget carries this id in the
        // layout is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.topLinearLayout,
                "field 'topLinearLayout'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'",
                RelativeLayout.class);
        // rl_order_status and rl_order_status2 are separate ids, and both must exist in the layout
        // even if only one row is ever shown, because every lookup here is required.
        target.rlOrderStatus = Utils.findRequiredViewAsType(source, R.id.rl_order_status, "field 'rlOrderStatus'",
                RelativeLayout.class);
        target.rlOrderStatus2 = Utils.findRequiredViewAsType(source, R.id.rl_order_status2, "field 'rlOrderStatus2'",
                RelativeLayout.class);
        target.tvOrderStatues = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatues'",
                TextView.class);
        target.tvOrderStatues2 = Utils.findRequiredViewAsType(source, R.id.tv_order_status2, "field 'tvOrderStatues2'",
                TextView.class);
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'",
                ImageView.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'",
                TextView.class);
        target.tvRemainingTiem = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTiem'",
                TextView.class);
        target.tvRemainingTiem2 = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time2, "field 'tvRemainingTiem2'",
                TextView.class);
        target.tvAddCourse = Utils.findRequiredViewAsType(source, R.id.tv_add_course, "field 'tvAddCourse'",
                TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'",
                RelativeLayout.class);
        target.rlLatestAddress = Utils.findRequiredViewAsType(source, R.id.rl_latest_address, "field 'rlLatestAddress'",
                RelativeLayout.class);
        target.tvLatestAddress = Utils.findRequiredViewAsType(source, R.id.tv_latest_address, "field 'tvLatestAddress'",
                TextView.class);
        target.ivLatestAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_latest_address_next, "field 'ivLatestAddressNext'",
                ImageView.class);
        target.tvLatestAddressTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_address_time, "field 'tvLatestAddressTime'",
                TextView.class);
        target.rlExistYes = Utils.findRequiredViewAsType(source, R.id.rl_exist_yes, "field 'rlExistYes'",
                RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'",
                TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'",
                TextView.class);
        target.ivAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_address_next, "field 'ivAddressNext'",
                ImageView.class);
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'",
                TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'",
                TextView.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'",
                TextView.class);
        // Field tvTeacher is paired with the plural id tv_teachers; edits to the layout must keep
        // that exact id.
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
        // The view at rv_list must be the androidx RecyclerView or a subclass of it, otherwise the
        // type check fails for field 'rvList'.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'",
                RecyclerView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'",
                TextView.class);
        target.rlLimitTime = Utils.findRequiredViewAsType(source, R.id.rl_limit_time, "field 'rlLimitTime'",
                RelativeLayout.class);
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
        // The view at switch_button must be a CheckBox or a subclass; other compound buttons such
        // as Switch do not extend CheckBox and would fail the type check.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'",
                CheckBox.class);
        target.tvHoneyPrice = Utils.findRequiredViewAsType(source, R.id.tv_honey_price, "field 'tvHoneyPrice'",
                TextView.class);
        target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'",
                TextView.class);
        // Each payment choice is bound as a RadioButton followed by the RelativeLayout row that
        // holds it, so the layout needs both ids for each choice.
        target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'",
                RadioButton.class);
        target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'",
                RelativeLayout.class);
        target.rbWxpay = Utils.findRequiredViewAsType(source, R.id.rb_wxpay, "field 'rbWxpay'",
                RadioButton.class);
        target.rlWxpay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'rlWxpay'",
                RelativeLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'",
                TextView.class);
        target.tvOrderCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tvOrderCopy'",
                TextView.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'",
                TextView.class);
        target.rlPayWay = Utils.findRequiredViewAsType(source, R.id.rl_pay_way, "field 'rlPayWay'",
                RelativeLayout.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'",
                TextView.class);
        target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'",
                RelativeLayout.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'",
                TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'",
                LinearLayout.class);
        target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'",
                TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'",
                TextView.class);
        target.tvCheckLogistics = Utils.findRequiredViewAsType(source, R.id.tv_check_logistics, "field 'tvCheckLogistics'",
                TextView.class);
        target.tvRemindDelivery = Utils.findRequiredViewAsType(source, R.id.tv_remind_delivery, "field 'tvRemindDelivery'",
                TextView.class);
        target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'",
                TextView.class);
        target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'",
                TextView.class);
        target.tvModificationAddress = Utils.findRequiredViewAsType(source, R.id.tv_modification_address, "field 'tvModificationAddress'",
                TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'",
                TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'",
                TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'",
                RelativeLayout.class);
        // A second RecyclerView distinct from rvList; lookups find views regardless of visibility,
        // so this id must be present even when the list is hidden or empty.
        target.rvDisCountsList = Utils.findRequiredViewAsType(source, R.id.rv_discounts_list, "field 'rvDisCountsList'",
                RecyclerView.class);
        target.tvGroupDetails = Utils.findRequiredViewAsType(source, R.id.tv_group_details, "field 'tvGroupDetails'",
                TextView.class);
    }

    /**
     * Marked CallSuper so that a subclass which clears extra fields still has to call this method
     * to clear these ones.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local first, so the field can be nulled straight away while
        // the lines below still reach the activity.
        OrderDetailsActivity target = this.target;
        // A second call finds null here and throws, so calling unbind twice on the same binding is
        // an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields; from here on this binding holds no reference to the activity.
        this.target = null;

        // Nulls the same 70 fields the constructor set, in the same order; a field added to the
        // constructor needs a matching line here or its view stays referenced after unbind.
        // Activity code that reads these fields after unbind sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.topLinearLayout = null;
        target.rlMain = null;
        target.rlOrderStatus = null;
        target.rlOrderStatus2 = null;
        target.tvOrderStatues = null;
        target.tvOrderStatues2 = null;
        target.ivOrderStatus = null;
        target.tvNeedPay = null;
        target.tvRemainingTiem = null;
        target.tvRemainingTiem2 = null;
        target.tvAddCourse = null;
        target.rlAddress = null;
        target.rlLatestAddress = null;
        target.tvLatestAddress = null;
        target.ivLatestAddressNext = null;
        target.tvLatestAddressTime = null;
        target.rlExistYes = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ivAddressNext = null;
        target.tvTittle = null;
        target.tvPrice = null;
        target.tvSub = null;
        target.tvTeacher = null;
        target.tvTimeAndClass = null;
        target.rlGifts = null;
        target.tvZeng = null;
        target.ivZengShow = null;
        target.rvList = null;
        target.tvTotalPrice = null;
        target.rlLimitTime = null;
        target.tvLimitTime = null;
        target.tvLimitTimePrice = null;
        target.rlConpon = null;
        target.tvConponPrice = null;
        target.rlDiscountsGold = null;
        target.tvDiscountsGoldPrice = null;
        target.llHoney = null;
        target.tvHoneyNum = null;
        target.switchButton = null;
        target.tvHoneyPrice = null;
        target.tvRealPrice = null;
        target.rbZhifubao = null;
        target.rlAlipay = null;
        target.rbWxpay = null;
        target.rlWxpay = null;
        target.tvOrderNumber = null;
        target.tvOrderCopy = null;
        target.tvOrderCreateTime = null;
        target.rlPayWay = null;
        target.tvPayWay = null;
        target.rlPayTime = null;
        target.tvPayTime = null;
        target.llPay = null;
        target.tvRealPayment = null;
        target.tvPoint = null;
        target.tvCheckLogistics = null;
        target.tvRemindDelivery = null;
        target.tvDeleteOrder = null;
        target.tvCancelOrder = null;
        target.tvModificationAddress = null;
        target.tvPay = null;
        target.tvInvite = null;
        target.rlBottom = null;
        target.rvDisCountsList = null;
        target.tvGroupDetails = null;
    }
}
