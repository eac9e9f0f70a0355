/*
 * Shows a success screen with a Lottie animation over a background image that keeps rotating, and
 * lets the user close it or go on to CardingShareActivity. onCreate reads courseId and dayNo from
 * the launching intent, starts the rotation timer, then wires the click listeners and starts the
 * animation. onDestroy stops both. The course and day values are held only to be passed on when OK
 * is tapped.
 */
package com.brisario.teacher.Activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Timer;
import java.util.TimerTask;

public class CardingSucActivity extends Activity {
    /**
     * courseId and dayNo default to 0 when the launching intent lacks the extra, and are forwarded
     * unchanged to the share screen.
     */
    private long courseId;
    private int dayNo;
    /**
     * Created by startRotation and cancelled in onDestroy, so no further rotations are posted
     * after the activity ends.
     */
    private Timer timer;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.lottie_suc)
    public LottieAnimationView lottieSuc;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    /**
     * Tapping the background closes the screen, the same as the close icon.
     */
    @SensorsDataInstrumented
    private void onBgClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOkClicked(View view) {
        // Opens the share screen with the same two extras and finishes this one, so Back from the
        // share screen does not return here.
        Intent intent = new Intent(this, CardingShareActivity.class);
        intent.putExtra("courseId", this.courseId);
        intent.putExtra("dayNo", this.dayNo);
        startActivity(intent);
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initListener() {
        this.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardingSucActivity.this.onCloseClicked(view);
            }
        });
        this.ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardingSucActivity.this.onBgClicked(view);
            }
        });
        this.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Taps on the root are only recorded for analytics and do not close the screen.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CardingSucActivity.this.onOkClicked(view);
            }
        });
        // Image assets that suc.json refers to are looked up in the assets folder named images.
        this.lottieSuc.setImageAssetsFolder("images");
        this.lottieSuc.setAnimation("suc.json");
        this.lottieSuc.playAnimation();
    }

    // Starts a new 10 s rotation of the background every 10 s, so it keeps spinning.
    private void startRotation() {
        this.timer = new Timer();
        // A delay of 0 starts the first turn at once, and the period equals the animation
        // duration, so each run begins as the previous one ends.
        this.timer.schedule(new TimerTask() {
            private void rotateBackground() {
                // Runs from 360 down to 0 degrees at a steady rate, so after 2.5 s of the 10 s run
                // the angle is 270. Since 0 and 360 look the same, the next run starts without a
                // visible jump.
                ObjectAnimator animator = ObjectAnimator.ofFloat(CardingSucActivity.this.ivBg, "rotation", 360.0f, 0.0f);
                animator.setDuration(10000L);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }

            @Override
            public void run() {
                // TimerTask.run executes on the Timer's background thread, so the animation is
                // posted to the UI thread before it touches the view.
                CardingSucActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        rotateBackground();
                    }
                });
            }
        }, 0L, 10000L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_carding_suc);
        ButterKnife.bind(this);
        this.courseId = getIntent().getLongExtra("courseId", 0L);
        this.dayNo = getIntent().getIntExtra("dayNo", 0);
        startRotation();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer stays null only if onCreate did not reach startRotation.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.lottieSuc.cancelAnimation();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the analytics SDK's push tracking.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
