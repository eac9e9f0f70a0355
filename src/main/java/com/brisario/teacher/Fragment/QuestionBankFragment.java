/*
 * Drives a question-bank home tab. It reads the saved exam settings from SharedPreferences and
 * fetches subjects from either the written-test or the interview endpoint, depending on paperType.
 * The subjects become sliding tabs, and the selected subject's page is hosted in a child fragment.
 * Alongside this it loads the sign-in calendar and three flags that swap entry icons between plain
 * and "new" variants, and it reloads on pull to refresh, on EventBus messages and after a version
 * change. paperType, currentPosition and pageIndex are shared by these paths, so settings must be
 * restored before subjects load, and a page-view timer is started and ended in pairs as the tab
 * shows and hides.
 */
package com.brisario.teacher.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.flyco.tablayout.SimpleSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.brisario.teacher.Activity.ChallengeListActivity;
import com.brisario.teacher.Activity.ChoiceOfSubjectsActivity2;
import com.brisario.teacher.Activity.LearningPlanActivity;
import com.brisario.teacher.Activity.MainActivity;
import com.brisario.teacher.Activity.MokaoListActivity;
import com.brisario.teacher.Activity.RealTestListActivity;
import com.brisario.teacher.Activity.SearchTopicActivity;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.DrawableTextView;
import com.brisario.teacher.Myview.MyWheelView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.QuestionBankCalendarAdapter;
import com.brisario.teacher.modle.QuestionBankBean;
import com.brisario.teacher.modle.QuestionBankCalendarBean;
import com.brisario.teacher.modle.QuestionBankCalendarItemBean;
import com.brisario.teacher.modle.ResultBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.SubmitResultBean;
import com.brisario.teacher.modle.UserMock;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.JsonCallback;
import app.api.ApiUrls;
import app.api.HttpRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.flyco.tablayout.listener.OnTabSelectListener;

import calendar.CalendarUtil;

/**
 * Tab selection arrives through onTabSelect and replaces the hosted child page; the tab titles
 * come from the subject list loaded over the network.
 */
public class QuestionBankFragment extends BaseFragment implements OnTabSelectListener {

