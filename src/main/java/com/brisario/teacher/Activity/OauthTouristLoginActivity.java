/*
 * Drives a phone-number one-tap login with a WeChat alternative and routes the signed-in user
 * onward. onCreate shows a loading dialog and calls startPreLogin. When the device supports it,
 * buildAuthView configures the JVerification authorization page and opens it with loginAuth. A
 * token from that page goes to loginByToken, and a WeChat grant goes through authListener to
 * thirdPartyLogin. Each server reply is passed to a tourist or non-tourist handler, chosen by
 * whether a "touristId" preference is stored. The handlers save the session and profile to
 * preferences, add sessionId and userId as common OkGo headers, register JPush alias and tags, and
 * open the subject choice, bind or main screen; several failure paths fall back to LoginActivity
 * through goToLoginPage.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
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
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.lzy.okgo.OkGo;

import com.lzy.okgo.callback.StringCallback;

/**
 * The screen the user works with is the JVerification authorization page that buildAuthView
 * configures and loginAuth opens. This activity owns the callbacks from that page and from the
 * network, and it closes the page with dismissLoginAuthActivity when it leaves or changes screens.
 */
public class OauthTouristLoginActivity extends Activity {

    /**
     * Created by showLoadingDialog and hidden by dismissLoadingDialog. A new instance replaces the
     * old one whenever the previous dialog is no longer showing.
     */
    private LoadingProgress progressDialog;
    /**
     * Read from the "type" extra in onCreate, with 0 as the default. A non-zero value makes
     * buildAuthView add the back and "browse" navigation buttons, and only then do those buttons
     * close the auth page. goToLoginPage forwards it to LoginActivity as "type".
     */
    private int entryType;
    /**
     * Tracks the privacy checkbox on the auth page. Events 6 and 7 from the AuthPageEventListener
     * set it to true and false. The WeChat custom view reads it before starting authorization,
     * because that view has its own click handler rather than the SDK's login button.
     */
    private boolean privacyChecked = false;//是否勾选协议了

