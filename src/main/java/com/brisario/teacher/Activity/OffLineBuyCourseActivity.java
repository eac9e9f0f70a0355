/*
 * Runs the checkout screen for an offline course: it shows the price for full payment, deposit or
 * final payment, lets the buyer apply a coupon amount, honey points, an invitation code and a
 * delivery address, then creates an order and pays by WeChat, Alipay or free checkout. onCreate
 * reads the course data from the Intent, and the first invitation-code response triggers
 * refreshView, which draws the page. submitOrder posts the order and hands off to payByWeChat or
 * payByAlipay. Payment results come back through payHandler (Alipay) or PaySuccessReceiver
 * (broadcast). Both converge on checkPayStatus and the redirectType-driven dialogs that end the
 * flow.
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
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.EventBusMes.AddressMessage;
import com.brisario.teacher.EventBusMes.FinishMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.modle.CourseNum;
import com.brisario.teacher.modle.IvitationCodeBean;
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.modle.JoinWxBean;
import com.brisario.teacher.modle.ListenerCardBean;
import com.brisario.teacher.modle.MatchCodeBean;
import com.brisario.teacher.modle.NewCouponCourseBean;
import com.brisario.teacher.modle.NewCourseDetailBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.PayBean;
import com.brisario.teacher.modle.PayStatusBean;
import com.brisario.teacher.modle.ShowConponDialogBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AntiShake;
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

import com.lzy.okgo.callback.StringCallback;

import app.dialog.CodePayDialog;
import app.dialog.CouponPayDialog;
import app.dialog.GiftPackageDialog;
import app.dialog.InvitationCodeDialog;
import app.dialog.ListenerCardDialog;
import app.dialog.PaySuccessDialog;

import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.brisario.teacher.pay.AuthResult;
import com.brisario.teacher.pay.PayResult;

/**
 * Desc    线下课购买页面
 */
public class OffLineBuyCourseActivity extends BaseActivity
{
    /**
     * Values of mode, read from the "mode" Intent extra; 0 (no constant) is a full purchase at
     * currentPrice. MODE_RESERVE pays frontMoney under the label 定金, and MODE_DEPOSIT pays
     * finalMoney under the label 尾款.
     */
    private static final int MODE_RESERVE = 1;
    private static final int MODE_DEPOSIT = 2;

    /**
     * Signing fields returned by order creation; set just before payByWeChat or payByAlipay reads
     * them, so those two methods must only run after a successful submitOrder response.
     */
    private PayBean.DataBean.ResultBean payResult;
    private PaySuccessReceiver payReceiver;
    private AntiShake antiShake8;
    /**
     * Money values are kept as strings built from the course bean's numbers and parsed to double
     * only when the total is computed; payAmount is chosen in refreshView from frontMoney,
     * finalMoney or currentPrice by mode.
     */
    private String payAmount, currentPrice, honeyMoney, darkNumber;
    private String honeyNum, receiverAddress, receiverName, receiverPhone;
    /**
     * Running total after discounts, clamped to 0; the invitation-code dialog subtracts from
     * whatever value it holds at that moment.
     */
    private Double payPrice;
    /**
     * invitMoney is the invitation discount in cents (a discount of "12.5" is stored as 1250).
     * orderType is 0 after a full or reserve order and 1 after a final-payment order;
     * loadListenerCard only acts on 0. installment and totalFinalMoney are 0/1 flags from the
     * Intent that add installment fields to the order.
     */
    private int mode, userAddressId = 0, invitMoney, orderType, totalFinalMoney, installment;
    /**
     * specId stays -1 when no "specIds" extra was passed, and in that case no goodsSkuId is sent
     * with the order.
     */
    private long jobId, courseId, goodsId, specId = -1L;
    /**
     * When true, or when the goods ship, an address section is shown and all three receiver fields
     * must be filled before buying.
     */
    private boolean needContact = false;
    private ACache aCache;
    private String invitCode, priceDisplay, couponMoney;
    /**
     * Server flag and amount for invitation codes; set only by loadInvitationCode or
     * loadInvitationCodeAndPrice, and read without a null check by refreshView, recalcPrice and
     * applyInvitCode.
     */
    private IvitationCodeBean.DataBean iInvitationCodeBean;

