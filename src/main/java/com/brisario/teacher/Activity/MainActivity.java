/*
 * Hosts the app's four bottom tabs and the title bar above them. Each tab is a fragment looked up
 * by a string tag and shown or hidden inside one container. Tab changes come from the radio group,
 * from EventBus messages and from notification intents. Every path sets the static currentTabIndex
 * first, then rebuilds the title bar, then runs showSelectedTab. Network calls fill in badges, red
 * dots and bouncing hints, and their callbacks write straight into views. onCreate must bind views
 * and obtain the FragmentManager before any tab or title-bar method runs, because those methods
 * dereference both without null checks.
 */
package com.brisario.teacher.Activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.push.notify.NotificationRouter;
import app.push.notify.PushAliasReporter;

import com.app.hubert.guide.model.HighLight;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.HttpIntercep401;
import com.brisario.teacher.EventBusMes.HttpInterceptorMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.EventBusMes.NoticeMessage;
import com.brisario.teacher.Fragment.CourseFragment2;
import com.brisario.teacher.Fragment.HomeFragment;
import com.brisario.teacher.Fragment.QuestionBankFragment;
import com.brisario.teacher.Fragment.UserFragment;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AddAddressBean;
import com.brisario.teacher.modle.CourseNum;
import com.brisario.teacher.modle.MyRedBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SplashBean;
import com.brisario.teacher.modle.SteroTaskBean;
import com.brisario.teacher.utils.AdUtils;
import com.brisario.teacher.utils.AppManager;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import track.Tracker;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;

    @BindView(R.id.group)
    public RadioGroup group;

    @BindView(R.id.foot_home)
    public RadioButton footHome;

    @BindView(R.id.foot_question_bank)
    public RadioButton footQuestionBank;

    @BindView(R.id.foot_course)
    public RadioButton footCourse;

    @BindView(R.id.foot_user)
    public RadioButton footUser;

    /**
     * Badge on the "mine" area, written only by loadTaskStatus. It shows a reward count, a
     * check-in label, a task label, or nothing.
     */
    private TextView receiveNumView;

    /**
     * Course red dot shown on the home title. loadCourseRedDot sets it, and opening the course tab
     * hides it.
     */
    private View courseRedDot;

    @BindView(R.id.view_guide_question_bank)
    public View mViewGuideQuestionBank;

    @BindView(R.id.view_guide_course)
    public View mViewGuideCourse;

    @BindView(R.id.layoutFooter)
    public RelativeLayout layout_foot;

    /**
     * Shown only while the today-schedule check reports its flag as true. Each title-bar method
     * for the question bank and "mine" tabs hides it first.
     */
    private ImageView todayIcon;

    /**
     * Bouncing hint on the course tab, driven by updateMyCourseHint and the iv_mycourse
     * preference.
     */
    private ImageView myCourseIcon;
    public LinearLayout todayLayout;
    /**
     * At most one animator runs on myCourseIcon. It is cancelled and cleared before a new one
     * starts, and cancelled again in onDestroy because it repeats forever.
     */
    private ObjectAnimator myCourseAnimator;
    /**
     * Animates todayLayout rather than todayIcon. The previous animator is cancelled before a new
     * one replaces it.
     */
    private ObjectAnimator todayAnimator;

    @BindView(R.id.rl_home_title2)
    public RelativeLayout rlHomeTitle2;

    @BindView(R.id.rl_home_title)
    public RelativeLayout rlHomeTitle;

    @BindView(R.id.rl_home_left2)
    public RelativeLayout rlHomeLeft2;

    @BindView(R.id.rl_home_right)
    public RelativeLayout rlHomeRight;

    @BindView(R.id.tv_learning_period2)
    public TextView tvLearningPeriod2;
    @BindView(R.id.tv_learning_examPeriod)
    public TextView tvLearningExamPeriod;

    @BindView(R.id.tv_course_search)
    public TextView tvCourseSearch;

    @BindView(R.id.iv_more_k)
    public ImageView ivMore_k;

    @BindView(R.id.rl_right_text)
    public RelativeLayout rlRightText;

    @BindView(R.id.tv_right_text)
    public TextView tvRightText;

    @BindView(R.id.iv_right_text_red)
    public ImageView ivRightTextRed;
    @BindView(R.id.view_line_home_title)
    public View view_line_home_title;

    @BindView(R.id.iv_notice_dot)
    public ImageView mIvNoticeDot;

    @BindView(R.id.iv_notice)
    public ImageView mIvNotice;

    @BindView(R.id.rl_city)
    public RelativeLayout rl_city;

    @BindView(R.id.tv_city)
    public TextView tv_city;

    /**
     * The guide controllers are kept so the click handlers can remove their overlay before
     * switching tabs.
     */
    private com.app.hubert.guide.core.Controller questionBankGuide;
    private com.app.hubert.guide.core.Controller courseGuide;

    private androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * The list position is the tab index. Its order must match the cases in createFragment and the
     * index each radio button assigns in initRadioGroup.
     */
    private ArrayList<String> tabTags; // 各tab对应的fragment标签
    /**
     * Static, so its value is shared by every instance and survives the activity. Valid values are
     * 0 to 3, because createFragment returns null for any other index.
     */
    public static int currentTabIndex = 0;
    /**
     * Set once in initTabs to the current time in milliseconds.
     */
    public static long tabSwitchTime = 0L; // 标签初始化时间
    // 是否已按过一次返回键，2秒内再按一次则退出
    private boolean exitPending = false;
    // 是否在前台
    public static boolean isResumed = false;


    /**
     * 上传拦截到的http请求日志
     */
    private void uploadHttpLog(String url, String reqbody, String resbody) {
        // The three values are put under the keys url, request_body and response_body. Gson turns
        // the map into a flat JSON object, which is posted tagged with this activity. Only
        // onSuccess is overridden, so the response is just logged.
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("url", url);
        hashMap.put("request_body", reqbody);
        hashMap.put("response_body", resbody);
        String json = new Gson().toJson(hashMap);
        PostRequest<String> postRequest = HttpRequests.postJson(ApiUrls.mobileLogJsonUrl(), json).tag(this);
        postRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("服务器--", response.body());
            }
        });
    }


    /**
     * Receives the delayed message scheduled by the first back press. When a message with what ==
     * -1 arrives, it clears exitPending, so after two seconds a back press starts the sequence
     * over.
     */
    @SuppressLint("HandlerLeak")
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                exitPending = false;
            }
        }
    };

    /**
     * 上报极光推送的别名和标签（考试类型/考试等级/地区）
     */
    private void reportPushTags() {
        // The device's push registration ID is sent along with the alias and tags.
        String sid = JPushInterface.getRegistrationID(this);
        List<String> tags = new ArrayList<>();
        // Each tag joins a fixed prefix with a stored ID, and "0" is used when nothing is stored.
        // For example, an examTypeId of "5" gives "exam_type_5", and a missing one gives
        // "exam_type_0".
        tags.add("exam_type_" + SharedPreferences.getInstance().getString("examTypeId", "0"));
        tags.add("exam_level_" + SharedPreferences.getInstance().getString("examPeriodId", "0"));
        tags.add("province_" + SharedPreferences.getInstance().getString("examProvinceId", "0"));
        tags.add("district_" + SharedPreferences.getInstance().getString("examCityId", "0"));
        // A fixed device-type tag is added on every report, whatever the stored values.
        tags.add("device_type_1");
        // The alias is the MD5 digest of the stored userId rather than the userId itself.
        String alias = MD5Util.getMD5String(SharedPreferences.getInstance().getString("userId", ""));
        PushAliasReporter.getInstance().reportAliasTags(alias, tags, sid);
    }

    /**
     * 显示当前选中的Fragment
     */
    private void showSelectedTab() {
        // 开启事务
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        // 取出当前显示的fragment
        Fragment flag = fragmentManager.findFragmentByTag(tabTags.get(currentTabIndex));
        // No fragment under this tag means the tab has not been shown yet, so a new instance is
        // built. It is added to the container further down, under the same tag, so later lookups
        // find and reuse it.
        if (flag == null) {
            flag = createFragment(currentTabIndex);
        }
        // 隐藏全部fragment
        for (int i = 0; i < tabTags.size(); i++) {
            Fragment f = fragmentManager.findFragmentByTag(tabTags.get(i));
            // Only fragments already added to this manager can be hidden. Tabs never visited
            // return null and are skipped.
            if (f != null && f.isAdded()) {
                ft.hide(f);
            }
        }
        // 显示选中的
        if (flag.isAdded()) {
            ft.show(flag);
        } else {
            // Adding under the tab's tag lets findFragmentByTag return this instance next time.
            // That way each tab's fragment is created once and then only hidden and shown.
            ft.add(R.id.fragment_container, flag, tabTags.get(currentTabIndex));
        }
        // 执行
        ft.commitAllowingStateLoss();
        // commitAllowingStateLoss still runs if a switch arrives after state has been saved, for
        // example from an event while paused. executePendingTransactions then applies it at once,
        // so the fragment counts as added before the method returns.
        fragmentManager.executePendingTransactions();
    }

    /**
     * 显示课程tab的引导蒙层
     */
    private void showCourseGuideView() {
        // The guide layout is placed above the highlighted view, with an 8 dp gap converted to
        // pixels.
        com.app.hubert.guide.model.RelativeGuide guideComponent = new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_course, Gravity.TOP, DeviceUtil.dp2px(this, 8));
        // A click on the highlight goes to onCourseGuideClick, which removes this overlay and
        // switches to the course tab.
        com.app.hubert.guide.model.HighlightOptions guideOptions = Utils.getOptions(guideComponent, HighLight.Shape.ROUND_RECTANGLE, v -> onCourseGuideClick(v));
        // alwaysShow(true) shows the overlay every time the "showCourseGuide" message arrives,
        // instead of once per label. Tapping anywhere also dismisses it.
        courseGuide = com.app.hubert.guide.NewbieGuide.with(MainActivity.this)
                .setLabel("mainCourse")
                .alwaysShow(true)
                .addGuidePage(com.app.hubert.guide.model.GuidePage
                        .newInstance()
                        .setEverywhereCancelable(true)
                        .setBackgroundColor(getResources().getColor(R.color.black_trans))
                        .addHighLightWithOptions(mViewGuideCourse, HighLight.Shape.ROUND_RECTANGLE, 20, 10, guideOptions)
                ).show();
    }

    /**
     * 显示题库tab的引导蒙层
     */
    private void showQuestionBankGuideView() {
        // Same construction as the course guide, but it highlights mViewGuideQuestionBank and
        // sends clicks to onQuestionBankGuideClick.
        com.app.hubert.guide.model.RelativeGuide guideComponent = new com.app.hubert.guide.model.RelativeGuide(R.layout.view_guide_question_bank, Gravity.TOP, DeviceUtil.dp2px(this, 8));
        com.app.hubert.guide.model.HighlightOptions guideOptions = Utils.getOptions(guideComponent, HighLight.Shape.ROUND_RECTANGLE, v -> onQuestionBankGuideClick(v));
        // Stored so onQuestionBankGuideClick can remove the overlay. Each call replaces the
        // previous controller.
        questionBankGuide = com.app.hubert.guide.NewbieGuide.with(MainActivity.this)
                .setLabel("mainQuestionBank")
                .alwaysShow(true)
                .addGuidePage(com.app.hubert.guide.model.GuidePage
                        .newInstance()
                        .setEverywhereCancelable(true)
                        .setBackgroundColor(getResources().getColor(R.color.black_trans))
                        .addHighLightWithOptions(mViewGuideQuestionBank, HighLight.Shape.ROUND_RECTANGLE, 20, 10, guideOptions)
                ).show();
    }

    /**
     * 打开401弹窗页面
     */
    private void openDialogFor401() {
        // Started once for each qualifying event, so repeated 401-type responses start the dialog
        // activity repeatedly.
        Intent intent = new Intent(MainActivity.this, DialogFor401Activity.class);
        startActivity(intent);
    }

    /**
     * TAB 1 - 首页
     * MainPagerFragment
     * TAB 2 - 题库
     * QuestionBankFragment
     * TAB 3 - 课程
     * CourseFragment2
     * TAB 4 - 我的
     * UserFragment
     */
    private void initTabs() {
        // Index 0 to 3 map to these tags in order: home, question bank, course, user.
        tabTags = new ArrayList<>(Arrays.asList("MainPagerFragment", "QuestionBankFragment", "CourseFragment2", "UserFragment"));
        // The app always starts on the home tab, whatever index the static field held before.
        currentTabIndex = 0;
        // If the FragmentManager already holds a fragment under the home tag, as it can after the
        // activity is recreated from saved state, that fragment is hidden here. On a fresh start
        // the lookup returns null and nothing happens.
        hideCurrentFragment();
        tabSwitchTime = System.currentTimeMillis();
    }

    private void hideCurrentFragment() {
        Fragment currentFragment = fragmentManager.findFragmentByTag(tabTags.get(currentTabIndex));
        if (currentFragment != null) {
            // A plain commit runs later on the main thread. The first showSelectedTab, at the end
            // of initRadioGroup, commits its own transaction after this one.
            fragmentManager
                    .beginTransaction()
                    .hide(currentFragment)
                    .commit();
        }
    }

    /**
     * Each call returns a new instance. Index 0 is home, 1 the question bank, 2 the course list
     * and 3 the user page. Any other index leaves the result null.
     */
    private Fragment createFragment(int currIndex) {
        Fragment fragment = null;
        switch (currIndex) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new QuestionBankFragment();
                break;
            case 2:
                fragment = new CourseFragment2();
                break;
            case 3:
                fragment = new UserFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * 自定义title
     */
    private void showDefaultTitleBar() {
        // During the new-year period the question bank tab uses the home background color for the
        // status bar instead of white.
        if (TimeUtil.getInstance().isChineseNewYear()){
            setStatusBarColorAndFont(R.color.home_top_bg, true);
        }else {
            setStatusBarColorAndFont(R.color.white, true);
        }
        // Leaving the home tab drops any pending home refresh, so returning to this tab later does
        // not rebuild the home title in onResume.
        pendingHomeRefresh = false;
        rlHomeTitle.setVisibility(View.GONE);
        rlHomeTitle2.setVisibility(View.GONE);
        todayIcon.setVisibility(View.GONE);
        // The index is no longer 2 here, so this call stops and hides the my-course hint.
        updateMyCourseHint();
    }

    /**
     * Set when the home title opens the exam choice screen, and read in onResume to rebuild the
     * home title with the new choice. showHomeTitleBar does not clear it. Only switching to
     * another tab resets it, so it stays set across resumes while home remains selected.
     */
    private boolean pendingHomeRefresh = false;

    private void showHomeTitleBar() {
        setStatusBarColorAndFont(R.color.home_top_bg, true);
        rlHomeTitle.setVisibility(View.GONE);
        rlHomeTitle2.setVisibility(View.VISIBLE);
        rlRightText.setVisibility(View.GONE);
        // Both values default to empty strings, so the labels go blank until an exam has been
        // chosen.
        String examType = SharedPreferences.getInstance().getString("examType", "");
        String examPeriod = SharedPreferences.getInstance().getString("examPeriod", "");

        // 把破折号变为中划线
        examType = examType.replaceAll("—", "-");
        // The labels are refreshed from preferences on every call, which is how a choice made in
        // ChoiceOfSubjectsActivity2 appears after onResume.
        tvLearningPeriod2.setText(examType);
        tvLearningExamPeriod.setText(examPeriod);
        // setOnClickListener replaces any earlier listener, so repeated calls to this method do
        // not stack handlers.
        rlHomeLeft2.setOnClickListener(view -> {
            // The click is dropped when antiShake.check() returns true.
            if (antiShake.check()) {
                return;
            }
            // 设置标志，标识从首页跳转到考试选择页，返回后刷新首页
            pendingHomeRefresh = true;
            Intent intent = new Intent(MainActivity.this, ChoiceOfSubjectsActivity2.class);
            // Type 2 is passed to the choice screen when it is opened from the home title.
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        mIvNotice.setOnClickListener(v -> {
            onNoticeClick(v);
        });
        // The home title refreshes the course red dot and stops the my-course hint, because the
        // tab index is 0.
        loadCourseRedDot();
        updateMyCourseHint();
    }

    private void showCourseTitleBar() {
        setStatusBarColorAndFont(R.color.white, true);
        rlHomeTitle.setVisibility(View.VISIBLE);
        rlHomeTitle2.setVisibility(View.GONE);
        rlHomeTitle2.setVisibility(View.GONE);
        // Only the course tab shows the right-hand text, labelled for the my-course list.
        rlRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("我的课程");
        rlRightText.setOnClickListener(v -> {
            onMyCourseClick(v);
        });
        tvCourseSearch.setOnClickListener(v -> {
            onCourseSearchClick(v);
        });
        // Opening the course tab hides the home course dot at once, without waiting for a server
        // check.
        courseRedDot.setVisibility(View.GONE);
        pendingHomeRefresh = false;
        // Asks the server whether the my-course entry should show its red dot.
        loadMyCourseRedDot();
        // Records false under iv_course each time the course tab title is shown.
        SharedPreferences.getInstance().putBoolean("iv_course", false);
        updateMyCourseHint();
    }

    /**
     * The hint shows only on the course tab, and only while iv_mycourse has not been stored as
     * false. It defaults to true, so it keeps bouncing until onMyCourseClick stores false.
     */
    private void updateMyCourseHint() {
        boolean isShowMyCourse = SharedPreferences.getInstance().getBoolean("iv_mycourse", true);
        if (myCourseAnimator != null) {
            myCourseAnimator.cancel();
            myCourseAnimator = null;
        }
        // On any other tab the hint is hidden, and the animator was already cancelled above.
        if (currentTabIndex == 2) {
            if (isShowMyCourse){
                myCourseIcon.setVisibility(View.VISIBLE);
                // The icon moves 30 px up and back every 600 ms and repeats forever. Each call
                // cancels the previous animator before starting a new one on the same view.
                ObjectAnimator translation = ObjectAnimator.ofFloat(myCourseIcon, "translationY", 0f, -30f);
                translation.setDuration(600);
                translation.setRepeatCount(ValueAnimator.INFINITE);
                translation.setRepeatMode(ValueAnimator.REVERSE);
                translation.start();
                myCourseAnimator = translation;
            }else {
                myCourseIcon.setVisibility(View.GONE);
            }
        } else {
            myCourseIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 加载我的页面小泡
     */
    private void loadTodayBubble() {
        // The first request checks today's schedule. If its flag is true, the today icon shows and
        // bounces. If it is false, the icon is hidden and a second request fetches task notices,
        // whose data goes on to loadTaskStatus. A response that does not carry code 200 with data
        // leaves the views unchanged.
        HttpParams httpParams = new HttpParams();
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.checkCourseSchedulesUrl(), httpParams).tag(this);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("今日有课气泡---" + response.body());
                MyRedBean userInfoBean = new Gson().fromJson(response.body(), MyRedBean.class);
                if (userInfoBean == null) {
                    return;
                }
                if (userInfoBean.getCode() == 200) {
                    if (userInfoBean.getData() != null) {
                        if (userInfoBean.getData().isFlag()) {
                            todayIcon.setVisibility(View.VISIBLE);
                            // The old animator is cancelled first, so two infinite animators never
                            // run on todayLayout at once.
                            if (todayAnimator != null) {
                                todayAnimator.cancel();
                            }
                            // Moves the layout 30 px up and back again every 600 ms, repeating
                            // forever until it is cancelled.
                            ObjectAnimator translation = ObjectAnimator.ofFloat(todayLayout, "translationY", 0f, -30f);
                            translation.setDuration(600);
                            translation.setRepeatCount(ValueAnimator.INFINITE);
                            translation.setRepeatMode(ValueAnimator.REVERSE);
                            translation.start();
                            todayAnimator = translation;
                        } else {
                            todayIcon.setVisibility(View.GONE);
                            HttpParams httpParams = new HttpParams();
                            GetRequest<String> getRequest = HttpRequests.get(ApiUrls.userTaskNoticeUrl(), httpParams).tag(this);
                            getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    LogUtils.i("我的红点---" + response.body());
                                    MyRedBean userInfoBean = new Gson().fromJson(response.body(), MyRedBean.class);
                                    if (userInfoBean == null) {
                                        return;
                                    }
                                    if (userInfoBean.getCode() == 200) {
                                        if (userInfoBean.getData() != null) {
                                            MyRedBean.DataBean data = userInfoBean.getData();
                                            // This response's counts are passed on so
                                            // loadTaskStatus can add them to the counts from its
                                            // own request.
                                            loadTaskStatus(data);
                                        }
                                    }

                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 查询任务个数并刷新我的页面角标
     */
    private void loadTaskStatus(MyRedBean.DataBean data) {
        // Combines the task-notice data it is given with a second count request, then picks a
        // single badge state for receiveNumView.
        HttpParams httpParams = new HttpParams();
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.mysticalTaskSurplusUrl(), httpParams).tag(this);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("我的获取任务个数==" + response.body());
                SteroTaskBean bean = new Gson().fromJson(response.body(), SteroTaskBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    // Rewards waiting to be claimed, summed from both sources. For example, 2
                    // finished tasks not yet taken plus 1 waiting reward shows "3".
                    int allRed = bean.getData().getFinishedNotTakeTaskNum() + data.getWaitingTakeRewardsNum();
                    int allRedNum = bean.getData().getNotFinishedTaskNum() + data.getNotFinishedTaskNum();
                    // The cases take priority in order: a reward count, then the check-in label
                    // when today's check-in is 0, then the task label when any task is unfinished,
                    // then hidden. For example, allRed 0, todayCheckin 1 and unfinished tasks of 1
                    // + 0 show "任务".
                    if (allRed != 0) {
                        receiveNumView.setVisibility(View.VISIBLE);
                        receiveNumView.setText(allRed + "");
                    } else if (data.getTodayCheckin() == 0) {
                        receiveNumView.setVisibility(View.VISIBLE);
                        receiveNumView.setText("签到");
                    } else if (allRedNum != 0){
                        receiveNumView.setVisibility(View.VISIBLE);
                        receiveNumView.setText("任务");
                    } else {
                        receiveNumView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 加载我的课程小红点
     */
    private void loadMyCourseRedDot() {
        // The red dot on the "my course" text follows data.isSuccess(). A non-200 code shows the
        // server message as a toast. A 200 with no data leaves the dot as it was.
        HttpParams httpParams = new HttpParams();
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.checkNewCoursesUrl(), httpParams).tag(this);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("我的课程小红点--", response.body());
                Gson gson = new Gson();
                CourseNum courseNum = gson.fromJson(response.body(), CourseNum.class);
                if (courseNum.getCode() == 200) {
                    if (courseNum.getData() != null) {
                        if (courseNum.getData().isSuccess()) {
                            ivRightTextRed.setVisibility(View.VISIBLE);
                        } else {
                            ivRightTextRed.setVisibility(View.GONE);
                        }
                    }
                } else {
                    showToast(courseNum.getMsg());
                }
            }
        });
    }

    /**
     * 加载首页课程小红点
     */
    private void loadCourseRedDot() {
        // A body that does not parse is caught and treated as null, and then nothing changes. A
        // 200 with data shows or hides the home course dot from isSuccess().
        HttpParams httpParams = new HttpParams();
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.checkNewGoodsUrl(), httpParams).tag(this);
        getRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("课程小红点--", response.body());
                Gson gson = new Gson();
                CourseNum courseNum;
                try {
                    courseNum = gson.fromJson(response.body(), CourseNum.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    courseNum = null;
                }
                if (courseNum != null && courseNum.getCode() == 200) {
                    if (courseNum.getData() != null) {
                        if (courseNum.getData().isSuccess()) {
                            courseRedDot.setVisibility(View.VISIBLE);
                        } else {
                            courseRedDot.setVisibility(View.GONE);
                        }
                    } else {
                        // This toast is reached only when the code is 200 but the data is null.
                        showToast(courseNum.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 加载消息小红点
     */
    private void loadMessageDot() {
        // The check is posted with an empty JSON object as its body.
        PostRequest<String> courseRequest = HttpRequests.postJson(ApiUrls.notificationCheckNewUrl(), "{}").tag(this);
        courseRequest.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("消息小红点--", response.body());
                Gson gson = new Gson();
                // The body is parsed twice. The first pass reads only the status code, and the
                // second reads data.hasNew once the code is 200.
                SimpleBean simpleBean = gson.fromJson(response.body(), SimpleBean.class);

                if (simpleBean.getCode() == 200) {
                    AddAddressBean addAddressBean = gson.fromJson(response.body(), AddAddressBean.class);
                    boolean hasNew = addAddressBean.getData().isHasNew();
                    NoticeMessage noticeMessage = new NoticeMessage(hasNew);
                    // A sticky post keeps the last value, so a subscriber that registers later
                    // still receives the current unread state.
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky(noticeMessage);
                    if (hasNew) {
                        mIvNoticeDot.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the dot's space in the layout, unlike GONE.
                        mIvNoticeDot.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 首页闪屏广告处理
     */
    private void handleSplashAd() {
        // Runs only when the launching intent carries a splash ad under "splashInfo".
        SplashBean.DataBean dataBean = (SplashBean.DataBean) getIntent().getSerializableExtra("splashInfo");
        if (dataBean != null) {
            // With actionFlag 1, a listen event is recorded for the ad's refId. The first argument
            // is "2" when actionType is 0 and "1" for any other type.
            if (dataBean.getActionFlag() == 1) {
                long bindId = dataBean.getRefId();
                if (dataBean.getActionType() == 0) {
                    GrowingIOUtil.listenCourse_GKK("2", bindId + "");
                } else {
                    GrowingIOUtil.listenCourse_GKK("1", bindId + "");
                }
            }
            // The ad's jump runs whenever the extra is present, whatever its actionFlag.
            AdUtils.adJump(this, dataBean);
        }
    }

    /**
     * 底部栏切换
     */
    private void initRadioGroup() {
        // During the new-year period the tab icons are swapped before the listener is attached.
        if (TimeUtil.getInstance().isChineseNewYear()){
            applyNewYearTabIcons();
        }
        // Each case sets currentTabIndex before building its title bar, because updateMyCourseHint
        // reads the index to decide on the hint. showSelectedTab runs after the switch for the
        // same reason.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtils.i("RadioGroup--", checkedId + "");
                switch (checkedId) {
                    case R.id.foot_home:
                        currentTabIndex = 0;
                        showHomeTitleBar();
                        break;
                    case R.id.foot_question_bank:
                        currentTabIndex = 1;
                        showDefaultTitleBar();
                        break;
                    case R.id.foot_course:
                        currentTabIndex = 2;
                        showCourseTitleBar();
                        break;
                    case R.id.foot_user:
                        currentTabIndex = 3;
                        showUserTitleBar();
                        break;
                }
                showSelectedTab();
            }
        });

        // Shows the tab that initTabs selected, index 0, directly, since setting the listener does
        // not fire a check event.
        showSelectedTab();
    }

    /**
     * 过年期间替换底部 Tab 栏的图标和文字颜色
     */
    private void applyNewYearTabIcons() {
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.main_tab_radio_home_page_new_year, null);
        Drawable drawable2 = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.main_tab_radio_question_bank_new_year, null);
        Drawable drawable3 = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.main_tab_radio_course_new_year, null);
        Drawable drawable4 = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.main_tab_radio_mine_new_year, null);
        // All four replacements happen only when this check passes. Otherwise the default icons
        // and colors stay.
        if (drawable != null&& drawable3 != null && drawable4 != null) {
            // setCompoundDrawables draws using the bounds already set on the drawable, so each one
            // is sized to its minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // home
            footHome.setCompoundDrawables(null, drawable, null, null);
            footHome.setTextColor(getResources().getColorStateList(R.color.text_color_new_year));
            // question bank
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            footQuestionBank.setCompoundDrawables(null, drawable2, null, null);
            footQuestionBank.setTextColor(getResources().getColorStateList(R.color.text_color_new_year));
            // course
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            footCourse.setCompoundDrawables(null, drawable3, null, null);
            footCourse.setTextColor(getResources().getColorStateList(R.color.text_color_new_year));
            // mine
            drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
            footUser.setCompoundDrawables(null, drawable4, null, null);
            footUser.setTextColor(getResources().getColorStateList(R.color.text_color_new_year));
        }
    }

    private void showUserTitleBar() {

        // The "mine" tab uses its own status bar color and clears any pending home refresh.
        setStatusBarColorAndFont(R.color.user_top_bg, true);
        pendingHomeRefresh = false;
        rlHomeTitle.setVisibility(View.GONE);
        rlHomeTitle2.setVisibility(View.GONE);
        // The today icon is hidden until the loadTodayBubble response below decides whether to
        // show it again.
        todayIcon.setVisibility(View.GONE);
        // 我的页面气泡
        LogUtils.i("initThree===========");
        loadTodayBubble();
        updateMyCourseHint();
    }

    /**
     * 选择城市回调刷新 title 上的城市
     */
    private void refreshCityLabel() {
        // Called on every onResume, so a province chosen in SelectionProvincesActivity2 shows up
        // when the user returns. Without a stored province the default label is used.
        rl_city.setVisibility(View.VISIBLE);
        String examProvince = SharedPreferences.getInstance().getString("examProvince", "全国");
        tv_city.setText(Utils.cleanString(examProvince));
        rl_city.setOnClickListener(v -> onCityClick(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义title
        setContentView(R.layout.activity_main);
        // These views have no @BindView, so they must be found here, before any title-bar method
        // uses them.
        receiveNumView = findViewById(R.id.tv_receive_num);
        courseRedDot = findViewById(R.id.courseRed);
        todayIcon = findViewById(R.id.iv_today);
        myCourseIcon = findViewById(R.id.iv_mycourse);
        todayLayout = findViewById(R.id.ll_today);
        // rl_city is also annotated, so ButterKnife.bind assigns the same view again just after
        // this line.
        rl_city = findViewById(R.id.rl_city);
        ButterKnife.bind(this);
        // initTabs and showSelectedTab both use fragmentManager, so it must be set before either
        // runs.
        fragmentManager = getSupportFragmentManager();
        initTabs();
        initRadioGroup();
        // The first showSelectedTab bypasses the radio listener, so the home title is built
        // explicitly here.
        showHomeTitleBar();
        // Registration happens after the views and tabs exist, because the handlers switch tabs
        // and touch views. onDestroy unregisters it.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Routes a push payload carried by the launching intent. This is done only once, at
        // creation.
        handleJPushMessage();

        // Reaching this activity clears any stored tourist ID and marks the session as not a
        // tourist.
        SharedPreferences.getInstance().remove("touristId");
        SharedPreferences.getInstance().putBoolean("isTourist", false);
        reportPushTags();
        handleSplashAd();
        // 埋点：首页展示
        GrowingIOUtil.sendTrack("n_home_show");
    }

    @Override
    public void onDestroy() {
        // Both animators repeat forever, so they are cancelled here along with the EventBus
        // unregistration.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (myCourseAnimator != null) {
            myCourseAnimator.cancel();
        }
        if (todayAnimator != null) {
            todayAnimator.cancel();
        }
    }

    /**
     * 再次点击退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets exitPending, schedules the what == -1 message two seconds
        // later, and shows a centered toast. A second press before that message arrives runs the
        // exit steps.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;
                Message msg = new Message();
                msg.what = -1;
                exitHandler.sendMessageDelayed(msg, 2000);
                Toast toast = Toast.makeText(MainActivity.this,
                        "再按一次退出程序", Toast.LENGTH_SHORT);
                // 可以控制toast显示的位置
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // On exit the app manager's exitTst runs first, then the login auth screen is
                // dismissed, then the task moves to the back and the activity finishes.
                AppManager.getAppManager().exitTst();
                JVerificationInterface.dismissLoginAuthActivity();
                this.moveTaskToBack(true);
                finish();
            }
            // For the back key the superclass is never called, so the platform's own back handling
            // does not run on either press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 接收首页加载信息
     * 处理课程科目切换事件
     *
     * @param msg
     */
    @org.greenrobot.eventbus.Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        // Priority 100 orders this handler ahead of lower-priority subscribers for the same event.
        // The tab cases update the index, title and fragment directly, then check the radio
        // button. If that button was not already checked, checking it fires the group listener,
        // which runs the title-bar and tab steps a second time.
        switch (msg.msg) {
            case "home":
                currentTabIndex = 0;
                showHomeTitleBar();
                showSelectedTab();
                footHome.setChecked(true);
                break;
            case "HomeQuestionBank":
                currentTabIndex = 1;
                showDefaultTitleBar();
                showSelectedTab();
                footQuestionBank.setChecked(true);
                break;
            case "courseTag":
                currentTabIndex = 2;
                showCourseTitleBar();
                showSelectedTab();
                footCourse.setChecked(true);
                break;
            case "mine":
                currentTabIndex = 3;
                showUserTitleBar();
                showSelectedTab();
                footUser.setChecked(true);
                break;
            case "showCourseGuide": // 显示课程Tab的引导蒙层
                showCourseGuideView();
                break;
            case "showQuestionBankGuide": // 显示题库Tab的引导蒙层
                showQuestionBankGuideView();
                break;
            // This message only refreshes the today bubble and the "mine" badge chain.
            case "奖励":
                loadTodayBubble();
                break;
            // The message "2" only reloads the my-course red dot.
            case "2":
                loadMyCourseRedDot();
                break;
            default:
                break;
        }
    }

    /**
     * 处理用户通过通知点击进入app事件
     */
    private void handleNotificationIntent() {
        // The extra is removed right after it is read. handleNotificationIntent runs on every
        // onResume, so without the removal each resume would switch back to the user tab.
        String messageType = getIntent().getStringExtra("notification_message_type");
        getIntent().removeExtra("notification_message_type");
        if (!TextUtils.isEmpty(messageType)) {
            // Only "liveCourse" is handled, and it opens the user tab. Any other non-empty type is
            // ignored.
            if (messageType.equals("liveCourse")) {
                //接收跳转到当前页面
                currentTabIndex = 3;
                showUserTitleBar();
                showSelectedTab();
                footUser.setChecked(true);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share SDK so that its share and login flows can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 收到新的Intent时，处理通知点击跳转
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() still returns the launching intent. The new
        // intent is therefore read directly here, with the same "liveCourse" routing as
        // handleNotificationIntent.
        super.onNewIntent(intent);
        //接收message_type字段
        String messageType = intent.getStringExtra("notification_message_type");

        //判断
        if (!TextUtils.isEmpty(messageType)) {
            if (messageType.equals("liveCourse")) {
                //接收跳转到当前页面
                currentTabIndex = 3;
                showUserTitleBar();
                showSelectedTab();
                footUser.setChecked(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and set again at the end of onResume, so other code can read it as a
        // foreground flag.
        isResumed = false;
    }

    /**
     * 接收拦截到的http请求并上传
     *
     * @param messageEvent
     */
    @org.greenrobot.eventbus.Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HttpInterceptorMessage messageEvent) {
        // The log is uploaded only when the URL, request body and response body are all non-empty.
        if (!TextUtils.isEmpty(messageEvent.url) && !TextUtils.isEmpty(messageEvent.request_body) && !TextUtils.isEmpty(messageEvent.response_body)) {
            LogUtils.v("httpsss_service:", "service===");
            uploadHttpLog(messageEvent.url, messageEvent.request_body, messageEvent.response_body);
        }
    }

    /**
     * 接收登录失效等返回码，打开401弹窗
     *
     * @param messageEvent
     */
    @org.greenrobot.eventbus.Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(HttpIntercep401 messageEvent) {
        // An empty body is ignored. Otherwise only codes 401, 1001 and 1003 open the dialog.
        if (!TextUtils.isEmpty(messageEvent.body)) {
            SimpleBean simpleBean = new Gson().fromJson(messageEvent.body, SimpleBean.class);
            if (simpleBean.getCode() == 401
                    || simpleBean.getCode() == 1001
                    || simpleBean.getCode() == 1003) {
                openDialogFor401();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The today bubble and the message dot are re-checked every time the activity returns to
        // the foreground.
        loadTodayBubble();
        loadMessageDot();
        // True only when the home title opened the exam choice screen and no other tab has been
        // selected since.
        if (pendingHomeRefresh) {
            showHomeTitleBar();
        }
        isResumed = true;
        // 前台调起
        handleNotificationIntent();
        refreshCityLabel();
        // The tracker is resumed last, after the UI refresh steps above.
        Tracker.getInstance().resume();
    }

    /**
     * 处理极光推送的消息
     */
    private void handleJPushMessage() {
        // The raw push message is handed to the notification router with the application context.
        String msg = getIntent().getStringExtra("jpushMsg");
        if (!TextUtils.isEmpty(msg)) {
            NotificationRouter.onNotificationOpened(getApplicationContext(), msg);
        }
    }

    // -------------------------------------- 触发事件 --------------------------------------

    /**
     * 点击我的课程
     */
    private void onMyCourseClick(View v) {
        // Dismisses any course popup through EventBus, then opens the category list. It also hides
        // the red dot and stores iv_mycourse as false, so updateMyCourseHint stops and hides the
        // hint for good.
        if (antiShake.check()) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("courseTagPopDismiss"));
        startActivity(new Intent(MainActivity.this, MyCourseCategoryListActivity.class));
        ivRightTextRed.setVisibility(View.GONE);
        SharedPreferences.getInstance().putBoolean("iv_mycourse", false);
        updateMyCourseHint();
    }

    /**
     * 点击课程搜索
     */
    private void onCourseSearchClick(View v) {
        // Opens the search screen, then posts the same popup-dismiss message as the other title
        // actions.
        if (antiShake.check()) {
            return;
        }
        startActivity(new Intent(MainActivity.this, CourseSearchActivity.class));
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("courseTagPopDismiss"));
    }

    /**
     * 点击消息通知
     */
    private void onNoticeClick(View v) {
        if (antiShake.check()) {
            return;
        }
        // The dot is hidden at once. loadMessageDot in onResume checks again when the user
        // returns.
        mIvNoticeDot.setVisibility(View.INVISIBLE);
        startActivity(new Intent(MainActivity.this, MyNewsActivity.class));
    }

    /**
     *  title - 切换城市
     */
    private void onCityClick(View v) {
        // Type 1 is passed to the province screen. refreshCityLabel shows the new choice in
        // onResume.
        if (antiShake.check()) {
            return;
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("courseTagPopDismiss"));
        Intent intent = new Intent(this, SelectionProvincesActivity2.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 课程 Tab 上的引导蒙层点击事件
     */
    private void onCourseGuideClick(View v) {
        // Removes the overlay, then posts "courseTag". onMainEventBus handles that message by
        // switching to the course tab.
        if (courseGuide != null) {
            courseGuide.remove();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("courseTag"));
    }

    /**
     * 题库 Tab 上的引导蒙层点击事件
     */
    private void onQuestionBankGuideClick(View v) {
        // Removes the overlay, then posts "HomeQuestionBank". onMainEventBus handles that message
        // by switching to the question bank tab.
        if (questionBankGuide != null) {
            questionBankGuide.remove();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MainMessage("HomeQuestionBank"));
    }

}
