package com.brisario.teacher.guide;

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

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.callback.StringCallback;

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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialog.DlsViewListener;

import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.ThreadMode;

public class DuoBYPlaybackForGuideActivity extends AppCompatActivity implements PlaybackMessageCallback, VideoCallback {

    @BindView(R.id.id_dang_layout)
    public RelativeLayout dangdangLayout;
    @BindView(R.id.iv_pause)
    public ImageView ivPause;
    @BindView(R.id.iv_change)
    public ImageView ivChange;
    @BindView(R.id.guide)
    public View guide;
    @BindView(R.id.guide_land)
    public View guide_land;
    @BindView(R.id.ll_webview)
    public LinearLayout llWebview;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.id_ppt_layout)
    public RelativeLayout ppt_layout;
    @BindView(R.id.fl_progress)
    public FrameLayout flProgress;
    @BindView(R.id.id_ppt_touch)
    public RelativeLayout ppt_touch_layout;
    @BindView(R.id.dls_view)
    public DlsView dlsView;
    @BindView(R.id.id_gl_teacher)
    public GLFrameSurface teacherGL;
    @BindView(R.id.id_gl_student)
    public GLFrameSurface studentGL;
    @BindView(R.id.id_teacher_small)
    public LinearLayout teacherLayout;
    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;
    @BindView(R.id.id_student_small)
    public LinearLayout studentLayout;
    @BindView(R.id.ppt_close)
    public ImageView ivPPTClose;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.iv_student_close)
    public ImageView ivStudentClose;
    @BindView(R.id.rb_brief)
    public RadioButton rb_brief;
    @BindView(R.id.rb_course)
    public RadioButton rb_course;
    @BindView(R.id.rb_chant)
    public RadioButton rb_chant;
    @BindView(R.id.iv_teacher_close)
    public ImageView ivTeacherClose;
    @BindView(R.id.iv_rate)
    public ImageView ivRate;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.ll_right_menu)
    public LinearLayout llRightMenu;
    @BindView(R.id.rl_look_teacher_checkbox)
    public RelativeLayout rlLookTeacherCheckbox;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.rl_course)
    public RelativeLayout rlCourse;
    @BindView(R.id.tv_pb_progress_total_time)
    public TextView tvTotalTime;
    @BindView(R.id.rl_container)
    public RelativeLayout rl_container;
    @BindView(R.id.tv_pb_progress_current_time)
    public TextView tvCurrentTime;
    @BindView(R.id.sb_pb_progress_main)
    public SeekBar portraitSeekbar;
    @BindView(R.id.id_other_layout)
    public RelativeLayout other_layout;
    @BindView(R.id.id_backplayer)
    public PlaybackPlayerView playbackPlayerView;
    @BindView(R.id.rl_look_teacher_arrow)
    public RelativeLayout rlLookTeacherArrow;
    @BindView(R.id.iv_full)
    public ImageView ivFull;
    @BindView(R.id.fl_p_big)
    public FrameLayout flPBig;
    @BindView(R.id.iv_pb_progress_start_pause)
    public ImageView ivPlay;
    @BindView(R.id.rl_pb_progress_start_pause)
    public RelativeLayout rlPlay;
    @BindView(R.id.rl_progress)
    public RelativeLayout rlProgress;
    @BindView(R.id.rl_list)
    public RelativeLayout rlList;
    @BindView(R.id.id_dang_recommend_layout)
    public RelativeLayout dangRecommendLayout;
    @BindView(R.id.student_load)
    public ProgressBar student_pb;
    @BindView(R.id.teacher_load)
    public ProgressBar teacher_pb;
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.cb_only)
    public CheckBox cbOnly;
    @BindView(R.id.ll_table)
    public LinearLayout llTable;

    /**
     * Message codes for the handler below. Each one hides or swaps a control after a delay posted
     * with sendEmptyMessageDelayed, and removeMessages cancels a pending one when the user toggles
     * that control first.
     */
    private static final int msgShowLookArrow = 1;

    private static final int msgHideProgress = 3;

    private static final int msgHideTopBar = 5;

    private static final int msgHideStudentClose = 7;
    private static final int msgHideTeacherClose = 9;
    private static final int msgHidePptClose = 10;

    /**
     * Cleared by the first onResume, so player.recovery runs only on later resumes that follow a
     * pause, never on the initial launch.
     */
    private boolean firstLaunch = true;
    private boolean portrait = true;
    /**
     * Local copy of the play state. The play, pause and double-tap handlers flip it and then pass
     * it to player.play, and connected sets it back to true.
     */
    private boolean playing = true;
    /**
     * Set by playFinish. While it is true, the next play tap or seek restarts the session with
     * startPlayback and play(true) instead of toggling, and connected keeps the player paused.
     */
    private boolean playFinished = false;
    private PlaybackPlayer player;


    private boolean listenGift;
    private String videoUrl;
    private String courseName;
    private String uid;
    private String userName;
    private long courseId;
    private long scheduleId;
    private String roomId;
    private String userId;

    /**
     * -1 is the default when the extra is absent. readIntentAndInitPlayer treats both -1 and 0 as
     * "no recommended goods", while currentTime skips the card check only for -1.
     */
    private long recommandGoodsId = -1L;
    /**
     * Time points, in the same units as currentTime after stringTime2long, at which the recommend
     * card expands. A point fires only when a currentTime callback lands on it exactly, so a point
     * between two callbacks is skipped.
     */
    private List<Long> timeList;

    /**
     * Pane in the large slot. onChangeClick, onTeacherHidden and onStudentHidden switch these
     * flags together so that one of them marks the main pane, starting with the slides.
     */
    private boolean pptMainMode = true;
    private boolean teacherMainMode = false;
    private boolean studentMainMode = false;
    /**
     * Panes the user closed with their close buttons. onChangeClick clears them all when it
     * reopens the panes.
     */
    private boolean pptHidden = false;
    private boolean teacherHidden = false;
    private boolean studentHidden = false;
    /**
     * Whether the player has reported a teacher or student stream. showvideo sets them and
     * hidenVideo clears them, independently of the Hidden flags.
     */
    private boolean studentVisible = false;
    private boolean teacherVisible = false;

    /**
     * firstConnect limits the seek to savedProgress to the first connected callback. savedProgress
     * is the time text saved by an earlier onDestroy, or empty.
     */
    private boolean firstConnect = true;
    private String savedProgress;

    /**
     * Both lists are refilled by updateChatList and cleared on pause, resume and finish.
     * chatAdapter always wraps one of them, so notifyDataSetChanged after a clear empties the
     * visible list.
     */
    private List<ChatBean> allMsgList = new ArrayList<>();
    private List<ChatBean> teacherMsgList = new ArrayList<>();
    private ChatMessageAdapter chatAdapter;

    /**
     * Speed sent to player.setSpeedPlay. onRateClick only stores 1, 1.25, 1.5 and 2.0, which is
     * what makes its exact float comparisons work.
     */
    private float playbackSpeed = 1f;

    private LoadingProgress loadingDialog;
    /**
     * Last time strings from the player callbacks. connected compares them, and onDestroy persists
     * currentTimeText as the resume point.
     */
    private String currentTimeText = "";
    private String totalTimeText = "";
    /**
     * Text form of playbackSpeed sent with every attendance report, for example "1.25".
     */
    private String playbackRate = "1.0";
    private Timer statTimer;
    /**
     * Key returned by each attendance reply and sent with the next report. It stays empty until
     * the first reply that carries one.
     */
    private String actionKey = "";

    private RecommandGoodsView recommandView;

    /**
     * Parsed forms of the time strings. Slide seeking adds seekOffset * 1000 to currentTime and
     * clamps the result to the range 0 to totalTime.
     */
    private long currentTime = 0;
    private long totalTime = 0;
    // 进度
    private long seekOffset;
    /**
     * Slot templates built in initLayoutParams. Views hold these instances by reference, so a
     * field changed on one of them moves every view currently using it.
     */
    private RelativeLayout.LayoutParams fullscreenParams;
    private RelativeLayout.LayoutParams portraitLargeParams;
    private RelativeLayout.LayoutParams topSmallParams;
    private RelativeLayout.LayoutParams rightSmallParams;
    private RelativeLayout.LayoutParams plainSmallParams;

    /**
     * showJoinQQGroupView needs ddFlag from the group info reply, addGroupFlag from a 101 report
     * reply, and showJoinQQ still true. It then clears showJoinQQ, so the group view is added
     * once.
     */
    private boolean ddFlag = false;
    private boolean addGroupFlag = false;
    private String androidKey = "";
    private boolean showJoinQQ = true;

    /**
     * likeFlag comes from the action 100 reply and is sent back with every report. likeStatus is
     * the per-user state passed to VideoLikeView.
     */
    private boolean likeFlag = false;
    private boolean likeStatus = false;

    private String likeTotal = "";

    private String teacherName;
    private String teacherPhoto;

    private VideoLikeView videoLikeView;

    /**
     * Cleared once VideoLikeView is added, so the action 100 reply from each onResume does not add
     * a second view.
     */
    private boolean likeEnabled = true;
    private int showComment;
    private CouponCountDownTimeView couponView;
    private ThreeLevelCouponCountDownTimeView threeLevelCouponView;

    /**
     * Runs the delayed hide messages. It is built with the no-argument constructor while the
     * activity is created, so it uses the main looper and may touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgShowLookArrow:
                    cbOnly.setVisibility(View.GONE);
                    rlLookTeacherArrow.setVisibility(View.VISIBLE);
                    break;
                case msgHideProgress:
                    rlProgress.setVisibility(View.GONE);
                    break;
                case msgHideTopBar:
                    hideTopBar();
                    break;
                case msgHideStudentClose:
                    ivStudentClose.setVisibility(View.GONE);
                    break;
                case msgHideTeacherClose:
                    ivTeacherClose.setVisibility(View.GONE);
                    break;
                case msgHidePptClose:
                    ivPPTClose.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void kickoff() {

    }

    @Override
    public void handleClearChat() {

    }

    @Override
    public void pptMessage(int currentpage, int totalpage) {

    }

    @Override
    public void handleContent(ChatBean chatBean) {

    }

    @Override
    public void handleContent(ArrayList<ChatBean> chatBean) {

    }

    /**
     * Asks for confirmation in a MaterialDialog. Confirming hands off to onExitConfirmed and
     * cancelling only dismisses the dialog. The isFinishing check keeps the dialog off an activity
     * that is already closing.
     */
    private void exit() {

        if (!isFinishing()) {

            new MaterialDialog.Builder(this)
                    .title(getString(R.string.live_exit_hint_title))
                    .content("确定要退出？")
                    .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                    .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                    .positiveText(getString(R.string.live_exit_hint_confirm))
                    .negativeColor(ContextCompat.getColor(this, R.color.live_text_color))
                    .negativeText(getString(R.string.live_cancel))
                    .onPositive((dialog, which) -> {
                        DuoBYPlaybackForGuideActivity.this.onExitConfirmed(dialog, which);
                    })
                    .onNegative((dialog1, which1) -> {
                        dialog1.dismiss();
                    })
                    .build()
                    .show();
        }
    }

    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        // Shows the loading dialog and stops playback when a player exists, then calls
        // MedalSingleInfoUtil with fixed arguments. This activity is not finished here.
        LogUtils.v("player=", "exit=");

        showLoadingDialog();
        if (player != null) {
            player.stopPlayback();
        }
        MedalSingleInfoUtil.getInfo(this, 7, 0L, 7);
    }

    /**
     * Re-places the panes for the new orientation from the mode, Visible and Hidden flags. In
     * landscape only the main pane is shown, sized to fullscreenParams, and every close button is
     * hidden. In portrait the main pane takes portraitLargeParams and each open non-main pane goes
     * to a small slot below it. ivChange's icon records the result: ic_video_change when every
     * present pane is shown, ic_video_vod or ic_video_ppt when one is closed. This method reads
     * the templates, so initLayoutParams must have run before it.
     */
    private void updateLayoutForOrientation(Configuration newConfig) {
        // The live params object of flPBig, edited in place and reapplied at the end. In portrait
        // the same object is also handed to dlsView and rlProgress, so those three share one size.
        RelativeLayout.LayoutParams pParams = (RelativeLayout.LayoutParams) flPBig.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            // The outer frame fills the window in landscape.
            pParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            pParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Rebuilt from the current screen size on each landscape change, because width and
            // height swap on rotation. The landscape branch of onChangeClick reuses this instance.
            fullscreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            fullscreenParams.width = DeviceUtil.getWidth(this);
            fullscreenParams.height = DeviceUtil.getHeight(this);
            dlsView.setLayoutParams(fullscreenParams);
            rlProgress.setLayoutParams(fullscreenParams);
            // Example: with both streams present and teacherMainMode true, only teacherLayout
            // stays visible at full screen, while the slides and student pane go GONE.
            if (teacherVisible && studentVisible) {
                if (pptMainMode) {
                    ppt_layout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.GONE);
                } else if (teacherMainMode) {
                    teacherLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (studentMainMode) {
                    studentLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (teacherVisible && !studentVisible) {
                if (pptMainMode) {
                    ppt_layout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                } else if (teacherMainMode) {
                    teacherLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
            } else if (studentVisible && !teacherVisible) {
                if (pptMainMode) {
                    ppt_layout.setLayoutParams(pParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (studentMainMode) {
                    studentLayout.setLayoutParams(pParams);
                    ppt_layout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (!teacherVisible && !studentVisible) {
                // With no video streams the slides alone fill the outer frame.
                ppt_layout.setLayoutParams(pParams);
                ppt_layout.setVisibility(View.VISIBLE);
            }
            ivChange.setBackgroundResource(R.drawable.ic_video_change);
        } else {
            pParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 281dp matches the topMargin of the small templates, so the small panes sit directly
            // under the large slot.
            pParams.height = DeviceUtil.dp2px(this, 281);
            dlsView.setLayoutParams(pParams);
            rlProgress.setLayoutParams(pParams);

            // Two non-main panes that are both open split the row: one takes topSmallParams at the
            // left, the other rightSmallParams 138dp to its right. When one of them is closed, the
            // remaining one takes topSmallParams.
            if (teacherVisible && studentVisible) {
                if (pptMainMode) {
                    ppt_layout.setLayoutParams(portraitLargeParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    ivPPTClose.setVisibility(View.GONE);
                    if (teacherHidden && studentHidden) {
                        teacherLayout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (teacherHidden && !studentHidden) {
                        studentLayout.setLayoutParams(topSmallParams);
                        teacherLayout.setVisibility(View.GONE);
                        ivTeacherClose.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (!teacherHidden && studentHidden) {
                        teacherLayout.setLayoutParams(topSmallParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        // Example: slides main and nothing closed gives the teacher in the left
                        // small slot, the student in the right one, and the ic_video_change icon.
                        teacherLayout.setLayoutParams(topSmallParams);
                        studentLayout.setLayoutParams(rightSmallParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                } else if (teacherMainMode) {
                    teacherLayout.setLayoutParams(portraitLargeParams);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    if (pptHidden && studentHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else if (!pptHidden && studentHidden) {
                        ppt_layout.setLayoutParams(topSmallParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (pptHidden && !studentHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setLayoutParams(topSmallParams);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setLayoutParams(rightSmallParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        studentLayout.setLayoutParams(topSmallParams);
                        studentLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                } else if (studentMainMode) {
                    studentLayout.setLayoutParams(portraitLargeParams);
                    ivStudentClose.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                    if (pptHidden && teacherHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else if (!pptHidden && teacherHidden) {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(topSmallParams);
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else if (pptHidden && !teacherHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setLayoutParams(topSmallParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setLayoutParams(topSmallParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        teacherLayout.setLayoutParams(rightSmallParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    }
                }
            } else if (teacherVisible && !studentVisible) {
                if (pptMainMode) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    ppt_layout.setLayoutParams(portraitLargeParams);
                    ivPPTClose.setVisibility(View.GONE);
                    if (teacherHidden) {
                        teacherLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        teacherLayout.setVisibility(View.VISIBLE);
                        teacherLayout.setLayoutParams(topSmallParams);
                    }
                } else if (teacherMainMode) {
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivTeacherClose.setVisibility(View.GONE);
                    teacherLayout.setLayoutParams(portraitLargeParams);
                    if (pptHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(topSmallParams);
                    }
                }
            } else if (studentVisible && !teacherVisible) {
                if (pptMainMode) {
                    ppt_layout.setLayoutParams(portraitLargeParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    ivPPTClose.setVisibility(View.GONE);
                    if (studentHidden) {
                        studentLayout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                    } else {
                        studentLayout.setVisibility(View.VISIBLE);
                        studentLayout.setLayoutParams(topSmallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                } else if (studentMainMode) {
                    studentLayout.setLayoutParams(portraitLargeParams);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivStudentClose.setVisibility(View.GONE);
                    if (pptHidden) {
                        ppt_layout.setVisibility(View.GONE);
                        ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                    } else {
                        ppt_layout.setVisibility(View.VISIBLE);
                        ppt_layout.setLayoutParams(topSmallParams);
                    }
                }
            } else if (!teacherVisible && !studentVisible) {
                // With no streams there is nothing to swap, so the change button is removed.
                ivChange.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(portraitLargeParams);
                ppt_layout.setVisibility(View.VISIBLE);
                ivPPTClose.setVisibility(View.GONE);
            }
        }
        // Applied after both branches so flPBig picks up the width and height written above.
        flPBig.setLayoutParams(pParams);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            // Landscape hides the status bar through FLAG_FULLSCREEN and portrait clears it, and
            // the full-screen button icon flips to match.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFull.setBackgroundResource(R.drawable.ic_video_scale);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ivFull.setBackgroundResource(R.drawable.ic_video_full);
        }
        // The course title shows only outside portrait. showControls and hideTopBar apply the same
        // rule.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT || newConfig.orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            tvCourseName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the slot templates. portraitLarge is screen width by 281dp. topSmall and rightSmall
     * are both 138x103dp at a 281dp top margin, and rightSmall also carries a 138dp left margin.
     */
    private void initLayoutParams() {
        // Screen size comes from DeviceUtil at the moment this runs. updateLayoutForOrientation
        // later replaces fullscreenParams for landscape.
        fullscreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fullscreenParams.width = DeviceUtil.getWidth(this);
        fullscreenParams.height = DeviceUtil.getHeight(this);
        portraitLargeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        portraitLargeParams.width = DeviceUtil.getWidth(this);
        portraitLargeParams.height = DeviceUtil.dp2px(this, 281);
        // topSmallParams and rightSmallParams differ only in the 138dp left margin, so a pane
        // moved from right to top slides left into the space of a closed neighbour.
        topSmallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topSmallParams.width = DeviceUtil.dp2px(this, 138);
        topSmallParams.height = DeviceUtil.dp2px(this, 103);
        topSmallParams.topMargin = DeviceUtil.dp2px(this, 281);
        rightSmallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightSmallParams.width = DeviceUtil.dp2px(this, 138);
        rightSmallParams.height = DeviceUtil.dp2px(this, 103);
        rightSmallParams.topMargin = DeviceUtil.dp2px(this, 281);
        rightSmallParams.leftMargin = DeviceUtil.dp2px(this, 138);
        plainSmallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        plainSmallParams.width = DeviceUtil.dp2px(this, 138);
        plainSmallParams.height = DeviceUtil.dp2px(this, 103);
    }

    /**
     * Hides the tab area rl_container in landscape so only the player area remains, and shows it
     * again in portrait. rlLookTeacherCheckbox is GONE in both cases.
     */
    private void updateContainerVisibility(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            rl_container.setVisibility(View.GONE);
            rlLookTeacherCheckbox.setVisibility(View.GONE);
        } else {
            rl_container.setVisibility(View.VISIBLE);
            rlLookTeacherCheckbox.setVisibility(View.GONE);
        }
    }

    private void setTotalTimeText(String time) {
        tvTotalTime.setText(time);
    }

    private void setCurrentTimeText(String time) {
        tvCurrentTime.setText(time);
    }

    private void resetCurrentTimeText() {
        tvCurrentTime.setText("00:00:00");
    }

    /**
     * Mirrors the player's play state on the icons and ties both coupon countdown views to
     * playback, so they count only while the video plays. playPuase calls this on the UI thread.
     */
    private void updatePlayState(boolean isplay) {
        if (isplay) {
            ivPlay.setBackgroundResource(R.drawable.ic_video_pause);
            ivPause.setVisibility(View.GONE);
            // 播放时（重新开始倒计时）
            if (couponView != null) {
                couponView.startTimer();
            }
            if (threeLevelCouponView != null) {
                threeLevelCouponView.startCountDown();
            }
        } else {
            ivPlay.setBackgroundResource(R.drawable.ic_video_start);
            ivPause.setVisibility(View.VISIBLE);
            // 暂停时（停止倒计时）
            if (couponView != null) {
                couponView.stopTimer();
            }
            if (threeLevelCouponView != null) {
                threeLevelCouponView.stopCountDown();
            }
        }
    }

    /**
     * Fetches group settings for this course. On code 200 with data it stores androidKey and
     * ddFlag and tries showJoinQQGroupView. The view also needs addGroupFlag from a 101 report
     * reply, so whichever of the two replies arrives second is the one that adds it.
     */
    private void loadJoinQQGroupInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("courseType", 2);
        GetRequest<String> request = HttpRequests.get(ApiUrls.goodsQqGroupUrl(), params);
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取加群信息--", response.body());
                JoinQQGroupBean bean = new Gson().fromJson(response.body(), JoinQQGroupBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        androidKey = bean.getData().getAndroidKey();
                        ddFlag = bean.getData().isDdFlag();
                        showJoinQQGroupView();
                    }
                }
            }
        });
    }

    /**
     * Adds JoinQQGroupView at the right of dangRecommendLayout and sends the view event once. Both
     * network callbacks call here, and the three-flag check makes it a no-op until all are true
     * and after the first add.
     */
    private void showJoinQQGroupView() {
        if (ddFlag && showJoinQQ && addGroupFlag) {
            JoinQQGroupView joinQQGroupView = new JoinQQGroupView(this, courseId, scheduleId, androidKey);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dangRecommendLayout.addView(joinQQGroupView, lp);
            showJoinQQ = false;
            GrowingIOUtil.viewJQDang(courseId + "", scheduleId + "");
        }
    }

    /**
     * Opens MyCourseForGuideActivity for the same courseId and then stops playback. The loading
     * dialog is shown first. This activity is not finished here.
     */
    private void openMyCourseAndStop() {
        showLoadingDialog();
        Intent intent = new Intent(this, MyCourseForGuideActivity.class);
        intent.putExtra("courseId", courseId);
        startActivity(intent);
        if (player != null) {
            player.stopPlayback();
        }
    }

    /**
     * Shows the portrait guide overlay only while the vodGuide preference is false. The preference
     * is set true as soon as the overlay shows, so later launches skip it. The overlay hides on
     * tap, or after 3000 ms through a CountDownTimer whose ticks do nothing. In landscape nothing
     * is stored, so the guide can still appear on a later portrait launch.
     */
    private void showVodGuide() {
        Boolean showGuide = SharedPreferences.getInstance().getBoolean("vodGuide", false);
        if (!showGuide) {
            if (portrait) {
                SharedPreferences.getInstance().putBoolean("vodGuide", true);
                guide.setVisibility(View.VISIBLE);
                guide_land.setVisibility(View.GONE);
                guide.setOnClickListener(this::onGuideClick);
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        guide.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                guide.setVisibility(View.GONE);
            }
        } else {
            guide.setVisibility(View.GONE);
        }
    }


    /**
     * Landscape twin of showVodGuide keyed on vodGuideForLand. onConfigurationChanged calls it
     * after updating portrait, so it fires on the first rotation into landscape.
     */
    private void showVodGuideForLand() {
        Boolean showGuide = SharedPreferences.getInstance().getBoolean("vodGuideForLand", false);
        if (!showGuide) {
            if (!portrait) {
                SharedPreferences.getInstance().putBoolean("vodGuideForLand", true);
                guide_land.setVisibility(View.VISIBLE);
                guide.setVisibility(View.GONE);
                guide_land.setOnClickListener(this::onGuideLandClick);
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        guide_land.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                guide_land.setVisibility(View.GONE);
            }
        } else {
            guide_land.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the comment tag list with no parameters and hands the reply to StarTagCallback. It
     * then stores true under userId followed by scheduleId, for example "u1" and 42 give the key
     * "u142".
     */
    private void loadPlaybackInfo() {
        HttpParams params = new HttpParams();
        GetRequest<String> request = HttpRequests.get(ApiUrls.commentTagListUrl(), params);
        request.tag(this).execute(new StarTagCallback(this, this));
        SharedPreferences.getInstance().putBoolean(userId + scheduleId, true);
    }

    /**
     * Shows one of the three panels below the player: brief page, chat list or recommended
     * courses. Unknown ids leave visibility unchanged. The tracking call at the end records the
     * change.
     */
    @SensorsDataInstrumented
    private void onTabChecked(RadioGroup group, int checkedId) {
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
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Posts the course and the saved exam filters as JSON. provinceId and cityId are sent only
     * when set and not "0", so an unset region does not narrow the list. On 200 with a non-empty
     * list it builds a new layout manager and Course2Adapter for rvCourse, and any other code
     * shows the server message.
     */
    private void loadRecommendCourses() {
        HashMap<String, Object> map = new HashMap<>();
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
        String json = new Gson().toJson(map);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.goodsRecommendListUrl(), json);
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("播放页推荐商品列表--", response.body());
                CourseListBean bean = new Gson().fromJson(response.body(), CourseListBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        List<CourseListBean.DataBean> data = bean.getData();
                        if (rvCourse != null) {
                            rvCourse.setLayoutManager(new LinearLayoutManager(DuoBYPlaybackForGuideActivity.this));
                            BaseQuickAdapter courseAdapter = new Course2Adapter(R.layout.item_courselist, data);
                            courseAdapter.isFirstOnly(false);
                            // Routing uses only getIsGorup and the tapped item's fields. Values
                            // other than 0, 1 and 2 leave the tap without effect, and a 0 item
                            // without a course shows a toast instead of navigating.
                            courseAdapter.setOnItemClickListener((adapter2, view, position) -> {
                                if (data.get(position).getIsGorup() == 1) {//课程组合
                                    Intent intent = new Intent(DuoBYPlaybackForGuideActivity.this, SubCourseActivity.class);
                                    intent.putExtra("goodsGroupId", data.get(position).getGoodId());
                                    startActivity(intent);
                                } else if (data.get(position).getIsGorup() == 0) {//课程
                                    if (data.get(position).getCourse() != null) {
                                        if (data.get(position).getCourse().getScenes() == 1) {//线上课
                                            Intent intent = new Intent(DuoBYPlaybackForGuideActivity.this, CourseDetailsActivity.class);
                                            intent.putExtra("courseId", data.get(position).getGoodId());
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                        } else {//面授课
                                            Intent intent = new Intent(DuoBYPlaybackForGuideActivity.this, OffLineCourseDetailsActivity.class);
                                            intent.putExtra("courseId", data.get(position).getGoodId());
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Toast.makeText(DuoBYPlaybackForGuideActivity.this, "缺少Course字段", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (data.get(position).getIsGorup() == 2) {
                                    if (data.get(position).isExist()) {//规格课程，已经购买过，跳转至课程详情
                                        Intent intent = new Intent(DuoBYPlaybackForGuideActivity.this, CourseDetailsActivity.class);
                                        intent.putExtra("courseId", data.get(position).getUserGoodsId());
                                        intent.putExtra("type", 0);      // 0 - 规格课程
                                        intent.putExtra("guigeId", data.get(position).getGoodId());
                                        startActivity(intent);
                                    } else {//规格课程，未购买过，跳转至规格选择页面。
                                        Intent intent = new Intent(DuoBYPlaybackForGuideActivity.this, GuiGeChangeActivity.class);
                                        intent.putExtra("guigeGoodsId", data.get(position).getGoodId());
                                        startActivity(intent);
                                    }
                                }
                            });
                            rvCourse.setAdapter(courseAdapter);
                        }
                    }
                } else {
                    showErrorToast(bean.getMsg());
                }
            }
        });

    }

    private void showLoadingAsync() {
        showLoadingDialog();
    }

    /**
     * Returns early while a dialog is already showing, so repeated loadStart callbacks open at
     * most one. Otherwise a new LoadingProgress replaces the field each time. It is skipped while
     * the activity is finishing.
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

    /**
     * Does nothing when no dialog exists or it is already closed, so the many callers may call it
     * freely.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Switches the player to OpenGL rendering and attaches the two GLFrameSurfaces.
     * readIntentAndInitPlayer calls this after building the player and before authInit and
     * startPlayback. An exception here is printed and skipped.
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

    /**
     * Shared exit path for the back button and onBackPressed once the screen is in portrait.
     */
    private void leavePlayback() {
        openMyCourseAndStop();
    }

    /**
     * Reads the launch extras, builds and starts the player, then sets up chat and the overlays
     * tied to the course. Video surfaces and panes start GONE until showvideo reveals them for a
     * reported stream. initLayoutParams runs here, so every method that uses the slot templates
     * must run after this.
     */
    private void readIntentAndInitPlayer() {
        teacherGL.setVisibility(View.GONE);
        studentGL.setVisibility(View.GONE);
        teacherLayout.setVisibility(View.GONE);
        studentLayout.setVisibility(View.GONE);

        videoUrl = getIntent().getStringExtra("url");
        courseName = getIntent().getStringExtra("name");
        courseId = getIntent().getLongExtra("courseId", 0);
        scheduleId = getIntent().getLongExtra("scheduleId", 0);
        roomId = getIntent().getStringExtra("roomId");
        uid = getIntent().getStringExtra("uid");
        userName = getIntent().getStringExtra("uname");
        userId = SharedPreferences.getInstance().getString("userId", "");
        // Key is "duobei" followed by scheduleId, for example scheduleId 42 gives "duobei42", the
        // key onDestroy writes. It is empty for a schedule never played before.
        savedProgress = SharedPreferences.getInstance().getString("duobei" + scheduleId, "");
        recommandGoodsId = getIntent().getLongExtra("recommandGoodsId", -1L);
        // Null when the extra is absent. currentTime checks for null before using it.
        timeList = (List<Long>) getIntent().getSerializableExtra("timeList");
        listenGift = getIntent().getBooleanExtra("listenGift", false);

        tvCourseName.setText(courseName);
        // Reads the requested orientation, not the current one, to decide on the title.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            tvCourseName.setVisibility(View.VISIBLE);
        }
        try {
            player = new PlaybackPlayer(getApplicationContext(), playbackPlayerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.setVideoCallback(this);

        // Posts to the UI thread before touching views. Role 1 hides the teacher spinner and role
        // 2 the student spinner, the same role numbers showvideo uses.
        player.setFirstVideoFrameCallback(new FirstVideoFrameCallback() {
            @Override
            public void receiveVideoFirstFrame(int role, int uid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (role == 1) {
                            if (teacher_pb.getVisibility() != View.GONE)
                                teacher_pb.setVisibility(View.GONE);
                        } else if (role == 2) {
                            if (student_pb.getVisibility() != View.GONE)
                                student_pb.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        initFrameSurfaces();
        // The SDK is authorised before initPlayInfo and startPlayback, which rely on it.
        player.authInit("YOUR_DUOBEI_PARTNER_ID", "YOUR_DUOBEI_APP_KEY");
        player.initPlayInfo(uid, userName, roomId, 0, 2, 30000, this);
        // One SeekBar serves as both the portrait and the landscape seek bar.
        player.setSeekBar(portraitSeekbar);
        player.setLanSeekBar(portraitSeekbar);
        player.startPlayback();
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);

        initLayoutParams();
        // 0 is handled like -1 here: neither adds RecommandGoodsView, and both fall back to the
        // group info request.
        if (-1L != recommandGoodsId && 0 != recommandGoodsId) {
            recommandView = new RecommandGoodsView(this, recommandGoodsId, courseId, scheduleId);
            dangRecommendLayout.addView(recommandView);
            GrowingIOUtil.videoPlayDd(courseId + "", scheduleId + "", recommandGoodsId + "");
        } else {
            loadJoinQQGroupInfo();
        }

        // The coupon request is made only when the launch extra listenGift is true.
        if (listenGift) {
            loadCouponInfo();
        }
        player.setChatMsgMaxCountLimit(1000);// 设置最大弹幕缓存为1000
        player.setChatMsgFreshTime(2000); // 设置2秒刷新一次弹幕
        // The player delivers the full cached message list on each refresh, and updateChatList
        // rebuilds the view from it.
        player.setChatMsgRefreshCallback(list -> {
            updateChatList(list);
        });
    }

    /**
     * Fetches coupon state. Status 1 or 2 adds a single CouponCountDownTimeView, status 3 adds a
     * ThreeLevelCouponCountDownTimeView for the pattern list, and other statuses add nothing. Both
     * views go at the right of other_layout. Their timers are then driven by updatePlayState and
     * the lifecycle methods.
     */
    private void loadCouponInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        GetRequest<String> request = HttpRequests.get(ApiUrls.checkNewGoodsUrl(), params);
        request.tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("优惠券信息--", response.body());
                CouponListenerThreeBean bean = new Gson().fromJson(response.body(), CouponListenerThreeBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        int status = bean.getData().getStatus();
                        switch (status) {
                            case 1:
                            case 2:
                                couponView = new CouponCountDownTimeView(DuoBYPlaybackForGuideActivity.this, courseId, scheduleId, bean.getData());
                                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                other_layout.addView(couponView, lp1);
                                if (couponView != null) {
                                    couponView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                List<CouponListenerThreeBean.DataBean.PatternBean> patternList = bean.getData().getPatternList();
                                if (null != patternList && patternList.size() > 0) {
                                    // isAllExpired ends true only when every pattern has status 3,
                                    // because the loop breaks on the first other status. Example:
                                    // statuses [3, 3, 1] stop at the third entry with false, so
                                    // the view is added. [3, 3] return without adding it.
                                    boolean isAllExpired = false;
                                    for (int i = 0; i < patternList.size(); i++) {
                                        if (patternList.get(i).getStatus() == 3) {
                                            isAllExpired = true;
                                        } else {
                                            isAllExpired = false;
                                            break;
                                        }
                                    }
                                    //所有的优惠券全部过期，不弹窗
                                    if (isAllExpired) {
                                        return;
                                    }

                                    threeLevelCouponView = new ThreeLevelCouponCountDownTimeView(DuoBYPlaybackForGuideActivity.this, courseId, scheduleId, patternList);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    other_layout.addView(threeLevelCouponView, lp);
                                    if (threeLevelCouponView != null) {
                                        threeLevelCouponView.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets up the tabs from the h5url and recommendFlag extras, then wires every click and gesture
     * listener. The listeners use player, so this must run after readIntentAndInitPlayer.
     */
    private void initPlaybackUi() {
        String url = getIntent().getStringExtra("h5url");
        // rb_chant is checked before rg gets its listener further down, so onTabChecked does not
        // run for this first choice. The brief panel is hidden directly here instead.
        if (TextUtils.isEmpty(url)) {
            llWebview.setVisibility(View.GONE);
            rb_brief.setVisibility(View.GONE);
            rb_chant.setChecked(true);
        } else {
            llWebview.setVisibility(View.VISIBLE);
            rb_brief.setVisibility(View.VISIBLE);
            mWebView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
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

        // With neither a brief page nor recommendations, the whole tab row is hidden.
        if (TextUtils.isEmpty(url) && !recommendFlag) {//h5链接都无，课程没有数据
            llTable.setVisibility(View.GONE);

        } else {

            llTable.setVisibility(View.VISIBLE);

        }
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            onTabChecked(group, checkedId);
        });

        // onClick
        ivBack.setOnClickListener(view -> {
            onBackButtonClick(view);
        });
        ivFull.setOnClickListener(view -> {
            onFullscreenClick(view);
        });
        ivPause.setOnClickListener(view -> {
            onPauseClick(view);
        });
        rlPlay.setOnClickListener(this::onPlayClick);
        ivRate.setOnClickListener(this::onRateClick);
        ivChange.setOnClickListener(view -> {
            onChangeClick(view);
        });
        ivStudentClose.setOnClickListener(view -> {
            onStudentCloseClick(view);
        });
        ivTeacherClose.setOnClickListener(view -> {
            onTeacherCloseClick(view);
        });
        ivPPTClose.setOnClickListener(view -> {
            onPptCloseClick(view);
        });
        dlsView.setViewListenter(new DlsViewListener() {
            @Override
            public void onDoubleClick() {
                // Double tap behaves exactly like the pause and play buttons: it restarts after a
                // finish, otherwise it toggles.
                if (playFinished) {
                    playFinished = false;
                    player.startPlayback();
                    player.play(true);
                } else {
                    playing = !playing;
                    player.play(playing);
                }
            }

            @Override
            public void onSingleClick() {
                LogUtils.i("--dlsView----onDown");
                // A single tap toggles the controls. Showing them also posts msgHideTopBar for
                // 5000 ms later, and hiding them cancels that message.
                if (flProgress.getVisibility() == View.VISIBLE) {
                    hideTopBar();
                    handler.removeMessages(msgHideTopBar);
                } else {
                    handler.sendEmptyMessageDelayed(msgHideTopBar, 5000);
                    showControls();
                }
            }

            @Override
            public void onSlide(int distance) {
                // Turns a slide into a seek preview. In portrait the distance is halved with
                // integer division, so 61 becomes 30. Each unit of seekOffset adds 1000 to
                // currentTime.
                if (portrait) {
                    seekOffset = distance / 2;
                } else {
                    seekOffset = distance;
                }
                runOnUiThread(() -> {
                    rlProgress.setVisibility(View.VISIBLE);
                });
                // Example: currentTime 100000, totalTime 120000 and seekOffset 30 give 130000,
                // which is at least totalTime, so the preview shows totalTime. The progress bar
                // still receives 130000 and ProgressBar caps it at max.
                if (currentTime + seekOffset * 1000L >= totalTime) {
                    tvProgress.setText(CommonUtils.long2TimeString(totalTime));
                } else if (currentTime + seekOffset * 1000L <= 0) {
                    tvProgress.setText(CommonUtils.long2TimeString(0L));
                } else {
                    tvProgress.setText(CommonUtils.long2TimeString(currentTime + seekOffset * 1000L));
                }
                progressBar.setMax((int) totalTime);
                progressBar.setProgress((int) (currentTime + seekOffset * 1000L));
            }

            @Override
            public void onSlideEnd() {
                // Commits the seek. The same clamping builds the time text that player.setProgress
                // takes. A finished session is restarted first so the seek lands in a running
                // session, and msgHideProgress hides the preview 200 ms later.
                String progressTmp;
                handler.sendEmptyMessageDelayed(msgHideProgress, 200);
                if (currentTime + seekOffset * 1000L >= totalTime) {
                    progressTmp = CommonUtils.long2TimeString(totalTime);
                } else if (currentTime + seekOffset * 1000L <= 0) {
                    // Same zero text that resetCurrentTimeText writes.
                    progressTmp = "00:00:00";
                } else {
                    progressTmp = CommonUtils.long2TimeString(currentTime + seekOffset * 1000L);
                }
                tvProgress.setText(progressTmp);
                try {
                    if (playFinished) {
                        playFinished = false;
                        playing = true;
                        player.startPlayback();
                        player.play(playing);
                    }
                    player.setProgress(progressTmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    ivPause.setVisibility(View.GONE);
                });
            }
        });
        rlLookTeacherArrow.setOnClickListener(this::onLookTeacherArrowClick);
        cbOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCbOnlyChecked(buttonView, isChecked);
        });
        ppt_touch_layout.setOnClickListener(view -> {
            onPptTouchClick(view);
        });
        teacherLayout.setOnClickListener(view -> {
            onTeacherLayoutClick(view);
        });
        studentLayout.setOnClickListener(view -> {
            onStudentLayoutClick(view);
        });
    }

    /**
     * Runs after the slides pane is closed. In the student-main layout the slides hold the left
     * small slot and the teacher the right one, so the teacher moves left into the freed slot. The
     * other layouts need no move.
     */
    private void refreshPptLayoutForTeacher() {
        if (teacherVisible && studentVisible) {
            if (!teacherMainMode && studentMainMode && !teacherHidden) {
                teacherLayout.setLayoutParams(topSmallParams);
            }
        } else if (teacherVisible && !studentVisible) {

        } else if (studentVisible && !teacherVisible) {

        }
    }


    /**
     * Runs after the student pane is closed. With the teacher main and the slides open, the slides
     * sat at rightSmallParams beside the student, so they move into the left slot the student
     * left.
     */
    private void refreshPptLayoutForStudent() {
        if (teacherVisible && studentVisible) {
            if (!pptMainMode && teacherMainMode && !pptHidden) {
                ppt_layout.setLayoutParams(topSmallParams);
            }
        } else if (teacherVisible && !studentVisible) {

        } else if (studentVisible && !teacherVisible) {

        }
    }

    /**
     * Runs after the teacher pane is closed. With the slides main, the student moves from the
     * right small slot into the left one the teacher vacated, unless the student pane is closed
     * too.
     */
    private void refreshStudentLayout() {
        if (teacherVisible && studentVisible) {
            if (pptMainMode) {
                if (!studentHidden) {
                    studentLayout.setLayoutParams(topSmallParams);
                }
            } else if (teacherMainMode) {

            } else if (studentMainMode) {

            }
        } else if (teacherVisible && !studentVisible) {

        } else if (studentVisible && !teacherVisible) {

        }
    }

    /**
     * Rebuilds the adapter from the player's full message list on each refresh. With cbOnly
     * checked it shows teacher messages followed by assistant messages, both read from the chat
     * module rather than filtered from allMsg. An empty source leaves the previous adapter in
     * place. Otherwise the list scrolls to its last item.
     */
    private void updateChatList(ArrayList<ChatBean> allMsg) {
        allMsgList.clear();
        allMsgList.addAll(allMsg);
        // teacherMsgList is refilled only while cbOnly is checked. After checking it,
        // onCbOnlyChecked therefore shows an empty list until the next refresh fills it.
        teacherMsgList.clear();
        if (cbOnly.isChecked()) {
            ArrayList<ChatBean> tList = player.getChatModule().getAllTeacherChatMsg();
            ArrayList<ChatBean> tList2 = player.getChatModule().getAllAssistantrChatMsg();
            teacherMsgList.addAll(tList);
            teacherMsgList.addAll(tList2);
            if (teacherMsgList != null && teacherMsgList.size() > 0) {
                chatAdapter = new ChatMessageAdapter(this, teacherMsgList);
                list.setAdapter(chatAdapter);
                if (chatAdapter.getItemCount() > 0) {
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        } else {
            if (allMsgList != null && allMsgList.size() > 0) {
                chatAdapter = new ChatMessageAdapter(this, allMsgList);
                list.setAdapter(chatAdapter);
                if (chatAdapter.getItemCount() > 0) {
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Brings back the controls. The title follows the same orientation rule as in
     * updateLayoutForOrientation.
     */
    private void showControls() {
        ivBack.setVisibility(View.VISIBLE);
        llRightMenu.setVisibility(View.VISIBLE);
        flProgress.setVisibility(View.VISIBLE);
        if (portrait) {
            tvCourseName.setVisibility(View.GONE);
        } else {
            tvCourseName.setVisibility(View.VISIBLE);
        }
    }

    private void hideTopBar() {
        ivBack.setVisibility(View.GONE);
        llRightMenu.setVisibility(View.GONE);
        flProgress.setVisibility(View.GONE);
        tvCourseName.setVisibility(View.GONE);
    }

    /**
     * Posts one attendance record with the current actionKey, speed text and likeFlag, sent with
     * header source 1. A non-null actionKey in the reply replaces the stored one, so each report
     * carries the key from the previous reply. Action 100 replies also set the teacher details and
     * like state and may add VideoLikeView. Action 101 replies set addGroupFlag, retry
     * showJoinQQGroupView and refresh the like count.
     */
    private void reportPlaybackAction(int action, int itemType) {
        HashMap map = new HashMap();
        map.put("action", action);
        map.put("courseId", courseId);
        map.put("itemType", itemType);
        map.put("scheduleId", scheduleId);
        map.put("actionKey", actionKey);
        map.put("rate", playbackRate);
        map.put("likeFlag", likeFlag);
        String json = new Gson().toJson(map);
        PostRequest<String> request = HttpRequests.postJson(ApiUrls.userAttendAddUrl(), json);
        request.tag(this).headers("source", "1").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("----回放统计----" + response.body());
                AttentBean bean = new Gson().fromJson(response.body(), AttentBean.class);
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        String key = bean.getData().getActionKey();
                        if (key != null) {
                            actionKey = key;
                        }
                        showComment = bean.getData().getShowComment();
                        likeTotal = bean.getData().getLikeTotal();
                        if (action == 100) {
                            teacherName = bean.getData().getTeacherName();
                            teacherPhoto = bean.getData().getTeacherPhoto();
                            likeFlag = bean.getData().isLikeFlag();
                            likeStatus = bean.getData().isLikeStatus();
                            // likeFlag comes from this reply, and likeEnabled is cleared after the
                            // add, so the view appears at most once per activity.
                            if (likeFlag && likeEnabled) {
                                if (videoLikeView == null) {
                                    videoLikeView = new VideoLikeView(DuoBYPlaybackForGuideActivity.this, courseId, scheduleId);
                                    videoLikeView.setVideoLikeData(likeStatus, likeTotal);
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    other_layout.addView(videoLikeView, lp);
                                    likeEnabled = false;
                                }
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
            }
        });
    }

    /**
     * Sends action 100 at once, then action 101 every 60000 ms on a Timer thread, starting 60000
     * ms later. Each onResume calls this and onPause calls stopReporting, so calls must stay
     * paired. A second start without a stop replaces statTimer and leaves the earlier timer
     * running.
     */
    private void startReporting() {
        reportPlaybackAction(100, 2);
        statTimer = new Timer();
        TimerTask reportTask = new TimerTask() {
            @Override
            public void run() {
                reportPlaybackAction(101, 2);
            }
        };
        statTimer.schedule(reportTask, 60000, 60000);
    }

    /**
     * Sends a closing 101 report before cancelling. Setting statTimer to null makes a repeated
     * stop cancel nothing.
     */
    private void stopReporting() {
        reportPlaybackAction(101, 2);
        if (statTimer != null) {
            statTimer.cancel();
            statTimer = null;
        }

    }

    /**
     * Empty or null messages show no toast.
     */
    public void showErrorToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Swaps the arrow for cbOnly. msgShowLookArrow swaps them back after 3000 ms, and each tap
     * posts another such message.
     */
    @SensorsDataInstrumented
    private void onLookTeacherArrowClick(View view) {
        cbOnly.setVisibility(View.VISIBLE);
        rlLookTeacherArrow.setVisibility(View.GONE);
        handler.sendEmptyMessageDelayed(msgShowLookArrow, 3000);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 切换只看老师消息
     */
    @SensorsDataInstrumented
    private void onCbOnlyChecked(CompoundButton buttonView, boolean isChecked) {
        // Switches between the two lists kept by updateChatList without fetching anything, then
        // scrolls the new adapter to its last item.
        if (isChecked) {
            chatAdapter = new ChatMessageAdapter(this, teacherMsgList);
            list.setAdapter(chatAdapter);
            if (chatAdapter.getItemCount() > 0) {
                list.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        } else {
            chatAdapter = new ChatMessageAdapter(this, allMsgList);
            list.setAdapter(chatAdapter);
            if (chatAdapter.getItemCount() > 0) {
                list.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }


    /**
     * Tapping a pane that is not main toggles its close button. The button hides itself after 5000
     * ms, and a second tap hides it and cancels the pending message. The main pane never gets a
     * close button this way, so it cannot be closed.
     */
    @SensorsDataInstrumented
    private void onPptTouchClick(View v) {
        if (!pptMainMode) {
            if (ivPPTClose.getVisibility() == View.VISIBLE) {
                ivPPTClose.setVisibility(View.GONE);
                handler.removeMessages(msgHidePptClose);
            } else {
                ivPPTClose.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(msgHidePptClose, 5000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same toggle as onPptTouchClick, for the teacher pane and msgHideTeacherClose.
     */
    @SensorsDataInstrumented
    private void onTeacherLayoutClick(View v) {
        if (!teacherMainMode) {
            if (ivTeacherClose.getVisibility() == View.VISIBLE) {
                ivTeacherClose.setVisibility(View.GONE);
                handler.removeMessages(msgHideTeacherClose);
            } else {
                ivTeacherClose.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(msgHideTeacherClose, 5000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Same toggle as onPptTouchClick, for the student pane and msgHideStudentClose.
     */
    @SensorsDataInstrumented
    private void onStudentLayoutClick(View v) {
        if (!studentMainMode) {
            if (ivStudentClose.getVisibility() == View.VISIBLE) {
                ivStudentClose.setVisibility(View.GONE);
                handler.removeMessages(msgHideStudentClose);
            } else {
                ivStudentClose.setVisibility(View.VISIBLE);
                handler.sendEmptyMessageDelayed(msgHideStudentClose, 5000);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 返回键：竖屏时离开回放，否则切回竖屏
     */
    @SensorsDataInstrumented
    private void onBackButtonClick(View v) {
        // getRequestedOrientation reads the request, not the physical screen. Any request other
        // than the two portrait values counts as landscape here.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            leavePlayback();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 全屏/竖屏切换
     */
    @SensorsDataInstrumented
    private void onFullscreenClick(View v) {
        // Only requests the new orientation. The panes are re-placed in onConfigurationChanged,
        // not here.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 暂停按钮：播放/暂停
     */
    @SensorsDataInstrumented
    private void onPauseClick(View v) {
        // Same logic as onPlayClick and the double tap. The icons change later through playPuase,
        // not here.
        if (playFinished) {
            playFinished = false;
            player.startPlayback();
            player.play(true);
        } else {
            playing = !playing;
            player.play(playing);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 播放/暂停
     */
    @SensorsDataInstrumented
    private void onPlayClick(View view) {
        if (playFinished) {
            playFinished = false;
            player.startPlayback();
            player.play(true);
        } else {
            playing = !playing;
            player.play(playing);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 播放速率
     */
    @SensorsDataInstrumented
    private void onRateClick(View v) {
        // Cycles 1 → 1.25 → 1.5 → 2.0 → 1. The exact float comparisons hold because only these
        // literals are ever stored. playbackRate keeps the text form for reports, so 1.25f gives
        // "1.25" and 1.0f gives "1.0".
        if (playbackSpeed == 1) {
            playbackSpeed = 1.25f;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate125);
        } else if (playbackSpeed == 1.25f) {
            playbackSpeed = 1.5f;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate15);
        } else if (playbackSpeed == 1.5f) {
            playbackSpeed = 2.0f;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate2);
        } else if (playbackSpeed == 2.0f) {
            playbackSpeed = 1.0f;
            ivRate.setBackgroundResource(R.drawable.ic_video_rate1);
        }
        playbackRate = playbackSpeed + "";
        player.setSpeedPlay(playbackSpeed);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 切换
     */
    @SensorsDataInstrumented
    private void onChangeClick(View v) {
        // In portrait the button first reopens closed panes and only on later taps rotates the
        // main pane. With both streams present and any pane closed, all three reopen in their
        // slots for the current main mode. Otherwise the main pane rotates slides → teacher →
        // student → slides.
        if (portrait) {
            if (teacherVisible && studentVisible) {
                if (pptHidden || teacherHidden || studentHidden) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptHidden = false;
                    teacherHidden = false;
                    studentHidden = false;
                    if (pptMainMode) {
                        teacherLayout.setLayoutParams(topSmallParams);
                        studentLayout.setLayoutParams(rightSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        ppt_layout.setLayoutParams(rightSmallParams);
                        studentLayout.setLayoutParams(topSmallParams);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        ppt_layout.setLayoutParams(topSmallParams);
                        teacherLayout.setLayoutParams(rightSmallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                } else {
                    if (pptMainMode) {
                        pptMainMode = false;
                        teacherMainMode = true;
                        studentMainMode = false;
                        // Example: slides main with nothing closed gives the teacher
                        // portraitLargeParams, the student the left small slot and the slides the
                        // right one. The slides' close button shows for 5000 ms.
                        ppt_layout.setLayoutParams(rightSmallParams);
                        teacherLayout.setLayoutParams(portraitLargeParams);
                        studentLayout.setLayoutParams(topSmallParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(msgHidePptClose, 5000);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        pptMainMode = false;
                        teacherMainMode = false;
                        studentMainMode = true;
                        ppt_layout.setLayoutParams(topSmallParams);
                        teacherLayout.setLayoutParams(rightSmallParams);
                        studentLayout.setLayoutParams(portraitLargeParams);
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        pptMainMode = true;
                        teacherMainMode = false;
                        studentMainMode = false;
                        ppt_layout.setLayoutParams(portraitLargeParams);
                        teacherLayout.setLayoutParams(topSmallParams);
                        studentLayout.setLayoutParams(rightSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                }
            } else if (teacherVisible && !studentVisible) {
                if (pptHidden || teacherHidden) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptHidden = false;
                    teacherHidden = false;
                    if (pptMainMode) {
                        teacherLayout.setLayoutParams(topSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        ppt_layout.setLayoutParams(topSmallParams);
                        ivTeacherClose.setVisibility(View.GONE);
                    }
                } else {
                    if (pptMainMode) {
                        pptMainMode = false;
                        teacherMainMode = true;
                        ppt_layout.setLayoutParams(topSmallParams);
                        teacherLayout.setLayoutParams(portraitLargeParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(msgHidePptClose, 5000);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        pptMainMode = true;
                        teacherMainMode = false;
                        ppt_layout.setLayoutParams(portraitLargeParams);
                        teacherLayout.setLayoutParams(topSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                }
            } else if (studentVisible && !teacherVisible) {
                if (pptHidden || studentHidden) {
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptHidden = false;
                    studentHidden = false;
                    if (pptMainMode) {
                        studentLayout.setLayoutParams(topSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        ppt_layout.setLayoutParams(topSmallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                } else {
                    if (pptMainMode) {
                        pptMainMode = false;
                        studentMainMode = true;
                        ppt_layout.setLayoutParams(topSmallParams);
                        studentLayout.setLayoutParams(portraitLargeParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        handler.sendEmptyMessageDelayed(msgHidePptClose, 5000);
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        pptMainMode = true;
                        studentMainMode = false;
                        ppt_layout.setLayoutParams(portraitLargeParams);
                        studentLayout.setLayoutParams(topSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                }
            } else if (!teacherVisible && !studentVisible) {
                // With no streams nothing can be swapped, so the button disappears.
                ivChange.setVisibility(View.GONE);
            }
        } else {
            // In landscape no pane is treated as closed. The main pane just rotates and only the
            // new main pane is shown at full screen.
            if (teacherVisible && studentVisible) {
                if (pptMainMode) {
                    pptMainMode = false;
                    teacherMainMode = true;
                    studentMainMode = false;
                    teacherLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.GONE);
                } else if (teacherMainMode) {
                    pptMainMode = false;
                    teacherMainMode = false;
                    studentMainMode = true;
                    studentLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                } else if (studentMainMode) {
                    pptMainMode = true;
                    teacherMainMode = false;
                    studentMainMode = false;
                    ppt_layout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else if (teacherVisible && !studentVisible) {
                if (pptMainMode) {
                    pptMainMode = false;
                    teacherMainMode = true;
                    teacherLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    teacherLayout.setVisibility(View.VISIBLE);
                } else if (teacherMainMode) {
                    pptMainMode = true;
                    teacherMainMode = false;
                    ppt_layout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.GONE);
                }
                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
            } else if (studentVisible && !teacherVisible) {
                if (pptMainMode) {
                    pptMainMode = false;
                    studentMainMode = true;
                    studentLayout.setLayoutParams(fullscreenParams);
                    ppt_layout.setVisibility(View.GONE);
                    studentLayout.setVisibility(View.VISIBLE);
                } else if (studentMainMode) {
                    pptMainMode = true;
                    studentMainMode = false;
                    ppt_layout.setLayoutParams(fullscreenParams);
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
     * 关闭学生界面
     */
    @SensorsDataInstrumented
    private void onStudentCloseClick(View v) {
        // Only marks the pane closed. onChangeClick clears the flag and reopens it. The icon is
        // set here only in portrait because landscape relayouts set it in
        // updateLayoutForOrientation.
        studentLayout.setVisibility(View.GONE);
        studentHidden = true;

        if (portrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        refreshPptLayoutForStudent();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关闭老师界面
     */
    @SensorsDataInstrumented
    private void onTeacherCloseClick(View v) {
        // Same pattern for the teacher pane. The student pane may then take the left small slot
        // through refreshStudentLayout.
        teacherLayout.setVisibility(View.GONE);
        teacherHidden = true;

        if (portrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        refreshStudentLayout();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关闭PPT界面
     */
    @SensorsDataInstrumented
    private void onPptCloseClick(View v) {
        // Same pattern for the slides. The ic_video_ppt icon marks that the slides are the closed
        // pane.
        ppt_layout.setVisibility(View.GONE);
        pptHidden = true;

        if (portrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
        }
        refreshPptLayoutForTeacher();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGuideClick(View v) {
        guide.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGuideLandClick(View v) {
        guide_land.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Runs when the student stream leaves. If the student was main, the slides take the large slot
     * and a present teacher the left small slot. If the teacher was main, the slides move into the
     * left slot the student held. studentMainMode is cleared in every case.
     */
    private void onStudentHidden() {
        if (studentMainMode) {
            pptMainMode = true;
            teacherMainMode = false;
            ivPPTClose.setVisibility(View.GONE);
            ppt_layout.setLayoutParams(portraitLargeParams);
            if (teacherVisible) {
                teacherLayout.setLayoutParams(topSmallParams);
            }
        } else if (pptMainMode) {
            if (teacherVisible) {
            }
        } else if (teacherMainMode) {
            ppt_layout.setLayoutParams(topSmallParams);
        }
        studentMainMode = false;
        updateChangeVisibility();
    }

    /**
     * The change button exists only while at least one video stream is present.
     */
    private void updateChangeVisibility() {
        if (studentVisible || teacherVisible) {
            ivChange.setVisibility(View.VISIBLE);
        } else {
            ivChange.setVisibility(View.GONE);
        }
    }


    /**
     * Runs when the teacher stream leaves. If the teacher was main, the student takes over when
     * present and not closed, with the slides in the left small slot. Otherwise the slides become
     * main. If the slides were main, a present student moves into the left small slot.
     */
    private void onTeacherHidden() {
        if (teacherMainMode) {
            if (studentVisible && !studentHidden) {
                studentLayout.setLayoutParams(portraitLargeParams);
                ppt_layout.setLayoutParams(topSmallParams);
                ivStudentClose.setVisibility(View.GONE);
                studentMainMode = true;
                pptMainMode = false;
            } else {
                pptMainMode = true;
                studentMainMode = false;
                ivPPTClose.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(portraitLargeParams);
            }
        } else if (pptMainMode) {
            if (studentVisible) {
                studentLayout.setLayoutParams(topSmallParams);
            }
        }
        teacherMainMode = false;
        updateChangeVisibility();
    }

    @Override
    public void showvideo(int role) {
        // Role 1 is handled as the teacher stream, role 2 as the student stream, and other roles
        // are only logged. Each pane's GL surface resumes and its spinner stays until
        // receiveVideoFirstFrame hides it.
        if (role == 1) {
            LogUtils.v("player=", "老师入镜");
            teacherVisible = true;
            teacherLayout.setVisibility(View.VISIBLE);
            teacherGL.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            teacher_pb.setVisibility(View.VISIBLE);
            teacherGL.onResume();
            showTeacherView();
        } else if (role == 2) {
            studentVisible = true;
            studentLayout.setVisibility(View.VISIBLE);
            studentGL.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            student_pb.setVisibility(View.VISIBLE);
            studentGL.onResume();
            LogUtils.v("player=", "学生入镜");
            showStudentView();
        } else {
            LogUtils.v("player=", "其他人入镜==" + role);
        }
        // showTeacherView and showStudentView set only portrait slots, so in landscape the whole
        // layout is redone through onConfigurationChanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    /**
     * Places an arriving teacher pane and shows its close button for 5000 ms. With the slides main
     * it takes the left slot, and a present open student moves right. With the student main it
     * sits right of the slides, or left when the slides are closed.
     */
    private void showTeacherView() {
        ivTeacherClose.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(msgHideTeacherClose, 5000);
        if (pptMainMode) {
            if (studentVisible && !studentHidden) {
                teacherLayout.setLayoutParams(topSmallParams);
                studentLayout.setLayoutParams(rightSmallParams);
            } else {
                teacherLayout.setLayoutParams(topSmallParams);
            }
        } else if (studentMainMode) {
            if (!pptHidden) {
                teacherLayout.setLayoutParams(rightSmallParams);
            } else {
                teacherLayout.setLayoutParams(topSmallParams);
            }
        }
    }

    /**
     * Places an arriving student pane. With the slides main it goes right of an open teacher, or
     * left otherwise. With the teacher main it goes left when the slides are closed, otherwise
     * right.
     */
    private void showStudentView() {
        ivStudentClose.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(msgHideStudentClose, 5000);
        if (pptMainMode) {
            if (teacherVisible && !teacherHidden) {
                studentLayout.setLayoutParams(rightSmallParams);
            } else {
                studentLayout.setLayoutParams(topSmallParams);
            }
        } else if (teacherMainMode) {
            if (pptHidden) {
                studentLayout.setLayoutParams(topSmallParams);
            } else {
                studentLayout.setLayoutParams(rightSmallParams);
            }
        }
    }

    @Override
    public void hidenVideo(int role) {
        // Mirror of showvideo. The GL surface is paused and the Hidden-flag-aware handlers pick a
        // new main pane if needed.
        if (role == 1) {
            LogUtils.v("player=", "老师离开");
            teacherVisible = false;
            teacherLayout.setVisibility(View.GONE);
            teacherGL.setVisibility(View.GONE);
            teacher_pb.setVisibility(View.GONE);
            teacherGL.onPause();
            onTeacherHidden();
        } else if (role == 2) {
            studentVisible = false;
            studentGL.setVisibility(View.GONE);
            studentLayout.setVisibility(View.GONE);
            student_pb.setVisibility(View.GONE);
            studentGL.onPause();
            LogUtils.v("player=", "学生离开");
            onStudentHidden();
        } else {
            LogUtils.v("player=", "其他人离开==" + role);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
        }
    }

    @Override
    public void loadStart() {
        LogUtils.v("player=", "loading");
        // Posts to the UI thread before showing the loading dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingAsync();
            }
        });
    }

    @Override
    public void connected() {
        // playFinished is cleared when the last time text is not empty, not "00:00:00" and differs
        // from the total. Example: current "00:12:30" with total "01:00:00" resumes playback. A
        // finish that still holds pauses the player and shows the start icon instead.
        if (!currentTimeText.equals(totalTimeText) && !TextUtils.isEmpty(currentTimeText) && !currentTimeText.equals("00:00:00")) {
            playFinished = false;
        }
        if (playFinished) {
            dismissLoadingDialog();
            player.pause();
            ivPlay.setBackgroundResource(R.drawable.ic_video_start);
            LogUtils.v("player=", "connected===finish");
        } else {
            LogUtils.v("player=", "connected");
            dlsView.setVisibility(View.VISIBLE);
            ivPlay.setBackgroundResource(R.drawable.ic_video_pause);
            playing = true;
            dismissLoadingDialog();
            ivPause.setVisibility(View.GONE);
            // Only the first normal connect seeks to the time saved by onDestroy. Later reconnects
            // keep the player's own position.
            if (firstConnect && !TextUtils.isEmpty(savedProgress)) {
                try {
                    LogUtils.v("player=", "lastertime");
                    player.setProgress(savedProgress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            firstConnect = false;
        }
    }

    @Override
    public void playFinish() {
        // Marks the end and restarts the session with startPlayback, so a later tap or seek can
        // play it again. It zeroes the numeric times and clears chat. currentTimeText keeps its
        // last value, which connected compares with totalTimeText.
        playing = false;
        playFinished = true;
        player.startPlayback();
        ivPlay.setBackgroundResource(R.drawable.ic_video_start);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetCurrentTimeText();
            }
        });
        currentTime = 0;
        totalTime = 0;
        playbackPlayerView.setPlayerBackground(R.drawable.blackboard);
        allMsgList.clear();
        teacherMsgList.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        LogUtils.v("player=", "finish");
    }

    @Override
    public void playPuase(boolean isplay) {
        // Posts to the UI thread so updatePlayState can change icons and coupon timers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePlayState(isplay);
            }
        });
    }


    @Override
    public void getTotalTime(String time) {
        // Keeps the text form for connected and the parsed value for seek clamping. The label is
        // updated on the UI thread.
        totalTimeText = time;
        runOnUiThread(() -> {
            setTotalTimeText(time);
        });
        totalTime = CommonUtils.stringTime2long(time);
        LogUtils.v("couponTimer=", "-----总时长开始计时");
    }

    @Override
    public void currentTime(String time) {
        currentTimeText = time;
        runOnUiThread(() -> {
            setCurrentTimeText(time);
        });
        currentTime = CommonUtils.stringTime2long(time);
        // List.contains boxes currentTime to a Long and compares by value, so only an exact match
        // expands the card.
        if (-1L != recommandGoodsId && null != timeList && timeList.size() > 0 && timeList.contains(currentTime)) {
            if (null != recommandView) {
                recommandView.expandCard();
            }
        }
    }

    @Override
    public void statusCode(int code, String msg) {
        LogUtils.v("player=", "status=" + code + "=" + msg);
        // 300011 releases the player and finishes the activity. 302 and 900 show a parse error
        // toast with the code, 100001 a conversion failure toast and 15 a poor network toast. Any
        // other code is only logged.
        switch (code) {
            case 300011:
                dismissLoadingDialog();
                if (player != null) {
                    LogUtils.v("player=", "finish=" + code + "=" + msg);
                    player.release();
                    if (!isFinishing()) {
                        finish();
                    }
                }
                break;
            case 302:
            case 900:
                Toast.makeText(this, code + "视频解析错误,请重新进入", Toast.LENGTH_SHORT).show();
                break;
            case 100001:
                dismissLoadingDialog();
                Toast.makeText(this, "回放转换失败,请联系老师", Toast.LENGTH_SHORT).show();
                break;
            case 15:
                Toast.makeText(this, "网络太差,请稍后再试", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void connectFail(String msg) {
        // Shows the player's own message and drops the loading dialog so the screen is not left
        // blocked.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
    }

    @Override
    public void networkNotConnected() {
        Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so system back never closes the activity directly. It rotates to
        // portrait or leaves through leavePlayback, like the on-screen back button.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            leavePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // player.recovery runs on every resume after the first. The chat lists are cleared because
        // the next refresh delivers the full list again. Reporting restarts, coupon timers resume,
        // and the single coupon view is hidden when COUPON_INFO is "showed".
        if (!firstLaunch && null != player) {
            player.recovery();
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
        allMsgList.clear();
        teacherMsgList.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        startReporting();
        if (couponView != null) {
            couponView.startTimer();
        }
        if (!TextUtils.isEmpty(SharedPreferences.getInstance().getString("COUPON_INFO", "")) && SharedPreferences.getInstance().getString("COUPON_INFO", "").equals("showed")) {
            if (couponView != null) {
                couponView.setVisibility(View.GONE);
            }
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.startCountDown();
        }
    }

    @Override
    public void onPause() {
        // Pauses the player and clears chat, then sends the closing 101 report and stops the
        // coupon timers. onResume undoes each step.
        if (player != null) {
            player.pause();
        }
        allMsgList.clear();
        teacherMsgList.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        super.onPause();
        stopReporting();
        if (couponView != null) {
            couponView.stopTimer();
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.stopCountDown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Persists the last time text under the same "duobei" plus scheduleId key that
        // readIntentAndInitPlayer reads. The EventBus unregister matches the register in onCreate.
        SharedPreferences.getInstance().putString("duobei" + scheduleId, currentTimeText);
        if (player != null) {
            player.release();
            player = null;
        }
        if (couponView != null) {
            couponView.stopTimer();
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.stopCountDown();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // portrait is updated first because showVodGuideForLand reads it. An undefined orientation
        // counts as not portrait here and as landscape in the layout code.
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        showVodGuideForLand();
        updateLayoutForOrientation(newConfig);
        updateContainerVisibility(newConfig);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(DuoBeiMessage msg) {
        // Finishes this screen when a "close" message is posted on EventBus, delivered on the main
        // thread at priority 100.
        if (msg.msg.equals("close")) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are bound before the WebView is configured, and
        // readIntentAndInitPlayer builds the player and templates before initPlaybackUi wires
        // listeners that use them. FLAG_KEEP_SCREEN_ON keeps the display awake while this activity
        // is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_duob_playback_forguide);
        ButterKnife.bind(this);
        // Mixed content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        EventBus.getDefault().register(this);
        hideTopBar();
        readIntentAndInitPlayer();
        initPlaybackUi();
        showVodGuide();
    }

    /**
     * Static accessors that read fields of the given instance. teacherName and teacherPhoto stay
     * null until the first attendance reply sets them.
     */
    public static long getCourseId(DuoBYPlaybackForGuideActivity activity) {
        return activity.courseId;
    }

    public static long getScheduleId(DuoBYPlaybackForGuideActivity activity) {
        return activity.scheduleId;
    }

    public static String getTeacherName(DuoBYPlaybackForGuideActivity activity) {
        return activity.teacherName;
    }

    public static String getTeacherPhoto(DuoBYPlaybackForGuideActivity activity) {
        return activity.teacherPhoto;
    }
}
