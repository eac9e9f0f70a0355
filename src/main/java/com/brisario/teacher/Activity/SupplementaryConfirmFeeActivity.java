/*
 * Collects a supplementary-fee order, submits it, starts the Alipay or WeChat Pay SDK with the
 * server's reply, and polls the order until the server reports it paid. The fee-type and course
 * bottom sheets call back into onTypeSelected and onCourseSelected. Those callbacks fill the
 * shared fields orderType, needCourse, courseName and orderNo, and with the amount watcher they
 * keep the pay button's look current through refreshPayButtonState. onClick checks these fields,
 * converts the amount to hundredths and calls submitSupplementOrder, whose reply sets orderSn and
 * result before either pay path starts. An Alipay success or a status broadcast starts
 * schedulePolling, which runs queryOrderStatus each second until status 1 posts an event and
 * closes the screen.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Fragment.SupplementaryFeeCourseListBottomSheetFragment;
import com.brisario.teacher.Fragment.SupplementaryFeeTypeFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.PayBean;
import com.brisario.teacher.modle.PayStatusBean;
import com.brisario.teacher.modle.SupplementaryFeeCourseBean;
import com.brisario.teacher.modle.SupplementaryFeeTypeBean;
import com.brisario.teacher.utils.CashierInputFilter;
import com.brisario.teacher.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.brisario.teacher.pay.AuthResult;
import com.brisario.teacher.pay.PayResult;

/**
 * 补费确认
 */

public class SupplementaryConfirmFeeActivity extends com.brisario.teacher.Activity.BaseActivity implements SupplementaryFeeCourseListBottomSheetFragment.CourseSelectListener, SupplementaryFeeTypeFragment.TypeSelectListener {

