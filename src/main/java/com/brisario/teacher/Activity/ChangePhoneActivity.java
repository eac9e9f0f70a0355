/*
 * Lets the user change the bound phone number. A tap on the get-code link, or a confirmed
 * voice-code prompt, opens a captcha dialog, and a passed captcha triggers an SMS or voice code
 * request. The entered number and code are then posted to the phone-update endpoint. codeType is
 * state shared across these steps: showCaptchaDialog stores it and the captcha listener reads it
 * to choose requestSmsCode or requestVoiceCode. After a successful SMS request, a Timer thread
 * counts down 60 seconds and posts to a Handler, which alone updates the views; onDestroy stops
 * both.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.BindVerificationBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AESUtils;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    public TextView tvGetVerifyCode;
    @BindView(R.id.bt_binding)
    public TextView btBinding;
    private Timer timer;
    /**
     * Decremented on the Timer thread and read by the Handler to render the remaining time; reset
     * to 60 on each countdown start.
     */
    private int countdownSeconds;//倒计时秒数
    public Handler handler;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_voice)
    public TextView tvVoice;
    @BindView(R.id.ll_voice)
    public LinearLayout llVoice;

    /**
     * Set just before the captcha opens so the captcha callback knows which code to request; any
     * value other than 1 leads to a voice request.
     */
    private int codeType;//验证码类型 1--短信 3--语音
    private void showCaptchaDialog(int codeType) {
        this.codeType = codeType;
        try {
            // Dismisses a captcha that is still showing, so repeated taps leave a single dialog
            // and the new one works with the latest codeType.
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }

            captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaListener, null);

            captchaDialog.show();//显示当前dialog
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private TCaptchaDialog captchaDialog;


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Routes the captcha result. ret 0 carries a ticket and randstr, which are forwarded to the
     * request chosen by codeType. -1001 shows a load-error toast. Any other value is reported as
     * the user closing the captcha without passing it.
     */
    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    String ticket = jsonObject.getString("ticket");
                    String randstr = jsonObject.getString("randstr");
                    if (codeType == 1) {
                        requestSmsCode(randstr, ticket);
                    } else {
                        requestVoiceCode(randstr, ticket);
                    }
                    LogUtils.i("验证结果===" + ticket + "---" + randstr);
                } else if (ret == -1001) {
                    Toast.makeText(ChangePhoneActivity.this, "验证码加载错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChangePhoneActivity.this, "用戶(可能)关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Posts an SMS code request (type 1) with the number twice, AES-encrypted as phone and plain
     * as tel, plus the captcha ticket and randstr. On code 200 it confirms the send and starts the
     * countdown; otherwise it shows the server message.
     */
    private void requestSmsCode(String randstr, String ticket) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AESUtils.encrypt(etPhone.getText().toString()));
        map.put("tel", etPhone.getText().toString());
        map.put("type", 1);//类型：1表手机验证码，3表语音验证码
        map.put("randstr", randstr);
        map.put("sceneId", 0);
        map.put("ticket", ticket);

        String json = new Gson().toJson(map);

        HttpRequests.postJson(ApiUrls.verificationV2Url(), json).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {

                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    LogUtils.i("手机验证码返回==", response.body());
                    showToast(getResources().getString(R.string.code_has_been_send));
                    startCountdown();
                } else {
                    showToast(simpleBean.getMsg());
                }

            }
        });


    }

    /**
     * Same payload as requestSmsCode except type 3; on code 200 it only dismisses the captcha
     * dialog, with no toast and no countdown.
     */
    private void requestVoiceCode(String randstr, String ticket) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AESUtils.encrypt(etPhone.getText().toString()));
        map.put("tel", etPhone.getText().toString());
        map.put("type", 3);//类型：1表手机验证码，3表语音验证码
        map.put("randstr", randstr);
        map.put("sceneId", 0);
        map.put("ticket", ticket);

        String json = new Gson().toJson(map);

        HttpRequests.postJson(ApiUrls.verificationV2Url(), json).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {

                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    captchaDialog.dismiss();
                } else {
                    showToast(simpleBean.getMsg());
                }

            }
        });


    }

    @SuppressLint("HandlerLeak")

    /**
     * 显示倒计时
     */
    private void startCountdown() {
        // Once a code has been sent, the voice-code option is revealed and the description is
        // hidden.
        llVoice.setVisibility(View.VISIBLE);
        tvDes.setVisibility(View.GONE);
        // Cancels a running timer so a second send does not leave two timers decrementing the same
        // counter.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        countdownSeconds = 60;
        // 创建Handler用于更新UI
        handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Each tick shows the remaining count and locks the button. After the first tick
                // countdownSeconds is 59, so it shows 59 seconds; the 61st tick takes it to -1,
                // which cancels the timer and restores the retry text, colour and clickability.
                tvGetVerifyCode.setText(countdownSeconds + "秒后重新获取");
                tvGetVerifyCode.setClickable(false);
                tvGetVerifyCode.setEnabled(false);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.text_color_gray_light));
                // 当计时结束时取消定时器
                if (countdownSeconds < 0) {
                    timer.cancel();
                    tvGetVerifyCode.setText("重新获取");
                    tvGetVerifyCode.setClickable(true);
                    tvGetVerifyCode.setEnabled(true);
                    tvGetVerifyCode.setTextColor(getResources().getColor(R.color.top_corlor));
                }
            }
        };
        // 创建TimerTask定时任务
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, so the view update is handed to the Handler
                // rather than done here.
                countdownSeconds--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message); // 发送消息给Handler
            }
        };
        // First tick after one second, then one tick every second.
        timer.schedule(timerTask, 1000, 1000); // 开始定时任务
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("手机号");
    }

    /**
     * 初始化各种点击事件监听器
     */
    private void initClickListeners() {
        // Checks the number format before opening the captcha; the analytics click is recorded on
        // both the rejected and the accepted path.
        tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // 校验手机号码
                if (!NumCalutil.isMobile(etPhone.getText().toString())) {
                    android.widget.Toast.makeText(ChangePhoneActivity.this, "请检查手机号", android.widget.Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showCaptchaDialog(1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btBinding.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Submits without checking the number or code locally; the server response decides
                // the outcome.
                submitPhoneBinding();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvVoice.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; only the positive button opens the captcha in voice
                // mode (3), and the negative button just closes the prompt.
                DlsDialogutil.showDialogVioce(ChangePhoneActivity.this)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                showCaptchaDialog(3);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Posts the plain number and the entered code. With code 200 and data present, isSuccess
     * decides between success, which then calls AppManager.exitTst, and failure, where type 1 or 2
     * reports the number as already registered. With code 200 but null data nothing is shown.
     */
    private void submitPhoneBinding() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", etPhone.getText().toString());
        map.put("smsCode", etVerifyCode.getText().toString());
        String json = new Gson().toJson(map);
        HttpRequests.postJson(ApiUrls.userUpdatePhoneUrl(), json).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("修改==", response.body());
                BindVerificationBean simpleBean = new Gson().fromJson(response.body(), BindVerificationBean.class);
                if (simpleBean.getCode() == 200) {
                    if (simpleBean.getData() != null) {
                        if (simpleBean.getData().isSuccess()) {
                            showToast("绑定成功");
                            AppManager.getAppManager().exitTst();
                        } else {
                            if (simpleBean.getData().getType() == 1 || simpleBean.getData().getType() == 2) {
                                showToast("该手机号已注册");
                            } else {
                                showToast("绑定失败");
                            }
                        }
                    }
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(ChangePhoneActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        // Binds the views before the init methods, which dereference the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        initClickListeners();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks and discards queued messages so the Handler does not touch views of
        // a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
