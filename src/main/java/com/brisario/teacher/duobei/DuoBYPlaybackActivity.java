/*
 * Plays back a recorded class session: a PlaybackPlayer draws slides into the main area and
 * teacher and student video onto two GL surfaces, and reports position, totals, video arrivals and
 * status back through the PlaybackMessageCallback and VideoCallback methods implemented here. Pane
 * placement works as a small state machine. isPptMode, isTeacherMode and isStudentMode pick the
 * pane in the main 281 dp slot, the *Shown flags record which videos the player has announced, and
 * the *Hidden flags record panes the user closed. onChangeClick, showvideo, hidenVideo and
 * adjustLayoutForOrientation all read and rewrite this state. Around playback it posts attendance
 * reports on resume and every minute, adds coupon, group-join, like and recommended-course
 * widgets, mirrors chat into a list, and saves the last position per schedule in onDestroy for the
 * next connected callback to restore.
 */
package com.brisario.teacher.duobei;

import com.brisario.teacher.duobei.ChatMessageAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanberio.bean.ChatBean;
import com.lanberio.callback.FirstVideoFrameCallback;
import com.lanberio.callback.PlaybackMessageCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.player.PlaybackPlayer;
import com.lanberio.util.CommonUtils;
import com.lanberio.widget.PlaybackPlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.EventBusMes.DuoBeiMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.Myview.JoinQQGroupView;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.Myview.RecommandGoodsView;
import com.brisario.teacher.Myview.ThreeLevelCouponCountDownTimeView;
import com.brisario.teacher.Myview.VideoLikeView;
import com.brisario.teacher.Myview.WrapContentLinearLayoutManager;
import com.brisario.teacher.R;
import com.brisario.teacher.adapter.Course2Adapter;
import com.brisario.teacher.modle.AttentBean;
import com.brisario.teacher.modle.CouponListenerThreeBean;
import com.brisario.teacher.modle.CourseListBean;
import com.brisario.teacher.modle.DifferMinuteBean;
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DlsViewListener;
import app.dialog.WatchReminderDialog;

import com.lzy.okgo.callback.StringCallback;

/**
 * The activity is registered as both player callbacks in initPlayer. Some callbacks wrap their
 * view updates in runOnUiThread (currentTime, getTotalTime, loadStart, playPuase). Others, such as
 * connected, statusCode, showvideo and hidenVideo, change views directly.
 */
public class DuoBYPlaybackActivity extends AppCompatActivity implements PlaybackMessageCallback, VideoCallback {

    /**
     * Stays true until the first onResume ends. That first resume therefore skips
     * player.recovery(), because initPlayer has already called startPlayback during onCreate.
     */
    private boolean firstLaunch = true;

    /**
     * Reused across calls. showLoadingDialog returns early while this instance is showing, so
     * repeated loadStart callbacks do not stack dialogs.
     */
    private LoadingProgress loadingDialog;

    /**
     * Bound to either chatMessages or chatMessagesTeacher depending on the cbOnly checkbox.
     * onCbCheckedChanged replaces it with a new adapter each time the box toggles.
     */
    private ChatMessageAdapter chatAdapter;

