/*
 * Drives the phone-number screen that registers, resets or sets a password, with fromType from the
 * launching intent choosing the title, the button text and which submit method the button runs.
 * Requesting a code opens a captcha dialog. Its listener reads captchaType to send the ticket
 * either to requestSmsCode or to verifyCaptchaTicket, and a success from either starts a 60-second
 * countdown. The countdown runs on a Timer thread that posts to countdownHandler, which updates
 * the resend button on the handler's thread. handleRegisterResponse saves the returned session in
 * preferences, then republishes it as common HTTP headers through updateSessionHeaders.
 */
package com.brisario.teacher.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.RegisterBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.AESUtils;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class VerifyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.et_username)
    public TextView et_username;
    @BindView(R.id.ll_et_verify_code)
    public LinearLayout lletVerifyCode; // 验证码
    @BindView(R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    public TextView tvGetVerifyCode;
    @BindView(R.id.et_new_password)
    public EditText etNewPassword;
    @BindView(R.id.tv_password_num_limit)
    public TextView tvPasswordNumLimit;
    @BindView(R.id.bt_register)
    public TextView btRegister;
    @BindView(R.id.iv_clean_phone)
    public ImageView ivCleanPhone;
    @BindView(R.id.tv_voice)
    public TextView tvVoice; // 语音验证码
    @BindView(R.id.ll_voice)
    public LinearLayout llVoice;
    /**
     * Phone number from the "userName" extra; it is displayed, sent in every code request and
     * saved after registration.
     */
    private String phoneNumber;
    private Unbinder unbinder;
    /**
     * Seconds left before a new code may be requested; the timer thread decrements it and
     * countdownHandler reads it.
     */
    private int countdown;
    private String pendingText;
    private int pendingCount;
    /**
     * Only one timer exists at a time: startCountdown cancels the previous one before creating
     * another, and onDestroy cancels it.
     */
    private Timer timer;
    /**
     * Set by startCountdown; onDestroy nulls it so that a still-scheduled timer task, which checks
     * for null, stops posting.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler;
    private int fromType; // 1 注册，2 忘记密码，3 设置密码
    private String randomKey;
    private int captchaType; // 1 短信验证码，3 语音验证码

    /**
     * Current captcha dialog, kept so a new request can dismiss the previous one and
     * verifyCaptchaTicket can dismiss it on success.
     */
    private TCaptchaDialog captchaDialog;

    /**
     * Receives the captcha SDK result as JSON; a ret of 0 carries the ticket and randstr the
     * server needs, and the pending scene is read from captchaType at callback time rather than
     * passed in.
     */
    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    String ticket = jsonObject.getString("ticket");
                    String randstr = jsonObject.getString("randstr");
                    // Scene 1 (the get-code button) asks for an SMS at once; any other scene, here
                    // 3 from the voice link, goes through verifyCaptchaTicket, which sends
                    // captchaType as the request type.
                    if (captchaType == 1) { // 获取验证码时弹出的
                        requestSmsCode(randstr, ticket);
                    } else {
                        verifyCaptchaTicket(randstr, ticket);
                    }
                    LogUtils.i("验证结果===" + ticket + "---" + randstr);
                } else if (ret == -1001) {
                    Toast.makeText(VerifyActivity.this, "验证码加载错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VerifyActivity.this, "用戶(可能)关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // A field missing from the result JSON lands here and is only printed, so the user
                // sees no message.
                e.printStackTrace();
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        unbinder = ButterKnife.bind(this);
        // fromType falls back to -1 when the extra is absent, and then neither initView nor the
        // submit button matches any branch.
        phoneNumber = getIntent().getStringExtra("userName");
        fromType = getIntent().getIntExtra("fromType", -1);
        randomKey = getIntent().getStringExtra("random");
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the handler makes a still-scheduled timer task skip sendMessage, so no update
        // reaches a destroyed screen.
        if (countdownHandler != null) {
            countdownHandler = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Unbinding last clears the bound views and their click listeners after the timer that
        // updates them has stopped.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_get_verify_code, R.id.bt_register, R.id.iv_clean_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_verify_code: // 获取验证码
                showCaptchaDialog(1);
                break;
            case R.id.bt_register:
                // Checks the untrimmed length, so 6 to 20 characters pass; a 5- or 21-character
                // entry only reveals the limit hint and nothing is submitted.
                if (etNewPassword.getText().toString().length() < 6 || etNewPassword.getText().toString().length() > 20) {
                    tvPasswordNumLimit.setVisibility(View.VISIBLE);
                } else {
                    if (fromType == 1) {
                        submitRegister();
                    } else if (fromType == 2) {
                        submitForgetPassword();
                    } else if (fromType == 3) {  // 设置密码
                        submitPassword();
                    }
                }
                break;
            case R.id.iv_clean_phone:
                // Empties the password and hides the clear icon directly rather than waiting for
                // the TextWatcher to react.
                etNewPassword.setText("");
                ivCleanPhone.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 验证码弹框
     */
    private void showCaptchaDialog(int type) {
        // Stored before the dialog opens because captchaListener reads it only when the result
        // arrives.
        captchaType = type;//验证码场景
        try {
            // Dismisses any earlier dialog so two captchas never stack, for example when both the
            // button and the voice link are used.
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
            captchaDialog = new TCaptchaDialog(VerifyActivity.this, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
            captchaDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取短信验证码
     */
    private void requestSmsCode(String randstr, String ticket) {
        String url = ApiUrls.verificationV2Url();
        Map<String, Object> map = new HashMap<>();
        // The number goes out twice, encrypted under "phone" and as plain text under "tel".
        map.put("phone", AESUtils.encrypt(phoneNumber));
        map.put("tel", phoneNumber);
        // Type is fixed at 1 here, since only scene 1 reaches this method.
        map.put("type", 1);
        map.put("randstr", randstr);
        map.put("sceneId", 0);
        map.put("ticket", ticket);
        Gson gson = new Gson();
        // Tagging the request with the activity lets OkGo find it later by that tag.
        HttpRequests.postJson(url, gson.toJson(map))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            LogUtils.i("手机验证码返回==", response.body());
                            showToast(getResources().getString(R.string.code_has_been_send));
                            startCountdown();
                        } else {
                            showToast(bean.getMsg());
                        }
                        // The loading dialog opened in onStart is closed on both the success and
                        // the error path.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }
                });
    }

    /**
     * 校验并提交
     */
    private void verifyCaptchaTicket(String randstr, String ticket) {
        String url = ApiUrls.verificationV2Url();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AESUtils.encrypt(phoneNumber));
        map.put("tel", phoneNumber);
        // Unlike requestSmsCode, the type follows captchaType, so a voice request sends 3.
        map.put("type", captchaType);
        map.put("randstr", randstr);
        map.put("sceneId", 0);
        map.put("ticket", ticket);
        Gson gson = new Gson();
        HttpRequests.postJson(url, gson.toJson(map))
                .tag(this)
                .execute(new JsonCallback(VerifyActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            // Only the success path closes the captcha dialog and starts the
                            // countdown; a failure leaves the dialog open and shows the server
                            // message.
                            captchaDialog.dismiss();
                            startCountdown();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void submitRegister() {

    }

    /**
     * 忘记密码设置密码
     */
    private void submitForgetPassword() {

    }

    /**
     * 设置密码
     */
    private void submitPassword() {

    }

    @SuppressLint("HandlerLeak")
    private void startCountdown() {
        // The voice-code row becomes visible only once a code has been sent successfully.
        llVoice.setVisibility(View.VISIBLE);
        // A countdown still running is stopped, so only one timer ever counts down.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Starts at 60; the first tick fires after 1000 ms and shows 59, and the button is
        // re-enabled on the tick that takes the count to -1, about 61 seconds after sending.
        countdown = 60;
        // Bound to the looper of the thread that calls startCountdown; the TimerTask runs on the
        // Timer's own thread and does not touch views, so it posts here instead.
        countdownHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Skips all view updates once the activity is finishing.
                if (!isFinishing()) {
                    tvGetVerifyCode.setText(String.valueOf(countdown + "秒后重新获取"));
                    tvGetVerifyCode.setClickable(false);
                    tvGetVerifyCode.setEnabled(false);
                    tvGetVerifyCode.setTextColor(getResources().getColor(R.color.text_color_gray_light));
                    // On the tick that reaches -1, the seconds text just set is overwritten with
                    // the resend label, and the button is re-enabled and recoloured.
                    if (countdown < 0) {
                        timer.cancel();
                        tvGetVerifyCode.setText("重新获取");
                        tvGetVerifyCode.setClickable(true);
                        tvGetVerifyCode.setEnabled(true);
                        tvGetVerifyCode.setTextColor(getResources().getColor(R.color.top_corlor));
                    }
                }
            }
        };
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The decrement happens on the timer thread before posting, so the handler always
                // shows the already reduced value.
                countdown--;
                Message message = new Message();
                message.what = 1;
                if (countdownHandler != null) {
                    countdownHandler.sendMessage(message);
                }
            }
        };
        // First run after one second, then once per second until the handler cancels the timer.
        timer.schedule(task, 1000, 1000);
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        // fromType 1 and 2 differ only in labels here; 3 also hides the code row, the voice row
        // and the back button because no code is needed.
        if (fromType == 1) {
            tvTitile.setText(R.string.login_register_name);
            btRegister.setText(R.string.login_register_name);
            etNewPassword.setHint("请设置密码");
        } else if (fromType == 2) {
            tvTitile.setText("设置新密码");
            btRegister.setText(R.string.login_forget_name);
            etNewPassword.setHint("请设置新密码");
        } else if (fromType == 3) { // 不需要验证码
            lletVerifyCode.setVisibility(View.GONE);
            tvTitile.setText("设置密码");
            btRegister.setText("设置密码");
            etNewPassword.setHint("请设置密码");
            llVoice.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
        }

        et_username.setText(phoneNumber);
        // For fromType 1 and 2 the captcha opens as soon as the screen loads; performClick reaches
        // onViewClicked because ButterKnife.bind in onCreate has already attached the listener.
        if (fromType != 3) {
            tvGetVerifyCode.performClick();
        }
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i("before" + start + "," + count + "," + after);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count);
                // The clear icon is shown only while the password field has text.
                if (s.length() == 0) {
                    ivCleanPhone.setVisibility(View.GONE);
                } else {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i("after");
            }
        });
        tvVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A voice code needs confirmation first; the positive button reopens the captcha
                // in scene 3, whose ticket then goes to verifyCaptchaTicket.
                DlsDialogutil.showDialogVioce(VerifyActivity.this)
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
                // Reports the click to the Sensors Data analytics SDK after the dialog is shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Handles a registration reply: the code is checked through SimpleBean and, on 200, the same
     * text is parsed again as RegisterBean for the session data.
     */
    private void handleRegisterResponse(String response) {
        Gson gson = new Gson();
        String sessionId;
        SimpleBean bean = gson.fromJson(response, SimpleBean.class);
        if (bean.getCode() == 200) {
            dismissLoadingDialog();
            RegisterBean registerBean = gson.fromJson(response, RegisterBean.class);
            // A 200 reply without data closes the loading dialog and does nothing else.
            if (registerBean.getData() != null) {
                sessionId = registerBean.getData().getSessionId();
                String userId = registerBean.getData().getUserId();
                // Saves the phone number, trimmed password, session id, user id and a registerType
                // of "1"; these writes must come before updateSessionHeaders, which reads them
                // back from preferences.
                SharedPreferences.getInstance().putString("userName", phoneNumber);
                SharedPreferences.getInstance().putString("userPsw", etNewPassword.getText().toString().trim());
                SharedPreferences.getInstance().putString("sessionId", sessionId);
                SharedPreferences.getInstance().putString("userId", userId);
                SharedPreferences.getInstance().putString("registerType", "1");

                // 更新网络请求头
                updateSessionHeaders();

                // Tracking uses uid when it is non-empty and falls back to userId when uid is "".
                if (registerBean.getData().getUid().equals("")) {
                    GrowingIOUtil.registerTrack(registerBean.getData().getUserId());
                } else {
                    GrowingIOUtil.registerTrack(registerBean.getData().getUid());
                }
                // Opens subject selection with type 0, finishes this screen, then calls
                // AppManager's finishAllActivity.
                Intent intent = new Intent(VerifyActivity.this, ChoiceOfSubjectsActivity2.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                finish();
                AppManager.getAppManager().finishAllActivity();
            }
        } else {
            dismissLoadingDialog();
            showToast(bean.getMsg());
        }
    }

    private void updateSessionHeaders() {
        // Missing keys default to "", so the headers are still set, just with empty values.
        String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        String userId = SharedPreferences.getInstance().getString("userId", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        // Adds the session id and user id as common headers on the OkGo instance so later requests
        // carry them.
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
    }

}
