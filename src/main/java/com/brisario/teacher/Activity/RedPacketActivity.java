/*
 * Shows a scholarship red packet in one of two panels, chosen from the launching intent. A status
 * of 2 shows the opened panel with the amount passed in; any other status shows the closed panel
 * with the draw date. Tapping the button while startGrantScholarship is 1 disables it, starts a
 * flip animation and sends a GET claim request with courseId and scholarshipActivityId. A
 * successful claim switches to the opened panel with the returned amount. Tapping the time text in
 * the opened panel opens PutforwardActivity with the same two ids and closes this screen.
 */
package com.brisario.teacher.Activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.RedPacketBean;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import com.lzy.okgo.callback.StringCallback;

public class RedPacketActivity extends AppCompatActivity {

    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_btn)
    public ImageView ivBtn;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.rl_notopen)
    public RelativeLayout rlNotopen;
    @BindView(R.id.iv_close_open)
    public ImageView ivCloseOpen;
    @BindView(R.id.iv_bg_open)
    public ImageView ivBgOpen;
    @BindView(R.id.tv_title_open)
    public TextView tvTitleOpen;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.tv_money_open)
    public TextView tvMoneyOpen;
    @BindView(R.id.tv_time_open)
    public TextView tvTimeOpen;
    @BindView(R.id.rl_open)
    public RelativeLayout rlOpen;
    /**
     * Flip animation on ivBtn. It is created in onCreate, started on a claim tap and cancelled in
     * onDestroy so it stops when the screen goes away.
     */
    private ObjectAnimator animator;
    private long courseId;
    private long scholarshipActivityId;
    private long receiveScholarshipTime;
    private int startGrantScholarship;
    private String userScholarshipMoney;
    /**
     * Values read from the launching intent. Missing long and int extras default to 0. A missing
     * money string stays null, and then tvMoneyOpen keeps its layout text.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before ButterKnife.bind, because the binding looks up the
        // views inside the content.
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        scholarshipActivityId = getIntent().getLongExtra("scholarshipActivityId", 0);
        receiveScholarshipTime = getIntent().getLongExtra("receiveScholarshipTime", 0);
        startGrantScholarship = getIntent().getIntExtra("startGrantScholarship", 0);
        status = getIntent().getIntExtra("status", 0);
        userScholarshipMoney = getIntent().getStringExtra("userScholarshipMoney");
        // Flips the button around its Y axis. A repeat count of 100 means 101 runs of 2000 ms,
        // about 202 s at most. receivePacket cancels it when the claim reply arrives or fails.
        animator = ObjectAnimator.ofFloat(ivBtn, "rotationY", 0, -360);
        animator.setDuration(2000);
        animator.setRepeatCount(100);
        animator.setRepeatMode(ValueAnimator.RESTART);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDestroy();
    }


    private void initView() {
        if (status == 2) {
            rlNotopen.setVisibility(View.GONE);
            rlOpen.setVisibility(View.VISIBLE);
        } else {
            rlNotopen.setVisibility(View.VISIBLE);
            rlOpen.setVisibility(View.GONE);
        }

        // TimeUtil formats receiveScholarshipTime as month and day, and the text 开奖 (draw) is
        // added after it.
        String stringCouponTime = TimeUtil.getInstance().getMonthAndDayToString(receiveScholarshipTime);
        tvTime.setText(stringCouponTime + "开奖");

        if (userScholarshipMoney != null) {
            tvMoneyOpen.setText(userScholarshipMoney);
        }
        // Only a value of 1 shows the open-button image. Any other value, including the default 0
        // when the extra is missing, shows the closed image.
        if (startGrantScholarship == 1) {
            ivBtn.setBackgroundResource(R.drawable.scholarship_btn_open);
        } else {
            ivBtn.setBackgroundResource(R.drawable.scholarship_btn_close);
        }

        // This listener is set in code rather than bound. The analytics call trackViewOnClick runs
        // after the next activity has been started and this one has been finished.
        tvTimeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(RedPacketActivity.this,PutforwardActivity.class);
                intent.putExtra("courseId",courseId);
                intent.putExtra("scholarshipActivityId",scholarshipActivityId);
                startActivity(intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sends the claim as a GET request, with both ids as query parameters. Each reply that is not
     * a successful claim cancels the animation.
     */
    private void receivePacket() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scholarshipActivityId", scholarshipActivityId);

        GetRequest<String> request = HttpRequests.get(ApiUrls.scholarshipUserTakeUrl(), params);
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                RedPacketBean redPacketBean = new Gson().fromJson(response.body(), RedPacketBean.class);
                if (redPacketBean.getCode() == 200) {
                    if (redPacketBean.getData() != null) {
                        RedPacketBean.DataBean dataBean = redPacketBean.getData();
                        // When the claim is not successful, a toast is shown, the animation stops
                        // and the button can be tapped again.
                        if (dataBean.isSuccess()) {
                            animator.cancel();
                            rlNotopen.setVisibility(View.GONE);
                            rlOpen.setVisibility(View.VISIBLE);
                            String userScholarshipMoney = dataBean.getUserScholarshipMoney();
                            tvMoneyOpen.setText(userScholarshipMoney);
                        }else {
                            animator.cancel();
                            ivBtn.setClickable(true);
                            Toast.makeText(getApplicationContext(), "领取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // When the code is not 200, the button is enabled again. The server message is
                    // shown only when it is not empty.
                    animator.cancel();
                    ivBtn.setClickable(true);
                    if (!TextUtils.isEmpty(redPacketBean.getMsg())) {
                        Toast.makeText(getApplicationContext(), redPacketBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                animator.cancel();
                Toast.makeText(getApplicationContext(), response.body(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.iv_btn, R.id.iv_close, R.id.iv_close_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn:
                // Disabling the button first blocks a second claim while this one is in flight.
                // receivePacket enables it again after a failed claim or a code other than 200.
                ivBtn.setClickable(false);
                if (startGrantScholarship == 1) {
                    animator.start();
                    receivePacket();
                } else {
                    Toast.makeText(getApplicationContext(), "开奖后才能打开红包哦！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_close:
            // Both close buttons, on the closed panel and on the opened panel, end the activity
            // the same way.
            case R.id.iv_close_open:
                finish();
                break;
        }
    }
}
