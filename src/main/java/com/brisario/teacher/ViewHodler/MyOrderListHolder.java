/*
 * Caches every view of one order card: status, title, group-buy subtitle, teachers, time and
 * class, the zeng text and icon, subtotal, seven action texts, a nested RecyclerView of goods, the
 * action row layout, gift and background layouts, and a balance-payment text. The constructor
 * resolves all twenty once from the card view, and binding code reads the public fields.
 */
package com.brisario.teacher.ViewHodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.R;

/**
 * 描述：订单的实体ViewHolder
 */
public class MyOrderListHolder extends BaseViewHolder {
    /**
     * 订单状态
     */
    public TextView orderStatus;
    /**
     * 订单主标题
     */
    public TextView title;
    /**
     * 团购团标题字段
     */
    public TextView sub;
    /**
     * 老师名字
     */
    public TextView teachers;
    /**
     * 时间和赠送分类
     */
    public TextView timeAndClass;
    /**
     * 赠送蜂蜜
     */
    public TextView zeng;
    /**
     * 小计
     */
    public TextView totalAmount;
    /**
     * 查看物流按钮
     */
    public TextView checkLogistics;
    /**
     * 提醒发货按钮
     */
    public TextView remindDelivery;
    /**
     * 删除订单按钮
     */
    public TextView deleteOrder;
    /**
     * 取消订单按钮
     */
    public TextView cancelOrder;
    /**
     * 修改地址按钮
     */
    public TextView modifyAddress;
    /**
     * 支付按钮
     */
    public TextView pay;
    /**
     * 邀请按钮
     */
    public TextView invite;
    /**
     * 赠送详情按钮
     */
    public ImageView zengIcon;
    /**
     * 商品列表
     */
    public RecyclerView goodsList;
    /**
     * 操作按钮根布局
     */
    public LinearLayout statusLayout;
    /**
     * 查看赠品布局
     */
    public RelativeLayout giftsLayout;
    /**
     * 背景图
     */
    public RelativeLayout bgLayout;
    /**
     * 余额支付
     */
    public TextView balancePayment;

    /**
     * Lookups search only within itemView, so the card layout must contain all twenty ids; a
     * missing one leaves its field null.
     */
    public MyOrderListHolder(View itemView) {
        super(itemView);
        orderStatus = itemView.findViewById(R.id.tv_order_status);
        // Looked up by the id tv_tittle exactly as the layout declares it.
        title = itemView.findViewById(R.id.tv_tittle);
        sub = itemView.findViewById(R.id.tv_sub);
        teachers = itemView.findViewById(R.id.tv_teachers);
        timeAndClass = itemView.findViewById(R.id.tv_time_and_class);
        zeng = itemView.findViewById(R.id.tv_zeng);
        totalAmount = itemView.findViewById(R.id.tv_total_amount);
        checkLogistics = itemView.findViewById(R.id.tv_check_logistics);
        remindDelivery = itemView.findViewById(R.id.tv_remind_delivery);
        deleteOrder = itemView.findViewById(R.id.tv_delete_order);
        cancelOrder = itemView.findViewById(R.id.tv_cancel_order);
        // modifyAddress maps to tv_modification_address, a different id from the tv_modify_address
        // that the logistics holders use.
        modifyAddress = itemView.findViewById(R.id.tv_modification_address);
        pay = itemView.findViewById(R.id.tv_pay);
        invite = itemView.findViewById(R.id.tv_invite);
        zengIcon = itemView.findViewById(R.id.iv_zeng_show);
        // Nothing here sets an adapter or layout manager on this nested list, and a RecyclerView
        // shows no items until binding code sets both.
        goodsList = itemView.findViewById(R.id.rv_list);
        statusLayout = itemView.findViewById(R.id.ll_status);
        giftsLayout = itemView.findViewById(R.id.rl_gifts);
        bgLayout = itemView.findViewById(R.id.rl_bg);
        balancePayment = itemView.findViewById(R.id.tv_balance_payment);
    }
}
