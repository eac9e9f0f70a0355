/*
 * A settings screen that shows cache size, bound phone and app-update state, and sends each row
 * tap to its own handler in onViewClicked. onCreate binds the views and runs one version check,
 * which fills versionInfo and the update label. Each onResume reloads user info, which fills
 * userInfo and the cache and phone labels, and reloads the bind status, which drives the red dot.
 * Tapping the phone row while unbound starts the one-key flow: startPhoneVerifyLogin opens the
 * authorization page, requestOneKeyBind posts the returned token, and handleThirdBindResult picks
 * a result screen. If any step fails or the user picks another number, onLoginAuthFinished opens
 * the manual binding screen.
 */
package com.brisario.teacher.Activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CheckedBean;
import com.brisario.teacher.modle.ThirdBindListBean;
import com.brisario.teacher.modle.ThirdBindPhone;
import com.brisario.teacher.modle.UserOtherBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.ClearCache;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;

import androidx.annotation.NonNull;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.lzy.okgo.callback.StringCallback;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.rl_feedback)
    public RelativeLayout rlFeedback;

    @BindView(R.id.rl_change)
    public RelativeLayout rlChange;
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.rl_abouting)
    public RelativeLayout rlAbouting;
    @BindView(R.id.bt_logout)
    public Button btLogout;
    /**
     * Holds the ButterKnife binding made in onCreate; it is released in onDestroy.
     */
    private Unbinder unbinder;


    /**
     * Stays null until fetchUserInfo gets a 200 response with data, so click handlers that read it
     * must expect null until then.
     */
    private UserOtherBean.DataBean userInfo;

    private void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void openFeedback() {
        startActivity(new Intent(this, SubmitAdviseToUsActivity.class));
    }

    /**
     * Reads the installed version, posts it to the version-check endpoint, and on success stores
     * the reply in versionInfo and sets the update label's text and colour.
     */
    private void checkLatestVersion() {

        // If the package lookup throws, versionCode and versionName keep their previous values (0
        // and null on a first run), and the request is still sent.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            versionCode  = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", versionCode);
        params.put("versionName",versionName);
        // The apiVersion field is always sent as 2.
        params.put("apiVersion",2);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.appVersionCheckUrl(),new Gson().toJson(params)).tag(this);
        request.execute(new JsonCallback(SettingActivity.this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("版本更新==",response.body());
                CheckedBean checkedBean = new Gson().fromJson(response.body(),CheckedBean.class);
                // Only a parsed body with code 200 and non-null data changes anything. Otherwise
                // the label is untouched and versionInfo keeps its previous value, so the update
                // row does nothing while versionInfo is null.
                if (checkedBean != null && checkedBean.getCode()==200) {
                    versionInfo = checkedBean.getData();
                    if (versionInfo != null) {
                        if (!versionInfo.isLatest()) {
                            mTvUpdate.setText("升级到新版本");
                            mTvUpdate.setTextColor(getResources().getColor(R.color.text_color_red));


                        } else {
                            mTvUpdate.setText("已是最新版本");
                            mTvUpdate.setTextColor(getResources().getColor(R.color.text_color_gray_light));
                        }
                    }

                }
            }
        });
    }



    /**
     * Both checkLatestVersion and readPackageVersion write these fields from the installed
     * PackageInfo.
     */
    private int versionCode;
    private String versionName;
    /**
     * Called at the start of logout; a failed package lookup is only printed.
     */
    private void readPackageVersion() {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            versionCode  = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a bind response and picks the next screen from data.status. For example, status 3
     * opens the merge screen with oauthType, phone, userId and mergeToken as extras.
     */
    private void handleThirdBindResult(String body, String oauthType){
        ThirdBindPhone thirdBindPhone = new Gson().fromJson(body,ThirdBindPhone.class);
        // A non-200 code shows the server's msg as a toast and then falls back to the manual
        // binding screen.
        if(thirdBindPhone.getCode()==200) {
            if(thirdBindPhone.getData() !=null) {
                // Status 1 shows the success dialog, with 1500 as its duration.
                if (thirdBindPhone.getData().getStatus() == 1) {
                    openToastDialog(1, "绑定成功", "以后可以用手机号直接登录", 1500);
                } else if (thirdBindPhone.getData().getStatus() == 2) {
                    Intent intent = new Intent(this, BindOtherAccountDialogActivity2.class);
                    intent.putExtra("phone", thirdBindPhone.getData().getPhone());
                    startActivity(intent);
                } else if (thirdBindPhone.getData().getStatus() == 3) {
                    Intent intent = new Intent(this, MergeAccountDialogActivity2.class);
                    intent.putExtra("oauthType", oauthType);
                    intent.putExtra("phone", thirdBindPhone.getData().getPhone());
                    intent.putExtra("userId", thirdBindPhone.getData().getUserId());
                    intent.putExtra("mergeToken", thirdBindPhone.getData().getMergeToken());
                    startActivity(intent);
                } else {
                    onLoginAuthFinished(0, oauthType);
                }
            }else{
                onLoginAuthFinished(0, oauthType);
            }
        }else{
            Toast.makeText(getApplicationContext(), thirdBindPhone.getMsg(), Toast.LENGTH_SHORT).show();
            onLoginAuthFinished(0, oauthType);
        }
    }


    /**
     * Sends a GET with no parameters and sets the red dot from the reply. No onError is
     * overridden, so a failed request leaves the dot as it was.
     */
    private void queryBindStatus(){
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.checkBindInfoUrl(), params).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取绑定状态setting=="+response.body());
                ThirdBindListBean third = new Gson().fromJson(response.body(),ThirdBindListBean.class);
                if (third.getCode()==200 && third.getData()!= null) {
                    // 获取到了绑定状态，去判断展示小红点的逻辑
                    if(ivBindDot !=null) {
                        // The dot shows only while the phone is not yet bound.
                        if (third.getData().isPhoneHasBind()) {
                            ivBindDot.setVisibility(View.GONE);
                        } else {
                            ivBindDot.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        });
    }

    /**
     * Posts an empty JSON object. A 200 reply with data replaces userInfo and refreshes the
     * labels; any other code toasts the server message.
     */
    private void fetchUserInfo() {
        Map<String, Object> params = new HashMap<>();
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.userAggregateInfoUrl(),new Gson().toJson(params)).tag(this);
        request.execute(new JsonCallback(SettingActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                UserOtherBean user = new Gson().fromJson(response.body(), UserOtherBean.class);
                if (user.getCode() == 200) {
                    if (user.getData() != null) {
                        userInfo = user.getData();
                        refreshCacheAndPhone();

                    }

                } else {
                    Toast.makeText(SettingActivity.this, user.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Runs the one-key phone binding. It checks that the environment supports verification, builds
     * two custom views, sets the authorization page UI, and then calls loginAuth, whose result
     * drives the rest of the flow.
     */
    private void startPhoneVerifyLogin(String oauthType){
        // If verification is unavailable, the user goes straight to the manual binding screen and
        // no page is shown.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            LogUtils.i("当前网络环境不支持认证");
            onLoginAuthFinished(0, oauthType);
            return;
        }

        //添加自定义布局
        LinearLayout linearLayout = new LinearLayout(this);
        // First custom view: a bold 26sp title, placed 25dp from the left and 20dp from the top.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView customTextView = new TextView(this);
        customTextView.setText("欢迎来到示例学堂");
        customTextView.setTextSize(26);
        customTextView.setTextColor(Color.parseColor("#333333"));
        customTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearLayout.addView(customTextView);
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setMargins(DeviceUtil.dp2px(this, 25), DeviceUtil.dp2px(this, 20), 0, 0);
        linearLayout.setLayoutParams(relativeLayout);


        // Second custom view: a text and an arrow image in a row, aligned to the parent's right
        // edge with a 25dp right margin, 290dp down. Tapping it leaves for manual binding.
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        ImageView customImageView = new ImageView(this);
        customImageView.setImageResource(R.drawable.ic_one_login_guide);
        TextView customMessage = new TextView(this);
        customMessage.setText("其他手机号绑定");
        customMessage.setTextSize(13);
        customMessage.setTextColor(Color.parseColor("#A68600"));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DeviceUtil.dp2px(this, 2), DeviceUtil.dp2px(this, 4), 0 , 0);
        customImageView.setLayoutParams(layoutParams);



        linearLayout1.addView(customMessage);
        linearLayout1.addView(customImageView);
        RelativeLayout.LayoutParams relativeLayout1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout1.setMargins(0, DeviceUtil.dp2px(this, 290), DeviceUtil.dp2px(this, 25), 0);
        relativeLayout1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 将LinearLayout1的右边与父布局右边对齐
        linearLayout1.setLayoutParams(relativeLayout1);

        // The UI config is set before loginAuth is called below, so the page it opens uses this
        // layout, with the privacy checkbox unchecked by default and a hint toast shown if the
        // user taps the button without checking it.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setNavColor(Color.WHITE)  //导航栏颜色
                .setNavText("")  //导航栏文字
                .setNavTextColor(0xff222222)  //导航栏文字颜色
                .setNavReturnImgPath("jguang_oauth_back_arrow_left") //返回按钮图标
                .setLogoWidth(85)  //应用logo图片的宽度
                .setLogoHeight(85)  //应用logo图片的高度
                .setLogoHidden(true)
                .setLogoOffsetY(21)
                .setLogoImgPath("ic_logo")
                .setNumberColor(0xffa68600)  //号码栏字体颜色
                .setNumberSize(22)
                .setNumFieldOffsetY(127)
                .setNumberTextBold(true)  //设置号码栏字体是否加粗
                .setStatusBarColorWithNav(true)  //手机导航栏与app导航栏同色
                .setStatusBarDarkMode(true) //状态栏深色字体
                .setLogBtnText("本机号码一键绑定")  //登录按钮文字
                .setLogBtnTextColor(0xff924b00) //登录按钮文字颜色
                .setLogBtnTextSize(17)//设置登录按钮字体大小
                .setLogBtnTextBold(true) //设置登录按钮文字是否加粗
                .setLogBtnImgPath("bg_button_brown_gradient_corner")  //登录按钮图片
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(225)
                .setPrivacyOffsetX(20)
                .setPrivacyNameAndUrlBeanList(new ArrayList<PrivacyBean>() {{ //设置带有超链接的隐私协议
                    add(new PrivacyBean("用户协议", "https://pages.school-app.example/APPPrivacy/privacy.html", "、"));
                    add(new PrivacyBean("隐私协议", "https://pages.school-app.example/APPPrivacy/privacy2.html", "、"));
                }})  //设置是否提示隐私栏
                .enableHintToast(true, Toast.makeText(this, "请勾选下方协议后再登录", Toast.LENGTH_SHORT))
                .setPrivacyTextSize(13)  //设置除运营商隐私协议以外的隐私字体大小
                .setPrivacyCheckboxSize(17) //设置checkbox的大小
                .setAppPrivacyColor(0xff666666, 0xff0085d0)  //设置app隐私颜色
                .setUncheckedImgPath("address_nomal")  //设置未选中状态的checkbox图片
                .setCheckedImgPath("address_select") //设置选中状态的checkbox图片
                .setPrivacyState(false) // 默认不选择
                .setNavTransparent(false)
                .addCustomView(linearLayout, false, (context, v) -> {})
                .addCustomView(linearLayout1, false, (context, v1) -> {
                    // Passes loginType 1, so the authorization page is not dismissed here before
                    // the manual binding screen opens.
                    onLoginAuthFinished(1, oauthType);
                })
                .setPrivacyOffsetY(30)
                .build());


        // Every result ends in one of three ways: bind with the token, dismiss only, or dismiss
        // and fall back.
        JVerificationInterface.loginAuth(this, false,new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                LogUtils.i("loginAuth==" + code + " content：" + content + " operator：" + operator);
                // On code 6000 the content string is used as the bind token. On 6002 the page is
                // only dismissed and nothing else opens. Every other code falls back to manual
                // binding.
                if(code ==6000){
                    requestOneKeyBind(content, oauthType);
                }else if(code ==6002){
                    JVerificationInterface.dismissLoginAuthActivity();
                }else{
                    onLoginAuthFinished(0,oauthType);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Page events are only logged; they do not change the flow.
                LogUtils.i("preLogin=="+cmd+" msg："+msg);
            }
        });
    }

    /**
     * Sums the sizes of the internal and external cache directories and shows them formatted. It
     * then shows the bound phone or an unbound label. It reads userInfo without a null check;
     * fetchUserInfo calls it only after setting userInfo.
     */
    private void refreshCacheAndPhone(){
        ivBack.setVisibility(View.VISIBLE);
        File file2 = new File(getApplicationContext().getCacheDir().getPath());
        File file3 = new File(getApplicationContext().getExternalCacheDir().getPath());
        try {
            // If measuring or formatting throws, the cache label keeps its old text.
            long size2 = ClearCache.getFolderSize(file2) + ClearCache.getFolderSize(file3);
            String size4 = ClearCache.getFormatSize(size2);
            tvCacheSize.setText(size4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A bound phone is also stored under the bindingPhone key in the app's preferences.
        if (userInfo.isBinded()) {
            SharedPreferences.getInstance().putString("bindingPhone", userInfo.getBindPhone());
            tvPhoneNum.setText(userInfo.getBindPhone());
        } else {
            tvPhoneNum.setText("未绑定");
        }
    }

    /**
     * Opens the binding screen with type 2 and the oauthType saved in preferences, which is "" if
     * none was saved. The dialog and action arguments are not read.
     */
    private void openBindPhoneFromDialog( MaterialDialog dialog, DialogAction action) {
        String oauthType = SharedPreferences.getInstance().getString("oauthType","");
        Intent intent = new Intent(this, BindingPhoneActivity2.class);
        intent.putExtra("type", 2);
        intent.putExtra("oauthType", oauthType);
        startActivity(intent);
    }

    /**
     * Logs out: clears analytics identity, the ACache store and all preferences, writes back a
     * fixed set of flags, then opens the login screen and closes every activity.
     */
    private void logout() {
        readPackageVersion();
        GrowingIOUtil.clearUserId();
        SensorsDataUtils.isLogin(false);
        ACache.get(this).clear();

        // The two guide flags are read before removeAll so they survive logout. For example, a
        // stored false stays false, while a missing key is restored as the default true.
        boolean needGuideQuestionBank = SharedPreferences.getInstance().getBoolean("needGuideQuestionBank",true);

        boolean needGuideCourse = SharedPreferences.getInstance().getBoolean("needGuideCourse",true);

        // removeAll wipes every key. The writes after it mark first-use and guide screens as
        // already seen and the user as not a tourist, so these hints do not come back after
        // logging in again.
        SharedPreferences.getInstance().removeAll();

        SharedPreferences.getInstance().putBoolean("firstTimeUseNew",false);

        SharedPreferences.getInstance().putBoolean("first_my_course_guide", false);
        SharedPreferences.getInstance().putBoolean("myCourseListNeedGuide", false);

        SharedPreferences.getInstance().putBoolean("first_exercise_guide", false);
        SharedPreferences.getInstance().putBoolean("first_mokao_guide", false);
        SharedPreferences.getInstance().putBoolean("first_mokao_analyse_guide", false);
        SharedPreferences.getInstance().putBoolean("first_real_test_guide", false);

        SharedPreferences.getInstance().putBoolean("isTourist", false);

        SharedPreferences.getInstance().putBoolean("isGuideNew", false);

        SharedPreferences.getInstance().putBoolean("needGuideQuestionBank",needGuideQuestionBank);

        SharedPreferences.getInstance().putBoolean("needGuideCourse",needGuideCourse);


        // Any open authorization page is closed before the login screen starts. AppManager then
        // finishes the tracked activities, and finish() covers this one.
        JVerificationInterface.dismissLoginAuthActivity();
        Intent intent = new Intent(this, OauthLoginActivity.class);
        startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    /**
     * A bound user goes to the password screen. An unbound user gets a dialog whose confirm button
     * opens the type 2 binding screen and whose cancel button only dismisses it.
     */
    private void openModifyPassword() {
        if (userInfo.isBinded()) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else {
            DlsDialogutil.showDialogBuilder(this, "您暂未绑定手机号，无法使用此功能，绑定后即可修改", "去绑定", "取消")
                    .onPositive((dialog, action) -> openBindPhoneFromDialog( dialog, action))
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
    /**
     * Written by checkLatestVersion; read by the update row click and by startUpdateDownload.
     */
    private CheckedBean.DataBean versionInfo;

    /**
     * The version check runs once per creation, while user info and bind status reload on every
     * onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        unbinder = ButterKnife.bind(this);

        checkLatestVersion();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Opens the toast-style dialog activity and passes all four arguments through as extras of the
     * same names.
     */
    private void openToastDialog(int successType, String titleContent, String desContent, int durationTime){
        Intent intent = new Intent(this, ToastDialogActivity.class);
        intent.putExtra("successType", successType);
        intent.putExtra("titleContent", titleContent);
        intent.putExtra("desContent", desContent);
        intent.putExtra("durationTime", durationTime);
        startActivity(intent);
    }

    //一键绑定登陆
    private void requestOneKeyBind(String token,String oauthType){
        // Builds the bind request. The token comes from loginAuth, and type is mapped from
        // oauthType: "QQ" gives 2, "WEIXIN" gives 3, and anything else, including the "" default
        // from preferences, gives 4.
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        if(oauthType.equals("QQ")){
            params.put("type",2);
        }else if(oauthType.equals("WEIXIN")){
            params.put("type",3);
        }else{
            params.put("type",4);
        }
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.thirdBindPhoneUrl(),new Gson().toJson(params)).tag(this);
        request.execute(new StringCallback() {
            // A network or server error falls back to manual binding, which also dismisses the
            // authorization page.
            @Override
            public void onError(Response<String> response) {
                onLoginAuthFinished(0,oauthType);
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                Toast toast = Toast.makeText(getApplicationContext(),"加载中...",Toast.LENGTH_SHORT); //创建一个Toast提示消息
                toast.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("一键绑定=="+response.body());
                // The raw body is parsed in handleThirdBindResult, which also handles the fallback
                // cases.
                handleThirdBindResult(response.body(), oauthType);
            }
        });
    }

    /**
     * Runs whenever one-key binding cannot finish. loginType 0 dismisses the authorization page
     * first, and 1 leaves it open. In both cases the manual binding screen opens 100 ms later,
     * through a Handler on the calling thread's looper.
     */
    private void onLoginAuthFinished(int loginType, String oauthType) {
        if (loginType == 0) {
            JVerificationInterface.dismissLoginAuthActivity();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openBindingPhone(oauthType);
            }
        }, 100);
    }

    /**
     * Type 1 marks this as the fallback entry; openBindPhoneFromDialog passes type 2.
     */
    private void openBindingPhone(String oauthType) {
        Intent intent = new Intent(this, BindingPhoneActivity2.class);
        intent.putExtra("oauthType", oauthType);
        intent.putExtra("type", 1);
        startActivity(intent);
    }


    /**
     * Reloading here means that coming back from the binding, phone or merge screens refreshes the
     * phone label and the red dot.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchUserInfo();

        queryBindStatus();

    }

    /**
     * All eleven bound ids are handled by the switch below.
     */
    @OnClick({R.id.bt_logout, R.id.iv_back, R.id.rl_abouting, R.id.rl_change, R.id.rl_modify_password, R.id.rl_clear, R.id.rl_privacy, R.id.rl_remove_account, R.id.rl_terms, R.id.rl_feedback, R.id.rl_update})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.bt_logout:
                logout();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_abouting:
                openAbout();
                break;
            case R.id.rl_change:
                // A tap before user info has loaded is ignored. Bound users manage their phone in
                // PhoneActivity; unbound users start one-key binding with the saved oauthType.
                if (userInfo != null) {
                    if (userInfo.isBinded()) {
                        Intent intent = new Intent(this, PhoneActivity.class);
                        startActivity(intent);
                    } else {
                        String oauthType = SharedPreferences.getInstance().getString("oauthType", "");
                        startPhoneVerifyLogin(oauthType);
                    }
                }
                break;
            case R.id.rl_clear:
                // After confirmation, empties both cache directories and sets the label to
                // "0.00KB" directly, without measuring again.
                DlsDialogutil.showDialogBuilder(this, "你确定要清除缓存吗")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ClearCache.deleteFolderFile(getApplicationContext().getCacheDir().getPath(), false);
                                ClearCache.deleteFolderFile(getApplicationContext().getExternalCacheDir().getPath(), false);
                                Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                                tvCacheSize.setText("0.00KB");
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;

            // This row opens AccountBindingActivity, not openModifyPassword.
            case R.id.rl_modify_password:
                startActivity(new Intent(this, AccountBindingActivity.class));
                break;
            case R.id.rl_privacy:
                openPrivacyPolicy();
                break;
            case R.id.rl_remove_account:
                // Account removal is handled by a web page, opened with a fixed url and type "1".
                Intent intent = new Intent(this, AdWebViewActivity.class);
                intent.putExtra("url", "https://pages.school-app.example/logout");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.rl_terms:
                openTermsOfService();
                break;
            case R.id.rl_feedback:
                openFeedback();
                break;
            case R.id.rl_update:
                // The update starts only after a successful check that reported a newer version;
                // otherwise the tap does nothing.
                if (versionInfo != null) {
                    if (!versionInfo.isLatest()) {
                        startUpdateDownload();
                    }
                }

                break;


        }
    }

    /**
     * ButterKnife binds these fields in onCreate like the ones above; where they are declared in
     * the class does not matter.
     */
    @BindView(R.id.rl_remove_account)
    public RelativeLayout mRlRemoveAccount;

    @BindView(R.id.iv_bind_dot)
    public ImageView ivBindDot;

    private void openTermsOfService() {
        Intent intent = new Intent(this, ProvisionActivity.class);
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, Provision2Activity.class);
        startActivity(intent);
    }

    @BindView(R.id.rl_update)
    public RelativeLayout mRlUpdate;
    @BindView(R.id.tv_update)
    public TextView mTvUpdate;


    /**
     * Copies the download URL, version code and name, and update notes from versionInfo into a
     * DownloadInfo. The force flag is 1 when mustUpdate is true and 0 otherwise. The update
     * library then handles the download. versionInfo must be non-null, which the update row checks
     * before calling this.
     */
    private void startUpdateDownload(){
        DownloadInfo info = new DownloadInfo().setApkUrl(versionInfo.getDowonloadUrl())
                .setProdVersionCode(versionInfo.getVersionCode()).setProdVersionName(versionInfo.getVersionName())
                .setForceUpdateFlag(versionInfo.isMustUpdate() ? 1 : 0).setUpdateLog(versionInfo.getUpdateContent());
        com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils.getInstance().checkUpdate(info);

    }


}
