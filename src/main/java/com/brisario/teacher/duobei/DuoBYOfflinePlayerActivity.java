/*
 * Plays back a recorded classroom session through OfflinePlaybackPlayer, with a PPT pane, teacher
 * and student video windows, a replayed chat list and an auto-hiding control bar. The player calls
 * back into this activity (initPPT, currentTime, statusCode, loadFinish, playFinish,
 * handleContentList, showvideo, hidenVideo), and those callbacks fill shared fields such as
 * totalTimeMm, currentTimeMm, playing, playEnd and the two chat lists. Click handlers and the
 * DlsView gesture listener read the same fields to play, pause, seek and rearrange panes. Three
 * "main" flags and three "hide" flags record which pane fills the main area and which are hidden,
 * and onChangeClick and layoutForOrientation choose LayoutParams from them. onCreate must bind
 * views and build the params before the player and listeners use them. onDestroy saves the
 * position that statusCode(256) restores, and onPause reports each watched interval.
 */
package com.brisario.teacher.duobei;

import com.brisario.teacher.duobei.ChatMessageAdapter;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanberio.bean.ChatBean;
import com.lanberio.callback.OfflinePlaybackMessageCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.util.CommonUtils;
import com.lanberio.widget.OfflinePlaybackPlayer;
import com.lanberio.widget.OfflinePlayerView;
import com.lanberio.widget.offplayer_base.PlayerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.Myview.WrapContentLinearLayoutManager;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.CourseCardingVideo;
import com.brisario.teacher.modle.CoursePriceInfoBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AttentV2;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.lzy.okgo.model.Response;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;

import app.dialog.DlsViewListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import com.lzy.okgo.callback.StringCallback;

/**
 * Implements both player callback interfaces so that initPlayer can register this activity as the
 * receiver of playback, PPT, chat and video-window events; every callback below runs on whatever
 * thread the player uses, which is why several of them hop to the UI thread.
 */
public class DuoBYOfflinePlayerActivity extends FragmentActivity implements OfflinePlaybackMessageCallback, VideoCallback {
    //将所有聊天内容加载进来
    private List<ChatBean> allMsgs = new ArrayList<>();
    /**
     * teacherMsgs takes the role-1 entries of allMsgs; cbOnly switches the adapter between them.
     */
    private List<ChatBean> teacherMsgs = new ArrayList<>();
    /**
     * Player view handed to OfflinePlaybackPlayer in initPlayer; the PPT playback is drawn through
     * it.
     */
    @BindView(R.id.player)
    public OfflinePlayerView offlinePlayerView;

