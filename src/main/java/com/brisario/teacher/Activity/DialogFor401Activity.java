package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.brisario.teacher.AppContext;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.SharedPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 登录失效弹窗
 * MainActivity opens it when an answer says the session has expired (code 401, 1001 or 1003). The
 * only way on is the confirm button: it forgets the stored session, closes every screen and opens
 * the sign-in screen. Back does nothing.
 */
public class DialogFor401Activity extends AppCompatActivity {

    @BindView(R.id.comfirmonly)
    public TextView comfirmonly;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_for401);
        setFinishOnTouchOutside(false);
        unbinder = ButterKnife.bind(this);
        comfirmonly.setOnClickListener(this::onConfirmClick);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        relogin();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 清除登录信息，回到登录页
     */
    private void relogin() {
        SharedPreferences.getInstance().remove("sessionId");
        SharedPreferences.getInstance().remove("userId");
        // The old session stays in OkGo's common headers until replaced, so it is blanked here.
        HttpHeaders headers = new HttpHeaders();
        headers.put("sessionId", "");
        headers.put("userId", "");
        OkGo.getInstance().init(AppContext.getInstance()).addCommonHeaders(headers);

        JVerificationInterface.dismissLoginAuthActivity();
        // Started before the other screens close, so the task never runs empty.
        startActivity(new Intent(this, OauthLoginActivity.class));
        AppManager.getAppManager().finishAllActivity();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
