/*
 * Shows a dialog with close and open actions. Opening posts a MainMessage on the default EventBus,
 * then starts PrepareMaterialActivity with lockType 1 and closes the dialog.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.R;
import com.brisario.teacher.utils.AntiShake;

import org.greenrobot.eventbus.EventBus;

public class GiveMaterialDialogActivity extends AppCompatActivity {

    private long targetId;
    private AntiShake antiShake;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_material_dialog);
        ButterKnife.bind(this);
        antiShake = new AntiShake();
        targetId = getIntent().getLongExtra("targetId", 0);
    }

    @OnClick({R.id.iv_close, R.id.tv_open})
    public void onViewClicked(View view) {
        // Clicks for which antiShake.check returns true are ignored.
        if (antiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_open:
                // The event is posted before the new screen starts, so subscribers registered on
                // the default bus receive it first.
                EventBus.getDefault().post(new MainMessage("干货解锁"));
                Intent intent = new Intent(GiveMaterialDialogActivity.this, PrepareMaterialActivity.class);
                intent.putExtra("lockType", 1);
                startActivity(intent);
                // Closes the dialog after the next screen has been started.
                finish();
                break;
        }
    }
}