    /**
     * PAY_FLAG and AUTH_FLAG are the msg.what values that handler dispatches on. payWithAlipay
     * only ever sends PAY_FLAG.
     */
    private static final int PAY_FLAG = 1;
    private static final int AUTH_FLAG = 2;
    /**
     * Registered in onCreate and unregistered in onDestroy. Its broadcasts start order-status
     * polling.
     */
    private StatusReceiver statusReceiver;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_type_content)
    public TextView tvTypeContent;
    // --- 课程
    @BindView(R.id.tv_class_name)
    public TextView tvClassName;
    /**
     * Wraps the course row. onTypeSelected shows it only for types whose item asks for a course.
     */
    @BindView(R.id.group_empty)
    public Group groupClassName;
    // --- 价格
    @BindView(R.id.et_price_content)
    public EditText etPriceContent;
    @BindView(R.id.et_remarks_content)
    public EditText etRemarksContent;
    @BindView(R.id.rb_alipay)
    public RadioButton rbAlipay;
    @BindView(R.id.rb_wxpay)
    public RadioButton rbWxpay;
    @BindView(R.id.rg_pay_type)
    public RadioGroup rgPayType;
    @BindView(R.id.tv_price_display)
    public TextView tvPriceDisplay;
    @BindView(R.id.tv_pay_confirm)
    public TextView tvPayConfirm;
    // --- 底部弹窗
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.bottomSheet)
    public LinearLayout mBottomSheet;
    /**
     * Holds the ¥ amount preview, which is visible only while the amount field has non-blank text.
     */
    @BindView(R.id.group_price)
    public Group groupPrice;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    /**
     * Each sheet is created on its first open and then reused, with its listener pointing back at
     * this activity.
     */
    private SupplementaryFeeCourseListBottomSheetFragment courseListFragment;
    private SupplementaryFeeTypeFragment typeFragment;

    /**
     * The course name and order number arrive together from onCourseSelected and are cleared on
     * each type change. Both are sent in the submit body.
     */
    private String courseName = "";
    /**
     * -1 means no type has been chosen yet. onClick rejects any value of 0 or below.
     */
    private int orderType = -1;
    private String orderNo = "";
    /**
     * The default of 1 matches Alipay, and onPayTypeChanged rewrites it. It is read both when
     * building the submit body and in the reply, where it picks the SDK.
     */
    private int payMethod = 1; // 0-微信 1-支付宝

    /**
     * Set from a successful submit reply. queryOrderStatus uses it to build the status URL.
     */
    private String orderSn;

    // 当前补费类型是否需要选择课程
    private boolean needCourse = false;
    /**
     * Payment parameters from the submit reply. They are stored before startWechatPay or
     * startAlipayPay reads them.
     */
    private PayBean.DataBean.ResultBean result;
    /**
     * 支付宝支付业务
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The handler is created along with the activity on the main thread, so this runs on the
        // main looper. payWithAlipay posts its result here from a worker thread, so the toasts and
        // polling happen on the UI thread. schedulePolling reuses the same handler for its delayed
        // query.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case PAY_FLAG: {

                    // msg.obj is the map that PayTask.payV2 returned in payWithAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        schedulePolling();
                        Toast.makeText(SupplementaryConfirmFeeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        Toast.makeText(SupplementaryConfirmFeeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // Authorization counts as successful only when both the status and the result
                    // code match. Any other pair takes the failure toast.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(SupplementaryConfirmFeeActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(SupplementaryConfirmFeeActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }


        }
    };

    public InputFilter remarkFilter = new InputFilter() {
        // Matches any character in the listed surrogate-pair and symbol ranges. filter searches
        // the inserted text with it.
        public final Pattern emojiPattern = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Only the inserted text is checked. Returning "" discards the whole insertion, so
            // pasting text that holds one emoji inserts nothing at all.
            Matcher matcher = emojiPattern.matcher(source);
            if (matcher.find()) {
                // 拦截包含表情的输入
                Toast.makeText(SupplementaryConfirmFeeActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();

                return "";
            }

            // 限制最多30个字
            if (dstart >= 30) {
                // The limit looks at the insertion offset: any insertion starting at position 30
                // or later is dropped.
                return "";
            }

            return null; // 允许输入
        }
    };

    /**
     * 提交补费订单到后端：type、money、payType(int, 0-微信 1-支付宝)、remark、orderNo、name(课程名)
     */
    private void submitSupplementOrder(int money, String remark) {
        // money is in hundredths, because onClick multiplies the entered amount by 100. payType
        // uses the same 0/1 codes as payMethod.
        Map<String, Object> params = new HashMap<>();
        params.put("type", orderType);
        params.put("money", money);
        params.put("payType", payMethod);
        params.put("remark", remark);
        params.put("orderNo", orderNo);
        params.put("name", courseName);

        // The body is the params map serialized to JSON, and the request is tagged with this
        // activity.
        HttpRequests.postJson(ApiUrls.renewalConfirmUrl(), new Gson().toJson(params))
                .tag(this).execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("补费确认支付--", response.body());
                        Gson gson = new Gson();
                        PayBean payBean = null;
                        // A malformed body leaves payBean null, which falls through to the generic
                        // 支付失败 toast below.
                        try {
                            payBean = gson.fromJson(response.body(), PayBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // A 200 reply whose data is missing or has a non-zero status does nothing:
                        // no payment starts and no toast is shown.
                        if (payBean != null && payBean.getCode() == 200) {
                            if (payBean.getData() != null && payBean.getData().getStatus() == 0) {
                                orderSn = payBean.getData().getOrderSn();
                                // payMethod is read again here rather than captured at submit
                                // time. A pay-type change made while the request is in flight
                                // therefore decides which SDK runs.
                                if (payMethod == 0) {
                                    result = payBean.getData().getResult();
                                    startWechatPay();
                                } else if (payMethod == 1) {
                                    result = payBean.getData().getResult();
                                    startAlipayPay();
                                }
                            }
                        } else {
                            showToast(payBean == null ? "支付失败" : payBean.getMsg());
                        }
                    }

                });
    }

    /**
     * 使用支付宝 sdk 继续支付
     */

    private void payWithAlipay(final String payStr) {
        //调用支付
        PayTask alipay = new PayTask(SupplementaryConfirmFeeActivity.this);
        // payV2 blocks until the Alipay flow finishes, which is why startAlipayPay calls this on a
        // new thread. The result map then goes back to the main thread through handler.
        Map<String, String> result = alipay.payV2(payStr, true);
        Message msg = new Message();
        msg.what = PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @SensorsDataInstrumented
    private void onPayTypeChanged(RadioGroup group, int checkedId) {
        // A checked id other than the two buttons leaves payMethod unchanged. The analytics call
        // runs on every change.
        switch (checkedId) {
            case R.id.rb_alipay:
                payMethod = 1;
                break;
            case R.id.rb_wxpay:
                payMethod = 0;
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);

    }

    private void queryOrderStatus() {
        HttpParams params = new HttpParams();
        // A GET with empty params, because the order number is carried in the URL.
        HttpRequests.get(ApiUrls.renewalPayStatusUrl(orderSn), params)
                .tag(this).execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("订单状态--", response.body());
                        Gson gson = new Gson();
                        PayStatusBean payBean = gson.fromJson(response.body(), PayStatusBean.class);
                        if (payBean != null && payBean.getCode() == 200) {
                            // Status 1 is the only state that ends polling. The event is posted
                            // before finish so other screens can react before this one closes.
                            if (payBean.getData().getStatus() == 1) {
                                EventBus.getDefault().post(new MainMessage("SupplementaryFeePaySuccess"));
                                finish();
                            } else {
                                // Polling repeats every second until the server reports status 1.
                                // It stops only on a non-200 reply, or at destroy, when onDestroy
                                // clears the handler and BaseActivity cancels this tagged request.
                                schedulePolling();
                            }
                        } else {
                            showToast(payBean == null ? "订单状态查询失败" : payBean.getMsg());
                        }

                    }

                });
    }

    /**
     * payStr is read before the thread starts, so a later change to result does not affect this
     * payment.
     */
    private void startAlipayPay() {
        String payStr = result.getPayStr();
        Runnable authRunnable = () -> payWithAlipay(payStr);
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Builds the WeChat PayReq from the partner, prepay, nonce, timestamp and sign fields of the
     * submit reply. The timestamp becomes text by concatenation, so 12345 becomes "12345". sendReq
     * only hands the request to WeChat and does not wait for the outcome.
     */
    private void startWechatPay() {
        // 微信支付 sdk
        IWXAPI wxapi = WXAPIFactory.createWXAPI(AppContext.appContext, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = result.getPartnerId();
        request.prepayId = result.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNoncestr();
        request.timeStamp = result.getTimestamp() + "";
        request.sign = result.getSign();
        wxapi.sendReq(request);
    }

    /**
     * 刷新支付按钮状态
     */
    private void refreshPayButtonState() {
        // Example: a type is chosen, no course is needed and the amount is "12.5", so the button
        // gets the active background. An amount of "0" gets the inactive one unless orderType is
        // 4. The test compares the exact text "0", so "0.0" counts as filled here and is stopped
        // later by onClick's money check. Only the background changes, and onClick repeats its own
        // checks in either state.
        String etContent = etPriceContent.getText().toString().trim();

        // 检查所有必填项是否已填写
        boolean isAllFilled = !TextUtils.isEmpty(etContent)
                && (!needCourse || !TextUtils.isEmpty(tvClassName.getText().toString().trim()))
                && !TextUtils.isEmpty(tvTypeContent.getText().toString().trim())
                && (orderType == 4 || !"0".equals(etContent));

        // 根据是否全部填写完成来更新按钮背景
        if (isAllFilled) {
            tvPayConfirm.setBackgroundResource(R.drawable.bg_button_dark_orange_gradient_corner);
        } else {
            tvPayConfirm.setBackgroundResource(R.drawable.item_no_buybtn_bg);
        }
    }

    //底部弹窗--------------------
    private void showCourseListSheet() {
        if (courseListFragment == null) {
            courseListFragment = SupplementaryFeeCourseListBottomSheetFragment.newInstance();
            courseListFragment.setCourseSelectListener(this);
        }
        // The current course name and type are handed over on every open, so the sheet always
        // receives the latest selection.
        courseListFragment.showWithType(
                getSupportFragmentManager(),
                courseListFragment.getClass().getSimpleName(),
                this.courseName,
                this.orderType);
    }

    // 展示补费类型的弹窗
    private void showTypeSheet() {
        if (typeFragment == null) {
            typeFragment = SupplementaryFeeTypeFragment.newInstance();
            typeFragment.setTypeSelectListener(this);
        }
        typeFragment.showWithType(getSupportFragmentManager(), typeFragment.getClass().getSimpleName(), this.orderType);
    }

    // 使用postDelayed实现延迟执行轮询任务
    private void schedulePolling() {
        // The status query runs one second later on the main thread through handler, which
        // onDestroy clears.
        showLoadingDialog();
        handler.postDelayed(() -> {
            queryOrderStatus();
        }, 1000);
    }

    //--------------------------
    @Override
    public void onTypeSelected(SupplementaryFeeTypeBean.DataBean item) {
        // Every type change resets course, amount and remark, so a course picked under an earlier
        // type is never submitted with the new one.
        orderType = item.getType();
        if (item.isChooseCourse()) {
            needCourse = true;
            groupClassName.setVisibility(View.VISIBLE);
        } else {
            needCourse = false;
            groupClassName.setVisibility(View.GONE);
        }
        // 再选择类型的时候 情况课程 重新选择课程
        courseName = "";
        orderNo = "";
        // Sets the inactive look directly. Clearing the amount below also re-runs
        // refreshPayButtonState through the watcher.
        tvPayConfirm.setBackgroundResource(R.drawable.item_no_buybtn_bg);

        tvTypeContent.setText(item.getTypeName());
        tvClassName.setText("");
        etPriceContent.setText("");
        etRemarksContent.setText("");
        // Set after the amount is cleared, matching what the watcher already does for empty text.
        groupPrice.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onCourseSelected(SupplementaryFeeCourseBean.DataBean item) {
        // 底部弹窗课表选择
        courseName = item.getName();
        // This order number is what submitSupplementOrder later sends as orderNo.
        orderNo = item.getOrderNo();
        tvClassName.setText(item.getName());

        refreshPayButtonState();
    }

    @OnClick({R.id.iv_back, R.id.tv_class_name,
            R.id.tv_pay_confirm, R.id.tv_type_content,
            R.id.tv_type, R.id.tv_class})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A click flagged by antiShake is tracked for analytics and otherwise ignored. Every exit
        // path below also tracks the click, so each click is tracked once.
        if (antiShake.check(view.getId())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type:
            case R.id.tv_type_content:
                showTypeSheet();
                break;
            case R.id.tv_class:
            case R.id.tv_class_name:
                showCourseListSheet();
                break;
            case R.id.tv_pay_confirm:
                // The checks run in order: type, course, blank amount, then positive amount. The
                // first one that fails shows its toast and stops.
                if (orderType <= 0) {
                    Toast.makeText(this, "请先选择补费类型", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (needCourse && TextUtils.isEmpty(courseName)) {
                    Toast.makeText(this, "请先选择补费课程", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (TextUtils.isEmpty(etPriceContent.getText().toString().trim())) {
                    Toast.makeText(this, "请先输入补费金额", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                int money = 0;
                if (!TextUtils.isEmpty(etPriceContent.getText().toString())) {
                    // Converts to hundredths with rounding, so "12.34" × 100 = 1234.0 becomes
                    // 1234. An amount that rounds to 0, such as "0" or "0.00", is rejected below.
                    money = (int) Math.round(Double.parseDouble(etPriceContent.getText().toString()) * 100);
                }
                if (money <= 0) {
                    Toast.makeText(this, "补费金额必须大于0", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                String remark = etRemarksContent.getText().toString();
                submitSupplementOrder(money, remark);


                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(statusReceiver);

        // 移除所有延迟任务
        if (handler != null) {
            // Removes any pending delayed query and any queued Alipay result, so neither runs
            // after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplementary_confirm_fee);
        // Must come before the field accesses below, because every view field is null until it is
        // bound.
        ButterKnife.bind(this);
        statusReceiver = new StatusReceiver();
        IntentFilter statusFilter = new IntentFilter();
        statusFilter.addAction("com.brisario.teacher.ordersuccessful");
        registerReceiver(statusReceiver, statusFilter);
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("补费确认");
        // setFilters replaces a field's existing filters, so these become the only input filters
        // on both fields.
        etRemarksContent.setFilters(new InputFilter[]{remarkFilter});
        etPriceContent.setFilters(new InputFilter[]{new CashierInputFilter()});
        // 金额输入时更新价格显示和支付按钮状态
        etPriceContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入总额时显示价格
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    groupPrice.setVisibility(View.VISIBLE);
                    // The preview shows the raw text, so "12.5" displays as "¥12.5".
                    tvPriceDisplay.setText("¥" + s.toString());
                } else {
                    groupPrice.setVisibility(View.INVISIBLE);
                    tvPriceDisplay.setText("");
                }
                refreshPayButtonState();
            }
        });


        // Nothing here checks a button in code, so payMethod keeps its default of 1 until the user
        // picks a pay type.
        rgPayType.setOnCheckedChangeListener((group, checkedId) -> {
            onPayTypeChanged(group, checkedId);
        });
    }

    /**
     * An inner class, so it can call schedulePolling on this activity. A missing status extra
     * reads as 0 and also starts polling.
     */
    public class StatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            int status = intent.getIntExtra("status", 0);
            System.out.println("收到的广播" + status);
            // Only status 0 starts polling. Other values are printed and otherwise ignored.
            if (status == 0) {
                schedulePolling();
            }
        }
    }
}