    @BindView(R.id.tv_conpon) public TextView tvConpon;
    @BindView(R.id.tv_price1) public TextView tvPrice1;
    @BindView(R.id.rb_wxpay) public RadioButton rbWxpay;
    @BindView(R.id.rb_zhifubao) public RadioButton rbZhifubao;
    @BindView(R.id.rl_wxpay) public RelativeLayout rlWxpay;
    @BindView(R.id.rl_alipay) public RelativeLayout rlAlipay;
    @BindView(R.id.tv_conpon_price) public TextView tvConponPrice;
    @BindView(R.id.rl_conpon) public RelativeLayout rlConpon;
    @BindView(R.id.tv_titile) public TextView tvTitile;
    @BindView(R.id.iv_back) public ImageView ivBack;
    @BindView(R.id.line) public View line;
    @BindView(R.id.rl_buy) public RelativeLayout rlBuy;
    @BindView(R.id.rl_invitation_code) public RelativeLayout rlInvitationCode;
    @BindView(R.id.tv_invitation_code_num) public TextView tvInvitationCodeNum;
    @BindView(R.id.rl_invitation_code_discount) public RelativeLayout rlInvitationCodeDiscount;
    @BindView(R.id.tv_invitation_code_discount_num) public TextView tvInvitationCodeDiscountNum;
    @BindView(R.id.topLinearLayout) public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_price_display) public TextView tvPriceDisplay;
    @BindView(R.id.tv_deposit_img) public TextView tvDepositImg;
    @BindView(R.id.tv_price_name) public TextView tvPriceName;
    @BindView(R.id.rl_honey2) public RelativeLayout rlHoney2;
    @BindView(R.id.tv_honey_num) public TextView tvHoneyNum;
    @BindView(R.id.switch_button) public CheckBox switchButton;
    @BindView(R.id.rl_honey1) public RelativeLayout rlHoney1;
    @BindView(R.id.tv_honey_money) public TextView tvHoneyMoney;
    @BindView(R.id.tv_price) public TextView tvPrice;
    @BindView(R.id.tv_post) public TextView tvPost;
    @BindView(R.id.ll_post) public LinearLayout llPost;
    @BindView(R.id.ll_address) public LinearLayout llAddress;
    @BindView(R.id.tv_address) public TextView tvAddress;
    @BindView(R.id.rl_address) public RelativeLayout rlAddress;
    @BindView(R.id.tv_honey) public TextView tvHoney;
    @BindView(R.id.ll_honey) public LinearLayout llHoney;
    @BindView(R.id.tv_tittle) public TextView tvTittle;
    @BindView(R.id.tv_zhifubao) public TextView tvZhifubao;
    @BindView(R.id.tv_wx) public TextView tvWx;
    @BindView(R.id.tv_phone) public TextView tvPhone;
    @BindView(R.id.tv_conpon_top) public TextView tvConponTop;
    @BindView(R.id.v_buy_line3) public View vBuyLine3;
    @BindView(R.id.v_buy_line1) public View vBuyLine1;
    @BindView(R.id.rl_off_address_info) public RelativeLayout rlOffAddressInfo;
    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_off_add_address) public TextView tvOffAddress;
    private NewCourseDetailBean.DataBean courseDetail;
    /**
     * choicePost is the job name shown when job protection is on; frontMoney and finalMoney are
     * the deposit and final amounts, with finalMoney replaced by a "payMoeny" extra when one is
     * passed.
     */
    private String choicePost, frontMoney, finalMoney;
    @BindView(R.id.tv_reAddress) public TextView tvReAddress;
    @BindView(R.id.v_buy_line2) public View vBuyLine2;
    /**
     * Mirrors the goods' coupon flag; it decides whether the coupon row shows and whether
     * couponMoney is set at all, so couponMoney is null whenever this is false.
     */
    private boolean couponEnabled;
    /**
     * Server code picking what happens after a successful payment: 2 group dialog, 3 coupon
     * dialog, 4 listener card, 5 WeChat group, 8 gift package; any other value shows the
     * purchase-success dialog.
     */
    private int redirectType;
    /**
     * Order id from the last successful order creation, used by the delayed status query in
     * checkPayStatus.
     */
    private long orderId;
    @BindView(R.id.tv_address_flag) public TextView tvAddressFlag;

    /**
     * Checks the WeChat option and unchecks Alipay by hand, so at most one of the two is on after
     * a tap; the tracking call reports the click to analytics.
     */
    @SensorsDataInstrumented
    private void selectWxPay(View view) {
        rbWxpay.setChecked(true);
        rbZhifubao.setChecked(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void selectAliPay(View view) {
        rbWxpay.setChecked(false);
        rbZhifubao.setChecked(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void joinWeChatGroup(final PaySuccessDialog paySuccessDialog, View view) {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId, new boolean[0]);
        HttpRequests.get(ApiUrls.wechatAfterServiceUrl(), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取加微信信息--", response.body());
                        Gson gson = new Gson();
                        JoinWxBean joinWxBean = gson.fromJson(response.body(), JoinWxBean.class);
                        if (joinWxBean.getCode() == 200) {
                            if (joinWxBean.getData() != null) {
                                final NewWechatBean wechatData = joinWxBean.getData();
                                Intent intent = new  Intent(OffLineBuyCourseActivity.this, JoinWeChatActivity.class);
                                intent.putExtra("online", 1);
                                intent.putExtra("wechatCustomerService", wechatData);
                                startActivity(intent);
                                // Clears other tracked screens through AppManager, finishes this
                                // one and broadcasts FinishMessage, so listening screens can close
                                // as well.
                                AppManager.getAppManager().exitTst();
                                finish();
                                EventBus.getDefault().post(new FinishMessage(""));
                            } else {
                                showToast("没有微信号");
                            }
                        }
                    }
                });
        paySuccessDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void closeDialogAndExit(final PaySuccessDialog paySuccessDialog, View view) {
        joinQqGroup();
        paySuccessDialog.dismiss();
        AppManager.getAppManager().exitTst();
        finish();
        EventBus.getDefault().post(new FinishMessage(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives results posted from the Alipay worker thread; it is created on the main thread
     * during field initialization, so handleMessage runs there and can touch views. what 1 carries
     * a payment result map; what 2 carries an authorization result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            if (i == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parseResult();
                // Only the "9000" status takes the success path; any other status shows 支付失败. A
                // reserve order finishes here, while other modes go on to the server-side status
                // poll.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    if (OffLineBuyCourseActivity.this.mode == MODE_RESERVE) {
                        if (redirectType == 4) {
                            loadListenerCard();
                        } else if (redirectType == 8) {
                            requestGiftDialog(goodsId);
                        } else {
                            Toast.makeText(OffLineBuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new MainMessage("offline"));
                            finish();
                        }
                    } else {
                        checkPayStatus(2);
                    }
                    GrowingIOUtil.buySuccessTrack(payAmount, courseId);
                    // payAmount must parse as a number here, because the amount tracked is the
                    // mode's base amount, not the discounted total.
                    SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(payAmount));
                } else {
                    Toast.makeText(OffLineBuyCourseActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            } else if (i == 2) {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(OffLineBuyCourseActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OffLineBuyCourseActivity.this, "授权失败" + String.format("authCode:%s",
                            authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @SensorsDataInstrumented
    private void closeCodeDialogAndExit(final CodePayDialog codePayDialog, View view) {
        joinQqGroup();
        codePayDialog.dismiss();
        AppManager.getAppManager().exitTst();
        finish();
        EventBus.getDefault().post(new FinishMessage(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * type 1 shows the post-purchase outcome at once (the order is already settled). Any other
     * type waits 1000 ms, then queries the order by orderId. If the status is 1, the same
     * redirectType branches as type 1 run. Otherwise a reserve order finishes, and other modes
     * call checkPayStatus(2) again, so polling repeats every second until the status becomes 1 or
     * the server returns a non-200 code.
     */
    private void checkPayStatus(int type) {
        GrowingIOUtil.clickPay(goodsId + "");
        if (type == 1) {
            dismissLoadingDialog();
            if (redirectType == 2) {
                // With no darkNumber the buyer is offered a QQ group join; with one, CodePayDialog
                // displays that value instead.
                if (darkNumber == null) {
                    PaySuccessDialog paySuccessDialog = new PaySuccessDialog(this);
                    paySuccessDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                    paySuccessDialog.setOkAction("立即加群", view -> closeDialogAndExit(paySuccessDialog, view));
                    paySuccessDialog.show();
                } else {
                    CodePayDialog codePayDialog = new CodePayDialog(OffLineBuyCourseActivity.this);
                    codePayDialog.setCode(darkNumber);
                    codePayDialog.setOkClickListener(view -> closeCodeDialogAndExit(codePayDialog, view));
                    codePayDialog.show();
                }
            } else if (redirectType == 3) {
                loadCouponDialog();
            } else if (redirectType == 4) {
                loadListenerCard();
            } else if (redirectType == 5) {
                joinStudentGroup();
            } else if (redirectType == 8 && mode == 0) {
                requestGiftDialog(goodsId);
            } else {
                showPurchaseSuccessDialog();
            }
            // Tracks the completion with currentPrice even for deposit or final payments.
            SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(currentPrice));
        } else {
            // The loading dialog opened here is dismissed only on the type 1 path, when a status-1
            // reply calls checkPayStatus(1) or when the status query ends.
            showLoadingDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("orderId", orderId, new boolean[0]);
                    HttpRequests.get(ApiUrls.orderQueryUrl(), httpParams)
                            .execute(new JsonCallback(OffLineBuyCourseActivity.this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtils.i("订单状态--", response.body());
                                    Gson gson = new Gson();
                                    PayStatusBean payStatusBean = gson.fromJson(response.body(), PayStatusBean.class);
                                    if (payStatusBean.getCode() == 200) {
                                        //通知购买订单支付状态改变
                                        EventBus.getDefault().postSticky(new MainMessage("offline"));
                                        if (payStatusBean.getData().getStatus() == 1) {
                                            if (OffLineBuyCourseActivity.this.redirectType == 2) {
                                                if (OffLineBuyCourseActivity.this.darkNumber == null) {
                                                    final PaySuccessDialog paySuccessDialog =
                                                            new PaySuccessDialog(OffLineBuyCourseActivity.this);
                                                    paySuccessDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
                                                    paySuccessDialog.setOkAction("立即加群", view -> closeDialogAndExit(paySuccessDialog, view));
                                                    paySuccessDialog.show();
                                                } else {
                                                    final CodePayDialog codePayDialog = new CodePayDialog(OffLineBuyCourseActivity.this);
                                                    codePayDialog.setCode(OffLineBuyCourseActivity.this.darkNumber);
                                                    codePayDialog.setOkClickListener(view -> closeCodeDialogAndExit(codePayDialog, view));
                                                    codePayDialog.show();
                                                }
                                            } else if (OffLineBuyCourseActivity.this.redirectType == 3) {
                                                loadCouponDialog();
                                            } else if (OffLineBuyCourseActivity.this.redirectType == 4) {
                                                loadListenerCard();
                                            } else if (OffLineBuyCourseActivity.this.redirectType == 5) {
                                                joinStudentGroup();
                                            } else if (OffLineBuyCourseActivity.this.redirectType == 8 && OffLineBuyCourseActivity.this.mode == 0) {
                                                requestGiftDialog(goodsId);
                                            } else {
                                                showPurchaseSuccessDialog();
                                            }
                                            SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(currentPrice));
                                        } else {
                                            if (OffLineBuyCourseActivity.this.mode == MODE_RESERVE) {
                                                if (OffLineBuyCourseActivity.this.redirectType == 4) {
                                                    loadListenerCard();
                                                } else {
                                                    Toast.makeText(OffLineBuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                    EventBus.getDefault().post(new MainMessage("offline"));
                                                    finish();
                                                }
                                            } else {
                                                checkPayStatus(2);
                                            }
                                            GrowingIOUtil.buySuccessTrack(payAmount, courseId);
                                            SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(payAmount));
                                        }
                                    } else {
                                        showToast(payStatusBean.getMsg());
                                    }
                                }
                            });
                }
            }, 1000);
        }
    }


    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is wrapped in a what=1 message for payHandler, which brings it back to the main thread.
     */
    private void payByAlipay() {
        final String orderInfo = this.payResult.getPayStr();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OffLineBuyCourseActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a PayReq from the fields in payResult and hands it to the WeChat app; sendReq says
     * nothing about the payment outcome. In this class, only PaySuccessReceiver's broadcast
     * continues after this path.
     */
    private void payByWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.appContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = this.payResult.getPartnerId();
        request.prepayId = this.payResult.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = this.payResult.getNoncestr();
        request.timeStamp = this.payResult.getTimestamp() + "";
        request.sign = this.payResult.getSign();
        api.sendReq(request);
    }

    /**
     * Builds the order JSON and posts it. payType is 0 for WeChat, 1 for Alipay and 9 when the
     * displayed total is 0.00. On a 200 reply, status 0 with payType 0 or 1 starts the matching
     * payment SDK, while status 0 with payType 9, and status 1, skip payment and go to the success
     * flow.
     */
    private void submitOrder(final int mode, final int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", this.goodsId);
        if(-1 != specId){
            map.put("goodsSkuId", specId);
        }
        // Order type sent to the server: 0 for a full purchase, 1 for a reserve, and 2 or 3 for a
        // final payment, where 3 is chosen when the Intent asked for installments or the goods
        // report batch pay. The orderType field instead records 0 for the first two modes and 1
        // for the last.
        if (mode == 0) {
            map.put("orderType", 0);
            orderType = 0;
        } else if (mode == MODE_RESERVE) {
            map.put("orderType", 1);
            orderType = 0;
        } else {
            if (installment == 1) {
                //默认选择了分期付
                map.put("orderType", 3);
            } else if (courseDetail.getGoods().isUserIsBatchPay()) {
                //服务器检测到能用分期付
                map.put("orderType", 3);
            } else {
                map.put("orderType", 2);
            }
            orderType = 1;
        }
        if (totalFinalMoney == 1) {
            //默认選擇了分期付尾款
            map.put("batchPayFinal", 1);
        }
        // jobId only goes with the order when the goods have job protection, matching the job row
        // refreshView shows.
        if (courseDetail.getGoods().getJobProtect() == 1) {
            map.put("jobId", jobId);
        }
        map.put("payType", payType);
        // 0 means no address has been chosen; any other id, including one restored from
        // preferences, is sent.
        if (userAddressId != 0) {
            map.put("userAddressId",userAddressId);
        }
        map.put("usePoints",switchButton.isChecked());
        // The seller id saved for this goodsId is sent first; a non-empty cached "sellerId" below
        // overwrites it in the body and is also sent as a header.
        if (!SharedPreferences.getInstance().getString("targetId_" + this.goodsId, "").equals("")) {
            map.put("sellerId", SharedPreferences.getInstance().getString("targetId_" + this.goodsId, ""));
        }
        // Tracking ids from ACache are copied into headers only when non-empty, so absent keys
        // send no header at all.
        final HttpHeaders headers = new HttpHeaders();
        if (!TextUtils.isEmpty(aCache.getAsString("ubtOwnerId"))) {
            headers.put("ubtOwnerId", aCache.getAsString("ubtOwnerId"));
        }
        if (!TextUtils.isEmpty(aCache.getAsString("ubtChannelId"))) {
            headers.put("ubtChannelId", aCache.getAsString("ubtChannelId"));
        }
        if (!TextUtils.isEmpty(aCache.getAsString("ubtFlowrateId"))) {
            headers.put("ubtFlowrateId", aCache.getAsString("ubtFlowrateId"));
        }
        if (!TextUtils.isEmpty(aCache.getAsString("ubtActionId"))) {
            headers.put("ubtActionId", aCache.getAsString("ubtActionId"));
        }
        if (!TextUtils.isEmpty(aCache.getAsString("sellerId"))) {
            headers.put("sellerId", aCache.getAsString("sellerId"));
        }
        if (!TextUtils.isEmpty(aCache.getAsString("sellerId"))) {
            map.put("sellerId", aCache.getAsString("sellerId"));
        }
        IvitationCodeBean.DataBean invitationCodeBean = iInvitationCodeBean;
        // The code and its cent amount are sent only when the server enables codes and
        // applyInvitCode has stored a code.
        if (invitationCodeBean != null && invitationCodeBean.getInvitCodeFlag() == 1) {
            // 有邀请码
            if (invitCode != null) {
                // 输入了邀请码
                map.put("invitCode", invitCode);
                map.put("invitMoney", invitMoney);
            }
        }
        HttpRequests.post(ApiUrls.orderCreateUrl(), new Gson().toJson(map))
                .headers(headers)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("购买课程返回的--", response.body());
                        Gson gson = new Gson();
                        SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {
                            PayBean payBean = gson.fromJson(response.body(), PayBean.class);
                            // The full order reply is parsed only after SimpleBean reports 200;
                            // orderId is stored before payment so the later status query can find
                            // the order.
                            if (payBean.getData().getStatus() == 0) {
                                orderId = payBean.getData().getOrderId();
                                if (payType == 0) {
                                    payResult = payBean.getData().getResult();
                                    payByWeChat();
                                } else if (payType == 1) {
                                    payResult = payBean.getData().getResult();
                                    payByAlipay();
                                } else if (payType == 9) {
                                    if (mode == MODE_RESERVE) {
                                        if (redirectType == 4) {
                                            loadListenerCard();
                                        } else {
                                            Toast.makeText(OffLineBuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                            EventBus.getDefault().post(new MainMessage("offline"));
                                            finish();
                                        }
                                    } else {
                                        checkPayStatus(1);
                                    }
                                    // Free and already-paid orders are tracked with an amount of
                                    // 0, unlike the SDK paths, which track payAmount.
                                    GrowingIOUtil.buySuccessTrack("0", courseId);
                                    SensorsDataUtils.buyCourseComplete(goodsId + "", 0);
                                }
                            } else if (payBean.getData().getStatus() == 1) {
                                if (mode == MODE_RESERVE) {
                                    if (redirectType == 4) {
                                        loadListenerCard();
                                    } else {
                                        Toast.makeText(OffLineBuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(new MainMessage("offline"));
                                        finish();
                                    }
                                } else {
                                    checkPayStatus(1);
                                }
                                GrowingIOUtil.buySuccessTrack("0", courseId);
                                SensorsDataUtils.buyCourseComplete(goodsId + "", 0);
                            } else {
                                showToast("支付失败");
                            }
                        } else {
                            showToast(simpleBean.getMsg());
                            // 6000120 / 6000121：重新加载邀请码信息
                            if (simpleBean.getCode() == 6000120) {
                                loadInvitationCode();
                            } else if (simpleBean.getCode() == 6000121) {
                                loadInvitationCodeAndPrice();
                            }
                        }
                    }
                });
    }

    /**
     * Entry for the pay button. The address test passes when no contact or shipping is needed, or
     * when name, phone and address are all non-empty. A displayed total of "0.00" skips
     * payment-method selection and submits with payType 9; otherwise the checked radio button
     * picks payType 0 or 1 and the mode is passed through unchanged.
     */
    private void onBuyClick() {
        //检验地址
        if (!(needContact || courseDetail.getGoods().isShip())
                || !(TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress))) {

            if (priceDisplay == null || !TextUtils.equals(priceDisplay, "0.00")) {
                if (mode == 0) {
                    if (this.rbWxpay.isChecked()) {
                        submitOrder(0, 0);
                    } else if (this.rbZhifubao.isChecked()) {
                        submitOrder(0, 1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                } else if (mode == MODE_RESERVE) {
                    if (this.rbWxpay.isChecked()) {
                        submitOrder(1, 0);
                    } else if (this.rbZhifubao.isChecked()) {
                        submitOrder(1, 1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (this.rbWxpay.isChecked()) {
                        submitOrder(2, 0);
                    } else if (this.rbZhifubao.isChecked()) {
                        submitOrder(2, 1);
                    } else {
                        Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (mode == 0) {
                    submitOrder(0, 9);
                } else if (mode == MODE_RESERVE) {
                    submitOrder(1, 9);
                } else {
                    submitOrder(2, 9);
                }
            }

            if (rbWxpay.isChecked()) {
                //微信支付
            } else if (rbZhifubao.isChecked()) {
                //支付宝

            }
            // Click tracking runs whether or not an order was submitted above. The price is parsed
            // from the on-screen text, so a formatted value that Double rejects is caught rather
            // than crashing the click.
            GrowingIOUtil.clickBuyGoods(goodsId + "");
            try {
                SensorsDataUtils.payClick(String.valueOf(goodsId), courseDetail.getGoods().getGoodsName(), Double.parseDouble(tvPriceDisplay.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "请先选择收货地址", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reserve mode titles the page 预定课程; full and final payment share 购买课程.
     */
    private void initTitleBar() {
        topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        line.setBackgroundColor(Color.parseColor("#e4e4e4"));
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        if (mode == MODE_RESERVE) {
            tvTitile.setText("预定课程");
        } else {
            tvTitile.setText("购买课程");
        }
    }

    /**
     * Posts the buyer's QQ number for this goodsId and only logs the reply.
     */
    private void sendQqMessage(String contactQQ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("userQq", contactQQ);
        HttpRequests.post(ApiUrls.userQqUrl(), new Gson().toJson(params))
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("发送qq--", response.body());
                    }
                });
    }

    //加入qq群
    public void joinQqGroup() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId, new boolean[0]);
        httpParams.put("courseType", 2, new boolean[0]);
        HttpRequests.get(ApiUrls.goodsQqGroupUrl(), httpParams)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取加群信息--", response.body());
                        Gson gson = new Gson();
                        JoinQQGroupBean joinQQGroupBean = gson.fromJson(response.body(), JoinQQGroupBean.class);
                        if (joinQQGroupBean.getCode() == 200) {
                            if (joinQQGroupBean.getData() != null) {
                                String qqkey = joinQQGroupBean.getData().getAndroidKey();
                                if (qqkey != null) {
                                    openQq(qqkey);
                                } else {
                                    Toast.makeText(getApplicationContext(), "qqkey为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Appends the key to a QQ open-SDK deep link. startActivity throws when no app handles it,
     * which is turned into a toast and a false result.
     */
    private boolean openQq(String qqkey) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqkey));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Handles the "com.brisario.teacher.ordersuccessful" broadcast registered in onCreate. A
     * missing "status" extra reads as 0, which takes the success path. Any other status is
     * ignored.
     */
    public class PaySuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            int status = intent.getIntExtra("status", 0);
            System.out.println("收到的广播" + status);
            if (status == 0) {
                if (OffLineBuyCourseActivity.this.mode == MODE_RESERVE) {
                    if (OffLineBuyCourseActivity.this.redirectType == 4) {
                        loadListenerCard();
                    } else if (redirectType == 8) {
                        requestGiftDialog(goodsId);
                    } else {
                        Toast.makeText(OffLineBuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MainMessage("offline"));
                        finish();
                    }
                } else {
                    checkPayStatus(2);
                }
                GrowingIOUtil.buySuccessTrack(payAmount, courseId);
                SensorsDataUtils.buyCourseComplete(goodsId + "", Double.parseDouble(payAmount));
            }
        }
    }

    /**
     * Draws the whole order summary. It sets payAmount by mode and starts payPrice as payAmount
     * minus couponMoney only; honey points and the invitation discount are applied later by
     * recalcPrice or applyInvitCode. For example, a price of "199" with a coupon of "20" shows
     * 179.00. The click listeners are set again on each call.
     */
    private void refreshView() {
        if (courseDetail.getGoods().getJobProtect() == 1) {
            llPost.setVisibility(View.VISIBLE);
            if (choicePost != null && !choicePost.equals("")) {
                tvPost.setText(choicePost);
            }
        } else {
            llPost.setVisibility(View.GONE);
        }
        // The address is restored from preferences each time. The name key is spelled
        // "reveiverName", the same spelling onActivityResult reads from its result Intent.
        if (needContact || courseDetail.getGoods().isShip()) {
            rlAddress.setVisibility(View.VISIBLE);
            receiverName = SharedPreferences.getInstance().getString("reveiverName", "");
            receiverPhone = SharedPreferences.getInstance().getString("receiverPhone", "");
            receiverAddress = SharedPreferences.getInstance().getString("receiverAddress", "");
            userAddressId = SharedPreferences.getInstance().getInt("userAddressId", 0);
            if (!(TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress))) {
                rlOffAddressInfo.setVisibility(View.VISIBLE);
                tvOffAddress.setVisibility(View.GONE);
                tvAddressFlag.setVisibility(View.GONE);
                tvReAddress.setVisibility(View.VISIBLE);
                tvName.setText(receiverName);
                tvPhone.setText(receiverPhone);
                tvAddress.setText(receiverAddress);
                tvReAddress.setText("收货地址：" + receiverAddress);
            } else {
                rlOffAddressInfo.setVisibility(View.GONE);
                tvOffAddress.setVisibility(View.VISIBLE);
                tvAddressFlag.setVisibility(View.VISIBLE);
                tvReAddress.setVisibility(View.GONE);
            }
        } else {
            rlAddress.setVisibility(View.GONE);
            tvReAddress.setVisibility(View.GONE);
        }
        tvTittle.setText(courseDetail.getGoods().getGoodsName());
        if (mode == MODE_RESERVE) {
            tvDepositImg.setVisibility(View.VISIBLE);
            tvDepositImg.setText("定金");
            payAmount = frontMoney;
            tvPriceName.setText("定金：");
        } else if (mode == MODE_DEPOSIT) {
            tvDepositImg.setVisibility(View.VISIBLE);
            tvDepositImg.setText("尾款");
            payAmount = finalMoney;
            tvPriceName.setText("尾款：");
        } else {
            tvDepositImg.setVisibility(View.INVISIBLE);
            payAmount = currentPrice;
            tvPriceName.setText("合计：");
        }
        tvPrice.setText("¥" + NumCalutil.formatPrice(payAmount));

        if (couponMoney != null) {
            payPrice = (Double.parseDouble(payAmount) - Double.parseDouble(couponMoney + ""));
        } else {
            payPrice = Double.parseDouble(payAmount);
        }

        if (honeyMoney != null) {
            llHoney.setVisibility(View.VISIBLE);
            tvHoneyNum.setText("可用" + honeyNum + "蜂蜜抵扣" + NumCalutil.formatPrice(honeyMoney));
            tvHoneyMoney.setText("-¥" + NumCalutil.formatPrice(honeyMoney));
        } else {
            llHoney.setVisibility(View.GONE);
        }
        // The discounts header shows when a coupon, honey deduction or invitation code can apply.
        // iInvitationCodeBean is set before the only caller, loadInvitationCode, invokes this
        // method.
        if (couponEnabled || honeyMoney != null || iInvitationCodeBean.getInvitCodeFlag() == 1) {
            vBuyLine2.setVisibility(View.VISIBLE);
            tvConponTop.setVisibility(View.VISIBLE);
        } else {
            vBuyLine2.setVisibility(View.GONE);
            tvConponTop.setVisibility(View.GONE);
        }
        // Both switch states go through recalcPrice, which subtracts honeyMoney only while the box
        // is checked. For example, "199" minus a "20" coupon minus "5" honey shows 174.00, and
        // unchecking returns to 179.00.
        switchButton.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rlHoney2.setVisibility(View.VISIBLE);
                if (honeyMoney != null) {
                    recalcPrice();
                    priceDisplay = new DecimalFormat("######0.00").format(payPrice);
                    String totalPrice = NumCalutil.formatPrice(priceDisplay);
                    tvPriceDisplay.setText(totalPrice);
                }
            } else {
                if (honeyMoney != null) {
                    recalcPrice();
                    priceDisplay = new DecimalFormat("######0.00").format(payPrice);
                    String totalPrice = NumCalutil.formatPrice(priceDisplay);
                    tvPriceDisplay.setText(totalPrice);
                }
                rlHoney2.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });

        // A coupon larger than the price gives a negative total, which is shown as 0.00. That
        // value turns the button into 免费获取 and makes onBuyClick submit with payType 9.
        if (payPrice < 0) {
            payPrice = Double.parseDouble("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        priceDisplay = decimalFormat.format(payPrice);
        String totalPrice = NumCalutil.formatPrice(priceDisplay);
        tvPriceDisplay.setText(totalPrice);
        if (!couponEnabled) {
            rlConpon.setVisibility(View.GONE);
            if (TextUtils.equals(priceDisplay, "0.00")) {
                tvPrice1.setText("免费获取");
            } else {
                tvPrice1.setText("确认支付");
            }
        } else {
            rlConpon.setVisibility(View.VISIBLE);
            tvConponPrice.setText("-¥" + NumCalutil.formatPrice(couponMoney));
            if (TextUtils.equals(priceDisplay, "0.00")) {
                tvPrice1.setText("免费获取");
            } else {
                tvPrice1.setText("确认支付");
            }
        }
        rlWxpay.setOnClickListener(view -> {
            selectWxPay(view);
        });
        rlAlipay.setOnClickListener(view -> {
            selectAliPay(view);
        });
        // Tapping the invitation row opens the code dialog; the row itself is only visible when
        // the server flag is 1.
        rlInvitationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showInvitationCodeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 从网络加载邀请码标识
     */
    private void loadInvitationCode() {
        // Every successful reply stores the flag and calls refreshView, so this request must
        // finish before the page shows any price. A 200 reply with null data only shows the server
        // message.
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId, new boolean[0]);
        HttpRequests.get(ApiUrls.checkInvitCodeFlagUrl(), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("邀请码标识--", response.body());
                        Gson gson = new Gson();
                        IvitationCodeBean invitationCodeBean = gson.fromJson(response.body(), IvitationCodeBean.class);
                        if (invitationCodeBean.getCode() == 200) {
                            if (invitationCodeBean.getData() != null) {
                                iInvitationCodeBean = invitationCodeBean.getData();
                                if (iInvitationCodeBean.getInvitCodeFlag() == 1) {
                                    // 展示
                                    rlInvitationCode.setVisibility(View.VISIBLE);
                                    rlInvitationCodeDiscount.setVisibility(View.GONE);
                                } else {
                                    // 不展示
                                    rlInvitationCode.setVisibility(View.GONE);
                                    rlInvitationCodeDiscount.setVisibility(View.GONE);
                                }
                                refreshView();
                            } else {
                                showToast(invitationCodeBean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Used after order creation returns 6000121. It reloads the flag and, when codes are enabled,
     * recomputes the total as base minus coupon, minus honey if checked, minus the invitation
     * amount, floored at 0. It updates invitMoney but leaves invitCode as it was.
     */
    private void loadInvitationCodeAndPrice() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", goodsId, new boolean[0]);
        HttpRequests.get(ApiUrls.checkInvitCodeFlagUrl(), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("邀请码标识--", response.body());
                        Gson gson = new Gson();
                        IvitationCodeBean invitationCodeBean = gson.fromJson(response.body(), IvitationCodeBean.class);
                        if (invitationCodeBean.getCode() == 200) {
                            if (invitationCodeBean.getData() != null) {
                                iInvitationCodeBean = invitationCodeBean.getData();
                                if (iInvitationCodeBean.getInvitCodeFlag() == 1) {
                                    // 展示
                                    rlInvitationCode.setVisibility(View.VISIBLE);
                                    rlInvitationCodeDiscount.setVisibility(View.GONE);
                                    if (!TextUtils.isEmpty(couponMoney) && !TextUtils.isEmpty(payAmount)) {
                                        payPrice = (Double.parseDouble(payAmount) - Double.parseDouble(couponMoney + ""));
                                    } else if (!TextUtils.isEmpty(payAmount)) {
                                        payPrice = Double.parseDouble(payAmount);
                                    }
                                    // honeyMoney is parsed without a null check here, so the honey
                                    // switch should only be checked when the goods enable points
                                    // deduction.
                                    if (switchButton.isChecked()) {
                                        payPrice -= Double.parseDouble(honeyMoney);
                                    }
                                    if (iInvitationCodeBean.getInvitCodeFlag() == 1 &&
                                            iInvitationCodeBean.getInvitMoney() != null) {
                                        double newPrice = payPrice - Double.parseDouble(iInvitationCodeBean.getInvitMoney());
                                        if (newPrice < 0) {
                                            newPrice = 0;
                                        }
                                        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                                        priceDisplay = decimalFormat.format(newPrice);
                                        String price = NumCalutil.formatPrice(priceDisplay);
                                        tvPriceDisplay.setText(price);
                                        rlInvitationCodeDiscount.setVisibility(View.VISIBLE);
                                        tvInvitationCodeDiscountNum.setText("- ¥" + NumCalutil.formatPrice(iInvitationCodeBean.getInvitMoney()));
                                        invitMoney = (int) (Double.parseDouble(iInvitationCodeBean.getInvitMoney()) * 100);
                                    }
                                } else {
                                    // 不展示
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_buy_course);
        ButterKnife.bind(this);

        // Reads the launch extras. courseDetail must be present, because it is dereferenced
        // immediately. courseId, jobId and mode default to 0.
        courseId = getIntent().getLongExtra("courseId", 0);
        mode = getIntent().getIntExtra("mode", 0);
        courseDetail = (NewCourseDetailBean.DataBean) getIntent().getSerializableExtra("data");
        jobId = getIntent().getLongExtra("jobId", 0);
        choicePost = getIntent().getStringExtra("choicePost");
        String setPayMoeny = getIntent().getStringExtra("payMoeny");
        installment = getIntent().getIntExtra("installment", 0);
        totalFinalMoney = getIntent().getIntExtra("totalfinalMoeny", 0);
        specId = getIntent().getLongExtra("specIds",-1);


        // When course or goods is missing, all money strings stay null and goodsId stays 0; the
        // later parsing in refreshView expects them to be set.
        if (courseDetail.getCourse() != null && courseDetail.getGoods() != null) {
            needContact = courseDetail.getGoods().isNeedUserContact();
            frontMoney = courseDetail.getGoods().getFrontMoney() + "";
            finalMoney = courseDetail.getGoods().getFinalMoney() + "";
            //传入的尾款金额优先
            if (setPayMoeny != null) {
                finalMoney = setPayMoeny;
            }
            currentPrice = courseDetail.getGoods().getCurrentPrice() + "";
            goodsId = courseDetail.getGoods().getGoodId();
            redirectType = courseDetail.getGoods().getRedirectType();
            couponEnabled = courseDetail.getGoods().isCoupon();
            if (couponEnabled) {
                couponMoney = courseDetail.getGoods().getCouponMoney() + "";
            }
            // honeyMoney and honeyNum stay null unless points deduction is enabled, and the null
            // value is what hides the honey rows.
            if (courseDetail.getGoods().isEnablePointsDeduct()) {
                honeyMoney = courseDetail.getGoods().getPointsDeductMoney() + "";
                honeyNum = courseDetail.getGoods().getDeductionHoneyNum() + "";
            }
            darkNumber = courseDetail.getGoods().getDarkNumber();
        }
        // Android 13 and later take an export flag when registering; RECEIVER_NOT_EXPORTED limits
        // this receiver to broadcasts from this app. onDestroy unregisters it.
        payReceiver = new PaySuccessReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.brisario.teacher.ordersuccessful");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payReceiver, intentFilter);
        }
        antiShake8 = new AntiShake();
        aCache = ACache.get(this);
        // The registration check avoids registering the same subscriber with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleBar();
        // Starts the network step that ends in the first refreshView; until its reply arrives, the
        // price views hold their layout defaults.
        loadInvitationCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(AddressMessage address) {
        if (address != null) {
            rlOffAddressInfo.setVisibility(View.VISIBLE);
            tvOffAddress.setVisibility(View.GONE);
            tvAddressFlag.setVisibility(View.GONE);
            tvReAddress.setVisibility(View.VISIBLE);
            receiverAddress = address.address;
            receiverName = address.realname;
            receiverPhone = address.exphone;
            userAddressId = address.userAddressId;
            tvName.setText(receiverName);
            tvPhone.setText(receiverPhone);
            tvAddress.setText(receiverAddress);
            tvReAddress.setText("收货地址：" + receiverAddress);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            if (data != null) {
                receiverAddress = data.getStringExtra("receiverAddress");
                receiverName = data.getStringExtra("reveiverName");
                receiverPhone = data.getStringExtra("receiverPhone");
                userAddressId = data.getIntExtra("userAddressId", -1);
                if (!(TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress))) {
                    rlOffAddressInfo.setVisibility(View.VISIBLE);
                    tvOffAddress.setVisibility(View.GONE);
                    tvAddressFlag.setVisibility(View.GONE);
                    tvReAddress.setVisibility(View.VISIBLE);
                    tvName.setText(receiverName);
                    tvPhone.setText(receiverPhone);
                    tvAddress.setText(receiverAddress);
                    tvReAddress.setText("收货地址：" + receiverAddress);
                } else {
                    rlOffAddressInfo.setVisibility(View.GONE);
                    tvOffAddress.setVisibility(View.VISIBLE);
                    tvAddressFlag.setVisibility(View.VISIBLE);
                    tvReAddress.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the BuyCourseView timer that onStop closes with page details; lastScreenUrl comes
        // from BaseActivity.
        SensorsDataUtils.trackTimerStart("BuyCourseView");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            SensorsDataUtils.trackTimerEnd("BuyCourseView", SensorsDataUtils.getBaseViewJSONObject("购买课程", this.getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds payPrice from scratch in this order: base minus coupon, then minus the invitation
     * amount once one has been applied (invitMoney non-zero), then minus honey if the switch is
     * on, then floored at 0. For example, 199 - 20 - 10 - 5 = 164, while 30 - 20 - 10 - 5 = -5 is
     * shown as 0.
     */
    private void recalcPrice() {
        if (couponMoney != null && !TextUtils.isEmpty(payAmount)) {
            payPrice = (Double.parseDouble(payAmount) - Double.parseDouble(couponMoney + ""));
        } else if (!TextUtils.isEmpty(payAmount)) {
            payPrice = Double.parseDouble(payAmount);
        }

        //若邀请码存在，邀请码金额抵扣在折扣之后金额下
        if (iInvitationCodeBean.getInvitCodeFlag() == 1) {
            if (invitMoney != 0) {
                if (couponMoney != null && !TextUtils.isEmpty(payAmount)) {
                    payPrice = (Double.parseDouble(payAmount) - Double.parseDouble(couponMoney + "") - Double.parseDouble(iInvitationCodeBean.getInvitMoney()));
                } else if (!TextUtils.isEmpty(payAmount)) {
                    payPrice = Double.parseDouble(payAmount) - Double.parseDouble(iInvitationCodeBean.getInvitMoney());
                }
            }
        }

        if (honeyMoney != null) {
            if (switchButton.isChecked()) {
                payPrice -= Double.parseDouble(honeyMoney);
            }
        }
        if (payPrice < 0) {
            payPrice = Double.parseDouble("0");
        }
    }

    /**
     * The value passed in is sent as goodsId. The reply's online flag picks the online detail page
     * (1) or the offline one, and this page then closes the same way as other exits.
     */
    private void loadCouponCourse(long courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsId", courseId, new boolean[0]);
        HttpRequests.get(ApiUrls.goodsCouponActionUrl(), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("获取优惠卷列表==", response.body());
                        Gson gson = new Gson();
                        NewCouponCourseBean newCouponCourseBean = gson.fromJson(response.body(), NewCouponCourseBean.class);
                        if (newCouponCourseBean.getCode() == 200 && newCouponCourseBean.getData() != null) {
                            long courseIdCoupon = newCouponCourseBean.getData().getGoodsId();
                            LogUtils.i("优惠卷跳转" + courseIdCoupon);
                            if (newCouponCourseBean.getData().getOnline() == 1) {
                                Intent intent = new Intent(OffLineBuyCourseActivity.this,
                                        CourseDetailsActivity.class);
                                intent.putExtra("courseId", courseIdCoupon);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(OffLineBuyCourseActivity.this, OffLineCourseDetailsActivity.class);
                                intent.putExtra("courseId", courseIdCoupon);
                                startActivity(intent);
                            }
                            AppManager.getAppManager().exitTst();
                            finish();
                            EventBus.getDefault().post(new FinishMessage(""));
                        } else {
                            showToast(newCouponCourseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Only runs for orders whose orderType field is 0 (full or reserve). It uses a plain
     * StringCallback and shows the card dialog only when the server says show and gives a
     * non-empty URL; otherwise this page stays open with nothing shown.
     */
    private void loadListenerCard() {
        if (this.orderType == 0) {
            HttpParams httpParams = new HttpParams();
            HttpRequests.get(ApiUrls.offlineCourseCardUrl(), httpParams).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.i("listenerCard--", response.body());
                            Gson gson = new Gson();
                            ListenerCardBean listenerCardBean = gson.fromJson(response.body(), ListenerCardBean.class);
                            if (listenerCardBean.getCode() == 200) {
                                if (listenerCardBean.getData() != null && listenerCardBean.getData().isShow()
                                        && !TextUtils.isEmpty(listenerCardBean.getData().getUrl())) {
                                    ListenerCardDialog listenerCardDialog = new ListenerCardDialog(OffLineBuyCourseActivity.this);
                                    listenerCardDialog.setOkClickListener(view -> openListenerCard(listenerCardDialog, listenerCardBean, view));
                                    listenerCardDialog.setCloseClickListener(view -> closeListenerCard(listenerCardDialog, view));
                                    listenerCardDialog.show();
                                }
                            }
                        }
                    });
        }
    }

    @SensorsDataInstrumented
    private void openListenerCard(final ListenerCardDialog listenerCardDialog, final ListenerCardBean listenerCardBean, View view) {
        listenerCardDialog.dismiss();
        Intent intent = new Intent(OffLineBuyCourseActivity.this, AdWebViewActivity.class);
        intent.putExtra("url", listenerCardBean.getData().getUrl());
        intent.putExtra("type", "1");
        intent.putExtra("listenerCard", 1);
        startActivity(intent);
        AppManager.getAppManager().exitTst();
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void closeListenerCard(final ListenerCardDialog listenerCardDialog, View view) {
        listenerCardDialog.dismiss();
        EventBus.getDefault().postSticky(new MainMessage("offline"));
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @OnClick({R.id.iv_back, R.id.rl_address, R.id.tv_price1})
    public void onViewClicked(View view) {
        if (antiShake8.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_address:
                    // With no saved address, the add-address screen opens without a result
                    // request, and a choice made there only arrives through onMainEventBus. With
                    // an address, the list opens for result code 100, read in onActivityResult.
                    if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(receiverPhone) || TextUtils.isEmpty(receiverAddress)) {
                        Intent intent2 = new Intent(OffLineBuyCourseActivity.this, AddressActivity.class);
                        intent2.putExtra("isFirst", 1);
                        intent2.putExtra("updateFlag", "ADD");
                        intent2.putExtra("type", 1);
                        startActivity(intent2);
                    } else {
                        Intent intent = new Intent(OffLineBuyCourseActivity.this, AddressListActivity.class);
                        intent.putExtra("userAddressId", userAddressId);
                        intent.putExtra("type",1);
                        startActivityForResult(intent, 100);
                    }
                break;
            case R.id.tv_price1:
                onBuyClick();
                break;
        }
    }

    //  点击邀请码
    private void showInvitationCodeDialog() {
        InvitationCodeDialog invitationCodeDialog = new InvitationCodeDialog(this);
        //关闭事件
        invitationCodeDialog.setExitClickListener(v -> {
            invitationCodeDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //初始化图标
        invitationCodeDialog.updateGoIcon(0);
        invitationCodeDialog.addCodeWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                LogUtils.i("onTextChanged" + i + "," + before + "," + count + ">" + charSequence);
                if (charSequence.length() == 4) {
                    queryInvitationCode(charSequence.toString(), invitationCodeDialog);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        invitationCodeDialog.show();
    }

    //  查看邀请码是否有效
    private void queryInvitationCode(String invitCode, InvitationCodeDialog invitationCodeDialog) {
        // Validates the code. A 200 reply with a nickname shows the teacher's name and turns the
        // dialog button into the apply action. A 200 reply with no nickname changes nothing, and
        // any other code marks the input invalid.
        final HttpParams httpParams = new HttpParams();
        httpParams.put("invitCode", invitCode, new boolean[0]);
        HttpRequests.get(ApiUrls.invitCodeCheckUrl(), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("邀请码匹配--", response.body());
                        Gson gson = new Gson();
                        MatchCodeBean matchCodeBean = gson.fromJson(response.body(), MatchCodeBean.class);
                        if (matchCodeBean.getCode() == 200) {
                            if (matchCodeBean.getData().getNickName() != null) {
                                String teacherName = matchCodeBean.getData().getNickName();
                                // 找到老师名称并且展示，修改回撤按钮为前进按钮
                                invitationCodeDialog.showMessage(invitCode, teacherName);
                                invitationCodeDialog.updateGoIcon(1);
                                invitationCodeDialog.setGoClickListener(view -> applyInvitCode(invitCode, invitationCodeDialog, view));
                            }
                        } else {
                            // 邀请码无效
                            invitationCodeDialog.showInvalidCode();
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void applyInvitCode(String invitCode, InvitationCodeDialog invitationCodeDialog, View view) {
        //保存InvitCode
        tvInvitationCodeNum.setText(invitCode);
        tvInvitationCodeNum.setTextColor(Color.parseColor("#222222"));
        tvInvitationCodeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (iInvitationCodeBean.getInvitCodeFlag() == 1) {
            if (iInvitationCodeBean.getInvitMoney() != null) {
                double newPrice = payPrice - Double.parseDouble(iInvitationCodeBean.getInvitMoney());
                if (newPrice < 0) {
                    newPrice = 0;
                }
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                priceDisplay = decimalFormat.format(newPrice);
                String price = NumCalutil.formatPrice(priceDisplay);
                tvPriceDisplay.setText(price);
                rlInvitationCodeDiscount.setVisibility(View.VISIBLE);
                tvInvitationCodeDiscountNum.setText("- ¥" + NumCalutil.formatPrice(iInvitationCodeBean.getInvitMoney()));
                this.invitCode = invitCode;
                invitMoney = (int) (Double.parseDouble(iInvitationCodeBean.getInvitMoney()) * 100);
                invitationCodeDialog.dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Fetches the post-purchase coupon offer for this course and goods, formats its start and end
     * times into one range, and shows CouponPayDialog. A 200 reply with null data shows nothing.
     */
    private void loadCouponDialog() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId, new boolean[0]);
        httpParams.put("goodsId", goodsId, new boolean[0]);
        HttpRequests.get(ApiUrls.queryCouponUrl(), httpParams).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("支付弹窗--", response.body());
                        Gson gson = new Gson();
                        ShowConponDialogBean showConponDialogBean = gson.fromJson(response.body(), ShowConponDialogBean.class);
                        if (showConponDialogBean.getCode() == 200) {
                            if (showConponDialogBean.getData() != null) {
                                ShowConponDialogBean.DataBean dataBean = showConponDialogBean.getData();

                                final long actionId = dataBean.getActionId();
                                final long couponId = dataBean.getCouponId();
                                String startTime = TimeUtil.getInstance().getDateToStringFordot5(dataBean.getStartTime());
                                String endTime = TimeUtil.getInstance().getDateToStringFordot5(dataBean.getEndTime());
                                String time = startTime + "-" + endTime;
                                CouponPayDialog paytoConponDialog = new CouponPayDialog(OffLineBuyCourseActivity.this);
                                paytoConponDialog.setCouponInfo(dataBean.getValue(), dataBean.getName(), time);
                                paytoConponDialog.setOkListener(view -> onCouponAction(paytoConponDialog, dataBean, actionId, couponId, view));
                                paytoConponDialog.show();
                            }
                        } else {
                            showToast(showConponDialogBean.getMsg());
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void onCouponAction(final CouponPayDialog paytoConponDialog, final ShowConponDialogBean.DataBean dataBean, final long actionId, final long couponId, View view) {
        paytoConponDialog.dismiss();
        if (dataBean.getActionType() == 1) {
            loadCouponCourse(actionId);
        } else if (dataBean.getActionType() == 2) {
            Intent intent = new Intent(OffLineBuyCourseActivity.this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", actionId);
            startActivity(intent);
            AppManager.getAppManager().exitTst();
            finish();
            EventBus.getDefault().post(new FinishMessage(""));
        } else if (dataBean.getActionType() == 3) {
            Intent intent = new Intent(OffLineBuyCourseActivity.this, CouponcourseListActivity.class);
            intent.putExtra("couponId", couponId);
            startActivity(intent);
            AppManager.getAppManager().exitTst();
            finish();
        } else {
            Intent intent = new Intent(OffLineBuyCourseActivity.this, CouponActivity.class);
            startActivity(intent);
            AppManager.getAppManager().exitTst();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks the order state changed, then offers the WeChat student group; the button leads to
     * joinWeChatGroup.
     */
    private void joinStudentGroup() {
        EventBus.getDefault().postSticky(new MainMessage("offline"));
        final PaySuccessDialog paySuccessDialog = new PaySuccessDialog(OffLineBuyCourseActivity.this);
        paySuccessDialog.setContent("加入学员群获取课程资料，享受专业老师答疑解惑服务");
        paySuccessDialog.setOkAction("立即加群", view -> joinWeChatGroup(paySuccessDialog, view));
        paySuccessDialog.show();
    }

    /**
     * Asks the server to grant the gift package for this goods. On success the gift dialog shows,
     * but only while the activity is alive, because the reply can arrive after it closes. On any
     * other reply, a reserve order finishes with a toast and other modes show the purchase-success
     * dialog.
     */
    private void requestGiftDialog(long courseid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", courseid);
        HttpRequests.post(ApiUrls.giftPackageUrl(courseid), new Gson().toJson(params)).tag(this)
                .execute(new JsonCallback(OffLineBuyCourseActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("购课送好礼弹窗--", response.body());
                        Gson gson = new Gson();
                        CourseNum courseNumBean = gson.fromJson(response.body(), CourseNum.class);
                        if (courseNumBean != null && courseNumBean.getCode() == 200 && courseNumBean.getData().isSuccess()) {
                            final GiftPackageDialog giftPackageDialog = new GiftPackageDialog(OffLineBuyCourseActivity.this);
                            giftPackageDialog.setOkListener(view -> onGiftDialogConfirm(giftPackageDialog, view));
                            if (!isFinishing() && !isDestroyed()) {
                                giftPackageDialog.show();
                            }
                        } else {
                            if (OffLineBuyCourseActivity.this.mode == MODE_RESERVE) {
                                Toast.makeText(OffLineBuyCourseActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new MainMessage("offline"));
                                finish();
                            } else {
                                showPurchaseSuccessDialog();
                            }
                        }
                    }
                });
    }

    @SensorsDataInstrumented
    private void onGiftDialogConfirm(final GiftPackageDialog giftPackageDialog, View view) {
        giftPackageDialog.dismiss();
        if (mode == MODE_RESERVE) {
            EventBus.getDefault().post(new MainMessage("offline"));
        }
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Final success dialog. The alive check avoids showing a window for an activity that is
     * finishing or already destroyed.
     */
    private void showPurchaseSuccessDialog() {
        final PaySuccessDialog paySuccessDialog = new PaySuccessDialog(OffLineBuyCourseActivity.this);
        paySuccessDialog.setContent("您已成功购买课程，可在【我的课程】页面进行查看");
        paySuccessDialog.setOkAction("立即查看", view -> gotoMyCourses(paySuccessDialog, view));
        if (!OffLineBuyCourseActivity.this.isFinishing() && !OffLineBuyCourseActivity.this.isDestroyed()) {
            paySuccessDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void gotoMyCourses(final PaySuccessDialog paySuccessDialog, View view) {
        EventBus.getDefault().post(new MainMessage("2"));
        final Intent intent = new Intent(OffLineBuyCourseActivity.this,
                OffLineClassManageActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        paySuccessDialog.dismiss();
        finish();
        EventBus.getDefault().post(new FinishMessage(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
