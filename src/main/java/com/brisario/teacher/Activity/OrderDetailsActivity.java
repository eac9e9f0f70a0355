/*
 * Shows one order's details, fetched by the order number passed in the starting intent, and lets
 * the user pay, cancel, delete or re-address it, follow its logistics, or share a group buy.
 * onCreate reads the extras, registers for EventBus and a local broadcast, and calls
 * loadOrderDetail. loadOrderDetail stores the response in orderDetails and calls updateOrderViews;
 * every click handler later reads orderDetails, so it must be loaded first. A pay click goes to
 * submit, which saves orderSn and payInfo and starts the WeChat or Alipay SDK. The Alipay handler
 * message and the broadcast both call onPayStatusChanged, which polls the server once a second
 * until it reports status 1 and then shows a follow-up prompt chosen by redirectType. onDestroy
 * undoes the registrations and clears orderSn, which stops any further polling.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.OrderMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.DiscountsAdapter;
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.modle.ListenerCardBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.OrderDetailsBean;
import com.brisario.teacher.modle.OrderModifyBean;
import com.brisario.teacher.modle.PayBean;
import com.brisario.teacher.modle.PayStatusBean;
import com.brisario.teacher.modle.ShowConponDialogBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.ClipboardUtils;
import com.brisario.teacher.utils.CollectionsUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.brisario.teacher.pay.AuthResult;
import com.brisario.teacher.pay.PayResult;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.CodePayDialog;
import app.dialog.CouponPayDialog;
import app.dialog.DrawableSpan;
import app.dialog.ListenerCardDialog;
import app.dialog.OrderModifyDialog;
import app.dialog.PaySuccessDialog;

import com.lzy.okgo.callback.StringCallback;

/**
 * Screen for a single order. Most of its state is the last orderDetails response, plus the payment
 * fields set by submit.
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Every view field below is null until ButterKnife.bind runs in onCreate. Listeners and
     * rendering are wired only after that call, so nothing reads these fields before they are
     * bound.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.rl_order_status)
    public RelativeLayout rlOrderStatus;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatues;
    @BindView(R.id.tv_need_pay)
    public TextView tvNeedPay;
    @BindView(R.id.tv_remaining_time)
    public TextView tvRemainingTiem;
    @BindView(R.id.rl_order_status2)
    public RelativeLayout rlOrderStatus2;
    @BindView(R.id.iv_order_status)
    public ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status2)
    public TextView tvOrderStatues2;
    @BindView(R.id.tv_remaining_time2)
    public TextView tvRemainingTiem2;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.iv_address_next)
    public ImageView ivAddressNext;
    @BindView(R.id.tv_tittle)
    public TextView tvTittle;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.rv_discounts_list)
    public RecyclerView rvDisCountsList;
    @BindView(R.id.tv_real_payment)
    public TextView tvRealPayment;
    @BindView(R.id.tv_real_price)
    public TextView tvRealPrice;
    @BindView(R.id.tv_point)
    public TextView tvPoint;
    @BindView(R.id.tv_order_number)
    public TextView tvOrderNumber;
    @BindView(R.id.tv_order_copy)
    public TextView tvOrderCopy;
    @BindView(R.id.tv_order_create_time)
    public TextView tvOrderCreateTime;
    @BindView(R.id.rl_pay_way)
    public RelativeLayout rlPayWay;
    @BindView(R.id.tv_pay_way)
    public TextView tvPayWay;
    @BindView(R.id.rl_pay_time)
    public RelativeLayout rlPayTime;
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;
    @BindView(R.id.tv_cancel_order)
    public TextView tvCancelOrder;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.rl_latest_address)
    public RelativeLayout rlLatestAddress;
    @BindView(R.id.tv_latest_address)
    public TextView tvLatestAddress;
    @BindView(R.id.tv_latest_address_time)
    public TextView tvLatestAddressTime;
    @BindView(R.id.iv_latest_address_next)
    public ImageView ivLatestAddressNext;
    @BindView(R.id.tv_delete_order)
    public TextView tvDeleteOrder;
    @BindView(R.id.tv_modification_address)
    public TextView tvModificationAddress;
    @BindView(R.id.tv_invite)
    public TextView tvInvite;
    @BindView(R.id.rl_limit_time)
    public RelativeLayout rlLimitTime;
    @BindView(R.id.tv_limit_time)
    public TextView tvLimitTime;
    @BindView(R.id.tv_check_logistics)
    public TextView tvCheckLogistics;
    @BindView(R.id.tv_remind_delivery)
    public TextView tvRemindDelivery;
    @BindView(R.id.tv_limit_time_price)
    public TextView tvLimitTimePrice;
    @BindView(R.id.tv_group_details)
    public TextView tvGroupDetails;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_honey_price)
    public TextView tvHoneyPrice;
    @BindView(R.id.switch_button)
    public CheckBox switchButton;
    @BindView(R.id.rl_conpon)
    public RelativeLayout rlConpon;
    @BindView(R.id.tv_conpon_price)
    public TextView tvConponPrice;
    @BindView(R.id.ll_honey)
    public LinearLayout llHoney;
    @BindView(R.id.rl_gifts)
    public RelativeLayout rlGifts;
    @BindView(R.id.iv_zeng_show)
    public ImageView ivZengShow;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.tv_zeng)
    public TextView tvZeng;
    @BindView(R.id.tv_time_and_class)
    public TextView tvTimeAndClass;
    @BindView(R.id.tv_add_course)
    public TextView tvAddCourse;
    @BindView(R.id.rb_zhifubao)
    public RadioButton rbZhifubao;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.rb_wxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.rl_wxpay)
    public RelativeLayout rlWxpay;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;
    @BindView(R.id.rl_discounts_gold)
    public RelativeLayout rlDiscountsGold;
    @BindView(R.id.rl_exist_yes)
    public RelativeLayout rlExistYes;
    @BindView(R.id.tv_teachers)
    public TextView tvTeacher;
    @BindView(R.id.tv_discounts_gold_price)
    public TextView tvDiscountsGoldPrice;

    //支付回调判断支付是否成功
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The what value that handleMessage routes to its authorization branch. It is distinct from
     * the pay flag so that both result kinds can share the one handler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created on the main thread, so it uses the main looper. The Alipay worker thread posts its
     * result here so that toasts and onPayStatusChanged run on the UI thread. The group-buy poll
     * is also posted here, so onDestroy's removeCallbacksAndMessages drops both.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // The status code is the only field this branch uses to decide between success
                    // and failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Passes 2 rather than 1, so the SDK result alone never counts as paid.
                        // onPayStatusChanged then asks the server for the status of orderSn and
                        // shows the success prompt only after the server confirms.
                        onPayStatusChanged(2);
                        Toast.makeText(OrderDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Both the status and the result code must match for the success toast. Either
                    // one differing gives the failure toast, which still shows whatever auth code
                    // came back.
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        Toast.makeText(OrderDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Chosen in the installment dialog from the selected batch. At buy-now, a value of 1 sends
     * orderType 5, and this check runs after the installment check, so it overrides the value
     * installment set.
     */
    private int totalFinalMoney;
    /**
     * Installment flag of the chosen batch. A value of 1 makes the buy-now click put orderType 3
     * on the OrderSubmitActivity intent, unless totalFinalMoney is also 1.
     */
    private int installment;
    /**
     * SDK payment parameters from the last status-0 submit response. startWechatPay and
     * startAlipay read it right after it is assigned.
     */
    private PayBean.DataBean.ResultBean payInfo;
    /**
     * Order key taken from the "orderNumber" extra. It is the only parameter of loadOrderDetail
     * and is also passed to the logistics list screen.
     */
    private String orderNumber;
    /**
     * Null until the first successful loadOrderDetail, and replaced on each reload. Click
     * handlers, payment callbacks and dialogs dereference it without checking for null.
     */
    private OrderDetailsBean.DataBean orderDetails;
    /**
     * Serial of the payment started on this screen. It is null until submit() gets status 0, and
     * onPayStatusChanged ignores any status other than 1 while it is null.
     */
    private String orderSn;
    /**
     * The "payResult" extra. When it is 1, each successful load also calls handleRedirect. It is
     * set to 0 after an address change so the reload that follows does not show the post-payment
     * prompt again.
     */
    private int payResultCode;
    /**
     * One debounce object shared by the pay, cancel, delete, copy, invite and logistics handlers.
     * When check() returns true, the handler returns early without acting.
     */
    private AntiShake antiShake9;
    /**
     * The "fromListTab" extra, with -1 when it is absent. Any other value makes postPaidRefresh
     * send a per-item refresh to the order list. In cancelOrder, 0 refreshes one item and anything
     * else reloads the whole list.
     */
    private int fromListTab;
    /**
     * waitPayFee formatted to two decimals in updateOrderViews for unpaid orders, before
     * NumCalutil formats it for display.
     */
    private String formattedPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must come before setViewListeners and initTitleBar, because both call methods on the
        // bound view fields.
        ButterKnife.bind(this);
        antiShake9 = new AntiShake();
        // Registers onMainEventBus. It stays registered until onDestroy, so a courseRefresh posted
        // anywhere in the app reloads this order.
        EventBus.getDefault().register(this);
        // -1 when the caller did not come from an order list tab. postPaidRefresh and cancelOrder
        // use this to decide what to refresh.
        fromListTab = getIntent().getIntExtra("fromListTab", -1);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // Defaults to 0, so the post-payment redirect after the first load happens only when the
        // caller passes 1 explicitly.
        payResultCode = getIntent().getIntExtra("payResult", 0);
        orderReceiver = new OrderSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brisario.teacher.ordersuccessful");
        // Paired with unregisterReceiver in onDestroy. The receiver's only effect is to ask for
        // server confirmation of the pending payment.
        registerReceiver(orderReceiver, filter);
        initTitleBar();
        setViewListeners();
        // Runs last, so the response can render into views that are already bound and have their
        // listeners.
        loadOrderDetail();
    }

    /**
     * Created and registered in onCreate and unregistered in onDestroy. The field keeps the same
     * instance so the unregister call matches.
     */
    private OrderSuccessReceiver orderReceiver;

    /**
     * Listens for "com.brisario.teacher.ordersuccessful". Status 0 triggers server confirmation
     * through onPayStatusChanged(2).
     */
    public class OrderSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A missing "status" extra reads as 0, so a broadcast with this action and no extra
            // also starts server confirmation.
            int status = intent.getIntExtra("status", 0);
            System.out.println("收到的广播" + status);
            if (status == 0) {
                // Has no effect unless submit has stored an orderSn, because onPayStatusChanged
                // drops any status other than 1 while orderSn is null.
                onPayStatusChanged(2);
            }
        }
    }

    /**
     * DESC：初始化事件
     */
    private void initListener() {
        rlWxpay.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                rbWxpay.setChecked(true);
                rbZhifubao.setChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                rbWxpay.setChecked(false);
                rbZhifubao.setChecked(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setViewListeners() {
        rlExistYes.setOnClickListener(v -> onChangeAddressClick(v));
        ivZengShow.setOnClickListener(v -> onZengToggleClick(v));

        // Attaches the pay-method row listeners. Their buttons must be mutually exclusive before
        // any pay click reads them.
        initListener();
        tvAddCourse.setOnClickListener(v -> onAddCourseClick(v));
        tvPay.setOnClickListener(v -> onPayClick(v));
        tvCheckLogistics.setOnClickListener(v -> onCheckLogisticsClick(v));
        rlLatestAddress.setOnClickListener(v -> onLatestAddressClick(v));
        tvRemindDelivery.setOnClickListener(v -> onRemindDeliveryClick(v));
        tvDeleteOrder.setOnClickListener(v -> onDeleteOrderClick(v));
        tvCancelOrder.setOnClickListener(v -> onCancelOrderClick(v));
        tvModificationAddress.setOnClickListener(v -> onModifyAddressClick(v));
        tvOrderCopy.setOnClickListener(v -> onCopyOrderNumberClick(v));
        tvInvite.setOnClickListener(v -> onInviteClick(v));
        tvGroupDetails.setOnClickListener(v -> onGroupDetailsClick(v));
    }

    /**
     * Opens address selection with request code 1000, which onActivityResult handles. Order
     * statuses 1 and 2 allow it only when trackState is 1, status 6 allows it without that check,
     * and every other status does nothing. Unlike onModifyAddressClick it is not debounced, and it
     * shows a toast when userAddress is null.
     */
    @SensorsDataInstrumented
    private void onChangeAddressClick(View v) {
        if (orderDetails.getOrderStatus() == 1 || orderDetails.getOrderStatus() == 2) {
            if (orderDetails.getTrackState() == 1) {
                if (orderDetails.getUserAddress() != null) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                    // Type 2 goes to AddressListActivity together with the order number.
                    // onActivityResult expects both the order number and the chosen address id
                    // back under result code 101.
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1000);
                } else {
                    showToast("userAddress为null");
                }
            } else {
                Toast.makeText(getApplicationContext(), "发货准备中，不能修改地址", Toast.LENGTH_SHORT).show();
            }
        } else if (orderDetails.getOrderStatus() == 6) {
            if (orderDetails.getUserAddress() != null) {
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1000);
            } else {
                showToast("userAddress为null");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the share SDK first, so that share callbacks for the group-buy
        // share still arrive before the address request is checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        LogUtils.i("==onActivityResult==" + requestCode + "--" + resultCode);

        // Only the address picker started with request 1000 and finishing with result 101 leads to
        // an update. Other results are only logged.
        if (requestCode == 1000 && resultCode == 101) {
            if (data != null) {
                // Defaults to 0 if the picker left the id out, and 0 is still sent to the server
                // as the address id.
                int userAddressId = data.getIntExtra("userAddressId", 0);
                String orderNumbe = data.getStringExtra("orderNumber");
                //更改地址
                HttpParams params = new HttpParams();
                params.put("orderNumber", orderNumbe);
                params.put("userAddressId", userAddressId);
                // Sent as a GET whose parameters are the order number returned by the picker, not
                // the field. tag(this) groups the request under this activity.
                HttpRequests.get(ApiUrls.orderUpdateAddressUrl(), params).tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("修改地址==", response.body());
                                OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                                // Success needs code 200, a data object and result 1. Each other
                                // combination shows its own toast, and only the full success
                                // reloads the order.
                                if (modifyBean.getCode() == 200) {
                                    if (modifyBean.getData() != null) {
                                        if (modifyBean.getData().getResult() == 1) {
                                            Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                            payResultCode = 0;
                                            loadOrderDetail();
                                        } else {
                                            Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    showToast(modifyBean.getMsg());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Only opens the confirmation dialog with the action "delete". deleteOrder runs from
     * onModifyDialogConfirm after the user confirms.
     */
    @SensorsDataInstrumented
    private void onDeleteOrderClick(View v) {
        if (antiShake9.check()) {
            // The click is still reported to analytics when the debounce suppresses it, so every
            // path out of the handler reports the view click.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        showModifyDialog("delete", orderDetails.getOrderNumber());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same flow as delete, but with the action "cancel", which leads to cancelOrder after
     * confirmation.
     */
    @SensorsDataInstrumented
    private void onCancelOrderClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        showModifyDialog("cancel", orderDetails.getOrderNumber());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same status and trackState rules as onChangeAddressClick, but debounced. It does nothing at
     * all when userAddress is null, where the other handler shows a toast.
     */
    @SensorsDataInstrumented
    private void onModifyAddressClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (orderDetails.getOrderStatus() == 1 || orderDetails.getOrderStatus() == 2) {
            if (orderDetails.getTrackState() == 1) {
                if (orderDetails.getUserAddress() != null) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1000);
                }
            } else {
                Toast.makeText(getApplicationContext(), "发货准备中，不能修改地址", Toast.LENGTH_SHORT).show();
            }
        } else if (orderDetails.getOrderStatus() == 6) {
            if (orderDetails.getUserAddress() != null) {
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Copies the number from the loaded orderDetails, not the intent extra. The two agree only
     * after a load that returns the same order.
     */
    @SensorsDataInstrumented
    private void onCopyOrderNumberClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ClipboardUtils.copyText(this, orderDetails.getOrderNumber());
        Toast.makeText(getApplicationContext(), "复制成功", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the group-buy web page only while groupPurchaseStatus is 1, matching the condition
     * updateOrderViews uses to show this button.
     */
    @SensorsDataInstrumented
    private void onGroupDetailsClick(View v) {
        if (orderDetails.getGroupPurchase() != null) {
            if (orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {//正常拼团中
                Intent intent = new Intent(this, AdWebViewActivity.class);
                intent.putExtra("title", "拼团详情");
                intent.putExtra("url", orderDetails.getGroupPurchase().getGroupPurchaseUrl());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Starts a share only while the group buy is in progress (status 1). Otherwise the click only
     * reaches analytics.
     */
    @SensorsDataInstrumented
    private void onInviteClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (orderDetails.getGroupPurchase() != null) {
            if (orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {//正常拼团中
                shareGroupPurchase();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * With more than one package it opens the package list by orderNumber. With exactly one it
     * opens that package's details by its record id, or shows a waiting-for-pickup toast when it
     * has no accept station yet. An empty or null delivery list does nothing.
     */
    @SensorsDataInstrumented
    private void onCheckLogisticsClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!CollectionsUtil.isEmpty(orderDetails.getOrderDelivery())) {
            if (orderDetails.getOrderDelivery().size() > 1) {
                Intent intent = new Intent(this, LogisticsListActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                startActivity(intent);
            } else {
                if (orderDetails.getOrderDelivery().get(0).getAcceptStation() != null) {
                    Intent intent = new Intent(this, LogisticsDetailsActivity.class);
                    intent.putExtra("shippingRecordId", orderDetails.getOrderDelivery().get(0).getId());
                    // Type 1 goes with the shipping record id to LogisticsDetailsActivity. It is
                    // the same in both places that open single-package details.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "您的包裹正在等待揽收", Toast.LENGTH_SHORT).show();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same routing as onCheckLogisticsClick for the latest-logistics row, except that a single
     * package with no accept station does nothing instead of showing a toast.
     */
    @SensorsDataInstrumented
    private void onLatestAddressClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!CollectionsUtil.isEmpty(orderDetails.getOrderDelivery())) {
            if (orderDetails.getOrderDelivery().size() > 1) {
                Intent intent = new Intent(this, LogisticsListActivity.class);
                intent.putExtra("orderNumber", orderNumber);
                startActivity(intent);
            } else {
                if (orderDetails.getOrderDelivery().get(0).getAcceptStation() != null) {
                    Intent intent = new Intent(this, LogisticsDetailsActivity.class);
                    intent.putExtra("shippingRecordId", orderDetails.getOrderDelivery().get(0).getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only shows a local toast. No request is sent, so the server is not told about the reminder.
     */
    @SensorsDataInstrumented
    private void onRemindDeliveryClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Toast.makeText(getApplicationContext(), "小助手收到提醒啦，正在努力为您发货", Toast.LENGTH_SHORT).show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Toggles the gift list and swaps the arrow icon to match. The list starts visible after
     * initGiftList, so the first tap hides it.
     */
    @SensorsDataInstrumented
    private void onZengToggleClick(View v) {
        if (rvList.getVisibility() == View.VISIBLE) {
            rvList.setVisibility(View.GONE);
            ivZengShow.setImageResource(R.drawable.im_order_arrow_down);
        } else {
            rvList.setVisibility(View.VISIBLE);
            ivZengShow.setImageResource(R.drawable.im_order_arrow_up);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Tells My Courses, and the order list this screen was opened from (fromListTab not -1), that
     * the order is paid. Every confirmed-payment path posts these, except a polled group-buy result
     * with a zero group count.
     */
    private void postPaidRefresh() {
        // Sticky, so screens registered later still get it. This activity also subscribes to
        // MainMessage, so the post reaches onMainEventBus here too and reloads the order after
        // payment.
        EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));//刷新我的课程
        if (fromListTab != -1) {//刷新我的订单列表页面
            EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", orderDetails.getOrderNumber()));
        }
    }

    /**
     * Status 1 means payment confirmed and handles success right away. Any other value schedules a
     * server poll of orderSn one second later. A poll that does not see status 1 calls this again
     * with 2, so polling repeats every second until the server reports 1 or answers with a code
     * other than 200.
     */
    private void onPayStatusChanged(int payStatus) {
        // Stops the polling chain after onDestroy clears orderSn, and ignores broadcasts or SDK
        // results when this screen never started a payment. A direct status 1 still gets through,
        // as in submit's already-paid case.
        if (orderSn == null && payStatus != 1) {
            return;
        }

        // Group-buy orders branch here, and their success leads to the group purchase screen
        // instead of redirectType prompts.
        if (orderDetails.getGroupPurchase() != null) {
            if (payStatus == 1) {//成功
                LogUtils.i("++++++++++++++++弹框" + fromListTab);
                postPaidRefresh();
                // A nonzero group count opens GrouppurchaseActivity with the group size, current
                // count, original and group prices, course name and share URL. With a count of 0,
                // only the refresh events are posted.
                if (orderDetails.getGroupPurchase().getGroupPurchaseCount() != 0) {//开团
                    Intent intent = new Intent(this, GrouppurchaseActivity.class);
                    intent.putExtra("groupPurchaseNum", orderDetails.getGroupPurchase().getGroupPurchaseNum());
                    intent.putExtra("groupPurchaseCount", orderDetails.getGroupPurchase().getGroupPurchaseCount());
                    intent.putExtra("money", orderDetails.getPrice());
                    intent.putExtra("groupPurchasePrice", orderDetails.getGroupPurchase().getGroupPurchasePrice());
                    intent.putExtra("courseName", orderDetails.getGoodsName());
                    intent.putExtra("url", orderDetails.getGroupPurchase().getGroupPurchaseShareUrl());
                    startActivity(intent);
                }
            } else {
                // Posted on mHandler, so onDestroy's removeCallbacksAndMessages cancels a poll
                // that is still pending.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //查询订单状态
                        HttpParams params = new HttpParams();
                        // Reads orderSn when the poll runs, not when it was scheduled. A value
                        // replaced by a newer submit in between is the one that gets polled.
                        params.put("orderSn", orderSn);
                        HttpRequests.get(ApiUrls.paymentStatusUrl(), params).execute(new JsonCallback(OrderDetailsActivity.this) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("订单状态--", response.body());
                                PayStatusBean payStatusBean = new Gson().fromJson(response.body(), PayStatusBean.class);
                                if (payStatusBean.getCode() == 200) {
                                    if (payStatusBean.getData().getStatus() == 1) {//成功
                                        // A polled success posts refresh events only when the
                                        // group count is nonzero. A confirmed group order with a
                                        // count of 0 gets neither a refresh nor a screen change.
                                        if (orderDetails.getGroupPurchase().getGroupPurchaseCount() != 0) {//开团
                                            LogUtils.i("++++++++++++++++弹框" + fromListTab);
                                            postPaidRefresh();
                                            Intent intent = new Intent(OrderDetailsActivity.this, GrouppurchaseActivity.class);
                                            intent.putExtra("groupPurchaseNum", orderDetails.getGroupPurchase().getGroupPurchaseNum());
                                            intent.putExtra("groupPurchaseCount", orderDetails.getGroupPurchase().getGroupPurchaseCount());
                                            intent.putExtra("money", orderDetails.getPrice());
                                            intent.putExtra("groupPurchasePrice", orderDetails.getGroupPurchase().getGroupPurchasePrice());
                                            intent.putExtra("courseName", orderDetails.getGoodsName());
                                            intent.putExtra("url", orderDetails.getGroupPurchase().getGroupPurchaseShareUrl());
                                            startActivity(intent);
                                        }
                                    } else {
                                        // Any server status other than 1 goes back through the
                                        // guard and schedules the next poll one second later.
                                        onPayStatusChanged(2);
                                    }
                                } else {
                                    showToast(payStatusBean.getMsg());
                                }
                            }
                        });
                    }
                }, 1000);
            }
        } else {
            // Picks the follow-up after payment: 2 is the QQ group invite (a plain dialog when
            // darkNumber is null, a code dialog otherwise), 3 is the coupon dialog, 4 is the
            // listener card, and any other value is the view-course dialog. handleRedirect and
            // OrderStatusTask use the same mapping.
            int redirectType = orderDetails.getRedirectType();
            if (payStatus == 1) {//成功
                LogUtils.i("++++++++++++++++弹框" + fromListTab);
                postPaidRefresh();
                if (redirectType == 2) {
                    if (orderDetails.getDarkNumber() == null) {
                        PaySuccessDialog payDialog = new PaySuccessDialog(OrderDetailsActivity.this);
                        payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                        payDialog.setOkAction("立即加群", v -> onUpdateJoinQqDialogConfirm(payDialog, v));
                        payDialog.show();
                    } else {
                        CodePayDialog payDialog = new CodePayDialog(OrderDetailsActivity.this);
                        payDialog.setCode(orderDetails.getDarkNumber());
                        payDialog.setOkClickListener(v -> onUpdateJoinQqCodeDialogConfirm(payDialog, v));
                        payDialog.show();
                    }
                } else if (redirectType == 3) {
                    showCouponDialog();
                } else if (redirectType == 4) {
                    showListenerCard();
                } else {
                    PaySuccessDialog payDialog = new PaySuccessDialog(OrderDetailsActivity.this);
                    payDialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
                    payDialog.setOkAction("立即查看", v -> onUpdateViewCourseDialogConfirm(payDialog, v));
                    payDialog.show();
                }
            } else {
                // A new main-thread Handler, not mHandler, so onDestroy does not cancel this poll.
                // OrderStatusTask's weak reference and the orderSn guard limit what a late run can
                // do.
                new Handler().postDelayed(new OrderStatusTask(this, redirectType), 1000);
            }
        }
    }

    /**
     * Static accessors for the top-level OrderStatusTask and OrderStatusCallback, which poll the
     * payment status from outside this class.
     */
    public static String getOrderSn(OrderDetailsActivity activity) {
        return activity.orderSn;
    }

    public static OrderDetailsBean.DataBean getOrderDetails(OrderDetailsActivity activity) {
        return activity.orderDetails;
    }

    public static int getFromListTab(OrderDetailsActivity activity) {
        return activity.fromListTab;
    }

    public static void callJoinQqGroup(OrderDetailsActivity activity) {
        activity.joinQqGroup();
    }

    public static void callShowCouponDialog(OrderDetailsActivity activity) {
        activity.showCouponDialog();
    }

    public static void callShowListenerCard(OrderDetailsActivity activity) {
        activity.showListenerCard();
    }

    /**
     * External callers go through the same orderSn guard, so anything other than 1 is ignored
     * until this screen has started a payment.
     */
    public static void notifyPayStatus(OrderDetailsActivity activity, int payStatus) {
        activity.onPayStatusChanged(payStatus);
    }

    /**
     * Runs one payment-status poll for a non-group order. It holds the activity weakly so a
     * pending delayed post does not keep the finished screen alive. redirectType is fixed when the
     * task is scheduled, and reloads after that do not change it.
     */
    private static class OrderStatusTask implements Runnable {
        private WeakReference<OrderDetailsActivity> weakActivity;
        private final int redirectType;

        OrderStatusTask(OrderDetailsActivity activity, int type) {
            this.weakActivity = new WeakReference<>(activity);
            this.redirectType = type;
        }

        @Override
        public void run() {
            OrderDetailsActivity activity = weakActivity.get();
            // When the activity has already been collected, the task ends without sending the
            // request.
            if (activity == null) return;

            HttpParams params = new HttpParams();
            // Reads the activity's current orderSn when the task runs, which may be a newer one
            // than when the task was scheduled.
            params.put("orderSn", activity.orderSn);
            HttpRequests.get(ApiUrls.paymentStatusUrl(), params).execute(new JsonCallback(activity) {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("订单状态--", response.body());
                    PayStatusBean payStatusBean = new Gson().fromJson(response.body(), PayStatusBean.class);
                    if (payStatusBean.getCode() == 200) {
                        // Same prompt mapping and refresh messages as the immediate success path
                        // in onPayStatusChanged.
                        if (payStatusBean.getData().getStatus() == 1) {//成功
                            // Posts the same refresh events as the immediate success path before
                            // showing the prompt chosen by the captured redirectType.
                            activity.postPaidRefresh();
                            if (redirectType == 2) {
                                if (activity.orderDetails.getDarkNumber() == null) {
                                    PaySuccessDialog payDialog = new PaySuccessDialog(activity);
                                    payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                                    payDialog.setOkAction("立即加群", v -> activity.onJoinQqDialogConfirm(payDialog, v));
                                    payDialog.show();
                                } else {
                                    CodePayDialog payDialog = new CodePayDialog(activity);
                                    payDialog.setCode(activity.orderDetails.getDarkNumber());
                                    payDialog.setOkClickListener(v -> activity.onJoinQqCodeDialogConfirm(payDialog, v));
                                    payDialog.show();
                                }
                            } else if (redirectType == 3) {
                                activity.showCouponDialog();
                            } else if (redirectType == 4) {
                                activity.showListenerCard();
                            } else {
                                PaySuccessDialog payDialog = new PaySuccessDialog(activity);
                                payDialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
                                payDialog.setOkAction("立即查看", v -> activity.onViewCourseDialogConfirm(payDialog, v));
                                payDialog.show();
                            }
                        } else {
                            // A status other than 1 reschedules through the guard, which creates a
                            // new OrderStatusTask one second later with the redirectType of the
                            // latest orderDetails.
                            activity.onPayStatusChanged(2);
                        }
                    } else {
                        activity.showToast(payStatusBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Selects the first batch option by checking its button and clearing the other. It copies that
     * batch's installment and totalFinalMoney, which buy-now then reads.
     */
    @SensorsDataInstrumented
    private void onInstallmentOptionClick(RadioButton rb1, RadioButton rb2, OrderDetailsBean.DataBean.BatchMoneyBean batchMoney, View v) {
        rb1.setChecked(true);
        rb2.setChecked(false);
        installment = batchMoney.getInstallment();
        totalFinalMoney = batchMoney.getTotalfinalMoeny();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * DESC：显示修改或者删除Dialog
     */
    private void showModifyDialog(String _status, String orderNumber) {
        // The action string sets the dialog's wording and also picks the operation on confirm.
        // onModifyDialogConfirm deletes when the string contains "delete" and cancels otherwise.
        OrderModifyDialog dialog = new OrderModifyDialog(OrderDetailsActivity.this);
        dialog.setAction(_status);
        dialog.setOkListener(v -> onModifyDialogConfirm(_status, orderNumber, dialog, v));
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Finishing triggers onDestroy, which unregisters the receiver and EventBus and cancels
        // the handler posts.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * DESC：展示分期Dialog
     *
     * @param batchMoneyList 分期列表
     */
    private void showInstallmentDialog(List<OrderDetailsBean.DataBean.BatchMoneyBean> batchMoneyList) {
        // A bottom-sheet dialog that offers the first two batches of batchMoneyList. Callers open
        // it only when the list has at least two entries and the second batch's pay amount is
        // larger than the first's.
        Dialog bottomDialog = new Dialog(this, R.style.myBottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_offline_mycourse, null);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView tvDiscountPrice = contentView.findViewById(R.id.tv_discount_price);
        TextView tvBuyNow = contentView.findViewById(R.id.btn_buy_input_message);
        TextView tvBatches1Price = contentView.findViewById(R.id.tv_batches1_price);
        TextView tvBatches1Des = contentView.findViewById(R.id.tv_batches1_des);
        RelativeLayout rlBatches1 = contentView.findViewById(R.id.rl_batches1);
        RadioButton rbBatches1 = contentView.findViewById(R.id.rb_batches1);
        TextView tvBatches2Price = contentView.findViewById(R.id.tv_batches2_price);
        TextView tvBatches2Des = contentView.findViewById(R.id.tv_batches2_des);
        RelativeLayout rlBatches2 = contentView.findViewById(R.id.rl_batches2);
        RadioButton rbBatches2 = contentView.findViewById(R.id.rb_batches2);

        // Only indexes 0 and 1 are read, and any further batches in the list are ignored.
        OrderDetailsBean.DataBean.BatchMoneyBean batch1 = batchMoneyList.get(0);
        OrderDetailsBean.DataBean.BatchMoneyBean batch2 = batchMoneyList.get(1);

        // The header shows the whole amount still owed, formatted by NumCalutil.
        tvDiscountPrice.setText(NumCalutil.formatPrice(orderDetails.getWaitPayFee()));
        tvBatches1Price.setText(NumCalutil.formatPrice(batch1.getPayMoeny()));
        // The first option also says how much balance is left for the next payment. For example, a
        // balance of 200 reads as remaining ¥200 to pay next time, after formatting.
        tvBatches1Des.setText("分批支付，剩余¥" + NumCalutil.formatPrice(batch1.getBalanceMoeny()) + "下次支付");
        tvBatches2Price.setText(NumCalutil.formatPrice(batch2.getPayMoeny()));

        ivClose.setOnClickListener(v -> {
            bottomDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The second batch is the default choice. Buy-now without touching either row sends the
        // second batch's installment and totalFinalMoney.
        installment = batch2.getInstallment();
        totalFinalMoney = batch2.getTotalfinalMoeny();
        rlBatches1.setOnClickListener(v -> {
            onInstallmentOptionClick(rbBatches1, rbBatches2, batch1, v);
        });
        rlBatches2.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                rbBatches2.setChecked(true);
                rbBatches1.setChecked(false);
                installment = batch2.getInstallment();
                totalFinalMoney = batch2.getTotalfinalMoeny();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), OrderSubmitActivity.class);
                intent.putExtra("goodId", orderDetails.getGoodsId());
                intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                // Both checks can apply. For example, installment 1 and totalFinalMoney 1 leave
                // orderType 5, because the second putExtra replaces the first. When neither value
                // is 1, no orderType extra is sent.
                if (installment == 1) {
                    intent.putExtra("orderType", 3);
                }
                if (totalFinalMoney == 1) {
                    intent.putExtra("orderType", 5);
                }
                // comeFrom 2 goes to OrderSubmitActivity on every path from this screen that pays
                // a balance.
                intent.putExtra("comeFrom", 2);

                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomDialog.setContentView(contentView);
        // Read after bottomDialog.setContentView, which gives the content view layout params. The
        // width is then set to the full screen width so the sheet spans the display.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        bottomDialog.show();
    }

    /**
     * The button label that updateOrderViews set decides the mode. A label containing "支付尾款"
     * starts a balance payment, and any other label submits with the checked method (0 for WeChat,
     * 1 for Alipay).
     */
    @SensorsDataInstrumented
    private void onPayClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (tvPay.getText().toString().contains("支付尾款")) {
            // With no batch list, it goes straight to the submit screen: orderType 5 when
            // payStatus is 12, otherwise 2.
            if (CollectionsUtil.isEmpty(orderDetails.getBatchMoneyList())) {
                Intent intent = new Intent(this, OrderSubmitActivity.class);
                intent.putExtra("goodId", orderDetails.getGoodsId());
                intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                if (orderDetails.getPayStatus() == 12) {
                    intent.putExtra("orderType", 5);
                } else {
                    intent.putExtra("orderType", 2);
                }
                intent.putExtra("comeFrom", 2);

                startActivity(intent);
            } else {
                // With one batch nothing happens. With two or more, the pay amounts are parsed as
                // decimals: second "500" and first "500" gives 500 ≤ 500 and a direct orderType 5
                // submit, while second "500" and first "300" opens the installment dialog.
                if (orderDetails.getBatchMoneyList().size() >= 2) {
                    String payMoeny = orderDetails.getBatchMoneyList().get(0).getPayMoeny();
                    double aDouble = Double.valueOf(orderDetails.getBatchMoneyList().get(1).getPayMoeny());
                    if (aDouble <= Double.valueOf(payMoeny)) {//支付尾款
                        Intent intent = new Intent(this, OrderSubmitActivity.class);
                        intent.putExtra("goodId", orderDetails.getGoodsId());
                        intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                        intent.putExtra("orderType", 5);
                        intent.putExtra("comeFrom", 2);
                        startActivity(intent);
                    } else {
                        showInstallmentDialog(orderDetails.getBatchMoneyList());
                    }
                }
            }
        } else {
            if (rbWxpay.isChecked()) {
                submit(0);
            } else if (rbZhifubao.isChecked()) {
                submit(1);
            } else {
                Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same as onPayClick for the summary-panel button, with one more label. "邀请好友" shares the
     * group buy while it is in progress, because updateOrderViews reuses this button for inviting.
     */
    @SensorsDataInstrumented
    private void onAddCourseClick(View v) {
        if (antiShake9.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (tvAddCourse.getText().toString().contains("支付尾款")) {
            if (CollectionsUtil.isEmpty(orderDetails.getBatchMoneyList())) {
                Intent intent = new Intent(this, OrderSubmitActivity.class);
                intent.putExtra("goodId", orderDetails.getGoodsId());
                intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                if (orderDetails.getPayStatus() == 12) {
                    intent.putExtra("orderType", 5);
                } else {
                    intent.putExtra("orderType", 2);
                }
                intent.putExtra("comeFrom", 2);
                startActivity(intent);
            } else {
                if (orderDetails.getBatchMoneyList().size() >= 2) {
                    String payMoeny = orderDetails.getBatchMoneyList().get(0).getPayMoeny();
                    double aDouble = Double.valueOf(orderDetails.getBatchMoneyList().get(1).getPayMoeny());
                    if (aDouble <= Double.valueOf(payMoeny)) {//支付尾款
                        Intent intent = new Intent(this, OrderSubmitActivity.class);
                        intent.putExtra("goodId", orderDetails.getGoodsId());
                        intent.putExtra("orderNumber", orderDetails.getOrderNumber());
                        intent.putExtra("orderType", 5);
                        intent.putExtra("comeFrom", 2);
                        startActivity(intent);
                    } else {
                        showInstallmentDialog(orderDetails.getBatchMoneyList());
                    }
                }
            }
        } else if (tvAddCourse.getText().toString().contains("邀请好友")) {
            if (orderDetails.getGroupPurchase() != null) {
                if (orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {//正常拼团中
                    shareGroupPurchase();
                }
            }
        } else {
            if (rbWxpay.isChecked()) {
                submit(0);
            } else if (rbZhifubao.isChecked()) {
                submit(1);
            } else {
                Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The "delete" check decides the operation, and the dialog closes whatever the server later
     * returns.
     */
    @SensorsDataInstrumented
    private void onModifyDialogConfirm(String action, String orderNumber, OrderModifyDialog dialog, View v) {
        if (action.contains("delete")) {
            deleteOrder(orderNumber);
        } else {
            cancelOrder(orderNumber);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * DESC：取消订单
     *
     * @param orderNumber 订单编号
     */
    private void cancelOrder(String orderNumber) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber);
        HttpRequests.get(ApiUrls.orderCancelUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("取消订单==", response.body());
                        OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                        if (modifyBean.getCode() == 200) {
                            if (modifyBean.getData() != null) {
                                if (modifyBean.getData().getResult() == 1) {
                                    loadOrderDetail();

                                    if (fromListTab == 0) {//刷新我的订单列表页面
                                        // Posted right after starting the reload, so it uses the
                                        // order number of the orderDetails still held. A cancel
                                        // does not change the number.
                                        EventBus.getDefault().postSticky(new OrderMessage("refreshOrderListItem", orderDetails.getOrderNumber()));
                                    } else {
                                        EventBus.getDefault().postSticky(new OrderMessage("refreshOrderList"));
                                    }
                                } else {
                                    showToast(modifyBean.getMsg());
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(modifyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * DESC：删除订单
     *
     * @param orderNumber 订单编号
     */
    private void deleteOrder(String orderNumber) {
        HttpParams params = new HttpParams();
        params.put("orderNumber", orderNumber);
        HttpRequests.get(ApiUrls.orderDeleteUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("删除订单==", response.body());
                        OrderModifyBean modifyBean = new Gson().fromJson(response.body(), OrderModifyBean.class);
                        if (modifyBean.getCode() == 200) {
                            if (modifyBean.getData() != null) {
                                if (modifyBean.getData().getResult() == 1) {
                                    EventBus.getDefault().postSticky(new OrderMessage("refreshOrderList"));
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), modifyBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "返回data数据为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(modifyBean.getMsg());
                        }
                    }
                });
    }

    /**
     * DESC：获取订单详情
     */
    private void loadOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        HttpRequests.postJson(ApiUrls.orderDetailUrl(), new Gson().toJson(params)).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("订单详情==", response.body());
                        OrderDetailsBean orderDetailsBean = new Gson().fromJson(response.body(), OrderDetailsBean.class);
                        if (orderDetailsBean.getCode() == 200) {
                            if (orderDetailsBean.getData() != null) {
                                rlMain.setVisibility(View.VISIBLE);
                                orderDetails = orderDetailsBean.getData();
                                // Renders before handleRedirect, so the prompt shown after payment
                                // appears over a screen that is already filled in.
                                updateOrderViews();

                                if (payResultCode == 1) {
                                    handleRedirect();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "返回数据为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(orderDetailsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * DESC：初始化标题栏
     */
    private void initTitleBar() {
        // Sets a white title bar with a light divider and makes the back arrow and title visible.
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("订单详情");
        ivBack.setOnClickListener(v -> onBackClick(v));
    }

    /**
     * A new adapter is built on every render from the current deduct details. It also gets
     * payStatus and waitPayFee, so the rows can depend on the order's payment state.
     */
    private void initDiscountList() {
        rvDisCountsList.setVisibility(View.VISIBLE);
        rvDisCountsList.setNestedScrollingEnabled(false);
        rvDisCountsList.setLayoutManager(new LinearLayoutManager(this));
        DiscountsAdapter mAdapter = new DiscountsAdapter(R.layout.item_list_discounts, orderDetails.getDeductDetails(), orderDetails.getPayStatus(), orderDetails.getWaitPayFee());
        rvDisCountsList.setAdapter(mAdapter);
    }

    /**
     * DESC：赠品列表
     */
    private void initGiftList() {
        rvList.setVisibility(View.VISIBLE);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        PromotionAdapter mAdapter = new PromotionAdapter(R.layout.item_list_zeng, orderDetails.getPromotion());
        rvList.setAdapter(mAdapter);
    }

    /**
     * DESC：订单数据视图控制
     */
    private void updateOrderViews() {
        // The group-details button appears only for scene 3 orders whose group buy is in progress.
        if (orderDetails.getOrderScene() == 3) {//显示拼团详情
            if (orderDetails.getGroupPurchase() != null && orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {
                tvGroupDetails.setVisibility(View.VISIBLE);
            } else {
                tvGroupDetails.setVisibility(View.GONE);
            }
        } else {
            tvGroupDetails.setVisibility(View.GONE);
        }
        // Status 1 gets the awaiting-payment header with the countdown and the pay panel. The
        // amount due appears only when there are deduct details, and scene 2 orders label the
        // button as a deposit payment.
        if (orderDetails.getOrderStatus() == 1) {//未付款
            rlOrderStatus.setVisibility(View.VISIBLE);
            rlOrderStatus2.setVisibility(View.GONE);
            tvOrderStatues.setText("等待付款");
            if (!CollectionsUtil.isEmpty(orderDetails.getDeductDetails())) {
                tvNeedPay.setText(Html.fromHtml("需付款: <a><font color=\"#FF760B\">¥" + orderDetails.getWaitPayFee() + "</a>"));
            }
            // countDown is turned into display text by TimeUtil, and the text is shown in the
            // highlight color.
            String differenceTime = TimeUtil.getInstance().getTimeDifference(orderDetails.getCountDown());
            tvRemainingTiem.setText(Html.fromHtml("剩余时间：" + "<a><font color=\"#FF760B\">" + differenceTime + "</a>"));
            llPay.setVisibility(View.VISIBLE);
            if (orderDetails.getOrderScene() == 2) {
                tvAddCourse.setText("支付定金");
            } else {
                tvAddCourse.setText("立即支付");
            }
        } else if (orderDetails.getOrderStatus() == 2) {
            rlOrderStatus.setVisibility(View.GONE);
            rlOrderStatus2.setVisibility(View.VISIBLE);
            ivOrderStatus.setImageResource(R.drawable.im_order_status_delivery_label);
            tvRemainingTiem2.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            if (orderDetails.getOrderScene() == 2) {
                // For scene 2, payStatus 11 or 12 is labeled deposit paid, and any other payStatus
                // is labeled fully paid.
                if (orderDetails.getPayStatus() == 11 || orderDetails.getPayStatus() == 12) {
                    tvOrderStatues2.setText("已付定金");
                } else {
                    tvOrderStatues2.setText("已付款");
                }
            } else {
                tvOrderStatues2.setText("已付款");
            }
        } else if (orderDetails.getOrderStatus() == 3) {
            // Scene 2 with payStatus 99 is shown as plainly shipped. Any other payStatus shows
            // shipped, awaiting balance, with the amount paid, the amount due and the balance
            // button. Other scenes are shown as plainly shipped.
            if (orderDetails.getOrderScene() == 2) {
                if (orderDetails.getPayStatus() == 99) {
                    rlOrderStatus.setVisibility(View.GONE);
                    rlOrderStatus2.setVisibility(View.VISIBLE);
                    ivOrderStatus.setImageResource(R.drawable.im_order_status_delivery_label);
                    tvOrderStatues2.setText("已发货");
                    tvRemainingTiem2.setVisibility(View.GONE);
                } else {
                    rlOrderStatus.setVisibility(View.VISIBLE);
                    rlOrderStatus2.setVisibility(View.GONE);
                    tvOrderStatues.setText("已发货，待付尾款");
                    if (!CollectionsUtil.isEmpty(orderDetails.getDeductDetails())) {
                        // Adds up every deduct detail's payFee as a double. For example, "100.0"
                        // and "50.5" give 150.5, shown as ¥150.5, because the Double is
                        // concatenated without formatting.
                        Double priceTotal = 0.0;
                        for (OrderDetailsBean.DataBean.DeductDetails deductDetail : orderDetails.getDeductDetails()) {
                            Double aDouble = Double.parseDouble(deductDetail.getPayFee());
                            priceTotal += aDouble;
                        }
                        tvNeedPay.setText(Html.fromHtml("已付金额: <a><font color=\"#FF760B\">¥" + priceTotal + "</a>"));
                    }
                    tvRemainingTiem.setText(Html.fromHtml("待付金额：" + "<a><font color=\"#FF760B\">¥" + orderDetails.getWaitPayFee() + "</a>"));
                    tvAddCourse.setText("支付尾款");
                }
            } else {
                rlOrderStatus.setVisibility(View.GONE);
                rlOrderStatus2.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.im_order_status_delivery_label);
                tvOrderStatues2.setText("已发货");
                tvRemainingTiem2.setVisibility(View.GONE);
            }
            llPay.setVisibility(View.GONE);
        } else if (orderDetails.getOrderStatus() == 4) {
            // Same rule as status 3 for scene 2. payStatus 99 is a completed trade, otherwise it
            // shows an awaiting-balance header with paid and due amounts.
            if (orderDetails.getOrderScene() == 2) {
                if (orderDetails.getPayStatus() == 99) {
                    rlOrderStatus.setVisibility(View.GONE);
                    rlOrderStatus2.setVisibility(View.VISIBLE);
                    ivOrderStatus.setImageResource(R.drawable.im_order_status_label);
                    tvOrderStatues2.setText("交易成功");
                    tvRemainingTiem2.setVisibility(View.GONE);
                } else {
                    rlOrderStatus.setVisibility(View.VISIBLE);
                    rlOrderStatus2.setVisibility(View.GONE);
                    tvOrderStatues.setText("待付尾款");
                    if (!CollectionsUtil.isEmpty(orderDetails.getDeductDetails())) {
                        Double priceTotal = 0.0;
                        for (OrderDetailsBean.DataBean.DeductDetails deductDetail : orderDetails.getDeductDetails()) {
                            Double aDouble = Double.parseDouble(deductDetail.getPayFee());
                            priceTotal += aDouble;
                        }
                        tvNeedPay.setText(Html.fromHtml("已付金额: <a><font color=\"#FF760B\">¥" + priceTotal + "</a>"));
                    }
                    tvRemainingTiem.setText(Html.fromHtml("待付金额：" + "<a><font color=\"#FF760B\">¥" + orderDetails.getWaitPayFee() + "</a>"));

                    tvAddCourse.setText("支付尾款");
                }
            } else {
                rlOrderStatus.setVisibility(View.GONE);
                rlOrderStatus2.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.im_order_status_label);
                tvOrderStatues2.setText("交易成功");
                tvRemainingTiem2.setVisibility(View.GONE);
            }
            llPay.setVisibility(View.GONE);
        } else if (orderDetails.getOrderStatus() == 6) {
            // Group status 1 shows paid, group in progress, with the countdown and the invite
            // button. Status 2 shows trade success. Any other state or no group shows trade
            // closed.
            if (orderDetails.getGroupPurchase() != null && orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {
                rlOrderStatus.setVisibility(View.VISIBLE);
                rlOrderStatus2.setVisibility(View.GONE);
                tvOrderStatues.setText("已付款");
                tvNeedPay.setText("拼团中，快去邀请好友参团吧");
                String differenceTime = TimeUtil.getInstance().getTimeDifference(orderDetails.getCountDown());
                tvRemainingTiem.setText(Html.fromHtml("剩余时间：" + "<a><font color=\"#FF760B\">" + differenceTime + "</a>"));

                tvAddCourse.setText("邀请好友");
            } else if (orderDetails.getGroupPurchase() != null && orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 2) {
                rlOrderStatus.setVisibility(View.GONE);
                rlOrderStatus2.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.im_order_status_delivery_label);
                tvOrderStatues2.setText("交易成功");
                tvRemainingTiem2.setVisibility(View.VISIBLE);
            } else {
                rlOrderStatus.setVisibility(View.GONE);
                rlOrderStatus2.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.im_order_status_delivery_fail_label);
                tvOrderStatues2.setText("交易关闭");
                tvRemainingTiem2.setVisibility(View.GONE);
            }
            llPay.setVisibility(View.GONE);
        } else {
            rlOrderStatus.setVisibility(View.GONE);
            rlOrderStatus2.setVisibility(View.VISIBLE);
            ivOrderStatus.setImageResource(R.drawable.im_order_status_delivery_fail_label);
            tvOrderStatues2.setText("交易关闭");
            tvRemainingTiem2.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
        }

        // Orders without shipping never show the address block. The bottom bar depends only on
        // status, and statuses 2, 3 and any unlisted value hide it completely.
        if (!orderDetails.isShip()) {
            rlAddress.setVisibility(View.GONE);
            tvModificationAddress.setVisibility(View.GONE);
            if (orderDetails.getOrderStatus() == 1) {
                rlBottom.setVisibility(View.VISIBLE);
                tvInvite.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvRealPayment.setVisibility(View.VISIBLE);
                tvPoint.setVisibility(View.VISIBLE);
                if (orderDetails.getOrderScene() == 2) {
                    tvPay.setText("支付定金");
                } else {
                    tvPay.setText("立即支付");
                }
            } else if (orderDetails.getOrderStatus() == 4) {
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                if (orderDetails.getOrderScene() == 3) {
                    tvPay.setVisibility(View.GONE);
                    if (orderDetails.getGroupPurchase() != null && orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {//正常拼团中
                        rlBottom.setVisibility(View.VISIBLE);
                        tvInvite.setVisibility(View.VISIBLE);
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        tvInvite.setVisibility(View.GONE);
                    }
                } else {
                    tvInvite.setVisibility(View.GONE);
                    if (orderDetails.getPayStatus() == 11 || orderDetails.getPayStatus() == 12) {
                        rlBottom.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvPay.setText("支付尾款");
                    } else {
                        rlBottom.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                    }
                }

            } else if (orderDetails.getOrderStatus() == 5) {
                rlBottom.setVisibility(View.VISIBLE);
                tvInvite.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
            } else if (orderDetails.getOrderStatus() == 6) {
                rlBottom.setVisibility(View.VISIBLE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                if (orderDetails.getOrderScene() == 3) {
                    if (orderDetails.getGroupPurchase() != null && orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {//正常拼团中
                        tvInvite.setVisibility(View.VISIBLE);
                    } else {
                        tvInvite.setVisibility(View.GONE);
                    }
                } else {
                    tvInvite.setVisibility(View.GONE);
                }
            } else {
                rlBottom.setVisibility(View.GONE);
            }
        } else {
            rlAddress.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            if (orderDetails.getOrderStatus() == 1) {
                rlLatestAddress.setVisibility(View.GONE);
                // For unpaid orders, a missing address hides the block. Otherwise the name, phone
                // and address are filled in with the edit arrow.
                if (orderDetails.getUserAddress() == null) {
                    rlAddress.setVisibility(View.GONE);
                } else {
                    rlAddress.setVisibility(View.VISIBLE);
                    tvName.setText(orderDetails.getUserAddress().getReveiverName());
                    tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                    tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                    ivAddressNext.setVisibility(View.VISIBLE);
                }
                tvInvite.setVisibility(View.GONE);
                tvModificationAddress.setVisibility(View.VISIBLE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvRealPayment.setVisibility(View.VISIBLE);
                tvPoint.setVisibility(View.VISIBLE);
                if (orderDetails.getOrderScene() == 2) {
                    tvPay.setText("支付定金");
                } else {
                    tvPay.setText("立即支付");
                }
            } else if (orderDetails.getOrderStatus() == 2) {
                rlLatestAddress.setVisibility(View.GONE);//最新物流
                // trackState 1 is the only state in status 2 that shows the editable address and
                // the modify-address button. This matches the rule in the address click handlers.
                if (orderDetails.getTrackState() == 1) {
                    if (orderDetails.getUserAddress() == null) {
                        rlAddress.setVisibility(View.GONE);
                    } else {
                        rlAddress.setVisibility(View.VISIBLE);
                        tvName.setText(orderDetails.getUserAddress().getReveiverName());
                        tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                        tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                        ivAddressNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (orderDetails.getUserAddress() == null) {
                        rlExistYes.setVisibility(View.GONE);
                    } else {
                        rlExistYes.setVisibility(View.VISIBLE);
                        tvName.setText(orderDetails.getUserAddress().getReveiverName());
                        tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                        tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                        ivAddressNext.setVisibility(View.GONE);
                    }
                }
                if (orderDetails.getTrackState() == 1) {
                    tvModificationAddress.setVisibility(View.VISIBLE);
                } else {
                    tvModificationAddress.setVisibility(View.GONE);
                }
                tvInvite.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.GONE);
                // Paid orders that have not shipped get the remind-delivery button, plus the
                // balance button when payStatus is 11 or 12.
                tvRemindDelivery.setVisibility(View.VISIBLE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                if (orderDetails.getPayStatus() == 11 || orderDetails.getPayStatus() == 12) {
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("支付尾款");
                } else {
                    tvPay.setVisibility(View.GONE);
                }
            } else if (orderDetails.getOrderStatus() == 3) {
                // Summarizes logistics. An empty list hides the row. Several packages show a
                // count, for example "拆成3个包裹" for three, with no time. One package shows its
                // accept station, or a waiting-for-pickup text when there is none, together with
                // its accept time.
                if (CollectionsUtil.isEmpty(orderDetails.getOrderDelivery())) {//物流list为空
                    rlLatestAddress.setVisibility(View.GONE);
                } else {
                    if (orderDetails.getOrderDelivery().size() > 1) {//物流多个包裹
                        rlLatestAddress.setVisibility(View.VISIBLE);
                        ivLatestAddressNext.setVisibility(View.VISIBLE);
                        tvLatestAddress.setText("该订单已拆成" + orderDetails.getOrderDelivery().size() + "个包裹进行发货");
                        tvLatestAddressTime.setVisibility(View.GONE);
                    } else {//物流一个包裹
                        rlLatestAddress.setVisibility(View.VISIBLE);
                        if (orderDetails.getOrderDelivery().get(0).getAcceptStation() == null) {
                            ivLatestAddressNext.setVisibility(View.GONE);
                            tvLatestAddress.setText("您的包裹正在等待揽收");
                        } else {
                            ivLatestAddressNext.setVisibility(View.VISIBLE);
                            tvLatestAddress.setText(orderDetails.getOrderDelivery().get(0).getAcceptStation());
                        }
                        String dateToString1 = TimeUtil.getInstance().getDateToString(orderDetails.getOrderDelivery().get(0).getAcceptTime());
                        tvLatestAddressTime.setText(dateToString1);
                    }
                }
                if (orderDetails.getUserAddress() == null) {
                    rlExistYes.setVisibility(View.GONE);
                } else {
                    rlExistYes.setVisibility(View.VISIBLE);
                    tvName.setText(orderDetails.getUserAddress().getReveiverName());
                    tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                    tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                    ivAddressNext.setVisibility(View.GONE);
                }
                tvInvite.setVisibility(View.GONE);
                tvModificationAddress.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.VISIBLE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                if (orderDetails.getPayStatus() == 11 || orderDetails.getPayStatus() == 12) {
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("支付尾款");
                } else {
                    tvPay.setVisibility(View.GONE);
                }
            } else if (orderDetails.getOrderStatus() == 4) {
                // The visibility set here is always overwritten by the branches below, which
                // decide on their own whether the row is shown.
                rlLatestAddress.setVisibility(View.VISIBLE);
                if (CollectionsUtil.isEmpty(orderDetails.getOrderDelivery())) {//物流list为空
                    rlLatestAddress.setVisibility(View.GONE);
                } else {
                    if (orderDetails.getOrderDelivery().size() > 1) {//物流多个包裹
                        rlLatestAddress.setVisibility(View.VISIBLE);
                        ivLatestAddressNext.setVisibility(View.VISIBLE);
                        tvLatestAddress.setText("该订单已拆成" + orderDetails.getOrderDelivery().size() + "个包裹进行发货");
                        tvLatestAddressTime.setVisibility(View.GONE);
                    } else {//物流一个包裹
                        rlLatestAddress.setVisibility(View.VISIBLE);
                        if (orderDetails.getOrderDelivery().get(0).getAcceptStation() == null) {
                            ivLatestAddressNext.setVisibility(View.GONE);
                            tvLatestAddress.setText("您的包裹正在等待揽收");
                        } else {
                            ivLatestAddressNext.setVisibility(View.VISIBLE);
                            tvLatestAddress.setText(orderDetails.getOrderDelivery().get(0).getAcceptStation());
                        }
                        String dateToString1 = TimeUtil.getInstance().getDateToString(orderDetails.getOrderDelivery().get(0).getAcceptTime());
                        tvLatestAddressTime.setText(dateToString1);
                    }
                }
                if (orderDetails.getUserAddress() == null) {
                    rlExistYes.setVisibility(View.GONE);
                } else {
                    rlExistYes.setVisibility(View.VISIBLE);
                    tvName.setText(orderDetails.getUserAddress().getReveiverName());
                    tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                    tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                    ivAddressNext.setVisibility(View.GONE);
                }
                tvInvite.setVisibility(View.GONE);
                tvModificationAddress.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.VISIBLE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                if (orderDetails.getPayStatus() == 11 || orderDetails.getPayStatus() == 12) {
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setText("支付尾款");
                } else {
                    tvPay.setVisibility(View.GONE);
                }
            } else if (orderDetails.getOrderStatus() == 6) {
                // Group orders (status 6) show the address with the edit arrow and the modify
                // button, and show the invite button only for a scene 3 group in progress.
                rlLatestAddress.setVisibility(View.GONE);
                if (orderDetails.getUserAddress() == null) {
                    rlExistYes.setVisibility(View.GONE);
                } else {
                    rlExistYes.setVisibility(View.VISIBLE);
                    tvName.setText(orderDetails.getUserAddress().getReveiverName());
                    tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                    tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                    ivAddressNext.setVisibility(View.VISIBLE);
                }
                tvModificationAddress.setVisibility(View.VISIBLE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
                if (orderDetails.getOrderScene() == 3) {
                    if (orderDetails.getGroupPurchase() != null && orderDetails.getGroupPurchase().getGroupPurchaseStatus() == 1) {//正常拼团中
                        tvInvite.setVisibility(View.VISIBLE);
                    } else {
                        tvInvite.setVisibility(View.GONE);
                    }
                } else {
                    tvInvite.setVisibility(View.GONE);
                }
            } else {
                // Any other shipped status shows the address read-only and offers only deletion.
                rlLatestAddress.setVisibility(View.GONE);
                if (orderDetails.getUserAddress() == null) {
                    rlAddress.setVisibility(View.GONE);
                } else {
                    rlAddress.setVisibility(View.VISIBLE);
                    tvName.setText(orderDetails.getUserAddress().getReveiverName());
                    tvPhone.setText(orderDetails.getUserAddress().getReveiverPhone());
                    tvAddress.setText(orderDetails.getUserAddress().getReceiverAddress());
                    ivAddressNext.setVisibility(View.GONE);
                }
                tvInvite.setVisibility(View.GONE);
                tvModificationAddress.setVisibility(View.GONE);
                tvCheckLogistics.setVisibility(View.GONE);
                tvRemindDelivery.setVisibility(View.GONE);
                tvDeleteOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvRealPayment.setVisibility(View.GONE);
                tvPoint.setVisibility(View.GONE);
            }
        }
        if (orderDetails.getGoodsName() != null) {
            // Scene 1 shows the plain name. Scene 3 and every other scene put a group or deposit
            // tag image in front of it.
            if (orderDetails.getOrderScene() == 1) {
                tvTittle.setText(orderDetails.getGoodsName());
            } else if (orderDetails.getOrderScene() == 3) {
                // The SpannableString starts with two spaces, and the span over index 0 to 1
                // replaces the first space with the tag drawable. The second space separates the
                // tag from the name.
                SpannableString ss = new SpannableString("  " + orderDetails.getGoodsName());//在文字前加两个空格，用于放置标签图片
                Drawable d = getResources().getDrawable(R.drawable.order_group_tag);//获取要显示的图片
                int height = d.getMinimumHeight();
                // The drawable gets bounds equal to its minimum size, so DrawableSpan has a size
                // to measure and draw.
                d.setBounds(0, 0, d.getMinimumWidth(), height);
                DrawableSpan span = new DrawableSpan(d);
                ss.setSpan(span, 0, 1, 1);//将图片放入到空格所在的位置
                tvTittle.setText(ss);
            } else {

                SpannableString ss = new SpannableString("  " + orderDetails.getGoodsName());//在文字前加两个空格，用于放置标签图片
                Drawable d = getResources().getDrawable(R.drawable.order_deposit_tag);//获取要显示的图片
                int height = d.getMinimumHeight();
                d.setBounds(0, 0, d.getMinimumWidth(), height);
                DrawableSpan span = new DrawableSpan(d);
                ss.setSpan(span, 0, 1, 1);//将图片放入到空格所在的位置
                tvTittle.setText(ss);
            }
        }
        tvPrice.setText("¥" + NumCalutil.solveAmount(orderDetails.getPrice()));
        if (orderDetails.getGoodsSkuName() != null) {
            tvSub.setVisibility(View.VISIBLE);
            // SKU parts separated by "|" are shown with two spaces instead. For example, "Grade
            // 3|Math" becomes "Grade 3  Math".
            tvSub.setText(orderDetails.getGoodsSkuName().replace("|", "  "));
        } else {
            tvSub.setVisibility(View.GONE);
        }
        if (!CollectionsUtil.isEmpty(orderDetails.getTeachers())) {
            // Joins the teachers' nicknames with "/" after every name except the last. For
            // example, two teachers named Li and Wang give "Li/Wang". A null nickname is left out.
            StringBuilder teacherName = new StringBuilder();
            for (int i = 0; i < orderDetails.getTeachers().size(); i++) {
                if (i == orderDetails.getTeachers().size() - 1) {
                    if (orderDetails.getTeachers().get(i).getNickName() != null) {
                        teacherName.append(orderDetails.getTeachers().get(i).getNickName());
                    }
                } else {
                    if (orderDetails.getTeachers().get(i).getNickName() != null) {
                        teacherName.append(orderDetails.getTeachers().get(i).getNickName() + "/");
                    }
                }
            }
            tvTeacher.setVisibility(View.VISIBLE);
            tvTeacher.setText(teacherName.toString());
        } else {
            tvTeacher.setVisibility(View.GONE);
        }

        String dateToStringFordot = TimeUtil.getInstance().getDateToStringFordot5(orderDetails.getStartTime());
        String dateToStringFordot1 = TimeUtil.getInstance().getDateToStringFordot5(orderDetails.getEndTime());
        // Shows the start and end dates formatted by TimeUtil, joined by a dash, followed by the
        // lesson count and the "课时" suffix.
        tvTimeAndClass.setText(dateToStringFordot + "-" + dateToStringFordot1 + "   " + orderDetails.getCourseScheduleNum() + "课时");
        if (!CollectionsUtil.isEmpty(orderDetails.getPromotion())) {
            rlGifts.setVisibility(View.VISIBLE);
            int size = orderDetails.getPromotion().size();
            // The gift header shows the number of promotions, for example "赠品*2" for two.
            tvZeng.setText("赠品*" + size);
            initGiftList();
        } else {
            rlGifts.setVisibility(View.GONE);
        }
        if (!CollectionsUtil.isEmpty(orderDetails.getDeductDetails())) {
            initDiscountList();
        }

        if (orderDetails.getOrderStatus() == 1) {
            // The pattern always keeps two decimals. For example, waitPayFee "12.5" becomes
            // "12.50" before NumCalutil.formatPrice. waitPayFee must parse as a double.
            DecimalFormat df = new DecimalFormat("######0.00");
            formattedPrice = df.format(Double.parseDouble(orderDetails.getWaitPayFee()));
            String price = NumCalutil.formatPrice(formattedPrice);
            tvRealPayment.setText("实付款：¥" + price);
        }
        tvOrderNumber.setText(orderDetails.getOrderNumber());
        String createTimeStr = TimeUtil.getInstance().getDateToStringFordot1(orderDetails.getOrderCreateTime());
        tvOrderCreateTime.setText(createTimeStr);

        // The pay method row shows only for a paid order with exactly one deduct detail whose
        // payType is 1 (Alipay label) or 0 (WeChat label). These are the same codes submit sends
        // as payChnl. payType 9, several details or any other type hide it, and an empty list
        // leaves it untouched.
        if (orderDetails.getOrderStatus() == 1) {
            rlPayWay.setVisibility(View.GONE);
        } else {
            if (!CollectionsUtil.isEmpty(orderDetails.getDeductDetails())) {
                if (orderDetails.getDeductDetails().get(0).getPayType() == 9) {
                    rlPayWay.setVisibility(View.GONE);
                } else {
                    if (orderDetails.getDeductDetails().size() > 1) {
                        rlPayWay.setVisibility(View.GONE);
                    } else {
                        if (orderDetails.getDeductDetails().get(0).getPayType() == 1) {
                            rlPayWay.setVisibility(View.VISIBLE);
                            tvPayWay.setText("支付宝");
                        } else if (orderDetails.getDeductDetails().get(0).getPayType() == 0) {
                            rlPayWay.setVisibility(View.VISIBLE);
                            tvPayWay.setText("微信");
                        } else {
                            rlPayWay.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // The pay time row follows the same rules, except that only payType -1 hides a single
        // detail's time. Any other type shows it.
        if (orderDetails.getOrderStatus() == 1) {
            rlPayTime.setVisibility(View.GONE);
        } else {
            if (!CollectionsUtil.isEmpty(orderDetails.getDeductDetails())) {
                if (orderDetails.getDeductDetails().get(0).getPayType() == 9) {
                    rlPayTime.setVisibility(View.GONE);
                } else {
                    if (orderDetails.getDeductDetails().size() > 1) {
                        rlPayTime.setVisibility(View.GONE);
                    } else {
                        if (orderDetails.getDeductDetails().get(0).getPayType() == -1) {
                            rlPayTime.setVisibility(View.GONE);
                        } else {
                            rlPayTime.setVisibility(View.VISIBLE);
                            String dateToStringFordot11 = TimeUtil.getInstance().getDateToStringFordot1(orderDetails.getDeductDetails().get(0).getPayTime());
                            tvPayTime.setText(dateToStringFordot11);
                        }
                    }
                }
            }
        }
    }

    /**
     * DESC：提交订单
     *
     * @param paychnl 支付渠道
     */
    private void submit(int paychnl) {
        Map<String, Object> params = new HashMap<>();
        //支付渠道 0：微信 1：支付宝
        params.put("payChnl", paychnl);
        params.put("orderNo", orderDetails.getOrderNumber());
        int orderScene = orderDetails.getOrderScene();
        int payScene = 1;
        if (orderScene == 1 || orderScene == 3) {
            payScene = 0;
        } else {
            payScene = 1;
        }
        params.put("orderScene", orderScene);
        params.put("payScene", payScene);

        HttpRequests.postJson(ApiUrls.tradePaymentAgainUrl(), new Gson().toJson(params)).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("提交订单==", response.body());
                Gson gson = new Gson();
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    // The response is first parsed as SimpleBean only to read code and msg. The
                    // payment payload is parsed only when the code is 200.
                    PayBean payBean = gson.fromJson(response.body(), PayBean.class);
                    // Status 0 means the server returned parameters for an SDK payment. Status 1
                    // skips the SDK step and treats the order as paid. orderSn is stored only on
                    // the status 0 path, and while orderSn is null onPayStatusChanged acts only
                    // on status 1.
                    if (payBean.getData().getStatus() == 0) {
                        orderSn = payBean.getData().getOrderSn();
                        if (paychnl == 0) {//微信
                            // payInfo must be set before startWechatPay or startAlipay runs,
                            // because both read it right away.
                            payInfo = payBean.getData().getResult();
                            startWechatPay();
                        } else if (paychnl == 1) {//支付宝
                            payInfo = payBean.getData().getResult();
                            startAlipay();
                        } else if (paychnl == 9) {
                            onPayStatusChanged(1);
                        }
                    } else if (payBean.getData().getStatus() == 1) {
                        onPayStatusChanged(1);
                    } else {
                        Toast.makeText(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * DESC：分享拼团链接
     */
    private void shareGroupPurchase() {
        String shareUrl = orderDetails.getGroupPurchase().getGroupPurchaseShareUrl();
        int groupPurchaseNum = orderDetails.getGroupPurchase().getGroupPurchaseNum();
        String groupPrice = "" + orderDetails.getGroupPurchase().getGroupPurchasePrice();
        String goodsName = orderDetails.getGoodsName();
        String originalPrice = "" + orderDetails.getPrice();
        if (shareUrl == null) {
            return;
        }
        if (!shareUrl.startsWith("http")) {
            Toast.makeText(this, "网址错误", Toast.LENGTH_SHORT).show();
            return;
        }
        UMImage image = new UMImage(this, R.mipmap.dls_logo);
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb(shareUrl);
        // Builds a title from the group size, the group price and the original price, both passed
        // through NumCalutil.formatPrice, then the goods name. For example, 3, "99", "199" and a
        // name give 【3人团…元,原价…元】 followed by the name.
        web.setTitle("【" + groupPurchaseNum + "人团" + NumCalutil.formatPrice(groupPrice) + "元,原价"
                + NumCalutil.formatPrice(originalPrice) + "元】" + goodsName);
        web.setThumb(image);
        web.setDescription("三人行，必有好导师");
        new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new GroupShareListener()).withMedia(web).open();
    }

    /**
     * Called after a load when the starting intent had payResult 1. It uses the same prompt
     * mapping as a confirmed payment, but posts no refresh events and does not check orderSn.
     */
    private void handleRedirect() {
        if (orderDetails.getGroupPurchase() != null) {//拼团
            if (orderDetails.getGroupPurchase().getGroupPurchaseCount() != 0) {//开团
                Intent intent = new Intent(this, GrouppurchaseActivity.class);
                intent.putExtra("groupPurchaseNum", orderDetails.getGroupPurchase().getGroupPurchaseNum());
                intent.putExtra("groupPurchaseCount", orderDetails.getGroupPurchase().getGroupPurchaseCount());
                intent.putExtra("money", orderDetails.getPrice());
                intent.putExtra("groupPurchasePrice", orderDetails.getGroupPurchase().getGroupPurchasePrice());
                intent.putExtra("courseName", orderDetails.getGoodsName());
                intent.putExtra("url", orderDetails.getGroupPurchase().getGroupPurchaseShareUrl());
                startActivity(intent);
            }
        } else {//普通
            int redirectType = orderDetails.getRedirectType();
            if (redirectType == 2) {
                if (orderDetails.getDarkNumber() == null) {
                    PaySuccessDialog payDialog = new PaySuccessDialog(OrderDetailsActivity.this);
                    payDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                    payDialog.setOkAction("立即加群", v -> onJoinQqDialogConfirm(payDialog, v));
                    payDialog.show();
                } else {
                    CodePayDialog payDialog = new CodePayDialog(OrderDetailsActivity.this);
                    payDialog.setCode(orderDetails.getDarkNumber());
                    payDialog.setOkClickListener(v -> onJoinQqCodeDialogConfirm(payDialog, v));
                    payDialog.show();
                }
            } else if (redirectType == 3) {
                showCouponDialog();
            } else if (redirectType == 4) {//听课卡
                showListenerCard();
            } else {
                PaySuccessDialog payDialog = new PaySuccessDialog(OrderDetailsActivity.this);
                payDialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
                payDialog.setOkAction("立即查看", v -> onViewCourseDialogConfirm(payDialog, v));
                payDialog.show();
            }
        }
    }

    @SensorsDataInstrumented
    private void onJoinQqDialogConfirm(PaySuccessDialog payDialog, View v) {
        joinQqGroup();
        payDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Posts a sticky MainMessage "2" and then opens the course. Online courses go to the
     * card-style details when courseCate is 1 and to MyCourseActivity otherwise, and offline
     * courses go to class management.
     */
    @SensorsDataInstrumented
    private void onViewCourseDialogConfirm(PaySuccessDialog payDialog, View v) {
        EventBus.getDefault().postSticky(new MainMessage("2"));

        if (orderDetails.getOnline() == 1) {//在线课程
            if (orderDetails.getCourseCate() == 1) {
                Intent intent = new Intent(this, CourseCardingDetailsActivity.class);
                intent.putExtra("courseId", orderDetails.getCourseId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MyCourseActivity.class);
                intent.putExtra("courseId", orderDetails.getCourseId());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, OffLineClassManageActivity.class);
            intent.putExtra("courseId", orderDetails.getCourseId());
            startActivity(intent);
        }
        payDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onJoinQqCodeDialogConfirm(CodePayDialog payDialog, View v) {
        joinQqGroup();
        payDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * DESC：微信支付
     */
    private void startWechatPay() {
        String APP_ID = "YOUR_WECHAT_APP_ID";

        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.appContext, null);

        api.registerApp(APP_ID);

        PayReq req = new PayReq();

        req.appId = APP_ID;
        req.partnerId = payInfo.getPartnerId();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payInfo.getNoncestr();
        req.timeStamp = payInfo.getTimestamp() + "";
        req.sign = payInfo.getSign();
        api.sendReq(req);
    }

    /**
     * DESC：支付宝支付
     */
    private void startAlipay() {
        final String orderInfo = payInfo.getPayStr();   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The task is built with this activity, and the worker thread keeps a reference to
                // it until payV2 returns.
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Loads a coupon for this course and goods and shows it with its value, name and validity
     * range. When data is null, no dialog is shown and no message appears.
     */
    private void showCouponDialog() {
        HttpParams params = new HttpParams();
        params.put("courseId", orderDetails.getCourseId());
        params.put("goodsId", orderDetails.getGoodsId());
        HttpRequests.get(ApiUrls.queryCouponUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("支付弹窗--", response.body());
                        ShowConponDialogBean dialogBean = new Gson().fromJson(response.body(), ShowConponDialogBean.class);
                        if (dialogBean.getCode() == 200) {
                            if (dialogBean.getData() != null) {
                                ShowConponDialogBean.DataBean data = dialogBean.getData();

                                long actionId = data.getActionId();
                                long couponId = data.getCouponId();
                                String startTimeStr = TimeUtil.getInstance().getDateToStringFordot5(data.getStartTime());
                                String endTimeStr = TimeUtil.getInstance().getDateToStringFordot5(data.getEndTime());
                                String time = startTimeStr + "-" + endTimeStr;

                                CouponPayDialog paytoConponDialog = new CouponPayDialog(OrderDetailsActivity.this);
                                paytoConponDialog.setCouponInfo(data.getValue(), data.getName(), time);
                                // actionId and couponId are taken from the response before the
                                // dialog opens, so the click handler gets the values from this
                                // response.
                                paytoConponDialog.setOkListener(v -> onCouponActionClick(paytoConponDialog, data, actionId, couponId, v));
                                paytoConponDialog.show();
                            }
                        } else {
                            showToast(dialogBean.getMsg());
                        }
                    }
                });
    }

    //qq群
    private void joinQqGroup() {
        // Requests the QQ group key for this course with courseType fixed at 2, and opens QQ with
        // it when the key is present.
        HttpParams params = new HttpParams();
        params.put("courseId", orderDetails.getCourseId());
        params.put("courseType", 2);
        HttpRequests.get(ApiUrls.goodsQqGroupUrl(), params).execute(new JsonCallback(OrderDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取加群信息--", response.body());
                JoinQQGroupBean joinQQGroupBean = new Gson().fromJson(response.body(), JoinQQGroupBean.class);
                if (joinQQGroupBean.getCode() == 200) {
                    if (joinQQGroupBean.getData() != null) {
                        String androidKey = joinQQGroupBean.getData().getAndroidKey();
                        if (androidKey != null) {
                            openQqChat(androidKey);
                        } else {
                            Toast.makeText(getApplicationContext(), "qqkey为空", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Puts the key at the end of an already URL-encoded link inside the QQ open-SDK scheme. If no
     * app handles the intent, startActivity throws, the user sees a toast and the method returns
     * false.
     */
    private boolean openQqChat(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    //听课卡
    private void showListenerCard() {
        if (orderDetails.getPayStatus() != 12) {
            HttpParams params = new HttpParams();
            HttpRequests.get(ApiUrls.offlineCourseCardUrl(), params).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("listenerCard--", response.body());
                            ListenerCardBean listenerCardBean = new Gson().fromJson(response.body(), ListenerCardBean.class);
                            if (listenerCardBean.getCode() == 200) {
                                if (listenerCardBean.getData() != null) {
                                    if (listenerCardBean.getData().isShow()) {
                                        if (!TextUtils.isEmpty(listenerCardBean.getData().getUrl())) {
                                            ListenerCardDialog listenerCardDialog = new ListenerCardDialog(OrderDetailsActivity.this);
                                            listenerCardDialog.setOkClickListener(v -> onListenerCardClick(listenerCardDialog, listenerCardBean, v));
                                            listenerCardDialog.setCloseClickListener(v -> {
                                                listenerCardDialog.dismiss();
                                                // Closing posts a non-sticky "offline" MainMessage,
                                                // so only subscribers registered at that moment
                                                // receive it.
                                                EventBus.getDefault().post(new MainMessage("offline"));
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            });
                                            listenerCardDialog.show();
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @SensorsDataInstrumented
    private void onListenerCardClick(ListenerCardDialog listenerCardDialog, ListenerCardBean listenerCardBean,
                                     View v) {
        // Dismisses the dialog and opens the card's URL in the web view with type "1" and the
        // extra listenerCard 1.
        listenerCardDialog.dismiss();
        Intent intent = new Intent(OrderDetailsActivity.this, AdWebViewActivity.class);
        intent.putExtra("url", listenerCardBean.getData().getUrl());
        intent.putExtra("type", "1");
        intent.putExtra("listenerCard", 1);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration mirrors the registrations made in onCreate, and each happens once per
        // screen.
        unregisterReceiver(orderReceiver);
        EventBus.getDefault().unregister(this);
        // Drops pending Alipay result messages and group-buy polls that are still queued on
        // mHandler.
        mHandler.removeCallbacksAndMessages(null);
        // Makes the guard in onPayStatusChanged stop any poll chain still running on the other
        // handler.
        orderSn = null;
    }

    /**
     * Not declared sticky, so it gets only events posted while this screen is registered. Only
     * "courseRefresh" matters here, and the refresh this screen posts after payment also reloads
     * its own order.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mainMessage) {
        if (mainMessage.msg.equals("courseRefresh")) {//刷新我的课程
            loadOrderDetail();
        }
    }

    /**
     * All four share callbacks are empty, so no share outcome changes this screen's state.
     */
    public class GroupShareListener implements UMShareListener {

        private GroupShareListener() {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }
    }

    /**
     * Binds each promotion's name into the tv_name view of the gift row layout.
     */
    public class PromotionAdapter extends BaseQuickAdapter<OrderDetailsBean.DataBean.Promotion, BaseViewHolder> {

        public PromotionAdapter(int layoutResId, @Nullable List<OrderDetailsBean.DataBean.Promotion> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, OrderDetailsBean.DataBean.Promotion item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getName());
        }
    }

    /**
     * Closes the coupon dialog and routes by actionType. Type 1 looks up the goods and then opens
     * its details, 2 opens the course group for actionId, 3 opens courses usable with couponId,
     * and any other type opens the coupon page.
     */
    @SensorsDataInstrumented
    private void onCouponActionClick(final CouponPayDialog paytoConponDialog, final ShowConponDialogBean.DataBean data,
                                     final long actionId, final long couponId, View v) {
        paytoConponDialog.dismiss();
        if (data.getActionType() == 1) {//跳转单品详情
            openCourseDetails(actionId);
        } else if (data.getActionType() == 2) {
            Intent intent = new Intent(OrderDetailsActivity.this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", actionId);
            startActivity(intent);
        } else if (data.getActionType() == 3) {
            Intent intent = new Intent(OrderDetailsActivity.this, CouponcourseListActivity.class);
            intent.putExtra("couponId", couponId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(OrderDetailsActivity.this, CouponActivity.class);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The id is sent as goodsId to the coupon-action lookup. The goodsId in the response, not the
     * argument, is opened, on the online details screen when online is 1 and the offline one
     * otherwise.
     */
    private void openCourseDetails(long courseId) {
        HttpParams params = new HttpParams();
        params.put("goodsId", courseId);
        HttpRequests.get(ApiUrls.goodsCouponActionUrl(), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取优惠卷列表==", response.body());
                        NewCouponCourseBean newCouponCourseBean = new Gson().fromJson(response.body(), NewCouponCourseBean.class);
                        if (newCouponCourseBean.getCode() == 200 && newCouponCourseBean.getData() != null) {
                            long goodsId = newCouponCourseBean.getData().getGoodsId();
                            LogUtils.i("优惠卷跳转" + goodsId);
                            if (newCouponCourseBean.getData().getOnline() == 1) {//在线课
                                Intent intent = new Intent(OrderDetailsActivity.this, CourseDetailsActivity.class);
                                intent.putExtra("courseId", goodsId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(OrderDetailsActivity.this, OffLineCourseDetailsActivity.class);
                                intent.putExtra("courseId", goodsId);
                                startActivity(intent);
                            }
                        } else {
                            showToast(newCouponCourseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same navigation as onViewCourseDialogConfirm. It is the handler used when payment is
     * confirmed without polling, from onPayStatusChanged.
     */
    @SensorsDataInstrumented
    private void onUpdateViewCourseDialogConfirm(PaySuccessDialog payDialog, View v) {
        EventBus.getDefault().postSticky(new MainMessage("2"));

        if (orderDetails.getOnline() == 1) {//在线课程
            if (orderDetails.getCourseCate() == 1) {
                Intent intent = new Intent(this, CourseCardingDetailsActivity.class);
                intent.putExtra("courseId", orderDetails.getCourseId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MyCourseActivity.class);
                intent.putExtra("courseId", orderDetails.getCourseId());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(this, OffLineClassManageActivity.class);
            intent.putExtra("courseId", orderDetails.getCourseId());
            startActivity(intent);
        }
        payDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same as onJoinQqDialogConfirm. It is wired from the immediate success path in
     * onPayStatusChanged.
     */
    @SensorsDataInstrumented
    private void onUpdateJoinQqDialogConfirm(PaySuccessDialog payDialog, View v) {
        joinQqGroup();
        payDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same as onJoinQqCodeDialogConfirm, for the code dialog shown when darkNumber is present, on
     * the immediate success path.
     */
    @SensorsDataInstrumented
    private void onUpdateJoinQqCodeDialogConfirm(CodePayDialog payDialog, View v) {
        joinQqGroup();
        payDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
