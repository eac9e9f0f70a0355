/*
 * Shows the honey count from a serializable DataBean passed under the extra "dataBean", formatted
 * as "x" and the count, so 5 shows as "x5". Tapping tv_i_know finishes the activity. onNewIntent
 * passes each new intent to the push tracking helper.
 */
package com.brisario.teacher.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.R;
import com.brisario.teacher.modle.ChallengeConsumeHoneyBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import androidx.annotation.Nullable;

public class HoneyDialogActivity extends Activity {
    private ChallengeConsumeHoneyBean.DataBean dataBean;

    @BindView(R.id.tv_honey_num)
    public TextView tv_honey_num;
    @BindView(R.id.tv_i_know)
    public TextView tv_i_know;

    /**
     * dataBean must be set first, as onCreate does.
     */
    private void showHoneyNum() {
        tv_honey_num.setText("x" + dataBean.getHoneyNum());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_dialog_activity);
        ButterKnife.bind(this);
        // A missing extra yields null, and showHoneyNum then fails on the getHoneyNum call.
        dataBean = (ChallengeConsumeHoneyBean.DataBean) getIntent().getSerializableExtra("dataBean");
        showHoneyNum();
    }

    @OnClick({R.id.tv_i_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_i_know:
                finish();
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super.onNewIntent, so the intent is first handled by the platform.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
