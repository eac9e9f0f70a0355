/*
 * Shows one check-in course's detail page. It has a header with the title, credits, class rank and
 * study progress, a horizontal day calendar, and the core and expansion task lists for the
 * selected day. onCreate fetches the course detail; that success fetches the VIP flag, which then
 * calls bindHeader. onResume separately reloads the day's tasks, the gift-pack flag and, when a
 * task id was saved by a row tap, the credit reward. The chosen day lives in selectedDay, set by
 * calendar taps and CalendarMessage events, and 0 lets the server pick the day. Task taps open
 * videos, exercises, textbook dialogs or PDF courseware, and completed check-ins reload the detail
 * or the task list.
 */
package com.brisario.teacher.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.robinhood.ticker.TickerView;
import com.brisario.teacher.EventBusMes.CalendarMessage;
import com.brisario.teacher.Myview.CenterLayoutManager;
import com.brisario.teacher.Myview.CustomLinearLayoutManager;
import com.brisario.teacher.Myview.MyScrollView;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.CardingCoretaskAdapter;
import com.brisario.teacher.adapter.CardingExpandtaskAdapter;
import com.brisario.teacher.modle.CheckGiftBean;
import com.brisario.teacher.modle.CourseCardingDetailsBean;
import com.brisario.teacher.modle.CourseCardingTaskBean;
import com.brisario.teacher.modle.GainCreditBean;
import com.brisario.teacher.modle.NewWechatBean;
import com.brisario.teacher.modle.SimpleBean;
import com.brisario.teacher.modle.UserCourseIsVipBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.FileUtils;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MD5Util;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.TimeUtil;
import com.brisario.teacher.utils.Utils;
import com.brisario.teacher.utils.ViewingCourses;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.storage.CacheDirs;

import app.dialog.CardingImageDialog;
import app.dialog.CardingPopup;
import app.dialog.CardingPopupTest;
import app.dialog.CourseCodeDialog;
import app.dialog.PermissionDialog;

import com.yanzhenjie.permission.Permission;

/**
 * 简介: 打卡课程详情页
 */
