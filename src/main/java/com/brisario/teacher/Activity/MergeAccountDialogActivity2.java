/*
 * Shows the same already-registered dialog as MergeAccountDialogActivity, but only performs the
 * merge and reports its outcome. onCreate reads the OAuth type, phone, user id and merge token
 * from the Intent, and initViews fills the label, wires both buttons and starts the five-second
 * countdown that holds confirm disabled. Confirming sends the merge GET request. Success, refusal,
 * a non-200 code and a network error all end by launching ToastDialogActivity and finishing, and
 * no screen is opened afterwards. Closing cancels the countdown and opens BindingPhoneActivity
 * with type 1.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.UnBindAccountBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

/**
 * 弹框合并账号提示页面
 */
public class MergeAccountDialogActivity2 extends AppCompatActivity {
    private String oauthType, phone, userId, mergeToken;

    //合并账号弹框
    @BindView(R.id.rl_close)
    public RelativeLayout rl_close;

    @BindView(R.id.tv_my_phone)
    public TextView tv_my_phone;

    @BindView(R.id.tv_i_know)
    public TextView tv_i_know;
    /**
     * Same five-second countdown: whole seconds left are truncated, so 2100 ms shows "(2s)".
     * onFinish enables the button and switches its background and text colour.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String text = String.valueOf((int) (millisUntilFinished / 1000));
            tv_i_know.setText("确定合并" + "(" + text + "s)");
            tv_i_know.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_i_know.setText("确定合并");
            tv_i_know.setClickable(true);
            tv_i_know.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            tv_i_know.setTextColor(Color.parseColor("#924B00"));
        }
    };

    /**
     * Skipping the superclass keeps the base Activity key handling, back included, from running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Passes the result to ToastDialogActivity and finishes this dialog right away.
     */
    private void showToastDialog(int successType, String titleContent, String desContent, int durationTime) {
        Intent intent = new Intent(this, ToastDialogActivity.class);
        intent.putExtra("successType", successType);
        intent.putExtra("titleContent", titleContent);
        intent.putExtra("desContent", desContent);
        intent.putExtra("durationTime", durationTime);
        startActivity(intent);
        finish();
    }

    private static void showResultToast(MergeAccountDialogActivity2 activity, int successType, String titleContent, String desContent, int durationTime) {
        activity.showToastDialog(successType, titleContent, desContent, durationTime);
    }


    /**
     * The confirm button is never re-enabled here because every callback path finishes the
     * activity through showResultToast.
     */
    private void mergeAccount(String userId, String mergeToken) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("mergeToken", mergeToken);

        // registerType exactly "1" sends way 2; anything else, including the "" default, sends 1.
        if (SharedPreferences.getInstance().getString("registerType", "").equals("1")) {
            httpParams.put("way", 2);
        } else {
            httpParams.put("way", 1);
        }

        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.userAccessMergeUrl(), httpParams);
        stringGetRequest.tag(this);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> stringHttpResponse) {
                LogUtils.i("合并账号==" + stringHttpResponse.body());
                UnBindAccountBean unBindAccountBean = new Gson().fromJson(stringHttpResponse.body(), UnBindAccountBean.class);
                // Only code 200 with data true counts as success. A 200 with data false and any
                // other code both show the same failure text pointing to the settings screen.
                if (unBindAccountBean.getCode() == 200) {
                    if (unBindAccountBean.isData()) {
                        showResultToast(MergeAccountDialogActivity2.this, 1, "合并成功", "第三方账号和手机号均可登录", 1500);
                    } else {
                        showResultToast(MergeAccountDialogActivity2.this, 0, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
                    }
                } else {
                    showResultToast(MergeAccountDialogActivity2.this, 0, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
                }
            }

            @Override
            public void onError(Response<String> stringHttpResponse) {
                // Shows the HTTP response message first, then the same failure dialog as a refused
                // merge.
                Toast.makeText(getApplicationContext(), stringHttpResponse.message(), Toast.LENGTH_SHORT).show();
                //合并失败，结束本次验证
                showResultToast(MergeAccountDialogActivity2.this, 0, "合并失败", "可前往“我的-设置”中绑定手机号", 1500);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_merge_account_layout);
        ButterKnife.bind(this);

        // String extras left out of the Intent stay null, and a null phone appears as "null" in
        // the label.
        oauthType = getIntent().getStringExtra("oauthType");
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        mergeToken = getIntent().getStringExtra("mergeToken");

        initViews();

    }

    private void initViews() {
        tv_my_phone.setText("账号:" + phone + "已被注册");

        rl_close.setOnClickListener(this::onCloseClick);

        tv_i_know.setOnClickListener(this::onConfirmClick);

        /***
         * 启动倒计时定时器
         */
        countDownTimer.start();
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Cancelled first so no tick touches the button after finish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Closes the dialog and the login-auth screen, then opens BindingPhoneActivity with type
        // 1, where MergeAccountDialogActivity sends 0.
        finish();
        JVerificationInterface.dismissLoginAuthActivity();
        Intent intent = new Intent(getApplicationContext(), BindingPhoneActivity.class);
        intent.putExtra("oauthType", oauthType);
        intent.putExtra("type", 1);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // Disabled so repeated taps cannot send the merge twice while the request runs.
        tv_i_know.setClickable(false);
        mergeAccount(userId, mergeToken);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
