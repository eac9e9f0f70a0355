/*
 * Binds a phone number to an account that signed in through QQ, WEIXIN or another third-party
 * login, and then sends the user on to the next screen. Typed digits go through a text watcher
 * into the phone field. A send tap opens a captcha, and a passed captcha triggers an SMS or voice
 * code request whose success starts a Timer-driven countdown shown through CountdownHandler.
 * Entering the code calls bindPhone, and handleBindResponse then navigates, explains an existing
 * binding or offers an account merge. The sessionId and userId read in onCreate are shared state
 * that every exit path to another screen writes back before leaving.
 */
package com.brisario.teacher.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.Myview.NumberFormatEditText;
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
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Screen state lives in these fields, and the phone text watcher, the captcha listener, the
 * countdown timer and the network callbacks all read and write them on the main thread and a Timer
 * thread.
 */
public class BindingPhoneActivity extends BaseActivity {


    /**
     * Start value of the resend countdown in seconds; the Timer decrements it once a second.
     */
    private static final int TOTAL_COUNTDOWN = 60;


    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_user_code)
    public EditText etUserCode;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rl_close_phone)
    public RelativeLayout rlClosePhone;
    @BindView(R.id.rl_close_code)
    public RelativeLayout rlCloseCode;

    @BindView(R.id.tv_status)
    public TextView tvStatus;

    @BindView(R.id.et_user_phone)
    public NumberFormatEditText etUserPhone;

    @BindView(R.id.bt_binding)
    public TextView btBinding;
    /**
     * Login channel from the intent; it picks the status label and the bind request's type value.
     */
    private String oauthType;
    /**
     * Intent value; 1 or 2 shows the back arrow and lets back simply finish, while any other value
     * routes back through the exit confirmation dialog.
     */
    private int type;
    /**
     * Digits-only copy of the phone field, with spaces stripped, refreshed on every edit by the
     * phone TextWatcher and used by every request and check.
     */
    private String phone = "";
    private Timer timer;
    /**
     * Written by the Timer thread and read by CountdownHandler on the main thread to render the
     * remaining time.
     */
    private int seconds;
    /**
     * True from startCountdown onward; while set, the phone watcher only reacts to the field being
     * emptied.
     */
    private boolean counting;
    private boolean isTrue;
    private boolean smsCodeSend;
    /**
     * Kept so an already open captcha is dismissed before a new one is shown.
     */
    private TCaptchaDialog captchaDialog;
    /**
     * Set by showCaptcha to 1 (SMS) or 3 (voice) so the shared captcha listener knows which code
     * request to send after a pass.
     */
    private int captchaType;
    /**
     * From the intent; true sends the user to subject choice after binding or merging, false sends
     * them to the main screen.
     */
    private boolean newUser;
    /**
     * Session credentials copied out of storage in onCreate so they survive being blanked there,
     * and written back by gotoMain and gotoChoiceOfSubjects.
     */
    private String sessionId;
    private String userId;
    /**
     * Delivers the Timer thread's ticks to the main thread, where the views can be touched.
     */
    private final Handler handler = new CountdownHandler(BindingPhoneActivity.this);
    /**
     * Receives the captcha result; its ticket and randstr must accompany the code request, so no
     * code is requested unless the captcha reports success.
     */
    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                // A ret of 0 means passed, -1001 means the captcha failed to load, and any other
                // value is treated as not verified, for example closed by the user.
                int i = jsonObject.getInt("ret");
                if (i == 0) {
                    //验证成功 此处上传验证结果到业务无后台
                    String ticket = jsonObject.getString("ticket");
                    String randstr = jsonObject.getString("randstr");
                    // captchaType 1 leads to an SMS request; any other value, which showCaptcha
                    // only sets to 3, leads to the voice path.
                    if (captchaType == 1) {
                        sendSmsCode(randstr, ticket);
                    } else {
                        sendVoiceCode(randstr, ticket);
                    }
                    LogUtils.i("验证结果===" + ticket + "---" + randstr);
                } else if (i == -1001) {
                    //验证码加载错误
                    Toast.makeText(BindingPhoneActivity.this, "验证码加载错误", Toast.LENGTH_SHORT).show();
                } else {
                    //(可能)用戶关闭验证码
                    Toast.makeText(BindingPhoneActivity.this, "用戶(可能)关闭验证码未验证成功", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Parse errors from a JSON object missing ret, ticket or randstr end here, with no
                // message shown to the user.
                e.printStackTrace();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen is registered with AppManager so finishAllActivity in gotoMain and
        // gotoChoiceOfSubjects also closes it.
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);

        ButterKnife.bind(this);

        // The stored credentials are read before they are cleared below. gotoMain and
        // gotoChoiceOfSubjects write these copies back.
        sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        userId = SharedPreferences.getInstance().getString("userId", "");
        // A missing isTourist flag counts as true, so the stored userId and sessionId are blanked
        // unless the flag was explicitly false.
        if (SharedPreferences.getInstance().getBoolean("isTourist", true)){
            SharedPreferences.getInstance().putString("userId", "");
            SharedPreferences.getInstance().putString("sessionId", "");
        }
        // 初始化参数
        oauthType = getIntent().getStringExtra("oauthType");
        // Defaults to 0 when absent, which hides the back arrow and makes back open the exit
        // dialog.
        type = getIntent().getIntExtra("type", 0);
        newUser = getIntent().getBooleanExtra("newUser", false);
        GrowingIOUtil.EnterBindPhonePage();

        // 设置标题栏
        setupTitleBar();

        // 设置输入监听器
        setupInputListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For type 1 or 2 the screen finishes and the key still reaches super; otherwise the exit
        // dialog opens and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2 || type == 1) {
                finish();
            } else {
                exit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_voice_code, R.id.tv_login, R.id.iv_back, R.id.rl_close_phone, R.id.rl_close_code})
    public void onViewClicked(View view) {
        // A click is dropped when antiShake.check returns true for this view id.
        if (antiShake.check(view.getId())) return;
        // Both code buttons check the phone before opening a captcha: an empty value and a value
        // rejected by NumCalutil.isMobile each get their own toast.
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回按钮处理
                if (type == 2 || type == 1) {
                    finish();
                } else {
                    exit();
                }
                break;
            case R.id.tv_voice_code:
                // The voice code button sends captcha type 3, which later routes to sendVoiceCode.
                if (phone.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NumCalutil.isMobile(phone)) {
                    showCaptcha(3);
                } else {
                    Toast.makeText(getApplicationContext(), "请检查手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_get_code:
                if (phone.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (NumCalutil.isMobile(phone)) {
                    SensorsDataUtils.track("GetCodeClick");
                    showCaptcha(1);
                } else {
                    Toast.makeText(getApplicationContext(), "请检查手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login:
                // Binding needs a valid phone and a non-blank code; with a blank code the tap does
                // nothing and shows no message.
                if (!NumCalutil.isMobile(phone)) {
                    Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(phone) && !etUserCode.getText().toString().trim().equals("")) {
                    SensorsDataUtils.loginClick("点击微信后验证码绑定手机");
                    GrowingIOUtil.YZMBindClickButton();
                    bindPhone(phone, etUserCode.getText().toString().trim());
                }
                break;
            case R.id.rl_close_code:
                etUserCode.setText("");
                rlCloseCode.setVisibility(View.GONE);
                break;
            case R.id.rl_close_phone:
                etUserPhone.setText("");
                rlClosePhone.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * 设置标题栏
     */
    private void setupTitleBar() {
        // The back arrow is visible only for type 1 or 2, matching the screens where back just
        // finishes.
        if (type == 2 || type == 1) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        tvTitile.setVisibility(View.GONE);
        tvTitile.setText("绑定手机号");
    }

    /**
     * 设置输入监听器
     */
    private void setupInputListeners() {
        // QQ and WEIXIN get their own labels, and any other value, including null, falls to the
        // third label.
        String tvStatusText = "QQ".equals(oauthType) ? "QQ登陆" :
                "WEIXIN".equals(oauthType) ? "微信登陆" : "微博登陆";
        tvStatus.setText("当前状态：" + tvStatusText);

        // On every phone edit this watcher refreshes the phone field and sets the clear button,
        // the send-code button and the login button's look.
        etUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i("before" + start + "," + count + "," + after + ">" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("after-->" + editable);
                // The formatted field may contain spaces, so they are removed before the value is
                // stored as phone.
                String szie = etUserPhone.getText().toString().trim();
                String mobile = szie.replace(" ", "");
                phone = mobile;

                // During a countdown the send button belongs to CountdownHandler; only clearing
                // the whole field here stops the timer and makes the button tappable again.
                if (counting) {
                    if (editable.length() == 0) {
                        counting = false;
                        rlClosePhone.setVisibility(View.GONE);
                        tvGetCode.setText("发送验证码");
                        tvGetCode.setClickable(true);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(Color.parseColor("#DCDCDC"));
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                } else {
                    // The clear-phone icon is shown only while the field has text.
                    if (editable.length() == 0) {
                        rlClosePhone.setVisibility(View.GONE);
                    } else {
                        rlClosePhone.setVisibility(View.VISIBLE);
                    }
                    // The send button stays disabled while the raw text has fewer than 13
                    // characters and the stripped number is not 11 digits; when either holds, it
                    // is enabled and focus moves to the code field.
                    if (editable.length() < 13 && phone.length() != 11) {
                        tvGetCode.setText("发送验证码");
                        tvGetCode.setClickable(false);
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(Color.parseColor("#DCDCDC"));
                    } else {
                        tvGetCode.setText("发送验证码");
                        tvGetCode.setClickable(true);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setTextColor(Color.parseColor("#A68600"));
                        etUserCode.requestFocus();
                    }
                }

                // The login button gets the active style only for an 11-digit phone and a code of
                // at least 4 characters.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && etUserCode.getText().toString().trim().length() >= 4) {
                    tvLogin.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    tvLogin.setTextColor(Color.parseColor("#924B00"));
                } else {
                    tvLogin.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
                    tvLogin.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });

        // This watcher reacts in onTextChanged, so the close icon, the button style and the
        // automatic bind happen as each character lands.
        etUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                LogUtils.i("before" + start + "," + count + "," + after + ">" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                LogUtils.i("onTextChanged" + start + "," + before + "," + count + ">" + s);
                // Shows the clear-code icon only while the code field has text.
                if (s.length() == 0) {
                    rlCloseCode.setVisibility(View.GONE);
                } else {
                    rlCloseCode.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && etUserCode.getText().toString().trim().length() == 4) {
                    tvLogin.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                    tvLogin.setTextColor(Color.parseColor("#924B00"));
                } else {
                    tvLogin.setBackgroundResource(R.drawable.default_login_button_background_selector_gray);
                    tvLogin.setTextColor(Color.parseColor("#ffffff"));
                }
                // Reaching exactly 4 code characters fires bindPhone without a tap, which also
                // records the bind click event.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && etUserCode.getText().toString().trim().length() == 4) {
                    GrowingIOUtil.YZMBindClickButton();
                    bindPhone(phone, etUserCode.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("after" + editable);

            }
        });

    }


    /**
     * 展示验证码
     *
     * @param type 1 短信 3 语音
     **/
    private void showCaptcha(int type) {
        // Stored before the dialog opens because the shared listener reads it only after the
        // captcha finishes.
        captchaType = type;
        try {
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
            // The captcha app id string is passed as written; exceptions from building or showing
            // the dialog are printed and no captcha appears.
            captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
            captchaDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信验证码
     *
     * @param randstr
     * @param ticket
     */
    private void sendSmsCode(String randstr, String ticket) {
        GrowingIOUtil.YZMBindClickGetYZM();
        // The number is sent both encrypted under phone and plain under tel, with type 1 marking
        // an SMS code and the captcha's randstr and ticket attached.
        HashMap<String, Object> requestMap = new HashMap<>();
        //手机号码
        requestMap.put("phone", AESUtils.encrypt(phone));
        requestMap.put("tel", phone);
        requestMap.put("type", 1);
        //腾讯验证码
        requestMap.put("randstr", randstr);
        requestMap.put("sceneId", 0);
        requestMap.put("ticket", ticket);
        // Tagged with the activity so requests can be grouped under it; the loading dialog opens
        // in onStart and is closed on both outcomes.
        HttpRequests.post(ApiUrls.verificationV2Url(), new Gson().toJson(requestMap))
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        // Only code 200 starts the countdown; any other code shows the server
                        // message, and the send button stays available.
                        if (simpleBean.getCode() == 200) {
                            LogUtils.i("手机验证码返回==", response.body());
                            GrowingIOUtil.YZMBindGetSuccess();
                            showToast(getResources().getString(R.string.code_has_been_send));
                            //倒计时
                            startCountdown();
                        } else {
                            showToast(simpleBean.getMsg());
                        }
                        // Runs after both branches so the loading dialog never outlives the
                        // response.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 倒计时类
     */
    public static class CountdownHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are queued; handleMessage
         * does nothing once it has been cleared.
         */
        public WeakReference<BindingPhoneActivity> activityRef;

        public CountdownHandler(BindingPhoneActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message redraws the button from the current seconds, so the message's what
            // value is not read.
            BindingPhoneActivity activity = activityRef.get();
            if (activity != null) {
                LogUtils.d("倒计时---->");
                // Each tick hides the clear-phone icon and shows the remaining time on a disabled
                // send button.
                activity.rlClosePhone.setVisibility(View.GONE);
                activity.tvGetCode.setText(activity.seconds + "s");
                activity.tvGetCode.setClickable(false);
                activity.tvGetCode.setEnabled(false);
                activity.tvGetCode.setTextColor(Color.parseColor("#DCDCDC"));
                // With seconds starting at 60, the ticks show 59s through 0s, and the tick that
                // drops seconds to -1 cancels the Timer and restores the clickable send button and
                // the clear icon.
                if (activity.seconds < 0) {
                    activity.timer.cancel();
                    activity.rlClosePhone.setVisibility(View.VISIBLE);
                    activity.tvGetCode.setText("发送验证码");
                    activity.tvGetCode.setClickable(true);
                    activity.tvGetCode.setEnabled(true);
                    activity.tvGetCode.setTextColor(Color.parseColor("#A68600"));
                }
            }
        }
    }


    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Sets counting before the first tick so the phone watcher stops managing the send button,
        // and holds a fresh Timer in the field that onDestroy and the watcher cancel.
        counting = true;
        timer = new Timer();
        //开启计时器
        seconds = TOTAL_COUNTDOWN;
        // The task runs on the Timer's own thread after a 1-second delay and then every second,
        // decrementing seconds and posting to handler, because views may only be changed on the
        // main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                seconds--;
                //发送消息到主线程，更新TextView的显示
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        //1秒执行一次
        timer.schedule(task, 1000, 1000);
    }


    /**
     * 发送语音验证码
     */
    private void sendVoiceCode(String randstr, String ticket) {
        // A confirmation dialog comes first; only its positive button sends the request, and the
        // negative button just closes it.
        DlsDialogutil.showDialogVioce(this).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Same body as the SMS request except that type is 3, which asks for a
                        // voice code.
                        HashMap<String, Object> requestMap = new HashMap<>();
                        requestMap.put("phone", AESUtils.encrypt(phone));
                        requestMap.put("tel", phone);
                        requestMap.put("type", 3);
                        //腾讯验证码
                        requestMap.put("randstr", randstr);
                        requestMap.put("sceneId", 0);
                        requestMap.put("ticket", ticket);
                        HttpRequests.post(ApiUrls.verificationV2Url(), new Gson().toJson(requestMap))
                                .tag(this).execute(new JsonCallback(BindingPhoneActivity.this) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                                // On code 200 the confirmation dialog closes with no countdown;
                                // other codes show the server message and leave the dialog open.
                                if (simpleBean.getCode() == 200) {
                                    dialog.dismiss();
                                } else {
                                    showToast(simpleBean.getMsg());
                                }
                            }
                        });
                    }
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }


    /**
     * Asks before leaving: the negative button finishes the screen, and the positive button only
     * closes the dialog and keeps the user here.
     */
    private void exit() {
        DlsDialogutil.showDialogChekPhoneNoSkinback(BindingPhoneActivity.this).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Parses the bind reply and branches on data.status: 1 means bound, 2 means the number is
     * already bound, 3 means an account merge is offered, and any other status moves on silently.
     */
    private void handleBindResponse(String body) {
        ThirdBindPhone thirdBindPhone = new Gson().fromJson(body, ThirdBindPhone.class);
        // A reply with code other than 200 shows its msg; a reply with code 200 and null data does
        // nothing.
        if (thirdBindPhone.getCode() == 200) {
            if (thirdBindPhone.getData() != null) {
                // Success sets the newUserCourse flag and shows a 1500 ms toast.
                if (thirdBindPhone.getData().getStatus() == 1) {
                    //成功
                    SharedPreferences.getInstance().putBoolean("newUserCourse", true);
                    GrowingIOUtil.YZMBindComplete();
                    BindDialogUtil.showBindToast(BindingPhoneActivity.this, R.drawable.ic_hook_success, "绑定成功", "以后可以用手机号直接登录", 1500);
                    // The 1550 ms delay lets the 1500 ms toast finish before newUser decides
                    // between subject choice and the main screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (newUser) {
                                //新用户进入科目选择
                                gotoChoiceOfSubjects();
                            } else {
                                gotoMain();
                            }
                        }
                    }, 1550);
                } else if (thirdBindPhone.getData().getStatus() == 2) {
                    //显示绑定提示框
                    showBindPromptDialog(phone);
                } else if (thirdBindPhone.getData().getStatus() == 3) {
                    //账号合并
                    showMergeAccountDialog(thirdBindPhone.getData().getUserId(), thirdBindPhone.getData().getPhone(), thirdBindPhone.getData().getMergeToken());
                } else {
                    //直接进入
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (newUser) {
                                //新用户进入科目选择
                                gotoChoiceOfSubjects();
                            } else {
                                gotoMain();
                            }
                        }
                    }, 1550);
                }
            }

        } else {
            // Non-200 bind replies surface the server's message directly.
            Toast.makeText(getApplicationContext(), thirdBindPhone.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the phone under userName and the code under vcode, plus a login channel type, and
     * passes the reply body to handleBindResponse.
     */
    private void bindPhone(String phone, String code) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("userName", phone);
        requestMap.put("vcode", code);
        //2:QQ绑定;3:微信绑定;4:微博绑定
        if (oauthType.equals("QQ")) {
            requestMap.put("type", 2);
        } else if (oauthType.equals("WEIXIN")) {
            requestMap.put("type", 3);
        } else {
            requestMap.put("type", 4);
        }
        HttpRequests.post(ApiUrls.thirdBindPhoneUrl(), new Gson().toJson(requestMap))
                .tag(this).execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        LogUtils.i("手机号验证码绑定==" + response.body());
                        // The loading dialog is already dismissed, so the dialogs and toasts shown
                        // by handleBindResponse do not stack on it.
                        handleBindResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        Toast.makeText(getApplicationContext(), "连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the already-bound notice; its button cannot be tapped for 3 seconds so the message is
     * seen before it can be closed.
     */
    private void showBindPromptDialog(String mobile) {
        Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bind_prompt_layout, null);
        TextView tvPhone = view.findViewById(R.id.tv_my_phone);
        TextView tvBind = view.findViewById(R.id.tv_i_know);
        // Keeps the first 3 and the last 4 digits, so 12345678901 becomes 123****8901; it assumes
        // at least 7 characters, which the 11-digit rule in the watchers guarantees before
        // binding.
        String maskedNumber = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        tvPhone.setText("手机号: " + maskedNumber);
        // A 3000 ms timer ticking each second shows about 3s, 2s and 1s, and onFinish enables and
        // restyles the button.
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                tvBind.setText("我知道了");
                tvBind.setClickable(true);
                tvBind.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                tvBind.setTextColor(Color.parseColor("#924B00"));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished 还剩多少毫秒
                String second = String.valueOf((int) (millisUntilFinished / 1000));
                // Each tick also makes the button unclickable again, so it stays locked until
                // onFinish.
                tvBind.setText("我知道了" + "(" + second + "s)");
                tvBind.setClickable(false);
            }
        };
        // Closing cancels the timer so onFinish cannot restyle a button that is no longer shown.
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
        // The timer starts before the content is attached; the first tick renders the locked
        // label.
        timer.start();
        dialog.setContentView(view);
        // getLayoutParams is read after setContentView so the params exist, and width is set to
        // the full screen width.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int px2 = getResources().getDisplayMetrics().widthPixels;
        lp.width = px2;
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Showing a dialog on a finishing or destroyed activity would fail, so that case is
        // skipped.
        if (!isDestroyed() && !isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Restores the credentials blanked in onCreate, opens subject choice, then closes this and
     * every screen registered with AppManager.
     */
    private void gotoChoiceOfSubjects() {
        SharedPreferences.getInstance().putString("userId", userId);
        SharedPreferences.getInstance().putString("sessionId", sessionId);
        Intent intent = new Intent(this, ChoiceOfSubjectsActivity2.class);
        intent.putExtra("type", 0);
        startActivity(intent);
        this.finish();
        AppManager.getAppManager().finishAllActivity();
        // Also closes the JVerification login authorization screen in case it is still open.
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * Writes back the credentials saved in onCreate, then opens the main screen and closes all
     * registered screens.
     */
    private void gotoMain() {
        SharedPreferences.getInstance().putString("userId", userId);
        SharedPreferences.getInstance().putString("sessionId", sessionId);

        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        // Re-initializes OkGo with the restored sessionId and userId as common headers so later
        // requests carry them.
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);

        startActivity(new Intent(this, MainActivity.class));
        finish();
        AppManager.getAppManager().finishAllActivity();
    }


    /**
     * Offers to merge the existing account behind the phone; the confirm button stays locked for 5
     * seconds, while the close area works at once.
     */
    private void showMergeAccountDialog(String userId, String phone, String mergeToken) {
        Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_merge_account_layout, null);
        RelativeLayout rlayClose = view.findViewById(R.id.rl_close);
        TextView tvPhone = view.findViewById(R.id.tv_my_phone);
        TextView tvBind = view.findViewById(R.id.tv_i_know);
        // Unlike the bind prompt, the phone returned by the server is shown here without masking.
        tvPhone.setText("账号:" + phone + "已被注册");
        // A 5000 ms timer shows about 5s down to 1s on the confirm button, and onFinish unlocks
        // it.
        CountDownTimer timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                tvBind.setText("确定合并");
                tvBind.setClickable(true);
                tvBind.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                tvBind.setTextColor(Color.parseColor("#924B00"));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished 还剩多少毫秒
                String second = String.valueOf((int) (millisUntilFinished / 1000));
                tvBind.setText("确定合并" + "(" + second + "s)");
                tvBind.setClickable(false);
            }
        };
        // Confirming closes the dialog, stops the timer and sends the merge request with the
        // server's userId and mergeToken.
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (timer != null) {
                    timer.cancel();
                }
                GrowingIOUtil.ClickAccountMerge();
                requestAccountMerge(userId, mergeToken);
            }
        });
        // Closing only dismisses the dialog and stops the timer; no merge is requested and the
        // user stays on this screen.
        rlayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
        // The timer is started before the dialog is shown, as in the bind prompt.
        timer.start();
        dialog.setContentView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int px2 = getResources().getDisplayMetrics().widthPixels;
        lp.width = px2;
        view.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * 账号合并
     *
     * @param userId
     * @param mergeToken
     */
    private void requestAccountMerge(String userId, String mergeToken) {
        // The merge goes out as a GET with query parameters, unlike the JSON POST bodies used
        // elsewhere here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("mergeToken", mergeToken);
        // way is 2 when the stored registerType is "1" and 1 otherwise, including when nothing is
        // stored.
        if (SharedPreferences.getInstance().getString("registerType", "").equals("1")) {
            httpParams.put("way", 2);
        } else {
            httpParams.put("way", 1);
        }
        // JsonCallback receives the activity, and only onSuccess is overridden here.
        HttpRequests.get(ApiUrls.userAccessMergeUrl(), httpParams)
                .tag(this).execute(new JsonCallback(this) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("合并账号==" + response.body());
                        UnBindAccountBean unBindAccountBean = new Gson().fromJson(response.body(), UnBindAccountBean.class);
                        // A non-200 code shows the server message; with code 200 the boolean data
                        // decides between success and failure.
                        if (unBindAccountBean.getCode() == 200) {
                            // On success a 1500 ms toast is shown and navigation follows after
                            // 1550 ms, following the same newUser rule as a direct bind.
                            if (unBindAccountBean.isData()) {
                                GrowingIOUtil.AccountMergeComplete();
                                BindDialogUtil.showBindToast(BindingPhoneActivity.this, R.drawable.ic_hook_success, "合并成功", "第三方账号和手机号均可登录", 1500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (newUser) {
                                            //新用户进入科目选择
                                            gotoChoiceOfSubjects();
                                        } else {
                                            gotoMain();
                                        }
                                    }
                                }, 1550);
                            } else {
                                // A failed merge only shows a failure toast; the user stays here
                                // and can retry or bind another number.
                                BindDialogUtil.showBindToast(BindingPhoneActivity.this, R.drawable.ic_cross_fail, "合并失败", "请再次尝试或更换手机号进行绑定", 1500);
                            }
                        } else {
                            showToast(unBindAccountBean.getMsg());
                        }
                    }
                });

    }
}
