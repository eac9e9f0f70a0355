/*
 * Lets the user pay a challenge contract fee with Alipay or WeChat Pay, then closes once payment
 * is confirmed. onCreate reads the challenge, period, amount and title from the launching Intent
 * and registers an order-success broadcast receiver. The confirm button posts an order to the
 * server, and the returned DataBean drives either an Alipay PayTask on a worker thread or a WeChat
 * PayReq. Confirmation arrives either through payHandler for Alipay or through the broadcast. Both
 * paths show the loading dialog and schedule finishHandler, which after three seconds posts a
 * sticky EventBus message and finishes the activity.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ContractPayBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.brisario.teacher.pay.AuthResult;
import com.brisario.teacher.pay.PayResult;

public class ChallengeContractBuyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_left_title)
    public TextView tvLeftTitle;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.topLinearLayout)
    public RelativeLayout topLinearLayout;
    @BindView(R.id.tv_zhifubao)
    public TextView tvZhifubao;
    @BindView(R.id.rb_zhifubao)
    public RadioButton rbZhifubao;
    @BindView(R.id.rl_alipay)
    public RelativeLayout rlAlipay;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.rb_wxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.rl_wxpay)
    public RelativeLayout rlWxpay;
    @BindView(R.id.tv_confirm_buy)
    public TextView tvConfirmBuy;
    @BindView(R.id.tv_price)
    public TextView tvPrice;

    /**
     * Zero when the launching Intent omits the matching extra; both are sent unchanged in the
     * order request.
     */
    private long challengeId,periodId;
    /**
     * Kept as the raw Intent string: it goes to the server as-is and is trimmed by formatPrice
     * only for display.
     */
    private String payMoney;

    /**
     * Message.what values dispatched by payHandler; payWithAlipay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private LoadingProgress loadingDialog2;
    /**
     * Assigned by createPayOrder from a successful server reply and read by both pay methods, so
     * those may run only after it is set.
     */
    private ContractPayBean.DataBean contractData;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private OrderSuccessReceiver orderReceiver;
    @BindView(R.id.tv_title)
    public TextView tvContractTitle;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    private String contractTitle;
    private AntiShake antiShake2;//防抖

    @Override
    public void showLoadingDialog() {

        // Returns early when a dialog is already up, so the Alipay result and the broadcast, which
        // both call this, don't stack dialogs.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            return;
        }
        // No dialog is created once the activity is finishing.
        if (!isFinishing()) {
            loadingDialog2 = new LoadingProgress(this, R.style.LoadingProgressDialog);
            loadingDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog2.show();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challeng_contract_buy);
        ButterKnife.bind(this);
        // Missing long extras default to 0, while missing payMoney or contractTitle become null;
        // formatPrice turns a null amount into an empty string.
        challengeId=getIntent().getLongExtra("challengeId",0);
        periodId=getIntent().getLongExtra("periodId",0);
        payMoney=getIntent().getStringExtra("payMoney");
        contractTitle =getIntent().getStringExtra("contractTitle");
        orderReceiver = new OrderSuccessReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brisario.teacher.ordersuccessful");
        // On Android 13 and later the receiver is registered as not exported, so other apps cannot
        // deliver this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(orderReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(orderReceiver, filter);
        }

        // Both calls need the views bound by ButterKnife.bind above. antiShake2 is created
        // afterwards, which still works because it is only read inside click handlers, and those
        // cannot fire before onCreate returns.
        initToolbar();
        bindListeners();
        antiShake2 = new AntiShake();
    }

    private void initToolbar() {
            topLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            line.setBackgroundColor(Color.parseColor("#e4e4e4"));
            //设置返回
            ivBack.setVisibility(View.VISIBLE);
            tvTitile.setVisibility(View.VISIBLE);
            tvTitile.setText("报名挑战");
    }

    //数据绑定
    private void bindListeners() {
        tvContractTitle.setText(contractTitle);
        // For payMoney "12.50", tvPrice shows "¥12.5" and tvPrice2 shows the bare "12.5".
        tvPrice.setText("¥"+ formatPrice(payMoney));
        tvPrice2.setText(formatPrice(payMoney));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChallengeContractBuyActivity.this.finish();
            }
        });

        // Each row checks its own radio button and clears the other, so at most one payment method
        // is selected at a time.
        rlWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWxpay.setChecked(true);
                rbZhifubao.setChecked(false);
            }
        });

        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWxpay.setChecked(false);
                rbZhifubao.setChecked(true);
            }
        });

        tvConfirmBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A true result from check() drops the click, so rapid taps don't create several
                // orders.
                if (antiShake2.check()) {
                    return;//判断是否多次点击
                }
                // WeChat maps to payType 1 and Alipay to 0; with neither checked only a toast is
                // shown and no order is made.
                if (rbWxpay.isChecked()) {
                    createPayOrder(1);
                } else if (rbZhifubao.isChecked()) {
                    createPayOrder(0);
                } else {
                    Toast.makeText(getApplicationContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payWithAlipay() {
            // The order string comes from the server reply stored in contractData by
            // createPayOrder.
            final String payStr = contractData.getPayStr();
            // payV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
            // result map back to the main thread through payHandler.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ChallengeContractBuyActivity.this);
                    Map<String, String> result = alipay.payV2(payStr, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The map travels in msg.obj and SDK_PAY_FLAG in what, which is how payHandler
                    // recognises it.
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
    }

    /**
     * 微信支付
     */
    private void payWithWeChat() {
            // Builds a PayReq from the server's prepay fields and sends it; this method does not
            // wait for the outcome.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(AppContext.context, null);

            // 将该app注册到微信
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = contractData.getPartnerId();//商户号
            request.prepayId = contractData.getPrepayid();//预支付交易会话ID
            request.packageValue = "Sign=WXPay";//扩展字段
            request.nonceStr = contractData.getNoncestr();//随机字符串
            // PayReq.timeStamp is a String, so the value is converted by concatenation.
            request.timeStamp = contractData.getTimestamp() + "";//时间戳
            request.sign = contractData.getSign();//签名
            msgApi.sendReq(request);
    }

    /**
     * A status extra of 0, also the default when the extra is absent, starts the same three-second
     * close sequence as a successful Alipay payment; any other status is ignored.
     */
    public class OrderSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra("status", 0);
            System.out.println("收到的广播"+status);
            if (status == 0) {
                showLoadingDialog();
                finishHandler.sendEmptyMessageDelayed(0, 3000);
            }
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there even though the
     * Alipay result is sent from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the dialog covers the three-second wait before finishHandler
                        // closes the activity; any other status only shows a failure toast and
                        // leaves the screen open for another attempt.
                        showLoadingDialog();
                        finishHandler.sendEmptyMessageDelayed(0, 3000);
                        Toast.makeText(ChallengeContractBuyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ChallengeContractBuyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ChallengeContractBuyActivity.this,"授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ChallengeContractBuyActivity.this,"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


    /**
     * Message 0 ends the flow. The MainMessage is posted sticky, so a subscriber that registers
     * later still receives it.
     */
    @SuppressLint("HandlerLeak")
    private Handler finishHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dismissLoadingDialog();
                EventBus.getDefault().postSticky(new MainMessage("契约金支付成功"));
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(orderReceiver);
    }

    @Override
    public void dismissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this when none was
        // created does nothing.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
    }

    /**
     * 创建支付订单
     *
     * @param payType 支付方式
     */
    private void createPayOrder(final int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("challengeId", challengeId);
        params.put("periodId", periodId);
        params.put("payMoney", payMoney);
        params.put("payType", payType);

        // Sends challengeId, periodId, payMoney and payType as a JSON body to the pay-init URL,
        // tagged with this activity.
        PostRequest<String> postRequestTeacher = HttpRequests.postJson(ApiUrls.payInitUrl(),
                new Gson().toJson(params));

        postRequestTeacher.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("契约金订单==", response.body());
                ContractPayBean bean = new Gson().fromJson(response.body(), ContractPayBean.class);
                // With code 200 and non-null data the data is stored and the chosen SDK is opened;
                // code 200 with null data does nothing, and any other code shows the server's msg.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null){
                        contractData = bean.getData();
                        if (payType == 1) {
                            payWithWeChat();
                        } else if (payType == 0) {
                            payWithAlipay();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 格式化数字，去掉小数点后末尾无效的0
     */
    private String formatPrice(String s)     {
        if (s!=null){
            // Trimming applies only when a dot appears after the first character. "12.50" becomes
            // "12.5"; "12.00" loses both zeros and then the dot, giving "12"; "100" and ".5" are
            // returned unchanged.
            return s.indexOf(".") > 0 ? s.replaceAll("0+?$", "").replaceAll("[.]$", "") : s;
        }
        // A null input, such as a missing payMoney extra, yields an empty string.
        return "";
    }
}
