/*
 * Lets a user who signed in through QQ, WeChat or Weibo attach a phone number to that account. A
 * valid phone number opens a Tencent captcha. Its ticket and random string go through sendSmsCode
 * or sendVoiceCode to the verification endpoint, and a successful SMS send starts a 60-second
 * Timer whose ticks reach the main thread through CountdownHandler to relabel the get-code button.
 * The login button posts phone and code to the bind endpoint, and handlePhoneStatus branches on
 * the returned status to a success toast, an already-bound prompt or a merge dialog that leads to
 * mergeAccount. phoneNumber and captchaType are written on click and read later in the captcha
 * callback, so that click must come before the captcha result.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.ThirdBindPhone;
import com.brisario.teacher.modle.UnBindAccountBean;
import com.brisario.teacher.utils.AESUtils;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.BindDialogUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SharedPreferences;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import com.lzy.okgo.callback.StringCallback;

/**
 * description : 绑定手机号码界面
 */
public class BindingPhoneActivity2 extends BaseActivity {
    private String oauthType;     //QQ 或 WEIXIN，其余按微博处理

    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_user_phone)
    public EditText etUserPhone;
    @BindView(R.id.rl_close_phone)
    public RelativeLayout rlClosePhone;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.et_user_code)
    public EditText etUserCode;
    @BindView(R.id.rl_close_code)
    public RelativeLayout rlCloseCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.bt_binding)
    public TextView btBinding;

    /**
     * Read from the "type" extra with default 0. Values 1 and 2 show the back arrow and let back
     * close the screen directly; any other value sends back through the exit confirmation dialog.
     */
    private int loginType;
    private boolean doneFlag = false;
    /**
     * Ticks from the Timer thread are posted here so that view updates run on the main thread.
     * CountdownHandler holds the activity only weakly, so a pending message does not keep a
     * destroyed screen in memory.
     */
    private final Handler handler = new CountdownHandler(this);
    private boolean pendingFlag = false;
    /**
     * Seconds left in the resend countdown. It is decremented on the Timer thread and read by
     * CountdownHandler on the main thread; it goes down to -1 before the button is restored.
     */
    private int countdownSeconds;
    /**
     * Replaced on every startCountdown call and cancelled when the countdown passes zero or in
     * onDestroy.
     */
    private Timer countdownTimer;
    /**
     * Trimmed phone text captured when a code button is clicked. The send methods read it after
     * the captcha passes, so a later edit of the field does not change the number that is sent.
     */
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        ButterKnife.bind(this);
        oauthType = getIntent().getStringExtra("oauthType");
        loginType = getIntent().getIntExtra("type", 0);

        initTitleBar();
        setupListeners();
    }

    /**
     * Cancels any running timer first, so a second successful send restarts at 60 instead of
     * running two tickers that each decrement the same counter. The first tick fires after one
     * second: 60 becomes 59 and "59s" is shown. At the 60th tick the label reads "0s", and the
     * 61st tick makes the value -1, which makes the handler stop the timer and restore the button.
     * That is about 61 seconds in all.
     */
    private void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        countdownSeconds = 60;

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                countdownSeconds--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };

        countdownTimer.schedule(task, 1000, 1000);
    }

    /**
     * oauthType is dereferenced directly here and in bindPhone, so the launching intent must
     * supply it. Any value other than "QQ" or "WEIXIN" is labelled as Weibo.
     */
    private void setupListeners() {
        String status;
        if (oauthType.equals("QQ")) {
            status = "QQ登陆";
        } else if (oauthType.equals("WEIXIN")) {
            status = "微信登陆";
        } else {
            status = "微博登陆";
        }
        tvStatus.setText("当前状态：" + status);
        // This listener only shows a toast when etPhone fails NumCalutil.isMobile; with a valid
        // number the click does nothing.
        btBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NumCalutil.isMobile(etPhone.getText().toString())) {
                    Toast.makeText(BindingPhoneActivity2.this, "请检查手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Any edit of the phone field resets the get-code button to its enabled "获取验证码" state,
        // with a pale colour when the field is empty and the accent colour otherwise. While a
        // countdown is running, the next handler tick disables it again and shows the seconds
        // left.
        etUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogUtils.i("before" + start + "," + count + "," + after + ">" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count + ">" + charSequence);
                if (charSequence.length() == 0) {
                    rlClosePhone.setVisibility(View.GONE);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setClickable(true);
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(Color.parseColor("#DCDCDC"));
                } else {
                    rlClosePhone.setVisibility(View.VISIBLE);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setClickable(true);
                    tvGetCode.setEnabled(true);
                    tvGetCode.setTextColor(Color.parseColor("#A68600"));
                }

                // The same blank check appears in both watchers, so the login button style follows
                // whichever field changed last. The brown style needs both trimmed fields to be
                // non-empty; this only changes the look, and tv_login checks the values itself
                // when clicked.
                if (etUserPhone.getText().toString().trim().equals("") || etUserCode.getText().toString().trim().equals("")) {
                    tvLogin.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
                    tvLogin.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tvLogin.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    tvLogin.setTextColor(Color.parseColor("#924B00"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("after" + editable);
            }
        });

        etUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                LogUtils.i("before" + start + "," + count + "," + after + ">" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count + ">" + charSequence);
                // The clear icon for the code field is shown only while the field has text.
                // Tapping it goes to rl_close_code in onViewClicked.
                if (charSequence.length() == 0) {
                    rlCloseCode.setVisibility(View.GONE);
                } else {
                    rlCloseCode.setVisibility(View.VISIBLE);
                }

                if (etUserPhone.getText().toString().trim().equals("") || etUserCode.getText().toString().trim().equals("")) {
                    tvLogin.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
                    tvLogin.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tvLogin.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    tvLogin.setTextColor(Color.parseColor("#924B00"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("after" + editable);
            }
        });
    }

    /**
     * The bind request sends the account type as a number: QQ gives 2, WEIXIN gives 3, and
     * anything else gives 4, matching the labels in setupListeners. The request is tagged with
     * this activity, and the loading dialog opened in onStart is closed on both success and error
     * before the body is handed to handlePhoneStatus.
     */
    private void bindPhone(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("userName", phone);
        params.put("vcode", code);
        if (oauthType.equals("QQ")) {
            params.put("type", 2);
        } else if (oauthType.equals("WEIXIN")) {
            params.put("type", 3);
        } else {
            params.put("type", 4);
        }
        HttpRequests.postJson(ApiUrls.thirdBindPhoneUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        LogUtils.i("手机号验证码绑定==" + response.body());
                        handlePhoneStatus(response.body());
                    }
                });

    }

    /**
     * Only a 200 code with non-null data leads to a dialog or toast branch. A 200 with null data
     * shows nothing at all. Any other code shows the server message.
     */
    private void handlePhoneStatus(String result) {
        ThirdBindPhone thirdBindPhone = new Gson().fromJson(result, ThirdBindPhone.class);
        if (thirdBindPhone.getCode() == 200) {
            if (thirdBindPhone.getData() != null) {
                // 1：绑定成功，2：手机号已被绑定，3：需要合并账号
                int status = thirdBindPhone.getData().getStatus();
                if (status == 1) {
                    BindDialogUtil.showBindToast(this, R.drawable.ic_hook_success, "绑定成功", "以后可以用手机号直接登录", 1500);
                } else if (status == 2) {
                    // The prompt masks the number typed in the phone field, not a number from the
                    // response.
                    showPromptDialog(etUserPhone.getText().toString().trim());
                } else if (status == 3) {
                    // The user id and merge token come from the response and are held only by the
                    // merge dialog's click listener until the user confirms.
                    showMergeDialog(thirdBindPhone.getData().getUserId(), thirdBindPhone.getData().getPhone(), thirdBindPhone.getData().getMergeToken());
                } else {
                    Toast.makeText(getApplicationContext(), thirdBindPhone.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), thirdBindPhone.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 合并账号
     */
    private void mergeAccount(String userId, String mergeToken) {
        // "way" is 2 when the stored registerType is "1"; a missing value reads as the default ""
        // and gives 1, like any other value.
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("mergeToken", mergeToken);
        if (SharedPreferences.getInstance().getString("registerType", "").equals("1")) {
            params.put("way", 2);
        } else {
            params.put("way", 1);
        }
        HttpRequests.get(ApiUrls.userAccessMergeUrl(), params).tag(this).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                showLoadingDialog();
            }


            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("合并账号==" + response.body());
                dismissLoadingDialog();
                UnBindAccountBean unBindBean = new Gson().fromJson(response.body(), UnBindAccountBean.class);
                if (unBindBean.getCode() == 200) {
                    if (unBindBean.isData()) {
                        BindDialogUtil.showBindToast(BindingPhoneActivity2.this, R.drawable.ic_hook_success, "合并成功", "第三方账号和手机号均可登录", 1500);
                        // The delay of 1550 ms is just longer than the 1500 ms success toast, so
                        // the toast can finish before this screen and the login auth page are
                        // closed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                JVerificationInterface.dismissLoginAuthActivity();
                            }
                        }, 1550);
                    } else {
                        BindDialogUtil.showBindToast(BindingPhoneActivity2.this, R.drawable.ic_cross_fail, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
                    }
                } else {
                    // A 200 code with false data and a non-200 code both show the same failure
                    // toast, and the screen stays open so the user can try again or leave.
                    BindDialogUtil.showBindToast(BindingPhoneActivity2.this, R.drawable.ic_cross_fail, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
                }
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoadingDialog();
                // On a network error the raw response message is shown as a plain toast, in
                // addition to the failure toast below.
                Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                BindDialogUtil.showBindToast(BindingPhoneActivity2.this, R.drawable.ic_cross_fail, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
            }
        });
    }


    /**
     * The title text is set but the view stays hidden, so the text has no visible effect unless
     * the visibility is changed.
     */
    private void initTitleBar() {
        if (loginType == 2 || loginType == 1) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        tvTitile.setVisibility(View.GONE);
        tvTitile.setText("绑定手机号");
    }

    /**
     * The voice-code and SMS-code cases run the same empty and isMobile checks on the trimmed
     * phone text before opening the captcha. They differ only in the type passed to showCaptcha, 3
     * or 1, which the captcha listener later uses to pick the send path.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.rl_close_phone, R.id.tv_login, R.id.rl_close_code,R.id.tv_voice_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (loginType == 2 || loginType == 1) {
                    finish();
                } else {
                    exit();
                }
                break;
            case R.id.tv_voice_code:
                phoneNumber = etUserPhone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!NumCalutil.isMobile(phoneNumber)) {
                    Toast.makeText(getApplicationContext(), "请检查手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                showCaptcha(3);
                break;
            case R.id.tv_get_code:
                phoneNumber = etUserPhone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!NumCalutil.isMobile(phoneNumber)) {
                    Toast.makeText(getApplicationContext(), "请检查手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                showCaptcha(1);
                break;
            case R.id.tv_login:
                // This isMobile check runs on the untrimmed text, unlike the code buttons, and an
                // invalid number stops here before the blank checks.
                if (!NumCalutil.isMobile(etUserPhone.getText().toString())) {
                    Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!etUserPhone.getText().toString().trim().equals("") && !etUserCode.getText().toString().trim().equals("")) {
                    bindPhone(etUserPhone.getText().toString().trim(), etUserCode.getText().toString().trim());
                }

                break;
            // Clearing the field also fires the phone TextWatcher, which hides this icon and
            // resets the get-code button. The explicit GONE only repeats that result.
            case R.id.rl_close_phone:
                etUserPhone.setText("");
                rlClosePhone.setVisibility(View.GONE);
                break;
            case R.id.rl_close_code:
                etUserCode.setText("");
                rlCloseCode.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Reached from both the back arrow and the hardware back key whenever loginType is neither 1
     * nor 2.
     */
    private void exit() {
        // onNegative closes this screen and the login auth page, while onPositive only dismisses
        // the dialog and stays.
        DlsDialogutil.showDialogChekPhoneNoSkinback(BindingPhoneActivity2.this)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Cancelling the timer stops new ticks, and removing all messages drops any tick already
     * queued, so no handler update runs after the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Any captcha dialog still open is dismissed before a new one is created, so only one is
     * showing at a time. captchaType is stored first because the listener reads it when
     * verification finishes. Any exception from creating or showing the dialog is printed and
     * swallowed, and the user then sees no captcha.
     */
    private void showCaptcha(int type) {
        captchaType = type; // 验证码类型
        try {

            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }

            captchaDialog = new TCaptchaDialog(this, "YOUR_TCAPTCHA_APP_ID", captchaListener, null);

            captchaDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ret 0 means the captcha passed, and the ticket and random string are sent on with the SMS or
     * voice request. A captchaType of 1 selects SMS, and every other value, in practice 3, selects
     * voice. ret -1001 is reported as a load error; any other nonzero value is treated as the user
     * closing the captcha. A JSON read error is printed and ignored.
     */
    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    // 验证成功，取出票据和随机串
                    String ticket = jsonObject.getString("ticket");
                    String randstr = jsonObject.getString("randstr");

                    if (captchaType == 1) {
                        sendSmsCode(randstr, ticket);
                    } else {
                        sendVoiceCode(randstr, ticket);
                    }
                    LogUtils.i("验证结果===" + ticket + "---" + randstr);
                } else if (ret == -1001) {
                    Toast.makeText(BindingPhoneActivity2.this, "验证码加载错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BindingPhoneActivity2.this, "用戶(可能)关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private TCaptchaDialog captchaDialog;
    private int captchaType;

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(String randstr, String ticket) {
        // The number is sent twice, once encrypted with AESUtils under "phone" and once as plain
        // text under "tel". Type 1 asks for an SMS, and sceneId is always 0 from this screen.
        GrowingIOUtil.YZMBindClickGetYZM();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", AESUtils.encrypt(phoneNumber));//手机号AES加密
        params.put("tel", phoneNumber); //手机号不加密
        params.put("type", 1);//发送短信
        params.put("randstr", randstr);
        params.put("sceneId", 0);
        params.put("ticket", ticket);
        HttpRequests.postJson(ApiUrls.verificationV2Url(), new Gson().toJson(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        // The countdown starts only after the server accepts the send. A rejected
                        // request shows the server message and leaves the button clickable. The
                        // loading dialog is dismissed after either branch.
                        if (simpleBean.getCode() == 200) {
                            LogUtils.i("手机验证码返回==", response.body());
                            showToast(getResources().getString(R.string.code_has_been_send));
                            startCountdown();

                        } else {
                            showToast(simpleBean.getMsg());
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 语音验证码
     */
    private void sendVoiceCode(String randstr, String ticket) {
        // The voice code needs a second confirmation: onPositive sends the request and onNegative
        // only dismisses.
        // This path starts no countdown.
        DlsDialogutil.showDialogVioce(this)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("phone", AESUtils.encrypt(phoneNumber));//手机号AES加密
                        params.put("tel", phoneNumber); //手机号不加密
                        // Same parameters as the SMS request except for type 3. Here the
                        // JsonCallback handles the request life cycle, and no loading dialog is
                        // opened from this screen.
                        params.put("type", 3);//发送语音短信
                        params.put("randstr", randstr);
                        params.put("sceneId", 0);
                        params.put("ticket", ticket);
                        HttpRequests.postJson(ApiUrls.verificationV2Url(), new Gson().toJson(params))
                                .tag(BindingPhoneActivity2.this)
                                .execute(new JsonCallback(BindingPhoneActivity2.this) {

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                                        // dialog is the voice confirmation dialog captured from
                                        // the outer callback. It closes only on a 200 code;
                                        // otherwise the server message is shown and the dialog
                                        // stays open for another try.
                                        if (simpleBean.getCode() == 200) {
                                            dialog.dismiss();
                                        } else {
                                            showToast(simpleBean.getMsg());
                                        }
                                    }

                                });
                    }
                }).onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Static, so it holds no implicit reference to the activity. The WeakReference lets it skip
     * its work once the activity has been collected.
     */
    public static class CountdownHandler extends Handler {
        public WeakReference<BindingPhoneActivity2> activityRef;

        public CountdownHandler(BindingPhoneActivity2 activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Every message is handled the same way regardless of what. Each tick hides the phone
         * clear icon and shows the current seconds on a disabled button. When the count drops
         * below zero, the same pass cancels the timer and restores the clickable "获取验证码" label, so
         * "-1s" is replaced within the same call.
         */
        @Override
        public void handleMessage(Message msg) {
            BindingPhoneActivity2 activity = activityRef.get();
            if (activity != null) {
                activity.rlClosePhone.setVisibility(View.GONE);
                activity.tvGetCode.setText(activity.countdownSeconds + "s");
                activity.tvGetCode.setClickable(false);
                activity.tvGetCode.setEnabled(false);
                activity.tvGetCode.setTextColor(Color.parseColor("#DCDCDC"));

                if (activity.countdownSeconds < 0) {
                    activity.countdownTimer.cancel();
                    activity.rlClosePhone.setVisibility(View.VISIBLE);
                    activity.tvGetCode.setText("获取验证码");
                    activity.tvGetCode.setClickable(true);
                    activity.tvGetCode.setEnabled(true);
                    activity.tvGetCode.setTextColor(Color.parseColor("#A68600"));
                }
            }
        }
    }


    /**
     * For loginType 1 or 2 the screen finishes and the key still goes to super. For other types
     * the exit dialog is shown and true is returned, so the default back handling does not also
     * close the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginType == 2 || loginType == 1) {
                finish();
            } else {
                exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 手机号已被绑定提示
     */
    private void showPromptDialog(String phoneNumber) {
        // Shown when the server reports the number as already bound. The button cannot be tapped
        // until the three-second timer finishes.
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        // 禁止点击外部取消
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_prompt_layout, null);
        TextView tvMyPhone = view.findViewById(R.id.tv_my_phone);
        TextView iKnowButton = view.findViewById(R.id.tv_i_know);
        // This assumes at least seven characters; an 11-digit number such as 13800001111 keeps its
        // first three and last four digits and shows as 138****1111.
        String newPhone = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
        tvMyPhone.setText("手机号: " + newPhone);
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2600 ms left shows "2s". onFinish then restores
                // the plain label, makes the button clickable and gives it the brown style.
                String formattedSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                iKnowButton.setText("我知道了" + "(" + formattedSeconds + "s)");
                iKnowButton.setClickable(false);
            }

            public void onFinish() {
                iKnowButton.setText("我知道了");
                iKnowButton.setClickable(true);
                iKnowButton.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                iKnowButton.setTextColor(Color.parseColor("#924B00"));
            }
        };

        // Tapping also cancels the timer, so a later onTick or onFinish cannot touch the button
        // after the dialog is gone.
        iKnowButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });
        countDownTimer.start();
        dialog.setContentView(view);
        // The params are read only after setContentView: the view was inflated with a null parent
        // and has no layout params until the dialog window attaches it. The width is then set to
        // the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * 合并弹框
     */
    private void showMergeDialog(String otherUserId, String otherMobile, String mergeToken) {
        // Confirmation for merging the third-party account with the already registered phone
        // account. The confirm button unlocks after five seconds, and only that button starts
        // mergeAccount.
        final Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        // 禁止点击外部取消
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_merge_account_layout, null);
        RelativeLayout layoutView = view.findViewById(R.id.rl_close);
        TextView tvMyPhone = view.findViewById(R.id.tv_my_phone);
        TextView iKnowButton = view.findViewById(R.id.tv_i_know);
        tvMyPhone.setText("账号:" + otherMobile + "已被注册");
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                String formattedSeconds = String.valueOf((int) (millisUntilFinished / 1000));
                iKnowButton.setText("确定合并" + "(" + formattedSeconds + "s)");
                iKnowButton.setClickable(false);
            }

            public void onFinish() {
                iKnowButton.setText("确定合并");
                iKnowButton.setClickable(true);
                iKnowButton.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                iKnowButton.setTextColor(Color.parseColor("#924B00"));
            }
        };

        // Dismissing and cancelling first means the merge request runs with no dialog or timer
        // left behind. The user id and token captured from the bind response are passed on
        // unchanged.
        iKnowButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            mergeAccount(otherUserId, mergeToken);
        });

        // The close area only dismisses the dialog and stops the timer. No merge happens, and the
        // user stays on the binding screen.
        layoutView.setOnClickListener(v -> {
            dialog.dismiss();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });
        countDownTimer.start();
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
