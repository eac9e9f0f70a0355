/*
 * Shows a learning-centre screen. On every resume it fetches a statistics summary and a challenge
 * list, and parses each JSON reply with Gson. Only a reply with code 200 and non-null data is
 * stored in planData or challengeData and redrawn; any other code shows the server message as a
 * toast. The toggle button flips period and refetches the summary, the bell icon loads the
 * reminder setting into a NoticeTimeDialog whose buttons post through postNoticeSetting, and list
 * rows and header views start other activities. Every click handler reports the tap to Sensors
 * Data on each exit path, and all but back first drop repeated taps through antiShake.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.CustomLinearLayoutManager;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ChallengeAdapter;
import com.brisario.teacher.modle.LearningPlanBean;
import com.brisario.teacher.modle.NoticBean;
import com.brisario.teacher.modle.PopularityChallengeBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.NumCalutil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.NoticeTimeDialog;

import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

/** 学习中心：展示学习数据、挑战榜单和学习提醒设置。 */
public class LearningPlanActivity extends BaseActivity {

    // ==================== 视图字段 ====================
    @BindView(R.id.iv_back)       public ImageView ivBack;
    @BindView(R.id.tv_titile)     public TextView tvTitile;
    @BindView(R.id.iv_notice)     public ImageView ivNotice;
    @BindView(R.id.tv_day)        public TextView tvDay;
    @BindView(R.id.iv_btn)        public ImageView ivBtn;
    @BindView(R.id.tv_listening)  public TextView tvListening;
    @BindView(R.id.tv_question)   public TextView tvQuestion;
    @BindView(R.id.tv_mock)       public TextView tvMock;
    @BindView(R.id.top)           public LinearLayout top;
    @BindView(R.id.iv_icon)       public ImageView ivIcon;
    @BindView(R.id.mid)           public RelativeLayout mid;
    @BindView(R.id.rl_challenge)  public RelativeLayout rlChallenge;
    @BindView(R.id.rl_list)       public RecyclerView rlList;
    @BindView(R.id.tv_challenge)  public TextView tvChallenge;
    @BindView(R.id.tv_tip)        public TextView tvTip;
    @BindView(R.id.tv_all)        public TextView tvAll;
    /**
     * Unit label beside tvListening; updateStats switches it between 分钟 and 小时 depending on how
     * large the listening count is.
     */
    @BindView(R.id.tv_company)    public TextView tvCompany;

    // ==================== 接口数据 ====================
    private PopularityChallengeBean.DataBean challengeData;
    /**
     * Last summary reply that had code 200 and non-null data; it stays null until loadLearningPlan
     * first succeeds, which is why onReportClick checks it.
     */
    private LearningPlanBean.DataBean planData;

    // ==================== 本地状态 ====================
    private int period = 1;
    /**
     * period is the value sent as the period query parameter and starts at 1 with weekMode false;
     * onToggleClick changes both together, so weekMode true always pairs with period 0.
     */
    private boolean weekMode = false;

