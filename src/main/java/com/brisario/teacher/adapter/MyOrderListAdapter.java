/*
 * Binds one order row: a title tagged by order scene, the SKU line, teacher names, the schedule, a
 * collapsible gift list, the amount, a status label and a bar of action buttons. The status label
 * and the buttons are chosen from the order status, pay status and scene, and for group orders
 * from the group-purchase status; the button rules split first on whether the order ships goods.
 * Holders are recycled, so each branch sets the views it relies on. The gift list's open state is
 * kept on the order item, so a rebound row keeps it. Button taps go to the item-child click
 * listener that the host screen sets.
 */
package com.brisario.teacher.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.teacher.Activity.OrderDetailsActivity;
import com.brisario.teacher.R;
import com.brisario.teacher.ViewHodler.MyOrderListHolder;
import com.brisario.teacher.modle.OrderListBean;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.dialog.DrawableSpan;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.OrderList, MyOrderListHolder> {

    /**
     * Passed unchanged to the order details screen when a gift row is tapped.
     */
    private int fromListTab;

    public MyOrderListAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.OrderList> data, int fromListTab) {
        super(layoutResId, data);
        this.fromListTab = fromListTab;
    }

    @Override
    public void convert(@NonNull MyOrderListHolder helper, OrderListBean.DataBean.OrderList item) {
        // When the goods name is null, the title is cleared.
        if (item.getGoodsName() != null) {
            // Scene 1 shows the plain name; scene 3 gets the group tag, and every other scene gets
            // the deposit tag, drawn before the name.
            if (item.getOrderScene() == 1) {
                helper.title.setText(item.getGoodsName());
            } else if (item.getOrderScene() == 3) {
                // Two leading spaces: the tag image covers the first one and the second leaves a
                // gap, so the name "Math" becomes "  Math" with the span on index 0 only.
                SpannableString escSpannable = new SpannableString("  " + item.getGoodsName());
                Drawable escDrawable = mContext.getResources().getDrawable(R.drawable.order_group_tag);
                int drawableWidth = escDrawable.getMinimumWidth();
                int drawableHeight = escDrawable.getMinimumHeight();
                // A Drawable has zero-size bounds until they are set, so without this line the tag
                // would have no area to draw in.
                escDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                DrawableSpan imageSpan = new DrawableSpan(escDrawable);
                escSpannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.title.setText(escSpannable);
            } else {
                SpannableString escSpannable = new SpannableString("  " + item.getGoodsName());
                Drawable escDrawable = mContext.getResources().getDrawable(R.drawable.order_deposit_tag);
                int drawableWidth = escDrawable.getMinimumWidth();
                int drawableHeight = escDrawable.getMinimumHeight();
                escDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
                DrawableSpan imageSpan = new DrawableSpan(escDrawable);
                escSpannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.title.setText(escSpannable);
            }

        } else {
            helper.title.setText("");
        }

        if (item.getGoodsSkuName() != null) {
            helper.sub.setVisibility(View.VISIBLE);
            // A pipe separates SKU parts and each pipe becomes two spaces, so "Spring|Level 2"
            // shows as "Spring  Level 2".
            String sub = item.getGoodsSkuName().replace("|", "  ");
            helper.sub.setText(sub);
        } else {
            helper.sub.setVisibility(View.GONE);
        }

        // Names are joined with a slash and null nicknames are skipped; the slash is added only
        // after a name is already present, so ["Li", null, "Wang"] gives "Li/Wang". If every
        // nickname is null, the row still shows, with empty text.
        if (!CollectionsUtil.isEmpty(item.getTeachers())) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < item.getTeachers().size(); i++) {
                if (item.getTeachers().get(i).getNickName() != null){
                    if (builder.length() > 0) {
                        builder.append("/");
                    }
                    builder.append(item.getTeachers().get(i).getNickName());
                }
            }

            helper.teachers.setVisibility(View.VISIBLE);
            helper.teachers.setText(builder.toString());
        } else {
            helper.teachers.setVisibility(View.GONE);
        }

        String startTime = TimeUtil.getInstance().getDateToStringFordot5(item.getStartTime());
        String endTime = TimeUtil.getInstance().getDateToStringFordot5(item.getEndTime());
        // Both times go through the same formatter and are joined with a hyphen, then the lesson
        // count follows, so 24 lessons ends in "24课时".
        helper.timeAndClass.setText(startTime + "-" + endTime + "   " + item.getCourseScheduleNum() + "课时");

        if (!CollectionsUtil.isEmpty(item.getPromotion())) {
            helper.giftsLayout.setVisibility(View.VISIBLE);
            // The gift label counts promotion entries, so three entries show "赠品*3".
            int zengNumber = item.getPromotion().size();
            helper.zeng.setText("赠品*" + zengNumber);
            // The expand flag saved on the item sets both the list's visibility and the arrow, so
            // a recycled row shows the state the user left it in.
            if (item.isExpendZeng()) {
                helper.goodsList.setVisibility(View.VISIBLE);
                helper.zengIcon.setImageResource(R.drawable.im_order_arrow_up);
            } else {
                helper.goodsList.setVisibility(View.GONE);
                helper.zengIcon.setImageResource(R.drawable.im_order_arrow_down);
            }
            // A new layout manager and nested adapter are built on every bind, because this holder
            // may last have shown another order's gifts.
            helper.goodsList.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<OrderListBean.DataBean.OrderList.Promotion, BaseViewHolder> adapter =
                    new ZengAdapter(R.layout.item_list_zeng, item.getPromotion());
            helper.goodsList.setAdapter(adapter);

            // Tapping any gift opens the details of the whole order rather than of that gift; the
            // position is ignored.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("orderNumber", item.getOrderNumber());
                    intent.putExtra("fromListTab", fromListTab);
                    mContext.startActivity(intent);
                }
            });

        } else {
            helper.giftsLayout.setVisibility(View.GONE);
        }


        // Pay status 0 shows the amount still owed; any other pay status shows the amount paid.
        if (item.getPayStatus() == 0) {
            helper.totalAmount.setText("¥" + item.getWaitPayFee());
        } else {
            helper.totalAmount.setText("¥" + item.getPayFee());
        }

        // Status 1 reads as waiting, status 3 as shipped, status 6 depends on the scene, and any
        // value not listed reads as closed.
        if (item.getOrderStatus() == 1) {
            helper.orderStatus.setText("等待支付");
        } else if (item.getOrderStatus() == 2) {
            // With status 2, pay status 99 reads as paid; any other pay status reads as deposit
            // paid.
            if (item.getPayStatus() == 99) {
                helper.orderStatus.setText("已支付");
            } else {
                helper.orderStatus.setText("已支付定金");
            }
        } else if (item.getOrderStatus() == 3) {
            helper.orderStatus.setText("已发货");
        } else if (item.getOrderStatus() == 4) {
            // With status 4, any pay status other than 99 shows the balance as still due.
            if (item.getPayStatus() == 99) {
                helper.orderStatus.setText("交易成功");
            } else {
                helper.orderStatus.setText("待付尾款");
            }
        } else if (item.getOrderStatus() == 6) {
            // Group orders (scene 3) read as paid for group status 1, as a success for 2, and as
            // closed otherwise; closed also covers a missing group-purchase object, which the null
            // checks guard against.
            if (item.getOrderScene() == 3) {
                if (item.getGroupPurchase() != null &&
                        item.getGroupPurchase().getGroupPurchaseStatus() == 1) {
                    helper.orderStatus.setText("已支付");
                } else if (item.getGroupPurchase() != null &&
                        item.getGroupPurchase().getGroupPurchaseStatus() == 2) {
                    helper.orderStatus.setText("交易成功");
                } else {
                    helper.orderStatus.setText("交易关闭");
                }
            } else {
                helper.orderStatus.setText("交易成功");
            }
        } else {
            helper.orderStatus.setText("交易关闭");
        }

        // Hidden by default; only the branches where pay status is 11 or 12 show it again, so an
        // earlier order's balance line cannot carry over into this row.
        helper.balancePayment.setVisibility(View.GONE);
        // Orders without shipping never offer address change or tracking, so both are hidden
        // before the status branches.
        if (!item.isShip()) {
            helper.modifyAddress.setVisibility(View.GONE);
            helper.checkLogistics.setVisibility(View.GONE);
            if (item.getOrderStatus() == 1) {
                helper.statusLayout.setVisibility(View.VISIBLE);
                helper.invite.setVisibility(View.GONE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.VISIBLE);
                helper.pay.setVisibility(View.VISIBLE);
                helper.invite.setVisibility(View.GONE);
                // Scene 2's pay button reads as paying a deposit; every other scene reads as
                // paying now.
                if (item.getOrderScene() == 2) {
                    helper.pay.setText("支付定金");
                } else {
                    helper.pay.setText("立即支付");
                }
            } else if (item.getOrderStatus() == 4) {
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.GONE);
                // For group orders the pay button is hidden, and the bar shows only while group
                // status is 1, offering only the invite button.
                if (item.getOrderScene() == 3) {
                    helper.pay.setVisibility(View.GONE);
                    if (item.getGroupPurchase() != null &&
                            item.getGroupPurchase().getGroupPurchaseStatus() == 1) {
                        helper.statusLayout.setVisibility(View.VISIBLE);
                        helper.invite.setVisibility(View.VISIBLE);
                    } else {
                        helper.statusLayout.setVisibility(View.GONE);
                        helper.invite.setVisibility(View.GONE);
                    }
                } else {
                    helper.invite.setVisibility(View.GONE);
                    // Pay status 11 or 12 shows the bar, the balance-payment button and the amount
                    // owed; any other pay status hides the whole bar.
                    if (item.getPayStatus() == 11 ||
                            item.getPayStatus() == 12 ) {
                        helper.statusLayout.setVisibility(View.VISIBLE);
                        helper.pay.setVisibility(View.VISIBLE);
                        helper.pay.setText("支付尾款");
                        helper.balancePayment.setVisibility(View.VISIBLE);
                        helper.balancePayment.setText("待支付尾款：¥" + item.getWaitPayFee());
                    } else {
                        helper.statusLayout.setVisibility(View.GONE);
                        helper.pay.setVisibility(View.GONE);
                        helper.balancePayment.setVisibility(View.GONE);
                    }
                }
            } else if (item.getOrderStatus() == 5) {
                helper.statusLayout.setVisibility(View.VISIBLE);
                helper.invite.setVisibility(View.GONE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.VISIBLE);
                helper.cancelOrder.setVisibility(View.GONE);
                helper.pay.setVisibility(View.GONE);
            } else if (item.getOrderStatus() == 6) {
                helper.statusLayout.setVisibility(View.VISIBLE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.GONE);
                helper.pay.setVisibility(View.GONE);
                if (item.getOrderScene() == 3) {
                    if (item.getGroupPurchase() != null &&
                            item.getGroupPurchase().getGroupPurchaseStatus() == 1) {
                        helper.invite.setVisibility(View.VISIBLE);
                    } else {
                        helper.invite.setVisibility(View.GONE);
                    }
                } else {
                    helper.invite.setVisibility(View.GONE);
                }
            } else {
                // Any other status hides the whole bar; the buttons inside keep whatever
                // visibility they last had, but they cannot be seen.
                helper.statusLayout.setVisibility(View.GONE);
            }
        } else {
            // Shipping orders always show the bar, and each status branch below sets each button
            // it uses so that nothing carries over from a recycled row.
            helper.statusLayout.setVisibility(View.VISIBLE);
            if (item.getOrderStatus() == 1) {
                helper.invite.setVisibility(View.GONE);
                // A shipping order that is waiting for payment can still change its address or be
                // cancelled.
                helper.modifyAddress.setVisibility(View.VISIBLE);
                helper.checkLogistics.setVisibility(View.GONE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.VISIBLE);
                helper.pay.setVisibility(View.VISIBLE);
                if (item.getOrderScene() == 2) {
                    helper.pay.setText("支付定金");
                } else {
                    helper.pay.setText("立即支付");
                }
            } else if (item.getOrderStatus() == 2) {
                // Track state 0 hides address change; any other track state allows it.
                if (item.getTrackState() == 0) {
                    helper.modifyAddress.setVisibility(View.GONE);
                } else {
                    helper.modifyAddress.setVisibility(View.VISIBLE);
                }
                helper.invite.setVisibility(View.GONE);
                helper.checkLogistics.setVisibility(View.GONE);
                // Status 2 offers the shipping reminder instead of tracking.
                helper.remindDelivery.setVisibility(View.VISIBLE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.GONE);
                if (item.getPayStatus() == 11 ||
                        item.getPayStatus() == 12 ) {
                    helper.pay.setVisibility(View.VISIBLE);
                    helper.pay.setText("支付尾款");
                    helper.balancePayment.setVisibility(View.VISIBLE);
                    helper.balancePayment.setText("待支付尾款：¥" + item.getWaitPayFee());
                } else {
                    helper.pay.setVisibility(View.GONE);
                    helper.balancePayment.setVisibility(View.GONE);
                }
            } else if (item.getOrderStatus() == 3) {
                helper.invite.setVisibility(View.GONE);
                helper.modifyAddress.setVisibility(View.GONE);
                // Statuses 3 and 4 both offer tracking, plus the balance button when pay status is
                // 11 or 12.
                helper.checkLogistics.setVisibility(View.VISIBLE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.GONE);
                if (item.getPayStatus() == 11 ||
                        item.getPayStatus() == 12) {
                    helper.pay.setVisibility(View.VISIBLE);
                    helper.pay.setText("支付尾款");
                    helper.balancePayment.setVisibility(View.VISIBLE);
                    helper.balancePayment.setText("待支付尾款：¥" + item.getWaitPayFee());
                } else {
                    helper.pay.setVisibility(View.GONE);
                    helper.balancePayment.setVisibility(View.GONE);
                }
            } else if (item.getOrderStatus() == 4) {
                helper.invite.setVisibility(View.GONE);
                helper.modifyAddress.setVisibility(View.GONE);
                helper.checkLogistics.setVisibility(View.VISIBLE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.GONE);
                if (item.getPayStatus() == 11 ||
                        item.getPayStatus() == 12 ) {
                    helper.pay.setVisibility(View.VISIBLE);
                    helper.pay.setText("支付尾款");
                    helper.balancePayment.setVisibility(View.VISIBLE);
                    helper.balancePayment.setText("待支付尾款：¥" + item.getWaitPayFee());
                } else {
                    helper.pay.setVisibility(View.GONE);
                    helper.balancePayment.setVisibility(View.GONE);
                }
            } else if (item.getOrderStatus() == 6) {
                // Status 6 keeps address change visible and applies the same group rule to the
                // invite button.
                helper.modifyAddress.setVisibility(View.VISIBLE);
                helper.checkLogistics.setVisibility(View.GONE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.GONE);
                helper.cancelOrder.setVisibility(View.GONE);
                helper.pay.setVisibility(View.GONE);
                if (item.getOrderScene() == 3) {
                    if (item.getGroupPurchase() != null &&
                            item.getGroupPurchase().getGroupPurchaseStatus() == 1) {
                        helper.invite.setVisibility(View.VISIBLE);
                    } else {
                        helper.invite.setVisibility(View.GONE);
                    }
                } else {
                    helper.invite.setVisibility(View.GONE);
                }
            } else {
                // Any other status leaves only the delete button.
                helper.invite.setVisibility(View.GONE);
                helper.modifyAddress.setVisibility(View.GONE);
                helper.checkLogistics.setVisibility(View.GONE);
                helper.remindDelivery.setVisibility(View.GONE);
                helper.deleteOrder.setVisibility(View.VISIBLE);
                helper.cancelOrder.setVisibility(View.GONE);
                helper.pay.setVisibility(View.GONE);
            }
        }

        // Toggles based on the list's current visibility and writes the result back to the item,
        // so the next bind restores it.
        helper.zengIcon.setOnClickListener(v -> {
            if (helper.goodsList.getVisibility() == View.VISIBLE) {
                helper.goodsList.setVisibility(View.GONE);
                item.setExpendZeng(false);
                helper.zengIcon.setImageResource(R.drawable.im_order_arrow_down);
            } else {
                helper.goodsList.setVisibility(View.VISIBLE);
                item.setExpendZeng(true);
                helper.zengIcon.setImageResource(R.drawable.im_order_arrow_up);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Registers these child views with the adapter, so taps on them reach the item-child click
        // listener set by the host screen, which tells them apart by view id.
        helper.addOnClickListener(R.id.rl_bg);
        helper.addOnClickListener(R.id.tv_check_logistics);
        helper.addOnClickListener(R.id.tv_remind_delivery);
        helper.addOnClickListener(R.id.tv_delete_order);
        helper.addOnClickListener(R.id.tv_cancel_order);
        helper.addOnClickListener(R.id.tv_modification_address);
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_invite);
    }
}