    @BindView(R.id.fl_fragment)
    public FrameLayout mFlFragment;
    @BindView(R.id.tab_layout)
    public SimpleSlidingTabLayout mTabLayout;
    @BindView(R.id.ll_question_bank_exam_type)
    public LinearLayout mLlExamType;
    @BindView(R.id.tv_exam_type)
    public TextView mTvExamType;
    @BindView(R.id.tv_paper_type)
    public TextView mTvPaperType;
    @BindView(R.id.tv_period)
    public TextView mTvPeriod;
    @BindView(R.id.iv_select_question_bank)
    public ImageView ivSelectQuestionBank;
    @BindView(R.id.ll_question_top)
    public LinearLayout mLlQuestionBankTop;
    @BindView(R.id.rl_course_tag)
    public RelativeLayout rl_course_tag;
    /**
     * Captured in onCreate and used for dialogs, intents and the guide's dp conversion, so all of
     * those need onCreate to have run first.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Created on first use by showSelectSheet and kept for later calls, so its listener is
     * attached only once.
     */
    private QuestionBankBottomSheetFragment bottomSheetFragment;
    /**
     * examType and examPeriod only feed the labels; restoreExamSettings fills all three display
     * values from the preferences.
     */
    private String examType;
    /**
     * A value of 2 picks the interview endpoint and InterviewLibraryFragment; any other value
     * picks the written-test endpoint and WrittenTestFragment. The same test labels the timer
     * report.
     */
    private int paperType;
    private String examPeriod;
    /**
     * Replaced only by a successful, non-empty subject response, so a failed or empty reload keeps
     * the previous list and tabs.
     */
    private List<QuestionBankBean.DataBean> subjects = new ArrayList<>();
    /**
     * Holds the last parsed calendar response, or null after a parse failure.
     */
    private QuestionBankCalendarBean calendarBean;
    /**
     * Index into subjects of the selected tab. The selection sheet and the "1" message reset it to
     * 0, and updateSubjectTabs clamps it when a shorter list arrives.
     */
    private int currentPosition;
    /**
     * Page the written-test child reports through its index listener. It is passed to each new
     * WrittenTestFragment, so a refresh or version switch reopens the same page; a tab change
     * resets it to 0.
     */
    private int pageIndex;
    /**
     * Set with selectedVersionId by the version wheel listener and sent by switchVersion; both
     * stay at their old values until the wheel is moved.
     */
    private int selectedSubjectId = 0;
    private int selectedVersionId = 0;
    /**
     * canStartTimer and timerRunning pair the timer calls. A start sets them to false and true,
     * and an end sets them back, so a repeated start or end does not open or close a second timer.
     */
    private boolean canStartTimer = true;
    private boolean timerRunning = false;
    @BindView(R.id.appBarLayout_question_bank)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_title)
    public RelativeLayout mRlTitle;
    @BindView(R.id.dtv_version_clickable)
    public DrawableTextView mTvVersionClickable;
    @BindView(R.id.tv_version_not_clickable)
    public TextView mTvVersionNotClickable;
    @BindView(R.id.ll_mock)
    public LinearLayout mLlMock;
    @BindView(R.id.ll_past_exam_paper)
    public LinearLayout mLlPastExamPaper;
    @BindView(R.id.ll_challenge)
    public LinearLayout mLlChallenge;
    @BindView(R.id.iv_mock)
    public ImageView mIvMock;
    @BindView(R.id.iv_past_exam_paper)
    public ImageView mIvPastExamPaper;
    @BindView(R.id.iv_challenge)
    public ImageView mIvChallenge;
    @BindView(R.id.ll_learning_center)
    public LinearLayout mLearningCenter;
    @BindView(R.id.iv_learning_center)
    public ImageView mIvLearningCenter;
    @BindView(R.id.tv_mock)
    public TextView mTvMock;
    @BindView(R.id.tv_past_exam_paper)
    public TextView mTvPastExamPaper;
    @BindView(R.id.tv_challenge)
    public TextView mTvChallenge;
    @BindView(R.id.tv_learning_center)
    public TextView mTvLearningCenter;
    @BindView(R.id.iv_background)
    public ImageView mIvBackground;
    @BindView(R.id.iv_search_exam)
    public ImageView iv_search;
    @BindView(R.id.vp_calendar)
    public ViewPager2 mVpCalendar;
    @BindView(R.id.tv_sign_days)
    public TextView mTvSignDays;
    @BindView(R.id.tv_answer_days)
    public TextView mTvAnswerDays;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Null until show() returns in showGuide; both guide click handlers remove the guide through
     * it.
     */
    private Controller guideController;
    /**
     * A new adapter replaces this one each time buildCalendar runs.
     */
    private QuestionBankCalendarAdapter calendarAdapter;

    /**
     * Loads the written-test subjects with their versions.
     */
    private void loadSubjectList() {
        // The request body is a JSON object built from the "...Id" preference keys, not from the
        // display values in restoreExamSettings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("examPeriod", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        // Province and city go in only when set and not "0", so an unset region is absent from the
        // body rather than sent as zero.
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            params.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            params.put("cityId", cityId);
        }
        // Tagging with this fragment ties the request to the same object that onDestroyView passes
        // to HttpRequests.cancel.
        HttpRequests.postJson(ApiUrls.exerciseSubjectsV2Url(), new Gson().toJson(params)).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onError(Response<String> response) {
                // The refresh spinner is stopped on both error and success, so a pull to refresh
                // ends whatever the outcome.
                stopRefreshing();
                showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u7b14\u8bd5\u79d1\u76ee\u7248\u672c\u5b66\u6bb5--", response.body());
                stopRefreshing();
                Gson gson = new Gson();
                QuestionBankBean questionBankBean = null;
                // A malformed body leaves questionBankBean null and reaches the fixed message in
                // the last branch instead of throwing.
                try {
                    questionBankBean = gson.fromJson(response.body(), QuestionBankBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (questionBankBean != null) {
                    // Only code 200 with a non-empty list replaces subjects. A 200 with an empty
                    // list shows the server's msg and leaves the old tabs in place.
                    if (questionBankBean.getCode() == 200 && questionBankBean.getData() != null && !questionBankBean.getData().isEmpty()) {
                        subjects = questionBankBean.getData();
                        updateSubjectTabs();
                    } else {
                        showToast(questionBankBean.getMsg());
                    }
                } else {
                    showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }
        });
    }

    /**
     * Builds the week pages of the sign-in calendar for the current month.
     *
     * @param signDays days of the month that have been signed
     */
    private void buildCalendar(@NonNull List<Integer> signDays) {
        // The list is flat: leading blank cells, one cell per day, then trailing blanks. Day
        // number 0 with false marks a blank cell.
        List<QuestionBankCalendarItemBean> data = new ArrayList<>();
        int currentMonthDays = CalendarUtil.getDaysOfMonth();
        int firstDayOfWeek = CalendarUtil.getFirstDayOfWeek();
        int currentMonthDay = CalendarUtil.getDayOfMonth();
        // A first-day value of 7 is treated as 0, so no leading blank is added. For example, a
        // value of 3 gives three blanks and puts day 1 at index 3.
        if (firstDayOfWeek == 7) {
            firstDayOfWeek = 0;
        }
        // Blank cells before the first day of the month
        for (int i = 0; i < firstDayOfWeek; i++) {
            data.add(new QuestionBankCalendarItemBean(0, false));
        }
        for (int i = 1; i < 1 + currentMonthDays; i++) {
            // contains(i) boxes i to an Integer and matches by value. A day is marked signed when
            // it appears anywhere in signDays, and duplicates change nothing.
            data.add(new QuestionBankCalendarItemBean(i, signDays.contains(i)));
        }
        int lastDayOfWeek = CalendarUtil.getLastDayOfWeek();
        int lastRowVacancySize;
        // A last-day value of 7 adds six trailing blanks, and any other value adds 6 minus it; for
        // example, 4 adds two.
        if (lastDayOfWeek == 7) {
            lastRowVacancySize = 6;
        } else {
            lastRowVacancySize = 6 - lastDayOfWeek;
        }
        // Blank cells filling up the last week
        for (int i = 0; i < lastRowVacancySize; i++) {
            data.add(new QuestionBankCalendarItemBean(0, false));
        }
        calendarAdapter = new QuestionBankCalendarAdapter(data);
        mVpCalendar.setAdapter(calendarAdapter);
        // currentMonthDay + firstDayOfWeek - 1 is today's index in data, and dividing by 7 gives
        // its row of seven, which is shown as the current page. For example, day 10 with three
        // leading blanks is index 12, which gives row 1, the second page.
        int currentWeekPosition = (currentMonthDay + firstDayOfWeek - 1) / 7;
        // Passing false jumps to the page without a scroll animation.
        mVpCalendar.setCurrentItem(currentWeekPosition, false);
    }

    /**
     * Starts three independent asynchronous loads, so their callbacks may come back in any order.
     */
    private void refreshData() {
        refreshRedDots();
        loadSubjectsByType();
        loadCalendar();
    }

    /**
     * Shows the exam settings stored in the preferences.
     */
    private void restoreExamSettings() {
        // These keys hold display values. The request methods read the separate "...Id" keys at
        // request time.
        examType = SharedPreferences.getInstance().getString("examType", "");
        paperType = SharedPreferences.getInstance().getInt("paperType", 0);
        examPeriod = SharedPreferences.getInstance().getString("examPeriod", "");
        // replaceAll takes a regex, here the single em dash character, and swaps every occurrence
        // for a hyphen in the label.
        mTvExamType.setText(examType.replaceAll("\u2014", "-"));
        // Only the value 2 shows the first label.
        mTvPaperType.setText(paperType == 2 ? "\u9762\u8bd5" : "\u7b14\u8bd5");
        mTvPeriod.setText(examPeriod);
    }

    /**
     * Paper type 2 is the interview, anything else the written test.
     */
    private void loadSubjectsByType() {
        // Reads the field, so restoreExamSettings must run first for a changed paperType
        // preference to choose the endpoint.
        if (paperType == 2) {
            loadInterviewSubjects();
        } else {
            loadSubjectList();
        }
    }

    /**
     * Also called from onResume, so the three entry icons are rechecked each time the fragment
     * resumes.
     */
    private void refreshRedDots() {
        loadChallengeRedDot();
        loadMockRedDot();
        loadPastPaperRedDot();
    }

    private void bindTabListener() {
        mTabLayout.setOnTabSelectListener(this);
    }

    /**
     * Applies the normal or the Chinese New Year skin and sets up the listeners.
     */
    private void applyTheme() {
        // The red-dot callbacks repeat this holiday check, so an icon they update keeps the same
        // skin as the rest of the header.
        boolean isCNY = TimeUtil.getInstance().isChineseNewYear();

        if (isCNY) {
            mIvMock.setImageResource(R.drawable.ic_home_mokao_skin_new_year);
            mIvPastExamPaper.setImageResource(R.drawable.ic_home_zhenti_skin_new_year);
            mIvChallenge.setImageResource(R.drawable.ic_home_interest_skin_new_year);
            mIvLearningCenter.setImageResource(R.drawable.ic_home_learning_center_skin_new_year);
            mIvBackground.setImageResource(R.drawable.bg_question_bank_top_new_year);
            mTvMock.setTextColor(getResources().getColor(R.color.white));
            mTvPastExamPaper.setTextColor(getResources().getColor(R.color.white));
            mTvChallenge.setTextColor(getResources().getColor(R.color.white));
            mTvLearningCenter.setTextColor(getResources().getColor(R.color.white));
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.home_top_bg));
            mSmartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.home_top_bg));
        } else {
            mIvMock.setImageResource(R.drawable.ic_home_mokao_skin);
            mIvPastExamPaper.setImageResource(R.drawable.ic_home_zhenti_skin);
            mIvChallenge.setImageResource(R.drawable.ic_home_interest_skin);
            mIvLearningCenter.setImageResource(R.drawable.ic_home_learning_center_skin);
            mIvBackground.setImageResource(R.drawable.bg_question_bank_top);
            mTvMock.setTextColor(getResources().getColor(R.color.home_exam_mokao_text_color_skin));
            mTvPastExamPaper.setTextColor(getResources().getColor(R.color.home_exam_mokao_text_color_skin));
            mTvChallenge.setTextColor(getResources().getColor(R.color.home_exam_mokao_text_color_skin));
            mTvLearningCenter.setTextColor(getResources().getColor(R.color.home_exam_mokao_text_color_skin));
            mRlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            mSmartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.home_bg));
        }

        // Called here so paperType is set before onCreateView calls refreshData, which needs it to
        // pick the subject endpoint.
        restoreExamSettings();
        bindTabListener();

        // Both listener lambdas only forward to private methods below, which hold the actual
        // behaviour.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        // ViewPager2 keeps up to six pages built on each side of the current one, so swiping
        // between week pages does not rebind them.
        mVpCalendar.setOffscreenPageLimit(6);
    }

    private void setPageIndex(int index) {
        pageIndex = index;
    }

    /**
     * AppBarLayout reports 0 when fully expanded and negative values while collapsing. For
     * example, -40 after a 40-pixel scroll disables refresh, and the return to 0 enables it again.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull to refresh only while the app bar is fully expanded
        if (verticalOffset >= 0) {
            mSmartRefreshLayout.setEnabled(true);
        } else {
            mSmartRefreshLayout.setEnabled(false);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * Removes the whole guide through the controller, not just the current page. The null check
     * covers a click arriving before showGuide has stored the controller.
     */
    @SensorsDataInstrumented
    private void onTopGuideClick(View view) {
        if (guideController != null) {
            guideController.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same behaviour as onTopGuideClick, but wired to the second guide page.
     */
    @SensorsDataInstrumented
    private void onSelectGuideClick(View view) {
        if (guideController != null) {
            guideController.remove();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Used by the selection sheet's listener: the first tab and first page show once the reload
     * arrives. paperType keeps the value it had when last restored.
     */
    private void resetAndReload() {
        currentPosition = 0;
        pageIndex = 0;
        loadSubjectsByType();
    }

    /**
     * Confirms the version dialog; switches the version only when the selection changed.
     */
    @SensorsDataInstrumented
    private void onVersionConfirm(MyWheelView v_my_wheel_view, List<QuestionBankBean.DataBean.VersionOptionsBean> versionList,
                                  String item, Dialog dialog, View view) {
        // Compares the wheel's position with the index of the subject's current version name. If
        // the user left the wheel there, nothing is sent; otherwise the ids stored by
        // onVersionWheelSelected are switched to.
        if (v_my_wheel_view.getSelectedItemIndex() != findVersionIndex(versionList, item)) {
            switchVersion(selectedSubjectId, selectedVersionId);
        }
        // The dialog closes whether or not a switch was requested; the switch result shows later
        // as a toast.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ignores wheelView and data and reads from versionList by position, so the wheel's data must
     * be this same list in the same order, as showVersionDialog sets it.
     */
    private void onVersionWheelSelected(List<QuestionBankBean.DataBean.VersionOptionsBean> versionList,
                                        MyWheelView wheelView, List data, int position) {
        selectedSubjectId = versionList.get(position).getSubjectId();
        selectedVersionId = versionList.get(position).getSubjectVersionId();
    }

    /**
     * Shows the first-use guide over the top area and the subject selector.
     */
    private void showGuide() {
        // The status bar colour is set before the overlay is built and shown.
        initStatusBar(R.color.black_trans);
        // alwaysShow(true) lets the library show the guide on every call. Showing it once is
        // handled by the needGuideQuestionBank preference in onCreateView.
        Builder guideBuilder = NewbieGuide.with(getActivity())
                .setLabel("questionBank")
                .alwaysShow(true);

        // The first page highlights the top area with its explanation layout below it. The second
        // page highlights the selector icon with its layout to the left.
        guideBuilder.addGuidePage(GuidePage.newInstance()
                .addHighLight(mLlQuestionBankTop, HighLight.Shape.ROUND_RECTANGLE, 20, 10, Utils.getOptions(new RelativeGuide(R.layout
                        .view_guide_question_bank_top, Gravity.BOTTOM, DeviceUtil.dp2px(context, 10f)), HighLight.Shape.ROUND_RECTANGLE,
                        view -> onTopGuideClick(view))));

        guideBuilder.addGuidePage(GuidePage.newInstance()
                .addHighLight(ivSelectQuestionBank, HighLight.Shape.ROUND_RECTANGLE, 20, 10, Utils.getOptions(new RelativeGuide(R.layout.view_guide_select_question_bank, Gravity.LEFT, DeviceUtil.dp2px(context, 10f)), HighLight.Shape.ROUND_RECTANGLE,
                        view -> onSelectGuideClick(view))));
        guideController = guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(Controller controller) {
                // Posted when the guide is removed. This fragment's own subscriber receives it
                // too, but it matches none of that handler's branches.
                EventBus.getDefault().post(new MainMessage("showSubjectItemGuide"));
            }

            @Override
            public void onShowed(Controller controller) {
            }
        })
                .show();
    }

    private void showSelectSheet() {
        if (bottomSheetFragment == null) {
            bottomSheetFragment = QuestionBankBottomSheetFragment.newInstance();
            bottomSheetFragment.setListener(() -> {
                resetAndReload();
            });
        }
        // Shown through the child fragment manager with an empty tag, so the sheet belongs to this
        // fragment.
        bottomSheetFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Shows the bottom dialog for picking the subject version.
     *
     * @param item the current subject
     */
    private void showVersionDialog(QuestionBankBean.DataBean item) {
        // Reached only from the clickable version view, which updateVersionView shows only when
        // the subject has version options.
        List<QuestionBankBean.DataBean.VersionOptionsBean> versionList = item.getVersionOptions();
        String versionDefaultName = item.getVersionName();
        Dialog dialog = new Dialog(context, R.style.myBottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tiku_time_choice, null);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        MyWheelView v_my_wheel_view = contentView.findViewById(R.id.v_my_wheel_view);
        tv_confirm.setOnClickListener(view -> {
            onVersionConfirm(v_my_wheel_view, versionList, versionDefaultName, dialog, view);
        });
        // The wheel starts on the subject's current version name, or on index 0 when no option has
        // that name.
        v_my_wheel_view.setDataWithSelectedItemIndex(versionList, findVersionIndex(versionList, versionDefaultName));
        v_my_wheel_view.setWheelViewSelectedListener((wheelView, data, position) -> {
            onVersionWheelSelected(versionList, wheelView, data, position);
        });
        dialog.setContentView(contentView);
        // Full screen width
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // getResources needs the fragment attached. When it is not, the width stays as the window
        // assigned it.
        if (isAdded()) {
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        }
        contentView.setLayoutParams(layoutParams);
        // The dialog is anchored to the bottom, closes on an outside tap, and uses the
        // bottom-dialog animation style.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        dialog.show();
    }

    /**
     * Ends the page view timer and reports it.
     */
    private void endStudyTimer() {
        // Does nothing unless a start is open, so onPause and onHiddenChanged both calling it
        // cannot report twice.
        if (timerRunning) {
            try {
                // The report carries the page name, class name, lastScreenUrl, and the exam and
                // paper type. A failure while building it is only printed.
                JSONObject jsonObjectTemp = SensorsDataUtils.getBaseViewJSONObject("\u9898\u5e93", getClass().getName(), lastScreenUrl);
                jsonObjectTemp.put("exam_type", SensorsDataUtils.getExamType());
                jsonObjectTemp.put("question_type", paperType == 2 ? "\u9762\u8bd5" : "\u7b14\u8bd5");
                SensorsDataUtils.trackTimerEnd("QuestionBankView", jsonObjectTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flags are reset after the try, so a failed report does not block the next start.
            timerRunning = false;
            canStartTimer = true;
        }
    }

    /**
     * Starts the page view timer while this tab (index 1) is showing.
     */
    private void startStudyTimer() {
        // Reads the static MainActivity.currentTabIndex. This keeps onResume from starting the
        // timer when that index is not 1.
        if (canStartTimer && MainActivity.currentTabIndex == 1) {
            SensorsDataUtils.trackTimerStart("QuestionBankView");
            timerRunning = true;
            canStartTimer = false;
        }
    }

    private void updateSubjectTabs() {
        // For example, position 4 with a new three-subject list falls back to 0, not to the last
        // tab.
        if (currentPosition >= subjects.size()) {
            currentPosition = 0;
        }
        String[] subjectNames = new String[subjects.size()];
        for (int i = 0; i < subjects.size(); i++) {
            subjectNames[i] = subjects.get(i).getSubjectName();
        }
        // mTabLayout is null after onDestroyView's unbind, so a late response only stores the list
        // and touches no views.
        if (mTabLayout != null) {
            mTabLayout.setTitles(subjectNames);
            mTabLayout.setCurrentTab(currentPosition);
            // The version view and child page are refreshed here from the clamped currentPosition.
            updateVersionView();
            showSubjectFragment();
        }
    }

    /**
     * The version is clickable only when there are options to choose from.
     */
    private void updateVersionView() {
        // Three outcomes: an empty name hides both views; a name with options shows the clickable
        // view; a name without options shows the plain text.
        QuestionBankBean.DataBean item = subjects.get(currentPosition);
        if (item.getVersionName().isEmpty()) {
            mTvVersionClickable.setVisibility(View.GONE);
            mTvVersionNotClickable.setVisibility(View.GONE);
        } else {
            if (item.getVersionOptions() != null && item.getVersionOptions().size() > 0) {
                mTvVersionClickable.setText(item.getVersionName());
                mTvVersionClickable.setVisibility(View.VISIBLE);
                mTvVersionNotClickable.setVisibility(View.GONE);
            } else {
                mTvVersionNotClickable.setText(item.getVersionName());
                mTvVersionClickable.setVisibility(View.GONE);
                mTvVersionNotClickable.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadMockRedDot() {
        // Unlike the other requests, this sends provinceId "0" when none is set instead of leaving
        // it out, and it uses query parameters.
        HttpParams params = new HttpParams();
        params.put("period", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("type", SharedPreferences.getInstance().getString("examTypeId", ""));
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            params.put("provinceId", provinceId);
        } else {
            params.put("provinceId", "0");
        }
        HttpRequests.get(ApiUrls.mockCheckNewUrl(), params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u6a21\u8003\u5c0f\u7ea2\u70b9--", response.body());
                UserMock userMock = null;
                try {
                    userMock = new Gson().fromJson(response.body(), UserMock.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A non-200 or unparsable response leaves the icon unchanged.
                if (userMock != null && userMock.getCode() == 200) {
                    // Missing data counts as nothing new, so the plain icon is set, which also
                    // clears a "new" icon set by an earlier response.
                    if (userMock.getData() == null || !userMock.getData().isIsNew()) {
                        // Checked in each branch because the response can arrive after unbind has
                        // nulled the view fields or after the fragment has detached.
                        if (mIvMock == null || !isAdded()) {
                            return;
                        }
                        if (TimeUtil.getInstance().isChineseNewYear()) {
                            mIvMock.setImageResource(R.drawable.ic_home_mokao_skin_new_year);
                        } else {
                            mIvMock.setImageResource(R.drawable.ic_home_mokao_skin);
                        }
                    } else {
                        if (mIvMock == null || !isAdded()) {
                            return;
                        }
                        if (TimeUtil.getInstance().isChineseNewYear()) {
                            mIvMock.setImageResource(R.drawable.ic_home_mokao_skin_new_new_year);
                        } else {
                            mIvMock.setImageResource(R.drawable.ic_home_mokao_skin_new);
                        }
                    }
                }
            }
        });
    }

    private void loadChallengeRedDot() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        // paperType is read straight from the preferences here, not from the field set by
        // restoreExamSettings.
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            params.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            params.put("cityId", cityId);
        }
        HttpRequests.postJson(ApiUrls.challengeRedDotUrl(), new Gson().toJson(params)).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u8da3\u6311\u6218\u5c0f\u7ea2\u70b9--", response.body());
                ResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(response.body(), ResultBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (resultBean != null && resultBean.getCode() == 200) {
                    // Null data counts as no new item, just as in the mock check.
                    if (resultBean.getData() == null || !resultBean.getData().isNewRedDot()) {
                        if (mIvChallenge == null || !isAdded()) {
                            return;
                        }
                        if (TimeUtil.getInstance().isChineseNewYear()) {
                            mIvChallenge.setImageResource(R.drawable.ic_home_interest_skin_new_year);
                        } else {
                            mIvChallenge.setImageResource(R.drawable.ic_home_interest_skin);
                        }
                    } else {
                        if (mIvChallenge == null || !isAdded()) {
                            return;
                        }
                        if (TimeUtil.getInstance().isChineseNewYear()) {
                            mIvChallenge.setImageResource(R.drawable.ic_home_interest_skin_new_new_year);
                        } else {
                            mIvChallenge.setImageResource(R.drawable.ic_home_interest_skin_new);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the interview or the written-test page of the selected subject.
     */
    private void showSubjectFragment() {
        // Expects currentPosition to be valid: updateSubjectTabs clamps it, and onTabSelect
        // receives a tab index.
        QuestionBankBean.DataBean subject = subjects.get(currentPosition);
        int subjectId = subject.getSubjectId();
        int subjectVersionId = subject.getVersionId();
        String subjectName = subject.getSubjectName();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Each call builds a new child fragment, and replace drops the old one. Nothing carries
        // over except the ids, the name and, for the written test, pageIndex.
        if (paperType == 2) {
            InterviewLibraryFragment fragment = InterviewLibraryFragment.newInstance(subject.getType(), subjectName, subjectId);
            transaction.replace(R.id.fl_fragment, fragment);
        } else {
            WrittenTestFragment fragment = WrittenTestFragment.newInstance(subjectId, subjectVersionId, subjectName, pageIndex);
            // The child reports page changes back, so pageIndex follows the user and a rebuild
            // opens the same page.
            fragment.setOnIndexChangeListener(index -> {
                setPageIndex(index);
            });
            transaction.replace(R.id.fl_fragment, fragment);
        }
        // The subjects may arrive while another screen (the region choice) covers this one.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Switches the version of a subject and reloads the subjects.
     *
     * @param subjectId subject to change
     * @param versionId new version
     */
    private void switchVersion(int subjectId, int versionId) {
        // Sends the chosen subject and version ids plus the same period, type and region filters
        // as loadSubjectList.
        HashMap<String, Object> params = new HashMap<>();
        params.put("subjectId", subjectId);
        params.put("subjectVersionId", versionId);
        params.put("examPeriod", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            params.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            params.put("cityId", cityId);
        }
        HttpRequests.postJson(ApiUrls.changeSubjectVersionUrl(), new Gson().toJson(params)).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u4fee\u6539\u79d1\u76ee\u7248\u672c\u5b66\u6bb5--", response.body());
                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                // On success the subjects reload with currentPosition and pageIndex unchanged, so
                // the same tab and page come back with the new version.
                if (simpleBean.getCode() == 200) {
                    showToast("\u5207\u6362\u6210\u529f");
                    loadSubjectsByType();
                } else {
                    showToast(simpleBean.getMsg());
                }
            }
        });
    }

    /**
     * Null-checked because network callbacks can run after unbind has nulled the field.
     */
    private void stopRefreshing() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * Loads the sign-in days and the calendar data.
     */
    private void loadCalendar() {
        HttpRequests.get(ApiUrls.statCalendarUrl(), new HttpParams()).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onError(Response<String> response) {
                showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u9898\u5e93\u7b7e\u5230\u6570\u636e--", response.body());
                Gson gson = new Gson();
                try {
                    // Stored in the field. A parse failure sets it to null, so the fixed message
                    // path runs.
                    calendarBean = gson.fromJson(response.body(), QuestionBankCalendarBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    calendarBean = null;
                }
                if (calendarBean != null) {
                    if (calendarBean.getCode() == 200 && calendarBean.getData() != null) {
                        // The two counters are set even when the day list is null; the week pages
                        // are rebuilt only when the list is present.
                        mTvSignDays.setText(String.valueOf(calendarBean.getData().getSignNum()));
                        mTvAnswerDays.setText(String.valueOf(calendarBean.getData().getTotal()));
                        if (null != calendarBean.getData().getList()) {
                            buildCalendar(calendarBean.getData().getList());
                        }
                    } else {
                        showToast(calendarBean.getMsg());
                    }
                } else {
                    showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }
        });
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onTabSelect(int position) {
        // pageIndex resets so the new subject opens on its first page. showSubjectFragment and
        // updateVersionView both read the new currentPosition.
        this.currentPosition = position;
        pageIndex = 0;
        showSubjectFragment();
        updateVersionView();
    }

    /**
     * Reselecting the current tab leaves the hosted page as it is.
     */
    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Loads the interview subjects.
     */
    private void loadInterviewSubjects() {
        // Sends only the period and type ids as query parameters, with no region. Parsing and
        // error handling match loadSubjectList, and the same subjects list is filled.
        HttpParams httpParams = new HttpParams();
        httpParams.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        httpParams.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        HttpRequests.get(ApiUrls.interviewEntranceUrl(), httpParams).tag(this).execute(new JsonCallback(getActivity()) {
            @Override
            public void onError(Response<String> response) {
                stopRefreshing();
                showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u9762\u8bd5\u79d1\u76ee\u7248\u672c\u5b66\u6bb5--", response.body());
                stopRefreshing();
                Gson gson = new Gson();
                QuestionBankBean questionBankBean = null;
                try {
                    questionBankBean = gson.fromJson(response.body(), QuestionBankBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (questionBankBean != null) {
                    if (questionBankBean.getCode() == 200 && questionBankBean.getData() != null && !questionBankBean.getData().isEmpty()) {
                        subjects = questionBankBean.getData();
                        updateSubjectTabs();
                    } else {
                        showToast(questionBankBean.getMsg());
                    }
                } else {
                    showToast("\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }
            }
        });
    }

    private void loadPastPaperRedDot() {
        // Only the exam type id is sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("examType", SharedPreferences.getInstance().getString("examTypeId", ""));
        HttpRequests.get(ApiUrls.paperUpNewUrl(), httpParams).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u771f\u9898\u5c0f\u7ea2\u70b9--", response.body());
                SubmitResultBean submitResultBean = null;
                try {
                    submitResultBean = new Gson().fromJson(response.body(), SubmitResultBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (submitResultBean != null && submitResultBean.getCode() == 200) {
                    // The boolean data field alone chooses between the "new" icon and the plain
                    // one.
                    if (submitResultBean.isData()) {
                        if (mIvPastExamPaper == null || !isAdded()) {
                            return;
                        }
                        if (TimeUtil.getInstance().isChineseNewYear()) {
                            mIvPastExamPaper.setImageResource(R.drawable.ic_home_zhenti_skin_new_new_year);
                        } else {
                            mIvPastExamPaper.setImageResource(R.drawable.ic_home_zhenti_skin_new);
                        }
                    } else {
                        if (mIvPastExamPaper == null || !isAdded()) {
                            return;
                        }
                        if (TimeUtil.getInstance().isChineseNewYear()) {
                            mIvPastExamPaper.setImageResource(R.drawable.ic_home_zhenti_skin_new_year);
                        } else {
                            mIvPastExamPaper.setImageResource(R.drawable.ic_home_zhenti_skin);
                        }
                    }
                }
            }
        });
    }

    /**
     * Index of the version with the given name, 0 if there is none.
     *
     * @param versionList the versions
     * @param item        the version name
     * @return the index of the last match
     */
    private int findVersionIndex(List<QuestionBankBean.DataBean.VersionOptionsBean> versionList, String item) {
        // Uses plain equals on names and keeps overwriting on each match. For example, names A, B,
        // A with item A give 2.
        int index = 0;
        for (int i = 0; i < versionList.size(); i++) {
            if (versionList.get(i).getVersionName().equals(item)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here, before onCreateView and the dialogs, guide and intents use it.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_question_bank, container, false);
        // Binding must come before applyTheme, which touches the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        // Guarded because the view can be created again for the same instance; onDestroyView
        // unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // applyTheme restores paperType before refreshData picks the subject endpoint.
        applyTheme();
        refreshData();
        // The preference defaults to true, so the guide shows on the first view creation and the
        // flag is cleared right after.
        if (SharedPreferences.getInstance().getBoolean("needGuideQuestionBank", true)) {
            showGuide();
            SharedPreferences.getInstance().putBoolean("needGuideQuestionBank", false);
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the late-callback null checks rely on.
        // Cancelling by this tag drops requests still pending.
        unbinder.unbind();
        HttpRequests.cancel(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding ends the page-view timer and showing starts it; the timer flags keep the calls
        // paired.
        if (hidden) {
            endStudyTimer();
        } else {
            startStudyTimer();
        }
    }

    /**
     * "1" reloads the exam settings and subjects; the other messages reload the calendar.
     *
     * @param mes the event
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage mes) {
        // Runs on the main thread with priority 100. "1" does the same resets as resetAndReload.
        if (mes.msg.equals("1")) {
            currentPosition = 0;
            pageIndex = 0;
            // Settings are restored before loadSubjectsByType, so a changed paperType chooses the
            // matching endpoint.
            restoreExamSettings();
            loadSubjectsByType();
        }
        // Two fixed messages and "refresh_interview_data" only reload the calendar. The checks are
        // separate ifs, so exactly one matching branch runs for each message.
        if (mes.msg.equals("\u5237\u9898\u63d0\u4ea4\u6210\u529f")) {
            loadCalendar();
        }
        if (mes.msg.equals("\u667a\u80fd\u7ec3\u4e60\u63d0\u4ea4\u6210\u529f")) {
            loadCalendar();
        }
        if (mes.msg.equals("refresh_interview_data")) {
            loadCalendar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the timer only when the tab index is 1; endStudyTimer's own check makes this a
        // no-op if nothing was started.
        if (MainActivity.currentTabIndex == 1) endStudyTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Red dots are fetched on every resume, and the timer starts if the tab index allows it.
        refreshRedDots();
        startStudyTimer();
    }

    @OnClick({R.id.iv_select_question_bank, R.id.ll_mock, R.id.ll_past_exam_paper, R.id.ll_challenge, R.id.ll_learning_center, R.id.ll_question_bank_exam_type, R.id.iv_search_exam, R.id.dtv_version_clickable})
    public void onViewClicked(View view) {
        // Returns before any action when antiShake.check() reports true.
        if (antiShake.check()) return;
        switch (view.getId()) {
            case R.id.iv_select_question_bank:
                showSelectSheet();
                break;
            case R.id.dtv_version_clickable:
                // Reached only when the clickable version view is visible, which needs a loaded
                // subject with options at currentPosition.
                showVersionDialog(subjects.get(currentPosition));
                break;
            case R.id.ll_question_bank_exam_type:
                Intent intent = new Intent(context, ChoiceOfSubjectsActivity2.class);
                // Opens the subject choice screen with the integer extra type set to 2.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.iv_search_exam:
                Intent intent1 = new Intent(getContext(), SearchTopicActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_mock:
                // Each entry records a core-function click before starting its list activity.
                SensorsDataUtils.coreFuncClick("\u6a21\u8003\u5927\u8d5b");
                startActivity(new Intent(context, MokaoListActivity.class));
                break;
            case R.id.ll_past_exam_paper:
                SensorsDataUtils.coreFuncClick("\u5386\u5e74\u771f\u9898");
                startActivity(new Intent(context, RealTestListActivity.class));
                break;
            case R.id.ll_challenge:
                SensorsDataUtils.coreFuncClick("\u8da3\u6311\u6218");
                startActivity(new Intent(context, ChallengeListActivity.class));
                break;
            case R.id.ll_learning_center:
                SensorsDataUtils.coreFuncClick("\u5b66\u4e60\u4e2d\u5fc3");
                startActivity(new Intent(context, LearningPlanActivity.class));
                break;
        }
    }
}
