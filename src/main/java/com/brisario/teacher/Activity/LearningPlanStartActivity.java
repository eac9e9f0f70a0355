/*
 * Shows a challenge's sign-up page and lets the user join it. onCreate reads the challenge id from
 * the launching Intent and requests the detail; a successful reply is stored in challengeData and
 * rendered by populateViews through the static refreshViews helper. populateViews picks the task
 * wording from the challenge type, and enables or closes the start button by comparing the end
 * time with the clock. Tapping start posts the sign-up and, on success, opens
 * LearningPlanDetailsActivity and closes this screen; onResume and onPause time the page view for
 * analytics.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.LearningPlanStartBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.TimeUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LearningPlanStartActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_titile1)
    public TextView tvTitile1;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_tasknum)
    public TextView tvTasknum;
    @BindView(R.id.tv_daynumrole)
    public TextView tvDaynumrole;
    @BindView(R.id.tv_enrolmentnum)
    public TextView tvEnrolmentnum;
    @BindView(R.id.tv_daynum)
    public TextView tvDaynum;
    @BindView(R.id.tv_limitday)
    public TextView tvLimitday;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.userScroreRe)
    public LinearLayout userScroreRe;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public MyScrollView collapsingToolBarTestCtl;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.rl_btn)
    public LinearLayout rlBtn;
    /**
     * Taken from the Intent extra "id"; it is 0 if the extra is missing, and that 0 is then used
     * in both request URLs.
     */
    private long challengeId;
    /**
     * Null until the detail request succeeds with data; the click handlers are only attached after
     * it is set, but onPause can run before that and checks for null.
     */
    private LearningPlanStartBean.DataBean challengeData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_plan_start);
        // Must follow setContentView, because the lookups search the window's views.
        ButterKnife.bind(this);
        challengeId = getIntent().getLongExtra("id", 0);
        loadDetail();
    }

    private void loadDetail() {
        HttpParams params = new HttpParams();
        // Tagged with this activity so OkGo can cancel it by tag; the body reaches onSuccess as a
        // raw string and is parsed here with Gson.
        HttpRequests.get(ApiUrls.challengeMatchDetailUrl(challengeId), params).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("学习计划报名页---" + response.body());
                        LearningPlanStartBean bean =
                                new Gson().fromJson(response.body(), LearningPlanStartBean.class);

                        // Only code 200 counts as success and any other code shows the server's
                        // message; a 200 reply with null data leaves the screen unpopulated and
                        // shows no message.
                        if (bean.getCode() == 200) {

                            if (bean.getData() != null) {

                                challengeData = bean.getData();
                                // Rendering waits until challengeData is set, because
                                // populateViews dereferences it at once.
                                refreshViews(LearningPlanStartActivity.this);
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void populateViews() {
        GlideApp.with(this)
                .load(challengeData.getImg())
                .centerCrop()
                .into(ivPhoto);

        // 第1种类型：任意课程_分钟_天，第2种： 做完_道题
        if (challengeData.getType() == 1) {

            // For example, a limit of 30 gives 听任意课程30分钟 and 每天听课30分钟; any type value other than
            // 1, not only 2, falls to the else branch and gets the question wording.
            tvTasknum.setText("听任意课程" + challengeData.getChallengeMatchLimit() + "分钟");
            tvDaynumrole.setText("每天听课" + challengeData.getChallengeMatchLimit() + "分钟");

            Drawable drawable = getResources().getDrawable(R.drawable.ic_learn_listening);
            tvTasknum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {

            tvTasknum.setText("做完" + challengeData.getChallengeMatchLimit() + "道题");
            tvDaynumrole.setText("每天做题" + challengeData.getChallengeMatchLimit() + "道题");

            Drawable drawable = getResources().getDrawable(R.drawable.ic_learn_question);
            tvTasknum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        }

        tvTasknum.setCompoundDrawablePadding(DeviceUtil.dp2px(this, 9));
        // Concatenating with an empty string hands setText a String; a bare int would instead be
        // treated as a string resource id.
        tvEnrolmentnum.setText(challengeData.getUserCount() + "");
        tvDaynum.setText(challengeData.getChallengeMatchDay() + "");

        tvLimitday.setText("报名之日起" + challengeData.getChallengeMatchDay() + "天内");
        tvDes.setText(challengeData.getChallengeMatchContent());
        tvRole.setText(challengeData.getChallengeMatchRule());

        tvTime.setText("挑战发起截止日：" + TimeUtil.getInstance().getDateToString4(challengeData.getEndDay()));


        ivBack.setOnClickListener(v -> onBackClick(v));
        // getEndDay is compared with System.currentTimeMillis, so it is an epoch time in
        // milliseconds. While now is earlier, the button is styled active and signs up; from the
        // end instant on, it only shows the closed toast.
        if (System.currentTimeMillis() < challengeData.getEndDay()) {
            tvStart.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
            tvStart.setTextColor(Color.parseColor("#924B00"));
            tvStart.setOnClickListener(v -> onStartClick(v));
        } else {
            tvStart.setTextColor(Color.parseColor("#ffffff"));
            tvStart.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
            tvStart.setOnClickListener(v -> onEndedClick(v));
        }
    }


    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStartClick(View v) {
        // The analytics event is sent before signUp, so it records the tap whether or not the
        // sign-up then succeeds.
        SensorsDataUtils.joinPopularChallengeMatchClick(String.valueOf(challengeId), challengeData.getTitle());
        signUp();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndedClick(View v) {
        showToast("挑战已截止，快去参加其他挑战吧~");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 报名
     */
    private void signUp() {
        Map<String, Object> map = new HashMap<>();
        // The id is sent both in the URL and as the challengeMatchId field of the JSON body.
        map.put("challengeMatchId", challengeId);
        HttpRequests.postJson(ApiUrls.challengeMatchStartUrl(challengeId),
                new Gson().toJson(map)).tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("报名---" + response.body());
                        SimpleBean bean =
                                new Gson().fromJson(response.body(), SimpleBean.class);
                        if (bean.getCode() == 200) {
                            Intent intent = new Intent(LearningPlanStartActivity.this,
                                    LearningPlanDetailsActivity.class);
                            // The details screen gets its id from the loaded challengeData rather
                            // than from challengeId; this screen then finishes, so Back skips the
                            // sign-up page.
                            intent.putExtra("id", getChallengeData(LearningPlanStartActivity.this).getId());
                            startActivity(intent);
                            finish();

                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // JSONObject.put declares a checked JSONException; any exception here is printed and
        // swallowed, so onPause still completes.
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("挑战赛",
                    this.getClass().getName(), lastScreenUrl);
            properties.put("challenge_id", String.valueOf(challengeId));
            // If the detail has not loaded yet, only the id is reported.
            if (challengeData != null) {
                properties.put("challenge_name", challengeData.getTitle());
                properties.put("challenge_days_count", challengeData.getChallengeMatchDay());
            }

            // Ends the timer that onResume started, using the same event name.
            SensorsDataUtils.trackTimerEnd("ChallengeMatchIntroduceView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataUtils.trackTimerStart("ChallengeMatchIntroduceView");
    }

    /**
     * Static accessors for reading, replacing and rendering challengeData on a given instance;
     * setChallengeData returns the value it stored.
     */
    public static LearningPlanStartBean.DataBean getChallengeData(LearningPlanStartActivity learningPlanStartActivity) {
        return learningPlanStartActivity.challengeData;
    }

    public static LearningPlanStartBean.DataBean setChallengeData(LearningPlanStartActivity learningPlanStartActivity, LearningPlanStartBean.DataBean data) {
        learningPlanStartActivity.challengeData = data;
        return data;
    }

    public static void refreshViews(LearningPlanStartActivity learningPlanStartActivity) {
        learningPlanStartActivity.populateViews();
    }


}