    /**
     * What codes for messageHandler. Each one hides a transient view when its delayed message
     * fires. The values only need to differ from each other.
     */
    private static final int MSG_HIDE_CHECKBOX = 0x1;
    private static final int MSG_HIDE_PROGRESS = 0x3;
    private static final int MSG_HIDE_CONTROLS = 0x5;
    private static final int MSG_HIDE_STUDENT_CLOSE = 0x7;
    private static final int MSG_HIDE_TEACHER_CLOSE = 0x9;
    private static final int MSG_HIDE_PPT_CLOSE = 0xa;
    /**
     * The newest position and total strings from the player. connected compares them to decide
     * whether a finished session should stay finished, and onDestroy persists lastCurrentTime as
     * the resume point.
     */
    private String lastCurrentTime = "";
    private String lastTotalTime = "";

    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.id_gl_teacher)
    public GLFrameSurface teacherGL;

    /**
     * Read from the intent with a default of 0. checkListenReward does nothing when courseId is 0
     * or less, so back in portrait then has no effect.
     */
    private long courseId;
    private long scheduleId;

    private String teacherName, teacherPhoto;
    private long totalDuration;

    /**
     * The current position, parsed by CommonUtils.stringTime2long. onSlide and onSlideEnd add
     * dragOffset * 1000 to it and compare the sum with totalDuration, so both must be in the same
     * unit.
     */
    private long currentTime;
    /**
     * Drag offset in seconds, set in onSlide and read again in onSlideEnd.
     */
    private long dragOffset;

    /**
     * Only the literals 1.0, 1.25, 1.5 and 2.0 are ever assigned here, so the exact float
     * comparisons in onRateClick always match one branch.
     */
    private float playSpeed = 1.0f;
    private PlaybackPlayer player;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;
    /**
     * Positions from the intent at which the recommended-goods card expands. currentTime uses
     * contains(), so a position must equal an entry exactly, in the unit stringTime2long returns.
     */
    private List<Long> timeList;
    private RecommandGoodsView recommandGoodsView;
    private CouponCountDownTimeView couponCountDownView;
    /**
     * Intent flag. When true, initPlayer calls loadCouponInfo.
     */
    private boolean listenGift;
    @BindView(R.id.rl_container)
    public RelativeLayout rl_container;
    @BindView(R.id.fl_p_big)
    public FrameLayout flPBig;
    @BindView(R.id.fl_progress)
    public FrameLayout flProgress;
    @BindView(R.id.dls_view)
    public DlsView dlsView;

    @BindView(R.id.id_ppt_layout)
    public RelativeLayout ppt_layout;

    @BindView(R.id.id_student_small)
    public LinearLayout studentLayout;

    @BindView(R.id.ppt_close)
    public ImageView ivPPTClose;

    @BindView(R.id.id_other_layout)
    public RelativeLayout other_layout;
    @BindView(R.id.id_ppt_touch)
    public RelativeLayout ppt_touch_layout;

    @BindView(R.id.id_teacher_small)
    public LinearLayout teacherLayout;

    @BindView(R.id.iv_student_close)
    public ImageView ivStudentClose;
    @BindView(R.id.iv_change)
    public ImageView ivChange;
    @BindView(R.id.id_dang_layout)
    public RelativeLayout dangdangLayout;
    @BindView(R.id.id_dang_recommend_layout)
    public RelativeLayout dangRecommendLayout;
    @BindView(R.id.rl_look_teacher_checkbox)
    public RelativeLayout rlLookTeacherCheckbox;
    @BindView(R.id.cb_only)
    public CheckBox cbOnly;
    @BindView(R.id.rl_look_teacher_arrow)
    public RelativeLayout rlLookTeacherArrow;
    /**
     * Starts empty and is sent with every attendance report. A successful response replaces it
     * only when the server returns a non-null key, so later reports echo the last key received.
     */
    private String actionKey = "";
    private String uid;
    private String roomId;
    /**
     * Recommended goods id from the intent, defaulting to -1. When it is neither -1 nor 0,
     * initPlayer adds a RecommandGoodsView instead of asking for group-join info.
     */
    private long dummyLong = -1;
    /**
     * hasGroupInfo comes from loadJoinGroupInfo and addGroupFlag from a 101 report response.
     * showJoinQQGroupView needs all three flags, whichever response arrives last, and clears
     * showJoinGroup so the view is added at most once.
     */
    private boolean hasGroupInfo = false;
    private boolean addGroupFlag = false;
    private String androidKey = "";
    private boolean showJoinGroup = true;

    private boolean likeStatus = false;
    private String likeTotal = "";
    /**
     * Cleared after the like view is added in a 100 report response, so a later 100 response
     * cannot add a second VideoLikeView.
     */
    private boolean isLikeAllowed = true;
    private VideoLikeView videoLikeView;
    private ThreeLevelCouponCountDownTimeView threeLevelCouponView;
    private String url;

    private String userId;

    /**
     * Copied from every successful report. A value of 1 makes the exit paths in checkListenReward
     * go through requestWatchAgreement once per user and schedule.
     */
    private int showComment;
    private String uname;
    private String name;

    // last saved playback position of this schedule
    private String duobeiCacheKey;

    /**
     * Created in startStatistics on each resume and cancelled and nulled in stopStatistics on each
     * pause.
     */
    private Timer statisticsTimer;

    /**
     * Text form of playSpeed sent in each report, for example "1.25" after one rate tap from
     * normal speed.
     */
    private String rateText = "1.0";
    /**
     * isTeacherShown and isStudentShown mirror the player's showvideo and hidenVideo calls for
     * roles 1 and 2. isPlaybackFinished is set by playFinish and cleared when the user restarts.
     */
    private boolean isTeacherShown;
    private boolean isStudentShown;
    private boolean isPlaybackFinished;

    /**
     * The transitions in this class set one of these three mode flags and clear the others.
     * Playback starts in ppt mode, with the slides in the main slot.
     */
    private boolean isPptMode = true, isTeacherMode, isStudentMode;
    /**
     * Set when the user taps a pane's close icon. Only onChangeClick's restore branch clears them
     * again.
     */
    private boolean isPptHidden;
    private boolean isTeacherHidden;
    private boolean isStudentHidden, isPortrait = true, isPlaying = true;

    /**
     * Built in initLayoutParams. Each pane's placement is swapped by assigning one of these shared
     * objects rather than editing margins in place. fullScreenParams is rebuilt on each landscape
     * change.
     */
    private RelativeLayout.LayoutParams pptLargeParams, smallRightParams, smallLeftParams;
    private RelativeLayout.LayoutParams fullScreenParams, smallParams;
    /**
     * Ensures the saved position in duobeiCacheKey is applied only on the first connected
     * callback, not on reconnects.
     */
    private boolean isFirstLoad = true;
    /**
     * Sent with every report and taken from the 100 response. It also decides whether the like
     * view is created.
     */
    private boolean likeFlag = false;
    /**
     * Refilled by onChatMsgRefresh and emptied on pause, resume and playFinish. Any adapter bound
     * to them is notified after each change.
     */
    private List<ChatBean> chatMessages = new ArrayList<>();
    private List<ChatBean> chatMessagesTeacher = new ArrayList<>();

    @BindView(R.id.iv_teacher_close)
    public ImageView ivTeacherClose;

    @BindView(R.id.iv_pb_progress_start_pause)
    public ImageView ivPlay;

    @BindView(R.id.guide)
    public View guide;
    @BindView(R.id.guide_land)
    public View guide_land;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.iv_rate)
    public ImageView ivRate;
    @BindView(R.id.iv_full)
    public ImageView ivFull;
    @BindView(R.id.iv_pause)
    public ImageView ivPause;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.id_gl_student)
    public GLFrameSurface studentGL;
    @BindView(R.id.ll_webview)
    public LinearLayout llWebview;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.rl_list)
    public RelativeLayout rlList;
    @BindView(R.id.rl_course)
    public RelativeLayout rlCourse;
    @BindView(R.id.rb_brief)
    public RadioButton rb_brief;
    @BindView(R.id.rb_chant)
    public RadioButton rb_chant;
    @BindView(R.id.rb_course)
    public RadioButton rb_course;

    @BindView(R.id.ll_table)
    public LinearLayout llTable;

    @BindView(R.id.ll_right_menu)
    public LinearLayout llRightMenu;

    @BindView(R.id.id_backplayer)
    public PlaybackPlayerView playbackPlayerView;
    @BindView(R.id.rl_pb_progress_start_pause)
    public RelativeLayout rlPlay;
    @BindView(R.id.sb_pb_progress_main)
    public SeekBar portraitSeekbar;

    @BindView(R.id.rl_progress)
    public RelativeLayout rlProgress;

    @BindView(R.id.teacher_load)
    public ProgressBar teacher_pb;
    @BindView(R.id.student_load)
    public ProgressBar student_pb;

    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_pb_progress_current_time)
    public TextView tvCurrentTime;
    @BindView(R.id.tv_pb_progress_total_time)
    public TextView tvTotalTime;

    /**
     * Created during field initialisation with the no-argument constructor, so it is bound to the
     * looper of the thread that builds the activity. The delayed hide messages therefore change
     * views on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE_CHECKBOX:
                    cbOnly.setVisibility(View.GONE);
                    rlLookTeacherArrow.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_PROGRESS:
                    rlProgress.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_CONTROLS:
                    hideControls();
                    break;
                case MSG_HIDE_STUDENT_CLOSE:
                    ivStudentClose.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_TEACHER_CLOSE:
                    ivTeacherClose.setVisibility(View.GONE);
                    break;
                case MSG_HIDE_PPT_CLOSE:
                    ivPPTClose.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs from the exit dialog's confirm button. It shows the loading dialog and then stops
     * playback. player can be null after onDestroy released it, hence the check.
     */
    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        LogUtils.v("player=", "exit=");
        showLoadingDialog();
        if (player != null) {
            player.stopPlayback();
        }
        MedalSingleInfoUtil.getInfo(this, 7, 0L, 7);
    }

    /**
     * Called from both the group-info response and the 101 report response. The view appears only
     * after both have set their flags, and at most once.
     */
    private void showJoinQQGroupView() {
        if (hasGroupInfo && showJoinGroup && addGroupFlag) {
            JoinQQGroupView videoLiveQQGroupView = new JoinQQGroupView(DuoBYPlaybackActivity.this, courseId, scheduleId, androidKey);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dangRecommendLayout.addView(videoLiveQQGroupView, layoutParams);
            showJoinGroup = false;
            GrowingIOUtil.viewJQDang(courseId + "", scheduleId + "");
        }
    }

    private void setTotalTimeText(final String text) {
        tvTotalTime.setText(text);
    }

    @SensorsDataInstrumented
    private void onCbCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            chatAdapter = new ChatMessageAdapter(this, chatMessagesTeacher);
        } else {
            chatAdapter = new ChatMessageAdapter(this, chatMessages);
        }
        list.setAdapter(chatAdapter);
        if (chatAdapter.getItemCount() > 0) {
            list.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Runs after the student pane is closed. If the teacher holds the main slot and the slides are
     * still visible, the slides sit in the left-offset slot; they move into the first small slot
     * the student pane just vacated.
     */
    private void updatePptLayout() {
        if (isTeacherShown && isStudentShown) {
            if (!isPptMode && isTeacherMode && !isPptHidden) {
                ppt_layout.setLayoutParams(smallParams);
            }
        }
    }

    /**
     * Shows the close icon for 5 seconds. The student goes to the second, left-offset slot when
     * another small pane already occupies the first one, for example when in ppt mode with the
     * teacher visible, or in teacher mode with the slides visible.
     */
    private void showStudentVideo() {
        ivStudentClose.setVisibility(View.VISIBLE);
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_STUDENT_CLOSE, 5000);
        if (isPptMode) {
            if (isTeacherShown && !isTeacherHidden) {
                studentLayout.setLayoutParams(smallLeftParams);
            } else {
                studentLayout.setLayoutParams(smallParams);
            }
        } else if (isTeacherMode) {
            if (isPptHidden) {
                studentLayout.setLayoutParams(smallParams);
            } else {
                studentLayout.setLayoutParams(smallLeftParams);
            }
        }
    }

    @SensorsDataInstrumented
    private void onTabChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_brief:
                llWebview.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
                rlCourse.setVisibility(View.GONE);
                break;
            case R.id.rb_chant:
                llWebview.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
                rlCourse.setVisibility(View.GONE);
                break;
            case R.id.rb_course:
                llWebview.setVisibility(View.GONE);
                rlList.setVisibility(View.GONE);
                rlCourse.setVisibility(View.VISIBLE);
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkedId);
    }

    /**
     * Called when the player reports the student video has gone. If the student held the main
     * slot, the slides take it back and a visible teacher moves to the first small slot. If the
     * teacher is main, the slides move into the first small slot.
     */
    private void onStudentHidden() {
        if (isStudentMode) {
            isPptMode = true;
            isTeacherMode = false;
            ivPPTClose.setVisibility(View.GONE);
            ppt_layout.setLayoutParams(pptLargeParams);
            if (isTeacherShown) {
                teacherLayout.setLayoutParams(smallParams);
            }
        } else if (!isPptMode && isTeacherMode) {
            ppt_layout.setLayoutParams(smallParams);
        }
        isStudentMode = false;
        updateChangeVisibility();
    }

    /**
     * Runs after the teacher pane is closed. In ppt mode with both videos present, the student
     * moves from the left-offset slot into the first small slot.
     */
    private void updateTeacherLayout() {
        if (isTeacherShown && isStudentShown) {
            if (isPptMode) {
                if (!isStudentHidden) {
                    studentLayout.setLayoutParams(smallParams);
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onClosePPT(View view) {
        ppt_layout.setVisibility(View.GONE);
        isPptHidden = true;
        if (isPortrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
        }
        relayoutAfterPptClosed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Mirror of showStudentVideo for the teacher. In ppt mode the teacher always takes the first
     * small slot and pushes a visible student to the left-offset slot. In student mode the teacher
     * takes the left-offset slot only while the slides occupy the first one.
     */
    private void showTeacherVideo() {
        ivTeacherClose.setVisibility(View.VISIBLE);
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_TEACHER_CLOSE, 5000);
        if (isPptMode) {
            if (isStudentShown && !isStudentHidden) {
                teacherLayout.setLayoutParams(smallParams);
                studentLayout.setLayoutParams(smallLeftParams);
            } else {
                teacherLayout.setLayoutParams(smallParams);
            }
        } else if (isStudentMode) {
            if (!isPptHidden) {
                teacherLayout.setLayoutParams(smallLeftParams);
            } else {
                teacherLayout.setLayoutParams(smallParams);
            }
        }
    }

    /**
     * Called when the player reports the teacher video has gone. If the teacher was main, a
     * visible student takes the main slot and the slides drop to the first small slot; otherwise
     * the slides take the main slot back. In ppt mode a present student moves into the first small
     * slot.
     */
    private void onTeacherHidden() {
        if (isTeacherMode) {
            if (isStudentShown && !isStudentHidden) {
                studentLayout.setLayoutParams(pptLargeParams);
                ppt_layout.setLayoutParams(smallParams);
                ivStudentClose.setVisibility(View.GONE);
                isStudentMode = true;
                isPptMode = false;
            } else {
                isPptMode = true;
                isStudentMode = false;
                ivPPTClose.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(pptLargeParams);
            }
        } else if (isPptMode && isStudentShown) {
            studentLayout.setLayoutParams(smallParams);
        }
        isTeacherMode = false;
        updateChangeVisibility();
    }

    @SensorsDataInstrumented
    private void onLookTeacherArrowClick(View view) {
        cbOnly.setVisibility(View.VISIBLE);
        rlLookTeacherArrow.setVisibility(View.GONE);
        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CHECKBOX, 3000L);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * initPlayer calls this after constructing the player and before authInit and startPlayback.
     * Any exception from attaching the two surfaces is only printed.
     */
    private void initFrameSurfaces() {
        player.setUseOpengl(true);
        try {
            player.setTeacherFrameSurface(teacherGL);
            player.setStudentFrameSurface(studentGL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    private void onPptTouchClick(View view) {
        if (!isPptMode) {
            if (ivPPTClose.getVisibility() == View.VISIBLE) {
                ivPPTClose.setVisibility(View.GONE);
                messageHandler.removeMessages(MSG_HIDE_PPT_CLOSE);
            } else {
                ivPPTClose.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000L);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTeacherLayoutClick(View view) {
        if (!isTeacherMode) {
            if (ivTeacherClose.getVisibility() == View.VISIBLE) {
                ivTeacherClose.setVisibility(View.GONE);
                messageHandler.removeMessages(MSG_HIDE_TEACHER_CLOSE);
            } else {
                ivTeacherClose.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(MSG_HIDE_TEACHER_CLOSE, 5000L);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onStudentLayoutClick(View view) {
        if (!isStudentMode) {
            if (ivStudentClose.getVisibility() == View.VISIBLE) {
                ivStudentClose.setVisibility(View.GONE);
                messageHandler.removeMessages(MSG_HIDE_STUDENT_CLOSE);
            } else {
                ivStudentClose.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(MSG_HIDE_STUDENT_CLOSE, 5000L);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        int requestedOrientation = getRequestedOrientation();
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            checkListenReward();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFullClick(View view) {
        int requestedOrientation = getRequestedOrientation();
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPauseClick(View view) {
        if (isPlaybackFinished) {
            isPlaybackFinished = false;
            player.startPlayback();
            player.play(true);
        } else {
            isPlaying = !isPlaying;
            player.play(isPlaying);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPlayClick(View view) {
        if (isPlaybackFinished) {
            isPlaybackFinished = false;
            player.startPlayback();
            player.play(true);
        } else {
            isPlaying = !isPlaying;
            player.play(isPlaying);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRateClick(View view) {
        float speed = playSpeed;
        if (speed == 1.0F) {
            playSpeed = 1.25F;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate125);
        } else if (speed == 1.25F) {
            playSpeed = 1.5F;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate15);
        } else if (speed == 1.5F) {
            playSpeed = 2.0F;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate2);
        } else if (speed == 2.0F) {
            playSpeed = 1.0F;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate1);
        }
        rateText = "" + playSpeed;
        player.setSpeedPlay(playSpeed);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // cycles which of ppt, teacher and student video takes the main area
    @SensorsDataInstrumented
    private void onChangeClick(View view) {
        // Portrait keeps every visible pane on screen: the main one at pptLargeParams (full width,
        // 281 dp high) and the others in the small slots below it.
        if (isPortrait) {
            if (isTeacherShown && isStudentShown) {
                // With both videos present and nothing closed, a tap rotates the main slot slides
                // → teacher → student → slides. For example, from ppt mode the slides go to the
                // left-offset slot with their close icon shown for 5 seconds, the teacher becomes
                // main and the student takes the first slot.
                if (!isPptHidden && !isTeacherHidden && !isStudentHidden) {
                    if (isPptMode) {
                        isPptMode = false;
                        isTeacherMode = true;
                        isStudentMode = false;
                        ppt_layout.setLayoutParams(smallLeftParams);
                        teacherLayout.setLayoutParams(pptLargeParams);
                        studentLayout.setLayoutParams(smallParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000L);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (isTeacherMode) {
                        isPptMode = false;
                        isTeacherMode = false;
                        isStudentMode = true;
                        ppt_layout.setLayoutParams(smallParams);
                        teacherLayout.setLayoutParams(smallLeftParams);
                        studentLayout.setLayoutParams(pptLargeParams);
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (isStudentMode) {
                        isPptMode = true;
                        isTeacherMode = false;
                        isStudentMode = false;
                        ppt_layout.setLayoutParams(pptLargeParams);
                        teacherLayout.setLayoutParams(smallParams);
                        studentLayout.setLayoutParams(smallLeftParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                } else {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    isPptHidden = false;
                    isTeacherHidden = false;
                    isStudentHidden = false;
                    if (isPptMode) {
                        teacherLayout.setLayoutParams(smallParams);
                        studentLayout.setLayoutParams(smallLeftParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (isTeacherMode) {
                        ppt_layout.setLayoutParams(smallLeftParams);
                        studentLayout.setLayoutParams(smallParams);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (isStudentMode) {
                        ppt_layout.setLayoutParams(smallParams);
                        teacherLayout.setLayoutParams(smallLeftParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                }
            } else if (isTeacherShown && !isStudentShown) {
                if (!isPptHidden && !isTeacherHidden) {
                    if (isPptMode) {
                        isPptMode = false;
                        isTeacherMode = true;
                        ppt_layout.setLayoutParams(smallParams);
                        teacherLayout.setLayoutParams(pptLargeParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000L);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (isTeacherMode) {
                        isPptMode = true;
                        isTeacherMode = false;
                        ppt_layout.setLayoutParams(pptLargeParams);
                        teacherLayout.setLayoutParams(smallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                } else {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    isPptHidden = false;
                    isTeacherHidden = false;
                    if (isPptMode) {
                        teacherLayout.setLayoutParams(smallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (isTeacherMode) {
                        ppt_layout.setLayoutParams(smallParams);
                        ivTeacherClose.setVisibility(View.GONE);
                    }
                }
            } else if (isStudentShown && !isTeacherShown) {
                if (!isPptHidden && !isStudentHidden) {
                    if (isPptMode) {
                        isPptMode = false;
                        isStudentMode = true;
                        ppt_layout.setLayoutParams(smallParams);
                        studentLayout.setLayoutParams(pptLargeParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        messageHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000L);
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (isStudentMode) {
                        isPptMode = true;
                        isStudentMode = false;
                        ppt_layout.setLayoutParams(pptLargeParams);
                        studentLayout.setLayoutParams(smallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                } else {
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    isPptHidden = false;
                    isStudentHidden = false;
                    if (isPptMode) {
                        studentLayout.setLayoutParams(smallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (isStudentMode) {
                        ppt_layout.setLayoutParams(smallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                }
            } else if (!isTeacherShown && !isStudentShown) {
                ivChange.setVisibility(View.GONE);
            }
        } else {
            if (isTeacherShown && isStudentShown) {
                if (isPptMode) {
                    isPptMode = false;
                    isTeacherMode = true;
                    isStudentMode = false;
                    teacherLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (isTeacherMode) {
                    isPptMode = false;
                    isTeacherMode = false;
                    isStudentMode = true;
                    studentLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                } else if (isStudentMode) {
                    isPptMode = true;
                    isTeacherMode = false;
                    isStudentMode = false;
                    ppt_layout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (isTeacherShown && !isStudentShown) {
                if (isPptMode) {
                    isPptMode = false;
                    isTeacherMode = true;
                    teacherLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                } else if (isTeacherMode) {
                    isPptMode = true;
                    isTeacherMode = false;
                    ppt_layout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
            } else if (isStudentShown && !isTeacherShown) {
                if (isPptMode) {
                    isPptMode = false;
                    isStudentMode = true;
                    studentLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                } else if (isStudentMode) {
                    isPptMode = true;
                    isStudentMode = false;
                    ppt_layout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Asks for confirmation before leaving. It is skipped when the activity is already finishing,
     * since showing a dialog on a finishing activity is not useful. Confirming calls
     * onExitConfirmed.
     */
    private void exit() {
        if (!isFinishing()) {
            new MaterialDialog.Builder(this).title(getString(R.string.live_exit_hint_title))
                    .content("\u786e\u5b9a\u8981\u9000\u51fa\uff1f")
                    .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                    .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                    .positiveText(getString(R.string.live_exit_hint_confirm))
                    .negativeColor(ContextCompat.getColor(this, R.color.live_text_color))
                    .negativeText(getString(R.string.live_cancel))
                    .onPositive((dialog, action) -> onExitConfirmed(dialog, action))
                    .onNegative((dialog, action) -> dialog.dismiss()).build().show();
        }
    }

    @SensorsDataInstrumented
    private void onCloseStudent(View view) {
        studentLayout.setVisibility(View.GONE);
        isStudentHidden = true;
        if (isPortrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        updatePptLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseTeacher(View view) {
        teacherLayout.setVisibility(View.GONE);
        isTeacherHidden = true;
        if (isPortrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        updateTeacherLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the player's full chat list on each refresh, as configured at the end of
     * initPlayer. chatMessages is replaced wholesale. The teacher-only list is rebuilt from the
     * player's teacher messages followed by its assistant messages, so the two groups are appended
     * rather than interleaved. An adapter is created lazily on the first non-empty list, and the
     * view then scrolls to the newest entry.
     */
    private void onChatMsgRefresh(ArrayList allMsg) {
        chatMessages.clear();
        if (chatAdapter != null && !cbOnly.isChecked()) {
            chatAdapter.notifyDataSetChanged();
        }
        chatMessages.addAll(allMsg);
        chatMessagesTeacher.clear();
        if (cbOnly.isChecked()) {
            ArrayList<ChatBean> allTeacherChatMsg = player.getChatModule().getAllTeacherChatMsg();
            ArrayList<ChatBean> allAssistantChatMsg = player.getChatModule().getAllAssistantrChatMsg();
            chatMessagesTeacher.addAll(allTeacherChatMsg);
            chatMessagesTeacher.addAll(allAssistantChatMsg);
            if (chatMessagesTeacher != null && chatMessagesTeacher.size() > 0) {
                if (chatAdapter == null) {
                    chatAdapter = new ChatMessageAdapter(this, chatMessagesTeacher);
                    list.setAdapter(chatAdapter);
                } else {
                    chatAdapter.setData(chatMessagesTeacher);
                }
                if (chatAdapter.getItemCount() > 0) {
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        } else {
            if (chatMessages != null && chatMessages.size() > 0) {
                if (chatAdapter == null) {
                    chatAdapter = new ChatMessageAdapter(this, chatMessages);
                    list.setAdapter(chatAdapter);
                } else {
                    chatAdapter.notifyDataSetChanged();
                }
                if (chatAdapter.getItemCount() > 0) {
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Posts a JSON attendance record. Callers here send action 100 when a page session starts and
     * 101 for periodic and final reports, always with itemType 2. A reply that fails to parse is
     * treated like a missing one and ignored. Any 200 reply updates actionKey, showComment and
     * likeTotal.
     */
    private void reportPlayback(final int action, int itemType) {
        HashMap map = new HashMap<>();
        map.put("action", action);
        map.put("courseId", courseId);
        map.put("itemType", itemType);
        map.put("scheduleId", scheduleId);
        map.put("actionKey", actionKey);
        map.put("rate", rateText);
        map.put("likeFlag", likeFlag);
        HttpRequests.post(ApiUrls.userAttendAddUrl(), new Gson().toJson(map)).tag(this)
                .headers("source", "1")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("----\u56de\u653e\u7edf\u8ba1----" + response.body());
                Gson gson = new Gson();
                AttentBean bean;
                try {
                    bean = gson.fromJson(response.body(), AttentBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    bean = null;
                }
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    String newActionKey = bean.getData().getActionKey();
                    if (newActionKey != null) {
                        actionKey = newActionKey;
                    }
                    showComment = bean.getData().getShowComment();
                    likeTotal = bean.getData().getLikeTotal();
                    // The 100 reply also sets teacher details and like state, and adds the like
                    // view once. The 101 reply refreshes the group flag, the teacher details and
                    // the like count.
                    if (action == 100) {
                        teacherName = bean.getData().getTeacherName();
                        teacherPhoto = bean.getData().getTeacherPhoto();
                        likeFlag = bean.getData().isLikeFlag();
                        likeStatus = bean.getData().isLikeStatus();
                        if (likeFlag && isLikeAllowed && videoLikeView == null) {
                            videoLikeView = new VideoLikeView(DuoBYPlaybackActivity.this, courseId, scheduleId);
                            videoLikeView.setVideoLikeData(likeStatus, likeTotal);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            other_layout.addView(videoLikeView, layoutParams);
                            isLikeAllowed = false;
                        }
                    } else if (action == 101) {
                        addGroupFlag = bean.getData().isAddGroupFalg();
                        teacherName = bean.getData().getTeacherName();
                        teacherPhoto = bean.getData().getTeacherPhoto();
                        showJoinQQGroupView();
                        if (videoLikeView != null) {
                            videoLikeView.setVideoLikeNum(likeTotal);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a final 101 report before cancelling the timer. Nulling the field lets the next
     * startStatistics create a fresh Timer, since a cancelled Timer cannot be scheduled again.
     */
    private void stopStatistics() {
        reportPlayback(101, 2);
        if (statisticsTimer != null) {
            statisticsTimer.cancel();
            statisticsTimer = null;
        }
    }

    private void handleLoadStart() {
        showLoadingDialog();
    }

    // reports once now, then every minute while the page is visible
    private void startStatistics() {
        reportPlayback(100, 2);
        statisticsTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                reportPlayback(101, 2);
            }
        };
        // The first periodic report comes one minute after the start report, then one each minute.
        // For example, resuming at t=0 sends 100 at 0 s and 101 at 60 s and 120 s, until onPause
        // cancels the timer and sends one more 101.
        statisticsTimer.schedule(task, 60000L, 60000L);
    }

    private void resetCurrentTimeText() {
        tvCurrentTime.setText("00:00:00");
    }

    /**
     * Re-lays out every pane for the new orientation. ORIENTATION_UNDEFINED is handled by the
     * landscape branch. The LayoutParams object taken from flPBig is edited in place and, in
     * portrait, the same instance is also assigned to dlsView and rlProgress, so all three share
     * one size.
     */
    private void adjustLayoutForOrientation(Configuration newConfig) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flPBig.getLayoutParams();
        int orientation = newConfig.orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE && orientation != Configuration.ORIENTATION_UNDEFINED) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = DeviceUtil.dp2px(this, 281.0F);
            dlsView.setLayoutParams(layoutParams);
            rlProgress.setLayoutParams(layoutParams);
            // Portrait with both videos present picks the layout from the main mode and the three
            // hidden flags. For example, teacher mode with the slides hidden and the student
            // visible puts the teacher at pptLargeParams and the student in the first small slot,
            // and shows the slides icon on the change button.
            if (isTeacherShown && isStudentShown) {
                if (isPptMode) {
                    ppt_layout.setLayoutParams(pptLargeParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    ivPPTClose.setVisibility(View.GONE);
                    if (isTeacherHidden && isStudentHidden) {
                        teacherLayout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (isTeacherHidden && !isStudentHidden) {
                        studentLayout.setLayoutParams(smallParams);
                        teacherLayout.setVisibility(View.GONE);
                        ivTeacherClose.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (!isTeacherHidden && isStudentHidden) {
                        teacherLayout.setLayoutParams(smallParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        teacherLayout.setLayoutParams(smallParams);
                        studentLayout.setLayoutParams(smallLeftParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                } else if (isTeacherMode) {
                    teacherLayout.setLayoutParams(pptLargeParams);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    if (isPptHidden && isStudentHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else if (!isPptHidden && isStudentHidden) {
                        ppt_layout.setLayoutParams(smallParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (isPptHidden && !isStudentHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setLayoutParams(smallParams);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setLayoutParams(smallLeftParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        studentLayout.setLayoutParams(smallParams);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                } else if (isStudentMode) {
                    studentLayout.setLayoutParams(pptLargeParams);
                    ivStudentClose.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                    if (isPptHidden && isTeacherHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else if (!isPptHidden && isTeacherHidden) {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(smallParams);
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (isPptHidden && !isTeacherHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setLayoutParams(smallParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setLayoutParams(smallParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        teacherLayout.setLayoutParams(smallLeftParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                }
            } else if (isTeacherShown && !isStudentShown) {
                if (isPptMode) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    ppt_layout.setLayoutParams(pptLargeParams);
                    ivPPTClose.setVisibility(View.GONE);
                    if (isTeacherHidden) {
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        teacherLayout.setVisibility(View.VISIBLE);
                        teacherLayout.setLayoutParams(smallParams);
                    }
                } else if (isTeacherMode) {
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    teacherLayout.setLayoutParams(pptLargeParams);
                    if (isPptHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(smallParams);
                    }
                }
            } else if (isStudentShown && !isTeacherShown) {
                if (isPptMode) {
                    ppt_layout.setLayoutParams(pptLargeParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    ivPPTClose.setVisibility(View.GONE);
                    if (isStudentHidden) {
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        studentLayout.setVisibility(View.VISIBLE);
                        studentLayout.setLayoutParams(smallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                } else if (isStudentMode) {
                    studentLayout.setLayoutParams(pptLargeParams);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivStudentClose.setVisibility(View.GONE);
                    if (isPptHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(smallParams);
                    }
                }
            } else if (!isTeacherShown && !isStudentShown) {
                ivChange.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(pptLargeParams);
                ppt_layout.setVisibility(View.VISIBLE);
                ivPPTClose.setVisibility(View.GONE);
            }
        } else {
            // In landscape fullScreenParams is recomputed from DeviceUtil's width and height on
            // every change, rather than reused from initLayoutParams, and is applied to the
            // gesture and progress overlays.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fullScreenParams.width = DeviceUtil.getWidth(this);
            fullScreenParams.height = DeviceUtil.getHeight(this);
            dlsView.setLayoutParams(fullScreenParams);
            rlProgress.setLayoutParams(fullScreenParams);
            if (isTeacherShown && isStudentShown) {
                if (isPptMode) {
                    ppt_layout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.GONE);
                } else if (isTeacherMode) {
                    teacherLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (isStudentMode) {
                    studentLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (isTeacherShown && !isStudentShown) {
                if (isPptMode) {
                    ppt_layout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                } else if (isTeacherMode) {
                    teacherLayout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
            } else if (isStudentShown && !isTeacherShown) {
                // In the student-only and no-video cases the slides or student pane receive
                // flPBig's MATCH_PARENT params object instead of fullScreenParams.
                if (isPptMode) {
                    ppt_layout.setLayoutParams(layoutParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (isStudentMode) {
                    studentLayout.setLayoutParams(layoutParams);
                    ppt_layout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (!isTeacherShown && !isStudentShown) {
                ppt_layout.setLayoutParams(layoutParams);
                ppt_layout.setVisibility(View.VISIBLE);
            }
            ivChange.setBackgroundResource(R.drawable.ic_video_change);
        }
        flPBig.setLayoutParams(layoutParams);
        int orientation1 = newConfig.orientation;
        // Fullscreen window flag and full/scale icon follow the same portrait test as the top of
        // this method.
        if (orientation1 != Configuration.ORIENTATION_LANDSCAPE && orientation1 != Configuration.ORIENTATION_UNDEFINED) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFull.setBackgroundResource(R.drawable.ic_video_full);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFull.setBackgroundResource(R.drawable.ic_video_scale);
        }
        int orientation2 = newConfig.orientation;
        if (orientation2 != 7 && orientation2 != Configuration.ORIENTATION_PORTRAIT) {
            tvCourseName.setVisibility(View.VISIBLE);
        } else {
            tvCourseName.setVisibility(View.GONE);
        }
    }

    /**
     * The chat container shows only in portrait. The look-teacher checkbox row is hidden in both
     * orientations.
     */
    private void adjustChatForOrientation(Configuration newConfig) {
        int orientation = newConfig.orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE && orientation != Configuration.ORIENTATION_UNDEFINED) {
            rl_container.setVisibility(View.VISIBLE);
            rlLookTeacherCheckbox.setVisibility(View.GONE);
        } else {
            rl_container.setVisibility(View.GONE);
            rlLookTeacherCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the play icon, the centre pause overlay and both coupon countdowns in step with the
     * player, so coupon timers run only while the video plays.
     */
    private void updatePlayState(final boolean isPlay) {
        if (isPlay) {
            ivPlay.setBackgroundResource(R.drawable.ic_video_pause);
            ivPause.setVisibility(View.GONE);
            if (couponCountDownView != null) {
                couponCountDownView.startTimer();
            }
            if (threeLevelCouponView != null) {
                threeLevelCouponView.startCountDown();
            }
        } else {
            ivPlay.setBackgroundResource(R.drawable.ic_video_start);
            ivPause.setVisibility(View.VISIBLE);
            if (couponCountDownView != null) {
                couponCountDownView.stopTimer();
            }
            if (threeLevelCouponView != null) {
                threeLevelCouponView.stopCountDown();
            }
        }
    }

    /**
     * Asks for the listening-coupon state. Status 1 or 2 adds a single countdown view. Status 3
     * adds the tiered view only if at least one pattern has a status other than 3; for example,
     * statuses [3, 3, 1] show it while [3, 3] do not. Any other status adds nothing.
     */
    private void loadCouponInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        HttpRequests.get(ApiUrls.treasureCountdownUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u4f18\u60e0\u5238\u4fe1\u606f--", response.body());
                CouponListenerThreeBean bean = new Gson().fromJson(response.body(), CouponListenerThreeBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    int status = bean.getData().getStatus();
                    if (status == 1 || status == 2) {
                        couponCountDownView = new CouponCountDownTimeView(DuoBYPlaybackActivity.this,
                                courseId, scheduleId, bean.getData());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        other_layout.addView(couponCountDownView, layoutParams);
                        if (couponCountDownView != null) {
                            couponCountDownView.setVisibility(View.VISIBLE);
                        }
                    } else if (status == 3) {
                        List<CouponListenerThreeBean.DataBean.PatternBean> patternList = bean.getData().getPatternList();
                        if (patternList != null && patternList.size() > 0) {
                            boolean hasOpenPattern = false;
                            for (int i = 0; i < patternList.size(); i++) {
                                if (patternList.get(i).getStatus() != 3) {
                                    hasOpenPattern = true;
                                    break;
                                }
                            }
                            if (hasOpenPattern) {
                                threeLevelCouponView = new ThreeLevelCouponCountDownTimeView(DuoBYPlaybackActivity.this,
                                        courseId, scheduleId, patternList);
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                other_layout.addView(threeLevelCouponView, layoutParams);
                                if (threeLevelCouponView != null) {
                                    threeLevelCouponView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides how leaving proceeds. If the server says a reward reminder is due, the dialog is
     * shown; closing it either requests the watch agreement or stops playback. Otherwise, with
     * showComment 1 and no stored flag for this user and schedule, requestWatchAgreement runs; in
     * the remaining cases the exit confirmation appears. A non-200 code only shows the server
     * message, and a 200 reply without data does nothing.
     */
    private void checkListenReward() {
        if (courseId <= 0L) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        HttpRequests.get(ApiUrls.userCourseDifferMinuteUrl(), params).tag(this).execute(new JsonCallback(this) {
            @SensorsDataInstrumented
            private void onRewardDialogClose(final WatchReminderDialog dialog, View view) {
                dialog.dismiss();
                if (showComment == 1) {
                    if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                        requestWatchAgreement();
                    } else {
                        showLoadingDialog();
                        if (player != null) {
                            player.stopPlayback();
                        }
                    }
                } else {
                    showLoadingDialog();
                    if (player != null) {
                        player.stopPlayback();
                    }
                }
                GrowingIOUtil.clickclose("" + courseId, "" + scheduleId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u542c\u8bfe\u9886\u53d6\u5956\u52b1--", response.body());
                DifferMinuteBean bean = new Gson().fromJson(response.body(), DifferMinuteBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        DifferMinuteBean.DataBean data = bean.getData();
                        if (data.isShow()) {
                            if (!isFinishing()) {
                                WatchReminderDialog dialog = new WatchReminderDialog(DuoBYPlaybackActivity.this,
                                        data.getContent(), courseId, scheduleId);
                                dialog.setCancelListener(view -> onRewardDialogClose(dialog, view));
                                dialog.show();
                                GrowingIOUtil.courseReward("" + courseId, "" + scheduleId);
                            }
                        } else if (showComment == 1) {
                            if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                requestWatchAgreement();
                            } else {
                                exit();
                            }
                        } else {
                            exit();
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches group-join data for this course with courseType 2. It stores the key and flag, then
     * tries showJoinQQGroupView, which still waits for addGroupFlag from a 101 report.
     */
    private void loadJoinGroupInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("courseType", 2);
        HttpRequests.get(ApiUrls.goodsQqGroupUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u83b7\u53d6\u52a0\u7fa4\u4fe1\u606f--", response.body());
                JoinQQGroupBean bean = new Gson().fromJson(response.body(), JoinQQGroupBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    androidKey = bean.getData().getAndroidKey();
                    hasGroupInfo = bean.getData().isDdFlag();
                    showJoinQQGroupView();
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onGuideClick(View view) {
        guide.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the back button, right menu, progress bar and title. showControls reverses this, and
     * onSingleClick and MSG_HIDE_CONTROLS switch between the two.
     */
    private void hideControls() {
        ivBack.setVisibility(View.GONE);
        llRightMenu.setVisibility(View.GONE);
        flProgress.setVisibility(View.GONE);
        tvCourseName.setVisibility(View.GONE);
    }

    /**
     * Builds the recommendation query from exam settings in SharedPreferences. Province and city
     * are added only when non-empty and not "0", so an unset region is left out of the request
     * instead of being sent as a filter.
     */
    private void loadRecommendCourses() {
        HashMap map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        map.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        map.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            map.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            map.put("cityId", cityId);
        }
        HttpRequests.post(ApiUrls.goodsRecommendListUrl(), new Gson().toJson(map)).tag(this).execute(new StringCallback() {
            // Opens a different screen based on getIsGorup. 1 opens the group list, 0 opens online
            // or offline course details depending on scenes == 1, and 2 opens details when the
            // item exists and the spec chooser otherwise. Other values do nothing, and a type-0
            // item without a course only shows a toast.
            private void onCourseItemClick(final List courses, BaseQuickAdapter adapter, View view, int position) {
                CourseListBean.DataBean item = (CourseListBean.DataBean) courses.get(position);
                if (item.getIsGorup() == 1) {
                    Intent intent = new Intent(DuoBYPlaybackActivity.this, SubCourseActivity.class);
                    intent.putExtra("goodsGroupId", item.getGoodId());
                    startActivity(intent);
                } else if (item.getIsGorup() == 0) {
                    if (item.getCourse() != null) {
                        if (item.getCourse().getScenes() == 1) {
                            Intent intent = new Intent(DuoBYPlaybackActivity.this, CourseDetailsActivity.class);
                            intent.putExtra("courseId", item.getGoodId());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(DuoBYPlaybackActivity.this, OffLineCourseDetailsActivity.class);
                            intent.putExtra("courseId", item.getGoodId());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(DuoBYPlaybackActivity.this, "\u7f3a\u5c11Course\u5b57\u6bb5", Toast.LENGTH_SHORT).show();
                    }
                } else if (item.getIsGorup() == 2) {
                    if (item.isExist()) {
                        Intent intent = new Intent(DuoBYPlaybackActivity.this, CourseDetailsActivity.class);
                        intent.putExtra("courseId", item.getUserGoodsId());
                        intent.putExtra("type", 0);
                        intent.putExtra("guigeId", item.getGoodId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(DuoBYPlaybackActivity.this, GuiGeChangeActivity.class);
                        intent.putExtra("guigeGoodsId", item.getGoodId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("\u64ad\u653e\u9875\u63a8\u8350\u5546\u54c1\u5217\u8868--", response.body());
                CourseListBean bean = new Gson().fromJson(response.body(), CourseListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        List data = bean.getData();
                        if (rvCourse != null) {
                            rvCourse.setLayoutManager(new LinearLayoutManager(DuoBYPlaybackActivity.this));
                            BaseQuickAdapter adapter = new Course2Adapter(R.layout.item_courselist, data);
                            adapter.isFirstOnly(false);
                            adapter.setOnItemClickListener((itemAdapter, view, position) -> onCourseItemClick(data, itemAdapter, view, position));
                            rvCourse.setAdapter(adapter);
                        }
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onGuideLandClick(View view) {
        guide_land.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sizes for the pane slots. The main slot is full width and 281 dp high. Each small slot is
     * 138 by 103 dp starting 281 dp down, directly under the main slot. For example, smallParams
     * covers x 0–138 dp and y 281–384 dp, while smallLeftParams covers x 138–276 dp at the same
     * height.
     */
    private void initLayoutParams() {
        fullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fullScreenParams.width = DeviceUtil.getWidth(this);
        fullScreenParams.height = DeviceUtil.getHeight(this);
        pptLargeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pptLargeParams.width = DeviceUtil.getWidth(this);
        pptLargeParams.height = DeviceUtil.dp2px(this, 281.0F);
        smallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        smallParams.width = DeviceUtil.dp2px(this, 138.0F);
        smallParams.height = DeviceUtil.dp2px(this, 103.0F);
        smallParams.topMargin = DeviceUtil.dp2px(this, 281.0F);
        smallLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        smallLeftParams.width = DeviceUtil.dp2px(this, 138.0F);
        smallLeftParams.height = DeviceUtil.dp2px(this, 103.0F);
        smallLeftParams.topMargin = DeviceUtil.dp2px(this, 281.0F);
        // The second slot differs from smallParams only by a 138 dp left margin, one small window's
        // width, so it sits beside it.
        smallLeftParams.leftMargin = DeviceUtil.dp2px(this, 138.0F);
        // smallRightParams gets a size but no margins.
        smallRightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        smallRightParams.width = DeviceUtil.dp2px(this, 138.0F);
        smallRightParams.height = DeviceUtil.dp2px(this, 103.0F);
    }

    /**
     * Sets up tabs and click wiring. Without an h5url the brief tab is hidden and chat is checked.
     * That check happens before the radio group listener is attached, so onTabChanged does not run
     * for it. The whole tab bar is hidden only when there is neither a page nor recommendations.
     */
    private void initViews() {
        String h5Url = getIntent().getStringExtra("h5url");
        if (TextUtils.isEmpty(h5Url)) {
            llWebview.setVisibility(View.GONE);
            rb_brief.setVisibility(View.GONE);
            rb_chant.setChecked(true);
        } else {
            llWebview.setVisibility(View.VISIBLE);
            rb_brief.setVisibility(View.VISIBLE);
            mWebView.loadUrl(h5Url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, h5Url);
        }
        boolean recommendFlag = getIntent().getBooleanExtra("recommendFlag", false);
        if (recommendFlag) {
            rlCourse.setVisibility(View.VISIBLE);
            rb_course.setVisibility(View.VISIBLE);
            loadRecommendCourses();
        } else {
            rlCourse.setVisibility(View.GONE);
            rb_course.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(h5Url) && !recommendFlag) {
            llTable.setVisibility(View.GONE);
        } else {
            llTable.setVisibility(View.VISIBLE);
        }
        rg.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
        ivBack.setOnClickListener(view -> onBackClick(view));
        ivFull.setOnClickListener(view -> onFullClick(view));
        ivPause.setOnClickListener(view -> onPauseClick(view));
        rlPlay.setOnClickListener(view -> onPlayClick(view));
        ivRate.setOnClickListener(view -> onRateClick(view));
        ivChange.setOnClickListener(view -> onChangeClick(view));
        ivStudentClose.setOnClickListener(view -> onCloseStudent(view));
        ivTeacherClose.setOnClickListener(view -> onCloseTeacher(view));
        ivPPTClose.setOnClickListener(view -> onClosePPT(view));
        dlsView.setViewListenter(new DlsViewListener() {
            private void showProgressLayout() {
                rlProgress.setVisibility(View.VISIBLE);
            }

            private void hidePauseIcon() {
                ivPause.setVisibility(View.GONE);
            }

            @Override
            public void onDoubleClick() {
                // Double tap behaves like the play button: it restarts a finished session,
                // otherwise it flips isPlaying.
                if (isPlaybackFinished) {
                    isPlaybackFinished = false;
                    player.startPlayback();
                    player.play(true);
                } else {
                    isPlaying = !isPlaying;
                    player.play(isPlaying);
                }
            }

            @Override
            public void onSingleClick() {
                LogUtils.i("--dlsView----onDown");
                if (flProgress.getVisibility() == View.VISIBLE) {
                    hideControls();
                    messageHandler.removeMessages(MSG_HIDE_CONTROLS);
                } else {
                    messageHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000L);
                    showControls();
                }
            }

            @Override
            public void onSlide(int distance) {
                if (isPortrait) {
                    dragOffset = distance / 2;
                } else {
                    dragOffset = distance;
                }
                runOnUiThread(() -> showProgressLayout());
                if (currentTime + dragOffset * 1000L >= totalDuration) {
                    tvProgress.setText(CommonUtils.long2TimeString(totalDuration));
                } else if (currentTime + dragOffset * 1000L <= 0L) {
                    tvProgress.setText(CommonUtils.long2TimeString(0L));
                } else {
                    tvProgress.setText(CommonUtils.long2TimeString(currentTime + dragOffset * 1000L));
                }
                progressBar.setMax((int) totalDuration);
                progressBar.setProgress((int) (currentTime + dragOffset * 1000L));
            }

            @Override
            public void onSlideEnd() {
                messageHandler.sendEmptyMessageDelayed(MSG_HIDE_PROGRESS, 200L);
                String target;
                // Uses the same clamp as onSlide, so the seek target string never passes the total
                // or goes below "00:00:00".
                if (currentTime + dragOffset * 1000L >= totalDuration) {
                    target = CommonUtils.long2TimeString(totalDuration);
                } else if (currentTime + dragOffset * 1000L <= 0L) {
                    target = "00:00:00";
                } else {
                    target = CommonUtils.long2TimeString(currentTime + dragOffset * 1000L);
                }
                tvProgress.setText(target);
                try {
                    if (isPlaybackFinished) {
                        isPlaybackFinished = false;
                        isPlaying = true;
                        player.startPlayback();
                        player.play(isPlaying);
                    }
                    player.setProgress(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> hidePauseIcon());
            }
        });
        rlLookTeacherArrow.setOnClickListener(view -> onLookTeacherArrowClick(view));
        cbOnly.setOnCheckedChangeListener((button, isChecked) -> onCbCheckedChanged(button, isChecked));
        ppt_touch_layout.setOnClickListener(view -> onPptTouchClick(view));
        teacherLayout.setOnClickListener(view -> onTeacherLayoutClick(view));
        studentLayout.setOnClickListener(view -> onStudentLayoutClick(view));
    }

    /**
     * Runs after the slides are closed. In student mode with the teacher visible, the teacher
     * moves from the left-offset slot into the first small slot the slides left.
     */
    private void relayoutAfterPptClosed() {
        if (isTeacherShown && isStudentShown) {
            if (!isTeacherMode && isStudentMode && !isTeacherHidden) {
                teacherLayout.setLayoutParams(smallParams);
            }
        }
    }

    /**
     * Reads the session extras and builds the player. The order is: callbacks, GL surfaces,
     * authInit, initPlayInfo, seek bars, startPlayback. It then prepares the layout objects and
     * side widgets, and finally configures chat refresh. Both video panes start hidden until
     * showvideo reports a role.
     */
    private void initPlayer() {
        teacherGL.setVisibility(View.GONE);
        studentGL.setVisibility(View.GONE);
        teacherLayout.setVisibility(View.GONE);
        studentLayout.setVisibility(View.GONE);
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        courseId = getIntent().getLongExtra("courseId", 0L);
        scheduleId = getIntent().getLongExtra("scheduleId", 0L);
        roomId = getIntent().getStringExtra("roomId");
        uid = getIntent().getStringExtra("uid");
        uname = getIntent().getStringExtra("uname");
        userId = SharedPreferences.getInstance().getString("userId", "");
        // Position string saved by onDestroy under "duobei" plus the schedule id; connected seeks
        // to it on first connect.
        duobeiCacheKey = SharedPreferences.getInstance().getString("duobei" + scheduleId, "");
        dummyLong = getIntent().getLongExtra("recommandGoodsId", -1L);
        timeList = (List) getIntent().getSerializableExtra("timeList");
        listenGift = getIntent().getBooleanExtra("listenGift", false);
        tvCourseName.setText(name);
        int requestedOrientation = getRequestedOrientation();
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            tvCourseName.setVisibility(View.VISIBLE);
        } else {
            tvCourseName.setVisibility(View.GONE);
        }
        try {
            player = new PlaybackPlayer(getApplicationContext(), playbackPlayerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.setVideoCallback(this);
        player.setFirstVideoFrameCallback(new FirstVideoFrameCallback() {
            @Override
            public void receiveVideoFirstFrame(int role, int handle) {
                // Role 1 is the teacher and role 2 the student, matching showvideo and hidenVideo.
                // The first frame hides that pane's loading spinner.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (role == 1) {
                            if (teacher_pb.getVisibility() != View.GONE) {
                                teacher_pb.setVisibility(View.GONE);
                            }
                        } else if (role == 2 && student_pb.getVisibility() != View.GONE) {
                            student_pb.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        initFrameSurfaces();
        player.authInit("YOUR_DUOBEI_PARTNER_ID", "YOUR_DUOBEI_APP_KEY");
        player.initPlayInfo(uid, uname, roomId, 0, 2, 30000, this);
        player.setSeekBar(portraitSeekbar);
        player.setLanSeekBar(portraitSeekbar);
        player.startPlayback();
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        list.setLayoutManager(manager);
        initLayoutParams();
        // The recommended-goods card and the group-join prompt are alternatives. A real goods id
        // suppresses the group-info request.
        if (-1L != dummyLong && 0L != dummyLong) {
            recommandGoodsView = new RecommandGoodsView(this, dummyLong, courseId, scheduleId);
            dangRecommendLayout.addView(recommandGoodsView);
            GrowingIOUtil.videoPlayDd("" + courseId, "" + scheduleId, "" + dummyLong);
        } else {
            loadJoinGroupInfo();
        }
        if (listenGift) {
            loadCouponInfo();
        }
        // Chat is capped at 1000 messages and refreshed every 2000 ms. Each refresh calls
        // onChatMsgRefresh with the full list.
        player.setChatMsgMaxCountLimit(1000);
        player.setChatMsgFreshTime(2000L);
        player.setChatMsgRefreshCallback(msgs -> onChatMsgRefresh(msgs));
    }

    /**
     * The title is shown with the controls only in landscape, matching adjustLayoutForOrientation.
     */
    private void showControls() {
        ivBack.setVisibility(View.VISIBLE);
        llRightMenu.setVisibility(View.VISIBLE);
        flProgress.setVisibility(View.VISIBLE);
        if (isPortrait) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            tvCourseName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The change button is useful only while at least one video is present.
     */
    private void updateChangeVisibility() {
        if (!isStudentShown && !isTeacherShown) {
            ivChange.setVisibility(View.GONE);
        } else {
            ivChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the tag-list request and immediately stores the flag under userId + scheduleId,
     * without waiting for the reply. For example, user "42" and schedule 7 give the key "427", and
     * the next exit skips this step.
     */
    private void requestWatchAgreement() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.commentTagListUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        SharedPreferences.getInstance().putBoolean(userId + scheduleId, true);
    }

    private void setCurrentTimeText(final String text) {
        tvCurrentTime.setText(text);
    }

    /**
     * Shown at most once. The "vodGuide" flag is stored before the guide appears, so closing the
     * app during the 3-second display still counts as shown. It hides after 3 seconds or on a tap.
     */
    private void showPortraitGuide() {
        if (!SharedPreferences.getInstance().getBoolean("vodGuide", false)) {
            if (isPortrait) {
                SharedPreferences.getInstance().putBoolean("vodGuide", true);
                guide.setVisibility(View.VISIBLE);
                guide_land.setVisibility(View.GONE);
                guide.setOnClickListener(view -> onGuideClick(view));
                new CountDownTimer(3000L, 1000L) {
                    @Override
                    public void onFinish() {
                        guide.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {}
                }.start();
            } else {
                guide.setVisibility(View.GONE);
            }
        } else {
            guide.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every configuration change but appears only the first time the screen is landscape,
     * guarded by its own "vodGuideForLand" flag.
     */
    private void showLandscapeGuide() {
        if (!SharedPreferences.getInstance().getBoolean("vodGuideForLand", false)) {
            if (!isPortrait) {
                SharedPreferences.getInstance().putBoolean("vodGuideForLand", true);
                guide_land.setVisibility(View.VISIBLE);
                guide.setVisibility(View.GONE);
                guide_land.setOnClickListener(view -> onGuideLandClick(view));
                new CountDownTimer(3000L, 1000L) {
                    @Override
                    public void onFinish() {
                        guide_land.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {}
                }.start();
            } else {
                guide_land.setVisibility(View.GONE);
            }
        } else {
            guide_land.setVisibility(View.GONE);
        }
    }

    /**
     * The isFinishing check stops a dialog being shown on an activity that is closing.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (!isFinishing()) {
            loadingDialog = new LoadingProgress(this, R.style.LoadingProgressDialog);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.show();
        }
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the player's message and clears the loading dialog, so the user is not left waiting.
     */
    @Override
    public void connectFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
    }

    /**
     * A session marked finished is reopened when the last reported position is non-empty, not
     * "00:00:00", and differs from the total. For example, "00:10:00" of "01:00:00" resumes play,
     * while "01:00:00" of "01:00:00" stays paused with the play icon.
     */
    @Override
    public void connected() {
        if (!lastCurrentTime.equals(lastTotalTime) && !TextUtils.isEmpty(lastCurrentTime)
                && !lastCurrentTime.equals("00:00:00")) {
            isPlaybackFinished = false;
        }
        if (isPlaybackFinished) {
            dismissLoadingDialog();
            player.pause();
            ivPlay.setBackgroundResource(R.drawable.ic_video_start);
            LogUtils.v("player=", "connected===finish");
        } else {
            LogUtils.v("player=", "connected");
            dlsView.setVisibility(View.VISIBLE);
            ivPlay.setBackgroundResource(R.drawable.ic_video_pause);
            isPlaying = true;
            dismissLoadingDialog();
            ivPause.setVisibility(View.GONE);
            // resume from the position saved on last exit
            if (isFirstLoad && !TextUtils.isEmpty(duobeiCacheKey)) {
                try {
                    LogUtils.v("player=", "lastertime");
                    player.setProgress(duobeiCacheKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared on every non-finished connect, so reconnects never seek back to the saved
            // point.
            isFirstLoad = false;
        }
    }

    /**
     * Updates the label, the numeric position used by seeking, and the recommended-goods card. The
     * card expands when the position exactly matches an entry in timeList, but only when a goods
     * id other than -1 was supplied.
     */
    @Override
    public void currentTime(String s) {
        lastCurrentTime = s;
        runOnUiThread(() -> setCurrentTimeText(s));
        currentTime = CommonUtils.stringTime2long(s);
        if (-1L != dummyLong) {
            if (timeList != null && timeList.size() > 0 && timeList.contains(currentTime)) {
                if (recommandGoodsView != null) {
                    recommandGoodsView.expandCard();
                }
            }
        }
    }

    /**
     * Stores the total both as text, for the finished check in connected, and as a number, for
     * clamping drag seeks.
     */
    @Override
    public void getTotalTime(String s) {
        lastTotalTime = s;
        runOnUiThread(() -> setTotalTimeText(s));
        totalDuration = CommonUtils.stringTime2long(s);
        LogUtils.v("couponTimer=", "-----\u603b\u65f6\u957f\u5f00\u59cb\u8ba1\u65f6");
    }

    /**
     * Role 1 is the teacher and role 2 the student. The pane, surface and spinner are hidden and
     * the GL surface paused before onTeacherHidden or onStudentHidden moves the remaining panes.
     * Other roles are only logged.
     */
    @Override
    public void hidenVideo(int role) {
        if (role == 1) {
            LogUtils.v("player=", "\u8001\u5e08\u79bb\u5f00");
            isTeacherShown = false;
            teacherLayout.setVisibility(View.GONE);
            teacherGL.setVisibility(View.GONE);
            teacher_pb.setVisibility(View.GONE);
            teacherGL.onPause();
            onTeacherHidden();
        } else if (role == 2) {
            isStudentShown = false;
            studentGL.setVisibility(View.GONE);
            studentLayout.setVisibility(View.GONE);
            student_pb.setVisibility(View.GONE);
            studentGL.onPause();
            LogUtils.v("player=", "\u5b66\u751f\u79bb\u5f00");
            onStudentHidden();
        } else {
            LogUtils.v("player=", "\u5176\u4ed6\u4eba\u79bb\u5f00==" + role);
        }
        // As in showvideo: in landscape the pane that takes over the main slot is laid out again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    /**
     * Shows the loading dialog on the main thread.
     */
    @Override
    public void loadStart() {
        LogUtils.v("player=", "loading");
        runOnUiThread(() -> handleLoadStart());
    }

    /**
     * Dismissing after the activity is finishing or destroyed is skipped, since the dialog's
     * window may already be gone.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same handling as connectFail, with a fixed message.
     */
    @Override
    public void networkNotConnected() {
        Toast.makeText(this, "\u7f51\u7edc\u672a\u8fde\u63a5", Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        int requestedOrientation = getRequestedOrientation();
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            checkListenReward();
        }
    }

    /**
     * Also called directly from showvideo and hidenVideo in landscape to re-lay out the panes.
     * isPortrait is true only for ORIENTATION_PORTRAIT.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        showLandscapeGuide();
        adjustLayoutForOrientation(newConfig);
        adjustChatForOrientation(newConfig);
    }

    /**
     * Binds views before any are touched. initPlayer runs before initViews, and both come after
     * EventBus registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_duob_playback);
        ButterKnife.bind(this);
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            // A page with a certificate error is cancelled rather than loaded.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        EventBus.getDefault().register(this);
        hideControls();
        initPlayer();
        initViews();
        showPortraitGuide();
    }

    /**
     * Persists the last position string under "duobei" plus scheduleId, for example "duobei12".
     * initPlayer reads it on the next visit. An empty string is stored when no position arrived,
     * and connected then skips the seek.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SharedPreferences.getInstance().putString("duobei" + scheduleId, lastCurrentTime);
        if (player != null) {
            player.release();
            player = null;
        }
        if (couponCountDownView != null) {
            couponCountDownView.stopTimer();
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.stopCountDown();
        }
    }

    /**
     * A "close" DuoBeiMessage posted on the default bus finishes this screen. It is delivered on
     * the main thread with priority 100.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(DuoBeiMessage msg) {
        if (msg.msg.equals("close")) {
            finish();
        }
    }

    /**
     * Pauses the player, empties both chat lists so a stale list is not shown on return, sends the
     * closing attendance report and stops the coupon countdowns.
     */
    @Override
    public void onPause() {
        if (player != null) {
            player.pause();
        }
        chatMessages.clear();
        chatMessagesTeacher.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        super.onPause();
        stopStatistics();
        if (couponCountDownView != null) {
            couponCountDownView.stopTimer();
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.stopCountDown();
        }
    }

    /**
     * From the second resume on, player.recovery() resumes the session. Each resume clears chat,
     * starts a new reporting cycle with a 100 report and restarts the countdowns. The
     * single-coupon view stays hidden once "COUPON_INFO" is "showed".
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!firstLaunch) {
            if (player != null) {
                player.recovery();
            }
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        chatMessages.clear();
        chatMessagesTeacher.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        startStatistics();
        if (couponCountDownView != null) {
            couponCountDownView.startTimer();
        }
        if ("showed".equals(SharedPreferences.getInstance().getString("COUPON_INFO", ""))) {
            if (couponCountDownView != null) {
                couponCountDownView.setVisibility(View.GONE);
            }
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.startCountDown();
        }
    }

    /**
     * Marks the session finished and calls startPlayback again, so the next play tap starts from
     * the beginning. Resetting totalDuration to 0 means a drag before the next getTotalTime clamps
     * the preview to zero.
     */
    @Override
    public void playFinish() {
        isPlaying = false;
        isPlaybackFinished = true;
        player.startPlayback();
        ivPlay.setBackgroundResource(R.drawable.ic_video_start);
        runOnUiThread(() -> resetCurrentTimeText());
        currentTime = 0L;
        totalDuration = 0L;
        playbackPlayerView.setPlayerBackground(R.drawable.blackboard);
        chatMessages.clear();
        chatMessagesTeacher.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        LogUtils.v("player=", "finish");
    }

    /**
     * Icon and coupon timer updates are posted to the main thread.
     */
    @Override
    public void playPuase(boolean isplay) {
        runOnUiThread(() -> updatePlayState(isplay));
    }

    /**
     * Shows the pane, surface and loading spinner for role 1 (teacher) or 2 (student) and resumes
     * its GL surface. The icon-and-layout helper then places the pane. The spinner hides on the
     * first frame in initPlayer's callback.
     */
    @Override
    public void showvideo(int role) {
        if (role == 1) {
            LogUtils.v("player=", "\u8001\u5e08\u5165\u955c");
            isTeacherShown = true;
            teacherLayout.setVisibility(View.VISIBLE);
            teacherGL.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            teacher_pb.setVisibility(View.VISIBLE);
            teacherGL.onResume();
            showTeacherVideo();
        } else if (role == 2) {
            isStudentShown = true;
            studentLayout.setVisibility(View.VISIBLE);
            studentGL.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            student_pb.setVisibility(View.VISIBLE);
            studentGL.onResume();
            LogUtils.v("player=", "\u5b66\u751f\u5165\u955c");
            showStudentVideo();
        } else {
            LogUtils.v("player=", "\u5176\u4ed6\u4eba\u5165\u955c==" + role);
        }
        // Landscape shows only one pane, so the full layout pass is rerun to keep the main pane
        // correct.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    /**
     * Every code is logged. 15 shows one toast, 302 and 900 show another prefixed with the code,
     * and 100001 clears loading and shows a third. 300011 clears loading, releases the player and
     * finishes the screen. Any other code is only logged.
     */
    @Override
    public void statusCode(int code, String msg) {
        LogUtils.v("player=", "status=" + code + "=" + msg);
        if (code != 15) {
            if (code != 302 && code != 900) {
                if (code != 100001) {
                    if (code == 300011) {
                        dismissLoadingDialog();
                        if (player != null) {
                            LogUtils.v("player=", "finish=" + code + "=" + msg);
                            player.release();
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    }
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(this, "\u56de\u653e\u8f6c\u6362\u5931\u8d25,\u8bf7\u8054\u7cfb\u8001\u5e08", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                Toast.makeText(this, code + "\u89c6\u9891\u89e3\u6790\u9519\u8bef,\u8bf7\u91cd\u65b0\u8fdb\u5165", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(this, "\u7f51\u7edc\u592a\u5dee,\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Left empty; chat reaches the screen through the refresh callback set in initPlayer instead.
     */
    @Override
    public void handleClearChat() {}

    @Override
    public void handleContent(ChatBean chatBean) {}

    @Override
    public void handleContent(ArrayList<ChatBean> arrayList) {}

    @Override
    public void kickoff() {}

    @Override
    public void pptMessage(int currentpage, int totalpage) {}

    /**
     * Static accessors for private state. teacherName and teacherPhoto stay null until a report
     * response supplies them.
     */
    public static long getCourseId(DuoBYPlaybackActivity activity) {
        return activity.courseId;
    }

    public static long getScheduleId(DuoBYPlaybackActivity activity) {
        return activity.scheduleId;
    }

    public static String getTeacherName(DuoBYPlaybackActivity activity) {
        return activity.teacherName;
    }

    public static String getTeacherPhoto(DuoBYPlaybackActivity activity) {
        return activity.teacherPhoto;
    }
}
