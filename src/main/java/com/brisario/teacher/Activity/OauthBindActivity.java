/*
 * Binds a phone number to an account that signed in through QQ, WEIXIN or another third-party
 * login, using the JVerification SDK's one-tap number check and falling back to the manual
 * BindingPhoneActivity when that check is unavailable or fails. onCreate saves the stored userId
 * and sessionId and then calls startPreLogin, which may blank those keys before prefetching. A
 * successful prefetch calls showAuthPage, whose token goes through requestOneKeyBind to
 * handleBindResult, and that method picks the next screen. Most exit routes call restoreSession
 * first, so the next screen reads the saved values again, and they forward the oauthType and
 * newUser extras.
 */
package com.brisario.teacher.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.ThirdBindPhone;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;

import com.lzy.okgo.callback.StringCallback;

public class OauthBindActivity extends AppCompatActivity {

    /**
     * Copies of the stored session taken in onCreate, before startPreLogin can blank the stored
     * keys; restoreSession writes these copies back.
     */
    private String userId;
    private String sessionId;
    /**
     * Name of the screen that opened this one, read from the lastPage extra; backToLastPage
     * switches on it.
     */
    private String lastPage;
    private String oauthType;
    private boolean newUser;

    /**
     * Reopens OauthLoginActivity, or OauthTouristLoginActivity with type 1, when lastPage names
     * one of them; for "LoginActivity" or any other value it opens nothing. It then restores the
     * session, finishes, and closes the SDK authorization page. The custom back button on that
     * page also ends up here.
     */
    private void backToLastPage() {
        Intent intent;
        // Requires the lastPage extra to be present, because a switch on a null String throws
        // NullPointerException.
        switch (lastPage) {
            case "OauthLoginActivity":
                intent = new Intent(OauthBindActivity.this, OauthLoginActivity.class);
                startActivity(intent);
                break;
            case "LoginActivity":
                break;
            case "OauthTouristLoginActivity":
                intent = new Intent(OauthBindActivity.this, OauthTouristLoginActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            default:
                break;
        }
        restoreSession();
        finish();
        // Closes the SDK authorization page as well, so it doesn't stay on screen after this
        // activity finishes.
        JVerificationInterface.dismissLoginAuthActivity();
    }

    @Override
    public void onBackPressed() {
        backToLastPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth_bind);

        userId = SharedPreferences.getInstance().getString("userId", "");
        sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        lastPage = getIntent().getStringExtra("lastPage");
        oauthType = getIntent().getStringExtra("oauthType");
        newUser = getIntent().getBooleanExtra("newUser",false);

        startPreLogin();

        GrowingIOUtil.sendTrack("n_log_oncebind_show");
    }

