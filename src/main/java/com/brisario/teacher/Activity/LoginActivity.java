/*
 * Drives the phone-code sign-in form. Text watchers keep phone, the clear icons and the send and
 * login buttons in step with the fields. Asking for a code runs showCaptcha, then captchaListener,
 * then sendCode, and a sent SMS code starts the countdown, which locks the send button while
 * counting is true. Both sign-in ways share one tail: a reply with code 200 clears the store
 * except the guide flags, stores the session, sets OkGo's headers, saves the profile and push
 * tags, then leaves for the exam choice, MainActivity or the binding page.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.Myview.NumberFormatEditText;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DefaultAddress;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserBean;
import com.brisario.teacher.modle.UserInfoBean;
import com.brisario.teacher.utils.AESUtils;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Sign-in with phone number and SMS (or voice) code, the page OauthLoginActivity and
 * OauthTouristLoginActivity open when one-tap login can't be used ("loginType" 0) or the user
 * switched away from it (1); with 0 the one-tap page is closed, so back leaves the app. A pending
 * push message ("jpushMsg") is handed on to MainActivity.
 * The code is sent after a captcha, like on the phone-binding screens. After sign-in the session
 * is stored and set as OkGo's common headers, the push alias and tags are set, and the user goes
 * to the exam choice (new user, or no exam type/period yet) or to MainActivity. WeChat sign-in
 * takes the same way as on OauthLoginActivity and comes back here when the binding page is left.
 * Both ways need the agreement box ticked.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Seconds the send button stays locked after a code was sent.
     */
    private static final int TOTAL_COUNTDOWN = 60;

    @BindView(R.id.ll_one_oauth)
    public LinearLayout llOneOauth;
    @BindView(R.id.ll_agree_protocol)
    public LinearLayout llAgreePro;
    @BindView(R.id.rl_voice)
    public RelativeLayout rlVoice;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.et_user_phone)
    public NumberFormatEditText etUserPhone;
    @BindView(R.id.et_user_code)
    public EditText etUserCode;
    @BindView(R.id.iv_close_phone)
    public ImageView ivClosePhone;
    @BindView(R.id.rl_close_code)
    public RelativeLayout rlCloseCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.cb_login_protocol)
    public CheckBox cbProtocol;

    private Unbinder unbinder;
    /**
     * Passed on to MainActivity by gotoMain only when it is not empty.
     */
    private String jpushMsg;
    /**
     * Digits only, kept in step with etUserPhone.
     */
    private String phone = "";
    /**
     * Set by startCountdown and cleared by stopCountdown. While it is true, typing does not
     * re-enable the send button.
     */
    private boolean counting;
    /**
     * At most one timer runs: a new countdown cancels the old one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept so that a second captcha, or onDestroy, can dismiss the one on screen.
     */
    private TCaptchaDialog captchaDialog;
    /**
     * 1 asks for an SMS code, 3 for a voice code once the captcha is passed.
     */
    private int captchaType;

    /**
     * Runs when the captcha closes. ret 0 passes the ticket and randstr to sendCode with the
     * captchaType chosen before the dialog opened. -1001 means the captcha failed to load, and any
     * other value means it wasn't passed. A reply without these keys throws, which is only
     * printed, so no code is sent.
     */
    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    String ticket = jsonObject.getString("ticket");
                    String randstr = jsonObject.getString("randstr");
                    sendCode(captchaType, randstr, ticket);
                } else if (ret == -1001) {
                    Toast.makeText(LoginActivity.this, "验证码加载错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "用戶(可能)关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reads jpushMsg once. It waits in a field until a successful sign-in reaches gotoMain.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered so that finishAllActivity after a sign-in closes this page too.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        unbinder = ButterKnife.bind(this);
        jpushMsg = getIntent().getStringExtra("jpushMsg");
        initViews();
        GrowingIOUtil.sendTrack(GrowingIOUtil.N_LOG_SHOW);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with trackTimerEnd in onPause, so the page time covers each visible stretch from
        // resume to pause.
        SensorsDataUtils.trackTimerStart("LoginPageView");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Building the JSON can throw. The error is only printed, and the timer is then not ended.
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_title", "验证码登录");
            properties.put("page_url", getClass().getName());
            SensorsDataUtils.trackTimerEnd("LoginPageView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that a late onTick or onFinish does not touch views that unbind has
        // released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the WeChat app's result to the share SDK, which then calls umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("手机号登录/注册");
        // The other way in (WeChat) is offered below the form.
        llOneOauth.setVisibility(View.VISIBLE);
        // The voice-code row stays hidden until startCountdown shows it after the first SMS code.
        rlVoice.setVisibility(View.GONE);
        ivClosePhone.setVisibility(View.GONE);
        rlCloseCode.setVisibility(View.GONE);
        // Starts disabled because phone is "" until the user types.
        setGetCodeEnabled(false);
        updateLoginButton();
        // A tap anywhere on the agreement row flips the checkbox.
        llAgreePro.setOnClickListener(v -> cbProtocol.setChecked(!cbProtocol.isChecked()));

        etUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces the formatted field may insert are removed. For example, "123 4567 8901"
                // gives the 11-digit phone "12345678901".
                phone = etUserPhone.getText().toString().trim().replace(" ", "");
                // Decided by the raw text length, spaces included.
                ivClosePhone.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                // While a code is counting down only an emptied field unlocks the button.
                if (counting) {
                    if (editable.length() == 0) {
                        stopCountdown();
                    }
                } else {
                    // Only a full 11 digits enables sending. Reaching 11 also moves the focus to
                    // the code field.
                    setGetCodeEnabled(phone.length() == 11);
                    if (phone.length() == 11) {
                        etUserCode.requestFocus();
                    }
                }
                // Runs on every change, including during a countdown, so the login button's look
                // always matches the fields.
                updateLoginButton();
            }
        });
        etUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code's clear icon follows the field's length on each change.
                rlCloseCode.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_close_phone, R.id.rl_close_code, R.id.tv_get_code, R.id.tv_login,
            R.id.tv_voice_code, R.id.tv_protocol, R.id.tv_protocol2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                GrowingIOUtil.sendTrack(GrowingIOUtil.N_LOG_BACK_CLICK);
                finish();
                break;
            case R.id.iv_close_phone:
                // Setting "" fires the phone watcher, which resets phone and the buttons and stops
                // any countdown.
                etUserPhone.setText("");
                ivClosePhone.setVisibility(View.GONE);
                break;
            case R.id.rl_close_code:
                etUserCode.setText("");
                rlCloseCode.setVisibility(View.GONE);
                break;
            case R.id.tv_get_code:
                // checkPhone shows its own toast on failure, so no captcha opens.
                if (!checkPhone()) {
                    return;
                }
                SensorsDataUtils.track("GetCodeClick");
                GrowingIOUtil.YZMClickGetYZM();
                GrowingIOUtil.sendTrack(GrowingIOUtil.N_LOG_VERIFICCODE_SHOW);
                // Type 1 asks for an SMS code once the captcha is passed.
                showCaptcha(1);
                break;
            case R.id.tv_voice_code:
                if (!checkPhone()) {
                    return;
                }
                // The voice code needs a confirming dialog first. Its positive button opens the
                // captcha with type 3.
                DlsDialogutil.showDialogVioce(this)
                        .onPositive((dialog, which) -> showCaptcha(3))
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
                break;
            case R.id.tv_login:
                // updateLoginButton only restyles the button. These checks, run in this order
                // (agreement, phone, non-empty code), decide whether a request is sent. The server
                // judges the code itself.
                if (!cbProtocol.isChecked()) {
                    Toast.makeText(this, "请勾选下方协议后再登录", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkPhone()) {
                    return;
                }
                String code = etUserCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                SensorsDataUtils.loginClick("验证码登录");
                GrowingIOUtil.YZMClickLogin();
                requestPhoneLogin(phone, code);
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProvisionActivity.class));
                break;
            case R.id.tv_protocol2:
                startActivity(new Intent(this, Provision2Activity.class));
                break;
            default:
                break;
        }
    }

    /**
     * WeChat sign-in.
     */
    public void onViewClicked(View view) {
        // The same agreement check as the code sign-in, run before WeChat is asked.
        if (!cbProtocol.isChecked()) {
            Toast.makeText(this, "请勾选下方协议后再登录", Toast.LENGTH_SHORT).show();
            return;
        }
        GrowingIOUtil.sendTrack(GrowingIOUtil.N_LOG_WECHAT_CLICK);
        SensorsDataUtils.loginClick("微信登录");
        // Asks WeChat for authorisation and profile data. The answer arrives in umAuthListener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private boolean checkPhone() {
        // An empty phone gives "enter a phone number"; a phone that NumCalutil.isMobile rejects
        // gives "check the number".
        if (phone.equals("")) {
            Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!NumCalutil.isMobile(phone)) {
            Toast.makeText(getApplicationContext(), "请检查手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void setGetCodeEnabled(boolean enabled) {
        // Both clickable and enabled are set, and the text colour marks the state.
        tvGetCode.setClickable(enabled);
        tvGetCode.setEnabled(enabled);
        tvGetCode.setTextColor(Color.parseColor(enabled ? "#A68600" : "#DCDCDC"));
    }

    private void updateLoginButton() {
        // The active look needs 11 phone digits and at least 4 code characters after trimming. For
        // example, "12345678901" with "123" stays gray, while "1234" turns it brown.
        if (phone.length() == 11 && etUserCode.getText().toString().trim().length() >= 4) {
            tvLogin.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            tvLogin.setTextColor(Color.parseColor("#924B00"));
        } else {
            tvLogin.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
            tvLogin.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * @param type 1 SMS, 3 voice
     */
    private void showCaptcha(int type) {
        // Stored before the dialog opens, because captchaListener reads it only when verification
        // returns.
        captchaType = type;
        try {
            // Any earlier dialog is dismissed, so only one captcha is on screen.
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
            captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
            captchaDialog.show();
        } catch (Exception e) {
            // If the dialog can't be built or shown, the error is only printed and no code is
            // sent.
            e.printStackTrace();
        }
    }

    /**
     * Asks verificationV2 for a code to phone, type 1 by SMS and 3 by a call, with the captcha
     * result.
     */
    private void sendCode(final int type, String randstr, String ticket) {
        // The phone goes AES-encrypted under "phone" and as typed under "tel", together with the
        // captcha's randstr and ticket. type tells the server whether to send an SMS (1) or place
        // a call (3).
        Map<String, Object> params = new HashMap<>();
        params.put("phone", AESUtils.encrypt(phone));
        params.put("tel", phone);
        params.put("type", type);
        params.put("randstr", randstr);
        params.put("sceneId", 0);
        params.put("ticket", ticket);
        // Tagged with this activity, so OkGo can look up or cancel the request by this screen.
        HttpRequests.postJson(ApiUrls.verificationV2Url(), new Gson().toJson(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        // Only code 200 counts as sent. An SMS starts the countdown; a voice code
                        // just asks the user to take the call and leaves the send button as it is.
                        if (simpleBean.getCode() == 200) {
                            LogUtils.i("手机验证码返回==", response.body());
                            GrowingIOUtil.YZMGetYZM();
                            if (type == 1) {
                                showToast(getResources().getString(R.string.code_has_been_send));
                                startCountdown();
                            } else {
                                showToast("请注意接听来电");
                            }
                        } else {
                            // Any other code shows the server's message, and the send button stays
                            // enabled.
                            showToast(simpleBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startCountdown() {
        // Set before anything else, so the phone watcher stops re-enabling the button from here
        // on.
        counting = true;
        // The voice code is offered once an SMS code was asked for.
        rlVoice.setVisibility(View.VISIBLE);
        setGetCodeEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 * 1000L ms, ticking each second. The label shows whole seconds left, truncated: 42500
        // ms left shows "42s".
        countDownTimer = new CountDownTimer(TOTAL_COUNTDOWN * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Runs when the 60 s are up, the same as emptying the phone field.
                stopCountdown();
            }
        };
        countDownTimer.start();
    }

    private void stopCountdown() {
        // Called from onFinish and from the phone watcher when the field is emptied. The button is
        // re-enabled only if 11 digits are still there, so after emptying it stays off.
        counting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvGetCode.setText("发送验证码");
        setGetCodeEnabled(phone.length() == 11);
    }

    private void requestPhoneLogin(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        // The phone goes as userName and the code as vcode, with the app version and deviceType 1.
        params.put("userName", phone);
        params.put("vcode", code);
        params.put("versionName", Utils.getVersionName(this));
        params.put("versionCode", Utils.getVersionCode(this));
        params.put("deviceType", 1);
        HttpRequests.postJson(ApiUrls.phoneCodeLoginUrl(), new Gson().toJson(params))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        LogUtils.i("验证码登录==");
                        // The reply is parsed and acted on in handlePhoneLoginResponse.
                        handlePhoneLoginResponse(response.body(), phone);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        // A failure is reported to analytics only when it carries a non-empty
                        // message.
                        if (response.message() != null && !"".equals(response.message())) {
                            SensorsDataUtils.loginFailed(response.message(), "验证码登录");
                        }
                    }
                });
    }

    /**
     * Like the one-tap reply on OauthLoginActivity: the store is cleared except the guide flags,
     * then the session and profile of the reply are written. A rejected code keeps the user here.
     */
    private void handlePhoneLoginResponse(String result, String phone) {
        Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        // Any code but 200 shows the server's message and keeps the user on this screen, with the
        // store untouched.
        if (simpleBean.getCode() != 200) {
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
            SensorsDataUtils.loginFailed(simpleBean.getMsg(), "验证码登录");
            return;
        }
        UserBean userBean = gson.fromJson(result, UserBean.class);
        // A reply of 200 without data does nothing, and the old account's store stays.
        if (userBean.getData() == null) {
            return;
        }
        // Cleared only now, after the reply has proved usable, so a failed sign-in keeps the
        // previous data.
        clearStoreKeepingGuides();
        UserBean.DataBean data = userBean.getData();
        SensorsDataUtils.dlsLoginSuccess("验证码登录");
        GrowingIOUtil.DLSLoginByPhoneTrack();
        SharedPreferences.getInstance().putString("userName", phone);
        SharedPreferences.getInstance().putString("sessionId", data.getSessionId());
        SharedPreferences.getInstance().putString("userId", data.getUserId());
        // "1" marks a phone sign-in; the WeChat way stores "0".
        SharedPreferences.getInstance().putString("registerType", "1");
        //不是微信登录
        SharedPreferences.getInstance().putString("oauthType", phone);
        // Set right after storing, so every OkGo request from now on carries the new session.
        setSessionHeaders(data.getSessionId(), data.getUserId());
        // A new user gets the newUserCourse flag. Registration is tracked under userInfo's uid
        // when it is set, else under userId.
        if (data.isNewUser()) {
            SharedPreferences.getInstance().putBoolean("newUserCourse", true);
            GrowingIOUtil.YZMRegisterComplete();
            if (data.getUserInfo() == null || data.getUserInfo().getUid() == null || data.getUserInfo().getUid().equals("")) {
                GrowingIOUtil.registerTrack(data.getUserId());
            } else {
                GrowingIOUtil.registerTrack(data.getUserInfo().getUid());
            }
        }
        if (data.getUserInfo() != null) {
            // saveUserInfo needs userInfo, which is why it runs only inside this branch.
            saveUserInfo(data);
            UserInfoBean userInfoBean = data.getUserInfo();
            // A new user, or a profile with an empty exam period or type, must pick the exam
            // first; anyone else goes straight to MainActivity.
            if (data.isNewUser() || userInfoBean.getExamPeriodId().equals("") || userInfoBean.getExamTypeId().equals("")) {
                gotoChoiceOfSubjects();
            } else {
                gotoMain();
            }
        } else {
            // With no profile at all, the user also goes to the exam choice.
            gotoChoiceOfSubjects();
        }
    }

    /**
     * Receives the WeChat authorisation result. Each listener method first hides the loading
     * dialog that onStart showed.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissLoadingDialog();
            if (data != null) {
                LogUtils.i("第三方信息---", data.keySet().toString());
                // A reply that carries an errcode asks WeChat again with this same listener.
                // Otherwise the access_token and openid go to requestOauthLogin.
                if (data.get("errcode") != null) {
                    UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    requestOauthLogin("WEIXIN", data.get("access_token"), data.get("openid"));
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoadingDialog();
            // Shows the SDK's own error text.
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), "取消了授权", Toast.LENGTH_SHORT).show();
        }
    };

    private void requestOauthLogin(final String oauthType, String accessToken, String openId) {
        HashMap<Object, Object> jsonMap = new HashMap<>();
        jsonMap.put("oauthType", oauthType);
        // The body marks this as WeChat sign-in through oauthType "WEIXIN" and loginType 1, with
        // the same version and deviceType fields as the phone sign-in.
        jsonMap.put("loginType", 1);
        jsonMap.put("accessToken", accessToken);
        jsonMap.put("openId", openId);
        jsonMap.put("versionName", Utils.getVersionName(this));
        jsonMap.put("versionCode", Utils.getVersionCode(this));
        jsonMap.put("deviceType", 1);
        HttpRequests.postJson(ApiUrls.thirdLoginUrl(), new Gson().toJson(jsonMap))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        LogUtils.i("第三方登录==");
                        handleOauthLoginResponse(response.body(), oauthType);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        // Only a non-empty message is shown and reported; otherwise the failure
                        // passes silently.
                        if (response.message() != null && !"".equals(response.message())) {
                            Toast.makeText(LoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            SensorsDataUtils.loginFailed(response.message(), "微信登录");
                        }
                    }
                });
    }

    /**
     * As on OauthLoginActivity: a bound account goes on to the exam choice or MainActivity, an
     * unbound one to OauthBindActivity, which comes back here ("lastPage" LoginActivity).
     */
    private void handleOauthLoginResponse(String result, String oauthType) {
        Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        // Any code but 200 shows the server's message and leaves the store as it is.
        if (simpleBean.getCode() != 200) {
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
            SensorsDataUtils.loginFailed(simpleBean.getMsg(), "微信登录");
            return;
        }
        // Here the store is cleared as soon as the code is 200, before data is checked.
        clearStoreKeepingGuides();
        UserBean userBean = gson.fromJson(result, UserBean.class);
        if (userBean.getData() == null) {
            return;
        }
        UserBean.DataBean data = userBean.getData();
        SensorsDataUtils.dlsLoginSuccess("微信登录");
        GrowingIOUtil.DLSLoginByOtherTrack(oauthType);
        SharedPreferences.getInstance().putString("sessionId", data.getSessionId());
        SharedPreferences.getInstance().putString("userId", data.getUserId());
        // Unlike the phone way, "binded" is stored here, and oauthType holds the platform name
        // rather than a number.
        SharedPreferences.getInstance().putString("registerType", "0");//微信登录
        SharedPreferences.getInstance().putBoolean("binded", data.isBinded());
        SharedPreferences.getInstance().putString("oauthType", oauthType);
        setSessionHeaders(data.getSessionId(), data.getUserId());
        if (data.isNewUser()) {
            GrowingIOUtil.OtherRegisterComplete(oauthType);
            if (data.getUserInfo() == null || data.getUserInfo().getUid() == null || data.getUserInfo().getUid().equals("")) {
                GrowingIOUtil.registerTrack(data.getUserId());
            } else {
                GrowingIOUtil.registerTrack(data.getUserInfo().getUid());
            }
        }
        // A reply without a profile goes to the exam choice whether or not the account is bound.
        if (data.getUserInfo() == null) {
            gotoChoiceOfSubjects();
            return;
        }
        saveUserInfo(data);
        UserInfoBean userInfoBean = data.getUserInfo();
        // Computed once and used twice: as the route for a bound account, and as the newUser extra
        // for the binding page.
        boolean noExam = userInfoBean.getExamPeriodId().equals("") || userInfoBean.getExamTypeId().equals("");
        if (data.isBinded()) {
            if (noExam) {
                gotoChoiceOfSubjects();
            } else {
                gotoMain();
            }
        } else {
            //账号没有绑定手机号,跳转至绑定手机号的Activity
            Intent intent = new Intent(LoginActivity.this, OauthBindActivity.class);
            intent.putExtra("lastPage", "LoginActivity");
            intent.putExtra("type", 0);
            intent.putExtra("oauthType", oauthType);
            intent.putExtra("newUser", noExam);
            startActivity(intent);
        }
    }

    /**
     * The guide flags survive a new sign-in; everything else of the last account goes.
     */
    private void clearStoreKeepingGuides() {
        // A missing key counts as true, so a fresh install still shows the guides.
        boolean isGuideNew = SharedPreferences.getInstance().getBoolean("isGuideNew", true);
        boolean isQuestion = SharedPreferences.getInstance().getBoolean("needGuideQuestionBank", true);
        boolean isCourse = SharedPreferences.getInstance().getBoolean("needGuideCourse", true);
        // Everything is wiped, then only the three guide flags are written back. isTourist and
        // firstTimeUseNew are set to false, so the new account starts as a full user past the
        // first-use screens.
        SharedPreferences.getInstance().removeAll();
        SharedPreferences.getInstance().putBoolean("isGuideNew", isGuideNew);
        SharedPreferences.getInstance().putBoolean("needGuideQuestionBank", isQuestion);
        SharedPreferences.getInstance().putBoolean("needGuideCourse", isCourse);
        SharedPreferences.getInstance().putBoolean("isTourist", false);
        SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
    }

    private void setSessionHeaders(String sessionId, String userId) {
        // Uses the same keys that DialogFor401Activity blanks, so these values replace whatever
        // session was in OkGo's common headers.
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
    }

    /**
     * Stores the profile, the default address and the push alias and tags of a sign-in reply
     * whose userInfo is set, under the keys the other sign-in screens use.
     */
    private void saveUserInfo(UserBean.DataBean data) {
        UserInfoBean userInfoBean = data.getUserInfo();
        // Numeric fields are stored as strings through + "". For example, an age of 25 is stored
        // as "25".
        SharedPreferences.getInstance().putString("age", userInfoBean.getAge() + "");
        SharedPreferences.getInstance().putString("avatar", userInfoBean.getAvatar());
        SharedPreferences.getInstance().putString("examCity", userInfoBean.getExamCity());
        SharedPreferences.getInstance().putString("examCityId", userInfoBean.getExamCityId() + "");
        SharedPreferences.getInstance().putString("examProvince", userInfoBean.getExamProvince());
        SharedPreferences.getInstance().putString("examProvinceId", userInfoBean.getExamProvinceId() + "");
        SharedPreferences.getInstance().putString("examPeriod", userInfoBean.getExamPeriod());
        SharedPreferences.getInstance().putString("examPeriodId", userInfoBean.getExamPeriodId() + "");
        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType());
        SharedPreferences.getInstance().putString("examTypeId", userInfoBean.getExamTypeId() + "");
        SharedPreferences.getInstance().putString("expressCity", userInfoBean.getExpressCity());
        SharedPreferences.getInstance().putString("expressCountry", userInfoBean.getExpressCountry());
        SharedPreferences.getInstance().putString("expressDetailPlace", userInfoBean.getExpressDetailPlace());
        SharedPreferences.getInstance().putString("expressProvince", userInfoBean.getExpressProvince());
        SharedPreferences.getInstance().putString("gender", userInfoBean.getGender() + "");
        SharedPreferences.getInstance().putString("nickname", userInfoBean.getNickname());
        SharedPreferences.getInstance().putString("realname", userInfoBean.getRealname());
        SharedPreferences.getInstance().putString("telephone", userInfoBean.getTelephone());
        SharedPreferences.getInstance().putString("detailPlace", userInfoBean.getDetailPlace());
        SharedPreferences.getInstance().putString("contactPhone", userInfoBean.getContactPhone());
        SharedPreferences.getInstance().putString("consignee", userInfoBean.getConsignee());
        // paperType is written only when the profile has one. After removeAll the key is otherwise
        // absent.
        if (userInfoBean.getPaperTypeNum() != null) {
            SharedPreferences.getInstance().putInt("paperType", userInfoBean.getPaperTypeNum());
        }
        SharedPreferences.getInstance().putString("subjectId", userInfoBean.getSubjectId());
        SharedPreferences.getInstance().putString("user_id_light", userInfoBean.getUid());
        if (data.getDefaultAddress() != null) {
            DefaultAddress defaultAddress = data.getDefaultAddress();
            String receiverProvinceName = defaultAddress.getReceiverProvinceName();
            String receiverCityName = defaultAddress.getReceiverCityName();
            String receiverCountyName = defaultAddress.getReceiverCountyName();
            String receiverAddress = defaultAddress.getReceiverAddress();
            // The four municipalities have no separate city level, so the city part is left out.
            if ("北京市".equals(receiverProvinceName) || "上海市".equals(receiverProvinceName) || "天津市".equals(receiverProvinceName) || "重庆市".equals(receiverProvinceName)) {
                // For example, "北京市" with county "朝阳区" and address A gives "北京市 朝阳区 A". Any other
                // province keeps its city: "广东省 广州市 天河区 A".
                receiverProvinceName = receiverProvinceName + " " + receiverCountyName;
            } else {
                receiverProvinceName = receiverProvinceName + " " + receiverCityName + " " + receiverCountyName;
            }
            SharedPreferences.getInstance().putString("receiverAddress", receiverProvinceName + " " + receiverAddress);
            SharedPreferences.getInstance().putString("reveiverName", defaultAddress.getReveiverName());
            SharedPreferences.getInstance().putString("receiverPhone", defaultAddress.getReceiverPhone());
            SharedPreferences.getInstance().putInt("userAddressId", defaultAddress.getUserAddressId());
        }

        // The push tags name the exam type, period, province and city ids and the device type. For
        // example, exam type id 3 gives "exam_type_3".
        Set<String> lableSet = new HashSet<>();
        lableSet.add("exam_type_" + userInfoBean.getExamTypeId());
        lableSet.add("exam_level_" + userInfoBean.getExamPeriodId());
        lableSet.add("province_" + userInfoBean.getExamProvinceId());
        lableSet.add("district_" + userInfoBean.getExamCityId());
        lableSet.add("device_type_1");
        // The alias is the MD5 of userId, not the id itself. The callback ignores the result, so a
        // failed alias or tag setting goes unnoticed.
        JPushInterface.setAliasAndTags(this, "" + MD5Util.getMD5String(data.getUserId()), lableSet, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
            }
        });
    }

    private void gotoChoiceOfSubjects() {
        // The exam choice opens with type 0.
        Intent intent = new Intent(this, ChoiceOfSubjectsActivity2.class);
        intent.putExtra("type", 0);
        // The next screen starts before this one and every screen AppManager tracks are closed.
        // The one-tap sign-in page, which is not among them, is dismissed last.
        startActivity(intent);
        finish();
        AppManager.getAppManager().finishAllActivity();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The push message is passed on only when one arrived with this screen.
        if (!TextUtils.isEmpty(jpushMsg)) intent.putExtra("jpushMsg", jpushMsg);
        startActivity(intent);
        finish();
        AppManager.getAppManager().finishAllActivity();
        JVerificationInterface.dismissLoginAuthActivity();
    }
}
