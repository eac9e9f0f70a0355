/*
 * Decides at launch whether stored preferences already hold a complete login and, if so, goes
 * straight to MainActivity; otherwise it runs a one-tap phone-number login through
 * JVerificationInterface and falls back to LoginActivity when the environment check, the SDK
 * callback or the request fails. A second path, driven by umAuthListener, posts a third-party
 * access token and open id to the server. Both server replies are parsed with Gson into SimpleBean
 * and UserBean. The handlers then clear the shared preference store except for a few flags, save
 * the session and profile fields, install sessionId and userId as OkGo common headers, register a
 * push alias and tags, and choose the next screen. A LoadingProgress dialog is shown and hidden
 * around the third-party requests, and a page-view timer runs from onResume to onPause.
 */
package com.brisario.teacher.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DefaultAddress;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserBean;
import com.brisario.teacher.modle.UserInfoBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Has no login form of its own: it hosts the SDK authorization page and the network callbacks, and
 * hands the user on to MainActivity, ChoiceOfSubjectsActivity2, OauthBindActivity or LoginActivity
 * depending on the result.
 */
public class OauthLoginActivity extends AppCompatActivity {

    /**
     * Stays null until showLoading first runs, and is replaced by a new dialog whenever the
     * previous one is no longer showing.
     */
    private LoadingProgress loadingProgress;
    /**
     * 判断授权页面是否显示
     **/
    private boolean authPageVisible = false;