    // ==================== 初始化 ====================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_plan);
        // ButterKnife.bind fills the @BindView fields, so it must run after setContentView and
        // before bindClickListeners, which dereferences them.
        ButterKnife.bind(this);
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, not only on creation, so the numbers and the list
        // refresh whenever the user comes back to this screen; the timer started here is ended in
        // onPause.
        loadLearningPlan();
        loadChallengeList();
        SensorsDataUtils.trackTimerStart("StudyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception while building the page object or ending the timer is caught and printed,
        // so leaving the screen is not interrupted by analytics.
        try {
            SensorsDataUtils.trackTimerEnd("StudyView",
                    SensorsDataUtils.getBaseViewJSONObject("学习中心", this.getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== 数据加载 ====================

    private void loadLearningPlan() {
        // 按总/周开关传入统计周期。
        HttpParams params = new HttpParams();
        params.put("period", period);
        HttpRequests.get(ApiUrls.learningCenterInfoUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override public void onSuccess(Response<String> response) {
                        LogUtils.i("用户数据---" + response.body());
                        LearningPlanBean bean = new Gson().fromJson(response.body(), LearningPlanBean.class);
                        // A 200 reply with null data leaves the previous numbers on screen and
                        // shows no toast.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                planData = bean.getData();
                                updateStats();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void loadNoticeSetting() {
        // 先查询已有提醒设置，再决定显示新设置还是已设置状态的弹窗。
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.learningClockInfoUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("查询---" + response.body());
                        NoticBean bean = new Gson().fromJson(response.body(), NoticBean.class);
                        if (bean.getCode() != 200) {
                            showToast(bean.getMsg());
                            return;
                        }
                        // A stored hour picks the dialog mode: with one, the dialog is preset to
                        // the saved time, gets 1 for both button texts, and its buttons cancel
                        // (operation 2) or save (operation 1); without one it gets 0, its left
                        // button only closes it and its right button sets a new reminder.
                        if (bean.getData() != null && bean.getData().getHour() != null) {
                            NoticBean.DataBean d = bean.getData();
                            int hour = d.getHour(), minute = d.getMinute();
                            NoticeTimeDialog noticDialog = new NoticeTimeDialog(LearningPlanActivity.this);
                            // The numbers are passed as unpadded strings, so hour 8 and minute 5
                            // arrive as "8" and "5".
                            noticDialog.selectHour(hour + "");
                            noticDialog.selectMinute(minute + "");
                            noticDialog.setExitText(1);
                            noticDialog.setGoText(1);
                            noticDialog.setExitClickListener(v -> onNoticeCancel(noticDialog, v));
                            noticDialog.setGoClickListener(v -> onNoticeSave(noticDialog, v));
                            noticDialog.show();
                        } else {
                            NoticeTimeDialog dialog = new NoticeTimeDialog(LearningPlanActivity.this);
                            dialog.setExitText(0);
                            dialog.setGoText(0);
                            dialog.setExitClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // Closing the new-reminder dialog this way sends no request,
                                    // so nothing is written on the server.
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                            dialog.setGoClickListener(v -> onNoticeConfirm(dialog, v));
                            dialog.show();
                        }
                    }
                });
    }

    private void loadChallengeList() {
        // 请求成功且有数据时刷新挑战榜单。
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.challengePopularityListUrl(), params)
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override public void onSuccess(Response<String> response) {
                        LogUtils.i("列表---" + response.body());
                        PopularityChallengeBean bean = new Gson().fromJson(response.body(), PopularityChallengeBean.class);
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                challengeData = bean.getData();
                                // Same code and data checks as the summary request; each
                                // successful reply rebuilds the list from scratch.
                                buildChallengeList();
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    // ==================== UI 构建 ====================

    private void bindClickListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        ivBtn.setOnClickListener(this::onToggleClick);
        tvAll.setOnClickListener(this::onMatchClick);
        tvChallenge.setOnClickListener(this::onMyChallengeClick);
        ivNotice.setOnClickListener(this::onNoticeClick);
        mid.setOnClickListener(this::onReportClick);
    }

    /** 填充四项统计数据 */
    private void updateStats() {
        // 四个统计区域有的显示天数、有的显示时长/次数，因此在这里统一把接口原始值转成展示文案。
        tvDay.setText(planData.getRegistrationDays() + "");

        // Listening count below 10000 is shown as is with 分钟. From 10000 to 599999 it is shown as
        // whole hours by integer division, e.g. 12345 / 60 = 205. From 600000 on it is divided by
        // 600000.0 through NumCalutil.div with a w suffix, e.g. 1200000 / 600000.0 = 2; both
        // larger cases use 小时.
        if (planData.getCourseCount() < 10000) {
            tvListening.setText(planData.getCourseCount() + "");
            tvCompany.setText("分钟");
        } else {
            String listeningTime;
            if (planData.getCourseCount() < 600000) {
                int hours = planData.getCourseCount() / 60;
                listeningTime = hours + "";
            } else {
                listeningTime = NumCalutil.div(planData.getCourseCount(), 600000.0, 1) + "w";
            }
            tvListening.setText(listeningTime);
            tvCompany.setText("小时");
        }

        // Question and mock counts share one rule: below 10000 the raw number, otherwise the count
        // divided by 10000.0 with a w suffix, so 25000 shows as 2.5w.
        if (planData.getQuestionCount() < 10000) {
            tvQuestion.setText(planData.getQuestionCount() + "");
        } else {
            String q = NumCalutil.div(planData.getQuestionCount(), 10000.0, 1) + "w";
            tvQuestion.setText(q);
        }

        if (planData.getMockCount() < 10000) {
            tvMock.setText(planData.getMockCount() + "");
        } else {
            String m = NumCalutil.div(planData.getMockCount(), 10000.0, 1) + "w";
            tvMock.setText(m);
        }
    }

    /** 构建挑战列表 */
    private void buildChallengeList() {
        // “更多”入口和列表都依赖同一份挑战数据，因此在接口回调后集中绑定展示与跳转。
        if (challengeData.isIsMore()) {
            tvAll.setVisibility(View.VISIBLE);
        } else {
            tvAll.setVisibility(View.GONE);
        }
        List<PopularityChallengeBean.DataBean.PopularityListBean> popularityList = challengeData.getPopularityList();
        // An empty list hides rlChallenge, but an adapter is still created and attached below.
        if (popularityList.isEmpty()) {
            rlChallenge.setVisibility(View.GONE);
        } else {
            rlChallenge.setVisibility(View.VISIBLE);
        }
        // A new layout manager and adapter are set on each call, replacing the previous ones
        // rather than updating them.
        rlList.setLayoutManager(new CustomLinearLayoutManager(this));

        ChallengeAdapter mAdapter = new ChallengeAdapter(R.layout.item_learning_plan, popularityList);
        rlList.setAdapter(mAdapter);

        // The listener captures this same popularityList, so a click position indexes the list the
        // adapter is showing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onChallengeItemClick(popularityList, adapter, view, position));
    }

    // ==================== 列表点击 ====================

    private void onChallengeItemClick(List<PopularityChallengeBean.DataBean.PopularityListBean> popularityList,
                                      BaseQuickAdapter adapter, View view, int position) {
        // When antiShake.check() returns true, the tap is dropped before any tracking or
        // navigation.
        if (antiShake.check()) return;
        // 记录条目埋点后，按挑战类型和参与状态分发跳转。
        PopularityChallengeBean.DataBean.PopularityListBean listBean = popularityList.get(position);
        GrowingIOUtil.studyCentreChallengeItemClick_home(listBean.getType(), listBean.getChallengeId(), listBean.getUserStatus());
        // The tracked id falls back to challengeId when id is 0; otherwise id is used.
        if (listBean.getId() == 0) {
            SensorsDataUtils.popularChallengeMatchClick(listBean.getChallengeId() + "", listBean.getName());
        } else {
            SensorsDataUtils.popularChallengeMatchClick(listBean.getId() + "", listBean.getName());
        }
        // Type 3 rows open challenge pages keyed by challengeId and mark; every other type opens
        // learning-plan pages keyed by id. In both, userStatus 0 opens the introduction or start
        // page and any other status opens the details page.
        if (listBean.getType() == 3) {
            if (listBean.getUserStatus() == 0) {
                Intent intent = new Intent(LearningPlanActivity.this, ChallengeIntroductionActivity.class);
                intent.putExtra("challengeId", listBean.getChallengeId());
                intent.putExtra("mark", listBean.getMark());
                startActivity(intent);
            } else {
                Intent intent = new Intent(LearningPlanActivity.this, ChallengeDetailsActivity.class);
                intent.putExtra("challengeId", listBean.getChallengeId());
                intent.putExtra("mark", listBean.getMark());
                startActivity(intent);
            }
        } else {
            if (listBean.getUserStatus() == 0) {
                Intent intent = new Intent(LearningPlanActivity.this, LearningPlanStartActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(LearningPlanActivity.this, LearningPlanDetailsActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        }
    }

    // ==================== 点击事件 ====================

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Back is the only handler without the anti-shake check, so a tap always finishes the
        // activity.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onToggleClick(View v) {
        // A dropped tap is still reported before returning; each handler here calls
        // trackViewOnClick on every path.
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The first flip from the initial state gives weekMode true, period 0 and the all_btn
        // background; the next restores period 1 and week_btn. Views keep the old numbers until
        // the refetch succeeds.
        weekMode = !weekMode;
        if (weekMode) {
            period = 0;
            ivBtn.setBackgroundResource(R.drawable.all_btn);
        } else {
            period = 1;
            ivBtn.setBackgroundResource(R.drawable.week_btn);
        }
        loadLearningPlan();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMatchClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(LearningPlanActivity.this, ChallengeMatchActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onMyChallengeClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The custom event carries the page name and is sent before navigation.
        SensorsDataUtils.myChallengeMatchClick("学习中心");
        Intent intent = new Intent(LearningPlanActivity.this, MyChallengeMatchActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoticeClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The dialog appears only once the query replies with code 200; on another code a toast is
        // shown instead.
        loadNoticeSetting();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReportClick(View v) {
        if (antiShake.check()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Until the summary has loaded once, a tap only gets tracked; type is passed as the string
        // "1".
        if (planData != null) {
            // 把报告链接和类型交给 WebView 页面打开。
            Intent intent = new Intent(LearningPlanActivity.this, AdWebViewActivity.class);
            intent.putExtra("url", planData.getReportUrl());
            intent.putExtra("type", "1");
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoticeCancel(NoticeTimeDialog dialog, View v) {
        dialog.dismiss();
        // Both values default to 0: if the hour fails to parse both stay 0, if only the minute
        // fails the parsed hour is kept, and the request is sent either way.
        int hour = 0, minute = 0;
        try {
            hour = Integer.parseInt(dialog.getSelectedHour());
            minute = Integer.parseInt(dialog.getSelectedMinute());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Cancel still sends the selected time with operation 2; the toast appears at once, before
        // and regardless of the server reply.
        postNoticeSetting(2, hour, minute);
        showToast("取消成功,不会再给你发送学习提醒");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoticeSave(NoticeTimeDialog dialog, View v) {
        dialog.dismiss();
        int hour = 0, minute = 0;
        try {
            hour = Integer.parseInt(dialog.getSelectedHour());
            minute = Integer.parseInt(dialog.getSelectedMinute());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Saving over an existing reminder shows no toast of its own; only a non-200 reply
        // produces one.
        postNoticeSetting(1, hour, minute);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNoticeConfirm(NoticeTimeDialog dialog, View v) {
        dialog.dismiss();
        int hour = 0, minute = 0;
        try {
            hour = Integer.parseInt(dialog.getSelectedHour());
            minute = Integer.parseInt(dialog.getSelectedMinute());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        postNoticeSetting(1, hour, minute);
        // As with cancel, the confirmation toast is shown before the server has answered.
        showToast("设置成功，每个学习日会给你发送学习提醒");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // ==================== 业务方法 ====================

    /**
     * 提交提醒设置。
     *
     * @param operation 1=保存设置 2=取消提醒，由调用方按取消/保存语义显式传入。
     */
    private void postNoticeSetting(int operation, int hour, int minute) {
        // 同一接口通过 operation 区分“保存”和“取消”。
        HashMap<String, Object> map = new HashMap<>();
        // The body is a JSON object of three integers, e.g. operation 1, hour 8, minute 30; it
        // goes to the same URL that loadNoticeSetting reads with GET.
        map.put("operation", operation);
        map.put("hour", hour);
        map.put("minute", minute);
        HttpRequests.postJson(ApiUrls.learningClockInfoUrl(), new Gson().toJson(map))
                .tag(this)
                .execute(new JsonCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("设置查询---" + response.body());
                        SimpleBean bean = new Gson().fromJson(response.body(), SimpleBean.class);
                        // A successful reply is silent; only a non-200 code shows the server
                        // message.
                        if (bean.getCode() != 200) {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }
}
