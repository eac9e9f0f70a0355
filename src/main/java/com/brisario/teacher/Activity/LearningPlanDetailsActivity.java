/*
 * Shows one learning challenge for the current user. A detail request keyed by the challenge id
 * from the intent fills a horizontal day strip, today's status panel and a row of participant
 * avatars. Depending on the plan type, it also shows either a question list or two tabbed course
 * lists. Every refresh goes through refreshPlanViews, which rebuilds the adapters from the shared
 * plan field and fires the secondary list requests; each list fills itself when its answer
 * arrives. onResume reloads the detail and starts an analytics view timer, and onPause or a tab
 * switch ends that timer under the label of the section being left. A failed challenge can be
 * restarted, which registers again and reopens this screen.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CustomLinearLayoutManager;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.ChallengeMemberAdapter;
import com.brisario.teacher.adapter.CompletedAdapter;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.adapter.DayTopicAdapter;
import com.brisario.teacher.adapter.FamousTeachersAdapter;
import com.brisario.teacher.adapter.LearningDaysAdapter;
import com.brisario.teacher.modle.ChallengeQuestion;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.FeatureLivingBean;
import com.brisario.teacher.modle.LearningPlanDetailsBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.ImageLoader;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 学习计划详情
 */
public class LearningPlanDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_enrolmentnum)
    public TextView tvEnrolmentnum;
    @BindView(R.id.day_list)
    public RecyclerView dayList;
    @BindView(R.id.tv_daynum)
    public TextView tvDaynum;
    @BindView(R.id.tv_todaynum)
    public TextView tvTodaynum;
    @BindView(R.id.tv_mynum)
    public TextView tvMynum;
    @BindView(R.id.tv_allnum)
    public TextView tvAllnum;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv_todaycompany)
    public TextView tvTodaycompany;
    @BindView(R.id.tv_percentage)
    public TextView tvPercentage;
    @BindView(R.id.people_list)
    public RecyclerView peopleList;
    @BindView(R.id.rl_people_list)
    public RelativeLayout rlPeopleList;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.tv_chanllengenum)
    public TextView tvChanllengenum;
    @BindView(R.id.tv_titile1)
    public TextView tvTitile1;
    @BindView(R.id.tv_popularity)
    public TextView tvPopularity;
    @BindView(R.id.ll_popularity)
    public LinearLayout llPopularity;
    @BindView(R.id.v_popularity)
    public View vPopularity;
    @BindView(R.id.tv_famous)
    public TextView tvFamous;
    @BindView(R.id.ll_famous)
    public LinearLayout llFamous;
    @BindView(R.id.v_famous)
    public View vFamous;
    @BindView(R.id.iv_famous_teachers)
    public ImageView ivFamousTeachers;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.rl_course)
    public RelativeLayout rlCourse;
    @BindView(R.id.course_list)
    public RecyclerView courseList;
    @BindView(R.id.course_list1)
    public RecyclerView courseList1;
    @BindView(R.id.rl_topic)
    public RelativeLayout rlTopic;
    @BindView(R.id.topic_list)
    public RecyclerView topicList;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_start)
    public TextView tvStart;
    @BindView(R.id.rl_btn)
    public LinearLayout rlBtn;
    @BindView(R.id.ll_topic)
    public LinearLayout llTopic;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public MyScrollView collapsingToolBarTestCtl;
    @BindView(R.id.ll_success)
    public LinearLayout llSuccess;
    @BindView(R.id.ll_fail)
    public LinearLayout llFail;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.ll_check1)
    public LinearLayout llCheck1;
    @BindView(R.id.ll_course)
    public LinearLayout llCourse;
    @BindView(R.id.tv_restart_tip)
    public TextView tvRestartTip;
    @BindView(R.id.completed_list)
    public RecyclerView completedList;
    @BindView(R.id.tv_completed)
    public TextView tvCompleted;
    @BindView(R.id.userScroreRe)
    public LinearLayout userScroreRe;

    /**
     * Read from the intent extra "id" in onCreate, and 0 when absent. It keys the detail,
     * course-list and start requests and is sent as an analytics property.
     */
    private long challengeId;
    /**
     * 0人气课程，1名师
     */
    private int currentTab;
    /**
     * Day chosen in the day strip. It stays 0 until a started day is tapped, and while it is 0 the
     * detail request omits the dayNum parameter. It survives onResume reloads, so coming back
     * still shows the last tapped day.
     */
    private int dayNum;
    /**
     * Latest plan detail from the server. It is null until the first successful response, which is
     * why onPause and trackChallengeView check it before reading it.
     */
    private LearningPlanDetailsBean.DataBean plan;
    /**
     * Backing list of the course adapter. Item clicks index into it by position, so it must stay
     * the same list that was handed to the adapter.
     */
    private List<CourseListBean.DataBean> courses;
    /**
     * Backing list of the famous-teacher adapter, indexed by position in onFamousItemClick.
     */
    private List<FeatureLivingBean.DataBean> famousTeachers;
    /**
     * Backing list of the topic adapter, replaced on each successful question-list response.
     */
    private List<ChallengeQuestion.DataBean> topics;

    /**
     * 是否需要在添加数据后滚动到开始位置
     * <p>
     * 用于解决头像列表在首次加载后需要滚动到 0 位置的问题
     */
    private boolean needsInitialScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_plan_details);
        ButterKnife.bind(this);
        challengeId = getIntent().getLongExtra("id", 0L);
        ivBack.setOnClickListener(this::onBackClick);
        // Set here so that the first setupPeopleList call adds the overlap decoration and scrolls
        // to the start, while later refreshes skip both.
        this.needsInitialScroll = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the view timer started in onResume or by a tab switch, labelled with the section on
        // screen: the question bank for type 2 plans, otherwise the active tab. Before the plan
        // has loaded, the tab label is used.
        if (plan != null && plan.getType() == 2) {
            trackChallengeView("题库");
        } else {
            if (currentTab == 0) {
                trackChallengeView("人气课程");
            } else {
                trackChallengeView("名师直播课");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes today's status after the user returns from a course
        // or question screen; the request reuses the stored dayNum.
        loadPlanDetail();
        // Starts the timer that onPause ends through trackChallengeView, so each resume and pause
        // pair times one visit.
        startViewTimer();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The activity finishes first and the click is reported afterwards; both happen in the
        // same call.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载计划详情数据
     */
    private void loadPlanDetail() {
        HttpParams params = new HttpParams();
        if (dayNum != 0) {
            // dayNum is sent only after a started day has been tapped.
            params.put("dayNum", dayNum);
        }
        GetRequest<String> request = HttpRequests.get(ApiUrls.challengeMatchTodayDetailUrl(challengeId), params);
        // Tags the request with this activity, the key OkGo uses to cancel requests by tag.
        request.tag(this);
        request.execute(new JsonCallback(LearningPlanDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("学习计划详情页---" + response.body());
                LearningPlanDetailsBean mData = new Gson().fromJson(response.body(), LearningPlanDetailsBean.class);
                // Code 200 with data replaces plan and redraws the screen. Code 200 with null data
                // leaves the screen unchanged. Any other code only shows the server message.
                if (mData.getCode() == 200) {
                    if (mData.getData() != null) {
                        plan = mData.getData();
                        refreshPlanViews();
                        // Reports the plan type, challenge id and user status to analytics after
                        // each successful load, including reloads from onResume and day taps.
                        GrowingIOUtil.studyCentreChallengeItemClick_my(plan.getType(), challengeId, plan.getUserStatus());
                    }
                } else {
                    showToast(mData.getMsg());
                }
            }
        });
    }

    private void refreshPlanViews() {
        ImageLoader.load(this, plan.getImg(), ivPhoto);
        tvEnrolmentnum.setText(plan.getSuccessDay() + "");
        tvDaynum.setText(plan.getSuccessPercentage() + "%");
        // The day strip is rebuilt from plan.getDays() on every refresh, along with a new adapter
        // and click listener.
        setupDayList();
        // 今日是否完成 0未开始 1已完成 2失败
        if (plan.getUserTodayStatus() == 2) {
            // Status 2 shows the fail panel with the interruption message and hides the completed
            // section.
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            tvCompleted.setVisibility(View.GONE);
            completedList.setVisibility(View.GONE);
            tvStatus.setText("很遗憾，挑战中断！");
            tvRestartTip.setText("再接再厉，开启新的挑战吧！");
        } else if (plan.getUserTodayStatus() == 0) {
            // Status 0 reuses the fail panel but shows a not-started message and clears the
            // restart tip.
            llFail.setVisibility(View.VISIBLE);
            llSuccess.setVisibility(View.GONE);
            tvCompleted.setVisibility(View.GONE);
            completedList.setVisibility(View.GONE);
            tvStatus.setText("今日未开始学习");
            tvRestartTip.setText("");
        } else if (plan.getUserTodayStatus() == 1) {
            // Status 1 hides both panels and shows only today's completion percentage and the
            // study details.
            llFail.setVisibility(View.GONE);
            llSuccess.setVisibility(View.GONE);
            tvCompleted.setVisibility(View.VISIBLE);
            tvCompleted.setText("今日已完成" + plan.getTodaySuccessPercentage() + "%");
            completedList.setVisibility(View.VISIBLE);
            // Called after completedList is made visible, so for plans other than type 1 it is
            // hidden again.
            updateCompletedList();
        } else {
            // Any status other than 0, 1 or 2 shows the success panel. updateCompletedList can
            // still hide completedList here even though it is made visible first.
            llFail.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
            tvCompleted.setVisibility(View.VISIBLE);
            completedList.setVisibility(View.VISIBLE);
            // For example, successDay 5 and challengeMatchDay 21 show "5" and "/21".
            tvMynum.setText(plan.getSuccessDay() + "");
            tvAllnum.setText("/" + plan.getChallengeMatchDay());
            tvTodaynum.setText(plan.getDaySuccessCount() + "");
            // Unit for daySuccessCount: minutes for type 1, questions for any other type.
            if (plan.getType() == 1) {
                tvTodaycompany.setText("分钟");
            } else {
                tvTodaycompany.setText("道");
            }
            tvPercentage.setText(plan.getSurpassPercentage() + "");
            tvCompleted.setText("今日已完成" + plan.getTodaySuccessPercentage() + "%");
            updateCompletedList();
        }
        tvChanllengenum.setText(plan.getUserSuccessCount() + "人");
        // Avatars are rebuilt on every refresh. The overlap decoration is added only on the first
        // call, through needsInitialScroll.
        setupPeopleList();
        // Type 2 plans show the question list, and all other types show the two course tabs.
        // Whichever section is shown starts its own request.
        if (plan.getType() == 2) {
            showTopicSection();
        } else {
            showCourseSection();
        }

        // The action button appears only for status 2 and is hidden for every other status.
        if (plan.getUserTodayStatus() == 2) {
            rlBtn.setVisibility(View.VISIBLE);
            // With retry allowed, the gold-styled button's container starts signUpChallenge.
            // Otherwise the button only shows a deadline toast.
            if (plan.isRetry()) {
                tvStart.setBackgroundResource(R.drawable.bg_button_brown_gradient_corner);
                tvStart.setTextColor(Color.parseColor("#745E00"));
                rlBtn.setOnClickListener(this::onRestartClick);
            } else {
                tvStart.setTextColor(Color.parseColor("#ffffff"));
                tvStart.setBackgroundResource(R.drawable.item_home_exercise_bg_shap2);
                tvStart.setOnClickListener(this::onEndedChallengeClick);
            }
        } else {
            rlBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 更新已完成列表
     */
    private void updateCompletedList() {

        // Only type 1 plans list their study detail strings, and a new layout manager and adapter
        // are built on each call. Any other type hides the list, overriding the visibility the
        // caller just set.
        if (plan.getType() == 1) {
            completedList.setVisibility(View.VISIBLE);
            List<String> list = plan.getStudyDetails();
            completedList.setLayoutManager(new CustomLinearLayoutManager(this));
            CompletedAdapter adapter = new CompletedAdapter(R.layout.item_plan_completed, list);
            completedList.setAdapter(adapter);
        } else {
            completedList.setVisibility(View.GONE);
        }

    }

    // region 课程 相关
    private void showCourseSection() {
        llTopic.setVisibility(View.GONE);
        // Hides the question section so only one of the two sections is visible.
        llCourse.setVisibility(View.VISIBLE);

        llPopularity.setOnClickListener(this::onPopularityTabClick);
        llFamous.setOnClickListener(this::onFamousTabClick);
        // Both tab lists are requested on every refresh regardless of the active tab. A tab switch
        // therefore only swaps llCheck and llCheck1 and sends no request.
        loadCourses();
        loadFamousTeachers();
        // Reapplies the container visibility for currentTab, which keeps its value across
        // refreshes.
        if (currentTab == 0) {
            llCheck.setVisibility(View.VISIBLE);
            llCheck1.setVisibility(View.GONE);
        } else {
            llCheck.setVisibility(View.GONE);
            llCheck1.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 加载推荐学习 课程数据
     */
    private void loadCourses() {
        rlCourse.setOnClickListener(this::onCourseCategoryClick);
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.challengeCourseListUrl(challengeId), params);
        request.tag(this);
        request.execute(new JsonCallback(LearningPlanDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("推荐学习（课程）---" + response.body());
                CourseListBean mData = new Gson().fromJson(response.body(), CourseListBean.class);
                if (mData.getCode() == 200) {
                    if (mData.getData() != null) {
                        // courses is replaced before the adapter is built, so the click handler
                        // and the adapter share the same list.
                        courses = mData.getData();
                        setupCourseList();
                    }
                } else {
                    showToast(mData.getMsg());
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onCourseCategoryClick(View view) {
        startActivity(new Intent(this, MyCourseCategoryListActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupCourseList() {
        // Nested scrolling is turned off so this list does not scroll on its own inside the outer
        // scroll view.
        courseList.setNestedScrollingEnabled(false);
        courseList.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter adapter = new Course2Adapter(R.layout.item_courselist, courses);
        courseList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onCourseItemClick);
    }

    private void onCourseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The route depends on isGorup. Values other than 0, 1 and 2 do nothing.
        CourseListBean.DataBean bean = courses.get(position);
        //判断 是否有分组
        if (bean.getIsGorup()==1){
            // A group of goods opens the group page keyed by goodId.
            Intent intent = new Intent(this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", courses.get(position).getGoodId());
            startActivity(intent);
        } else if (bean.getIsGorup()==0){
            //未分组走的逻辑  返回的数据是course对象
            if (bean.getCourse() != null) {
                // An ungrouped item opens the online details page when scenes is 1, and the
                // offline details page otherwise. Both receive goodId as courseId and type 1.
                if (bean.getCourse().getScenes() == 1) {
                    Intent intent1 = new Intent(this, CourseDetailsActivity.class);
                    intent1.putExtra("courseId", bean.getGoodId());
                    intent1.putExtra("type", 1);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(this, OffLineCourseDetailsActivity.class);
                    intent2.putExtra("courseId", bean.getGoodId());
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                }
            } else {
                // An ungrouped item without a course object cannot be routed, so only a toast is
                // shown.
                showToast("缺少Course字段");
            }
        } else if (bean.getIsGorup()==2){
            // For isGorup 2, an item the user already has opens the details page with userGoodsId
            // as courseId, type 0 and goodId as guigeId. Otherwise it opens GuiGeChangeActivity
            // with goodId.
            if (bean.isExist()==true) {
                Intent intent3 = new Intent(this, CourseDetailsActivity.class);
                intent3.putExtra("courseId", bean.getUserGoodsId());
                intent3.putExtra("type", 0);
                intent3.putExtra("guigeId", bean.getGoodId());
                startActivity(intent3);
            }else {
                Intent intent4 = new Intent(this, GuiGeChangeActivity.class);
                intent4.putExtra("guigeGoodsId", bean.getGoodId());
                startActivity(intent4);
            }
        }
    }

    private void setupDayList() {
        // Declared final so the click lambda below captures this exact list and indexes into it by
        // position.
        final List<LearningPlanDetailsBean.DataBean.DaysBean> days = plan.getDays();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置为横向滚动
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayList.setLayoutManager(manager);
        BaseQuickAdapter adapter = new LearningDaysAdapter(R.layout.item_days, days);
        dayList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onDayItemClick(days, adapter1, view, position));
        // Scrolls to the first started day. The first four start at their own position; otherwise
        // the strip stops three items earlier, unless fewer than three items follow. With 30 days,
        // a first started day at 10 scrolls to 7, and one at 28 (28 + 3 > 30) scrolls to 28.
        for (int i = 0; i < days.size(); i++) {
            // 已经开始
            if (days.get(i).isIsBefore()) {
                if (i < 4) {
                    dayList.scrollToPosition(i);
                } else if (i + 3 > days.size()) {
                    dayList.scrollToPosition(i);
                } else {
                    dayList.scrollToPosition(i - 3);
                }
                break;
            }
        }
    }

    private void onDayItemClick(List<LearningPlanDetailsBean.DataBean.DaysBean> days, BaseQuickAdapter adapter,
                                View view, int position) {
        // Days that have not started are ignored. A started day stores its dayNum and reloads the
        // whole detail for that day.
        LearningPlanDetailsBean.DataBean.DaysBean bean = days.get(position);
        // 没开始不能点击
        if (bean.isIsBefore()) {
            dayNum = bean.getDayNum();
            loadPlanDetail();
        }
    }

    @SensorsDataInstrumented
    private void onPopularityTabClick(View view) {
        // Tapping the already active tab only records the click.
        if (currentTab == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        currentTab = 0;
        // Ends the running timer under the label of the tab being left (tab 1, "名师直播课") and
        // immediately starts a new one for tab 0.
        trackChallengeView("名师直播课");
        startViewTimer();
        tvPopularity.setTextColor(Color.parseColor("#FF760B"));
        vPopularity.setVisibility(View.VISIBLE);
        tvFamous.setTextColor(Color.parseColor("#999999"));
        vFamous.setVisibility(View.GONE);
        llCheck.setVisibility(View.VISIBLE);
        llCheck1.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFamousTabClick(View view) {
        if (currentTab == 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        currentTab = 1;
        // Mirror of the popularity tab: it ends the timer under tab 0's label "人气课程" before
        // starting the timer for tab 1.
        trackChallengeView("人气课程");
        startViewTimer();
        tvPopularity.setTextColor(Color.parseColor("#999999"));
        vPopularity.setVisibility(View.GONE);
        tvFamous.setTextColor(Color.parseColor("#FF760B"));
        vFamous.setVisibility(View.VISIBLE);
        llCheck.setVisibility(View.GONE);
        llCheck1.setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupFamousTeacherList() {
        courseList1.setNestedScrollingEnabled(false);
        courseList1.setLayoutManager(new LinearLayoutManager(this));
        // Built on every successful response with a new adapter bound to the current
        // famousTeachers list.
        BaseQuickAdapter adapter = new FamousTeachersAdapter(R.layout.item_famous_teachers, famousTeachers);
        courseList1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onFamousItemClick);
    }

    private void onFamousItemClick(BaseQuickAdapter adapter, View view, int position) {
        FeatureLivingBean.DataBean dataBean = famousTeachers.get(position);
        // The item's course id and schedule id are passed to ViewingCourses, which opens playback
        // for that schedule.
        long classCode = dataBean.getCourseId();
        long id = dataBean.getScheduleId();
        ViewingCourses.getInstance().watchVideo(this, id, classCode);
    }

    @SensorsDataInstrumented
    private void onMoreFamousClick(View view) {
        startActivity(new Intent(this, FeatureVodMoreActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 加载 特色直播课/特色录播课
     */
    private void loadFamousTeachers() {
        ivFamousTeachers.setOnClickListener(this::onMoreFamousClick);
        Map<String, Object> params = new HashMap<>();
        // Filters come from stored exam preferences. The string values default to empty, and
        // paperType defaults to 0.
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        String province = SharedPreferences.getInstance().getString("examProvinceId", "");
        String city = SharedPreferences.getInstance().getString("examCityId", "");
        // Province and city are left out of the body when they are empty or "0", so the request is
        // not narrowed by them.
        if (!TextUtils.isEmpty(province) && !province.equals("0")) {
            params.put("provinceId", province);
        }
        if (!TextUtils.isEmpty(city) && !city.equals("0")) {
            params.put("cityId", city);
        }
        // The map is sent as a JSON body rather than as form parameters.
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.challengePastLivesUrl(), new Gson()
                .toJson(params));
        request.tag(this);
        request.execute(new JsonCallback(LearningPlanDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("名师直播课---" + response.body());
                FeatureLivingBean mData = new Gson().fromJson(response.body(), FeatureLivingBean.class);
                if (mData.getCode() == 200) {
                    if (mData.getData() != null) {
                        famousTeachers = mData.getData();
                        setupFamousTeacherList();
                    }
                } else {
                    showToast(mData.getMsg());
                }
            }
        });

    }
    // endregion

    // region 题库 相关
    private void showTopicSection() {
        llTopic.setVisibility(View.VISIBLE);
        llCourse.setVisibility(View.GONE);
        // The header opens the full real-test list. The question request below is not keyed by
        // challenge id.
        rlTopic.setOnClickListener(this::onRealTestClick);
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.challengeQuestionListUrl(), params);
        request.tag(this);
        request.execute(new JsonCallback(LearningPlanDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("推荐学习（题库）---" + response.body());
                ChallengeQuestion mData = new Gson().fromJson(response.body(), ChallengeQuestion.class);
                if (mData.getCode() == 200) {
                    if (mData.getData() != null) {
                        topics = mData.getData();
                        setupTopicList();
                    }
                } else {
                    showToast(mData.getMsg());
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onRealTestClick(View view) {
        startActivity(new Intent(this, RealTestListActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setupTopicList() {
        topicList.setLayoutManager(new CustomLinearLayoutManager(this));
        BaseQuickAdapter adapter = new DayTopicAdapter(R.layout.item_day_topic, topics);
        topicList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onTopicItemClick);
    }

    private void onTopicItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every topic leads to the same place, whatever its position. The message is posted before
        // MainActivity starts, and receivers elsewhere decide what "HomeQuestionBank" does.
        EventBus.getDefault().post(new MainMessage("HomeQuestionBank"));
        startActivity(new Intent(this, MainActivity.class));
    }
    // endregion

    @SensorsDataInstrumented
    private void onEndedChallengeClick(View view) {
        // Used when the challenge failed and retry is not allowed.
        showToast("挑战已截止，快去参加其他挑战吧~");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRestartClick(View view) {
        // Reached only from the retry button, which exists only after a plan with status 2 has
        // loaded.
        signUpChallenge();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void signUpChallenge() {
        Map<String, Object> params = new HashMap<>();
        // The challenge id is sent both in the URL and in the JSON body.
        params.put("challengeMatchId", challengeId);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.challengeMatchStartUrl(challengeId), new Gson().toJson(params));
        request.tag(this);
        request.execute(new JsonCallback(LearningPlanDetailsActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("报名---" + response.body());
                SimpleBean mData = new Gson().fromJson(response.body(), SimpleBean.class);
                if (mData.getCode() == 200) {
                    // On success this screen is reopened with the plan's id and the current
                    // instance is finished. The new instance loads the restarted challenge from
                    // scratch, with dayNum 0 and the first tab. plan is non-null here because the
                    // retry button is only wired after it has loaded.
                    Intent intent = new Intent(LearningPlanDetailsActivity.this, LearningPlanDetailsActivity.class);
                    intent.putExtra("id", plan.getId());
                    startActivity(intent);
                    finish();
                } else {
                    showToast(mData.getMsg());
                }
            }
        });
    }

    // region 埋点 相关
    private void trackChallengeView(String recommend_study_type) {
        try {
            // Starts from the shared base view properties, built from the page title, this class
            // name and the inherited lastScreenUrl.
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("挑战赛详情",
                    this.getClass().getName(), lastScreenUrl);
            properties.put("challenge_id", String.valueOf(challengeId));
            properties.put("recommend_study_type", recommend_study_type);
            // The name and day count are added only once a plan has loaded, so a pause before the
            // first response sends the event without them.
            if (plan != null) {
                properties.put("challenge_name", plan.getTitle());
                properties.put("challenge_days_count", plan.getChallengeMatchDay());
            }
            // Ends the timer started by startViewTimer. Any exception while building the
            // properties is printed and the event is dropped.
            SensorsDataUtils.trackTimerEnd("ChallengeMatchDetailView", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startViewTimer() {
        // Must run before trackChallengeView for the ended event to carry a duration. onResume and
        // both tab handlers call it.
        SensorsDataUtils.trackTimerStart("ChallengeMatchDetailView");
    }
    // endregion

    private void setupPeopleList() {
        // The raw list is handed straight to the adapter. A new adapter replaces the old one on
        // each refresh.
        final List userAvatarsList = plan.getUserAvatars();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置从队尾加载
        manager.setStackFromEnd(true);
        // 布局反转
        manager.setReverseLayout(true);
        // A horizontal layout with reverseLayout lays later positions toward the left, so position
        // 0 sits at the right end.
        peopleList.setLayoutManager(manager);
        BaseQuickAdapter adapter = new ChallengeMemberAdapter(R.layout.challenge_members_item, userAvatarsList);
        peopleList.setAdapter(adapter);

        // This method runs on every refresh, but the decoration is added only once. Decorations
        // stack, so each extra one would add another -7dp and widen the overlap.
        if (this.needsInitialScroll) {
            this.needsInitialScroll = false;
            // 头像之间重叠排列，最后一个除外
            peopleList.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Keeps any insets set by the base implementation before the left inset is
                    // changed.
                    super.getItemOffsets(outRect, view, parent, state);

                    // The size check uses the item count of the adapter currently attached.
                    boolean isLast = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;

                    if (!isLast) {
                        // Every avatar except the last gets a -7dp left inset, converted to pixels
                        // for this screen, which pulls it over its neighbour.
                        outRect.left = DeviceUtil.dp2px(LearningPlanDetailsActivity.this, -7.0F);
                    }
                }
            });
            // Runs only on the first fill, after the decoration is added, so the strip starts at
            // position 0.
            peopleList.scrollToPosition(0);
        }
    }
}