    /**
     * A saved login counts as complete only when userId, examPeriodId and examTypeId are all
     * non-empty. A stored userId without an exam period or type still goes through the login flow
     * again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the early return below, so the activity is handed
        // to AppManager on every launch, including the one that goes straight to MainActivity.
        AppManager.getAppManager().addtestActy(OauthLoginActivity.this);
        super.onCreate(savedInstanceState);

        String userId = SharedPreferences.getInstance().getString("userId", "");
        String examPeriodId = SharedPreferences.getInstance().getString("examPeriodId", "");
        String examTypeId = SharedPreferences.getInstance().getString("examTypeId", "");
        if (!userId.equals("") && !examPeriodId.equals("") && !examTypeId.equals("")) {
            // The jpushMsg extra from the launching intent is copied only when non-empty;
            // openLoginPage forwards it to LoginActivity in the same way.
            String jpushMsg = getIntent().getStringExtra("jpushMsg");
            Intent intent = new Intent(OauthLoginActivity.this, MainActivity.class);
            if (!TextUtils.isEmpty(jpushMsg)) intent.putExtra("jpushMsg", jpushMsg);
            startActivity(intent);
            // finish followed by return stops the layout from being inflated and keeps
            // preLoginAuth from starting the SDK flow for a user who is already signed in.
            finish();
            return;
        }
        setContentView(R.layout.activity_oauth_login);
        // preLoginAuth either opens the SDK authorization page or, when the environment check
        // fails, sends the user straight to LoginActivity.
        preLoginAuth();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "LoginPageView" timer that onResume starts, attaching the page title and this
        // class's name. Any exception from building the properties or from tracking is printed and
        // swallowed, so pausing goes on normally.
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_title", "一键登录");
            properties.put("page_url", getClass().getName());
            SensorsDataUtils.trackTimerEnd("LoginPageView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must use the same event name as trackTimerEnd in onPause for the two calls to pair up.
        SensorsDataUtils.trackTimerStart("LoginPageView");
    }

    /**
     * Public field holding the third-party authorization callbacks. onComplete passes this same
     * listener again to getPlatformInfo, so one object handles both the first reply and the
     * follow-up one.
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The dialog opened here is hidden by each of the other three callbacks before they do
            // anything else.
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            hideLoading();
            // A null data map ends the flow with no message; the dialog has already been hidden.
            if (data != null) {
                String accessToken = data.get("access_token");
                String uid = data.get("uid");
                String openId = data.get("openid");
                // Only the key names are logged, so the token and id values stay out of the log.
                LogUtils.i("第三方信息---" , data.keySet().toString());
                //请求我的服务器
                String errorCode = data.get("errcode");
                // A map that carries an "errcode" entry triggers a WEIXIN platform-info request
                // with this listener, so onComplete runs again on that reply. Only a map without
                // errcode reaches requestOauthLogin, which sends the fixed type "WEIXIN".
                if (errorCode != null) {
                    UMShareAPI.get(OauthLoginActivity.this).getPlatformInfo(OauthLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                } else {
                    requestOauthLogin("WEIXIN", accessToken, openId);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoading();
            // The throwable's message is shown as the toast text.
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
            Toast.makeText(getApplicationContext(), "取消了授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the JSON body from a map with Gson; loginType and deviceType are sent as the fixed
     * integer 1, and the version name and code come from Utils. oauthType is final so the callback
     * can pass it to handleOauthLoginResponse, which stores it and tracks with it.
     */
    private void requestOauthLogin(final String oauthType, String accessToken, String openId) {
        HashMap<Object, Object> jsonMap = new HashMap<>();
        jsonMap.put("oauthType", oauthType);
        jsonMap.put("loginType", 1);
        jsonMap.put("accessToken", accessToken);
        jsonMap.put("openId", openId);
        jsonMap.put("versionName", Utils.getVersionName(this));
        jsonMap.put("versionCode", Utils.getVersionCode(this));
        jsonMap.put("deviceType", 1);
        String json = new Gson().toJson(jsonMap);

        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.thirdLoginUrl(), json);
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        stringPostRequest.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("第三方登录==");
                        // The dialog is hidden before the reply is parsed.
                        // handleOauthLoginResponse may call finish, and after that hideLoading
                        // would skip dismissing the dialog.
                        hideLoading();
                        handleOauthLoginResponse(response.body(), oauthType);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        hideLoading();
                        // A failure with a null or empty message shows nothing and is not tracked;
                        // the user stays on this screen with the dialog hidden.
                        if (response.message() != null && !"".equals(response.message())) {
                            Toast.makeText(OauthLoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                            SensorsDataUtils.loginFailed(response.message(),"微信登录");
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        // showLoading returns early while a dialog is visible, so this call and
                        // umAuthListener.onStart together leave a single dialog.
                        showLoading();
                    }
                });
    }

    /**
     * Sends only the SDK's login token to the quick-login endpoint. Progress is shown as a
     * centered toast instead of the LoadingProgress dialog.
     */
    private void requestOneKeyLogin(String loginToken) {
        HashMap<Object, Object> jsonMap = new HashMap<>();
        jsonMap.put("loginToken", loginToken);
        String json = new Gson().toJson(jsonMap);

        PostRequest<String> stringPostRequest = HttpRequests.postJson(ApiUrls.quickLoginBindUrl(), json);
        stringPostRequest.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("一键登录==");
                handlePhoneLoginResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                // Only a non-empty error message is tracked, but the fallback below runs for every
                // failure.
                if (response.message()!=null && !"".equals(response.message())){
                    SensorsDataUtils.loginFailed(response.message(),"本机号码一键登录");
                }

                // A transport failure sends the user to LoginActivity with loginType 0 and closes
                // the SDK page. openLoginPage does not finish this activity.
                openLoginPage(0);
                JVerificationInterface.dismissLoginAuthActivity();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                Toast toast = Toast.makeText(getApplicationContext(), "加载中...", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * The three guide flags are read before removeAll and written back after it, so onboarding
     * hints survive a re-login while every other stored key, including any earlier session, is
     * dropped. This clearing runs before the response code is checked, so a rejected login also
     * leaves only these five booleans in the store.
     */
    private void handlePhoneLoginResponse(String result) {
        boolean isGuideNew = SharedPreferences.getInstance().getBoolean("isGuideNew", true);
        boolean isQuestion = SharedPreferences.getInstance().getBoolean("needGuideQuestionBank", true);
        boolean isCourse = SharedPreferences.getInstance().getBoolean("needGuideCourse", true);
        SharedPreferences.getInstance().removeAll();
        SharedPreferences.getInstance().putBoolean("isGuideNew", isGuideNew);
        SharedPreferences.getInstance().putBoolean("needGuideQuestionBank", isQuestion);
        SharedPreferences.getInstance().putBoolean("needGuideCourse", isCourse);
        SharedPreferences.getInstance().putBoolean("isTourist", false);
        SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);

        Gson gson = new Gson();
        // SimpleBean supplies only code and msg. The same JSON is parsed a second time into
        // UserBean only when code is 200.
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        if (simpleBean.getCode() == 200) {
            UserBean userBean = gson.fromJson(result, UserBean.class);
            // A 200 reply whose data is null does nothing more: no toast, no navigation, and the
            // SDK page stays open.
            if (userBean.getData() != null) {
                SensorsDataUtils.dlsLoginSuccess("本机号码一键登录");
                GrowingIOUtil.DLSLoginByJAuthTrack();
                UserBean.DataBean data = userBean.getData();
                // New users always go to subject selection. No profile fields are copied on this
                // path, only the phone number, session, userId and registerType.
                if (data.isNewUser()) {
                    //是新用户需要选择科目
                    SharedPreferences.getInstance().putBoolean("newUserCourse", true);
                    GrowingIOUtil.YJZCRegisterComplete();
                    // Registration is tracked under the profile uid when there is a profile with a
                    // non-empty uid, otherwise under the account userId. For example, a null
                    // userInfo gives registerTrack(userId), and a uid of "abc" gives
                    // registerTrack("abc").
                    if (data.getUserInfo() == null || data.getUserInfo().getUid().equals("")) {
                        GrowingIOUtil.registerTrack(data.getUserId());
                    } else {
                        GrowingIOUtil.registerTrack(data.getUserInfo().getUid());
                    }
                    String sessionId = userBean.getData().getSessionId();
                    String userId = userBean.getData().getUserId();
                    SharedPreferences.getInstance().putString("userName", data.getPhone());
                    SharedPreferences.getInstance().putString("sessionId", sessionId);
                    SharedPreferences.getInstance().putString("userId", userId);
                    // registerType "1" marks this phone login; the third-party handler stores "0"
                    // under the same key.
                    SharedPreferences.getInstance().putString("registerType", "1");
                    //不是微信登录
                    SharedPreferences.getInstance().putString("oauthType", userBean.getData().getPhone());
                    // The new session is installed as common headers on the shared OkGo instance
                    // right after it is saved, so requests made by the next screen carry it.
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("sessionId", sessionId);
                    headers.put("userId", userId);
                    OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                    Intent intent = new Intent(OauthLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                    // Called after finish to close the SDK authorization page, which is still
                    // showing over this activity.
                    JVerificationInterface.dismissLoginAuthActivity();
                } else {
                    //不是新用户
                    String sessionId = userBean.getData().getSessionId();
                    // Existing users get the session saved and the headers installed before the
                    // profile check, so both branches below start with a working session.
                    String userId = userBean.getData().getUserId();
                    SharedPreferences.getInstance().putString("sessionId", sessionId);
                    SharedPreferences.getInstance().putString("userId", userId);
                    SharedPreferences.getInstance().putString("registerType", "1");
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("sessionId", sessionId);
                    headers.put("userId", userId);
                    OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                    // Each id is stored through + "" so every key holds a string. examPeriodId and
                    // examTypeId saved here are the values onCreate checks on the next launch.
                    if (userBean.getData().getUserInfo() != null) {
                        UserInfoBean userInfoBean = userBean.getData().getUserInfo();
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
                        //不是微信登录
                        SharedPreferences.getInstance().putString("oauthType", userBean.getData().getPhone());
                        // paperType is the only profile value stored as an int.
                        SharedPreferences.getInstance().putInt("paperType", userInfoBean.getPaperTypeNum());
                        SharedPreferences.getInstance().putString("subjectId", userInfoBean.getSubjectId());
                        SharedPreferences.getInstance().putString("user_id_light", userInfoBean.getUid());
                        // The address block runs only when the reply has a default address.
                        // Otherwise the receiver keys stay absent, because the store was cleared
                        // above.
                        if (userBean.getData().getDefaultAddress() != null) {
                            DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                            String receiverProvinceName = defaultAddress.getReceiverProvinceName();    //收件地址省
                            String receiverCityName = defaultAddress.getReceiverCityName();    //收件地址市
                            String receiverCountyName = defaultAddress.getReceiverCountyName();    //国家或区
                            String receiverAddress = defaultAddress.getReceiverAddress();    //收件人详细地址
                            // For a province matching one of the four listed names, the city part
                            // is left out. Province P, county D and address A give "P D A"; any
                            // other province with city C gives "P C D A". A null part is joined as
                            // the text "null".
                            if ("北京市".equals(receiverProvinceName) || "上海市".equals(receiverProvinceName) || "天津市".equals(receiverProvinceName) || "重庆市".equals(receiverProvinceName)) {
                                receiverProvinceName = receiverProvinceName + " " + receiverCountyName;
                            } else {
                                receiverProvinceName = receiverProvinceName + " " + receiverCityName + " " + receiverCountyName;
                            }

                            SharedPreferences.getInstance().putString("receiverAddress", receiverProvinceName + " " + receiverAddress);
                            SharedPreferences.getInstance().putString("reveiverName", defaultAddress.getReveiverName());
                            SharedPreferences.getInstance().putString("receiverPhone", defaultAddress.getReceiverPhone());
                            // userAddressId is stored as an int, unlike the string ids above.
                            SharedPreferences.getInstance().putInt("userAddressId", defaultAddress.getUserAddressId());
                        }

                        //声明一个Set集合
                        Set<String> lableSet = new HashSet<>();
                        // 加入标签
                        lableSet.add("exam_type_" + userInfoBean.getExamTypeId());
                        // One tag each for the exam type, period, province and city id, plus the
                        // fixed "device_type_1". For example, exam type id "3" becomes
                        // "exam_type_3". Because a HashSet is used, duplicate tags collapse.
                        lableSet.add("exam_level_" + userInfoBean.getExamPeriodId());
                        lableSet.add("province_" + userInfoBean.getExamProvinceId());
                        lableSet.add("district_" + userInfoBean.getExamCityId());
                        lableSet.add("device_type_1");


                        // The alias is the MD5 of userId. The result callback is empty, so the
                        // outcome of the alias and tag registration does not affect the login
                        // flow.
                        JPushInterface.setAliasAndTags(OauthLoginActivity.this, "" + MD5Util.getMD5String(userId), lableSet, new TagAliasCallback() {
                            @Override
                            public void gotResult(int code, String arg1, Set<String> arg2) {
                            }
                        });

                        //在不是新用户的时候做判断：如果考试类型和周期为空，就进入选择科目的页面
                        if (userInfoBean.getExamPeriodId().equals("") || userInfoBean.getExamTypeId().equals("")) {
                            // A user sent here still has userId stored but lacks the exam values,
                            // so the next launch also goes through login unless those values are
                            // stored later.
                            Intent intent = new Intent(OauthLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            finish();
                            JVerificationInterface.dismissLoginAuthActivity();
                        } else {
                            // enterMainPage reads sessionId and userId back from the store written
                            // just above.
                            enterMainPage();
                        }
                    } else {
                        // An existing user whose reply has no profile goes to subject selection
                        // without any profile keys or push tags being stored.
                        Intent intent = new Intent(OauthLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        finish();
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                }
            }
        } else {
            // The server's msg is shown and tracked, then the same fallback as a transport failure
            // runs. The store has already been cleared by this point.
            Toast.makeText(getApplicationContext(),simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
            SensorsDataUtils.loginFailed(simpleBean.getMsg(),"本机号码一键登录");
            LogUtils.i("====================================================");
            openLoginPage(0);
            JVerificationInterface.dismissLoginAuthActivity();

        }
    }

    /**
     * Unlike the phone handler, this one clears the preference store only after code 200. It
     * stores registerType "0" and the bound flag, tracks under the given oauthType, and on several
     * paths closes screens with AppManager.finishAllActivity instead of only dismissing the SDK
     * page.
     */
    private void handleOauthLoginResponse(String result, String oauthType) {
        Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        // On failure the stored preferences are left untouched and the user stays on this screen.
        if (simpleBean.getCode() == 200) {
            boolean isGuideNew = SharedPreferences.getInstance().getBoolean("isGuideNew", true);
            boolean isQuestion = SharedPreferences.getInstance().getBoolean("needGuideQuestionBank", true);
            boolean isCourse = SharedPreferences.getInstance().getBoolean("needGuideCourse", true);
            SharedPreferences.getInstance().removeAll();
            SharedPreferences.getInstance().putBoolean("isGuideNew", isGuideNew);
            SharedPreferences.getInstance().putBoolean("needGuideQuestionBank", isQuestion);
            SharedPreferences.getInstance().putBoolean("needGuideCourse", isCourse);
            SharedPreferences.getInstance().putBoolean("isTourist", false);
            SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);

            UserBean userBean = gson.fromJson(result, UserBean.class);
            if (userBean.getData() != null) {
                SensorsDataUtils.dlsLoginSuccess("微信登录");
                // This success is tracked under the oauthType passed in, not a fixed label.
                GrowingIOUtil.DLSLoginByOtherTrack(oauthType);
                String sessionId = userBean.getData().getSessionId();
                // Saved under "binded" for later screens; the branch below reads isBinded from the
                // data object again.
                boolean isBinded = userBean.getData().isBinded();
                String userId = userBean.getData().getUserId();
                SharedPreferences.getInstance().putString("sessionId", sessionId);
                SharedPreferences.getInstance().putString("userId", userId);
                SharedPreferences.getInstance().putString("registerType", "0");//微信登录
                SharedPreferences.getInstance().putBoolean("binded", isBinded);
                HttpHeaders headers = new HttpHeaders();
                headers.put("sessionId", sessionId);
                headers.put("userId", userId);
                // Headers are installed before the profile check, so every path below, including
                // the bind screen, starts with the session in place.
                OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                if (userBean.getData().getUserInfo() != null) {
                    UserInfoBean userInfoBean = userBean.getData().getUserInfo();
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

                    // This is the oauthType argument, which is "WEIXIN" when the call comes from
                    // umAuthListener.
                    SharedPreferences.getInstance().putString("oauthType", oauthType);
                    SharedPreferences.getInstance().putInt("paperType", userInfoBean.getPaperTypeNum());
                    SharedPreferences.getInstance().putString("subjectId", userInfoBean.getSubjectId());
                    SharedPreferences.getInstance().putString("user_id_light", userInfoBean.getUid());
                    if (userBean.getData().getDefaultAddress() != null) {
                        DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                        String receiverProvinceName = defaultAddress.getReceiverProvinceName();    //收件地址省
                        String receiverCityName = defaultAddress.getReceiverCityName();    //收件地址市
                        String receiverCountyName = defaultAddress.getReceiverCountyName();    //国家或区
                        String receiverAddress = defaultAddress.getReceiverAddress();    //收件人详细地址
                        if ("北京市".equals(receiverProvinceName) || "上海市".equals(receiverProvinceName) || "天津市".equals(receiverProvinceName) || "重庆市".equals(receiverProvinceName)) {
                            receiverProvinceName = receiverProvinceName + " " + receiverCountyName;
                        } else {
                            receiverProvinceName = receiverProvinceName + " " + receiverCityName + " " + receiverCountyName;
                        }

                        SharedPreferences.getInstance().putString("receiverAddress", receiverProvinceName + " " + receiverAddress);
                        SharedPreferences.getInstance().putString("reveiverName", defaultAddress.getReveiverName());
                        SharedPreferences.getInstance().putString("receiverPhone", defaultAddress.getReceiverPhone());
                        SharedPreferences.getInstance().putInt("userAddressId", defaultAddress.getUserAddressId());
                    }

                    //声明一个Set集合
                    Set<String> lableSet = new HashSet<>();
                    // 加入标签
                    lableSet.add("exam_type_" + userInfoBean.getExamTypeId());
                    lableSet.add("exam_level_" + userInfoBean.getExamPeriodId());
                    lableSet.add("province_" + userInfoBean.getExamProvinceId());
                    lableSet.add("district_" + userInfoBean.getExamCityId());
                    lableSet.add("device_type_1");


                    JPushInterface.setAliasAndTags(this, "" + MD5Util.getMD5String(userId), lableSet, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                        }
                    });

                    // A bound account goes to subject selection or the main page. An unbound
                    // account always goes to OauthBindActivity.
                    if (userBean.getData().isBinded()) {
                        //账号已经绑定了手机号
                        //在已经绑定手机号的时候做判断：如果考试类型和周期为空，就进入选择科目的页面
                        if (userInfoBean.getExamPeriodId().equals("") || userInfoBean.getExamTypeId().equals("")) {
                            // Registration tracking on the bound path happens only when the exam
                            // values are empty, so a bound new user whose exam values are already
                            // set is not tracked here.
                            if (userBean.getData().isNewUser()) {
                                GrowingIOUtil.OtherRegisterComplete(oauthType);
                                // getUserInfo() is non-null here because this code runs inside the
                                // profile check.
                                if (userBean.getData().getUserInfo().getUid().equals("")) {
                                    GrowingIOUtil.registerTrack(userBean.getData().getUserId());
                                } else {
                                    GrowingIOUtil.registerTrack(userBean.getData().getUserInfo().getUid());
                                }
                            }
                            Intent intent = new Intent(OauthLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            finish();
                            // This path does not call dismissLoginAuthActivity; it relies on
                            // finish and finishAllActivity.
                            AppManager.getAppManager().finishAllActivity();
                        } else {
                            enterMainPage();
                        }
                    } else {
                        // On the unbound path a new user is tracked whatever the exam values are.
                        if (userBean.getData().isNewUser()) {
                            GrowingIOUtil.OtherRegisterComplete(oauthType);
                            if (userBean.getData().getUserInfo().getUid().equals("")) {
                                GrowingIOUtil.registerTrack(userBean.getData().getUserId());
                            } else {
                                GrowingIOUtil.registerTrack(userBean.getData().getUserInfo().getUid());
                            }
                        }
                        // Both branches open OauthBindActivity with the same extras except
                        // newUser, which is true only when the exam period or type is empty. This
                        // path does not call finish on this activity.
                        if (userInfoBean.getExamPeriodId().equals("") || userInfoBean.getExamTypeId().equals("")) {
                            //账号没有绑定手机号,跳转至绑定手机号的Activity
                            Intent intent = new Intent(OauthLoginActivity.this, OauthBindActivity.class);
                            intent.putExtra("lastPage", "OauthLoginActivity");
                            intent.putExtra("type", 0);
                            intent.putExtra("oauthType", oauthType);
                            intent.putExtra("newUser", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(OauthLoginActivity.this, OauthBindActivity.class);
                            intent.putExtra("lastPage", "OauthLoginActivity");
                            intent.putExtra("type", 0);
                            intent.putExtra("oauthType", oauthType);
                            intent.putExtra("newUser", false);
                            startActivity(intent);
                        }
                        // The SDK page is dismissed before finishAllActivity.
                        JVerificationInterface.dismissLoginAuthActivity();
                        AppManager.getAppManager().finishAllActivity();
                    }
                } else {
                    // With no profile in the reply, only the account userId can be used for
                    // registration tracking.
                    if (userBean.getData().isNewUser()) {
                        GrowingIOUtil.OtherRegisterComplete(oauthType);
                        // 没有用户信息时只能用userId
                        GrowingIOUtil.registerTrack(userBean.getData().getUserId());
                    }
                    Intent intent = new Intent(OauthLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
            SensorsDataUtils.loginFailed(simpleBean.getMsg(),"微信登录");
        }
    }

    /**
     * 进入主界面
     */
    private void enterMainPage() {
        // Reads sessionId and userId back from preferences and installs them as headers again. The
        // callers have already installed them, so this call repeats the same values.
        String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        String userId = SharedPreferences.getInstance().getString("userId", "");
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
        // MainActivity is started without the jpushMsg extra, unlike the path in onCreate.
        startActivity(new Intent(OauthLoginActivity.this, MainActivity.class));
        finish();
        // Closes the SDK page after this activity finishes, for the one-tap paths where it is
        // still open.
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * 展示授权页面
     */
    private void showAuthPage() {
        // Builds three custom views for the SDK page: a centered logo-and-title column at the top,
        // a switch image on the right that opens LoginActivity with loginType 1, and a caption
        // line. Margins are given in dp and converted with DeviceUtil.dp2px.
        LinearLayout mLayout = new LinearLayout(this);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        //新建ImageView对象

        ImageView logolImg = new ImageView(this);
        // 为ImageView设置显示的图片
        logolImg.setImageResource(R.drawable.ic_logo_login);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 30dp above the logo and 10dp between the logo and the title.
        layoutParam.setMargins(0, DeviceUtil.dp2px(this, 30), 0, DeviceUtil.dp2px(this, 10));
        logolImg.setLayoutParams(layoutParam);
        mLayout.addView(logolImg);

        TextView tv = new TextView(this);
        tv.setText("示例课堂");
        tv.setTextSize(20);
        tv.setTextColor(Color.parseColor("#222222"));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLayout.addView(tv);

        //setLayoutParam
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column spans the full width and sits 20dp from the top; CENTER_HORIZONTAL centers
        // the logo and the title inside it.
        mLayoutParams.setMargins(0, DeviceUtil.dp2px(this, 20), 0, 0);
        mLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mLayout.setLayoutParams(mLayoutParams);


        //新建LinearLayout对象
        LinearLayout mLayout1 = new LinearLayout(this);
        // 设置LinearLayout布局方式为水平布局
        mLayout1.setOrientation(LinearLayout.HORIZONTAL);
        //新建ImageView对象

        ImageView mImageView = new ImageView(this);
        // 为ImageView设置显示的图片
        mImageView.setImageResource(R.drawable.one_key_switch_button_img);
        mLayout1.addView(mImageView);

        //setLayoutParam
        RelativeLayout.LayoutParams mLayoutParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the switch image 206dp from the top and 50dp in from the right edge, aligned to
        // the parent's right.
        mLayoutParams1.setMargins(0,
                DeviceUtil.dp2px(this, 206), DeviceUtil.dp2px(this, 50), 0);
        mLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mLayout1.setLayoutParams(mLayoutParams1);


        TextView textView = new TextView(this);


        textView.setText("账号安全 放心登录");
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The caption sits 230dp from the top, just below the switch image's 206dp offset, and is
        // centered horizontally.
        textParams.setMargins(0, DeviceUtil.dp2px(this, 230), 0, 0);
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(textParams);

        // The SDK's own logo is hidden, so the logo shown is the custom one in mLayout. Colors are
        // ARGB ints, and the sizes and offsets are plain numbers passed to the builder. The
        // privacy checkbox starts unchecked, and the hint toast is given for a login attempt made
        // without ticking it.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavColor(0xffffffff)  //导航栏颜色
                .setNavText("")  //导航栏标题
                .setNavTextColor(0xff222222)  //导航栏标题颜色
                //设置logo
                .setLogoWidth(85)  //logo宽度
                .setLogoHeight(85)  //logo高度
                .setLogoHidden(true)  //隐藏logo
                .setLogoOffsetY(21)
                .setLogoImgPath("ic_logo")
                .setNumberColor(0xff333333)  //手机号码字体颜色

                .setNumberSize(22) //手机号码字体大小
                .setNumFieldOffsetY(197)
                //手机号码字体属性
                .setNumberTextBold(true)
                //状态栏
                .setStatusBarColorWithNav(true) //状态栏颜色是否与导航栏相同
                .setStatusBarDarkMode(true) //是否暗黑模式
                //隐藏slogan
                .setSloganHidden(true)

                //登录按钮文本
                .setLogBtnText("本机号码一键登录")  //登录按钮文字
                .setLogBtnTextColor(0xff924b00)  //登录按钮文字颜色
                .setLogBtnTextSize(17)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath("bg_button_brown_gradient_corner") //登录按钮图片
                .setLogBtnWidth(300)  //登录按钮宽
                .setLogBtnHeight(45)  //登录按钮高度
                .setLogBtnOffsetY(305)

                .setPrivacyOffsetX(20)

                .setPrivacyNameAndUrlBeanList(new ArrayList<PrivacyBean>() {
                    {
                        add(new PrivacyBean("用户协议", "https://pages.app.example/APPPrivacy/privacy.html", "、"));
                        add(new PrivacyBean("隐私协议", "https://pages.app.example/APPPrivacy/privacy2.html", "、"));
                    }
                })

                .enableHintToast(true, Toast.makeText(this, "请勾选下方协议后再登录", Toast.LENGTH_SHORT))
                .setPrivacyTextSize(13)
                .setPrivacyCheckboxSize(17)
                .setAppPrivacyColor(0xff666666, 0xff0085d0)
                .setUncheckedImgPath("address_nomal")
                .setCheckedImgPath("address_select")
                .setPrivacyState(false)

                //沉浸式状态栏
                .setNavTransparent(false)
                .setNeedStartAnim(true)
                .setNeedCloseAnim(true)
                .addCustomView(mLayout, false, null)
                .addCustomView(mLayout1, false, new JVerifyUIClickCallback() {
                    @Override
                    public void onClicked(Context context, View view) {
                        // Uses loginType 1, so openLoginPage skips exitTst; the SDK page is not
                        // dismissed here.
                        openLoginPage(1);
                    }
                })
                .addCustomView(textView, false, null)
                .setPrivacyOffsetY(30)
                .build();

        // The config has to be set before loginAuth so that the page opens with these views.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        // Exactly one of three branches runs on each callback. For code 6000 the content is the
        // login token.
        JVerificationInterface.loginAuth(this, false, (code, content, operator) -> {
            // 成功时content是登录token，不写入日志
            LogUtils.i("loginAuth==" + code + " content：" + (code == 6000 ? "***" : content) + " operator：" + operator);
            if (code == 6000) {
                SensorsDataUtils.loginClick("本机号码一键登录");
                // The token is sent to the server; requestOneKeyLogin's handlers decide the next
                // screen and close the SDK page.
                requestOneKeyLogin(content);
            } else if (code == 6002) {
                // Code 6002 opens no login page: it calls exitTst and finishAllActivity, finishes
                // this activity and closes the SDK page.
                AppManager.getAppManager().exitTst();
                AppManager.getAppManager().finishAllActivity();
                OauthLoginActivity.this.finish();
                JVerificationInterface.dismissLoginAuthActivity();
            } else {
                // Any other code falls back to LoginActivity with loginType 0 and closes the SDK
                // page.
                openLoginPage(0);
                JVerificationInterface.dismissLoginAuthActivity();
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Only events 6 and 7 change the flag; all other events are ignored.
                if (cmd == 6) {
                    authPageVisible = true;
                } else if (cmd == 7) {
                    authPageVisible = false;
                }
            }
        });
    }

    /**
     * Starts LoginActivity without finishing this activity. Callers pass 0 for fallbacks and 1
     * from the switch image, and only 0 also calls exitTst.
     */
    private void openLoginPage(int loginType) {
        String jpushMsg = getIntent().getStringExtra("jpushMsg");
        Intent intent = new Intent(OauthLoginActivity.this, LoginActivity.class);
        if (!TextUtils.isEmpty(jpushMsg)) intent.putExtra("jpushMsg", jpushMsg);
        intent.putExtra("loginType", loginType);
        startActivity(intent);
        if (loginType == 0) {
            AppManager.getAppManager().exitTst();
        }
    }

    /**
     * 预取号，环境支持认证时拉起授权页面
     */
    private void preLoginAuth() {
        // When the check fails, no pre-fetch is attempted and the user goes straight to
        // LoginActivity.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            LogUtils.i("当前网络环境不支持认证");
            openLoginPage(0);
            JVerificationInterface.dismissLoginAuthActivity();
            return;
        }
        // The callback opens the authorization page whatever code it receives, so a failed
        // pre-fetch is handled later by loginAuth's callback, which falls back for any code other
        // than 6000 or 6002.
        JVerificationInterface.preLogin(this, 5000, (code, content) -> {
            LogUtils.i("preLogin==" + code + " content：" + content);
            showAuthPage();
        });
    }

    public void showLoading() {
        // Returns early while a dialog is visible, so overlapping onStart calls do not stack
        // dialogs.
        if (loadingProgress != null && loadingProgress.isShowing()) {
            return;
        }
        // No dialog is created while the activity is finishing, because it would be attached to a
        // window that is going away.
        if (!this.isFinishing()) {
            loadingProgress = new LoadingProgress(this, R.style.LoadingProgressDialog);
            loadingProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingProgress.show();
        }
    }

    public void hideLoading() {
        // Skips dismissing once the activity is finishing or destroyed, which is why success
        // callbacks hide the dialog before any handler calls finish.
        if (!this.isFinishing() && !isDestroyed()) {
            if (loadingProgress != null && loadingProgress.isShowing()) {
                loadingProgress.dismiss();
            }
        }
    }
}
