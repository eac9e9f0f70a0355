/*
 * Renders one row of an order's payment breakdown for each deduction record. Each row shows the
 * base or stage price, then each discount as a "- ¥" line that is hidden when its amount is the
 * string "0", then the payable or paid total. A row's labels and fee depend on the record's own
 * fields, its row position, and the payStatus and waitPayFee given once to the constructor for the
 * whole list. When the record has a positive payScene and payStatus is positive, rows become
 * numbered stages with a pay time and pay method. Otherwise the stage label and pay-method views
 * are hidden.
 */
package com.brisario.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.OrderDetailsBean;
import com.brisario.teacher.utils.TimeUtil;

import java.util.List;

public class DiscountsAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.DeductDetails, DiscountsAdapter.DiscountViewHolder> {
    private List<OrderDetailsBean.DataBean.DeductDetails> items;
    /**
     * Shared by every row: 0 switches the total caption to "应付款" and makes the first row show
     * waitPayFee, and only a positive value enables the staged-payment layout.
     */
    private int payStatus;
    /**
     * Amount shown as the first row's total only while payStatus is 0; it is concatenated into the
     * text as is.
     */
    private String waitPayFee;

    public DiscountsAdapter(int layoutResId, @Nullable List<OrderDetailsBean.DataBean.DeductDetails> data,int payStatus,String waitPayFee) {
        super(layoutResId, data);
        this.items = data;
        this.payStatus=payStatus;
        this.waitPayFee=waitPayFee;
    }

    /**
     * Caches each view that convert writes to, so a bind only sets text and visibility; every id
     * must exist in the layout passed as layoutResId or the field is null and convert fails when
     * it touches it.
     */
    public class DiscountViewHolder extends BaseViewHolder {

        //全款商品总价
        public TextView total;
        public TextView totalPrice;

        //限时特惠
        public TextView limitTime;
        public TextView limitTimePrice;
        public RelativeLayout limitTimeLayout;

        //优惠券
        public TextView couponPrice;
        public RelativeLayout couponLayout;

        //xy币
        public TextView goldPrice;

        public RelativeLayout goldLayout;

        //积分
        public TextView honeyPrice;
        public LinearLayout honeyLayout;

        //实付款
        public TextView realPrice;
        public TextView real;

        //付款标签
        public RelativeLayout labelLayout;
        public TextView labelName;
        public TextView labelTime;

        //支付方式
        public TextView payWay;
        public RelativeLayout payWayLayout;

        //拼团标签
        public RelativeLayout groupPurchaseLayout;
        public TextView groupPurchasePrice;

        public DiscountViewHolder(View view) {
            super(view);
            total = view.findViewById(R.id.tv_total);
            totalPrice = view.findViewById(R.id.tv_total_price);
            limitTime = view.findViewById(R.id.tv_limit_time);
            limitTimePrice = view.findViewById(R.id.tv_limit_time_price);
            couponPrice = view.findViewById(R.id.tv_conpon_price);
            goldPrice = view.findViewById(R.id.tv_discounts_gold_price);
            honeyPrice = view.findViewById(R.id.tv_honey_price);
            realPrice = view.findViewById(R.id.tv_real_price);
            limitTimeLayout = view.findViewById(R.id.rl_limit_time);
            couponLayout = view.findViewById(R.id.rl_conpon);
            goldLayout = view.findViewById(R.id.rl_discounts_gold);
            honeyLayout = view.findViewById(R.id.ll_honey);
            labelLayout = view.findViewById(R.id.rl_label);
            labelName = view.findViewById(R.id.tv_label_name);
            labelTime = view.findViewById(R.id.tv_label_time);
            payWay = view.findViewById(R.id.tv_pay_way);
            payWayLayout = view.findViewById(R.id.rl_pay_way);
            groupPurchaseLayout = view.findViewById(R.id.rl_group_purchase);
            groupPurchasePrice = view.findViewById(R.id.tv_group_purchase_price);
            real = view.findViewById(R.id.tv_real);
        }
    }

