/*
 * Shows a confirmation dialog saying a phone number is already registered and offering to merge
 * the user's third-party account into it. onCreate reads the phone, user id, merge token and
 * new-user flag from the launching Intent. initViews then fills the label, wires the close and
 * confirm handlers and starts a five-second countdown that keeps confirm disabled. Confirming
 * sends a merge GET request; on success a result dialog opens and, shortly after, the user goes to
 * subject choice if new or to MainActivity otherwise. Closing instead cancels the countdown and
 * opens BindingPhoneActivity.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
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
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.UnBindAccountBean;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.OkGo;

/**
 * 合并账号弹框页面
 * */
public class MergeAccountDialogActivity extends AppCompatActivity {
    private int successType;
    private String oauthType,phone,userId,mergeToken;
    /**
     * Decides where a successful merge leads: true goes to ChoiceOfSubjectsActivity2, false to
     * MainActivity.
     */
    private boolean newUser;
    //合并账号弹框
    @BindView(R.id.rl_close)
    public RelativeLayout rl_close;

    @BindView(R.id.tv_my_phone)
    public TextView tv_my_phone;

    @BindView(R.id.tv_i_know)
    public TextView tv_i_know;
    /**
     * Runs 5000 ms with a tick every 1000 ms. Each tick shows the whole seconds left, truncated,
     * so 3998 ms shows "(3s)", and keeps the button unclickable. onFinish restores the plain
     * label, makes the button clickable and applies the brown gradient background and text colour.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String text = String.valueOf((int)(millisUntilFinished/1000));
            tv_i_know.setText("确定合并"+"("+text+"s)");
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
     * Reports every key as unhandled without calling the superclass, so the base Activity key
     * handling, back included, never runs for this dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Passes the result type, title, description and display duration to ToastDialogActivity, then
     * finishes this dialog at once so the result screen replaces it.
     */
    private void showToastDialog(int successType,String titleContent,String desContent,int durationTime) {
        Intent intent = new Intent(this,ToastDialogActivity.class);
        intent.putExtra("successType",successType);
        intent.putExtra("titleContent",titleContent);
        intent.putExtra("desContent",desContent);
        intent.putExtra("durationTime",durationTime);
        startActivity(intent);
        finish();
    }

    /*
     *1.新用户->选择学段页面
     */
    private static void openSubjectChoice(MergeAccountDialogActivity activity){
        Intent intent = new Intent(activity,ChoiceOfSubjectsActivity2.class);
        intent.putExtra("type",0);
        activity.startActivity(intent);
        activity.finish();
        // After finishing itself, it also closes the activities tracked by AppManager and the
        // JVerification login-auth screen.
        AppManager.getAppManager().finishAllActivity();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    private static void openMain(MergeAccountDialogActivity activity){
        // Copies the stored session id and user id into OkGo's common headers before MainActivity
        // opens, so later requests carry them. Missing values are sent as empty strings.
        String sessionId= SharedPreferences.getInstance().getString("sessionId", "");
        String userId = SharedPreferences.getInstance().getString("userId","");
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    private static void showResultToast(MergeAccountDialogActivity activity,int successType,String titleContent,String desContent,int durationTime){
        activity.showToastDialog(successType,titleContent,desContent,durationTime);
    }

    private static boolean isNewUser(MergeAccountDialogActivity activity){
        return activity.newUser;
    }

    private static void launchMain(MergeAccountDialogActivity mergeAccountDialogActivity) {
        openMain(mergeAccountDialogActivity);
    }

    private static void launchSubjectChoice(MergeAccountDialogActivity mergeAccountDialogActivity) {
        openSubjectChoice(mergeAccountDialogActivity);
    }

    /**
     * Sends the merge as a GET with userId and mergeToken. The confirm button stays disabled until
     * a failure path re-enables it; the success and refused outcomes leave through finish().
     */
    private void mergeAccount(String userId,String mergeToken){
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId",userId);
        httpParams.put("mergeToken",mergeToken);

        // way is 2 only when the stored registerType is exactly "1"; any other value, including
        // the "" default, sends 1.
        if (SharedPreferences.getInstance().getString("registerType", "").equals("1")) {
            httpParams.put("way",2);
        } else {
            httpParams.put("way",1);
        }

        GetRequest<String> stringGetRequest = HttpRequests.get(ApiUrls.userAccessMergeUrl(), httpParams);
        // Tags the request with this activity so OkGo can cancel it by that tag.
        stringGetRequest.tag(this);
        stringGetRequest.execute(new JsonCallback(MergeAccountDialogActivity.this) {
            @Override
            public void onSuccess(Response<String> stringHttpResponse) {
                LogUtils.i("合并账号=="+stringHttpResponse.body());
                UnBindAccountBean unBindAccountBean = new Gson().fromJson(stringHttpResponse.body(), UnBindAccountBean.class);
                // Code 200 with data true is a completed merge, and 200 with data false shows the
                // failure dialog. Any other code keeps the dialog open, re-enables confirm and
                // toasts the server message.
                if(unBindAccountBean.getCode()==200) {
                    if(unBindAccountBean.isData()){
                        GrowingIOUtil.AccountMergeComplete();
                        showResultToast(MergeAccountDialogActivity.this,1,"合并成功","第三方账号和手机号均可登录",1500);
                        // Waits 1500 + 50 = 1550 ms, 50 ms past the 1500 ms given to the result
                        // dialog, before routing on newUser.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //合并成功，登录成功
                                if (isNewUser(MergeAccountDialogActivity.this)) {
                                    launchSubjectChoice(MergeAccountDialogActivity.this);
                                } else {
                                    launchMain(MergeAccountDialogActivity.this);
                                }
                            }
                        }, 1500+50);
                    }else{
                        showResultToast(MergeAccountDialogActivity.this,0,"合并失败","请再次尝试或更换手机号进行绑定",1500);
                    }
                }else {
                    tv_i_know.setClickable(true);
                    showToastMessage(unBindAccountBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tv_i_know.setClickable(true);
            }
        });
    }

    /**
     * Null or empty messages are skipped rather than shown as a blank toast.
     */
    public void showToastMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_merge_account_layout);
        ButterKnife.bind(this);

        // Missing extras default to -1 for successType and false for newUser. The string extras
        // stay null, and a null phone appears as "null" in the label.
        successType =  getIntent().getIntExtra("successType",-1);
        oauthType = getIntent().getStringExtra("oauthType");
        phone = getIntent().getStringExtra("phone");
        userId =  getIntent().getStringExtra("userId");
        mergeToken =  getIntent().getStringExtra("mergeToken");
        newUser = getIntent().getBooleanExtra("newUser",false);

        initViews();

    }

    private void initViews() {
        tv_my_phone.setText("账号:"+phone+"已被注册");

        rl_close.setOnClickListener(this::onCloseClick);

        tv_i_know.setOnClickListener(this::onConfirmClick);

        /***
         * 启动倒计时定时器
         */
        countDownTimer.start();
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Cancelling first stops further ticks from touching the button after the dialog finishes.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }

        // Closes this dialog and the login-auth screen, then opens BindingPhoneActivity with the
        // OAuth type and type 0.
        finish();
        JVerificationInterface.dismissLoginAuthActivity();
        Intent intent = new Intent(this,BindingPhoneActivity.class);
        intent.putExtra("oauthType",oauthType);
        intent.putExtra("type",0);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        GrowingIOUtil.ClickAccountMerge();
        // Disabled before the request so repeated taps cannot send the merge twice; the non-200
        // and error paths in mergeAccount turn it back on.
        tv_i_know.setClickable(false);
        mergeAccount(userId,mergeToken);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
