/*
 * Drives the course checkout screen. It reads the offer from the launching intent, works out the
 * payable amount from the list price, coupon benefit, points ("honey") deduction and an optional
 * invitation-code discount, creates the order on the server and hands payment to the Alipay or
 * WeChat SDK. onCreate asks the server whether invitation codes apply to the goods, and only that
 * response stores invitationCodeData and calls bindOrderInfo, so the views, listeners and every
 * later price calculation depend on that first request. Payment outcomes come back through the
 * handler, an order-success broadcast or the create-order response, and all of them meet in
 * handlePayResult, which polls the order status up to five times (counted by the shared payCount)
 * and then picks a post-purchase dialog from redirectType. The address fields are shared by saved
 * preferences, the address-list result and an EventBus message, and submitOrder sends whichever
 * arrived last.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.EventBusMes.AddressMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AlertFlagBean;
import com.brisario.teacher.modle.CourseNum;
import com.brisario.teacher.modle.IvitationCodeBean;
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.modle.JoinWxBean;
import com.brisario.teacher.modle.MatchCodeBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.PayBean;
import com.brisario.teacher.modle.PayStatusBean;
import com.brisario.teacher.modle.ShowConponDialogBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.CodePayDialog;
import app.dialog.CouponPayDialog;
import app.dialog.CouponWechatDialog;
import app.dialog.ExitDialog2;
import app.dialog.GiftPackageDialog;
import app.dialog.InvitationCodeDialog;
import app.dialog.PaySuccessDialog;
import app.dialog.TreasureDialog;

import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.brisario.teacher.pay.AuthResult;
import com.brisario.teacher.pay.PayResult;

import app.util.ToastUtil;

/**
 * antiShake, showToast, dismissLoadingDialog and lastScreenUrl are used below without being
 * declared here; they are inherited members of BaseActivity.
 */