    @Override
    public void convert(@NonNull DiscountViewHolder helper, OrderDetailsBean.DataBean.DeductDetails item) {
        // The layout position drives both the stage numbering and whether the row may use
        // waitPayFee, so stage numbers follow list order.
        int position = helper.getLayoutPosition();
        //拼团优惠
        if (item.getGroupPurchaseDeductAmount().equals("0")) {
            // Amounts are compared as exact strings, so "0" hides the row but "0.00" would show
            // it; each amount getter must return non-null. Both branches set visibility because
            // holders are reused and would otherwise keep a previous row's state.
            helper.groupPurchaseLayout.setVisibility(View.GONE);
        } else {
            helper.groupPurchaseLayout.setVisibility(View.VISIBLE);
            helper.groupPurchasePrice.setText("- ¥" + item.getGroupPurchaseDeductAmount());
        }

        //学员价和限时特惠
        if (item.getVipPrice().equals("0")) {
            //没有学员折扣
            if (item.getPromotionType() == 0) {
                // The promotion is consulted only when the student price is "0"; type 0 hides the
                // row.
                helper.limitTimeLayout.setVisibility(View.GONE);
            } else if (item.getPromotionType() == 1) {
                helper.limitTimeLayout.setVisibility(View.VISIBLE);
                helper.limitTime.setText("限时特惠");
                helper.limitTimePrice.setText("- ¥" + item.getPromotionPrice());
            } else {
                // Any promotionType other than 0 or 1 falls here, so unknown types still show a
                // row, captioned "定时价".
                helper.limitTimeLayout.setVisibility(View.VISIBLE);
                helper.limitTime.setText("定时价");
                helper.limitTimePrice.setText("- ¥" + item.getPromotionPrice());
            }
        } else {
            // A non-"0" student price takes over the shared row and the promotion price is not
            // shown at all.
            helper.limitTimeLayout.setVisibility(View.VISIBLE);
            helper.limitTime.setText("学员价");
            helper.limitTimePrice.setText("- ¥" + item.getVipPrice());

        }

        //优惠券
        if (item.getCouponDeductAmount().equals("0")) {
            helper.couponLayout.setVisibility(View.GONE);
        } else {
            helper.couponLayout.setVisibility(View.VISIBLE);
            helper.couponPrice.setText("- ¥" + item.getCouponDeductAmount());
        }

        //xy币
        if (item.getGoldDeductAmount().equals("0")) {
            helper.goldLayout.setVisibility(View.GONE);
        } else {
            helper.goldLayout.setVisibility(View.VISIBLE);
            helper.goldPrice.setText("- ¥" + item.getGoldDeductAmount());
        }

        //积分
        if (item.getPointsDeductPrice().equals("0")) {
            helper.honeyLayout.setVisibility(View.GONE);
        } else {
            helper.honeyLayout.setVisibility(View.VISIBLE);
            helper.honeyPrice.setText("- ¥" + item.getPointsDeductPrice());
        }

        // Both conditions are needed; a record with payScene 1 but payStatus 0 drops to the else
        // branch below and is captioned as a deposit without stage label or pay method.
        if (item.getPayScene()>0&&payStatus>0) {
            // 递延的阶段支付的定金和尾款展示
            helper.labelLayout.setVisibility(View.VISIBLE);
            if (position==0){
                helper.labelName.setText("阶段1:支付定金");
            }else {
                // Stages count from 1, so position 2 becomes stage 3; payScene 2 gives "阶段3:支付尾款",
                // any other positive payScene appends the position, giving "阶段3:支付尾款-2".
                int stage = position + 1;
               if (item.getPayScene()==2){
                   helper.labelName.setText("阶段" + (stage) +":支付尾款");
               }else {
                   helper.labelName.setText("阶段" + (stage) +":支付尾款"+"-"+position);

               }
            }
            // The pay time is formatted per row; rows in this branch always show a time, even for
            // stages not yet paid.
            String payTime = TimeUtil.getInstance().getDateToStringFordot1(item.getPayTime());
            helper.labelTime.setText(payTime);
            if (position == 0) {
                helper.total.setText("商品定金");
            } else {
                if (item.getPayScene()==2){
                    helper.total.setText("商品尾款");
                }else {
                    helper.total.setText("商品尾款"+"-"+position);

                }
            }
            // The row's headline price is the stage amount, not the whole order price, whenever
            // this branch applies.
            helper.totalPrice.setText("¥" + item.getScenePrice());
            helper.payWayLayout.setVisibility(View.VISIBLE);
            // Only payType 1 maps to "支付宝"; every other value, including unset ones, is shown as
            // "微信".
            if (item.getPayType() == 1) {
                helper.payWay.setText("支付宝");
            } else {
                helper.payWay.setText("微信");
            }
        } else {
            // The label and pay-method views are hidden explicitly because a recycled holder may
            // come from a staged row.
            helper.labelLayout.setVisibility(View.GONE);
            helper.payWayLayout.setVisibility(View.GONE);
            if (item.getPayScene() == 1) {
                helper.total.setText("商品定金");
               }else {
                helper.total.setText("商品总价");
            }
            helper.totalPrice.setText("¥" + item.getScenePrice());
        }
        // The caption and the amount below are chosen separately; only the amount also depends on
        // position.
        if (payStatus==0){
            helper.real.setText("应付款");
        }else {
            helper.real.setText("实付款");

        }
        // Example: with payStatus 0, row 0 shows "¥" + waitPayFee while row 1 shows its own
        // payFee; with any other payStatus every row shows its own payFee.
        if (position == 0) {
            if (payStatus==0) {
                helper.realPrice.setText("¥" + waitPayFee);
            }else {
                helper.realPrice.setText("¥" + item.getPayFee());
            }

        } else {
            helper.realPrice.setText("¥" + item.getPayFee());
        }
    }

}
