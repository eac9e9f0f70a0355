/*
 * Shows the password step of the register/login flow for a user name passed in by the caller. It
 * also offers a forgotten-password path that confirms through a dialog and then opens
 * VerifyActivity. handleLoginResult turns a JSON login response into session and profile values in
 * the app's SharedPreferences wrapper, registers a push alias and tags, then chooses between the
 * subject-selection screen and the main screen. setRequestHeaders and goToMainActivity both read
 * the session id and user id back from preferences and install them as OkGo common headers. Those
 * two values must therefore be stored before either method runs.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.DefaultAddress;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserBean;
import com.brisario.teacher.modle.UserInfoBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DlsDialogutil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import com.lzy.okgo.OkGo;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.pswRelativelayout)
    public RelativeLayout pswRelativelayout;
    @BindView(R.id.bt_login)
    public TextView btLogin;
    @BindView(R.id.tv_forget_password)
    public TextView tvForgetPassword;
    /**
     * User name from the launching intent. It is shown through the forgot-password dialog,
     * forwarded to VerifyActivity, and saved under both userName and oauthType after a successful
     * login.
     */
    private String userName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because binding looks up each @BindView id
        // in the window's view tree and throws if one is missing.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Null if the caller added no userName extra; nothing in this class checks for that.
        userName = getIntent().getStringExtra("userName");
        LogUtils.i("---", userName);
        initViews();
    }

    private void initViews() {
        tvTitile.setVisibility(View.VISIBLE);
        tvTitile.setText("注册/登录");
        ivBack.setVisibility(View.VISIBLE);
        tvForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @OnClick({R.id.iv_back, R.id.bt_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back only closes this screen, returning to the activity that launched it.
                finish();
                break;
            case R.id.bt_login:
                break;
            case R.id.tv_forget_password:
                // showDialogLogin returns a dialog builder. The negative button only dismisses.
                // The positive button opens VerifyActivity without finishing this screen, so going
                // back from verification returns here.
                DlsDialogutil.showDialogLogin(this, userName)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(RegisterActivity.this, VerifyActivity.class);
                        intent.putExtra("userName", userName);
                        // fromType 2 is the value this screen passes when verification is reached
                        // through the forgot-password entry.
                        intent.putExtra("fromType", 2);
                        startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    /**
     * Handles a login response body. The first parse into SimpleBean reads only the status code
     * and message. Only when the code is 200 is the same string parsed again as UserBean to reach
     * the session and profile data.
     */
    private void handleLoginResult(String result) {
        // Every stored preference is removed before the code is checked, so a failed login also
        // leaves none of the previous session's values behind.
        SharedPreferences.getInstance().removeAll();
        Gson gson = new Gson();
        SimpleBean simpleBean = gson.fromJson(result, SimpleBean.class);
        if (simpleBean.getCode() == 200) {
            UserBean userBean = gson.fromJson(result, UserBean.class);
            final String sessionId = userBean.getData().getSessionId();
            final String userId = userBean.getData().getUserId();
            SharedPreferences.getInstance().putString("userName", userName);//用户名
            // The password is read from the field at the moment the response is handled, not taken
            // from the request that produced it.
            SharedPreferences.getInstance().putString("userPsw", etPassword.getText().toString());//密码
            SharedPreferences.getInstance().putString("sessionId", sessionId);
            SharedPreferences.getInstance().putString("userId", userId);
            SharedPreferences.getInstance().putString("registerType", "1");
            // Headers are installed right after sessionId and userId are stored, because
            // setRequestHeaders reads them back from preferences instead of taking them as
            // arguments.
            setRequestHeaders();
            if (userBean.getData().getUserInfo() != null) {
                UserInfoBean userInfoBean = userBean.getData().getUserInfo();
                // Each profile value is stored as a string, with + "" converting the getters that
                // return other types. paperType, below, is the one value stored as an int.
                SharedPreferences.getInstance().putString("age", userInfoBean.getAge() + "");
                SharedPreferences.getInstance().putString("avatar", userInfoBean.getAvatar());
                SharedPreferences.getInstance().putString("examCity", userInfoBean.getExamCity());
                SharedPreferences.getInstance().putString("examCityId", userInfoBean.getExamCityId() + "");
                SharedPreferences.getInstance().putString("examProvince", userInfoBean.getExamProvince());
                SharedPreferences.getInstance().putString("examProvinceId", userInfoBean.getExamProvinceId() + "");
                SharedPreferences.getInstance().putString("examPeriod", userInfoBean.getExamPeriod());
                SharedPreferences.getInstance().putString("examPeriodId", userInfoBean.getExamPeriodId() + "");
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
                // oauthType is filled with the login user name.
                SharedPreferences.getInstance().putString("oauthType", userName);
                SharedPreferences.getInstance().putInt("paperType", userInfoBean.getPaperTypeNum());
                SharedPreferences.getInstance().putString("user_id_light", userInfoBean.getUid());
                // examType gets a suffix chosen by paper type. A paper type of 1 appends the
                // written-exam marker, 2 appends the interview marker, and any other number leaves
                // the exam type as is. For example, type T with paper type 2 is stored as T—面试.
                if (userInfoBean.getExamTypeId().equals("1")) {
                    if (userInfoBean.getPaperTypeNum() == 1) {//笔试
                        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType() + "—笔试");
                    } else if (userInfoBean.getPaperTypeNum() == 2) {//面试
                        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType() + "—面试");
                    } else {
                        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType());
                    }
                } else {
                    if (userInfoBean.getPaperTypeNum() == 1) {//笔试
                        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType() + "—笔试");
                    } else if (userInfoBean.getPaperTypeNum() == 2) {//面试
                        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType() + "—面试");
                    } else {
                        SharedPreferences.getInstance().putString("examType", userInfoBean.getExamType());
                    }
                }

                if (userBean.getData().getDefaultAddress() != null) {
                    DefaultAddress defaultAddress = userBean.getData().getDefaultAddress();
                    String receiverProvinceName = defaultAddress.getReceiverProvinceName();
                    String receiverCityName = defaultAddress.getReceiverCityName();
                    String receiverCountyName = defaultAddress.getReceiverCountyName();
                    String receiverAddress = defaultAddress.getReceiverAddress();
                    String addressTitle;
                    // For the four municipalities the city part is left out. For example, province
                    // P, city C, county D and address A give "P D A" for a municipality and "P C D
                    // A" otherwise, with one space between parts.
                    if ("北京市".equals(receiverProvinceName) || "上海市".equals(receiverProvinceName)
                            || "天津市".equals(receiverProvinceName) || "重庆市".equals(receiverProvinceName)
                    ) {
                        //直辖市处理
                        addressTitle = receiverProvinceName + " " + receiverCountyName;
                    } else {
                        addressTitle = receiverProvinceName + " " + receiverCityName + " " + receiverCountyName;
                    }
                    addressTitle = addressTitle + " " + receiverAddress;

                    SharedPreferences.getInstance().putString("receiverAddress", addressTitle);//地区+详细地址
                    // The key is spelled reveiverName, and any reader must use that exact
                    // spelling.
                    SharedPreferences.getInstance().putString("reveiverName", defaultAddress.getReveiverName());
                    SharedPreferences.getInstance().putString("receiverPhone", defaultAddress.getReceiverPhone());
                    // userAddressId is stored as an int, unlike the other address values.
                    SharedPreferences.getInstance().putInt("userAddressId", defaultAddress.getUserAddressId());
                }

                //绑定极光推送
                Set<String> mtags = new HashSet<>();
                // Each tag is a fixed prefix plus a stored id. With type id 1, period id 3,
                // province id 11 and city id 101 the set is exam_type_1, exam_level_3,
                // province_11, district_101 and device_type_1. Because a Set is used, equal
                // strings collapse into one tag.
                mtags.add("exam_type_" + userInfoBean.getExamTypeId());
                mtags.add("exam_level_" + userInfoBean.getExamPeriodId());
                mtags.add("province_" + userInfoBean.getExamProvinceId());
                mtags.add("district_" + userInfoBean.getExamCityId());
                mtags.add("device_type_1");
                // The push alias is the MD5Util digest of the user id rather than the id itself.
                JPushInterface.setAliasAndTags(this, "" + MD5Util.getMD5String(userId), mtags, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });

                // If any one of the exam period, type or city ids is empty, the user goes to
                // subject selection with type 0 instead of the main screen.
                if (userInfoBean.getExamPeriodId().equals("") || userInfoBean.getExamTypeId().equals("") || userInfoBean.getExamCityId().equals("")) {
                    //跳转到选科界面
                    Intent intent = new Intent(this, ChoiceOfSubjectsActivity2.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    // 结束掉
                    finish();
                    // The next activity is started before this one and the others are finished, so
                    // the app still has a screen to show once they close.
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    goToMainActivity();
                }
            } else {
                //跳转到选科界面
                Intent intent = new Intent(this, ChoiceOfSubjectsActivity2.class);
                // Reached when the response carries no user info at all; the user goes to subject
                // selection exactly as when an id is empty.
                intent.putExtra("type", 0);
                startActivity(intent);
                // 结束掉
                finish();
                AppManager.getAppManager().finishAllActivity();
            }
        } else {
            // On any code other than 200, nothing is stored and the server's message is shown; the
            // preferences stay as the first step cleared them.
            Toast.makeText(getApplicationContext(), simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //添加请求头
    private void setRequestHeaders() {
        // Missing keys fall back to the empty-string default given here, so the headers are still
        // added even if this runs before anything was stored.
        final String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        final String userId = SharedPreferences.getInstance().getString("userId", "");
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("sessionId", sessionId);
        httpHeaders.put("userId", userId);
        // OkGo's common headers go out with each later request made through OkGo, which is how the
        // session reaches the server after login. init is called again with the application
        // context each time.
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(httpHeaders);
    }

    /**
     * Sets the same two headers as setRequestHeaders, from the same preference keys, then opens
     * MainActivity and finishes this screen and the tracked activities.
     */
    private void goToMainActivity() {
        String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        String userId = SharedPreferences.getInstance().getString("userId", "");
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("sessionId", sessionId);
        httpHeaders.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(httpHeaders);
        // 进入主页面
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // 结束掉
        finish();
        AppManager.getAppManager().finishAllActivity();
    }
}
