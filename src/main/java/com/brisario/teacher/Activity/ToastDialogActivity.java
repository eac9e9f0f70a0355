/*
 * Shows a short result message with a success or failure icon, then closes itself after a delay
 * the caller passes in. onCreate reads successType, titleContent, desContent and durationTime from
 * the launching intent. showResult then fills the views and schedules the close.
 */
package com.brisario.teacher.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.brisario.teacher.R;

public class ToastDialogActivity extends AppCompatActivity {

    @BindView(R.id.iv_label)
    public ImageView iv_label;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_des)
    public TextView tv_des;

    private int durationTime;
    private int successType;
    private String titleContent, desContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toast_account_bind_layout);
        ButterKnife.bind(this);
        // Defaults to -1 when absent, which matches neither icon branch, so the layout's own image
        // stays.
        successType = getIntent().getIntExtra("successType", -1);
        titleContent = getIntent().getStringExtra("titleContent");
        desContent  = getIntent().getStringExtra("desContent");
        // Defaults to 0 ms, which still posts the close to a later pass of the main loop rather
        // than running it at once.
        durationTime = getIntent().getIntExtra("durationTime", 0);
        showResult();
    }

    private void showResult() {
        tv_title.setText(titleContent);
        tv_des.setText(desContent);
        if (successType == 1) {
            iv_label.setImageResource(R.drawable.ic_hook_success);
        } else if (successType == 0) {
            iv_label.setImageResource(R.drawable.ic_cross_fail);
        }
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                finish();
                // Also dismisses the JVerification one-tap login screen, so that screen closes
                // along with this dialog.
                JVerificationInterface.dismissLoginAuthActivity();
            }
        }, durationTime);
    }
}