    /**
     * Parses the response body into ThirdBindPhone. A 200 code with data routes on data.status: 1
     * marks newUserCourse, shows the success dialog and navigates later; 2 opens
     * BindOtherAccountDialogActivity with the returned phone; 3 restores the session and opens the
     * merge dialog. Any other status navigates after a delay without showing the dialog. A 200
     * code with null data, or any other code, falls back to goToBindPhone(0), and a non-200 code
     * first toasts msg.
     */
    private void handleBindResult(String results) {
        ThirdBindPhone thirdBindPhone = new Gson().fromJson(results, ThirdBindPhone.class);
        if (thirdBindPhone.getCode() == 200) {
            if (thirdBindPhone.getData() != null) {
                if (thirdBindPhone.getData().getStatus() == 1) {

                    SharedPreferences.getInstance().putBoolean("newUserCourse", true);

                    GrowingIOUtil.YJBindComplete();

                    // The dialog screen gets 1500 as durationTime, and navigation waits 1500 + 50
                    // = 1550 ms, so it happens just after that time has passed.
                    int duration = 1500;
                    showResultDialog(1,"绑定成功",
                            "以后可以用手机号直接登录",duration);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // newUser comes from the intent extra: true sends the user to subject
                            // choice, and false sends them to MainActivity.
                            if (newUser) {
                                goToSubjectChoice();
                            } else {
                                goToMain();
                            }
                        }
                    }, duration + 50);
                } else if (thirdBindPhone.getData().getStatus() == 2) {
                    // Status 2 opens the other-account dialog without calling restoreSession,
                    // unlike the other branches.
                    Intent intent = new Intent(OauthBindActivity.this, BindOtherAccountDialogActivity.class);
                    intent.putExtra("newUser",newUser);
                    intent.putExtra("phone",thirdBindPhone.getData().getPhone());
                    startActivity(intent);
                } else if (thirdBindPhone.getData().getStatus() == 3) {


                    // Puts the session back before handing over to the merge dialog.
                    restoreSession();

                    Intent intent = new Intent(OauthBindActivity.this, MergeAccountDialogActivity.class);
                    intent.putExtra("oauthType",oauthType);
                    intent.putExtra("phone",thirdBindPhone.getData().getPhone());
                    intent.putExtra("userId",thirdBindPhone.getData().getUserId());
                    // The merge dialog gets the account's userId and mergeToken from the response,
                    // along with oauthType, phone and newUser.
                    intent.putExtra("mergeToken",thirdBindPhone.getData().getMergeToken());
                    intent.putExtra("newUser",newUser);
                    startActivity(intent);
                } else {
                    // Uses the same 1550 ms delay as status 1, with no success dialog shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (newUser) {
                                goToSubjectChoice();
                            } else {
                                goToMain();
                            }
                        }
                    }, 1550);
                }
            } else {
                goToBindPhone(0);
            }
        } else {
            Toast.makeText(getApplicationContext(), thirdBindPhone.getMsg(), Toast.LENGTH_SHORT).show();
            goToBindPhone(0);
        }
    }

    /**
     * Puts back the session read in onCreate, since startPreLogin may have cleared these keys.
     * Called on the way out of this screen, before the next screen reads them.
     */
    private void restoreSession() {
        SharedPreferences.getInstance().putString("userId", userId);
        SharedPreferences.getInstance().putString("sessionId", sessionId);
    }

    /**
     * 预登录
     */
    private void startPreLogin() {
        //判断是否支持一键登录或本机号码认证
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(OauthBindActivity.this);
        // When the environment check fails, this returns before the tourist blanking below, so the
        // stored session keys are never touched on this path.
        if (!verifyEnable) {
            LogUtils.i("当前网络环境不支持认证");
            goToBindPhone(0);
            return;
        }
        // The default of true means a missing isTourist key is treated as tourist, and the keys
        // are blanked too. The copies from onCreate survive and are written back by
        // restoreSession.
        if (SharedPreferences.getInstance().getBoolean("isTourist",true)) {
            SharedPreferences.getInstance().putString("userId", "");
            SharedPreferences.getInstance().putString("sessionId", "");
        }
        // Prefetches with a timeout argument of 5000. Only result code 7000 opens the
        // authorization page; any other code goes to manual binding and closes this screen.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content) {
                LogUtils.i("preLogin预取" + "==" + code + " content：" + content);
                if (code == 7000) {
                    GrowingIOUtil.EnterYJBindPage();

                    showAuthPage();
                } else {
                    goToBindPhone(0);

                }
            }
        });
    }

    /**
     * 显示绑定结果弹窗
     */
    private void showResultDialog(int successType,String titleContent,String desContent,int durationTime){
        // Passes the result type, title, description and duration to ToastDialogActivity as
        // extras. It is launched on top of this screen and doesn't block; the caller times its own
        // navigation.
        Intent intent = new Intent(OauthBindActivity.this, ToastDialogActivity.class);
        intent.putExtra("successType",successType);
        intent.putExtra("titleContent",titleContent);
        intent.putExtra("desContent",desContent);
        intent.putExtra("durationTime",durationTime);
        startActivity(intent);

    }

    /**
     * 一键绑定
     */
    private void requestOneKeyBind(String token) {
        // Builds a JSON body with the token and a numeric type: 2 for "QQ", 3 for "WEIXIN", and 4
        // for anything else. For example, a WEIXIN login posts {"token":"…","type":3}.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("token", token);
        // oauthType must be non-null, because equals is called on it.
        if (oauthType.equals("QQ")) {
            dataMap.put( "type",2);
        } else if (oauthType.equals("WEIXIN")) {
            dataMap.put( "type",3);
        } else {
            dataMap.put( "type",4);
        }
        PostRequest<String> bindRequest = HttpRequests.postJson(ApiUrls.thirdBindPhoneUrl(),
                new Gson().toJson(dataMap));
        // Tags the request with this activity, so OkGo can find it again by that tag.
        bindRequest.tag(OauthBindActivity.this);
        bindRequest.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                Toast toast = Toast.makeText(getApplicationContext(), "加载中...", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.i("一键绑定==" + response.body());
                // Any body the server returns, whatever its code, goes to handleBindResult, which
                // decides between success and fallback.
                handleBindResult(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request falls back to manual binding with entrance 0, which also closes
                // this screen and the authorization page.
                goToBindPhone(0);
            }
        });
    }

    /**
     * Restores the session, opens ChoiceOfSubjectsActivity2 with type 0, finishes this screen,
     * calls finishAllActivity on AppManager, and closes the authorization page. The new screen is
     * started before the finish calls.
     */
    private void goToSubjectChoice() {
        restoreSession();
        Intent intent = new Intent(this, ChoiceOfSubjectsActivity2.class);
        intent.putExtra("type",0);
        startActivity(intent);
        finish();
        AppManager.getAppManager().finishAllActivity();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * Restores the session, then re-initialises OkGo with the saved sessionId and userId as common
     * headers, so later requests carry them. It then opens MainActivity and closes the
     * authorization page.
     */
    private void goToMain() {
        restoreSession();
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
        Intent intent = new Intent(OauthBindActivity.this, MainActivity.class);
        startActivity(intent);
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * 显示授权页
     */
    private void showAuthPage() {
        //自定义授权页返回按钮
        LinearLayout backBtn = new LinearLayout(this);
        backBtn.setOrientation(LinearLayout.HORIZONTAL);
        ImageView img_back = new ImageView(this);
        img_back.setImageResource(R.drawable.ic_back_gray);
        backBtn.addView(img_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DeviceUtil.dp2px(this, 14), DeviceUtil.dp2px(this, 13), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backBtn.setLayoutParams(layoutParams);


        // Heading block for the authorization page, placed with margins of 15 and 20 dp.
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        TextView subThirdBindPhoneTextView = new TextView(this);
        subThirdBindPhoneTextView.setText("绑定手机号");
        subThirdBindPhoneTextView.setTextSize(22);
        subThirdBindPhoneTextView.setTextColor(Color.parseColor("#333333"));
        subThirdBindPhoneTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentLayout.addView(subThirdBindPhoneTextView);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(DeviceUtil.dp2px(this, 15), DeviceUtil.dp2px(this, 20), 0, 0);
        contentLayout.setLayoutParams(layoutParams2);

        // Switch-number image, aligned right with a top margin of 151 dp and a right margin of 50
        // dp. Its click callback opens manual binding with entrance 1.
        LinearLayout changePhoneLayout = new LinearLayout(this);
        changePhoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView img_quick = new ImageView(this);
        img_quick.setImageResource(R.drawable.one_key_switch_button_img);
        changePhoneLayout.addView(img_quick);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, DeviceUtil.dp2px(this, 151), DeviceUtil.dp2px(this, 50), 0);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        changePhoneLayout.setLayoutParams(layoutParams1);

        // Hint text centred horizontally, 179 dp from the top.
        TextView subPhoneTipsTextView = new TextView(this);
        subPhoneTipsTextView.setText("账号安全 放心登录");
        subPhoneTipsTextView.setTextSize(14);
        subPhoneTipsTextView.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0, DeviceUtil.dp2px(this, 179), 0, 0);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        subPhoneTipsTextView.setLayoutParams(layoutParams3);


        // Configures the SDK authorization page before loginAuth shows it. The logo and slogan are
        // hidden, the number field sits at offset 146, and the bind button sits at offset 260 with
        // the brown gradient background. There are two privacy links, the checkbox starts
        // unchecked, and a hint toast is enabled for when the box is still unchecked.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                //导航栏背景颜色
                .setNavColor(Color.WHITE)
                //导航栏标题文字
                .setNavText("")
                //导航栏标题文字颜色
                .setNavTextColor(0xff222222)
                .setLogoWidth(85)
                .setLogoHeight(85)
                .setLogoHidden(true)
                .setLogoOffsetY(21)
                .setLogoImgPath("ic_logo")
                .setNumberColor(0xff333333)
                .setNumberSize(22)
                .setNumFieldOffsetY(146)
                .setNumberTextBold(true)
                .setStatusBarColorWithNav(true)
                .setStatusBarDarkMode(true)
                .setSloganHidden(true)
                .setLogBtnText("本机号码一键绑定")
                .setLogBtnTextColor(0xff924b00)
                .setLogBtnTextSize(17)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath("bg_button_brown_gradient_corner")
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(260)
                .setPrivacyOffsetX(20)
                .setPrivacyNameAndUrlBeanList(new ArrayList<PrivacyBean>() {{
                    add(new PrivacyBean("用户协议", "https://app.example/APPPrivacy/privacy.html", "、"));
                    add(new PrivacyBean("隐私协议", "https://app.example/APPPrivacy/privacy2.html", "、"));
                }})
                .enableHintToast(true,
                        Toast.makeText(this, "请勾选下方协议后再登录", Toast.LENGTH_SHORT))
                .setPrivacyTextSize(13)
                .setPrivacyCheckboxSize(17)
                .setAppPrivacyColor(0xff666666, 0xff0085d0)
                .setUncheckedImgPath("address_nomal")
                .setCheckedImgPath("address_select")
                .setPrivacyState(false)
                .setNavTransparent(false)
                .addCustomView(subPhoneTipsTextView, false, null)
                .addCustomView(contentLayout, false, null)
                .addCustomView(changePhoneLayout, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Entrance 1 keeps this screen and the authorization page open, and
                        // BindingPhoneActivity opens on top of them.
                        goToBindPhone(1);
                        GrowingIOUtil.sendTrack("n_log_oncebind_change_click");
                    }
                })
                //控件点击事件回调
                .addNavControlView(backBtn, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        backToLastPage();
                    }

                })
                .setPrivacyOffsetY(30)
                .build());

        //拉起授权页
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            // Every result is logged and tracked. Code 6000 sends the token to requestOneKeyBind;
            // 6002 restores the session and closes this screen and the authorization page without
            // opening manual binding; any other code falls back to goToBindPhone(0).
            @Override
            public void onResult(final int code, final String content, final String operator) {
                // content carries the login token on success, so it is not logged
                LogUtils.i("loginAuth" + "==" + code + " operator：" + operator);
                GrowingIOUtil.ClickYJBind();

                if (code == 6000) {
                    SensorsDataUtils.loginClick("点击微信后一键绑定本机");
                    requestOneKeyBind(content);
                } else if (code == 6002) {
                    restoreSession();
                    finish();
                    JVerificationInterface.dismissLoginAuthActivity();
                } else {
                    goToBindPhone(0);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Authorization page events are only logged; they never change the flow.
                LogUtils.i("preLogin" + "==" + cmd + " msg：" + msg);

            }
        });
    }


    /**
     * Opens BindingPhoneActivity with oauthType, newUser and the entrance as the type extra, after
     * restoring the session. Entrance 0, used by every failure path, first finishes this screen
     * and closes the authorization page. Entrance 1, from the switch-number button, leaves both in
     * place, so returning from manual binding lands back on them.
     */
    private void goToBindPhone(int entrance) {
        restoreSession();
        if (entrance == 0) {
            finish();
            JVerificationInterface.dismissLoginAuthActivity();
        }
        Intent intent = new Intent(this, BindingPhoneActivity.class);
        intent.putExtra("oauthType",oauthType);
        intent.putExtra("type",entrance);
        intent.putExtra("newUser",newUser);
        startActivity(intent);
    }

    /**
     * The hardware back key takes the same route as onBackPressed; every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                backToLastPage();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
