/*
 * Shows a prompt with the masked phone number from the launching intent and a "got it" button that
 * stays disabled during a three-second countdown, then finishes the page when tapped. onCreate
 * reads the successType, newUser and phone extras, binds the views with ButterKnife and starts the
 * countdown; onDestroy cancels the timer.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.lzy.okgo.model.HttpHeaders;
import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.lzy.okgo.OkGo;

public class BindOtherAccountDialogActivity extends AppCompatActivity {

    @BindView(R.id.tv_my_phone)
    public TextView tv_my_phone;
    @BindView(R.id.tv_i_know)
    public TextView tv_i_know;

    private int successType;
    private boolean newUser;
    private String phone;

    /**
     * 3000 ms in total with 1000 ms ticks; each tick shows the whole seconds left, truncated, e.g.
     * 2400 ms shows (2s). The button stays unclickable while ticking and gets its enabled look in
     * onFinish.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int time = (int) (millisUntilFinished / 1000);
            String timeStr = String.valueOf(time);
            tv_i_know.setText("我知道了(" + timeStr + "s)");
            tv_i_know.setClickable(false);
        }

        @Override
        public void onFinish() {
            tv_i_know.setText("我知道了");
            tv_i_know.setClickable(true);
            tv_i_know.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            tv_i_know.setTextColor(Color.parseColor("#924B00"));
        }
    };

    private void showMaskedPhoneAndStartCountdown() {
        // Keeps the first three characters and everything from index 7, so 13812345678 becomes
        // 138****5678. If phone is null or shorter than seven characters, substring throws, the
        // exception is caught and the text falls back to phone itself, or to empty when phone is
        // null or empty.
        String newPhone = TextUtils.isEmpty(phone) ? "" : phone;
        try {
            newPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_my_phone.setText("手机号: " + newPhone);
        tv_i_know.setOnClickListener(this::onKnowClick);
        countDownTimer.start();
    }

    /**
     * 点击回调函数
     * @param v View
     */
    @SensorsDataInstrumented
    private void onKnowClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void gotoChoiceOfSubjects() {
        finish();
        JVerificationInterface.dismissLoginAuthActivity();
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(this, ChoiceOfSubjectsActivity2.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private void gotoMain() {
        String sessionId = SharedPreferences.getInstance().getString("sessionId", "");
        String userId = SharedPreferences.getInstance().getString("userId", "");

        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", sessionId);
        headers.put("userId", userId);
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);

        startActivity(new Intent(this, MainActivity.class));
        finish();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bind_prompt_layout);
        // Binding follows setContentView so tv_my_phone and tv_i_know resolve before
        // showMaskedPhoneAndStartCountdown uses them.
        ButterKnife.bind(this);
        successType = getIntent().getIntExtra("successType", -1);
        newUser = getIntent().getBooleanExtra("newUser", false);
        phone = getIntent().getStringExtra("phone");

        showMaskedPhoneAndStartCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from touching the views of a destroyed page.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
    }
}