    /**
     * Clicking this container toggles the PPT close button when the PPT is a thumbnail (see
     * onContentClick).
     */
    @BindView(R.id.rl_contant)
    public RelativeLayout rlContant;

    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.iv_full)
    public ImageView ivFull;

    @BindView(R.id.iv_rate)
    public ImageView ivRate;

    @BindView(R.id.iv_change)
    public ImageView ivChange;

    /**
     * PPT pane container; it is moved between topHalfParams, the thumbnail params and fullParams
     * as the main pane changes.
     */
    @BindView(R.id.id_ppt_layout)
    public RelativeLayout ppt_layout;

    @BindView(R.id.ppt_close)
    public ImageView ivPPTClose;

    @BindView(R.id.player_close)
    public ImageView ivTeacherClose;

    @BindView(R.id.iv_student_close)
    public ImageView ivStudentClose;

    /**
     * Teacher window container, moved between the main slot and the thumbnail slots exactly like
     * ppt_layout and studentLayout.
     */
    @BindView(R.id.fl_small)
    public LinearLayout teacherLayout;

    /**
     * Gesture surface: single tap toggles the control bar, double tap toggles play, horizontal
     * slide seeks. It is made visible only in loadFinish, so gestures are unavailable until the
     * player reports the recording has loaded.
     */
    @BindView(R.id.dls_view)
    public DlsView dlsView;

    /**
     * Overlay showing the seek target while sliding; progressHandler hides it 200 ms after the
     * slide ends.
     */
    @BindView(R.id.rl_progress)
    public RelativeLayout rlProgress;

    @BindView(R.id.tv_progress)
    public TextView tvProgress;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Its visibility is the control bar's on/off state that onSingleClick checks.
     */
    @BindView(R.id.fl_progress)
    public FrameLayout flProgress;

    /**
     * Outer playback frame; layoutForOrientation resizes it to full screen in landscape and to 281
     * dp tall in portrait.
     */
    @BindView(R.id.fl_p_big)
    public FrameLayout flPBig;

    @BindView(R.id.ll_right_menu)
    public LinearLayout llRightMenu;

    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;

    @BindView(R.id.rl_pb_progress_start_pause)
    public RelativeLayout rlPbProgressStartPause;

    @BindView(R.id.tv_pb_progress_separator)
    public TextView tvPbProgressSeparator;

    @BindView(R.id.tv_pb_progress_current_time)
    public TextView tvPbProgressCurrentTime;

    @BindView(R.id.tv_pb_progress_total_time)
    public TextView tvPbProgressTotalTime;

    @BindView(R.id.iv_pause)
    public ImageView ivPause;

    /**
     * Handed to the player in initPlayer, so the player drives and reads this seek bar itself.
     */
    @BindView(R.id.sb_pb_progress_main)
    public SeekBar sbPbProgressMain;

    @BindView(R.id.iv_pb_progress_start_pause)
    public ImageView ivPbProgressStartPause;

    @BindView(R.id.list)
    public RecyclerView list;

    /**
     * Chooses whether the chat list shows all messages or only teacherMsgs; onOnlyCheckedChanged
     * and refreshChatList both branch on it.
     */
    @BindView(R.id.cb_only)
    public CheckBox cbOnly;

    @BindView(R.id.rl_list)
    public RelativeLayout rlList;

    @BindView(R.id.rl_look_teacher_arrow)
    public RelativeLayout rlLookTeacherArrow;

    @BindView(R.id.rl_look_teacher_checkbox)
    public RelativeLayout rlLookTeacherCheckbox;

    /**
     * Teacher video surface given to the player; its visibility, together with studentVideo's,
     * selects the branch in nearly every layout method.
     */
    @BindView(R.id.player_view)
    public PlayerView teacherVideo;

    @BindView(R.id.id_student_small)
    public LinearLayout studentLayout;

    /**
     * Student video surface; hidden at start and shown only when showvideo(2) arrives.
     */
    @BindView(R.id.student_video)
    public PlayerView studentVideo;

    /**
     * Null until the first chat batch arrives or the checkbox is toggled; the checkbox handler
     * replaces it with a new adapter over the other list.
     */
    private ChatMessageAdapter adapter;

    private OfflinePlaybackPlayer player;

    private Timer timer;

    /**
     * Screen-sized params for the main pane in landscape; layoutForOrientation rebuilds it on each
     * landscape change so it uses the size DeviceUtil reports at that moment.
     */
    private RelativeLayout.LayoutParams fullParams;
    private RelativeLayout.LayoutParams topHalfParams;
    private RelativeLayout.LayoutParams thumbParams;
    /**
     * rightThumbParams has no left margin, so it sits at the container's left edge under the 281
     * dp top area; leftThumbParams is offset one thumbnail width to its right.
     */
    private RelativeLayout.LayoutParams leftThumbParams;
    private RelativeLayout.LayoutParams rightThumbParams;

    /**
     * Updated from onConfigurationChanged; it halves slide distance and decides whether the change
     * button's icon reflects hidden panes.
     */
    private boolean portrait = true;
    /**
     * Local mirror of the player's play state; the toggle handlers invert it instead of asking the
     * player, so it must be kept in step at each play() and pause() call.
     */
    private boolean playing = false;
    /**
     * True until the first statusCode 256, which is the only time the saved position is restored.
     */
    private boolean rwtime = true;
    /**
     * True at start and after playFinish; loadFinish only starts playback when it is false, and
     * onSlideEnd restarts playback when it is true.
     */
    private boolean playEnd = true;
    //PPT是否主屏
    private boolean pptMain = true;
    //老师是否主屏
    private boolean teacherMain = false;
    //学生是否主屏
    private boolean studentMain = false;
    //PPT是否隐藏
    private boolean pptHide = false;
    //老师是否隐藏
    private boolean teacherHide = false;
    //学生是否隐藏
    private boolean studentHide = false;

    /**
     * Read from the intent and passed to player.setCallback.
     */
    private String roomId;
    /**
     * Empty until the first currentTime callback; onDestroy saves it as the resume point and
     * loadFinish compares it with totalTime.
     */
    private String currentTime = "";
    /**
     * Duration string from initPPT; a saved position equal to it counts as "finished" and is not
     * restored.
     */
    private String totalTime = "";
    private String courseTitle;
    /**
     * totalTimeMm and currentTimeMm are parsed from the time strings by
     * CommonUtils.stringTime2long; the slide arithmetic adds progress * 1000 to them, so it treats
     * them as milliseconds.
     */
    private long totalTimeMm;
    /**
     * Set in onResume and used in onPause as the start of the watched interval.
     */
    private long startTime;
    private long currentTimeMm;
    /**
     * Slide offset in seconds, written by onSlide and reused by onSlideEnd to compute the final
     * seek target.
     */
    private long progress;
    /**
     * Watched seconds summed across all pause points and reported as an int in onDestroy.
     */
    private float studyTime;
    /**
     * Cycles 1 → 1.25 → 1.5 → 2 → 1 in onRateClick; the exact float comparisons hold because the
     * field is only ever set from these literals.
     */
    private float playbackRate = 1.0f;
    private long courseId;
    private long scheduleId;
    private String pendingKeyword = "";
    /**
     * Holds the record list built in reportStudyTime; the HTTP error callback caches this object
     * so unsent records are retried on the next report.
     */
    private AttentV2 attentV2;
    /**
     * Cache named "attentV2" that keeps the pending watch records between reports and sessions.
     */
    private ACache aCache;
    /**
     * Stays 0 unless fetchCoursePrice gets a code-200 response with data; it is sent with both the
     * start and end video events.
     */
    private double coursePrice;
    /**
     * Stays null unless fetchCourseInfo succeeds, so the analytics calls can receive null.
     */
    private String courseName;

    /**
     * Captured at the end of onCreate and passed to the view-timer end event in onStop.
     */
    public String lastScreenUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole playback session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_duob_offline_player);

        // Must run before anything below touches a bound view; every @BindView field is null until
        // this call.
        ButterKnife.bind(this);
        // Missing long extras fall back to 0, so courseId and scheduleId of 0 still flow into
        // analytics, the resume key and the HTTP requests.
        roomId = getIntent().getStringExtra("roomId");
        courseTitle = getIntent().getStringExtra("name");
        courseId = getIntent().getLongExtra("courseId", 0);
        scheduleId = getIntent().getLongExtra("scheduleId", 0);

        aCache = ACache.get(this, "attentV2");

        GrowingIOUtil.AttendDownloadCourse(String.valueOf(courseId), String.valueOf(scheduleId));

        // Vertical chat list; the adapter is attached later, when chat data first arrives.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(linearLayoutManager);

        // Layout params are built before the player and listeners because callbacks and clicks
        // apply them. Hiding then showing the bar leaves it visible, and the delayed message hides
        // it after 5000 ms unless a tap cancels it first.
        hideControlBar();
        initLayoutParams();
        initPlayer();
        bindListeners();
        showControlBar();
        hideControlsHandler.sendEmptyMessageDelayed(0, 5000);
        // Starts the course-info request, which always chains into the price request and then the
        // start-video analytics event.
        fetchCourseInfo();
        lastScreenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();
    }

    /**
     * Builds the reusable pane params once; all sizes are pixel values from DeviceUtil, and the
     * portrait layout is a 281 dp top pane with 138×103 dp thumbnails directly beneath it.
     */
    private void initLayoutParams() {
        // The constructor size arguments are overwritten at once; only the explicit sizes and margins
        // take effect.
        fullParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fullParams.width = DeviceUtil.getWidth(this);
        fullParams.height = DeviceUtil.getHeight(this);

        topHalfParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topHalfParams.width = DeviceUtil.getWidth(this);
        // Full width and 281 dp tall: the main pane in portrait. The thumbnail params use the same
        // 281 dp as their top margin so they start right where this pane ends.
        topHalfParams.height = DeviceUtil.dp2px(this, 281);

        rightThumbParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightThumbParams.width = DeviceUtil.dp2px(this, 138);
        rightThumbParams.height = DeviceUtil.dp2px(this, 103);
        rightThumbParams.topMargin = DeviceUtil.dp2px(this, 281);

        leftThumbParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftThumbParams.width = DeviceUtil.dp2px(this, 138);
        leftThumbParams.height = DeviceUtil.dp2px(this, 103);
        leftThumbParams.topMargin = DeviceUtil.dp2px(this, 281);
        // A left margin of one thumbnail width (138 dp) puts it beside rightThumbParams.
        leftThumbParams.leftMargin = DeviceUtil.dp2px(this, 138);

        thumbParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        thumbParams.width = DeviceUtil.dp2px(this, 138);
        thumbParams.height = DeviceUtil.dp2px(this, 103);
    }

    /**
     * Wires the bound views to the handlers below; it runs after initPlayer because the gesture
     * listener calls player directly.
     */
    private void bindListeners() {
        ivBack.setOnClickListener(view -> onBackClick(view));
        ivFull.setOnClickListener(view -> onFullClick(view));
        rlPbProgressStartPause.setOnClickListener(view -> onStartPauseClick(view));
        ivPause.setOnClickListener(view -> onPauseClick(view));
        ivRate.setOnClickListener(view -> onRateClick(view));
        ivChange.setOnClickListener(view -> onChangeClick(view));
        ivStudentClose.setOnClickListener(view -> onHideStudentClick(view));
        ivTeacherClose.setOnClickListener(view -> onHideTeacherClick(view));
        ivPPTClose.setOnClickListener(view -> onHidePptClick(view));
        dlsView.setViewListenter(new DlsViewListener() {
            private void showProgressLayer() {
                rlProgress.setVisibility(View.VISIBLE);
            }

            // Same play/pause toggle as onPauseClick and onStartPauseClick, triggered by a double
            // tap on the playback surface.
            @Override
            public void onDoubleClick() {
                if (playing) {
                    player.pause();
                    setPlayIcon();
                } else {
                    player.play();
                    setPauseIcon();
                }

                playing = !playing;
            }

            // Uses flProgress visibility as the bar state: hiding cancels the pending auto-hide,
            // and showing schedules a new hide 5000 ms later.
            @Override
            public void onSingleClick() {
                LogUtils.i("--dlsView----onDown");
                if (flProgress.getVisibility() == View.VISIBLE) {
                    hideControlBar();
                    hideControlsHandler.removeMessages(0);
                } else {
                    hideControlsHandler.sendEmptyMessageDelayed(0, 5000);
                    showControlBar();
                }
            }

            // Turns the slide distance into seconds, halved in portrait. For example, at
            // currentTimeMm 60000 a portrait slide of 41 gives progress 20 (integer division), so
            // the preview shows the time for 80000; a target past totalTimeMm is shown as the
            // total, one at or below 0 as zero.
            @Override
            public void onSlide(int distance) {
                if (portrait) {
                    progress = distance / 2;
                } else {
                    progress = distance;
                }

                runOnUiThread(() -> {
                    showProgressLayer();
                });

                if (currentTimeMm + progress * 1000 >= totalTimeMm) {
                    tvProgress.setText(CommonUtils.long2TimeString(totalTimeMm));
                } else if (currentTimeMm + progress * 1000 <= 0) {
                    tvProgress.setText(CommonUtils.long2TimeString(0));
                } else {
                    tvProgress.setText(CommonUtils.long2TimeString(currentTimeMm + progress * 1000));
                }

                // Unlike the text, the bar value is not clamped here; ProgressBar itself limits
                // progress to its 0..max range, and the long sum is cast to int.
                progressBar.setMax((int) (totalTimeMm));
                progressBar.setProgress((int) (currentTimeMm + progress * 1000));
            }

            // Commits the slide: schedules the overlay to hide after 200 ms, then computes the
            // same clamped target as onSlide, but as the time string that player.setProgress
            // takes.
            @Override
            public void onSlideEnd() {
                LogUtils.i("---dlsView---onUp");
                progressHandler.sendEmptyMessageDelayed(0, 200);

                String progress1;

                if (currentTimeMm + progress * 1000 >= totalTimeMm) {
                    progress1 = CommonUtils.long2TimeString(totalTimeMm);
                } else if (currentTimeMm + progress * 1000 <= 0) {
                    // The zero case uses this literal instead of long2TimeString(0).
                    progress1 = "00:00:00";
                } else {
                    progress1 = CommonUtils.long2TimeString(currentTimeMm + progress * 1000);
                }

                tvProgress.setText(progress1);

                try {
                    LogUtils.v("player=", "off-progress==" + playEnd);
                    // After the recording has ended, or before playback has started, a seek alone
                    // would not resume, so playback is started first and playEnd is cleared.
                    if (playEnd) {
                        player.play();
                        playing = true;
                        playEnd = false;
                    }
                    // Any exception from play or seek is printed and swallowed, leaving playback
                    // where it was.
                    player.setProgress(progress1);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        rlLookTeacherArrow.setOnClickListener(view -> onLookTeacherClick(view));
        cbOnly.setOnCheckedChangeListener((button, checked) -> onOnlyCheckedChanged(button, checked));
        teacherLayout.setOnClickListener(view -> onTeacherLayoutClick(view));
        rlContant.setOnClickListener(view -> onContentClick(view));
        studentLayout.setOnClickListener(view -> onStudentLayoutClick(view));
    }

    /**
     * Student views start hidden and stay so until showvideo(2); the player is built on the
     * application context and given its containers, seek bar and both callbacks before any
     * playback call is made.
     */
    private void initPlayer() {
        studentLayout.setVisibility(View.GONE);
        studentVideo.setVisibility(View.GONE);

        player = new OfflinePlaybackPlayer(getApplicationContext(), offlinePlayerView);
        player.init("YOUR_APP_KEY");
        player.setVideoVideoContainer(teacherVideo);
        player.setStudentVideoContainer(studentVideo);
        // Registers this activity for the room's playback-message callbacks (initPPT, currentTime,
        // chat and so on).
        player.setCallback(roomId, this);
        player.setSeekBar(sbPbProgressMain);
        player.setVideoCallback(this);
    }

    /**
     * 展示直播教室内的视频浮窗
     */
    @Override
    public void showvideo(int role) {
        // For any role, the teacher close button is scheduled to hide in 5000 ms; only role 2
        // changes visibility here.
        teacherCloseHandler.sendEmptyMessageDelayed(0, 5000);
        if (role == 2) {
            studentLayout.setVisibility(View.VISIBLE);
            studentVideo.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            LogUtils.v("player=", "学生入镜");
            // Places the new student window in a free thumbnail slot for the current main pane.
            onStudentVideoShown();
        }

        // In landscape the full-screen layout depends on which videos are visible, so the
        // configuration handler is re-run by hand to apply the new set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    /**
     * 隐藏直播教室内的视频浮窗
     */
    @Override
    public void hidenVideo(int role) {
        // Only role 2 is handled; onStudentLeft moves the main pane back to the PPT if the student
        // held it and refreshes the change button.
        if (role == 2) {
            studentVideo.setVisibility(View.GONE);
            studentLayout.setVisibility(View.GONE);
            LogUtils.v("player=", "学生离开");
            onStudentLeft();
        }
    }

    @Override
    public void loadStart() {
        //加载状态提示，可忽略
    }

    /**
     * 离线视频加载完毕回调
     */
    @Override
    public void loadFinish() {
        // Makes the gesture surface usable only once the recording is ready. Playback resumes when
        // some position was already reported and it differs from the total. For example,
        // currentTime "" keeps playEnd true and nothing plays, while "00:10:00" against "00:45:00"
        // clears playEnd and plays.
        dlsView.setVisibility(View.VISIBLE);
        if (!currentTime.equals(totalTime)) {
            if (!TextUtils.isEmpty(currentTime)) {
                playEnd = false;
            }
        }
        if (!playEnd) {
            player.play();
        }

        // Also sets playing to true when it was false, so the toggle handlers next pause instead
        // of playing.
        if (!playEnd && !playing) {
            player.play();
            playing = true;
        }
        setPauseIcon();
        LogUtils.v("player=", "off-loaded==" + playing);
    }

    /**
     * 播放进度回调
     */
    @Override
    public void currentTime(String time, int progress) {

        // The string is kept for saving in onDestroy; the parsed value feeds the slide arithmetic,
        // and the on-screen text is set on the UI thread.
        this.currentTime = time;
        runOnUiThread(() -> {
            setCurrentTimeText(time);
        });

        currentTimeMm = CommonUtils.stringTime2long(time);

    }

    /**
     * 视频播放结束回调
     */
    @Override
    public void playFinish() {
        // Marks the end so the next slide restarts playback, and sets the current-time label to
        // the full duration.
        playing = false;
        playEnd = true;
        player.pause();
        runOnUiThread(() -> {
            showTotalTimeText();
        });
        LogUtils.v("player=", "off-finish==" + playEnd);
    }

    /**
     * 状态码回调：256 时恢复上次保存的播放进度
     */
    @Override
    public void statusCode(int statusCode) {
        // Code 256 triggers a one-time resume from the position saved under "duobei" + scheduleId
        // by onDestroy. An empty value or one equal to totalTime is skipped, so a finished
        // recording starts over.
        if (statusCode == 256) {
            String change = SharedPreferences.getInstance().getString("duobei" + scheduleId, "");
            if (rwtime) {
                if (!TextUtils.isEmpty(change) && !change.equals(totalTime)) {
                    try {
                        player.setProgress(change);
                    } catch (Exception e) {
                        LogUtils.i(e.toString());
                    }

                }
            }
            // Cleared whether or not a restore happened, so later 256 codes never seek again.
            rwtime = false;
        }
    }

    /**
     * 初始化PPT回放
     *
     * @param duration    持续时长
     * @param totalPage   总页数
     * @param currentPage 当前PPT页
     */
    @Override
    public void initPPT(String duration, String totalPage, String currentPage) {
        // Only the duration is used; it sets the total-time label and totalTimeMm, the upper clamp
        // for seeking.
        this.totalTime = duration;
        runOnUiThread(() -> {
            setTotalTimeText(duration);
        });

        totalTimeMm = CommonUtils.stringTime2long(duration);
    }

    /**
     * 文字回放：聊天内容逐步循环添加到列表中
     */
    @Override
    public void handleContentList(List<ChatBean> alllist, boolean isSeeek) {
        // The batch is copied here and added on the UI thread, where the adapter reads allMsgs and
        // teacherMsgs.
        final List<ChatBean> batch = new ArrayList<>(alllist);
        runOnUiThread(() -> addChatBatch(batch, isSeeek));
    }

    /**
     * A seek batch (isSeeek true) replaces both lists, because the player sends the chat for the
     * new position. Otherwise the batch is appended: a batch with roles 1, 2, 1 adds three entries
     * to allMsgs and two to teacherMsgs.
     */
    private void addChatBatch(List<ChatBean> batch, boolean isSeeek) {
        if (isSeeek) {
            allMsgs.clear();
            teacherMsgs.clear();

            // The adapter is still null before the first batch, so it is only notified once it
            // exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        allMsgs.addAll(batch);
        // teacherMsgs takes the role-1 entries of allMsgs. cbOnly decides whether the adapter shows
        // allMsgs or teacherMsgs.
        for (ChatBean chatBean : batch) {
            if (chatBean.getRole() == 1) {
                teacherMsgs.add(chatBean);
            }
        }

        // Points the adapter at whichever list the checkbox selects and scrolls to the newest
        // message.
        refreshChatList();
    }

    /**
     * 文字回放：聊天内容逐条返回
     */
    @Override
    public void handleContent(ChatBean chatBean) {
    }

    /**
     * 文字回放：聊天内容返回错误
     */
    @Override
    public void handleErrorMessage(Exception e) {

    }

    /**
     * 退出教室回调
     */
    @Override
    public void exit() {
    }

    /**
     * If the requested orientation is anything other than the two portrait values, including an
     * unspecified one, the first back tap rotates to portrait; only in portrait does it ask to
     * exit.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        int req = getRequestedOrientation();
        if (req != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && req != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            showExitDialog();
        }
        // Reports the click to Sensors Data after the action; the other click handlers end the
        // same way.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Flips between sensor portrait and sensor landscape; the actual relayout happens in
     * onConfigurationChanged.
     */
    @SensorsDataInstrumented
    private void onFullClick(View v) {
        int req = getRequestedOrientation();
        if (req != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && req != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Pause and play are reflected in the icons, then playing is inverted to match.
     */
    @SensorsDataInstrumented
    private void onPauseClick(View v) {
        if (playing) {
            player.pause();
            setPlayIcon();
        } else {
            player.play();
            setPauseIcon();
        }
        playing = !playing;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Any value outside the cycle falls into the last branch and resets to 1. The chosen rate goes
     * to the player after the icon is swapped.
     */
    @SensorsDataInstrumented
    private void onRateClick(View v) {
        if (playbackRate == 1) {
            playbackRate = 1.25f;
            Drawable rate125 = getResources().getDrawable(R.drawable.ic_video_rate125);
            ivRate.setBackground(rate125);
        } else if (playbackRate == 1.25f) {
            playbackRate = 1.5f;
            Drawable rate15 = getResources().getDrawable(R.drawable.ic_video_rate15);
            ivRate.setBackground(rate15);
        } else if (playbackRate == 1.5f) {
            playbackRate = 2.0f;
            Drawable rate2 = getResources().getDrawable(R.drawable.ic_video_rate2);
            ivRate.setBackground(rate2);
        } else if (playbackRate == 2) {
            playbackRate = 1;
            Drawable rate1 = getResources().getDrawable(R.drawable.ic_video_rate1);
            ivRate.setBackground(rate1);
        } else {
            playbackRate = 1;
            Drawable rate1 = getResources().getDrawable(R.drawable.ic_video_rate1);
            ivRate.setBackground(rate1);
        }
        player.setPlaybackSpeed(playbackRate);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Portrait first restores any hidden panes while keeping the current main pane; with nothing
     * hidden it rotates the main pane. Landscape shows only the next main pane full screen. For
     * example, with both videos shown and PPT main, a tap makes the teacher main in the top half,
     * the PPT at leftThumbParams and the student at rightThumbParams.
     */
    @SensorsDataInstrumented
    private void onChangeClick(View v) {
        if (portrait) {
            if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
                // A hidden pane turns this button into "show all": every pane is made visible
                // again and the thumbnails are re-placed around the unchanged main pane, without
                // rotating.
                if (pptHide || teacherHide || studentHide) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptHide = false;
                    teacherHide = false;
                    studentHide = false;
                    if (pptMain) {
                        teacherLayout.setLayoutParams(rightThumbParams);
                        studentLayout.setLayoutParams(leftThumbParams);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (teacherMain) {
                        ppt_layout.setLayoutParams(leftThumbParams);
                        studentLayout.setLayoutParams(rightThumbParams);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.GONE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                    } else if (studentMain) {
                        ppt_layout.setLayoutParams(rightThumbParams);
                        teacherLayout.setLayoutParams(leftThumbParams);
                        ivStudentClose.setVisibility(View.GONE);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                    }
                } else if (pptMain) {
                    pptMain = false;
                    teacherMain = true;
                    studentMain = false;
                    ppt_layout.setLayoutParams(leftThumbParams);
                    teacherLayout.setLayoutParams(topHalfParams);
                    studentLayout.setLayoutParams(rightThumbParams);
                    ivPPTClose.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    ivStudentClose.setVisibility(View.VISIBLE);
                } else if (teacherMain) {
                    pptMain = false;
                    teacherMain = false;
                    studentMain = true;
                    ppt_layout.setLayoutParams(rightThumbParams);
                    teacherLayout.setLayoutParams(leftThumbParams);
                    studentLayout.setLayoutParams(topHalfParams);
                    ivPPTClose.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.VISIBLE);
                    ivStudentClose.setVisibility(View.GONE);
                } else if (studentMain) {
                    pptMain = true;
                    teacherMain = false;
                    studentMain = false;
                    ppt_layout.setLayoutParams(topHalfParams);
                    teacherLayout.setLayoutParams(rightThumbParams);
                    studentLayout.setLayoutParams(leftThumbParams);
                    ivPPTClose.setVisibility(View.GONE);
                    ivTeacherClose.setVisibility(View.VISIBLE);
                    ivStudentClose.setVisibility(View.VISIBLE);
                }
            } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
                if (pptHide || teacherHide) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptHide = false;
                    teacherHide = false;
                    if (pptMain) {
                        teacherLayout.setLayoutParams(rightThumbParams);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (teacherMain) {
                        ppt_layout.setLayoutParams(rightThumbParams);
                        ivTeacherClose.setVisibility(View.GONE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                    }
                } else if (pptMain) {
                    pptMain = false;
                    teacherMain = true;
                    ppt_layout.setLayoutParams(rightThumbParams);
                    teacherLayout.setLayoutParams(topHalfParams);
                    ivPPTClose.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                } else if (teacherMain) {
                    pptMain = true;
                    teacherMain = false;
                    ppt_layout.setLayoutParams(topHalfParams);
                    teacherLayout.setLayoutParams(rightThumbParams);
                    ivPPTClose.setVisibility(View.GONE);
                    ivTeacherClose.setVisibility(View.VISIBLE);
                }
            } else if (studentVideo.getVisibility() == View.VISIBLE && teacherVideo.getVisibility() == View.GONE) {
                if (pptHide || studentHide) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptHide = false;
                    studentHide = false;
                    if (pptMain) {
                        studentLayout.setLayoutParams(rightThumbParams);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (studentMain) {
                        ppt_layout.setLayoutParams(rightThumbParams);
                        ivStudentClose.setVisibility(View.GONE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                    }
                } else if (pptMain) {
                    pptMain = false;
                    studentMain = true;
                    ppt_layout.setLayoutParams(rightThumbParams);
                    studentLayout.setLayoutParams(topHalfParams);
                    ivPPTClose.setVisibility(View.VISIBLE);
                    ivStudentClose.setVisibility(View.GONE);
                } else if (studentMain) {
                    pptMain = true;
                    studentMain = false;
                    ppt_layout.setLayoutParams(topHalfParams);
                    studentLayout.setLayoutParams(rightThumbParams);
                    ivPPTClose.setVisibility(View.GONE);
                    ivStudentClose.setVisibility(View.VISIBLE);
                }
            } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.GONE) {
                ivChange.setVisibility(View.GONE);
            }
        } else {
            // In landscape only the main pane is shown, at fullParams, and all close buttons are
            // hidden because there are no thumbnails to close.
            if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
                if (pptMain) {
                    pptMain = false;
                    teacherMain = true;
                    studentMain = false;
                    teacherLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (teacherMain) {
                    pptMain = false;
                    teacherMain = false;
                    studentMain = true;
                    studentLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                } else if (studentMain) {
                    pptMain = true;
                    teacherMain = false;
                    studentMain = false;
                    ppt_layout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
                if (pptMain) {
                    pptMain = false;
                    teacherMain = true;
                    teacherLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                } else if (teacherMain) {
                    pptMain = true;
                    teacherMain = false;
                    ppt_layout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
            } else if (studentVideo.getVisibility() == View.VISIBLE && teacherVideo.getVisibility() == View.GONE) {
                if (pptMain) {
                    pptMain = false;
                    studentMain = true;
                    studentLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                } else if (studentMain) {
                    pptMain = true;
                    studentMain = false;
                    ppt_layout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the student thumbnail and flags it. In portrait the change button becomes the restore
     * icon, and restorePptLayout shifts the PPT into the right slot the student left when the
     * teacher is main.
     */
    @SensorsDataInstrumented
    private void onHideStudentClick(View v) {
        studentLayout.setVisibility(View.GONE);
        studentHide = true;
        if (portrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        restorePptLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the teacher thumbnail; restoreStudentLayout moves the student from the left slot into
     * the vacated right slot when the PPT is main.
     */
    @SensorsDataInstrumented
    private void onHideTeacherClick(View v) {
        teacherLayout.setVisibility(View.GONE);
        teacherHide = true;
        if (portrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        restoreStudentLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Hides the PPT thumbnail with a PPT-specific restore icon; restoreTeacherLayout moves the
     * teacher into the right slot when the student is main.
     */
    @SensorsDataInstrumented
    private void onHidePptClick(View v) {
        ppt_layout.setVisibility(View.GONE);
        pptHide = true;
        if (portrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
        }
        restoreTeacherLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the teacher-only checkbox in place of the arrow; cbHandler swaps them back after 3000
     * ms.
     */
    @SensorsDataInstrumented
    private void onLookTeacherClick(View v) {
        cbOnly.setVisibility(View.VISIBLE);
        rlLookTeacherArrow.setVisibility(View.GONE);
        cbHandler.sendEmptyMessageDelayed(1, 3000);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a fresh adapter over the selected list instead of calling setData, then scrolls to
     * the last item; later batches keep using it through refreshChatList, which checks the same
     * checkbox.
     */
    @SensorsDataInstrumented
    private void onOnlyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter = new ChatMessageAdapter(this, teacherMsgs);
        } else {
            adapter = new ChatMessageAdapter(this, allMsgs);
        }

        list.setAdapter(adapter);

        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * The close button is offered only while the teacher is a thumbnail; each tap toggles it, and
     * showing it schedules an auto-hide 5000 ms later.
     */
    @SensorsDataInstrumented
    private void onTeacherLayoutClick(View v) {
        if (!teacherMain) {
            if (ivTeacherClose.getVisibility() == View.VISIBLE) {
                ivTeacherClose.setVisibility(View.GONE);
                teacherCloseHandler.removeMessages(0);
            } else {
                teacherCloseHandler.sendEmptyMessageDelayed(0, 5000);
                ivTeacherClose.setVisibility(View.VISIBLE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same toggle for the PPT close button, offered only while the PPT is not the main pane.
     */
    @SensorsDataInstrumented
    private void onContentClick(View v) {
        if (!pptMain) {
            if (ivPPTClose.getVisibility() == View.VISIBLE) {
                ivPPTClose.setVisibility(View.GONE);
                pptCloseHandler.removeMessages(0);
            } else {
                pptCloseHandler.sendEmptyMessageDelayed(0, 5000);
                ivPPTClose.setVisibility(View.VISIBLE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same toggle for the student close button while the student is a thumbnail.
     */
    @SensorsDataInstrumented
    private void onStudentLayoutClick(View v) {
        if (!studentMain) {
            if (ivStudentClose.getVisibility() == View.VISIBLE) {
                ivStudentClose.setVisibility(View.GONE);
                studentCloseHandler.removeMessages(0);
            } else {
                ivStudentClose.setVisibility(View.VISIBLE);
                studentCloseHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same play/pause toggle, bound to the control bar's start/pause area.
     */
    @SensorsDataInstrumented
    private void onStartPauseClick(View v) {
        if (playing) {
            player.pause();
            setPlayIcon();
        } else {
            player.play();
            setPauseIcon();
        }
        playing = !playing;
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setTotalTimeText(final String time) {
        tvPbProgressTotalTime.setText(time);
    }

    /**
     * At the end of playback the current-time label is set to the full duration.
     */
    private void showTotalTimeText() {
        tvPbProgressCurrentTime.setText(totalTime);
    }

    /**
     * The paused-state look: the bar shows the start icon and the ivPause overlay appears.
     */
    private void setPlayIcon() {
        ivPbProgressStartPause.setBackgroundResource(R.drawable.ic_video_start);
        ivPause.setVisibility(View.VISIBLE);
    }

    private void setPauseIcon() {
        ivPbProgressStartPause.setBackgroundResource(R.drawable.ic_video_pause);
        ivPause.setVisibility(View.GONE);
    }

    /**
     * 累计学习时长并上报观看记录，上报失败时缓存记录
     *
     * @param start
     * @param end
     */
    private void reportStudyTime(final long start, final long end) {
        // The difference is divided as longs before the cast, so whole seconds are counted: start
        // 1000 and end 63500 add 62, not 62.5.
        studyTime += (float) ((end - start) / 1000L);
        // Records that failed to send earlier are read back from the cache, and the new record is
        // appended to them so the whole list is posted again.
        AttentV2 cached = (AttentV2) aCache.getAsObject("attentV2");
        attentV2 = cached;
        List<AttentV2.RecordsBean> records;
        if (cached == null) {
            attentV2 = new AttentV2();
            records = new ArrayList<>();
        } else {
            records = cached.getRecords();
        }
        AttentV2.RecordsBean record = new AttentV2.RecordsBean();
        record.setItemType(2);
        record.setCourseId(courseId);
        record.setEndTime(end);
        record.setStartTime(start);
        record.setScheduleId(scheduleId);
        records.add(record);
        attentV2.setRecords(records);
        // Posts all records as one JSON array, tagged with this activity.
        HttpRequests.postJson(ApiUrls.userAttendAddV2Url(), new Gson().toJson(attentV2.getRecords()))
                .tag(this).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the whole object, including the new record, is cached for the next
                // report.
                aCache.put("attentV2", attentV2);
                LogUtils.i("离线统计--", new Gson().toJson(attentV2));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("离线统计--", response.body());
                // The cache is cleared only when the response body contains "true"; any other body
                // leaves the cache as it was.
                if (response.body().contains("true")) {
                    aCache.remove("attentV2");
                }
            }
        });
    }

    /**
     * Inverts the play state on each start. On first launch playing is false, so playback is
     * requested; after onPause has set it to false, returning to the screen resumes playback the
     * same way.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (playing) {
            player.pause();
            setPlayIcon();
        } else {
            player.play();
            setPauseIcon();
        }

        playing = !playing;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the interval that onPause reports and starts the view timer that
        // onStop ends.
        startTime = System.currentTimeMillis();
        SensorsDataUtils.trackTimerStart("VideoView");
    }

    @Override
    public void onPause() {
        // playing is cleared before pausing so that the toggle in the next onStart resumes
        // playback; the null check covers the window after onDestroy.
        playing = false;
        if (player != null) {
            player.pause();
        }
        super.onPause();
        long endTime = System.currentTimeMillis();
        // Every pause reports the span since the last onResume, adding to studyTime and sending a
        // watch record.
        reportStudyTime(startTime, endTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Ends the view timer started in onResume; any error from building the JSON is printed
            // and ignored.
            SensorsDataUtils.trackTimerEnd("VideoView",
                    SensorsDataUtils.getBaseViewJSONObject("多贝回放", this.getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the end-of-video event with the accumulated whole seconds and whatever course name
        // and price have arrived.
        SensorsDataUtils.endVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId),
                courseTitle, false, 0, (int) studyTime, coursePrice);
        // Saves the last reported position so statusCode(256) can resume there next time; it is
        // empty if no progress was ever reported.
        SharedPreferences.getInstance().putString("duobei" + scheduleId, currentTime);
        if (player != null) {
            // Destroys the player and clears the field so the null check in onPause holds.
            player.destroy();
            player = null;
        }
    }

    /**
     * Also called directly from showvideo in landscape. portrait is updated first because the
     * layout helpers read it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        layoutForOrientation(newConfig);
        updateListVisibility(newConfig);
    }

    /**
     * The flPBig params object is edited in place and reassigned at the end, and some branches
     * also hand the same object to other views, so those views share one params instance with
     * flPBig.
     */
    private void layoutForOrientation(Configuration newConfig) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flPBig.getLayoutParams();
        int orientation = newConfig.orientation;

        // An undefined orientation is treated as landscape.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_UNDEFINED) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;

            // fullParams is rebuilt from the current size so panes fill the rotated screen.
            fullParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fullParams.width = DeviceUtil.getWidth(this);
            fullParams.height = DeviceUtil.getHeight(this);

            dlsView.setLayoutParams(fullParams);
            rlProgress.setLayoutParams(fullParams);
            if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
                if (pptMain) {
                    ppt_layout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.GONE);
                } else if (teacherMain) {
                    teacherLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (studentMain) {
                    studentLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
                if (pptMain) {
                    ppt_layout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                } else if (teacherMain) {
                    teacherLayout.setLayoutParams(fullParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
            } else if (studentVideo.getVisibility() == View.VISIBLE && teacherVideo.getVisibility() == View.GONE) {
                // For the student-only and no-video cases the main pane gets flPBig's own
                // MATCH_PARENT params instead of fullParams.
                if (pptMain) {
                    ppt_layout.setLayoutParams(params);
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (studentMain) {
                    studentLayout.setLayoutParams(params);
                    ppt_layout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.GONE) {
                ppt_layout.setLayoutParams(params);
                ppt_layout.setVisibility(View.VISIBLE);
            }
            // Hide flags don't affect landscape, so the change icon is reset to the plain one.
            ivChange.setBackgroundResource(R.drawable.ic_video_change);
        } else {
            // In portrait the outer frame, gesture surface and seek overlay all use the 281 dp
            // high params.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DeviceUtil.dp2px(this, 281);

            dlsView.setLayoutParams(params);
            rlProgress.setLayoutParams(params);

            // The main pane goes to the top half, and the hide flags decide which thumbnails
            // return. A remaining single thumbnail takes the right slot, both take left and right,
            // and the change icon becomes the restore icon (PPT-specific when the PPT is hidden)
            // whenever something is hidden.
            if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
                if (pptMain) {
                    ppt_layout.setLayoutParams(topHalfParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    ivPPTClose.setVisibility(View.GONE);
                    if (teacherHide && studentHide) {
                        teacherLayout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (teacherHide && !studentHide) {
                        studentLayout.setLayoutParams(rightThumbParams);
                        teacherLayout.setVisibility(View.GONE);
                        ivTeacherClose.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (!teacherHide && studentHide) {
                        teacherLayout.setLayoutParams(rightThumbParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        teacherLayout.setLayoutParams(rightThumbParams);
                        studentLayout.setLayoutParams(leftThumbParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                } else if (teacherMain) {
                    teacherLayout.setLayoutParams(topHalfParams);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    if (pptHide && studentHide) {
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else if (!pptHide && studentHide) {
                        ppt_layout.setLayoutParams(rightThumbParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (pptHide && !studentHide) {
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setLayoutParams(rightThumbParams);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setLayoutParams(leftThumbParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        studentLayout.setLayoutParams(rightThumbParams);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivStudentClose.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                } else if (studentMain) {
                    studentLayout.setLayoutParams(topHalfParams);
                    ivStudentClose.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                    if (pptHide && teacherHide) {
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else if (!pptHide && teacherHide) {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(rightThumbParams);
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (pptHide && !teacherHide) {
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setLayoutParams(rightThumbParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setLayoutParams(rightThumbParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        teacherLayout.setLayoutParams(leftThumbParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                }
            } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
                if (pptMain) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    ppt_layout.setLayoutParams(topHalfParams);
                    ivPPTClose.setVisibility(View.GONE);
                    if (teacherHide) {
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        teacherLayout.setVisibility(View.VISIBLE);
                        teacherLayout.setLayoutParams(rightThumbParams);
                        ivTeacherClose.setVisibility(View.VISIBLE);
                    }
                } else if (teacherMain) {
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    teacherLayout.setLayoutParams(topHalfParams);
                    if (pptHide) {
                        ppt_layout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(rightThumbParams);
                    }
                }
            } else if (studentVideo.getVisibility() == View.VISIBLE && teacherVideo.getVisibility() == View.GONE) {
                if (pptMain) {
                    ppt_layout.setLayoutParams(topHalfParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    ivPPTClose.setVisibility(View.GONE);
                    if (studentHide) {
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        studentLayout.setVisibility(View.VISIBLE);
                        studentLayout.setLayoutParams(rightThumbParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                } else if (studentMain) {
                    studentLayout.setLayoutParams(topHalfParams);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivStudentClose.setVisibility(View.GONE);
                    if (pptHide) {
                        ppt_layout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(rightThumbParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                    }
                }
            } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.GONE) {
                ivChange.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(topHalfParams);
                ppt_layout.setVisibility(View.VISIBLE);
                ivPPTClose.setVisibility(View.GONE);
            }
        }

        flPBig.setLayoutParams(params);

        // Landscape and undefined orientations go full screen with the shrink icon; portrait
        // restores the status bar and the full-screen icon.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_UNDEFINED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFull.setBackgroundResource(R.drawable.ic_video_scale);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFull.setBackgroundResource(R.drawable.ic_video_full);
        }

        // The course title is shown outside portrait; showControlBar and hideControlBar later
        // switch it again by the portrait flag.
        if (orientation != 7 && orientation != Configuration.ORIENTATION_PORTRAIT) {
            tvCourseName.setVisibility(View.VISIBLE);
            tvCourseName.setText(courseTitle);
        } else {
            tvCourseName.setVisibility(View.GONE);
        }
    }

    /**
     * Only acts when both videos are visible and the student is main: the teacher moves from the
     * left slot into the right one, which the PPT has just vacated.
     */
    private void restoreTeacherLayout() {
        if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
            if (!teacherMain && studentMain && !teacherHide) {
                teacherLayout.setLayoutParams(rightThumbParams);
            }
        } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
        } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.VISIBLE) {
        } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.GONE) {
        }
    }

    /**
     * With both videos visible and the PPT main, the student moves from the left slot into the
     * right slot freed by the hidden teacher.
     */
    private void restoreStudentLayout() {
        if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
            if (pptMain && !studentHide) {
                studentLayout.setLayoutParams(rightThumbParams);
            }
        } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
        } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.VISIBLE) {
        } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.GONE) {
        }
    }

    /**
     * With both videos visible and the teacher main, the PPT moves from the left slot into the
     * right slot freed by the hidden student.
     */
    private void restorePptLayout() {
        if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.VISIBLE) {
            if (!pptMain && teacherMain && !pptHide) {
                ppt_layout.setLayoutParams(rightThumbParams);
            }
        } else if (teacherVideo.getVisibility() == View.VISIBLE && studentVideo.getVisibility() == View.GONE) {
        } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.VISIBLE) {
        } else if (teacherVideo.getVisibility() == View.GONE && studentVideo.getVisibility() == View.GONE) {
        }
    }

    /**
     * Same rule as onBackClick: a non-portrait request rotates to portrait, and only portrait
     * leads to the exit dialog.
     */
    @Override
    public void onBackPressed() {
        int req = getRequestedOrientation();
        if (req != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && req != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            showExitDialog();
        }
    }

    /**
     * The course title appears with the bar only in landscape.
     */
    private void showControlBar() {
        ivBack.setVisibility(View.VISIBLE);
        llRightMenu.setVisibility(View.VISIBLE);
        flProgress.setVisibility(View.VISIBLE);
        if (portrait) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            tvCourseName.setVisibility(View.VISIBLE);
        }
    }

    private void hideControlBar() {
        ivBack.setVisibility(View.GONE);
        llRightMenu.setVisibility(View.GONE);
        flProgress.setVisibility(View.GONE);
        tvCourseName.setVisibility(View.GONE);
    }

    private void setCurrentTimeText(final String time) {
        tvPbProgressCurrentTime.setText(time);
    }

    /**
     * Cancel only dismisses the dialog; confirm goes through onExitConfirm.
     */
    private void showExitDialog() {
        new MaterialDialog.Builder(this).title(getString(R.string.live_exit_hint_title))
                .content("确定要退出？")
                .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                .positiveText(getString(R.string.live_exit_hint_confirm))
                .negativeColor(ContextCompat.getColor(this, R.color.live_text_color))
                .negativeText(getString(R.string.live_cancel))
                .onPositive((materialDialog, dialogAction) -> {
                    onExitConfirm(materialDialog, dialogAction);
                })
                .onNegative((materialDialog, dialogAction) -> materialDialog.dismiss())
                .build().show();
    }

    private void onExitConfirm(MaterialDialog materialDialog, DialogAction dialogAction) {
        // finish() starts teardown, so onPause and onDestroy later report study time and save the
        // position.
        finish();
        MedalSingleInfoUtil.getInfo(this, 7, 0L, 7);
    }

    /**
     * Keeps the adapter pointed at the list the checkbox selects; allMsgs and teacherMsgs are
     * filled by addChatBatch before this runs.
     */
    private void refreshChatList() {
        if (cbOnly.isChecked()) {
            // The adapter is created on the first chat batch; later batches reuse it through
            // setData.
            if (adapter == null) {
                adapter = new ChatMessageAdapter(this, teacherMsgs);
                list.setAdapter(adapter);
            } else {
                adapter.setData(teacherMsgs);
            }
        } else {
            if (adapter == null) {
                adapter = new ChatMessageAdapter(this, allMsgs);
                list.setAdapter(adapter);
            } else {
                adapter.setData(allMsgs);
            }
        }

        // Jumps to the newest message after each batch; an empty list is left unscrolled.
        if (adapter.getItemCount() > 0) {
            list.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The student close button is shown and auto-hidden after 5000 ms. With the PPT main, the
     * student takes the left slot if a visible, unhidden teacher is in the right one, otherwise
     * the right slot; with the teacher main, it takes the right slot only when the PPT is hidden.
     */
    private void onStudentVideoShown() {
        studentCloseHandler.sendEmptyMessageDelayed(0, 5000);
        ivStudentClose.setVisibility(View.VISIBLE);
        if (pptMain) {
            if (teacherVideo.getVisibility() == View.VISIBLE && !teacherHide) {
                studentLayout.setLayoutParams(leftThumbParams);
            } else {
                studentLayout.setLayoutParams(rightThumbParams);
            }
        } else if (teacherMain) {
            if (pptHide) {
                studentLayout.setLayoutParams(rightThumbParams);
            } else {
                studentLayout.setLayoutParams(leftThumbParams);
            }
        }
    }

    /**
     * If the student was main, the PPT returns to the top half as main and a visible teacher moves
     * to the right slot. If the teacher is main, the PPT moves into the right slot the student
     * left.
     */
    private void onStudentLeft() {
        if (studentMain) {
            pptMain = true;
            teacherMain = false;
            ivPPTClose.setVisibility(View.GONE);
            ppt_layout.setLayoutParams(topHalfParams);
            if (teacherVideo.getVisibility() == View.VISIBLE) {
                teacherLayout.setLayoutParams(rightThumbParams);
            }
        } else if (!pptMain && teacherMain) {
            ppt_layout.setLayoutParams(rightThumbParams);
        }
        // Cleared in every case so no main flag points at a window that is gone.
        studentMain = false;
        updateChangeButton();
    }

    /**
     * The change button is shown whenever at least one video surface is visible.
     */
    private void updateChangeButton() {
        if (studentVideo.getVisibility() != View.VISIBLE && teacherVideo.getVisibility() != View.VISIBLE) {
            ivChange.setVisibility(View.GONE);
        } else {
            ivChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The chat list is shown only in portrait; the teacher-only checkbox row is hidden in both
     * orientations.
     */
    private void updateListVisibility(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            rlList.setVisibility(View.GONE);
            rlLookTeacherCheckbox.setVisibility(View.GONE);
        } else {
            rlList.setVisibility(View.VISIBLE);
            rlLookTeacherCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * Both outcomes go on to fetchCoursePrice, so the start-video event is sent whether or not
     * course info arrives.
     */
    private void fetchCourseInfo() {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", scheduleId);
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.listeningCourseConfigUrl(),
                params).tag(this).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                fetchCoursePrice();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("课时观看--", response.body());
                // courseName is taken only from a code-200 response with data.
                CourseCardingVideo bean = new Gson().fromJson(response.body(), CourseCardingVideo.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    courseName = bean.getData().getCourseName();
                }
                fetchCoursePrice();
            }
        });
    }

    /**
     * 商品信息
     */
    private void fetchCoursePrice() {
        // Both the success and error paths send the start-video event, with price 0 when the price
        // could not be read.
        HttpRequests.get(ApiUrls.businessGetUrl(courseId), new HttpParams())
                .tag(this).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("商品价格信息--", response.body());
                CoursePriceInfoBean bean = new Gson().fromJson(response.body(), CoursePriceInfoBean.class);

                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    coursePrice = bean.getData().getPrice();
                }
                SensorsDataUtils.startVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), courseTitle, false, coursePrice);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SensorsDataUtils.startVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), courseTitle, false, coursePrice);
            }
        });
    }

    /**
     * Message 1, posted by onLookTeacherClick, puts the arrow back in place of the checkbox.
     */
    @SuppressLint("HandlerLeak")
    private Handler cbHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                cbOnly.setVisibility(View.GONE);
                rlLookTeacherArrow.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Any message hides the seek overlay; onSlideEnd posts one 200 ms after the slide ends.
     */
    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            rlProgress.setVisibility(View.GONE);
        }
    };
    /**
     * Removes any other pending message with the same code before hiding, so several stacked hide
     * requests end in a single hide.
     */
    @SuppressLint("HandlerLeak")
    private Handler hideControlsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideControlsHandler.removeMessages(msg.what);
            hideControlBar();
        }
    };
    /**
     * Auto-hides the PPT close button that onContentClick showed.
     */
    @SuppressLint("HandlerLeak")
    private Handler pptCloseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pptCloseHandler.removeMessages(msg.what);
            ivPPTClose.setVisibility(View.GONE);
        }
    };
    /**
     * Auto-hides the teacher close button scheduled by onTeacherLayoutClick and showvideo.
     */
    @SuppressLint("HandlerLeak")
    private Handler teacherCloseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            teacherCloseHandler.removeMessages(msg.what);
            ivTeacherClose.setVisibility(View.GONE);
        }
    };
    /**
     * Auto-hides the student close button scheduled by onStudentLayoutClick and
     * onStudentVideoShown.
     */
    @SuppressLint("HandlerLeak")
    private Handler studentCloseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            studentCloseHandler.removeMessages(msg.what);
            ivStudentClose.setVisibility(View.GONE);
        }
    };
}