public class CourseCardingDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_titile)
    public TextView tvTitile;
    @BindView(R.id.tv_smalltitle)
    public TextView tvSmalltitle;
    @BindView(R.id.tv_creditnum)
    public TextView tvCreditnum;
    @BindView(R.id.tv_bigtitle)
    public TextView tvBigtitle;
    /**
     * Each back icon gets its own listener in bindBackListeners, and both just finish the
     * activity.
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_back1)
    public ImageView ivBack1;
    @BindView(R.id.iv_logistics)
    public ImageView ivLogistics;
    @BindView(R.id.iv_logistics1)
    public ImageView ivLogistics1;
    @BindView(R.id.iv_data)
    public ImageView ivData;
    @BindView(R.id.iv_data1)
    public ImageView ivData1;
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;
    @BindView(R.id.iv_rule)
    public ImageView ivRule;
    @BindView(R.id.iv_rule1)
    public ImageView ivRule1;
    @BindView(R.id.iv_calendar)
    public ImageView ivCalendar;
    @BindView(R.id.iv_calendar_shodow)
    public ImageView ivCalendarShodow;
    @BindView(R.id.iv_zeng)
    public ImageView ivZeng;
    /**
     * Overlay that holds the coin animation; showCreditAnimation makes it visible and its end
     * listener hides it again.
     */
    @BindView(R.id.rl_lottie)
    public FrameLayout rlLottie;
    @BindView(R.id.lottie_suc)
    public LottieAnimationView lottieSuc;

    /**
     * rvList is the horizontal day calendar filled by bindHeader. The two task lists are rebuilt
     * by setupCoreTasks and setupExpandTasks on every successful task load.
     */
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_coretaskslist)
    public RecyclerView rvCoretaskslist;
    @BindView(R.id.rv_expansionlist)
    public RecyclerView rvExpansionlist;

    @BindView(R.id.rl_calendar)
    public RelativeLayout rlCalendar;
    @BindView(R.id.tv_study_percent)
    public TextView tvStudyPercent;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.id_appbarlayout)
    public AppBarLayout idAppbarlayout;
    @BindView(R.id.scrollview)
    public CoordinatorLayout scrollview;

    @BindView(R.id.mainLinearLayout)
    public LinearLayout mainLinearLayout;
    @BindView(R.id.collapsing_tool_bar_test_ctl)
    public CollapsingToolbarLayout collapsingToolBarTestCtl;

    @BindView(R.id.myMainScrollView)
    public MyScrollView myMainScrollView;

    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.rl_header)
    public RelativeLayout rlHeader;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;

    @BindView(R.id.id_play)
    public ImageView ivPlay;
    @BindView(R.id.id_close)
    public ImageView ivPlayClose;
    @BindView(R.id.id_content)
    public TextView lastPlayContent;
    @BindView(R.id.id_progress)
    public TextView lastPlayProgress;

    /**
     * Hint image shown at the end of the first-visit guide popups and hidden again once the user
     * taps a calendar day.
     */
    @BindView(R.id.id_click_card_item)
    public ImageView iv_click_card_item_note;
    /**
     * Rolling-digit rank view. bindHeader gives it a number character list and a 1000 ms animation
     * before setting text, so a later setText rolls from the shown value to the new one.
     */
    @BindView(R.id.scroll_number)
    public TickerView scrollNumber;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_core)
    public TextView tvCore;
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    @BindView(R.id.tv_dowload)
    public TextView tvDowload;
    @BindView(R.id.tv_for_sign_days)
    public TextView tvForSignDays;
    @BindView(R.id.tv_scholarship)
    public TextView tvScholarship;
    @BindView(R.id.tv_lifting)
    public TextView tvLifting;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    /**
     * Finger hint: loadTasks and updateSignButton hide it on each task load, and it is shown again
     * only when the response sets the clock-in alert flag.
     */
    @BindView(R.id.iv_finger)
    public ImageView ivFinger;

    @BindView(R.id.id_layout_look_rank)
    public RelativeLayout llCourseDownload;
    @BindView(R.id.ll_my_course)
    public RelativeLayout llMyCourse;


    @BindView(R.id.layout_rank)
    public RelativeLayout layout_rank;
    @BindView(R.id.tv_complete_num)
    public TextView tvCompleteNum;

    @BindView(R.id.id_schedules_fen)
    public TextView tv_fen;
    @BindView(R.id.id_miss_schedules_num)
    public TextView tv_miss_schedules_num;
    @BindView(R.id.id_class_people_num)
    public TextView tv_people_num;
    @BindView(R.id.id_people_level)
    public TextView tv_people_level;
    @BindView(R.id.id_to_schedules)
    public ImageView iv_schedule_to;
    @BindView(R.id.id_last_play)
    public LinearLayout layoutLastPlay;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.id_percent_progressBar)
    public ProgressBar progressBarPercent;//打卡进度
    /**
     * Start marker for the progress bar, shown while the attended-day count is zero or no days are
     * listed.
     */
    @BindView(R.id.id_start_progress)
    public View start_point_progress;

    /**
     * Course id from the launching intent, 0 when the extra is missing; it is sent unchanged with
     * every request and passed to every page opened from here.
     */
    private long courseId;
    /**
     * Latest course detail from loadCourseDetail. It is null until the first successful response,
     * so bindHeader and the click handlers that read it need that load to have finished.
     */
    private CourseCardingDetailsBean.DataBean courseDetail;
    /**
     * Copied from the VIP check's flag. When true, the download and group-join buttons only show
     * the in-trial toast.
     */
    private boolean trialMode;
    /**
     * Lets bindHeader fill the last-play banner on its first run only, so rebinds after a check-in
     * or a day change do not bring back a banner the user closed or used.
     */
    private boolean firstLoad = true;
    /**
     * Day number in view. 0 means none chosen yet: loadTasks then omits dayNo, and bindHeader
     * keeps the server's current-day flags.
     */
    private int selectedDay;
    /**
     * Held in a field so bindHeader can remove this same instance before adding it again. A new
     * method reference on each call would not match on removal and would stack duplicate
     * listeners.
     */
    private final AppBarLayout.OnOffsetChangedListener appBarOffsetListener = this::onAppBarOffsetChanged;


    /**
     * A plain background thread, because pdfDownloadTask opens a network connection, which cannot
     * run on the main thread.
     */
    private void downloadPdfAsync(String url) {
        new Thread(() -> pdfDownloadTask(url)).start();
    }

    /**
     * Reads the PDF's size from the server, then hands URL and size to openPdf back on the UI
     * thread.
     */
    private void pdfDownloadTask(final String url) {
        int fileLength = 0;
        try {
            URL mUrl = new URL(url);
            HttpURLConnection conn;
            conn = (HttpURLConnection) mUrl.openConnection();
            // getContentLength gives -1 when the server sends no length, which never equals a
            // file's length, so openPdf downloads again. The 0 left by an IOException matches only
            // an empty cached file.
            fileLength = conn.getContentLength();
            // Only the length header is wanted, so the connection is closed at once without
            // reading the body.
            conn.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
        }
        final int finalFileLength = fileLength;
        // openPdf starts activities and shows toasts, so it is posted to the main thread.
        runOnUiThread(() -> openPdf(url, finalFileLength));
    }

    /**
     * 学习日历日期Adapter
     */
    public class LearnDayAdapter extends BaseQuickAdapter<CourseCardingDetailsBean.DataBean.LearndaysBean, BaseViewHolder> {

        public LearnDayAdapter(int layoutResId, @Nullable List<CourseCardingDetailsBean.DataBean.LearndaysBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds one calendar cell. The current day reads '第N天' on the highlighted background;
         * other days show only the number, gray when learnStatus is 0 and white otherwise.
         * Separately, the check mark shows only for learnStatus 1. Example: current day 3 with
         * learnStatus 1 shows '第3天' highlighted, plus the check.
         */
        @Override
        public void convert(BaseViewHolder helper, CourseCardingDetailsBean.DataBean.LearndaysBean item) {
            TextView textView = helper.getView(R.id.tv);
            ImageView iv = helper.getView(R.id.tv_calendar_hook);
              if (item.isCurrent()) {
                textView.setText("第" + item.getDayNo() + "天");
                helper.getView(R.id.tv).setBackgroundResource(R.drawable.btn);
            } else {
                if (item.getLearnStatus() == 0) {
                    helper.getView(R.id.tv).setBackgroundResource(R.drawable.btn_gray);
                } else {
                    helper.getView(R.id.tv).setBackgroundResource(R.drawable.btn_white);
                }
                textView.setText(item.getDayNo() + "");
            }
            // The check mark follows learnStatus alone, so a current day that is already learned
            // still shows it.
            if (item.getLearnStatus() == 1) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the cached copy when it exists and its byte length equals the server's length, e.g.
     * 524288 on both sides; otherwise downloads it again. An exception while building or starting
     * the viewer intent, such as no app that can show PDFs, ends in a toast instead of a crash.
     */
    private void openPdf(final String pdfUrl, final int fileLength) {//打开Pdf
        File cacheFile = new File(getPdfCachePath(pdfUrl));
        boolean isExist = cacheFile.exists();

        try {
            if (isExist && fileLength == cacheFile.length()) {

                Intent intent = FileUtils.getPdfFileIntent(getPdfCachePath(pdfUrl));
                startActivity(intent);

            } else {

                downloadPdf(pdfUrl);

            }
        } catch (Exception e) {

            Toast.makeText(CourseCardingDetailsActivity.this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads into the directory and MD5-of-URL file name that getPdfCachePath computes. That
     * lets the success handler open the file by that path, and later calls find it in the cache.
     */
    private void downloadPdf(String pdfUrl) {//下载并打开pdf

        // Tagged with this activity, like the other requests here, so OkGo groups it with the
        // page's requests.
        com.lzy.okgo.OkGo.<File>get(pdfUrl).tag(this)
                .execute(new com.lzy.okgo.callback.FileCallback(CacheDirs.getDownloadDir(pdfUrl), MD5Util.getMD5String(pdfUrl) + ".pdf") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        // A loading dialog covers the download; onSuccess and onError both dismiss
                        // it, so it does not stay up on failure.
                        showLoadingDialog();
                    }


                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        dismissLoadingDialog();
                        try {
                            // The path is recomputed from the URL rather than taken from the
                            // response; it names the same file the callback wrote.
                            Intent intent = FileUtils.getPdfFileIntent(getPdfCachePath(pdfUrl));
                            startActivity(intent);
                        } catch (Exception e) {

                            Toast.makeText(CourseCardingDetailsActivity.this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
                        }

                    }


                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        dismissLoadingDialog();

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }
                });
    }

    /**
     * Asks whether a gift pack is available for this course and toggles the gift guide icon. A
     * null data block leaves the icon as it was, and a non-200 code shows the server's message.
     */
    private void checkGiftPack() {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.checkGiftPackUrl(), params).tag(this).execute(
                new JsonCallback(CourseCardingDetailsActivity.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        LogUtils.i("礼包气泡--", response.body());

                        CheckGiftBean checkGiftBean = new Gson().fromJson(response.body(), CheckGiftBean.class);
                        if (checkGiftBean.getCode() == 200) {
                            if (checkGiftBean.getData() == null) {
                                return;
                            }
                            // The icon is shown or hidden on each call, so it tracks the latest
                            // answer across resumes.
                            if (checkGiftBean.getData().isAvailableGiftPack()) {
                                ivGuide.setVisibility(View.VISIBLE);
                            } else {
                                ivGuide.setVisibility(View.GONE);
                            }

                        } else {
                            Toast.makeText(CourseCardingDetailsActivity.this, checkGiftBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_carding_details);
        // Views must be bound before any listener or request below touches them.
        ButterKnife.bind(this);
        courseId = getIntent().getLongExtra("courseId", 0);
        // Subscribes to CalendarMessage events until onDestroy unregisters.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Back buttons are wired here so they work before the detail request returns; every other
        // listener is set later, in bindHeader.
        bindBackListeners();
        // 加载数据
        loadCourseDetail(selectedDay);
    }

    private void bindBackListeners() {
        ivBack.setOnClickListener(this::onBackClick);

        ivBack1.setOnClickListener(this::onToolbarBackClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onToolbarBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Unregisters from EventBus only if still registered, so a failed or repeated registration
     * does not throw here. It then stores today's date, as formatted by TimeUtil, under a key made
     * of 'day_last_play' plus the course id.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        SharedPreferences.getInstance().putString("day_last_play" + courseId, TimeUtil.getInstance().getDateToStringForday(System.currentTimeMillis()));
    }

    /**
     * Main-thread handler for day picks made elsewhere; priority 100 runs it before lower-priority
     * subscribers of the same event. It rebinds the header with that day and reloads its tasks.
     * bindHeader reads courseDetail, so this expects the detail to be loaded already.
     */
    @org.greenrobot.eventbus.Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(CalendarMessage calendarMessage) {
        selectedDay = calendarMessage.day;
        bindHeader(selectedDay);
        loadTasks(selectedDay);
    }

    /**
     * Runs on every return to the foreground, e.g. after a video or exercise opened from a task.
     * It refreshes tasks for selectedDay and the gift flag, and checks credits for the task id
     * saved by the last row tap. It also starts the page timer that onStop ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTasks(selectedDay);
        checkGiftPack();
        long taskId = SharedPreferences.getInstance().getLong("taskId", 0);
        if (taskId != 0) {
            loadGainCredit(taskId);
        }
        startPageTimer();
    }

    /**
     * Fetches the core and expansion tasks for one day; with day 0 only courseId is sent and the
     * server picks the day. On success it reveals the scroll view, rebuilds both lists with the
     * day's learnStatus, shows the expansion heading only for a non-empty list, and updates the
     * sign button. A null data block changes nothing.
     */
    private void loadTasks(int day) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        if (day != 0) {
            params.put("dayNo", day);
        }

        String taskCourseTasksUrl = ApiUrls.taskCourseTasksUrl(courseId);

        HttpRequests.get(taskCourseTasksUrl, params).tag(this).execute(
                new JsonCallback(CourseCardingDetailsActivity.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("任务--", response.body());

                        CourseCardingTaskBean courseCardingTaskBean = new Gson().fromJson(response.body(), CourseCardingTaskBean.class);
                        if (courseCardingTaskBean.getCode() == 200) {

                            if (courseCardingTaskBean.getData() == null) {
                                return;
                            }
                            myMainScrollView.setVisibility(View.VISIBLE);
                            // Hidden first; showFinger below brings it back only when the alert
                            // flag is set.
                            ivFinger.setVisibility(View.GONE);

                            CourseCardingTaskBean.DataBean data = courseCardingTaskBean.getData();
                            List<CourseCardingTaskBean.DataBean.ExpandTasksBean> expandTasks;
                            int learnStatus = data.getLearnStatus();

                            if (data.getCoreTasks() != null) {

                                List<CourseCardingTaskBean.DataBean.CoreTasksBean> coreTasks = data.getCoreTasks();
                               // Core tasks are rebuilt only when present, but the expansion list
                               // below is rebuilt on every success, even when its list is null.
                               setupCoreTasks(coreTasks, learnStatus);
                            }

                            expandTasks = data.getExpandTasks();
                            setupExpandTasks(expandTasks, learnStatus);

                            if (expandTasks != null && expandTasks.size() > 0) {
                                if (tvExpand != null) {
                                    tvExpand.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (tvExpand != null) {
                                    tvExpand.setVisibility(View.GONE);
                                }
                            }


                            int dayNo = data.getDayNo();
                            // The dayNo from the response, not the requested day, goes to the sign
                            // button. With a request for day 0, the button therefore acts on the
                            // day the server chose.
                            updateSignButton(learnStatus, dayNo);

                            if (data.isShowClockInAlert()) {
                                showFinger();
                            }
                        } else {
                            Toast.makeText(CourseCardingDetailsActivity.this, courseCardingTaskBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Styles the sign button by learnStatus: 0 is gray '打 卡', 1 is white '查看日签', 2 is dark '打 卡'.
     * Any other value keeps the previous look. The click listener is replaced on each call so it
     * captures this load's status and day.
     */
    private void updateSignButton(final int learnStatus, final int dayNo) {
        ivFinger.setVisibility(View.GONE);
        if (learnStatus == 0) {
            tvSign.setTextColor(Color.parseColor("#999999"));
            tvSign.setBackgroundResource(R.drawable.challenge_sign_overdue_bg);
            tvSign.setText("打 卡");
        } else if (learnStatus == 1) {
            tvSign.setTextColor(Color.parseColor("#ffffff"));
            tvSign.setBackgroundResource(R.drawable.challenge_sign_after_bg);
            tvSign.setText("查看日签");
        } else if (learnStatus == 2) {
            tvSign.setTextColor(Color.parseColor("#333333"));
            tvSign.setBackgroundResource(R.drawable.challenge_sign_before_bg);
            tvSign.setText("打 卡");
        }


        tvSign.setOnClickListener(view -> onSignClick(learnStatus, dayNo,view));
    }

    /**
     * Status 2 submits a check-in and status 1 opens that day's share page. Status 0 and any other
     * value only report the click.
     */
    @SensorsDataInstrumented
    private void onSignClick(int learnStatus, int dayNo,View view) {
        if (learnStatus == 2) {
            submitClockIn(dayNo);
        } else if (learnStatus == 1) {
            openShareActivity(dayNo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the daily share page for one day, passing the course id and day number.
     */
    private void openShareActivity(int dayNo) {
        Intent intent = new Intent(CourseCardingDetailsActivity.this, CardingShareActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("dayNo", dayNo);
        startActivity(intent);
    }

    /**
     * Submits a check-in for dayNo. On success it opens the success page and reloads the detail
     * with that day, which flows through loadVipStatus into bindHeader with dayNo marked current.
     * A non-200 code shows the server's message.
     */
    private void submitClockIn(final int dayNo) {
        HttpParams params = new HttpParams();
        params.put("dayNo", dayNo);

        String taskCourseClockInUrl = ApiUrls.taskCourseClockInUrl(courseId);
        HttpRequests.get(taskCourseClockInUrl, params).tag(this).execute(new JsonCallback(CourseCardingDetailsActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("打卡" + response.body());

                SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                if (simpleBean.getCode() == 200) {

                    Intent intent = new Intent(CourseCardingDetailsActivity.this, CardingSucActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("dayNo", dayNo);
                    startActivity(intent);

                    // Reloading the whole detail refreshes credits, attended days and rank, which
                    // the check-in may have changed.
                    reloadDetail(dayNo);
                } else {
                    Toast.makeText(CourseCardingDetailsActivity.this, simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    /**
     * Asks whether finishing taskId earned credits and, when data says to show it, plays the coin
     * animation with that number. A null data block shows nothing.
     */
    private void loadGainCredit(final long taskId) {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("taskId", taskId);
        String checkTaskGainCreditUrl = ApiUrls.checkTaskGainCreditUrl();
        HttpRequests.get(checkTaskGainCreditUrl, params).tag(this).execute(new JsonCallback(CourseCardingDetailsActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("学分--", response.body());

                GainCreditBean gainCreditBean = new Gson().fromJson(response.body(), GainCreditBean.class);
                if (gainCreditBean.getCode() == 200) {

                    if (gainCreditBean.getData() == null) {
                        return;
                    }
                    GainCreditBean.DataBean data = gainCreditBean.getData();
                    if (data.isShow()) {
                        showCreditAnimation(data.getCredits());
                    }
                } else {
                    Toast.makeText(CourseCardingDetailsActivity.this, gainCreditBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Second step of the detail load. It fetches the VIP flag into trialMode and only then calls
     * bindHeader, so the header bound here reads this response's flag. It uses a plain
     * StringCallback, unlike the other requests, and a non-200 code ends in a toast with no header
     * bind.
     */
    private void loadVipStatus(final int dayNo) {

        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        String userCourseIsVipUrl = ApiUrls.userVipCourseCheckUrl();
        HttpRequests.get(userCourseIsVipUrl, params).tag(this).execute(
                new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("是否vip--", response.body());
                        Gson gson = new Gson();
                        UserCourseIsVipBean userCourseIsVipBean = gson.fromJson(response.body(), UserCourseIsVipBean.class);
                        if (userCourseIsVipBean.getCode() == 200) {
                            if (userCourseIsVipBean.getData() == null) {
                                // Returning here skips bindHeader for this load, so the header
                                // stays unfilled on a first visit.
                                return;
                            }

                            UserCourseIsVipBean.DataBean data = userCourseIsVipBean.getData();
                            trialMode = data.isFlag();
                            bindHeader(dayNo);
                        } else {
                            showToast(userCourseIsVipBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills the header from courseDetail and, when day is non-zero, marks that day current in the
     * calendar. It runs after every VIP check and on every CalendarMessage, so it re-sets
     * listeners, texts and visibility each time instead of assuming a fresh layout.
     */
    private void bindHeader(int day) {
        // Removing before adding keeps exactly one registration across repeated calls.
        idAppbarlayout.removeOnOffsetChangedListener(appBarOffsetListener);
        idAppbarlayout.addOnOffsetChangedListener(appBarOffsetListener);

        if (courseDetail.isShipping()) {
            ivLogistics.setVisibility(View.GONE);
            ivLogistics1.setVisibility(View.GONE);
        } else {
            ivLogistics.setVisibility(View.GONE);
            ivLogistics1.setVisibility(View.GONE);
        }
        // Data-download icons appear only when the server asks for them; both copies open the same
        // download page.
        if (courseDetail.isNeedDatumShow()) {
            ivData.setVisibility(View.VISIBLE);
            ivData1.setVisibility(View.VISIBLE);
            ivData.setOnClickListener(this::onDataDownloadClick);
            ivData1.setOnClickListener(this::onDatumDownloadClick);


        } else {
            ivData.setVisibility(View.GONE);
            ivData1.setVisibility(View.GONE);


        }
        ivRule.setOnClickListener(this::onRulesClick);
        ivRule1.setOnClickListener(this::onRuleButtonClick);

        // The big title shows only when a title exists and is hidden otherwise.
        if (courseDetail.getTitle() != null) {

            tvBigtitle.setVisibility(View.VISIBLE);

            tvBigtitle.setText(courseDetail.getTitle());
        } else {
            tvBigtitle.setVisibility(View.GONE);
        }
        // Joins title and subtitle with no separator when both exist, e.g. 'A' and 'B' give 'AB'.
        // With only one, that one is used. With neither, the text keeps its previous value.
        if (courseDetail.getTitle() != null && courseDetail.getSubtitle() != null) {
            tvTitile.setText(courseDetail.getTitle()+courseDetail.getSubtitle());
        } else {
            if (courseDetail.getTitle() != null) {
                tvTitile.setText(courseDetail.getTitle());
            }
            if (courseDetail.getSubtitle() != null) {
                tvTitile.setText(courseDetail.getSubtitle());
            }
        }

        // Period and class label: periodNo 3 with classNo 0 gives '3期', both 5 give '5期5班', and
        // both 0 hide the label.
        if (courseDetail.getPeriodNo() == 0 && courseDetail.getClassNo() == 0) {
            tvSmalltitle.setVisibility(View.GONE);
        } else {
            tvSmalltitle.setVisibility(View.VISIBLE);
            String period = courseDetail.getPeriodNo() == 0 ? "" : courseDetail.getPeriodNo() + "期";
            String classno = courseDetail.getClassNo() == 0 ? "" : courseDetail.getClassNo() + "班";
            tvSmalltitle.setText(period + classno);
        }

        // 根据是否是赠课决定是否显示赠送标识
        if (courseDetail.getPresentCourse() == 1) {
            ivZeng.setVisibility(View.VISIBLE);
        } else {
            ivZeng.setVisibility(View.GONE);
        }
        // Join-group button; onQqGroupClick picks a chat group, the service-account page or a
        // toast.
        tvQq.setOnClickListener(this::onQqGroupClick);
    // The completion-plan entry shows only when the server enables day groups, though its click
    // listener is set in every case.
    if (courseDetail.isShowDayGroup()) {
            layout_rank.setVisibility(View.VISIBLE);
        } else {
            layout_rank.setVisibility(View.GONE);
        }
        layout_rank.setOnClickListener(this::onScheduleClick);
        tvDowload.setOnClickListener(this::onDownloadClick);



        // With motivation on, the big number is credits and the line below counts down to the next
        // gift pack. Otherwise the number is attended days, the line is a fixed label, and the
        // points label, arrow and scholarship entry are hidden.
        if (courseDetail.isShowMotivate()) {
            tvForSignDays.setText(courseDetail.getCredits() + "");

            // A gap of zero or less means every pack has been earned.
            if (courseDetail.getGainNextGiftPackCreditsGap() == 0 || courseDetail.getGainNextGiftPackCreditsGap() < 0) {
                tv_miss_schedules_num.setText("已获得所有礼包");
            } else {
                String content = "还差" + courseDetail.getGainNextGiftPackCreditsGap() + "学分开礼包";


                SpannableString span=new SpannableString(content);
                // Colors only the number between '差' and '学'. For '还差12学分开礼包' the span runs from
                // index 2 to 4, i.e. '12'.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#7171A9")),span.toString().indexOf("差")+1,span.toString().indexOf("学"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_miss_schedules_num.setText(span);

            }
            tv_fen.setVisibility(View.VISIBLE);
            iv_schedule_to.setVisibility(View.VISIBLE);
            tvScholarship.setVisibility(View.VISIBLE);
            tvScholarship.setOnClickListener(this::onScholarshipClick);

        } else {
            tvScholarship.setVisibility(View.GONE);
            tvForSignDays.setText(courseDetail.getAttendDays() + "");
            tv_miss_schedules_num.setText("已打卡天数");
            tv_fen.setVisibility(View.GONE);
            iv_schedule_to.setVisibility(View.GONE);
        }
        llCourseDownload.setOnClickListener(this::onCourseRankClick);
        llMyCourse.setOnClickListener(this::onMyCourseClick);

        // The digit list must be set before setText for the ticker to roll; each change then
        // animates over 1000 ms.
        scrollNumber.setCharacterLists(com.robinhood.ticker.TickerUtils.provideNumberList());
        scrollNumber.setAnimationDuration(1000);

        String content = "班级人数" + courseDetail.getRankNum() + "人";

        SpannableString span2 = new SpannableString(content);
        // Colors the count between '数' and the last '人': '班级人数35人' gives indices 4 to 6, i.e.
        // '35'.
        span2.setSpan(new ForegroundColorSpan(Color.parseColor("#7171A9")), span2.toString().indexOf("数") + 1, span2.toString().lastIndexOf("人"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_people_num.setText(span2);

        // Gift courses show '-' for rank, with no change badge and no level label.
        if (courseDetail.getPresentCourse() == 1) {
            tvLifting.setVisibility(View.GONE);
            scrollNumber.setText("-");
            tv_people_level.setVisibility(View.GONE);
        } else {
            // An unchanged rank is shown directly. After a change, oldRanks is shown first, and
            // rankRefresher later sets the current rank so the ticker rolls from old to new. The
            // badge shows the absolute change: ranksChange -4 shows '4' with the drop icon in red,
            // and +4 the rise icon in green.
            if (courseDetail.getRanksChange() == 0) {
                scrollNumber.setText(courseDetail.getRanks() + "");
                tvLifting.setVisibility(View.GONE);
                tv_people_level.setVisibility(View.VISIBLE);
            } else {
                scrollNumber.setText(courseDetail.getOldRanks() + "");
                tv_people_level.setVisibility(View.VISIBLE);
                tvLifting.setVisibility(View.VISIBLE);
                tvLifting.setText(Math.abs(courseDetail.getRanksChange()) + "");
                // Posted once per bind, so each rebind with a non-zero change replays the roll
                // from oldRanks after 1000 ms.
                handler.postDelayed(rankRefresher, 1000);

                if (courseDetail.getRanksChange() > 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_carding_rise);
                    tvLifting.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvLifting.setTextColor(Color.parseColor("#34d388"));

                } else if (courseDetail.getRanksChange() < 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_carding_drop);
                    tvLifting.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tvLifting.setTextColor(Color.parseColor("#ff5562"));
                }

            }
        }

        // The shadow image over the calendar opens the full calendar page for this course.
        ivCalendarShodow.setOnClickListener(this::onCalendarClick);

        // 学习日历日期
        if (courseDetail.getLearndays() != null) {
            final List<CourseCardingDetailsBean.DataBean.LearndaysBean> learndays = courseDetail.getLearndays();

            if (learndays.size()>0) {

                // Percent studied is attended days over listed days, rounded: 7 of 9 gives 700 / 9
                // ≈ 77.8, shown as '已学习78%' with the bar at 78 of 100.
                double v = courseDetail.getAttendDays() * 100;
                v /= learndays.size();
                double percent = Math.round(v);

                tvStudyPercent.setText("已学习"+(int)percent+"%");

                progressBarPercent.setMax(100);
                progressBarPercent.setProgress((int)percent);//将此进度定义为 0 到进度最大值之间的一个值
                if (courseDetail.getAttendDays() == 0) {
                    start_point_progress.setVisibility(View.VISIBLE);
                }else {
                    start_point_progress.setVisibility(View.GONE);
                }
            }else {
                // With an empty day list the label reads 0%, the bar is set to 0 of 0, and the
                // start marker shows.
                tvStudyPercent.setText("已学习0%");

                progressBarPercent.setMax(0);

                progressBarPercent.setProgress(0);
                start_point_progress.setVisibility(View.VISIBLE);
            }


            // The horizontal calendar appears only with at least two days; one day or none hides
            // it.
            if (learndays.size() >= 2) {
                rlCalendar.setVisibility(View.VISIBLE);


                // CenterLayoutManager is the project's own manager; the list is set horizontal
                // here on each bind.
                CenterLayoutManager manager = new CenterLayoutManager(CourseCardingDetailsActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvList.setLayoutManager(manager);


                // A new adapter is built on each bind over the same learndays list that
                // onLearnDayClick later changes in place.
                final LearnDayAdapter recomedadapter = new LearnDayAdapter(R.layout.item_carding_calendar, learndays);
                rvList.setAdapter(recomedadapter);
                recomedadapter.setOnItemClickListener((adapter, view, position) -> onLearnDayClick(learndays, adapter, view, position));

                // A non-zero day overrides the server's current flags so that only the matching
                // day is current. If no day matches, no day is current and the scroll loop below
                // does nothing.
                if (day != 0) {
                    for (int i = 0; i < learndays.size(); i++) {
                        if (learndays.get(i).getDayNo() == day) {
                            learndays.get(i).setCurrent(true);
                        } else {
                            learndays.get(i).setCurrent(false);
                        }
                    }
                    recomedadapter.notifyDataSetChanged();
                }
                // Scrolls so the current day sits about three cells in from the left. An index
                // below 4 scrolls to itself, one near the end (i + 3 > size) also scrolls to
                // itself, and any other scrolls to i - 3. With 10 days, index 5 scrolls to 2,
                // index 7 to 4, and index 8 to 8.
                for (int i = 0; i < learndays.size(); i++) {
                    if (learndays.get(i).isCurrent()) {
                        if (i < 4) {
                            rvList.scrollToPosition(i);
                        } else {
                            if (i + 3 > learndays.size()) {
                                rvList.scrollToPosition(i);
                            } else {
                                rvList.scrollToPosition(i - 3);
                            }
                        }
                        recomedadapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                rlCalendar.setVisibility(View.GONE);
            }
        }


        if (firstLoad) {
            final CourseCardingDetailsBean.DataBean.LastRecord lastRecord = courseDetail.getLastRecord();

            if (lastRecord != null) {
                // The banner shows only for a record with a non-zero learning rate. Its percentage
                // is rounded, e.g. 42.6 shows '已学习43%'.
                if (lastRecord.getLearningRate() != 0) {
                    LogUtils.v("player=", "播放记录");
                    lastPlayContent.setText("上次观看至第" + lastRecord.getDayNo() + "天:" + lastRecord.getCourseScheduleName());
                    lastPlayProgress.setText("已学习" + Math.round(lastRecord.getLearningRate()) + "%");
                    ivPlayClose.setOnClickListener(this::onLastPlayCloseClick);
                    // Playing the last record and closing the banner both hide it, and firstLoad
                    // keeps later binds from showing it again.
                    ivPlay.setOnClickListener(view -> onLastPlayClick(lastRecord,view));
                    layoutLastPlay.setVisibility(View.VISIBLE);
                } else {
                    layoutLastPlay.setVisibility(View.GONE);
                }

            } else {
                layoutLastPlay.setVisibility(View.GONE);
            }
            firstLoad = false;
        }

    }


    /**
     * Fades in the collapsed title bar as the app bar scrolls up. The offset is 0 when expanded
     * and grows negative, so with a 600 px header and a 150 px title bar an offset of -225 gives
     * 225 / 450 = 0.5 alpha. At 0 the bar is hidden. Once the scrolled distance passes the
     * collapsing toolbar's height, the app bar is told to collapse fully.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int abs = -offset;
        int totalScrollRange = rlHeader.getMeasuredHeight() - rlTitle.getMeasuredHeight();
        float percent = abs / (float) totalScrollRange;
        if (percent > 0) {
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }

        rlTitle.setAlpha(percent);
        if (abs > collapsingToolBarTestCtl.getMeasuredHeight()) {
            appBarLayout.setExpanded(false);
        }
    }

    /**
     * Gift courses cannot open the incentive page; any other course opens it with its id.
     */
    @SensorsDataInstrumented
    private void onScholarshipClick(View v) {
        if (courseDetail.getPresentCourse() == 1) {  //是否是赠课
            showToast("赠课无法查看哦~");
        } else {
            Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseCardingIncentiveActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The my-course card opens the same incentive page, but only while motivation is shown;
     * otherwise a tap just reports the click.
     */
    @SensorsDataInstrumented
    private void onMyCourseClick(View view) {
        if (courseDetail.isShowMotivate()) {
            if (courseDetail.getPresentCourse() == 1) {  //是否是赠课
                showToast("赠课无法查看哦~");
            } else {
                Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseCardingIncentiveActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Non-gift courses go to one of two rank pages, chosen by the motivation flag; gift courses
     * get a toast.
     */
    @SensorsDataInstrumented
    private void onCourseRankClick(View v) {
        // 跳转排名列表页
        if (courseDetail.getPresentCourse() == 1) {  //是否是赠课
            showToast("赠课无法查看哦~");
        } else {
            if (courseDetail.isShowMotivate()) {
                Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseRank1Activity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseRankActivity.class);
                intent.putExtra("courseId", courseId);
                startActivity(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDataDownloadClick(View view) {
        // 跳转资料下载页
        Intent intent = new Intent(CourseCardingDetailsActivity.this, DataDownloadActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onDataDownloadClick, bound to the second data icon.
     */
    @SensorsDataInstrumented
    private void onDatumDownloadClick(View view) {
        // 跳转资料下载页
        Intent intent = new Intent(CourseCardingDetailsActivity.this, DataDownloadActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onScheduleClick(View v) {
        // 跳转完课计划页
        Intent intent = new Intent(CourseCardingDetailsActivity.this, CardingScheduleActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCalendarClick(View view) {
        // 跳转学习日历页
        Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseCalenderActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Plays the coin animation from the assets folder and shows '+credits', e.g. '+5'. Each call
     * adds another end listener, and every one of them hides the overlay when the animation ends.
     */
    private void showCreditAnimation(int credits) {
        rlLottie.setVisibility(View.VISIBLE);
        lottieSuc.setImageAssetsFolder("images");
        lottieSuc.setAnimation("jinbi.json");
        lottieSuc.playAnimation();
        tvCreditnum.setText("+" + credits);
        lottieSuc.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlLottie.setVisibility(View.GONE);
            }
        });
    }

    private void showFinger() {
        ivFinger.setVisibility(View.VISIBLE);
    }


    /**
     * Reload after a check-in: it repeats the full detail, VIP and header chain with the given
     * day, so that day ends up current in the calendar.
     */
    private void reloadDetail(int day) {
        // 加载数据
        loadCourseDetail(day);
    }

    /**
     * First step of the header load. It fetches the detail, stores it in courseDetail, reveals the
     * app bar, and chains to loadVipStatus with dayNo. A body that fails JSON parsing is caught,
     * leaves the bean null, and ends in the same failure toast as a null parse.
     */
    private void loadCourseDetail(final int dayNo) {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        String taskCourseUserDetailUrl = ApiUrls.taskCourseUserDetailUrl(courseId);
        HttpRequests.get(taskCourseUserDetailUrl, params).tag(this).execute(
                new JsonCallback(CourseCardingDetailsActivity.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("打卡详情--", response.body());
                        Gson gson = new Gson();
                        CourseCardingDetailsBean mailBean = null;
                        try {
                            mailBean = gson.fromJson(response.body(), CourseCardingDetailsBean.class);
                        } catch (JsonSyntaxException e) {

                            e.printStackTrace();
                        }

                        if (mailBean == null) {
                            Toast.makeText(CourseCardingDetailsActivity.this, "打卡详情获取失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (mailBean.getCode() == 200) {


                            if (mailBean.getData() == null) {
                                return;
                            }
                            idAppbarlayout.setVisibility(View.VISIBLE);

                            // Stored before the VIP request so that bindHeader, called from that
                            // request's callback, reads this detail.
                            courseDetail = mailBean.getData();
                            loadVipStatus(dayNo);

                        } else {
                            Toast.makeText(CourseCardingDetailsActivity.this, mailBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Opens the check-in rules in the in-app web view, with type '1' and a fixed title, for this
     * course.
     */
    @SensorsDataInstrumented
    private void onRuleButtonClick(View view) {
        String ruleUrl = ApiUrls.taskCourseRuleUrl(courseId);
        Intent intent = new Intent(CourseCardingDetailsActivity.this, AdWebViewActivity.class);
        intent.putExtra("url", ruleUrl);
        intent.putExtra("type", "1");
        intent.putExtra("title", "打卡规则");
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onRuleButtonClick, bound to the other rule icon.
     */
    @SensorsDataInstrumented
    private void onRulesClick(View view) {
        // 跳转打卡规则页
        String ruleUrl = ApiUrls.taskCourseRuleUrl(courseId);
        Intent intent = new Intent(CourseCardingDetailsActivity.this, AdWebViewActivity.class);
        intent.putExtra("url", ruleUrl);
        intent.putExtra("type", "1");
        intent.putExtra("title", "打卡规则");
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rebuilds the expansion list on each task load. The click lambdas capture this load's list
     * and learnStatus, so a tap acts on the data its row was drawn from.
     */
    private void setupExpandTasks(final List<CourseCardingTaskBean.DataBean.ExpandTasksBean> expandTasks, final int learnStatus) {

        LinearLayoutManager taskManager = new CustomLinearLayoutManager(CourseCardingDetailsActivity.this);
        taskManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvExpansionlist.setLayoutManager(taskManager);


        final CardingExpandtaskAdapter expandAdapter = new CardingExpandtaskAdapter(R.layout.item_carding_coretask, expandTasks);
        rvExpansionlist.setAdapter(expandAdapter);
        expandAdapter.setOnItemChildClickListener((adapter, view, position) -> onExpandTaskChildClick(expandTasks, adapter, view, position));
        expandAdapter.setOnItemClickListener((adapter, view, position) -> onExpandTaskClick(expandTasks, learnStatus, adapter, view, position));
    }

    /**
     * Routes a tap on an expansion row by taskStatus: 0 is locked; 1 is not started, with the
     * message depending on whether today is published and on live versus other tasks; any other
     * status goes on to open the task by type. The task id is saved first, whatever the status, so
     * onResume and clockInOffline can later check its credits.
     */
    private void onExpandTaskClick(final List<CourseCardingTaskBean.DataBean.ExpandTasksBean> expandTasks, final int learnStatus, BaseQuickAdapter adapter, View view, int position) {
        final CourseCardingTaskBean.DataBean.ExpandTasksBean expandTaskBean = expandTasks.get(position);
        SharedPreferences.getInstance().putLong("taskId", expandTaskBean.getTaskId());
        if (expandTaskBean.getTaskStatus() == 0) {
            showToast("完成上一个任务才可解锁哦");
        } else if (expandTaskBean.getTaskStatus() == 1) {
            if (learnStatus == 0) {

                showToast("今日任务未发布");
            } else {
                if (expandTaskBean.getTaskType() == 1) {
                    showToast("直播任务未开始");
                } else {
                    showToast("任务尚未开始");
                }
            }

        } else {
            // taskType 1 plays the schedule's video. Other types branch on learningWay: 1 opens
            // the exercise, 2 shows the textbook image dialog, and any other value does nothing.
            if (expandTaskBean.getTaskType() == 1) {
                playCourseVideo(expandTaskBean.getCourseScheduleId());
            } else {
                if (expandTaskBean.getLearningWay() == 1) {
                    long exerciseId = expandTaskBean.getCourseExerciseId();
                    int taskStatus = expandTaskBean.getTaskStatus();
                    openExercise(exerciseId, taskStatus);
                } else if (expandTaskBean.getLearningWay() == 2) {

                    // Status 4 means already done: the dialog opens with last argument 1 and no
                    // listeners. Otherwise it opens with 0, and its confirm button records an
                    // offline completion.
                    if (expandTaskBean.getTaskStatus() == 4) {
                        showToast("练习已完成");
                        new CardingImageDialog(CourseCardingDetailsActivity.this, expandTaskBean.getTaskImg(), expandTaskBean.getBookTitle(), expandTaskBean.getBookItem(), 1).show();

                    } else {
                        final CardingImageDialog cardingDialog = new CardingImageDialog(CourseCardingDetailsActivity.this, expandTaskBean.getTaskImg(), expandTaskBean.getBookTitle(), expandTaskBean.getBookItem(), 0);
                        cardingDialog.setCancelClickListener(view1 -> onExpandTaskDialogCancelClick(cardingDialog, view1));
                        cardingDialog.setOkClickListener(view1 -> onExpandTaskDialogConfirm(expandTaskBean, cardingDialog, view1));

                        cardingDialog.show();
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onExpandTaskDialogCancelClick(final CardingImageDialog cardingDialog, View v) {
        showToast("快去完成课本练习吧~");
        cardingDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onExpandTaskDialogConfirm(final CourseCardingTaskBean.DataBean.ExpandTasksBean expandTaskBean, final CardingImageDialog cardingDialog, View view) {
        // Completes the task for selectedDay. That may be 0, in which case the reload after
        // completion lets the server pick the day.
        clockInOffline(expandTaskBean.getTaskId(), selectedDay);
        cardingDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks an offline task complete; the task id travels only in the URL. On success it reloads
     * the task list for dayNo, then checks credits for the stored task id. That id is this task's
     * when reached through the dialogs, since the row tap saved it.
     */
    private void clockInOffline(long taskId, final int dayNo) {

        HttpParams params = new HttpParams();
        String offlineTaskCompleteUrl = ApiUrls.offlineTaskCompleteUrl(taskId);
        HttpRequests.get(offlineTaskCompleteUrl, params).tag(this).execute(
                new JsonCallback(CourseCardingDetailsActivity.this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.i("线下打卡--", response.body());

                        SimpleBean simpleBean = new Gson().fromJson(response.body(), SimpleBean.class);
                        if (simpleBean.getCode() == 200) {

                            loadTasks(dayNo);
                            long taskId = SharedPreferences.getInstance().getLong("taskId", 0);
                            if (taskId != 0) {
                                loadGainCredit(taskId);
                            }

                        } else {
                            Toast.makeText(CourseCardingDetailsActivity.this, simpleBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Handles taps on child views of an expansion row. The credit badge always explains the
     * reward, and any other child of a locked task (status 0) shows only the lock message. The
     * comment area opens the evaluation page with teacher, title, times and schedule id; the
     * courseware area opens or downloads the first attachment.
     */
    private void onExpandTaskChildClick(final List<CourseCardingTaskBean.DataBean.ExpandTasksBean> expandTasks, final BaseQuickAdapter adapter, final View view, int position) {
        final CourseCardingTaskBean.DataBean.ExpandTasksBean expandTaskBean = expandTasks.get(position);
        if (view.getId() == R.id.tv_credit) {
            showToast("完成此任务可以获得" + expandTaskBean.getCredits() + "学分哦");
        } else {
            if (expandTaskBean.getTaskStatus() == 0) {
                showToast("完成上一个任务才可解锁哦");
            } else {
                if (view.getId() == R.id.ll_commentNum) {
                    Intent intent = new Intent(CourseCardingDetailsActivity.this, EvaluateActivity.class);  //评论
                    intent.putExtra("techerThumbnail", expandTaskBean.getTecherThumbnail());
                    intent.putExtra("teacherName", expandTaskBean.getAssignerName());
                    intent.putExtra("titleName", expandTaskBean.getTitle());
                    intent.putExtra("startTime", expandTaskBean.getStartTime());
                    intent.putExtra("endTime", expandTaskBean.getEndTime());
                    intent.putExtra("courseScheduleId", expandTaskBean.getCourseScheduleId());
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_kejian) {   //pdf课件
                    List<CourseCardingTaskBean.DataBean.ExpandTasksBean.AttachmentsBeanX> attachments = expandTasks.get(position).getAttachments();
                    if (attachments == null || attachments.isEmpty()) {
                        showToast("暂无课件");
                    } else {
                        // With storage permission, the cached PDF is reused when its size in KB
                        // equals the attachment's size. Integer division means a 2,150,400-byte
                        // file (2100 KB) matches a size of 2100. Otherwise the file is downloaded
                        // again. No server probe is made here, unlike core courseware.
                        if (Utils.checkPermissions(CourseCardingDetailsActivity.this, Permission.Group.STORAGE)) {
                            String downloadUrl = expandTasks.get(position).getAttachments().get(0).getUrl();
                            int size = expandTasks.get(position).getAttachments().get(0).getSize();
                            File cacheFile = new File(getPdfCachePath(downloadUrl));
                            boolean isExist = cacheFile.exists();
                            try {
                                if (isExist && size == cacheFile.length() / 1024) {
                                    Intent intent = FileUtils.getPdfFileIntent(getPdfCachePath(downloadUrl));
                                    startActivity(intent);
                                } else {

                                    Toast.makeText(CourseCardingDetailsActivity.this, "文件没找到，准备重新下载", Toast.LENGTH_SHORT).show();
                                    downloadPdf(downloadUrl);
                                }
                            } catch (Exception e) {
                                Toast.makeText(CourseCardingDetailsActivity.this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            // Without permission, an explanation dialog comes first, shown only
                            // while the activity is still alive; its confirm button requests the
                            // storage permissions.
                            final List<CourseCardingTaskBean.DataBean.ExpandTasksBean.AttachmentsBeanX> finalAttachments = attachments;
                            final PermissionDialog permissionDialog = new PermissionDialog(CourseCardingDetailsActivity.this, 1);
                            permissionDialog.setOkListener(v -> onAttachmentPermissionConfirm(finalAttachments, permissionDialog, v));
                            permissionDialog.setCancelListener(v -> {
                                permissionDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            if (!isFinishing() && !isDestroyed()) {
                                permissionDialog.show();
                            }
                        }


                    }
                }
            }
        }
    }

    /**
     * Requests read and write storage. On grant, the first attachment is opened or downloaded; on
     * denial, the settings page is offered if the user chose never to be asked again. The
     * explanation dialog is dismissed at once, not after the result.
     */
    @SensorsDataInstrumented
    private void onAttachmentPermissionConfirm(final List<CourseCardingTaskBean.DataBean.ExpandTasksBean.AttachmentsBeanX> finalAttachments, final PermissionDialog permissionDialog, View view) {
        com.yanzhenjie.permission.AndPermission.with(CourseCardingDetailsActivity.this).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> downloadExpandAttachment(finalAttachments, permissions))
                .onDenied(this::onStoragePermissionDenied)
                .start();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the app's permission settings only for permanently denied permissions; a plain denial
     * does nothing.
     */
    private void onStoragePermissionDenied(final List<String> permissions) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(CourseCardingDetailsActivity.this, permissions)) {
            com.yanzhenjie.permission.AndPermission.permissionSetting(CourseCardingDetailsActivity.this).execute();
        }
    }


    /**
     * Same cache check as the permitted branch of onExpandTaskChildClick, run after the grant; the
     * permissions list is not read.
     */
    private void downloadExpandAttachment(final List<CourseCardingTaskBean.DataBean.ExpandTasksBean.AttachmentsBeanX> finalAttachments, final List<String> permissions) {

        // 下载拓展任务课件pdf
        final String downloadUrl = finalAttachments.get(0).getUrl();
        int size = finalAttachments.get(0).getSize();
        File cacheFile = new File(getPdfCachePath(downloadUrl));
        boolean isExist = cacheFile.exists();
        try {
            if (isExist && size == cacheFile.length() / 1024) {
                Intent intent = FileUtils.getPdfFileIntent(getPdfCachePath(downloadUrl));
                startActivity(intent);
            } else {
                Toast.makeText(CourseCardingDetailsActivity.this, "文件没找到，准备重新下载", Toast.LENGTH_SHORT).show();
                downloadPdf(downloadUrl);

            }

        } catch (Exception e) {
            Toast.makeText(CourseCardingDetailsActivity.this, "没有找到打开该文件的应用程序", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks only the tapped day current, scrolls it into view and redraws. It then stores its day
     * number in selectedDay and loads that day's tasks. The header is not rebound, so its counts
     * stay as they were.
     */
    private void onLearnDayClick(List<CourseCardingDetailsBean.DataBean.LearndaysBean> learndays, BaseQuickAdapter adapter, View view, final int position) {
        for (int i = 0; i < learndays.size(); i++) {
            if (i == position) {
                learndays.get(i).setCurrent(true);
            } else {
                learndays.get(i).setCurrent(false);
            }
        }
        rvList.smoothScrollToPosition(position);
        adapter.notifyDataSetChanged();

        // Later offline completions reload tasks for this stored day.
        selectedDay = learndays.get(position).getDayNo();
        loadTasks(learndays.get(position).getDayNo());
        iv_click_card_item_note.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    private void onLastPlayCloseClick(View view) {

        layoutLastPlay.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Plays the schedule from the last record and hides the banner.
     */
    @SensorsDataInstrumented
    private void onLastPlayClick(final CourseCardingDetailsBean.DataBean.LastRecord lastRecord,View view) {

        playCourseVideo(lastRecord.getCourseScheduleId());
        layoutLastPlay.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the last-play banner, with a null check, then hands playback of the schedule to
     * ViewingCourses along with this course id.
     */
    private void playCourseVideo(long couserScheduleId) {
        if (layoutLastPlay != null) {
            layoutLastPlay.setVisibility(View.GONE);
        }
        ViewingCourses.getInstance().watchVideo(CourseCardingDetailsActivity.this, couserScheduleId, courseId);
    }

    /**
     * Rebuilds the core list on each task load, with the load's learnStatus captured in the click
     * lambdas.
     */
    private void setupCoreTasks(final List<CourseCardingTaskBean.DataBean.CoreTasksBean> coreTasks, final int learnStatus) {

        LinearLayoutManager taskManager = new LinearLayoutManager(CourseCardingDetailsActivity.this);
        taskManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoretaskslist.setLayoutManager(taskManager);


        final CardingCoretaskAdapter coreTaskAdapter = new CardingCoretaskAdapter(R.layout.item_carding_coretask, coreTasks);
        rvCoretaskslist.setAdapter(coreTaskAdapter);
        coreTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> onCoreTaskChildClick(coreTasks, adapter, view, position));
        coreTaskAdapter.setOnItemClickListener((adapter, view, position) -> onCoreTaskClick(coreTasks, learnStatus, adapter, view, position));
        //第一次进入app的时候显示接下来的操作引导界面，点击后消失
        if (!SharedPreferences.getInstance().getBoolean("isFirstCarding", false)) {
            // Runs while the 'isFirstCarding' preference is unset, anchored to the core heading;
            // showGuideTip sets it when this first tip closes.
            showGuideTip(tvCore, "按步骤完成核心任务，就可以完成当日打卡哦");
        }

    }

    /**
     * Same status routing as onExpandTaskClick, for core rows. The task id is stored first; status
     * 0 is locked, 1 is not started, and any other status opens the video, exercise or textbook
     * dialog by type.
     */
    private void onCoreTaskClick(final List<CourseCardingTaskBean.DataBean.CoreTasksBean> coreTasks, final int learnStatus, BaseQuickAdapter adapter, View view, int position) {
        final CourseCardingTaskBean.DataBean.CoreTasksBean coreTasksBean = coreTasks.get(position);
        SharedPreferences.getInstance().putLong("taskId", coreTasksBean.getTaskId());
        if (coreTasksBean.getTaskStatus() == 0) {

            showToast("完成上一个任务才可解锁哦");
        } else if (coreTasksBean.getTaskStatus() == 1) {

            if (learnStatus == 0) {
                showToast("今日任务未发布");
            } else {
                if (coreTasksBean.getTaskType() == 1) {
                    showToast("直播任务未开始");
                } else {
                    showToast("任务尚未开始");
                }
            }
        } else {
            if (coreTasksBean.getTaskType() == 1) {
                playCourseVideo(coreTasksBean.getCourseScheduleId());
            } else {
                if (coreTasksBean.getLearningWay() == 1) {
                    long exerciseId = coreTasksBean.getCourseExerciseId();
                    int taskStatus = coreTasksBean.getTaskStatus();
                    openExercise(exerciseId, taskStatus);
                } else if (coreTasksBean.getLearningWay() == 2) {

                    if (coreTasksBean.getTaskStatus() == 4) {
                        showToast("练习已完成");
                        new CardingImageDialog(CourseCardingDetailsActivity.this, coreTasksBean.getTaskImg(), coreTasksBean.getBookTitle(), coreTasksBean.getBookItem(), 1).show();
                    } else {
                        final CardingImageDialog cardingDialog = new CardingImageDialog(CourseCardingDetailsActivity.this, coreTasksBean.getTaskImg(), coreTasksBean.getBookTitle(), coreTasksBean.getBookItem(), 0);
                        cardingDialog.setCancelClickListener(view1 -> onPracticeDialogCancelClick(cardingDialog, view1));
                        cardingDialog.setOkClickListener(view1 -> onCoreTaskDialogConfirm(coreTasksBean, cardingDialog, view1));
                        cardingDialog.show();
                    }
                }
            }
        }
    }


    @SensorsDataInstrumented
    private void onPracticeDialogCancelClick(final CardingImageDialog cardingDialog, View view) {
        showToast("快去完成课本练习吧~");
        cardingDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Completes the offline core task and reloads tasks for selectedDay, as the expansion confirm
     * does.
     */
    @SensorsDataInstrumented
    private void onCoreTaskDialogConfirm(final CourseCardingTaskBean.DataBean.CoreTasksBean coreTasksBean, final CardingImageDialog cardingDialog, View view) {
        clockInOffline(coreTasksBean.getTaskId(), selectedDay);

        cardingDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Child-view taps on a core row mirror the expansion version, except for courseware. That goes
     * through downloadPdfAsync, which compares the cached file with the server's byte length
     * rather than the attachment's size in KB.
     */
    private void onCoreTaskChildClick(final List<CourseCardingTaskBean.DataBean.CoreTasksBean> coreTasks, final BaseQuickAdapter adapter, final View view, int position) {
        final CourseCardingTaskBean.DataBean.CoreTasksBean coreTasksBean = coreTasks.get(position);
        if (view.getId() == R.id.tv_credit) {
            showToast("完成此任务可以获得" + coreTasksBean.getCredits() + "学分哦");
        } else {

            if (coreTasksBean.getTaskStatus() == 0) {
                showToast("完成上一个任务才可解锁哦");
            } else {
                if (view.getId() == R.id.ll_commentNum) {  //评论
                    Intent intent = new Intent(CourseCardingDetailsActivity.this, EvaluateActivity.class);
                    intent.putExtra("techerThumbnail", coreTasksBean.getTecherThumbnail());
                    intent.putExtra("teacherName", coreTasksBean.getAssignerName());
                    intent.putExtra("titleName", coreTasksBean.getTitle());
                    intent.putExtra("startTime", coreTasksBean.getStartTime());
                    intent.putExtra("endTime", coreTasksBean.getEndTime());
                    intent.putExtra("courseScheduleId", coreTasksBean.getCourseScheduleId());
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                } else if (view.getId() == R.id.ll_kejian) {  //课件下载
                    List<CourseCardingTaskBean.DataBean.CoreTasksBean.AttachmentsBean> attachments = coreTasks.get(position).getAttachments();
                    if (attachments == null || attachments.isEmpty()) {
                        showToast("暂无课件");
                    } else {

                        if (Utils.checkPermissions(CourseCardingDetailsActivity.this, Permission.Group.STORAGE)) {
                            String downloadUrl = coreTasks.get(position).getAttachments().get(0).getUrl();

                            // Runs the size probe off the main thread, then opens or downloads on
                            // the UI thread.
                            downloadPdfAsync(downloadUrl);
                        } else {
                            final PermissionDialog permissionDialog = new PermissionDialog(CourseCardingDetailsActivity.this, 1);
                            permissionDialog.setOkListener(v -> requestCoreAttachmentPermission(attachments, permissionDialog, v));
                            permissionDialog.setCancelListener(v -> {
                                permissionDialog.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            if (!isFinishing() && !isDestroyed()) {
                                permissionDialog.show();
                            }
                        }


                    }
                } else if (view.getId() == R.id.tv_credit) {
                    showToast("完成此任务可以获得" + coreTasksBean.getCredits() + "学分哦");
                }
            }
        }
    }

    /**
     * Storage request for core courseware; on grant, only the first attachment's URL is fetched.
     * The explanation dialog closes immediately.
     */
    @SensorsDataInstrumented
    private void requestCoreAttachmentPermission(final List<CourseCardingTaskBean.DataBean.CoreTasksBean.AttachmentsBean> finalAttachments, final PermissionDialog permissionDialog, View view) {
        com.yanzhenjie.permission.AndPermission.with(CourseCardingDetailsActivity.this).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> downloadCoreAttachment(finalAttachments, permissions))
                .onDenied(this::onPdfPermissionDenied)
                .start();

        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onStoragePermissionDenied: settings are offered only for permanent denials.
     */
    private void onPdfPermissionDenied(final List<String> permissions) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(CourseCardingDetailsActivity.this, permissions)) {
            com.yanzhenjie.permission.AndPermission.permissionSetting(CourseCardingDetailsActivity.this).execute();
        }
    }


    /**
     * The permissions list is not read; only the first attachment matters.
     */
    private void downloadCoreAttachment(final List<CourseCardingTaskBean.DataBean.CoreTasksBean.AttachmentsBean> finalAttachments, final List<String> permissions) {
        // 下载核心任务课件pdf
        final String downloadUrl = finalAttachments.get(0).getUrl();
        downloadPdfAsync(downloadUrl);

    }

    /**
     * Status 4 opens the results page; any other status opens the exercise page for a result, with
     * request code 1003.
     */
    private void openExercise(long exerciseId, int taskStatus) {
        if (taskStatus == 4) {   //跳成绩查询页
            Intent intent = new Intent(CourseCardingDetailsActivity.this, ClassResultActivity.class);
            intent.putExtra("exerciseId", exerciseId);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        } else {   //跳做题页
            Intent intent = new Intent(CourseCardingDetailsActivity.this, ClassItemsActivity.class);
            intent.putExtra("exerciseId", exerciseId);
            intent.putExtra("courseId", courseId);
            startActivityForResult(intent, 1003);
        }
    }

    /**
     * The download page is blocked while trialMode is set. Otherwise it opens directly with
     * storage permission, or after the explanation dialog and a granted request.
     */
    @SensorsDataInstrumented
    private void onDownloadClick(View view) {
        if (trialMode) {
            showToast("该课程体验中，购买课程后可体验完整功能");
        } else if (Utils.checkPermissions(CourseCardingDetailsActivity.this, Permission.Group.STORAGE)) {
            // 跳转下载页
            Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseCardingDownloadActivity.class);
            intent.putExtra("courseId", courseId);
            startActivity(intent);
        } else {
            final PermissionDialog permissionDialog = new PermissionDialog(CourseCardingDetailsActivity.this, 1);
            permissionDialog.setOkListener(v -> onDownloadDialogConfirm(permissionDialog, v));
            permissionDialog.setCancelListener(v -> {
                permissionDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (!isFinishing() && !isDestroyed()) {
                permissionDialog.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDownloadDialogConfirm(final PermissionDialog permissionDialog, View view) {
        com.yanzhenjie.permission.AndPermission.with(CourseCardingDetailsActivity.this).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> openDownloadPage(permissions))
                .onDenied(CourseCardingDetailsActivity.this::onDownloadPermissionDenied)
                .start();
        permissionDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Offers the settings page only when the user has permanently denied the permissions.
     */
    private void onDownloadPermissionDenied(final List<String> permissions) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(CourseCardingDetailsActivity.this, permissions)) {
            com.yanzhenjie.permission.AndPermission.permissionSetting(CourseCardingDetailsActivity.this).execute();
        }
    }


    /**
     * Opened only after the permission grant; the permissions list is not read.
     */
    private void openDownloadPage(final List<String> permissions) {
        // 跳转下载页
        Intent intent = new Intent(CourseCardingDetailsActivity.this, CourseCardingDownloadActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    /**
     * Join button. Trial and gift courses get a toast. ascServiceType 1 uses the Android group
     * key, first showing a code dialog when darkNumber is set; type 2 passes the service account
     * to the join page; any other type only reports the click.
     */
    @SensorsDataInstrumented
    private void onQqGroupClick(View view) {
        if (trialMode) {
            showToast("该课程体验中，购买课程后可体验完整功能");
        } else if (courseDetail.getPresentCourse() == 1) {
            showToast("赠送课程无需重复加群");
        } else {
            if (courseDetail.getAscServiceType() == 1) {
                // Checks for a missing keys object or an empty Android key before anything reads
                // the key.
                if (courseDetail.getKeys() == null || TextUtils.isEmpty(courseDetail.getKeys().getAndroid())) {
                    showToast("没有qq群");
                } else {
                    if (courseDetail.getDarkNumber() == null) {
                        openQqGroup(courseDetail.getKeys().getAndroid());
                    } else {
                        String code = courseDetail.getDarkNumber();
                        CourseCodeDialog codeDialog = new CourseCodeDialog(CourseCardingDetailsActivity.this);
                        codeDialog.setCode(code);
                        codeDialog.setCloseClickListener(v -> {
                            codeDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        codeDialog.setOkClickListener(v -> onQqGroupConfirm(codeDialog, v));
                        codeDialog.show();
                    }
                }
            } else if (courseDetail.getAscServiceType() == 2) {
                if (courseDetail.getWechatCustomerService() == null) {
                    showToast("没有微信号");
                } else {
                    CourseCardingDetailsBean.DataBean.WechatCustomerServiceBean weChat = courseDetail.getWechatCustomerService();

                    // Converts the detail's service-account bean into NewWechatBean by serializing
                    // to JSON and parsing back, which copies the fields whose JSON names match.
                    Gson gson = new Gson();
                    String str = gson.toJson(weChat);
                    NewWechatBean newWechatBean = gson.fromJson(str, NewWechatBean.class);
                    Intent intent = new Intent(CourseCardingDetailsActivity.this, JoinWeChatActivity.class);
                    intent.putExtra("online", 0);
                    intent.putExtra("wechatCustomerService", newWechatBean);
                    startActivity(intent);
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Confirm button of the code dialog: opens the group with the same key onQqGroupClick checked,
     * then closes the dialog.
     */
    @SensorsDataInstrumented
    private void onQqGroupConfirm(final CourseCodeDialog codeDialog, View view) {
        openQqGroup(courseDetail.getKeys().getAndroid());
        codeDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Launches the QQ group deep link with the key appended. Returns true when an activity
     * started, or false after showing the not-installed toast when startActivity throws.
     */
    public boolean openQqGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, "未安装QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Cache path for a PDF: the download directory for the URL, then the MD5 of the URL plus
     * '.pdf', the same name downloadPdf writes. Returns null for a null or empty URL.
     */
    public String getPdfCachePath(final String pdfUrl) {
        if (TextUtils.isEmpty(pdfUrl)) {
            return null;
        }
        return CacheDirs.getDownloadDir(pdfUrl) + File.separator + MD5Util.getMD5String(pdfUrl) + ".pdf";
    }

    /**
     * Runs the first-visit guide chain. After 500 ms a tip appears beside the anchor; closing it
     * sets 'isFirstCarding'. If the expansion heading is visible, a bottom popup follows, and
     * after that a scroll listener waits until the heading is on screen to show its tip once,
     * guarded by 'isFirstCarding1'. Both paths end by showing the click hint image.
     */
    private void showGuideTip(View anchor, String content) {
        final CardingPopupTest popupText = new CardingPopupTest(CourseCardingDetailsActivity.this);
        popupText.setBackgroundColor(Color.TRANSPARENT);

        popupText.setPopupGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        popupText.setTestText(content);
        popupText.setOnDismissListener(new razerdp.basepopup.BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Written when the tip closes, which is the flag setupCoreTasks checks before
                // starting this chain.
                SharedPreferences.getInstance().putBoolean("isFirstCarding", true);
                if (tvExpand.getVisibility()==View.VISIBLE) {
                    final razerdp.basepopup.BasePopupWindow popupCardingCode = new CardingPopup(CourseCardingDetailsActivity.this);
                    popupCardingCode.setBackgroundColor(Color.TRANSPARENT);

                    popupCardingCode.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    popupCardingCode.showPopupWindow();
                    popupCardingCode.setOnDismissListener(new razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                            // Replaces any earlier scroll listener. It keeps firing after the tip
                            // has appeared, but the 'isFirstCarding1' check stops repeats.
                            myMainScrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
                                @Override
                                public void onScroll(int y) {
                                    LogUtils.i("滑动了" + DeviceUtil.px2dp(CourseCardingDetailsActivity.this, y));
                                    // Display-size rectangle handed to getLocalVisibleRect, which
                                    // overwrites it and returns whether any part of the heading is
                                    // visible.
                                    Point pt = new Point();
                                    getWindowManager().getDefaultDisplay().getSize(pt);
                                    int mDisplayWidth = pt.x;
                                    int mDisplayHeght = pt.y;
                                    Rect bounds = new Rect(0, 0, mDisplayWidth, mDisplayHeght);

                                    int[] xy = new int[2];
                                    tvExpand.getLocationInWindow(xy);
                                    if (tvExpand.getLocalVisibleRect(bounds)) {
                                        if (!SharedPreferences.getInstance().getBoolean("isFirstCarding1", false)) { //当tips没有显示过的时候切可见的时候才会显示

                                            if (tvExpand.getVisibility() == View.VISIBLE) {
                                                SharedPreferences.getInstance().putBoolean("isFirstCarding1", true);
                                                final CardingPopupTest popupQqGroup = new CardingPopupTest(CourseCardingDetailsActivity.this);
                                                popupQqGroup.setBackgroundColor(Color.TRANSPARENT);

                                                popupQqGroup.setPopupGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                                popupQqGroup.setTestText("完成当日打卡，拓展任务就会解锁哦～");
                                                popupQqGroup.showPopupWindow(tvExpand);
                                                popupQqGroup.setOnDismissListener(new razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                                                    @Override
                                                    public void onDismiss() {
                                                        iv_click_card_item_note.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                            }
                                        }

                                    }
                                }
                            });

                        }
                    });
                }else {
                    iv_click_card_item_note.setVisibility(View.VISIBLE);
                }

            }
        });
        // Shown 500 ms after the list is set up, anchored to the given view, through a handler on
        // the calling (main) thread.
        new Handler().postDelayed(() -> popupText.showPopupWindow(anchor),
                500);

    }

    /**
     * Handler created with the activity, used to delay rankRefresher by 1000 ms.
     */
    public Handler handler = new Handler();

    /**
     * Sets the ticker to the absolute current rank so it rolls from the oldRanks shown first; any
     * exception is printed and ignored.
     */
    public Runnable rankRefresher = new Runnable() {
        @Override
        public void run() {
            try {
                scrollNumber.setText(Math.abs(courseDetail.getRanks()) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Starts the page timer; trackPageEnd closes it under the same event name.
     */
    private void startPageTimer() {
        SensorsDataUtils.trackTimerStart("MyCourseDetailView");
    }

    /**
     * Ends the page timer with the page name, the class name and the inherited last screen URL. It
     * adds the course id as a string, the course name once the detail is loaded, and a fixed
     * course type. Any failure while building or sending the properties is printed, not thrown.
     */
    private void trackPageEnd() {
        try {
            JSONObject properties = SensorsDataUtils.getBaseViewJSONObject("我的课程详情", getClass().getName(), lastScreenUrl);
            properties.put("course_id",  String.valueOf(courseId));
            if (courseDetail != null && courseDetail.getTitle() != null) {
                properties.put("course_name", courseDetail.getTitle());
            }
            properties.put("course_detail_type", "线上打卡课");
            SensorsDataUtils.trackTimerEnd("MyCourseDetailView", properties);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each onResume and onStop pair measures one visible stretch of the page.
     */
    @Override
    public void onStop() {
        super.onStop();
        trackPageEnd();
    }
}
