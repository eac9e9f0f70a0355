/*
 * Handles the payment-status response for an order and decides what the user sees after paying.
 * The task supplies the order details activity and a redirect type, and all order data is read
 * back through that activity's static accessors. With a 200 code and status 1, it posts sticky
 * events to refresh courses, and order-list items when the page was opened from a list tab. It
 * then shows the dialog or screen chosen by the redirect type. Any other status is passed to
 * notifyPayStatus with 2, and a non-200 code only shows the server message.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lzy.okgo.model.Response;

import com.google.gson.Gson;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.OrderMessage;
import com.brisario.teacher.modle.PayStatusBean;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.JsonCallback;

import org.greenrobot.eventbus.EventBus;

import app.dialog.CodePayDialog;
import app.dialog.PaySuccessDialog;

public class OrderStatusCallback extends JsonCallback {
    /**
     * Holds the activity and redirect type that every branch in onSuccess reads.
     */
    public final OrderStatusTask task;

    public OrderStatusCallback(final OrderStatusTask task, Activity activity) {
        super(activity);
        this.task = task;
    }

    @SensorsDataInstrumented
    private void onJoinGroupClick(final PaySuccessDialog dialog, View view) {
        // Triggers the join-group action on the order details activity, then closes the dialog.
        OrderDetailsActivity.callJoinQqGroup(this.task.activity);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCodeDialogOkClick(final CodePayDialog dialog, View view) {
        OrderDetailsActivity.callJoinQqGroup(this.task.activity);
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onViewCourseClick(final PaySuccessDialog dialog, View view) {
        // Posts the sticky "2" message before navigating, so it is already queued for its
        // subscriber when the new screen opens.
        EventBus.getDefault().postSticky(new MainMessage("2"));
        // Chooses the target screen for the purchased course. Online courses with category 1 go to
        // CourseCardingDetailsActivity, other online courses go to MyCourseActivity, and courses
        // with online not equal to 1 go to OffLineClassManageActivity. Each screen receives the
        // course id.
        if (OrderDetailsActivity.getOrderDetails(this.task.activity).getOnline() == 1) {
            if (OrderDetailsActivity.getOrderDetails(this.task.activity).getCourseCate() == 1) {
                Intent intent = new Intent(this.task.activity, CourseCardingDetailsActivity.class);
                intent.putExtra("courseId", OrderDetailsActivity.getOrderDetails(this.task.activity).getCourseId());
                this.task.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(this.task.activity, MyCourseActivity.class);
                intent.putExtra("courseId", OrderDetailsActivity.getOrderDetails(this.task.activity).getCourseId());
                this.task.activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this.task.activity, OffLineClassManageActivity.class);
            intent.putExtra("courseId", OrderDetailsActivity.getOrderDetails(this.task.activity).getCourseId());
            this.task.activity.startActivity(intent);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onSuccess(Response<String> response) {
        LogUtils.i("订单状态--", response.body());
        PayStatusBean bean = new Gson().fromJson(response.body(), PayStatusBean.class);
        if (bean.getCode() == 200) {
            // Status 1 is the only value that triggers the success flow; every other status goes
            // to notifyPayStatus with 2.
            if (bean.getData().getStatus() == 1) {
                EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                LogUtils.i("++++++++++++++++弹框" + OrderDetailsActivity.getFromListTab(this.task.activity));
                // The value -1 from getFromListTab means the page was not opened from an
                // order-list tab, so only then is that order's list item asked to refresh by its
                // order number.
                if (OrderDetailsActivity.getFromListTab(this.task.activity) != -1) {
                    EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", OrderDetailsActivity.getOrderDetails(this.task.activity).getOrderNumber()));
                }
                // Redirect type 2 leads to a group prompt, 3 to the coupon dialog, 4 to the
                // listener card, and any other value to the purchase success dialog.
                if (this.task.redirectType == 2) {
                    // A null darkNumber gives the plain join-group prompt. Otherwise the number is
                    // shown in a code dialog, and confirming it runs the same join-group action.
                    if (OrderDetailsActivity.getOrderDetails(this.task.activity).getDarkNumber() == null) {
                        final PaySuccessDialog payDialog = new PaySuccessDialog(this.task.activity);
                        payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                        payDialog.setOkAction("立即加群", new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                OrderStatusCallback.this.onJoinGroupClick(payDialog, view);
                            }
                        });
                        payDialog.show();
                    } else {
                        final CodePayDialog codeDialog = new CodePayDialog(this.task.activity);
                        codeDialog.setCode(OrderDetailsActivity.getOrderDetails(this.task.activity).getDarkNumber());
                        codeDialog.setOkClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                OrderStatusCallback.this.onCodeDialogOkClick(codeDialog, view);
                            }
                        });
                        codeDialog.show();
                    }
                } else if (this.task.redirectType == 3) {
                    OrderDetailsActivity.callShowCouponDialog(this.task.activity);
                } else if (this.task.redirectType == 4) {
                    OrderDetailsActivity.callShowListenerCard(this.task.activity);
                } else {
                    final PaySuccessDialog purchaseDialog = new PaySuccessDialog(this.task.activity);
                    purchaseDialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
                    purchaseDialog.setOkAction("立即查看", new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            OrderStatusCallback.this.onViewCourseClick(purchaseDialog, view);
                        }
                    });
                    purchaseDialog.show();
                }
            } else {
                OrderDetailsActivity.notifyPayStatus(this.task.activity, 2);
            }
        } else {
            this.task.activity.showToast(bean.getMsg());
        }
    }
}