    /**
     * UMeng callback for the WeChat button. The button passes it to both deleteOauth and
     * getPlatformInfo, and getPlatformInfo passes it again on retry. onStart shows the loading
     * dialog, and each of onComplete, onError and onCancel dismisses it first.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> userInfo) {
            dismissLoadingDialog();
            // A null userInfo ends the callback after the dialog is dismissed, with no message and
            // no login request.
            if (userInfo != null) {
                String token = userInfo.get("access_token");
                String uid = userInfo.get("uid");
                String openid = userInfo.get("openid");
                // Only the key names are logged, not the values, so the log shows which fields the
                // platform returned.
                LogUtils.i("第三方信息---", userInfo.keySet().toString());

                // When the reply contains an "errcode" key, user info is requested again with the
                // same listener. Each reply that still carries errcode triggers another request,
                // until a reply without errcode arrives or onError or onCancel ends the chain.
                if (userInfo.get("errcode") != null) {
                    UMShareAPI.get(OauthTouristLoginActivity.this).getPlatformInfo(OauthTouristLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    // The literal "WEIXIN" becomes the oauthType sent to the server. The handlers
                    // also store it as the "oauthType" preference and pass it to the analytics
                    // calls.
                    thirdPartyLogin("WEIXIN", token, openid);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoadingDialog();
            // Shows the throwable's own message. The platform decides that text, and it can be
            // null.
            Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoadingDialog();
            Toast.makeText(getApplicationContext(), "取消了授权", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Decides whether one-tap login can run. When checkVerifyEnable fails, the user goes straight
     * to LoginActivity with loginType 0 and no auth page is built. Otherwise preLogin gets a 5000
     * ms timeout. Its onResult calls buildAuthView whatever the code is, so a failed pre-login
     * still opens the page, and any failure then shows up in the loginAuth result.
     */
    private void startPreLogin() {
        boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        if (!verifyEnable) {
            LogUtils.i("当前网络环境不支持认证");
            goToLoginPage(0);
            JVerificationInterface.dismissLoginAuthActivity();
            return;
        }
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String message) {
                // Only logged. The code and message do not change what happens next.
                LogUtils.i("preLogin==" + code + " content：" + message);
                buildAuthView();
            }
        });
    }

    /**
     * Handles the one-tap reply when no touristId is stored. removeAll runs before the code is
     * checked, so even a rejected reply leaves preferences cleared, apart from "firstTimeUseNew",
     * which is written back as false straight away. The reply is parsed twice: SimpleBean supplies
     * the code and message, and UserBean supplies the data.
     */
    private void handleLoginResult(String result) {

        SharedPreferences.getInstance().removeAll();
        SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
        final Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        // Only code 200 continues. Any other code shows the server's message, opens LoginActivity
        // with loginType 0 and closes the auth page.
        if (simpleBean.getCode() == 200) {
            UserBean userBean = gson.fromJson(result, UserBean.class);
            // A 200 reply with null data does nothing more: no navigation, and the auth page stays
            // open.
            if (userBean.getData() != null) {
                //GrowingIO 一键登录成功
                GrowingIOUtil.DLSLoginByJAuthTrack();

                UserBean.DataBean bean = userBean.getData();
                // Path for a new user. The phone number is stored twice, as "userName" and as
                // "oauthType", and registerType "1" marks a phone-based login (the third-party
                // handlers write "0"). The analytics register id is the profile uid when the
                // profile exists and its uid is non-empty, otherwise the userId. For example, a
                // missing profile with userId "42" registers "42".
                if (bean.isNewUser()) {
                    SharedPreferences.getInstance().putBoolean("newUserCourse", true);
                    //GrowingIO 成功注册成功方式—一键登录
                    GrowingIOUtil.YJZCRegisterComplete();
                    //GrowingIO Uid
                    if (bean.getUserInfo() == null || bean.getUserInfo().getUid().equals("")) {
                        GrowingIOUtil.registerTrack(bean.getUserId());
                    } else {
                        GrowingIOUtil.registerTrack(bean.getUserInfo().getUid());
                    }
                    // Only the session, ids and phone are stored for a new user. Exam and address
                    // fields are not written, because the user is sent to pick them next.
                    String sessionId = userBean.getData().getSessionId();
                    String userId = userBean.getData().getUserId();
                    SharedPreferences.getInstance().putString("userName", bean.getPhone());
                    SharedPreferences.getInstance().putString("sessionId", sessionId);
                    SharedPreferences.getInstance().putString("userId", userId);

                    SharedPreferences.getInstance().putString("registerType", "1");
                    SharedPreferences.getInstance().putString("oauthType", userBean.getData().getPhone());
                    //设置请求头的 sessionId，和userId
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("sessionId", sessionId);
                    headers.put("userId", userId);
                    OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                    //进入选择科目页面
                    Intent intent = new Intent(OauthTouristLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                    //关闭授权页
                    JVerificationInterface.dismissLoginAuthActivity();
                } else {
                    String sessionId = userBean.getData().getSessionId();
                    String userId = userBean.getData().getUserId();
                    SharedPreferences.getInstance().putString("sessionId", sessionId);
                    SharedPreferences.getInstance().putString("userId", userId);

                    SharedPreferences.getInstance().putString("registerType", "1");
                    //设置请求头的 sessionId，和userId
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("sessionId", sessionId);
                    headers.put("userId", userId);
                    OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                    if (userBean.getData().getUserInfo() != null) {
                        UserInfoBean data = userBean.getData().getUserInfo();
                        // Appending "" turns each value into a String. A null String value is
                        // stored as the text "null", not as an empty string, so code that reads
                        // these keys sees "null".
                        SharedPreferences.getInstance().putString("age", data.getAge() + "");
                        SharedPreferences.getInstance().putString("avatar", data.getAvatar());
                        SharedPreferences.getInstance().putString("examCity", data.getExamCity());
                        SharedPreferences.getInstance().putString("examCityId", data.getExamCityId() + "");
                        SharedPreferences.getInstance().putString("examProvince", data.getExamProvince());
                        SharedPreferences.getInstance().putString("examProvinceId", data.getExamProvinceId() + "");
                        SharedPreferences.getInstance().putString("examPeriod", data.getExamPeriod());
                        SharedPreferences.getInstance().putString("examPeriodId", data.getExamPeriodId() + "");
                        SharedPreferences.getInstance().putString("examType", data.getExamType());
                        SharedPreferences.getInstance().putString("examTypeId", data.getExamTypeId() + "");
                        SharedPreferences.getInstance().putString("expressCity", data.getExpressCity());
                        SharedPreferences.getInstance().putString("expressCountry", data.getExpressCountry());
                        SharedPreferences.getInstance().putString("expressDetailPlace", data.getExpressDetailPlace());
                        SharedPreferences.getInstance().putString("expressProvince", data.getExpressProvince());
                        SharedPreferences.getInstance().putString("gender", data.getGender() + "");
                        SharedPreferences.getInstance().putString("nickname", data.getNickname());
                        SharedPreferences.getInstance().putString("realname", data.getRealname());
                        SharedPreferences.getInstance().putString("telephone", data.getTelephone());
                        SharedPreferences.getInstance().putString("detailPlace", data.getDetailPlace());
                        SharedPreferences.getInstance().putString("contactPhone", data.getContactPhone());
                        SharedPreferences.getInstance().putString("consignee", data.getConsignee());
                        // As on the new-user path, the phone number from the reply is stored under
                        // "oauthType", the same key the WeChat handlers use for the platform name.
                        SharedPreferences.getInstance().putString("oauthType", userBean.getData().getPhone());
                        SharedPreferences.getInstance().putInt("paperType", data.getPaperTypeNum());
                        //lightuid
                        SharedPreferences.getInstance().putString("user_id_light", data.getUid());


                        // Builds one display address. Outside the four municipalities listed, the
                        // order is province, city, county, street. Inside them the city is left
                        // out, because the province already names it. For example, "Hebei
                        // Province", "City A", "District B", "Road 1" gives "Hebei Province City A
                        // District B Road 1", while a municipality gives "Province District B Road
                        // 1". Parts that are null appear as "null".
                        if (userBean.getData().getDefaultAddress() != null) {
                            DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                            String name = defaultAddress.getReveiverName();
                            String phone = defaultAddress.getReceiverPhone();
                            int userAddressId = defaultAddress.getUserAddressId();
                            String provinceName = defaultAddress.getReceiverProvinceName();
                            String cityName = defaultAddress.getReceiverCityName();
                            String countyName = defaultAddress.getReceiverCountyName();
                            String addressName = defaultAddress.getReceiverAddress();
                            if (!"北京市".equals(provinceName) && !"上海市".equals(provinceName) && !"天津市".equals(provinceName) && !"重庆市".equals(provinceName)) {
                                provinceName = provinceName + " " + cityName + " " + countyName;
                            } else {
                                provinceName = provinceName + " " + countyName;
                            }
                            addressName = provinceName + " " + addressName;

                            SharedPreferences.getInstance().putString("receiverAddress", addressName);
                            SharedPreferences.getInstance().putString("reveiverName", name);
                            SharedPreferences.getInstance().putString("receiverPhone", phone);
                            SharedPreferences.getInstance().putInt("userAddressId", userAddressId);
                        }

                        //极光推送设备 tags
                        Set<String> set = new HashSet<>();
                        set.add("exam_type_" + data.getExamTypeId());
                        set.add("exam_level_" + data.getExamPeriodId());
                        set.add("province_" + data.getExamProvinceId());
                        set.add("district_" + data.getExamCityId());
                        set.add("device_type_1");

                        // The callback is empty, so nothing here depends on whether the alias and
                        // tags were accepted.
                        JPushInterface.setAliasAndTags(OauthTouristLoginActivity.this, "" + MD5Util.getMD5String(userId), set, new TagAliasCallback() {
                            @Override
                            public void gotResult(int responseCode, String alias, Set<String> tags) {

                            }
                        });

                        // If either the exam period or the exam type is empty, the user picks
                        // subjects first; otherwise the user goes to the main screen.
                        // navigateToMain does not finish this activity, whereas the subject choice
                        // branch does.
                        if (data.getExamPeriodId().equals("") || data.getExamTypeId().equals("")) {
                            //进入选择科目页面
                            Intent intent = new Intent(OauthTouristLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            finish();
                            //关闭授权页
                            JVerificationInterface.dismissLoginAuthActivity();
                        } else {
                            navigateToMain();
                        }
                    } else {
                        //进入选择科目页面
                        Intent intent = new Intent(OauthTouristLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                        finish();
                        //关闭授权页
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                }
            }
        } else {
            // Non-200 path: the server message is toasted, the separator line is logged, and the
            // user falls back to the regular login page.
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
            LogUtils.i("====================================================");
            goToLoginPage(0);
            JVerificationInterface.dismissLoginAuthActivity();
        }
    }

    //登录授权的
    private void handleOauthResult(String result, String oauthType) {
        final Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        if (simpleBean.getCode() == 200) {
            SharedPreferences.getInstance().removeAll();
            //不是游客登录
            SharedPreferences.getInstance().putBoolean("isTourist", false);
            SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
            UserBean userBean = gson.fromJson(result, UserBean.class);
            if (userBean.getData() != null) {
                // The analytics login event records which platform was used.
                GrowingIOUtil.DLSLoginByOtherTrack(oauthType);
                String sessionId = userBean.getData().getSessionId();
                boolean isBinded = userBean.getData().isBinded();
                String userId = userBean.getData().getUserId();
                SharedPreferences.getInstance().putString("sessionId", sessionId);
                SharedPreferences.getInstance().putString("userId", userId);
                SharedPreferences.getInstance().putString("registerType", "0");
                SharedPreferences.getInstance().putBoolean("binded", isBinded);

                //设置请求头的 sessionId，和userId
                HttpHeaders headers = new HttpHeaders();
                headers.put("sessionId", sessionId);
                headers.put("userId", userId);
                OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                // All three branches below are chosen from the reply: a profile exists and the
                // account is bound, a profile exists and the account is not bound, or there is no
                // profile.
                if (userBean.getData().getUserInfo() != null) {
                    UserInfoBean data = userBean.getData().getUserInfo();
                    SharedPreferences.getInstance().putString("age", data.getAge() + "");
                    SharedPreferences.getInstance().putString("avatar", data.getAvatar());
                    SharedPreferences.getInstance().putString("examCity", data.getExamCity());
                    SharedPreferences.getInstance().putString("examCityId", data.getExamCityId() + "");
                    SharedPreferences.getInstance().putString("examProvince", data.getExamProvince());
                    SharedPreferences.getInstance().putString("examProvinceId", data.getExamProvinceId() + "");
                    SharedPreferences.getInstance().putString("examPeriod", data.getExamPeriod());
                    SharedPreferences.getInstance().putString("examPeriodId", data.getExamPeriodId() + "");
                    SharedPreferences.getInstance().putString("examType", data.getExamType());
                    SharedPreferences.getInstance().putString("examTypeId", data.getExamTypeId() + "");
                    SharedPreferences.getInstance().putString("expressCity", data.getExpressCity());
                    SharedPreferences.getInstance().putString("expressCountry", data.getExpressCountry());
                    SharedPreferences.getInstance().putString("expressDetailPlace", data.getExpressDetailPlace());
                    SharedPreferences.getInstance().putString("expressProvince", data.getExpressProvince());
                    SharedPreferences.getInstance().putString("gender", data.getGender() + "");
                    SharedPreferences.getInstance().putString("nickname", data.getNickname());
                    SharedPreferences.getInstance().putString("realname", data.getRealname());
                    SharedPreferences.getInstance().putString("telephone", data.getTelephone());
                    SharedPreferences.getInstance().putString("detailPlace", data.getDetailPlace());
                    SharedPreferences.getInstance().putString("contactPhone", data.getContactPhone());
                    SharedPreferences.getInstance().putString("consignee", data.getConsignee());
                    // Here "oauthType" holds the platform name, whereas the one-tap paths store a
                    // phone number under the same key.
                    SharedPreferences.getInstance().putString("oauthType", oauthType);
                    SharedPreferences.getInstance().putInt("paperType", data.getPaperTypeNum());
                    //lightuid
                    SharedPreferences.getInstance().putString("user_id_light", data.getUid());

                    if (userBean.getData().getDefaultAddress() != null) {
                        DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                        String name = defaultAddress.getReveiverName();
                        String phone = defaultAddress.getReceiverPhone();
                        int userAddressId = defaultAddress.getUserAddressId();
                        String provinceName = defaultAddress.getReceiverProvinceName();
                        String cityName = defaultAddress.getReceiverCityName();
                        String countyName = defaultAddress.getReceiverCountyName();
                        String addressName = defaultAddress.getReceiverAddress();
                        //不是直辖市
                        if (!"北京市".equals(provinceName) && !"上海市".equals(provinceName) && !"天津市".equals(provinceName) && !"重庆市".equals(provinceName)) {
                            provinceName = provinceName + " " + cityName + " " + countyName;
                        } else {//是直辖市
                            provinceName = provinceName + " " + countyName;
                        }
                        addressName = provinceName + " " + addressName;

                        SharedPreferences.getInstance().putString("receiverAddress", addressName);
                        SharedPreferences.getInstance().putString("reveiverName", name);
                        SharedPreferences.getInstance().putString("receiverPhone", phone);
                        SharedPreferences.getInstance().putInt("userAddressId", userAddressId);
                    }

                    //极光推送设备 tags
                    Set<String> set = new HashSet<>();
                    set.add("exam_type_" + data.getExamTypeId());
                    set.add("exam_level_" + data.getExamPeriodId());
                    set.add("province_" + data.getExamProvinceId());
                    set.add("district_" + data.getExamCityId());
                    set.add("device_type_1");

                    JPushInterface.setAliasAndTags(OauthTouristLoginActivity.this, "" + MD5Util.getMD5String(userId), set, new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String alias, Set<String> tags) {
                        }
                    });
                    // Bound account: a profile with both exam ids goes to the main screen.
                    // Otherwise a new-user registration is recorded and the user goes to subject
                    // choice. That path finishes this activity and also calls finishAllActivity on
                    // AppManager.
                    if (userBean.getData().isBinded()) {
                        //已经绑定过了
                        if (!data.getExamPeriodId().equals("") && !data.getExamTypeId().equals("")) {
                            navigateToMain();
                        } else {
                            //GrowingIO 注册完成
                            if (userBean.getData().isNewUser()) {
                                GrowingIOUtil.OtherRegisterComplete(oauthType);
                                //GrowingIO Uid
                                if (userBean.getData().getUserInfo().getUid().equals("")) {
                                    GrowingIOUtil.registerTrack(userBean.getData().getUserId());
                                } else {
                                    GrowingIOUtil.registerTrack(userBean.getData().getUserInfo().getUid());
                                }
                            }
                            //进入选择科目页面
                            Intent intent = new Intent(OauthTouristLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            finish();
                            AppManager.getAppManager().finishAllActivity();
                        }
                    } else {
                        //GrowingIO 注册完成
                        if (userBean.getData().isNewUser()) {
                            GrowingIOUtil.OtherRegisterComplete(oauthType);
                            //GrowingIO Uid
                            if (userBean.getData().getUserInfo().getUid().equals("")) {
                                GrowingIOUtil.registerTrack(userBean.getData().getUserId());
                            } else {
                                GrowingIOUtil.registerTrack(userBean.getData().getUserInfo().getUid());
                            }
                        }
                        //没有绑定过
                        if (!data.getExamPeriodId().equals("") && !data.getExamTypeId().equals("")) {
                            Intent intent = new Intent(OauthTouristLoginActivity.this, OauthBindActivity.class);
                            intent.putExtra("lastPage", "LoginActivity");
                            intent.putExtra("type", 0);
                            intent.putExtra("oauthType", oauthType);
                            intent.putExtra("newUser", false);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(OauthTouristLoginActivity.this, OauthBindActivity.class);
                            intent.putExtra("lastPage", "LoginActivity");
                            intent.putExtra("type", 0);
                            intent.putExtra("oauthType", oauthType);
                            intent.putExtra("newUser", true);
                            startActivity(intent);
                        }
                        //销毁授权页
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                } else {
                    //GrowingIO 注册完成
                    if (userBean.getData().isNewUser()) {
                        GrowingIOUtil.OtherRegisterComplete(oauthType);
                        //没有用户信息时只能用 userId
                        GrowingIOUtil.registerTrack(userBean.getData().getUserId());
                    }
                    //进入选择科目页面
                    Intent intent = new Intent(OauthTouristLoginActivity.this, ChoiceOfSubjectsActivity2.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                    AppManager.getAppManager().finishAllActivity();
                }
            }
        } else {
            // A failed code shows only the message. Preferences and headers stay as they were, and
            // the auth page stays open.
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the one-tap reply when a touristId is stored. The session and personal fields are
     * saved first, without the exam fields. The touristId is then posted to the merge endpoint,
     * and the merge reply supplies the exam fields and the push tags. Nothing is saved or
     * requested beyond the message when the code is not 200.
     */
    private void handleTouristLoginResult(String result) {
        final Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        if (simpleBean.getCode() == 200) {
            // Read before removeAll, because clearing would erase the id that the merge request
            // below needs.
            String touristId = SharedPreferences.getInstance().getString("touristId", "");
            SharedPreferences.getInstance().removeAll();
            SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
            UserBean userBean = gson.fromJson(result, UserBean.class);
            if (userBean.getData() != null) {
                //GrowingIO手机&验证码登录
                GrowingIOUtil.DLSLoginByPhoneTrack();

                String sessionId = userBean.getData().getSessionId();
                String userId = userBean.getData().getUserId();
                SharedPreferences.getInstance().putString("userName", userBean.getData().getPhone());
                SharedPreferences.getInstance().putString("sessionId", sessionId);
                SharedPreferences.getInstance().putString("userId", userId);

                SharedPreferences.getInstance().putString("registerType", "1");

                //设置请求头的 sessionId，和userId
                HttpHeaders headers = new HttpHeaders();
                headers.put("sessionId", sessionId);
                headers.put("userId", userId);
                OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);

                // The exam selection keys are left out here on purpose in the flow: they are
                // written only from the merge reply, after the tourist's data has been merged into
                // the account.
                if (userBean.getData().getUserInfo() != null) {
                    UserInfoBean data = userBean.getData().getUserInfo();
                    SharedPreferences.getInstance().putString("age", data.getAge() + "");
                    SharedPreferences.getInstance().putString("avatar", data.getAvatar());
                    SharedPreferences.getInstance().putString("expressCity", data.getExpressCity());
                    SharedPreferences.getInstance().putString("expressCountry", data.getExpressCountry());
                    SharedPreferences.getInstance().putString("expressDetailPlace", data.getExpressDetailPlace());
                    SharedPreferences.getInstance().putString("expressProvince", data.getExpressProvince());
                    SharedPreferences.getInstance().putString("gender", data.getGender() + "");
                    SharedPreferences.getInstance().putString("nickname", data.getNickname());
                    SharedPreferences.getInstance().putString("realname", data.getRealname());
                    SharedPreferences.getInstance().putString("telephone", data.getTelephone());
                    SharedPreferences.getInstance().putString("detailPlace", data.getDetailPlace());
                    SharedPreferences.getInstance().putString("contactPhone", data.getContactPhone());
                    SharedPreferences.getInstance().putString("consignee", data.getConsignee());
                    SharedPreferences.getInstance().putString("oauthType", userBean.getData().getPhone());
                    //lightuid
                    SharedPreferences.getInstance().putString("user_id_light", data.getUid());

                    if (userBean.getData().getDefaultAddress() != null) {
                        DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                        String name = defaultAddress.getReveiverName();
                        String phone = defaultAddress.getReceiverPhone();
                        int userAddressId = defaultAddress.getUserAddressId();
                        String provinceName = defaultAddress.getReceiverProvinceName();
                        String cityName = defaultAddress.getReceiverCityName();
                        String countyName = defaultAddress.getReceiverCountyName();
                        String addressName = defaultAddress.getReceiverAddress();
                        if (!"北京市".equals(provinceName) && !"上海市".equals(provinceName) && !"天津市".equals(provinceName) && !"重庆市".equals(provinceName)) {
                            provinceName = provinceName + " " + cityName + " " + countyName;
                        } else {
                            provinceName = provinceName + " " + countyName;
                        }
                        addressName = provinceName + " " + addressName;

                        SharedPreferences.getInstance().putString("receiverAddress", addressName);
                        SharedPreferences.getInstance().putString("reveiverName", name);
                        SharedPreferences.getInstance().putString("receiverPhone", phone);
                        SharedPreferences.getInstance().putInt("userAddressId", userAddressId);
                    }
                    //游客信息迁移接口
                    HashMap<String, String> parMap = new HashMap<>();
                    parMap.put("touristId", touristId);

                    //发送请求
                    HttpRequests.postJson(ApiUrls.touristInfoMergeUrl(), new Gson().toJson(parMap)).tag(this)
                            .execute(new JsonCallback(this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtils.i("游客数据迁移接口==" + response.body());
                                    // The merge reply is parsed on its own. Its code, and not the
                                    // login reply's code, decides what follows.
                                    UserBean userBean = gson.fromJson(response.body(), UserBean.class);
                                    if (userBean.getCode() == 200) {
                                        if (userBean.getData() != null) {
                                            UserBean.DataBean bean = userBean.getData();
                                            if (bean.getUserInfo() != null) {
                                                UserInfoBean data = bean.getUserInfo();
                                                SharedPreferences.getInstance().putString("examCity", data.getExamCity());
                                                SharedPreferences.getInstance().putString("examCityId", data.getExamCityId() + "");
                                                SharedPreferences.getInstance().putString("examProvince", data.getExamProvince());
                                                SharedPreferences.getInstance().putString("examProvinceId", data.getExamProvinceId() + "");
                                                SharedPreferences.getInstance().putString("examPeriod", data.getExamPeriod());
                                                SharedPreferences.getInstance().putString("examPeriodId", data.getExamPeriodId() + "");
                                                SharedPreferences.getInstance().putString("examType", data.getExamType());
                                                SharedPreferences.getInstance().putString("examTypeId", data.getExamTypeId() + "");
                                                SharedPreferences.getInstance().putInt("paperType", data.getPaperTypeNum());

                                                //极光推送设备 tags
                                                Set<String> set = new HashSet<>();
                                                set.add("exam_type_" + data.getExamTypeId());
                                                set.add("exam_level_" + data.getExamPeriodId());
                                                set.add("province_" + data.getExamProvinceId());
                                                set.add("district_" + data.getExamCityId());
                                                set.add("device_type_1");

                                                // The alias here uses the userId from the merge
                                                // reply, whereas the other paths hash the userId
                                                // from the login reply.
                                                JPushInterface.setAliasAndTags(OauthTouristLoginActivity.this, "" + MD5Util.getMD5String(bean.getUserId()), set, new TagAliasCallback() {
                                                    @Override
                                                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                                                    }
                                                });
                                                // Missing exam ids after the merge only show a
                                                // diagnostic toast, and the user stays on this
                                                // activity. Otherwise this activity finishes and the
                                                // auth page closes without starting another screen.
                                                if (data.getExamPeriodId().equals("") || data.getExamTypeId().equals("")) {
                                                    Toast.makeText(getApplicationContext(), "ExamPeriodId=null或者ExamTypeId=null",
                                                            Toast.LENGTH_SHORT).show();
                                                } else {
                                                    finish();
                                                    //销毁授权页
                                                    JVerificationInterface.dismissLoginAuthActivity();
                                                }

                                            } else {
                                                Toast.makeText(getApplicationContext(), "UserInfo=null",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), userBean.getMsg(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }
            }
        } else {
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the WeChat reply when a touristId is stored. Unlike handleOauthResult it never calls
     * removeAll, so the touristId and earlier tourist preferences are kept. The exam period and
     * type fields are overwritten only when the reply value is non-empty. For example, a stored
     * examPeriodId "5" stays "5" when the server returns "".
     */
    private void handleTouristOauthResult(String result, String oauthType) {
        final Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        if (simpleBean.getCode() == 200) {
            String touristId = SharedPreferences.getInstance().getString("touristId", "");
            SharedPreferences.getInstance().putBoolean("firstTimeUseNew", false);
            UserBean userBean = gson.fromJson(result, UserBean.class);
            if (userBean.getData() != null) {
                GrowingIOUtil.DLSLoginByOtherTrack(oauthType);
                String sessionId = userBean.getData().getSessionId();
                boolean isBinded = userBean.getData().isBinded();
                String userId = userBean.getData().getUserId();
                SharedPreferences.getInstance().putString("sessionId", sessionId);
                SharedPreferences.getInstance().putString("userId", userId);
                SharedPreferences.getInstance().putString("registerType", "0");
                SharedPreferences.getInstance().putBoolean("binded", isBinded);

                //设置请求头的 sessionId，和userId
                HttpHeaders headers = new HttpHeaders();
                headers.put("sessionId", sessionId);
                headers.put("userId", userId);
                OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
                if (userBean.getData().getUserInfo() != null) {
                    UserInfoBean data = userBean.getData().getUserInfo();
                    SharedPreferences.getInstance().putString("age", data.getAge() + "");
                    SharedPreferences.getInstance().putString("avatar", data.getAvatar());
                    SharedPreferences.getInstance().putString("examCity", data.getExamCity());
                    SharedPreferences.getInstance().putString("examCityId", data.getExamCityId() + "");
                    SharedPreferences.getInstance().putString("examProvince", data.getExamProvince());
                    SharedPreferences.getInstance().putString("examProvinceId", data.getExamProvinceId() + "");
                    // TextUtils.isEmpty treats null and "" alike, so either leaves the stored
                    // value unchanged. Province and city are written unconditionally just above.
                    if (!TextUtils.isEmpty(data.getExamPeriod())) {
                        SharedPreferences.getInstance().putString("examPeriod", data.getExamPeriod());
                    }
                    if (!TextUtils.isEmpty(data.getExamPeriodId())) {
                        SharedPreferences.getInstance().putString("examPeriodId", data.getExamPeriodId() + "");
                    }
                    if (!TextUtils.isEmpty(data.getExamType())) {
                        SharedPreferences.getInstance().putString("examType", data.getExamType());
                    }
                    if (!TextUtils.isEmpty(data.getExamTypeId())) {
                        SharedPreferences.getInstance().putString("examTypeId", data.getExamTypeId() + "");
                    }

                    SharedPreferences.getInstance().putString("expressCity", data.getExpressCity());
                    SharedPreferences.getInstance().putString("expressCountry", data.getExpressCountry());
                    SharedPreferences.getInstance().putString("expressDetailPlace", data.getExpressDetailPlace());
                    SharedPreferences.getInstance().putString("expressProvince", data.getExpressProvince());
                    SharedPreferences.getInstance().putString("gender", data.getGender() + "");
                    SharedPreferences.getInstance().putString("nickname", data.getNickname());
                    SharedPreferences.getInstance().putString("realname", data.getRealname());
                    SharedPreferences.getInstance().putString("telephone", data.getTelephone());
                    SharedPreferences.getInstance().putString("detailPlace", data.getDetailPlace());
                    SharedPreferences.getInstance().putString("contactPhone", data.getContactPhone());
                    SharedPreferences.getInstance().putString("consignee", data.getConsignee());
                    SharedPreferences.getInstance().putString("oauthType", oauthType);
                    SharedPreferences.getInstance().putInt("paperType", data.getPaperTypeNum());
                    //lightuid
                    SharedPreferences.getInstance().putString("user_id_light", data.getUid());

                    if (userBean.getData().getDefaultAddress() != null) {
                        DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                        String name = defaultAddress.getReveiverName();
                        String phone = defaultAddress.getReceiverPhone();
                        int userAddressId = defaultAddress.getUserAddressId();
                        String provinceName = defaultAddress.getReceiverProvinceName();
                        String cityName = defaultAddress.getReceiverCityName();
                        String countyName = defaultAddress.getReceiverCountyName();
                        String addressName = defaultAddress.getReceiverAddress();
                        if (!"北京市".equals(provinceName) && !"上海市".equals(provinceName) && !"天津市".equals(provinceName) && !"重庆市".equals(provinceName)) {
                            provinceName = provinceName + " " + cityName + " " + countyName;
                        } else {
                            provinceName = provinceName + " " + countyName;
                        }
                        addressName = provinceName + " " + addressName;

                        SharedPreferences.getInstance().putString("receiverAddress", addressName);
                        SharedPreferences.getInstance().putString("reveiverName", name);
                        SharedPreferences.getInstance().putString("receiverPhone", phone);
                        SharedPreferences.getInstance().putInt("userAddressId", userAddressId);
                    }
                    //游客信息迁移接口
                    HashMap<String, String> parMap = new HashMap<>();
                    parMap.put("touristId", touristId);

                    //发送请求
                    HttpRequests.postJson(ApiUrls.touristInfoMergeUrl(), new Gson().toJson(parMap)).tag(this)
                            .execute(new JsonCallback(this) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtils.i("游客数据迁移接口==" + response.body());
                                    // Named mergeBean so the login reply's userBean stays in
                                    // reach, because its bound flag decides the route below.
                                    UserBean mergeBean = gson.fromJson(response.body(), UserBean.class);
                                    if (mergeBean.getCode() == 200) {
                                        if (mergeBean.getData() != null) {
                                            UserBean.DataBean bean = mergeBean.getData();
                                            if (bean.getUserInfo() != null) {
                                                UserInfoBean data = bean.getUserInfo();
                                                SharedPreferences.getInstance().putString("examCity", data.getExamCity());
                                                SharedPreferences.getInstance().putString("examCityId", data.getExamCityId() + "");
                                                SharedPreferences.getInstance().putString("examProvince", data.getExamProvince());
                                                SharedPreferences.getInstance().putString("examProvinceId", data.getExamProvinceId() + "");
                                                if (!TextUtils.isEmpty(data.getExamPeriod())) {
                                                    SharedPreferences.getInstance().putString("examPeriod", data.getExamPeriod());
                                                }
                                                if (!TextUtils.isEmpty(data.getExamPeriodId())) {
                                                    SharedPreferences.getInstance().putString("examPeriodId", data.getExamPeriodId() + "");
                                                }
                                                if (!TextUtils.isEmpty(data.getExamType())) {
                                                    SharedPreferences.getInstance().putString("examType", data.getExamType());
                                                }
                                                if (!TextUtils.isEmpty(data.getExamTypeId())) {
                                                    SharedPreferences.getInstance().putString("examTypeId", data.getExamTypeId() + "");
                                                }
                                                //极光推送设备 tags
                                                Set<String> set = new HashSet<>();
                                                set.add("exam_type_" + data.getExamTypeId());
                                                set.add("exam_level_" + data.getExamPeriodId());
                                                set.add("province_" + data.getExamProvinceId());
                                                set.add("district_" + data.getExamCityId());
                                                set.add("device_type_1");

                                                // The alias uses userId from the login reply,
                                                // captured before the request was sent.
                                                JPushInterface.setAliasAndTags(OauthTouristLoginActivity.this, "" + MD5Util.getMD5String(userId), set, new TagAliasCallback() {
                                                    @Override
                                                    public void gotResult(int responseCode, String alias, Set<String> tags) {
                                                    }
                                                });
                                                // The route combines both replies: the bound flag
                                                // comes from the login reply, and the exam ids come
                                                // from the merged profile.
                                                if (userBean.getData().isBinded()) {
                                                    //已经绑定过了
                                                    if (data.getExamPeriodId().equals("") || data.getExamTypeId().equals("")) {
                                                        Toast.makeText(getApplicationContext(), "ExamPeriodId=null或者ExamTypeId=null",
                                                                Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // On this path the activity is finished right after
                                                        // MainActivity starts. navigateToMain itself does
                                                        // not finish it.
                                                        navigateToMain();
                                                        finish();
                                                        //销毁授权页
                                                        JVerificationInterface.dismissLoginAuthActivity();
                                                    }
                                                } else {
                                                    //GrowingIO 注册完成
                                                    if (userBean.getData().isNewUser()) {
                                                        GrowingIOUtil.OtherRegisterComplete(oauthType);
                                                        //GrowingIO Uid
                                                        if (bean.getUserInfo().getUid().equals("")) {
                                                            GrowingIOUtil.registerTrack(bean.getUserId());
                                                        } else {
                                                            GrowingIOUtil.registerTrack(bean.getUserInfo().getUid());
                                                        }
                                                    }
                                                    //没有绑定过
                                                    if (!data.getExamPeriodId().equals("") && !data.getExamTypeId().equals("")) {
                                                        Intent intent = new Intent(OauthTouristLoginActivity.this, OauthBindActivity.class);
                                                        // lastPage names this activity here, whereas the
                                                        // non-tourist handler passes "LoginActivity".
                                                        // OauthBindActivity receives whichever value
                                                        // applies.
                                                        intent.putExtra("lastPage", "OauthTouristLoginActivity");
                                                        intent.putExtra("type", 0);
                                                        intent.putExtra("oauthType", oauthType);
                                                        intent.putExtra("newUser", false);
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(OauthTouristLoginActivity.this, OauthBindActivity.class);
                                                        intent.putExtra("lastPage", "OauthTouristLoginActivity");
                                                        intent.putExtra("type", 0);
                                                        intent.putExtra("oauthType", oauthType);
                                                        intent.putExtra("newUser", true);
                                                        startActivity(intent);
                                                    }
                                                    //销毁授权页
                                                    JVerificationInterface.dismissLoginAuthActivity();
                                                }
                                            } else {
                                                Toast.makeText(getApplicationContext(), "UserInfo=null",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), mergeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                } else {
                    // A login reply with no profile stops here with a toast. No merge request is
                    // sent and no screen changes.
                    Toast.makeText(getApplicationContext(), "UserInfo=null", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //进行第三方登录
    private void thirdPartyLogin(final String oauthType, String token, String openid) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("oauthType", oauthType);
        parMap.put("loginType", 1);
        parMap.put("accessToken", token);
        parMap.put("openId", openid);
        parMap.put("versionName", Utils.getVersionName(this));
        parMap.put("versionCode", Utils.getVersionCode(this));
        parMap.put("deviceType", 1);

        //发送请求
        HttpRequests.postJson(ApiUrls.thirdLoginUrl(), new Gson().toJson(parMap)).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("第三方登录==" + response.body());
                        dismissLoadingDialog();
                        // The touristId is read when the response arrives, not when the request
                        // was made, and its presence alone picks the handler.
                        String touristId = SharedPreferences.getInstance().getString("touristId", "");
                        if (!TextUtils.isEmpty(touristId)) {
                            handleTouristOauthResult(response.body(), oauthType);
                        } else {
                            handleOauthResult(response.body(), oauthType);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismissLoadingDialog();
                        // On a network or server error only the message is shown. The auth page
                        // stays open, so the user can try again.
                        Toast.makeText(OauthTouristLoginActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //极光一键登录
    private void loginByToken(String loginToken) {
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("loginToken", loginToken);

        //发送请求
        HttpRequests.postJson(ApiUrls.quickLoginBindUrl(), new Gson().toJson(parMap)).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        Toast toast = Toast.makeText(getApplicationContext(), "加载中...", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("一键登录==" + response.body());
                        // The tourist check works as in thirdPartyLogin: a non-empty touristId at
                        // response time means the tourist data must be merged.
                        String touristId = SharedPreferences.getInstance().getString("touristId", "");
                        if (!TextUtils.isEmpty(touristId)) {
                            handleTouristLoginResult(response.body());
                        } else {
                            handleLoginResult(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        goToLoginPage(0);
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                });
    }

    /**
     * Re-reads the session from preferences and adds the headers again. The callers store the same
     * values just before, so this puts back what was already set. It then starts MainActivity and
     * closes the auth page, but does not finish this activity.
     */
    private void navigateToMain() {
        String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        String userId = SharedPreferences.getInstance().getString("userId", "");
        //设置请求头的 sessionId，和userId
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
        Intent intent = new Intent(OauthTouristLoginActivity.this, MainActivity.class);
        startActivity(intent);
        //销毁授权页
        JVerificationInterface.dismissLoginAuthActivity();
    }

    /**
     * Builds every custom view in code and hands them to the SDK configuration. Sizes are given in
     * dp and converted with DeviceUtil.dp2px. When entryType is 0 the two navigation buttons are
     * never created, and the null references are passed to addNavControlView as they are.
     */
    private void buildAuthView() {
        LinearLayout returnBtn = null;
        LinearLayout exchangeBtn = null;
        if (entryType != 0) {
            returnBtn = new LinearLayout(this);
            returnBtn.setOrientation(LinearLayout.HORIZONTAL);
            ImageView returnIv = new ImageView(this);
            returnIv.setImageResource(R.drawable.ic_back_gray);
            returnBtn.addView(returnIv);
            RelativeLayout.LayoutParams returnBtnLP = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            returnBtnLP.setMargins(DeviceUtil.dp2px(this, 14), DeviceUtil.dp2px(this, 13), 0, 0);
            returnBtnLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            returnBtn.setLayoutParams(returnBtnLP);

            exchangeBtn = new LinearLayout(this);
            exchangeBtn.setOrientation(LinearLayout.HORIZONTAL);
            TextView exchangeTv = new TextView(this);
            exchangeTv.setText("随便逛逛");
            exchangeTv.setTextSize(13);
            exchangeTv.setTextColor(Color.parseColor("#A68600"));
            exchangeBtn.addView(exchangeTv);

            ImageView exchangeIv = new ImageView(this);
            exchangeIv.setImageResource(R.drawable.ic_arrow_right_yellow);
            LinearLayout.LayoutParams exchangeIvLP = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            exchangeIvLP.setMargins(DeviceUtil.dp2px(this, 14), DeviceUtil.dp2px(this, 6), 0, 0);
            exchangeIv.setLayoutParams(exchangeIvLP);
            exchangeBtn.addView(exchangeIv);

            RelativeLayout.LayoutParams exchangeBtnLP = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            exchangeBtnLP.setMargins(0, DeviceUtil.dp2px(this, 15), DeviceUtil.dp2px(this, 27), 0);
            exchangeBtnLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            exchangeBtn.setLayoutParams(exchangeBtnLP);
        }
        // Logo image above the app name, stacked vertically and centred horizontally, 20 dp below
        // the top of the page.
        LinearLayout logoLayout = new LinearLayout(this);
        logoLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView logoIv = new ImageView(this);
        logoIv.setImageResource(R.drawable.ic_logo_login);
        LinearLayout.LayoutParams logoIvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        logoIvLP.setMargins(0, DeviceUtil.dp2px(this, 30), 0, DeviceUtil.dp2px(this, 10));
        logoIv.setLayoutParams(logoIvLP);
        logoLayout.addView(logoIv);

        TextView logoText = new TextView(this);
        logoText.setText("示例课堂");
        logoText.setTextSize(20);
        logoText.setTextColor(Color.parseColor("#222222"));
        logoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams logoTextLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        logoText.setLayoutParams(logoTextLP);
        logoLayout.addView(logoText);

        RelativeLayout.LayoutParams logoLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoLayoutLP.setMargins(0, DeviceUtil.dp2px(this, 20), 0, 0);

        logoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        logoLayout.setLayoutParams(logoLayoutLP);

        // Image that switches to the password or code login. It is aligned right with a 206 dp top
        // margin. The SDK's own number field and login button get their positions from the builder
        // below, so moving either set changes how they line up.
        LinearLayout oauthLayout = new LinearLayout(this);
        oauthLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView oauthIv = new ImageView(this);
        oauthIv.setImageResource(R.drawable.one_key_switch_button_img);
        oauthLayout.addView(oauthIv);

        RelativeLayout.LayoutParams oauthLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        oauthLayoutLP.setMargins(0, DeviceUtil.dp2px(this, 206), DeviceUtil.dp2px(this, 50), 0);
        oauthLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        oauthLayout.setLayoutParams(oauthLayoutLP);

        // Text centred 230 dp from the top, between the switch image and the SDK login button.
        TextView otherLoginTv = new TextView(this);
        otherLoginTv.setText("账号安全 放心登录");
        otherLoginTv.setTextSize(14);
        otherLoginTv.setTextColor(Color.parseColor("#999999"));
        RelativeLayout.LayoutParams otherLoginTvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        otherLoginTvLP.setMargins(0, DeviceUtil.dp2px(this, 230), 0, 0);
        otherLoginTvLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginTv.setLayoutParams(otherLoginTvLP);

        // WeChat icon above its label, centred and anchored 100 dp above the bottom edge.
        LinearLayout wxLayout = new LinearLayout(this);
        wxLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView wxIv = new ImageView(this);
        wxIv.setImageResource(R.drawable.ic_wechat_login);
        LinearLayout.LayoutParams wxIvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        wxIvLP.setMargins(0, 0, 0, DeviceUtil.dp2px(this, 10));
        wxIv.setLayoutParams(wxIvLP);
        wxLayout.addView(wxIv);

        TextView wxTv = new TextView(this);
        wxTv.setText("微信");
        wxTv.setTextSize(14);
        wxTv.setTextColor(Color.parseColor("#666666"));

        LinearLayout.LayoutParams wxTvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        wxTv.setLayoutParams(wxTvLP);
        wxLayout.addView(wxTv);

        RelativeLayout.LayoutParams wxLayoutLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        wxLayoutLP.setMargins(0, 0, 0, DeviceUtil.dp2px(this, 100));
        wxLayoutLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wxLayoutLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wxLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        wxLayout.setLayoutParams(wxLayoutLP);


        //-----------设置自定义布局和点击事件
        JVerifyUIConfig authConfig = new JVerifyUIConfig.Builder()
                .setNavColor(0xffffffff)
                .setNavText("")
                .setNavTextColor(0xff222222)
                .setLogoWidth(85)
                .setLogoHeight(85)
                .setLogoHidden(true)
                //设置logo相对于导航栏的Y偏移
                .setLogoOffsetY(21)
                //设置logo图片的资源名
                .setLogoImgPath("ic_logo")
                //号码栏文字颜色
                .setNumberColor(0xff333333)
                //号码栏文字大小
                .setNumberSize(22)
                //号码栏相对于导航栏顶部偏移
                .setNumFieldOffsetY(197)
                .setNumberTextBold(true)
                //状态栏使用navColor同一颜色
                .setStatusBarColorWithNav(true)
                //开启状态栏状态文字为深色
                .setStatusBarDarkMode(true)
                //隐藏协议栏上方的slogan
                .setSloganHidden(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xff924b00)
                .setLogBtnTextSize(17)
                .setLogBtnTextBold(true)
                .setLogBtnImgPath("bg_button_brown_gradient_corner")
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(305)
                //授权协议
                .setPrivacyOffsetX(20)
                .setPrivacyNameAndUrlBeanList(new ArrayList<PrivacyBean>() {
                    {
                        // Two privacy entries, each given the separator "、".
                        // setPrivacyState(false) below starts the checkbox unchecked, which
                        // matches the initial false of privacyChecked.
                        add(new PrivacyBean("用户协议", "https://pages.example/APPPrivacy/privacy.html", "、"));
                        add(new PrivacyBean("隐私协议", "https://pages.example/APPPrivacy/privacy2.html", "、"));
                    }
                })
                //开启未勾选协议时的toast提示
                .enableHintToast(true, Toast.makeText(this, "请勾选下方协议后再登录", Toast.LENGTH_SHORT))
                .setPrivacyTextSize(13)
                .setPrivacyCheckboxSize(17)
                .setAppPrivacyColor(0xff666666, 0xff0085d0)
                .setUncheckedImgPath("address_nomal")
                .setCheckedImgPath("address_select")
                .setPrivacyState(false)
                .setNavTransparent(false)
                .setNeedStartAnim(true)
                .setNeedCloseAnim(true)
                //添加logo和应用名
                .addCustomView(logoLayout, false, null)
                //添加切换
                .addCustomView(oauthLayout, false, new JVerifyUIClickCallback() {
                    // loginType 1 tells LoginActivity which mode to open. Unlike the fallback
                    // paths, it skips exitTst and leaves the auth page open behind LoginActivity.
                    @Override
                    public void onClicked(Context context, View view) {
                        goToLoginPage(1);
                        GrowingIOUtil.sendTrack("n_log_change_click");
                    }
                })
                .addCustomView(otherLoginTv, false, null)
                .addCustomView(wxLayout, false, new JVerifyUIClickCallback() {
                    // The WeChat view is a custom view, so it checks privacyChecked itself and
                    // shows the same hint as the SDK toast when the box is unchecked.
                    @Override
                    public void onClicked(Context context, View view) {
                        //微信登录
                        if (privacyChecked) {
                            // Both calls report to authListener. onStart shows the loading dialog,
                            // and the user info from getPlatformInfo reaches onComplete, which
                            // starts thirdPartyLogin.
                            UMShareAPI.get(OauthTouristLoginActivity.this).deleteOauth(OauthTouristLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            UMShareAPI.get(OauthTouristLoginActivity.this).getPlatformInfo(OauthTouristLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            GrowingIOUtil.sendTrack("n_log_wechat_click");
                        } else {
                            Toast.makeText(getApplicationContext(), "请勾选下方协议后再登录", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                // 标题栏左边按钮
                .addNavControlView(returnBtn, new JVerifyUIClickCallback() {
                    // The back button closes the auth page only when entryType is non-zero, which
                    // is also the only case in which the button exists. The analytics event is
                    // sent on every click.
                    @Override
                    public void onClicked(Context context, View view) {
                        if (entryType != 0) {
                            JVerificationInterface.dismissLoginAuthActivity();
                        }
                        GrowingIOUtil.sendTrack("n_log_back_click");
                    }
                })
                // 标题栏右边按钮
                .addNavControlView(exchangeBtn, new JVerifyUIClickCallback() {
                    // The "browse" button only closes the auth page, and only for a non-zero
                    // entryType. No other screen is started here.
                    @Override
                    public void onClicked(Context context, View view) {
                        if (entryType != 0) {
                            JVerificationInterface.dismissLoginAuthActivity();
                        }
                    }
                })
                //隐私栏相对于底部的Y偏移
                .setPrivacyOffsetY(30)
                .build();
        // 设置authPageView配置
        JVerificationInterface.setCustomUIWithConfig(authConfig);

        // Opens the auth page. onResult fires once the user acts or the flow ends, and the dialog
        // shown in onCreate is dismissed first.
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator) {
                LogUtils.i("loginAuth==" + code + " operator：" + operator);
                dismissLoadingDialog();
                // Code 6000 is the only branch that treats content as a login token and sends it
                // to loginByToken. Code 6002 finishes this activity and closes the page. Any other
                // code falls back to LoginActivity with loginType 0. The analytics event is sent
                // for every result.
                if (code == 6000) {
                    loginByToken(content);
                } else if (code == 6002) {//用户取消获取loginToken
                    finish();
                    JVerificationInterface.dismissLoginAuthActivity();
                } else {
                    goToLoginPage(0);
                    JVerificationInterface.dismissLoginAuthActivity();
                }
                GrowingIOUtil.sendTrack("n_log_oncebtn_click");
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Events other than 6 and 7 leave privacyChecked unchanged.
                if (cmd == 6) { //点击协议Checkbox事件
                    privacyChecked = true;
                } else if (cmd == 7){//点击协议checkbox事件
                    privacyChecked = false;
                }
            }
        });
    }

    /**
     * Opens LoginActivity and forwards any non-empty "jpushMsg" extra from the intent that started
     * this activity. The loginType and entryType go with it. Only loginType 0, used by the
     * fallback paths, also calls exitTst on AppManager.
     */
    private void goToLoginPage(int loginType) {
        dismissLoadingDialog();
        String json = getIntent().getStringExtra("jpushMsg");
        Intent intent = new Intent(OauthTouristLoginActivity.this, LoginActivity.class);
        if (!TextUtils.isEmpty(json)) {
            intent.putExtra("jpushMsg", json);
        }
        intent.putExtra("loginType", loginType);
        intent.putExtra("type", entryType);
        startActivity(intent);
        if (loginType == 0) {
            AppManager.getAppManager().exitTst();
        }
    }

    /**
     * Skipped once the activity is destroyed, so the dialog's window is not touched
     * after the activity goes away.
     */
    public void dismissLoadingDialog() {
        if (this.isDestroyed()) {
            return;
        }

        // The null check covers the case where no dialog was ever shown. isShowing stops dismiss
        // from being called on a dialog that is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth_login_tourist);

        // Must be read before startPreLogin, because buildAuthView and the navigation button
        // callbacks depend on entryType.
        entryType = getIntent().getIntExtra("type", 0);
        // Shown while preLogin runs. goToLoginPage, the loginAuth result, the UM callbacks and
        // thirdPartyLogin are what dismiss it.
        showLoadingDialog();
        startPreLogin();

        //GrowingIO 手机登录页（显示）
        GrowingIOUtil.sendTrack("n_log_show");
    }

    /**
     * Returns early while a dialog is already showing, so repeated calls do not stack dialogs. No
     * dialog is created once the activity is finishing. The title feature is requested before
     * show, because window features have to be set before the dialog's content exists.
     */
    public void showLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (!this.isFinishing()) {
            progressDialog = new LoadingProgress(this, R.style.LoadingProgressDialog);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.show();
        }
    }

    /**
     * The new intent goes only to the Sensors Data helper for push tracking. setIntent is not
     * called, so getIntent in goToLoginPage still returns the intent that created this activity,
     * with its original "jpushMsg".
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
