/*
 * Shows the same prompt as BindOtherAccountDialogActivity, with a three-second countdown before
 * the button is enabled. Here both the button and Back finish the page and also dismiss the
 * JVerification login authorization screen. The phone extra is masked directly, so it must be
 * non-null and at least seven characters long.
 */
package com.brisario.teacher.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.brisario.teacher.R;
import com.brisario.teacher.utils.AppManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BindOtherAccountDialogActivity2 extends AppCompatActivity {

    @BindView(R.id.tv_my_phone)
    public TextView tv_my_phone;
    @BindView(R.id.tv_i_know)
    public TextView tv_i_know;

    private String phone;

    /**
     * Shows the whole seconds left, truncated, e.g. 1500 ms gives (1s); the button stays
     * unclickable until onFinish.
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
        // Characters 3 to 6 are replaced by four asterisks, e.g. 13912345678 becomes 139****5678.
        String newPhone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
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
        JVerificationInterface.dismissLoginAuthActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppManager.getAppManager().addtestActy(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bind_prompt_layout);
        ButterKnife.bind(this);
        phone = getIntent().getStringExtra("phone");

        showMaskedPhoneAndStartCountdown();
    }

    @Override
    public void onBackPressed() {
        // Back takes the same exit as the button, closing the page and the login authorization
        // screen, after first stopping the countdown.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
        finish();
        JVerificationInterface.dismissLoginAuthActivity();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick reaches the views during
        // teardown.
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