public class BuyCourseActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Points-deduction toggle. Its checked state decides whether calculatePayAmount subtracts
     * pointsDeductMoney, and submitOrder sends it as usePoints.
     */
    @BindView(R.id.switch_button)
    public CheckBox switchButton;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.imageUser)
    public ImageView imageUser;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_reAddress)
    public TextView tvReAddress;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_address_flag)
    public TextView tvAddressFlag;
    @BindView(R.id.tv_zhifubao)
    public TextView tvZhifubao;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    /**
     * Pay button. bindOrderInfo labels it for free or paid checkout, and its click handler picks
     * the payType passed to submitOrder.
     */
    @BindView(R.id.tv_price1)
    public TextView tvPrice1;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.tv_tittle)
    public TextView tvTittle;
    @BindView(R.id.tv_deposit_img)
    public TextView tvDepositImg;
    @BindView(R.id.tv_price_name)
    public TextView tvPriceName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.rl_buy)
    public RelativeLayout rlBuy;
    @BindView(R.id.tv_sub)
    public TextView tvSub;
    /**
     * Shows the formatted payable amount. Every price recalculation writes here, and the pay click
     * parses this text back into a number for analytics.
     */
    @BindView(R.id.tv_price_display)
    public TextView tvPriceDisplay;
    @BindView(R.id.tv_add_address)
    public TextView tvAddAddress;
    @BindView(R.id.ll_prob)
    public LinearLayout llProb;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.rb_zhifubao)
    public RadioButton rbZhifubao;
    @BindView(R.id.rl_wxpay)
    public RelativeLayout rlWxpay;
    @BindView(R.id.rb_wxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.v_buy_line2)
    public View vBuyLine2;
    /**
     * Points rows. llHoney is shown only when pointsDeductMoney was passed in, and rlHoney2
     * follows the switch state.
     */
    @BindView(R.id.ll_honey)
    public LinearLayout llHoney;
    @BindView(R.id.rl_honey2)
    public RelativeLayout rlHoney2;
    @BindView(R.id.tv_honey_num)
    public TextView tvHoneyNum;
    @BindView(R.id.tv_honey_money)
    public TextView tvHoneyMoney;
    /**
     * Coupon rows. bindOrderInfo shows rlConpon only when isCoupon is true and prints benefit as a
     * negative amount.
     */
    @BindView(R.id.tv_conpon)
    public TextView tvConpon;
    @BindView(R.id.tv_conpon_price)
    public TextView tvConponPrice;
    @BindView(R.id.tv_conpon_top)
    public TextView tvConponTop;
    @BindView(R.id.rl_conpon)
    public RelativeLayout rlConpon;
    @BindView(R.id.rl_address)
    public RelativeLayout rlAddress;
    @BindView(R.id.rl_address_info)
    public RelativeLayout rlAddressInfo;
    /*****
     * 输入邀请码
     */
    @BindView(R.id.rl_invitation_code)
    public RelativeLayout rlInvitationCode;
    /**
     * Shows the code after the user confirms a match. rlInvitationCodeDiscount and its amount text
     * become visible only once a discount has been applied.
     */
    @BindView(R.id.tv_invitation_code_num)
    public TextView tvInvitationCodeNum;
    @BindView(R.id.rl_invitation_code_discount)
    public RelativeLayout rlInvitationCodeDiscount;
    @BindView(R.id.tv_invitation_code_discount_num)
    public TextView tvInvitationCodeDiscountNum;

    /**
     * Course data passed as a Serializable extra. It supplies the deposit and balance amounts and
     * the batch-pay flag used when choosing orderType, and it may be null.
     */
    private NewCourseDetailBean.DataBean courseDetail;
    /**
     * Receiver fields come from saved preferences, the address-list result or an AddressMessage.
     * For shipped goods all three must be non-empty before payment is allowed.
     */
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    /**
     * courseId drives the coupon, group and navigation lookups after purchase, while goodsId
     * identifies the goods in the create-order, popup and invitation-code requests.
     */
    private long courseId;
    private String courseTitle;
    /**
     * Price as text. bindOrderInfo replaces it with frontMoney or finalMoney in deposit or balance
     * mode, and later calculations and analytics parse this replaced value.
     */
    private String coursePrice;
    private long goodsId;
    /**
     * When true, a coupon row is shown and benefit is read from the intent. Otherwise benefit
     * stays null and no coupon is subtracted.
     */
    private boolean isCoupon;
    private boolean startLearning;
    /**
     * True for goods that ship. It makes the address section visible and blocks payment until an
     * address is set.
     */
    private boolean isObjects;
    /**
     * Selects the dialog shown after a completed purchase: 2 is the join-group or darkNumber
     * dialog, 3 the coupon dialog, 5 join group, 6 treasure, 7 coupon with WeChat contact, 8 gift
     * package, and any other value the plain success dialog.
     */
    private int redirectType;
    /**
     * 0 pays in full, 1 pays a deposit and 2 pays the balance. It sets the price label, the amount
     * charged and orderType.
     */
    private int mode;
    /**
     * Read only on the balance path of submitOrder, where a value of 1 forces orderType 3.
     */
    private int installment;
    /**
     * Payable amount formatted with two decimals. The exact string "0.00" makes the pay button
     * submit a free order with payType 9.
     */
    private String payPriceText;
    /**
     * Boxed so it can stay null until a price is parsed. bindOrderInfo replaces a null or negative
     * value with 0.0 before formatting.
     */
    private Double payAmount;
    /**
     * Joined group-buy id. 0 means none, and the field is then left out of the order.
     */
    private long groupPurchaseFoundId;
    /**
     * Read from preferences. While true, back navigation first loads the retention popup instead
     * of closing, and closing that popup sets it to false.
     */
    private boolean alertFlag;
    /**
     * A value of 1 routes post-purchase navigation to CourseCardingDetailsActivity; any other
     * value goes to MyCourseActivity.
     */
    private int courseCate;

    /**
     * -1 means no SKU was chosen, and submitOrder then omits goodsSkuId.
     */
    private long specId = -1;

    /**
     * Points deduction as a money string and as a point count. Both come from the intent, and a
     * null pointsDeductMoney hides the points row and turns that deduction off.
     */
    private String pointsDeductMoney;
    private String deductPoints;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private OrderSuccessReceiver orderSuccessReceiver;
    /**
     * When non-null, a successful purchase with redirectType 2 shows this value in a CodePayDialog
     * instead of the plain join-group dialog.
     */
    private String darkNumber;

    /**
     * 0 means no address id, and submitOrder sends only nonzero values.
     */
    private int userAddressId = 0;

    /**
     * Message codes for handler. startAliPay posts with what 1, which matches PAY_RESULT_WHAT.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private static final int AUTH_RESULT_WHAT = 2;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread.
     * handleMessage therefore runs there and may touch views, even though the Alipay result is
     * produced on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT: //支付回调
                    // msg.obj is the map returned by PayTask.payV2 in startAliPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();// 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        payCount = 0;
                        // With payCount just reset, this starts a new polling run. Each call
                        // increments payCount and queries the order status one second later,
                        // retrying while payCount stays below 5.
                        handlePayResult(2);
                        Toast.makeText(BuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // A non-success status only shows a toast. No order query is made, and the
                        // created order is left as it is.
                        Toast.makeText(BuyCourseActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case AUTH_RESULT_WHAT: //授权回调
                    // Success needs both resultStatus 9000 and resultCode 200. Any other pair is
                    // shown as a failure, together with whatever authCode came back.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(BuyCourseActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BuyCourseActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Coupon discount as text, read from the intent only when isCoupon is true. Each price
     * calculation subtracts it from coursePrice.
     */
    private String benefit;
    /**
     * Invitation discount in integer cents. For example, "9.99" becomes 999. It also acts as a
     * switch: calculatePayAmount subtracts the invitation discount only while this value is
     * nonzero.
     */
    private int invitMoneyCents;
    /**
     * Null until fetchInvitationCode or fetchInvitationCodeAndApply succeeds. bindOrderInfo,
     * calculatePayAmount and submitOrder all read its flag, which is why bindOrderInfo is started
     * only from that response.
     */
    private IvitationCodeBean.DataBean invitationCodeData;
    //组团购买
    private boolean groupPurchase = false;
    /**
     * Extra text for the info row; a null value hides llProb.
     */
    private String subtitle;
    /**
     * Number of handlePayResult calls in the current polling run. Callers reset it to 0 before a
     * new run, and polling stops once it reaches 5.
     */
    private int payCount;
    /**
     * Deposit and balance amounts as text. finalMoney may be replaced by the payMoeny extra.
     */
    private String finalMoney;
    private String frontMoney;
    /**
     * Set from a create-order response with status 0 and sent with every order-status query.
     */
    private long orderId;
    /**
     * Payment parameters from the create-order response. It must be set before startAliPay or
     * startWxPayOrder reads it.
     */
    private PayBean.DataBean.ResultBean payResult;
    /**
     * Holds the attribution and seller ids that submitOrder copies into the headers and the
     * request body.
     */
    private ACache cache;
    /**
     * Set only when the user confirms a matched code in the dialog. While it is null, no code is
     * sent with the order.
     */
    private String invitationCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course);
        ButterKnife.bind(this);

        // Extra keys must match the sender's keys exactly. Missing extras fall back to 0, false or
        // null, and specIds falls back to -1.
        courseId = getIntent().getLongExtra("courseId", 0);
        courseTitle = getIntent().getStringExtra("course_tittle");
        coursePrice = getIntent().getStringExtra("course_price");
        isObjects = getIntent().getBooleanExtra("isObjects", false);
        isCoupon = getIntent().getBooleanExtra("isCoupon", false);
        startLearning = getIntent().getBooleanExtra("startLearning", false);
        goodsId = getIntent().getLongExtra("goodId", 0);
        redirectType = getIntent().getIntExtra("redirectType", 0);
        courseCate = getIntent().getIntExtra("courseCate", 0);
        specId = getIntent().getLongExtra("specIds", -1);
        subtitle = getIntent().getStringExtra("tvMomey");

        pointsDeductMoney = getIntent().getStringExtra("pointsDeductMoney");
        deductPoints = getIntent().getStringExtra("deductPoints");
        darkNumber = getIntent().getStringExtra("darkNumber");
        String payMoeny = getIntent().getStringExtra("payMoeny");
        courseDetail = (NewCourseDetailBean.DataBean) getIntent().getSerializableExtra("data");
        mode = getIntent().getIntExtra("mode", 0);
        installment = getIntent().getIntExtra("installment", 0);
        // benefit is read only for coupon purchases, so a benefit extra sent without isCoupon is
        // ignored.
        if (isCoupon) {
            benefit = getIntent().getStringExtra("benefit");
        }
        groupPurchase = getIntent().getBooleanExtra("groupPurchase", false);
        groupPurchaseFoundId = getIntent().getLongExtra("groupPurchaseFoundId", 0);
        alertFlag = SharedPreferences.getInstance().getBoolean("alertFlag", false);

        // The goods amounts are turned into text for modes 1 and 2. A non-null payMoeny extra
        // overrides the balance amount charged in mode 2.
        if (courseDetail != null && courseDetail.getGoods() != null) {
            frontMoney = courseDetail.getGoods().getFrontMoney() + "";
            finalMoney = courseDetail.getGoods().getFinalMoney() + "";
            if (payMoeny != null) {
                finalMoney = payMoeny;
            }
        }
        // Listens for the action "com.brisario.teacher.ordersuccessful", which
        // OrderSuccessReceiver turns into an order-status poll.
        orderSuccessReceiver = new OrderSuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brisario.teacher.ordersuccessful");
        registerReceiver(orderSuccessReceiver, intentFilter);
        // Registration lets onMainEventBus receive AddressMessage; onDestroy undoes it.
        EventBus.getDefault().register(this);

        initTitleBar();
        // cache must exist before submitOrder runs. The next call starts the invitation-code
        // request whose response binds the whole order screen.
        cache = ACache.get(this);
        //第一步：判断是否需要进行邀请码匹配
        fetchInvitationCode();

    }

    /**
     * Requests the retention popup for this goods at position 1 and acts on data.status. Status 1
     * shows a popup whose go button opens course refId when type is 1; status 2 shows a popup
     * whose go button only dismisses; any other status finishes the activity. In both popups the
     * exit button finishes and the close button dismisses and clears alertFlag, so the next back
     * press closes directly. A 200 response with null data does nothing, leaving the screen open.
     */
    private void loadAlertPopup() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId, new boolean[0]);
        httpParams.put("position", 1, new boolean[0]);

        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.goodsAlertInfoUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("返回弹窗--", response.body());
                Gson gson = new Gson();
                AlertFlagBean alertFlagBean = gson.fromJson(response.body(), AlertFlagBean.class);
                if (alertFlagBean.getCode() == 200) {
                    // Posted on every 200 response, before the status is examined.
                    EventBus.getDefault().post(new MainMessage("返回弹窗"));
                    if (alertFlagBean.getData() != null) {
                        AlertFlagBean.DataBean data = alertFlagBean.getData();
                        String image = data.getImage();
                        int type = data.getType();
                        // Records the impression with "1" for status 1 and "0" for every other
                        // status.
                        if (data.getStatus() == 1) {
                            GrowingIOUtil.viewPayInterceptPopup(goodsId + "", type + "", "1");
                        } else {
                            GrowingIOUtil.viewPayInterceptPopup(goodsId + "", type + "", "0");
                        }
                        if (data.getStatus() == 1) {
                            long actionId = data.getRefId();
                            ExitDialog2 dialog2 = new ExitDialog2(BuyCourseActivity.this);
                            dialog2.loadBackgroundImage(image);
                            // The exit button abandons checkout by finishing this activity.
                            dialog2.setExitClickListener(v -> {
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            dialog2.setGoButtonBackground(1);
                            dialog2.setGoClickListener(v -> {
                                GrowingIOUtil.clickPayGetCoupon(goodsId + "", type + "");
                                // Only type 1 navigates. Other types just close the popup and stay
                                // on checkout.
                                if (data.getType() == 1) {
                                    Intent intent = new Intent(BuyCourseActivity.this, CourseDetailsActivity.class);
                                    intent.putExtra("courseId", actionId);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                    dialog2.dismiss();
                                    finish();
                                } else {
                                    dialog2.dismiss();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            dialog2.setCloseClickListener(v -> {
                                dialog2.dismiss();
                                alertFlag = false;
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });

                            // The response can arrive after the user has left, and a dialog cannot
                            // be shown on a finished window, so showing is skipped in that state.
                            if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                                dialog2.show();
                            }
                        } else if (data.getStatus() == 2) {
                            ExitDialog2 dialog2 = new ExitDialog2(BuyCourseActivity.this);
                            dialog2.loadBackgroundImage(image);
                            dialog2.setExitClickListener(v -> {
                                finish();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            dialog2.setGoButtonBackground(0);
                            dialog2.setGoClickListener(v -> {
                                GrowingIOUtil.clickPayApplyCoupon(goodsId + "");
                                dialog2.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });

                            if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                                dialog2.show();
                            }
                            dialog2.setCloseClickListener(v -> {
                                dialog2.dismiss();
                                alertFlag = false;
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        } else {
                            // Any status other than 1 or 2 means there is nothing to show, so the
                            // back action simply closes.
                            finish();
                        }
                    }
                } else {
                    // A non-200 code shows the server message and keeps the activity open.
                    showToast(alertFlagBean.getMsg());
                }
            }
        });

    }

    //计算支付金额
    private void calculatePayAmount() {
        // Rebuilds payAmount from the list price each time instead of adjusting the current value,
        // so toggling repeatedly never stacks discounts. It subtracts the coupon, then the
        // invitation discount once confirmed, then points if the switch is on, and clamps at zero.
        // Example: price "199", benefit "20", invitMoney "10" and points "5" with the switch on
        // give 164.0; price "15" with benefit "20" gives -5, which becomes 0.0.
        if (benefit != null && !TextUtils.isEmpty(coursePrice)) {
            payAmount = Double.parseDouble(coursePrice) - Double.parseDouble("" + benefit);
        } else if (!TextUtils.isEmpty(coursePrice)) {
            payAmount = Double.parseDouble(coursePrice);
        }
        //输入邀请码
        if (invitationCodeData.getInvitCodeFlag() == 1 && invitMoneyCents != 0) {
            // Reached only when invitations apply and a code has been confirmed (invitMoneyCents
            // nonzero). The amount subtracted is the text from getInvitMoney, not the cents value.
            if (benefit != null && !TextUtils.isEmpty(coursePrice)) {
                payAmount = Double.parseDouble(coursePrice) - Double.parseDouble("" + benefit) - Double.parseDouble(invitationCodeData.getInvitMoney());
            } else if (!TextUtils.isEmpty(coursePrice)) {
                payAmount = Double.parseDouble(coursePrice) - Double.parseDouble(invitationCodeData.getInvitMoney());
            }
        }

        // Points are subtracted only while the switch is on and a deduction amount was passed in.
        if (pointsDeductMoney != null && switchButton.isChecked()) {
            payAmount = payAmount - Double.parseDouble(pointsDeductMoney);
        }

        // A discount larger than the price therefore yields a free order rather than a negative
        // amount.
        if (payAmount < 0.0) {
            payAmount = 0.0;
        }
    }

    /**
     * Styles the title bar: white background, grey divider, back arrow and a fixed title.
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("购买课程");
    }

    /**
     * Fills every order view and wires all listeners. It runs from fetchInvitationCode's response
     * and again whenever that request is repeated after an order error. Each listener is therefore
     * replaced rather than added, and the displayed price is recomputed from coursePrice and
     * benefit.
     */
    private void bindOrderInfo() {
        //设置标题
        tvTittle.setText(courseTitle);
        // In deposit or balance mode, the amount shown and charged is switched to frontMoney or
        // finalMoney before any formatting.
        if (mode == 1) {
            //定金
            tvDepositImg.setVisibility(View.VISIBLE);
            tvDepositImg.setText("定金");
            tvPriceName.setText("定金：");
            coursePrice = frontMoney;
        } else if (mode == 2) {
            //尾款
            tvDepositImg.setVisibility(View.VISIBLE);
            tvDepositImg.setText("尾款");
            tvPriceName.setText("尾款：");
            coursePrice = finalMoney;
        } else {
            tvDepositImg.setVisibility(View.INVISIBLE);
            tvPriceName.setText("合计：");
        }
        //设置价钱
        String s1 = NumCalutil.formatPrice(coursePrice);
        // formatPrice output gets the currency sign. In modes 1 and 2, coursePrice is already the
        // deposit or the balance.
        tvPrice.setText("¥" + s1);
        //优惠券
        if (!isCoupon) {
            rlConpon.setVisibility(View.GONE);
        } else {
            rlConpon.setVisibility(View.VISIBLE);
            // Printed as a negative line amount. benefit is only set when isCoupon is true, which
            // is also the only case that reaches here.
            String coponPrice = NumCalutil.formatPrice(benefit);
            tvConponPrice.setText("-¥" + coponPrice + "");
        }
        //蜂蜜抵扣金额
        if (pointsDeductMoney != null) {
            llHoney.setVisibility(View.VISIBLE);
            // The label combines the point count with the money they deduct.
            tvHoneyNum.setText("可用" + deductPoints + "蜂蜜抵扣" + NumCalutil.formatPrice(pointsDeductMoney));
            tvHoneyMoney.setText("-¥" + NumCalutil.formatPrice(pointsDeductMoney));
        } else {
            llHoney.setVisibility(View.GONE);
        }
        // The divider and the discount heading appear when any discount row can show: coupon,
        // points or invitation code.
        if (isCoupon || pointsDeductMoney != null || invitationCodeData.getInvitCodeFlag() == 1) {
            vBuyLine2.setVisibility(View.VISIBLE);
            tvConponTop.setVisibility(View.VISIBLE);
        } else {
            vBuyLine2.setVisibility(View.GONE);
            tvConponTop.setVisibility(View.GONE);
        }

        //判断实际支付金额
        if (!TextUtils.isEmpty(benefit) && !TextUtils.isEmpty(coursePrice)) {
            // The starting amount covers only the coupon. Points and invitation discounts are
            // added later by calculatePayAmount when the switch or a confirmed code changes the
            // price.
            payAmount = Double.parseDouble(coursePrice) - Double.parseDouble("" + benefit);
        } else if (!TextUtils.isEmpty(coursePrice)) {
            payAmount = Double.parseDouble(coursePrice);
        }
        // Both branches recompute through calculatePayAmount, which reads the new checked state.
        // Checking subtracts pointsDeductMoney and unchecking restores it; only rlHoney2's
        // visibility differs.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rlHoney2.setVisibility(View.VISIBLE);
                if (pointsDeductMoney != null) {
                    calculatePayAmount();
                    DecimalFormat df = new DecimalFormat("######0.00");
                    payPriceText = df.format(payAmount);
                    String s = NumCalutil.formatPrice(payPriceText);
                    tvPriceDisplay.setText(s);
                }
            } else {
                if (pointsDeductMoney != null) {
                    calculatePayAmount();
                    DecimalFormat df = new DecimalFormat("######0.00");
                    payPriceText = df.format(payAmount);
                    String s = NumCalutil.formatPrice(payPriceText);
                    tvPriceDisplay.setText(s);
                }
                rlHoney2.setVisibility(View.GONE);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        // payAmount stays null when coursePrice is empty, so it falls back to 0.0 and the order is
        // treated as free.
        if (payAmount == null || payAmount < 0) {
            payAmount = 0.0;
        }
        // "######0.00" always prints two decimals and at least one integer digit, so 164.0 becomes
        // "164.00" and 0.0 becomes "0.00". That is the exact string the free-order checks compare
        // against.
        DecimalFormat df = new DecimalFormat("######0.00");
        payPriceText = df.format(payAmount);
        String s = NumCalutil.formatPrice(payPriceText);
        tvPriceDisplay.setText(s);
        // The label reflects the amount computed at bind time; the click handler below re-reads
        // payPriceText to decide between the free and paid paths.
        if (payPriceText.equals("0.00")) {
            tvPrice1.setText("免费获取");
        } else {
            tvPrice1.setText("确认支付");
        }

        tvPrice1.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // antiShake.check() returning true ends the tap early for rapid repeats, but the
                // click is still recorded for analytics.
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Shipped goods need all three receiver fields; the tap stops here with a toast
                // when any of them is empty.
                if (isObjects) {
                    if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress)) {
                        Toast.makeText(BuyCourseActivity.this.getApplicationContext(), "请先选择收货地址", Toast.LENGTH_SHORT).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }

                // Reads payPriceText at tap time, so a price lowered to zero by points or a code
                // becomes a free order (payType 9) without a payment method being chosen.
                if (payPriceText.equals("0.00")) {
                    submitOrder(9);
                } else {
                    // WeChat is checked first. If neither radio button is checked, no order is
                    // created.
                    if (rbWxpay.isChecked()) {
                        //微信支付
                        submitOrder(0);
                    } else if (rbZhifubao.isChecked()) {
                        //支付宝支付
                        submitOrder(1);
                    } else {
                        Toast.makeText(BuyCourseActivity.this.getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                }
                // Purchase analytics run after every tap that passes the guards above, including a
                // tap that only produced the choose-payment toast.
                GrowingIOUtil.clickBuyGoods(goodsId + "");
                try {
                    // The displayed text is parsed back into a number for analytics. A parse
                    // failure is caught so it cannot stop the tap.
                    SensorsDataUtils.payClick(String.valueOf(goodsId), courseTitle, Double.parseDouble(tvPriceDisplay.getText().toString()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Shipped goods preload the saved address and address id from preferences.
        if (isObjects) {
            //收货地址
            rlAddress.setVisibility(View.VISIBLE);

            receiverName = SharedPreferences.getInstance().getString("reveiverName", "");
            receiverPhone = SharedPreferences.getInstance().getString("receiverPhone", "");
            receiverAddress = SharedPreferences.getInstance().getString("receiverAddress", "");
            userAddressId = SharedPreferences.getInstance().getInt("userAddressId", 0);

            // Any empty field shows the add-address prompt instead of the address card.
            if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress)) {
                //没有收货地址
                rlAddressInfo.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
                tvAddressFlag.setVisibility(View.VISIBLE);
                tvReAddress.setVisibility(View.GONE);
            } else {
                rlAddressInfo.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvAddressFlag.setVisibility(View.GONE);
                tvReAddress.setVisibility(View.VISIBLE);

                tvName.setText(receiverName);
                tvPhone.setText(receiverPhone);
                tvAddress.setText(receiverAddress);
                tvReAddress.setText("收货地址：" + receiverAddress);
            }
            // With an address, this opens the address list for a result with request code 100,
            // which onActivityResult handles. Without one, it opens the add screen with no result
            // requested, leaving onMainEventBus as this class's path for receiving the new
            // address.
            rlAddress.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (antiShake.check()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (!TextUtils.isEmpty(receiverName) && !TextUtils.isEmpty(receiverPhone) && !TextUtils.isEmpty(receiverAddress)) {
                        //去地址列表
                        Intent intent = new Intent(BuyCourseActivity.this, AddressListActivity.class);
                        intent.putExtra("userAddressId", userAddressId);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 100);
                    } else {
                        //去添加
                        Intent intent = new Intent(BuyCourseActivity.this, AddressActivity.class);
                        intent.putExtra("isFirst", 1);
                        intent.putExtra("updateFlag", "ADD");
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            rlAddress.setVisibility(View.GONE);
            tvReAddress.setVisibility(View.GONE);
        }
        // Each row sets both radio buttons explicitly, so exactly one method is checked after a
        // tap.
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
        // A null subtitle hides the whole info row instead of showing empty text.
        if (subtitle == null) {
            llProb.setVisibility(View.GONE);
        } else {
            tvSub.setText(subtitle);
        }

        //输入邀请码
        rlInvitationCode.setOnClickListener(v -> {
            // The same debounce as the pay button guards against opening several code dialogs.
            if (antiShake.check()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showInvitationCodeDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }//bindOrderInfo---end

    /**
     * Opens a QQ group through a deep link with the given key appended. When no installed app can
     * handle the link, startActivity throws; the exception is caught, reported by a toast and
     * returned as false.
     */
    private boolean openQqGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 补录qq号
     */
    private void sendQqMessage(String contactQQ) {
        // Posts goodsId and the QQ number as a JSON body. The response is only logged, and nothing
        // else depends on it.
        HashMap hashMap = new HashMap();
        hashMap.put("goodsId", goodsId);
        hashMap.put("userQq", contactQQ);
        HttpRequests.post(ApiUrls.userQqUrl(), new Gson().toJson(hashMap)).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("发送qq--", response.body());
            }
        });
    }

    //开始学习
    private void showOrderSuccessDialog() {
        // The view-now button posts the sticky MainMessage "2" so a subscriber that registers
        // later still receives it. It then opens the course screen chosen by courseCate, clears
        // the screens tracked by exitTst and finishes.
        final PaySuccessDialog dialog = new PaySuccessDialog(BuyCourseActivity.this);
        dialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
        dialog.setOkAction("立即查看", v -> {
            //跳转到学习卡片详情
            EventBus.getDefault().postSticky(new MainMessage("2"));
            if (courseCate == 1) {
                Intent intent = new Intent(this, CourseCardingDetailsActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MyCourseActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            }
            dialog.dismiss();
            AppManager.getAppManager().exitTst();

            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Shows the dialog only while the activity is alive, because this can run from a late
        // network callback.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Checks a typed code with the server. A 200 with a nickname shows the inviter and enables the
     * go button. Confirming applies the discount only if invitations are on and an amount exists,
     * and only then stores the code and closes the dialog. Any non-200 code marks the input
     * invalid, and a 200 without a nickname leaves the dialog as it is.
     */
    private void fetchInvitationMatch(String invitationCode, InvitationCodeDialog invitationCodeDialog) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("invitCode", invitationCode, new boolean[0]);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.invitCodeCheckUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("邀请码匹配--", response.body());
                Gson gson = new Gson();
                MatchCodeBean matchCodeBean = gson.fromJson(response.body(), MatchCodeBean.class);
                switch (matchCodeBean.getCode()) {
                    case 200:
                        if (matchCodeBean.getData().getNickName() != null) {
                            String uscNameia = matchCodeBean.getData().getNickName();
                            invitationCodeDialog.showMessage(invitationCode, uscNameia);
                            invitationCodeDialog.updateGoIcon(1);
                            // Each successful match replaces the go listener, so confirming always
                            // applies the most recently matched code.
                            invitationCodeDialog.setGoClickListener(v -> {
                                tvInvitationCodeNum.setText(invitationCode);
                                tvInvitationCodeNum.setTextColor(Color.parseColor("#222222"));
                                tvInvitationCodeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

                                if (invitationCodeData.getInvitCodeFlag() == 1 && invitationCodeData.getInvitMoney() != null) {
                                    // Converts the discount into integer cents for the order
                                    // request. For example, 9.99 × 100 = 998.999… rounds to 999. A
                                    // nonzero result also turns on the invitation deduction in
                                    // calculatePayAmount.
                                    invitMoneyCents = (int) Math.round(Double.parseDouble(invitationCodeData.getInvitMoney()) * 100);
                                    calculatePayAmount();
                                    DecimalFormat df = new DecimalFormat("######0.00");
                                    payPriceText = df.format(payAmount);
                                    String s = NumCalutil.formatPrice(payPriceText);
                                    tvPriceDisplay.setText(s);
                                    rlInvitationCodeDiscount.setVisibility(View.VISIBLE);
                                    tvInvitationCodeDiscountNum.setText("- ¥" + NumCalutil.formatPrice(invitationCodeData.getInvitMoney()));
                                    // The parameter shadows the field, so the qualified name is
                                    // needed to store the confirmed code.
                                    BuyCourseActivity.this.invitationCode = invitationCode;
                                    invitationCodeDialog.dismiss();
                                }

                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    default:
                        invitationCodeDialog.showInvalidCode();
                        break;
                }

            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes to
     * handler with what 1, which is PAY_RESULT_WHAT. payResult must already hold the order's
     * payStr from submitOrder.
     */
    private void startAliPay() {
        final String payStr = payResult.getPayStr();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyCourseActivity.this);
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a PayReq from the server's prepay data and hands it to the WeChat app through the
     * SDK. The same APP_ID is used for registration and for the request, and this method neither
     * waits for nor receives the outcome.
     */
    private void startWxPayOrder() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(AppContext.appContext, null);
        //将该app注册到微信
        iwxapi.registerApp(APP_ID);

        PayReq payReq = new PayReq();
        payReq.appId = APP_ID;
        payReq.partnerId = payResult.getPartnerId(); //微信支付分配的商户号
        payReq.prepayId = payResult.getPrepayid();   //微信返回的支付交易会话ID
        payReq.packageValue = "Sign=WXPay";//固定值	Sign=WXPay
        payReq.nonceStr = payResult.getNoncestr();
        // PayReq takes the timestamp as text, so the server value is concatenated into a string.
        payReq.timeStamp = payResult.getTimestamp() + "";
        payReq.sign = payResult.getSign();     //签名

        iwxapi.sendReq(payReq);
    }

    // 支付
    private void submitOrder(final int payType) {
        // Assembles the create-order body: goods, optional SKU, orderType, payType (0 WeChat, 1
        // Alipay, 9 free), points use, address, seller, group-buy id and invitation data, plus
        // attribution headers from cache. orderType is 4 for a group buy. Otherwise mode 0 gives
        // 0, mode 1 gives 1, and the balance gives 3 when installment is 1 or the user is on batch
        // pay, else 2.
        Map map = new HashMap();
        map.put("goodsId", goodsId);
        if (-1 != specId) {
            map.put("goodsSkuId", specId);
        }
        if (groupPurchase) {
            map.put("orderType", 4);
        } else {
            if (mode == 0) {
                //全款购买
                map.put("orderType", 0);
            } else if (mode == 1) {
                //分期定金
                map.put("orderType", 1);
            } else {
                //尾款购买
                if (installment == 1) {
                    //全部分期
                    map.put("orderType", 3);
                } else {
                    // A null courseDetail skips the batch-pay check and yields orderType 2.
                    if (courseDetail != null && courseDetail.getGoods().isUserIsBatchPay()) {
                        map.put("orderType", 3);
                    } else {
                        map.put("orderType", 2);
                    }
                }
            }
        }
        map.put("payType", payType);
        // Sent whether the switch is on or off, so the server always receives the points choice.
        map.put("usePoints", switchButton.isChecked());
        if (userAddressId != 0) {
            map.put("userAddressId", userAddressId);
        }
        // Seller id saved per goods under "targetId_" plus goodsId. A non-empty cached sellerId
        // further down is put later and replaces this entry in the map.
        if (!SharedPreferences.getInstance().getString("targetId_" + goodsId, "").equals("")) {
            map.put("sellerId", SharedPreferences.getInstance().getString("targetId_" + goodsId, ""));
        }
        // Attribution ids become headers only when the cache holds a non-empty value for them.
        HttpHeaders httpHeaders = new HttpHeaders();
        if (!TextUtils.isEmpty(cache.getAsString("ubtOwnerId"))) {
            httpHeaders.put("ubtOwnerId", cache.getAsString("ubtOwnerId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("ubtChannelId"))) {
            httpHeaders.put("ubtChannelId", cache.getAsString("ubtChannelId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("ubtFlowrateId"))) {
            httpHeaders.put("ubtFlowrateId", cache.getAsString("ubtFlowrateId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("ubtActionId"))) {
            httpHeaders.put("ubtActionId", cache.getAsString("ubtActionId"));
        }
        //分销
        if (!TextUtils.isEmpty(cache.getAsString("sellerId"))) {
            httpHeaders.put("sellerId", cache.getAsString("sellerId"));
        }
        if (!TextUtils.isEmpty(cache.getAsString("sellerId"))) {
            map.put("sellerId", cache.getAsString("sellerId"));
        }
        if (groupPurchaseFoundId != 0) {
            //拼团id
            map.put("groupPurchaseFoundId", groupPurchaseFoundId);
        }
        //输入邀请码
        if (invitationCodeData.getInvitCodeFlag() == 1 && invitationCode != null) {
            //邀请码
            map.put("invitCode", invitationCode);
            //分销返佣金额
            map.put("invitMoney", invitMoneyCents);
        }
        // The JSON map is sent as the request body, together with the attribution headers.
        PostRequest<String> stringPostRequest = HttpRequests.post(ApiUrls.orderCreateUrl(), new Gson().toJson(map)).headers(httpHeaders);
        stringPostRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("购买课程返回的--", response.body());
                Gson gson = new Gson();
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                // A 200 is re-parsed as PayBean. Status 0 stores orderId and starts the chosen
                // payment, and payType 9 goes straight to the success flow. Status 1 means the
                // order is already paid, and free orders get the gift dialog. Any other status
                // shows a failure toast.
                if (simpleBean.getCode() == 200) {
                    PayBean payBean = gson.fromJson(response.body(), PayBean.class);

                    if (payBean.getData().getStatus() == 0) {
                        //支付状态 0.支付中 1.支付成功
                        orderId = payBean.getData().getOrderId();
                        if (payType == 0) {
                            payResult = payBean.getData().getResult();
                            //跳转到微信支付
                            startWxPayOrder();
                        } else if (payType == 1) {
                            payResult = payBean.getData().getResult();
                            //调起支付宝
                            startAliPay();
                        } else if (payType == 9) {
                            //0元订单，跳转到支付成功
                            handlePayResult(1);
                        }
                    } else if (payBean.getData().getStatus() == 1) {
                        if (payBean.getData().isFree()) {
                            showFreeGiftDialog();
                        } else {
                            handlePayResult(1);
                        }
                    } else {
                        showToast("支付失败");
                    }
                } else {
                    showToast(simpleBean.getMsg());
                    // These two codes trigger a fresh invitation-flag request. 6000120 reruns
                    // fetchInvitationCode, which rebinds the whole screen; 6000121 reruns
                    // fetchInvitationCodeAndApply, which only refreshes the invitation row and the
                    // displayed price.
                    if (simpleBean.getCode() == 6000120) {
                        fetchInvitationCode();
                    } else if (simpleBean.getCode() == 6000121) {
                        fetchInvitationCodeAndApply();
                    }
                }
            }

        });
    }

    /**
     * Completes a purchase. Status 1 means payment is already confirmed and the success flow runs
     * at once. Status 2 means a third-party payment reported success, so the order is polled: one
     * second later orderQueryUrl is queried with orderId, and while the order is unpaid and
     * payCount is below 5 the method calls itself again. Trace: after payCount is reset to 0,
     * calls 1 to 5 each query once; after the fifth unpaid reply payCount is 5 and a failure toast
     * ends the run.
     */
    private void handlePayResult(int status) {
        // Counted on every call, including status 1.
        payCount++;
        GrowingIOUtil.clickPay(goodsId + "");
        //1.全款直接支付成功 2.三方支付成功
        if (status == 1) {
            // Immediate successes are reported with amount 0.0; successes found by polling report
            // coursePrice instead.
            EventBus.getDefault().post(new MainMessage("refresh"));
            GrowingIOUtil.buySuccessTrack("0", courseId);
            SensorsDataUtils.buyCourseComplete(goodsId + "", 0.0);
        }

        // Group purchases skip the redirect dialogs. The sticky "pt" message is posted and the
        // activity closes.
        if (groupPurchase) {
            if (status == 1) {
                dismissLoadingDialog();
                EventBus.getDefault().postSticky(new MainMessage("pt"));
                finish();
            } else {
                // Each query waits one second after the previous step, so a full run of five
                // attempts spans at least five seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("orderId", orderId, new boolean[0]);

                        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.orderQueryUrl(), httpParams);
                        stringGetRequest.execute(new JsonCallback(BuyCourseActivity.this) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("订单状态--", response.body());
                                Gson gson = new Gson();
                                PayStatusBean payBean = gson.fromJson(response.body(), PayStatusBean.class);
                                if (payBean.getCode() == 200) {
                                    if (payBean.getData().getStatus() == 1) {
                                        EventBus.getDefault().postSticky(new MainMessage("pt"));

                                        EventBus.getDefault().post(new MainMessage("refresh"));

                                        GrowingIOUtil.buySuccessTrack(coursePrice, courseId);
                                        // coursePrice must parse as a number here, because the
                                        // polled success reports it as the amount.
                                        SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(coursePrice));
                                        finish();
                                    } else {
                                        if (payCount < 5) {
                                            handlePayResult(2);
                                        } else {
                                            ToastUtil.show("支付失败");
                                        }
                                    }
                                } else {
                                    showToast(payBean.getMsg());
                                }
                            }
                        });

                    }
                }, 1000);
            }
        } else {
            // A non-group success posts "courseRefresh" as sticky and then shows the dialog chosen
            // by redirectType.
            if (status == 1) {
                dismissLoadingDialog();
                EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                if (redirectType == 2) {
                    // Without darkNumber, the plain join-group dialog is shown; with it, the code
                    // dialog displays darkNumber. Both buttons request the group key, then clear
                    // tracked screens and finish.
                    if (darkNumber == null) {
                        final PaySuccessDialog dialog = new PaySuccessDialog(BuyCourseActivity.this);
                        dialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                        dialog.setOkAction("立即加群", v -> {
                            requestQqGroupKey();
                            dialog.dismiss();
                            AppManager.getAppManager().exitTst();
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                            dialog.show();
                        }
                    } else {
                        final CodePayDialog codePayDialog = new CodePayDialog(BuyCourseActivity.this);
                        codePayDialog.setCode(darkNumber);
                        codePayDialog.setOkClickListener(v -> {
                            requestQqGroupKey();
                            codePayDialog.dismiss();
                            AppManager.getAppManager().exitTst();
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                            codePayDialog.show();
                        }
                    }
                } else if (redirectType == 3) {
                    showCouponDialog();
                } else if (redirectType == 5) {
                    showJoinGroupDialog();
                } else if (redirectType == 6) {
                    showTreasureDialog();
                } else if (redirectType == 7) {
                    showCouponWechatFlow();
                } else if (redirectType == 8) {
                    showGiftDialog(goodsId);
                } else {
                    showOrderSuccessDialog();
                }
            } else {
                // The same one-second polling as in the group branch; a paid reply repeats the
                // redirect dispatch below.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HttpParams httpParams = new HttpParams();
                        httpParams.put("orderId", orderId, new boolean[0]);

                        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.orderQueryUrl(), httpParams);
                        stringGetRequest.execute(new JsonCallback(BuyCourseActivity.this) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("订单状态--", response.body());
                                Gson gson = new Gson();
                                PayStatusBean payBean = gson.fromJson(response.body(), PayStatusBean.class);

                                if (payBean.getCode() == 200) {
                                    if (payBean.getData().getStatus() == 1) {
                                        EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
                                        EventBus.getDefault().post(new MainMessage("refresh"));
                                        GrowingIOUtil.buySuccessTrack(coursePrice, courseId);
                                        SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(coursePrice));

                                        // This redirectType dispatch repeats the one for status 1
                                        // above, and a change to one must be mirrored in the
                                        // other.
                                        if (redirectType == 2) {
                                            if (darkNumber == null) {
                                                final PaySuccessDialog dialog = new PaySuccessDialog(BuyCourseActivity.this);
                                                dialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                                                dialog.setOkAction("立即加群", v -> {
                                                    requestQqGroupKey();
                                                    dialog.dismiss();
                                                    AppManager.getAppManager().exitTst();
                                                    finish();
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                });
                                                if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                                                    dialog.show();
                                                }
                                            } else {
                                                final CodePayDialog codePayDialog = new CodePayDialog(BuyCourseActivity.this);
                                                codePayDialog.setCode(darkNumber);
                                                codePayDialog.setOkClickListener(v -> {
                                                    requestQqGroupKey();
                                                    codePayDialog.dismiss();
                                                    AppManager.getAppManager().exitTst();
                                                    finish();
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                });
                                                if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                                                    codePayDialog.show();
                                                }
                                            }
                                        } else if (redirectType == 3) {
                                            showCouponDialog();
                                        } else if (redirectType == 5) {
                                            showJoinGroupDialog();
                                        } else if (redirectType == 6) {
                                            showTreasureDialog();
                                        } else if (redirectType == 7) {
                                            showCouponWechatFlow();
                                        } else if (redirectType == 8) {
                                            showGiftDialog(goodsId);
                                        } else {
                                            showOrderSuccessDialog();
                                        }
                                    } else {
                                        if (payCount < 5) {
                                            handlePayResult(2);
                                        } else {
                                            ToastUtil.show("支付失败");
                                        }
                                    }
                                } else {
                                    showToast(payBean.getMsg());
                                }
                            }
                        });
                    }
                }, 1000);
            }
        }
    }

    /**
     * Shows the free-order dialog and, whether or not it could be shown, posts to the gift-package
     * endpoint. The sticky "courseRefresh" is posted only when the dialog is shown, and the
     * endpoint's response is only logged.
     */
    private void showFreeGiftDialog() {
        //教师节免单
        GiftPackageDialog giftPackageDialog = new GiftPackageDialog(BuyCourseActivity.this, "恭喜你获得秒杀资格，课程免单0元购，快快收下这份好运吧~", "接收好运", false);
        giftPackageDialog.setOkListener(v -> {
            giftPackageDialog.dismiss();
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
            EventBus.getDefault().postSticky(new MainMessage("courseRefresh"));
            giftPackageDialog.show();
        }
        //调用接口去发免单
        HashMap hashMap = new HashMap();
        hashMap.put("goodsId", goodsId);
        HttpRequests.post(ApiUrls.giftPackageUrl(goodsId), new Gson().toJson(hashMap)).tag(this).execute(new JsonCallback(BuyCourseActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("教师节免单--", response.body());
            }
        });
    }

    //购课券弹窗
    private void showCouponDialog() {
        // Fetches the coupon for this course and goods. A 200 with data shows CouponPayDialog,
        // whose button routes by actionType: 1 goes through jumpToCouponCourse, which finishes
        // after its own response; 2 opens the group course list; 3 opens the coupon's course list;
        // any other value opens CouponActivity. With null data nothing is shown and the activity
        // stays open.
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId, new boolean[0]);
        httpParams.put("goodsId", goodsId, new boolean[0]);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.queryCouponUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(BuyCourseActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("支付弹窗--", response.body());
                Gson gson = new Gson();
                ShowConponDialogBean showConponDialogBean = gson.fromJson(response.body(), ShowConponDialogBean.class);
                if (showConponDialogBean.getCode() == 200) {
                    if (showConponDialogBean.getData() != null) {
                        ShowConponDialogBean.DataBean data = showConponDialogBean.getData();

                        long actionId = data.getActionId();
                        long couponId = data.getCouponId();
                        // The validity text is the start and end dates formatted by TimeUtil and
                        // joined with "-".
                        String tString = TimeUtil.getInstance().getDateToStringFordot5(data.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(data.getEndTime());
                        CouponPayDialog dialog = new CouponPayDialog(BuyCourseActivity.this);
                        dialog.setCouponInfo(data.getValue(), data.getName(), tString);
                        dialog.setOkListener(v -> {
                            dialog.dismiss();
                            if (data.getActionType() == 1) {
                                jumpToCouponCourse(actionId);
                            } else if (data.getActionType() == 2) {
                                Intent intent = new Intent(BuyCourseActivity.this, SubCourseActivity.class);
                                intent.putExtra("goodsGroupId", actionId);
                                startActivity(intent);
                                AppManager.getAppManager().exitTst();
                                finish();
                            } else if (data.getActionType() == 3) {
                                Intent intent = new Intent(BuyCourseActivity.this, CouponcourseListActivity.class);
                                intent.putExtra("couponId", couponId);
                                startActivity(intent);
                                AppManager.getAppManager().exitTst();
                                finish();
                            } else {
                                Intent intent = new Intent(BuyCourseActivity.this, CouponActivity.class);
                                startActivity(intent);
                                AppManager.getAppManager().exitTst();
                                finish();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                            dialog.show();
                        }
                    }
                } else {
                    showToast(showConponDialogBean.getMsg());
                }
            }
        });
    }

    //优惠券和加微信弹窗
    private void showCouponWechatFlow() {
        // Chains two requests: the coupon query, then the after-service WeChat contact. The
        // combined dialog appears only when both return data. Closing it posts sticky "2" and
        // opens the course screen chosen by courseCate, as showOrderSuccessDialog does.
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId, new boolean[0]);
        httpParams.put("goodsId", goodsId, new boolean[0]);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.queryCouponUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("优惠券--", response.body());
                Gson gson = new Gson();
                ShowConponDialogBean showConponDialogBean = gson.fromJson(response.body(), ShowConponDialogBean.class);
                if (showConponDialogBean.getCode() == 200) {
                    if (showConponDialogBean.getData() != null) {
                        ShowConponDialogBean.DataBean data = showConponDialogBean.getData();
                        String tString = TimeUtil.getInstance().getDateToStringFordot5(data.getStartTime()) + "-" + TimeUtil.getInstance().getDateToStringFordot5(data.getEndTime());
                        HttpParams wechatParams = new HttpParams();
                        wechatParams.put("courseId", courseId, new boolean[0]);
                        // Inside the anonymous callback, `this` is the JsonCallback, so this
                        // request is tagged with that object and not with the activity.
                        GetRequest<String> wechatRequest = HttpRequests.get(ApiUrls.wechatAfterServiceUrl(), wechatParams).tag(this);
                        wechatRequest.execute(new JsonCallback(BuyCourseActivity.this) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.i("获取加微信信息--", response.body());
                                Gson gson = new Gson();
                                JoinWxBean joinWxBean = gson.fromJson(response.body(), JoinWxBean.class);
                                if (joinWxBean.getCode() == 200 && joinWxBean.getData() != null) {
                                    String qrcodeUrl = joinWxBean.getData().getQrcodeUrl();
                                    CouponWechatDialog dialog = new CouponWechatDialog(BuyCourseActivity.this);
                                    dialog.setCouponInfo(data.getValue(), data.getName(), tString, qrcodeUrl);
                                    dialog.setCloseListener(v -> {
                                        dialog.dismiss();
                                        EventBus.getDefault().postSticky(new MainMessage("2"));
                                        if (courseCate == 1) {
                                            Intent intent = new Intent(BuyCourseActivity.this, CourseCardingDetailsActivity.class);
                                            intent.putExtra("courseId", courseId);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(BuyCourseActivity.this, MyCourseActivity.class);
                                            intent.putExtra("courseId", courseId);
                                            startActivity(intent);
                                        }
                                        finish();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    });
                                    if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                                        dialog.show();
                                    }
                                }
                            }
                        });
                    }
                } else {
                    showToast(showConponDialogBean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches group info with courseType 2 and opens the group using androidKey. A null key shows
     * a toast, and a non-200 code or null data does nothing.
     */
    public void requestQqGroupKey() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId, new boolean[0]);
        httpParams.put("courseType", 2, new boolean[0]);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.goodsQqGroupUrl(), httpParams);
        stringGetRequest.execute(new JsonCallback(BuyCourseActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取加群信息--", response.body());
                Gson gson = new Gson();
                JoinQQGroupBean joinQQGroupBean = gson.fromJson(response.body(), JoinQQGroupBean.class);
                if (joinQQGroupBean.getCode() == 200 && joinQQGroupBean.getData() != null) {
                    String androidKey = joinQQGroupBean.getData().getAndroidKey();
                    if (androidKey != null) {
                        openQqGroup(androidKey);
                    } else {
                        Toast.makeText(BuyCourseActivity.this.getApplicationContext(), "qqkey为空", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Looks up the goods the coupon targets and opens its online (online == 1) or offline details,
     * then closes checkout. The local goodsId shadows the field.
     */
    private void jumpToCouponCourse(long actionId) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", actionId, new boolean[0]);

        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.goodsCouponActionUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(BuyCourseActivity.this) {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取优惠卷列表==", response.body());
                Gson gson = new Gson();
                NewCouponCourseBean couponCourseBean = gson.fromJson(response.body(), NewCouponCourseBean.class);
                if (couponCourseBean.getCode() == 200 && couponCourseBean.getData() != null) {
                    long goodsId = couponCourseBean.getData().getGoodsId();
                    LogUtils.i("优惠卷跳转" + goodsId);
                    if (couponCourseBean.getData().getOnline() == 1) {
                        //1在线课程,
                        Intent intent = new Intent(BuyCourseActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", goodsId);
                        startActivity(intent);
                    } else {
                        //2面授/线下课程',
                        Intent intent = new Intent(BuyCourseActivity.this, OffLineCourseDetailsActivity.class);
                        intent.putExtra("courseId", goodsId);
                        startActivity(intent);
                    }
                    AppManager.getAppManager().exitTst();
                    finish();
                } else {
                    showToast(couponCourseBean.getMsg());
                }
            }
        });
    }

    /**
     * 显示邀请码
     */

    private void showInvitationCodeDialog() {
        // Builds the code-entry dialog with the go icon in state 0. The watcher sends a server
        // match each time the text becomes exactly four characters, so typing a fifth character
        // sends nothing, and deleting back to four sends again.
        InvitationCodeDialog invitationCodeDialog = new InvitationCodeDialog(BuyCourseActivity.this);
        invitationCodeDialog.setExitClickListener(v -> {
            invitationCodeDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        invitationCodeDialog.updateGoIcon(0);
        invitationCodeDialog.addCodeWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count + ">" + s);
                if (s.length() == 4) {
                    fetchInvitationMatch(s.toString(), invitationCodeDialog);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
            invitationCodeDialog.show();
        }
    }

    /**
     * Asks whether invitation codes apply to goodsId. A 200 with data stores invitationCodeData,
     * shows the code row only when the flag is 1, and then calls bindOrderInfo. A 200 without data
     * shows the server message and leaves the screen unbound, and a non-200 code does nothing.
     */
    private void fetchInvitationCode() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId, new boolean[0]);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.checkInvitCodeFlagUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("邀请码标识--", response.body());
                Gson gson = new Gson();
                IvitationCodeBean invitationCodeBean = gson.fromJson(response.body(), IvitationCodeBean.class);
                if (invitationCodeBean.getCode() == 200) {
                    if (invitationCodeBean.getData() != null) {
                        invitationCodeData = invitationCodeBean.getData();
                        if (invitationCodeData.getInvitCodeFlag() == 1) {
                            rlInvitationCode.setVisibility(View.VISIBLE);
                            rlInvitationCodeDiscount.setVisibility(View.GONE);
                        } else {
                            rlInvitationCode.setVisibility(View.GONE);
                            rlInvitationCodeDiscount.setVisibility(View.GONE);
                        }
                        bindOrderInfo();
                    } else {
                        showToast(invitationCodeBean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Same request as fetchInvitationCode, used after a create-order error. It updates
     * invitationCodeData and the rows without calling bindOrderInfo. When a discount exists, it
     * prices the coupon, then points if checked, then the invitation, clamped at zero: for example
     * 100 − 10 = 90, minus 5 points = 85, minus 20 = 65, shown as "65.00".
     */
    private void fetchInvitationCodeAndApply() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId, new boolean[0]);
        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.checkInvitCodeFlagUrl(), httpParams).tag(this);
        stringGetRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("邀请码标识--", response.body());
                Gson gson = new Gson();
                IvitationCodeBean invitationCodeBean = gson.fromJson(response.body(), IvitationCodeBean.class);
                if (invitationCodeBean.getCode() == 200) {
                    if (invitationCodeBean.getData() != null) {
                        invitationCodeData = invitationCodeBean.getData();
                        if (invitationCodeData.getInvitCodeFlag() == 1) {
                            rlInvitationCode.setVisibility(View.VISIBLE);
                            rlInvitationCodeDiscount.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(benefit) && !TextUtils.isEmpty(coursePrice)) {
                                payAmount = Double.parseDouble(coursePrice) - Double.parseDouble("" + benefit);
                            } else if (!TextUtils.isEmpty(coursePrice)) {
                                payAmount = Double.parseDouble(coursePrice);
                            }
                            if (switchButton.isChecked()) {
                                payAmount = payAmount - Double.parseDouble(pointsDeductMoney);
                            }
                            if (invitationCodeData.getInvitCodeFlag() == 1 && invitationCodeData.getInvitMoney() != null) {
                                // Only payPriceText and the display include the invitation
                                // discount; payAmount keeps the amount from before it.
                                double discountedAmount = payAmount - Double.parseDouble(invitationCodeData.getInvitMoney());
                                if (discountedAmount < 0.0) {
                                    discountedAmount = 0.0;
                                }
                                DecimalFormat df = new DecimalFormat("######0.00");
                                payPriceText = df.format(discountedAmount);
                                String s = NumCalutil.formatPrice(payPriceText);
                                tvPriceDisplay.setText(s);
                                rlInvitationCodeDiscount.setVisibility(View.VISIBLE);
                                tvInvitationCodeDiscountNum.setText("- ¥" + NumCalutil.formatPrice(invitationCodeData.getInvitMoney()));

                                // invitMoneyCents becomes nonzero here, so later
                                // calculatePayAmount calls include the invitation discount.
                                invitMoneyCents = (int) Math.round(Double.parseDouble(invitationCodeData.getInvitMoney()) * 100);
                            }

                        } else {
                            rlInvitationCode.setVisibility(View.GONE);
                            rlInvitationCodeDiscount.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(invitationCodeBean.getMsg());
                    }
                }
            }
        });
    }

    //显示送好礼弹窗
    private void showGiftDialog(long goodsId) {
        // Claims the gift package for the goods. A 200 with success shows GiftPackageDialog, whose
        // button closes checkout; any other result falls back to showOrderSuccessDialog. The
        // parameter shadows the field and receives the same goodsId.
        HashMap hashMap = new HashMap();
        hashMap.put("goodsId", goodsId);
        PostRequest<String> stringPostRequest = HttpRequests.post(ApiUrls.giftPackageUrl(goodsId), new Gson().toJson(hashMap)).tag(this);
        stringPostRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("购课送好礼弹窗--", response.body());
                Gson gson = new Gson();
                CourseNum courseNum = gson.fromJson(response.body(), CourseNum.class);
                if (courseNum != null && courseNum.getCode() == 200 && courseNum.getData().isSuccess()) {
                    GiftPackageDialog dialog = new GiftPackageDialog(BuyCourseActivity.this);

                    dialog.setOkListener(v -> {
                        dialog.dismiss();
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
                        dialog.show();
                    }
                } else {
                    showOrderSuccessDialog();
                }

            }
        });
    }

    //立即加群弹窗
    private void showJoinGroupDialog() {
        // The button starts the WeChat contact request and dismisses at once. Only a 200 with data
        // opens JoinWeChatActivity with online 0 and closes checkout; a 200 with null data shows a
        // toast.
        final PaySuccessDialog dialog = new PaySuccessDialog(BuyCourseActivity.this);
        dialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
        dialog.setOkAction("立即加群", v -> {
            HttpParams httpParams = new HttpParams();
            httpParams.put("courseId", courseId, new boolean[0]);
            // In a lambda, `this` is the activity, so this request is tagged with the activity,
            // unlike the nested one in showCouponWechatFlow.
            GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.wechatAfterServiceUrl(), httpParams).tag(this);
            stringGetRequest.execute(new JsonCallback(this) {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.i("获取加微信信息--", response.body());
                    Gson gson = new Gson();
                    JoinWxBean joinWxBean = gson.fromJson(response.body(), JoinWxBean.class);
                    if (joinWxBean.getCode() == 200) {
                        if (joinWxBean.getData() != null) {
                            //有微信号
                            NewWechatBean newWechatBean = joinWxBean.getData();
                            Intent intent = new Intent(BuyCourseActivity.this, JoinWeChatActivity.class);
                            intent.putExtra("online", 0);
                            intent.putExtra("wechatCustomerService", newWechatBean);
                            startActivity(intent);
                            finish();
                            AppManager.getAppManager().exitTst();

                        } else {
                            showToast("没有微信号");
                        }
                    }
                }
            });
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // isDestroyed exists from API 17 (JELLY_BEAN_MR1), so this check keeps the call off older
        // devices and skips the dialog there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
            dialog.show();
        }
    }

    //立即领取弹窗
    private void showTreasureDialog() {
        // Opens the treasure URL saved in preferences, which is empty when absent, in
        // AdWebViewActivity with type "1", then closes checkout.
        final TreasureDialog addCourseFreeDialog = new TreasureDialog(BuyCourseActivity.this);
        addCourseFreeDialog.setOkListener(v -> {
            addCourseFreeDialog.dismiss();
            String treasureUrl = SharedPreferences.getInstance().getString("treasureUrl", "");
            Intent intent = new Intent(BuyCourseActivity.this, AdWebViewActivity.class);
            intent.putExtra("url", treasureUrl);
            intent.putExtra("type", "1");
            startActivity(intent);
            finish();
            AppManager.getAppManager().exitTst();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (!BuyCourseActivity.this.isFinishing() && !BuyCourseActivity.this.isDestroyed()) {
            addCourseFreeDialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the address list's result: request code 100 from the address row and result
        // code 101. A missing id falls back to -1, which is nonzero and is therefore sent with the
        // order.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            receiverAddress = data.getStringExtra("receiverAddress");
            receiverName = data.getStringExtra("reveiverName");
            receiverPhone = data.getStringExtra("receiverPhone");
            userAddressId = data.getIntExtra("userAddressId", -1);
            if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress)) {
                //没有收货地址
                rlAddressInfo.setVisibility(View.GONE);
                tvAddAddress.setVisibility(View.VISIBLE);
                tvAddressFlag.setVisibility(View.VISIBLE);
                tvReAddress.setVisibility(View.GONE);
            } else {
                rlAddressInfo.setVisibility(View.VISIBLE);
                tvAddAddress.setVisibility(View.GONE);
                tvAddressFlag.setVisibility(View.GONE);
                tvReAddress.setVisibility(View.VISIBLE);
                tvName.setText(receiverName);
                tvPhone.setText(receiverPhone);
                tvAddress.setText(receiverAddress);
                tvReAddress.setText("收货地址：" + receiverAddress);
            }
        }
    }

    /**
     * Does not call super, so back either shows the retention popup or finishes, exactly like the
     * back arrow.
     */
    @Override
    public void onBackPressed() {
        if (alertFlag) {
            loadAlertPopup();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(orderSuccessReceiver);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (alertFlag) {
            loadAlertPopup();
        } else {
            finish();
        }
    }

    /**
     * 页面跳转传值
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onMainEventBus(AddressMessage addressMessage) {
        // Runs on the main thread through ThreadMode.MAIN, and priority 100 delivers
        // AddressMessage here ahead of lower-priority subscribers. It updates the address state
        // and card whether or not the goods ship.
        if (null != addressMessage) {
            rlAddressInfo.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            tvAddressFlag.setVisibility(View.GONE);
            tvReAddress.setVisibility(View.VISIBLE);
            receiverAddress = addressMessage.address;
            receiverName = addressMessage.realname;
            receiverPhone = addressMessage.exphone;
            userAddressId = addressMessage.userAddressId;
            tvName.setText(receiverName);
            tvPhone.setText(receiverPhone);
            tvAddress.setText(receiverAddress);
            tvReAddress.setText("收货地址：" + receiverAddress);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the "BuyCourseView" duration timer that onStop ends.
        SensorsDataUtils.trackTimerStart("BuyCourseView");

    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Ends the timer with the view properties. Any exception is caught and printed, so
            // stopping the screen never fails because of analytics.
            SensorsDataUtils.trackTimerEnd("BuyCourseView", SensorsDataUtils.getBaseViewJSONObject("购买课程", this.getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the order-success broadcast. Status 0, which is also the default when the extra is
     * absent, resets payCount and starts a new polling run through handlePayResult(2); other
     * statuses are ignored.
     */
    public class OrderSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context, intent);
            int status = intent.getIntExtra("status", 0);
            System.out.println("收到的广播" + status);
            if (status == 0) {
                payCount = 0;
                handlePayResult(2);
            }
        }
    }
}
