package com.brisario.teacher.duobei;

import com.brisario.teacher.duobei.ChatMessageAdapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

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
import com.lanberio.callback.DBLocalVideoCallback;
import com.lanberio.callback.FirstVideoFrameCallback;
import com.lanberio.callback.LiveMessageCallback;
import com.lanberio.callback.MicRequestCallback;
import com.lanberio.callback.RaiseHandCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.callback.VideoPositionChange;
import com.lanberio.callback.VideoRenderViewBind;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.player.LivePlayer;
import com.lanberio.util.ScreentUtils;
import com.lanberio.widget.LivePlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;
import com.brisario.teacher.Activity.CourseDetailsActivity;
import com.brisario.teacher.Activity.GuiGeChangeActivity;
import com.brisario.teacher.Activity.OffLineCourseDetailsActivity;
import com.brisario.teacher.Activity.SubCourseActivity;
import com.brisario.teacher.EventBusMes.DuoBeiMessage;
import com.brisario.teacher.EventBusMes.JPushCourseMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.JoinQQGroupView;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.Myview.RecommandGoodsView;
import com.brisario.teacher.Myview.ThreeLevelCouponCountDownTimeView;
import com.brisario.teacher.Myview.VideoLikeView;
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
import com.brisario.teacher.utils.SharedPreferences;

import app.dialog.WatchReminderDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.brisario.teacher.utils.KeyboardUtil;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registers itself with the live player as the callback for messages, video show and hide, surface
 * binding, position changes and local video, so the player drives most of the methods below; those
 * that touch views forward the work with runOnUiThread.
 */
public class CustomLiveActivity extends FragmentActivity implements LiveMessageCallback, VideoCallback, VideoPositionChange, VideoRenderViewBind
        , DBLocalVideoCallback {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera and microphone
     * request made in checkCameraPermission.
     */
    private static final int REQUEST_PERMISSIONS = 2;
    /**
     * Message codes handled by uiHandler. MSG_SHOW_TEACHER_ARROW swaps the teacher-only checkbox
     * back to its arrow button, 3000 ms after onLookTeacherClick showed the checkbox.
     */
    private static final int MSG_SHOW_TEACHER_ARROW = 1;
    /**
     * MSG_SHOW_TOP_BAR shows the back button and right menu, and the course name only in
     * landscape; MSG_HIDE_TOP_BAR hides them and is usually posted 5000 ms later so the bar hides
     * on its own.
     */
    private static final int MSG_SHOW_TOP_BAR = 4;
    private static final int MSG_HIDE_TOP_BAR = 5;
    /**
     * The three HIDE_*_CLOSE codes hide the close button of the student, teacher or slide small
     * window; each is posted 5000 ms after its button is made visible.
     */
    private static final int MSG_HIDE_STUDENT_CLOSE = 7;
    private static final int MSG_HIDE_TEACHER_CLOSE = 9;
    private static final int MSG_HIDE_PPT_CLOSE = 10;
    /**
     * Role number the player passes for a stage student. Role 1 is handled as the teacher in
     * onShowVideo, onHideVideo and the first-frame callback.
     */
    private static final int ROLE_STUDENT = 2;

    /**
     * Read from the "url" extra; passed to setPlayInfo as the play address and also fetched once
     * in readIntentExtras to read authInfo.
     */
    private String liveUrl;
    /**
     * Shown in the top bar, which displays it only in landscape.
     */
    private String courseName;
    /**
     * Defaults to 0 when the extra is missing; showListenReward returns at once for any value at
     * or below 0, so back then does nothing.
     */
    private long courseId;
    private long scheduleId;
    /**
     * Overwritten by every attendance report response. Value 1 makes the leave flow first check
     * the local "learned" flag before exiting.
     */
    private int showComment;
    /**
     * The fields below are injected by ButterKnife.bind in onCreate, so no code may touch them
     * before setContentView and bind have run.
     */
    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;
    /**
     * Teacher-only chat filter; updateChatList reads its checked state on every refresh, and
     * onOnlyTeacherToggle swaps the list when it changes.
     */
    @BindView(R.id.cb_only)
    public CheckBox cbOnly;
    @BindView(R.id.rl_input_main)
    public RelativeLayout rlInputMain;
    /**
     * Outer player frame. updateLayoutForOrientation makes it fill the screen in landscape and 281
     * dp tall in portrait, the same height as pptParams.
     */
    @BindView(R.id.fl_p_big)
    public FrameLayout flPBig;
    /**
     * Shows the page from the "h5url" extra on the intro tab; initViews hides that tab when the
     * extra is empty.
     */
    @BindView(R.id.webView)
    public WebView mWebView;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.ll_webview)
    public LinearLayout llWebview;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.rb_brief)
    public RadioButton rb_brief;
    @BindView(R.id.rb_chant)
    public RadioButton rb_chant;
    @BindView(R.id.rb_course)
    public RadioButton rb_course;
    @BindView(R.id.ll_table)
    public LinearLayout llTable;
    @BindView(R.id.iv_icon)
    public ImageView ivChatHead;
    @BindView(R.id.rv_course)
    public RecyclerView rvCourse;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_full)
    public ImageView ivFull;
    @BindView(R.id.iv_change)
    public ImageView ivChange;
    @BindView(R.id.iv_hand)
    public ImageView ivHand;
    /**
     * Tap area that toggles the top bar through onTouchToggle.
     */
    @BindView(R.id.id_touch)
    public FrameLayout ftouch;

    /**
     * Surface handed to the player for this device's own camera. Its params follow the student
     * window, because the local camera takes the student place on stage.
     */
    @BindView(R.id.id_local_student)
    public GLFrameSurface localVideoSurfaceView;

    @BindView(R.id.iv_student_close)
    public ImageView ivStudentClose;

    @BindView(R.id.iv_teacher_close)
    public ImageView ivTeacherClose;

    /**
     * Close button for the slides when they sit in a small window; onPptTouch shows it only while
     * the slides are not the main view.
     */
    @BindView(R.id.ppt_close)
    public ImageView ivPPTClose;

    @BindView(R.id.ll_right_menu)
    public LinearLayout llRightMenu;
    @BindView(R.id.rl_hand)
    public RelativeLayout rlHand;
    @BindView(R.id.tv_course_name)
    public TextView tvCourseName;
    @BindView(R.id.tv_input)
    public TextView tvInput;
    @BindView(R.id.tv_send)
    public TextView tvSend;
    /**
     * Surfaces handed to the player in initPlayerSurfaces for the remote student and teacher
     * videos.
     */
    @BindView(R.id.gl_student)
    public GLFrameSurface studentGL;
    @BindView(R.id.id_teacher_gl)
    public GLFrameSurface mTeacherGL;
    @BindView(R.id.dialog_message_emoji)
    public ImageView emoji;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.rl_center)
    public RelativeLayout rlCenter;
    @BindView(R.id.rl_input)
    public RelativeLayout rlInput;
    @BindView(R.id.rl_input2)
    public RelativeLayout rlInput2;
    @BindView(R.id.rl_course)
    public RelativeLayout rlCourse;
    @BindView(R.id.rl_list)
    public RelativeLayout rlList;
    @BindView(R.id.rl_look_teacher_arrow)
    public RelativeLayout rlLookTeacherArrow;
    @BindView(R.id.rl_look_teacher_checkbox)
    public RelativeLayout rlLookTeacherCheckbox;
    /**
     * Holds the tabs and the chat; updateChatVisibility hides it in landscape so the video area
     * has the whole screen.
     */
    @BindView(R.id.rl_container)
    public RelativeLayout rl_container;

    /**
     * Holds the slides. Its params swap between pptParams, the small-slot params and 10×10 px as
     * the main mode changes.
     */
    @BindView(R.id.id_ppt_layout)
    public RelativeLayout ppt_layout;

    /**
     * Host for the like view and the coupon views added at runtime.
     */
    @BindView(R.id.id_other_layout)
    public RelativeLayout other_layout;

    /**
     * Spinners shown with a remote video in onShowVideo and hidden when the player reports that
     * video's first frame.
     */
    @BindView(R.id.student_load)
    public ProgressBar student_pb;

    @BindView(R.id.teacher_load)
    public ProgressBar teacher_pb;

    @BindView(R.id.id_ppt_touch)
    public RelativeLayout ppt_touch_layout;

    /**
     * Small windows for the stage student and the teacher. Hiding a window usually shrinks it to
     * 10×10 px rather than making it GONE, so it keeps its place in the layout.
     */
    @BindView(R.id.student_small)
    public LinearLayout studentLayout;

    @BindView(R.id.teacher_small)
    public LinearLayout teacherLayout;

    @BindView(R.id.id_living_view)
    public LivePlayerView mPlayerView;

    /**
     * Host for the recommended-goods view or, when there is no goods id, the group-join view.
     */
    @BindView(R.id.id_dang_layout)
    public RelativeLayout dangRecommendLayout;

    @BindView(R.id.tv_recommend)
    public TextView tvRecommend;

    /**
     * Copy of the full chat list from the latest refresh. allMsgs and teacherMsgs are both cleared
     * on pause and on resume, and the next refresh fills them again.
     */
    private List<ChatBean> allMsgs = new ArrayList<>();
    /**
     * Teacher messages followed by assistant messages, rebuilt whenever the teacher-only filter
     * applies.
     */
    private List<ChatBean> teacherMsgs = new ArrayList<>();
    private ChatMessageAdapter chatAdapter;

    private LivePlayer livePlayer;

    /**
     * Starts true so the first onResume skips livePlayer.recovery(), then is cleared. onKickedOff
     * sets it again, so the resume after a kick also skips recovery.
     */
    private boolean kicked = true;
    /**
     * Kept in step with the configuration in onConfigurationChanged; gates the change-icon
     * updates, the portrait layout branch of onChangeClick and the keyboard bars.
     */
    private boolean isPortrait = true;
    /**
     * Set by the text watcher; when the keyboard hides in portrait, a true value keeps the second
     * input bar up so the draft stays visible.
     */
    private boolean hasInputText = false;

    /**
     * Main-area choice. Each transition in the layout code sets one of these three and clears the
     * other two; the slides start as the main view.
     */
    private boolean pptMainMode = true;
    private boolean teacherMainMode = false;
    private boolean studentMainMode = false;

    /**
     * True when the user closed that small window with its close button. onChangeClick clears
     * every flag that applies to the current layout when it reopens the windows.
     */
    private boolean pptSwitched = false;
    private boolean teacherSwitched = false;
    private boolean studentSwitched = false;

    /**
     * Whether a student or the teacher currently has video on stage; set by onShowVideo,
     * onHideVideo, startLocalVideo and the mic callbacks.
     */
    private boolean studentOnStage = false;
    private boolean teacherOnStage = false;
    /**
     * True when the stage student is this device, so the local surface must follow every change
     * made to the student window.
     */
    private boolean localVideoOn = false;

    /**
     * While true, the "teacher closed the camera" toast stays silent. Set when the user confirms
     * leaving or cancels the reward dialog, and on every pause.
     */
    private boolean exiting = false;

    /**
     * Overwritten from the "raiseHands" extra, which defaults to 0. Only value 1 allows the
     * three-window layouts; 0 also hides the hand button.
     */
    private int raiseHands = 1;

    /**
     * Token returned by the attendance server; each report sends back the latest one received.
     */
    private String actionKey = "";

    private LoadingProgress loadingDialog;

    /**
     * Landscape main-window size, the device width and height; rebuilt on each landscape layout
     * pass because those values change with rotation.
     */
    private RelativeLayout.LayoutParams fullScreenParams;//全屏
    private RelativeLayout.LayoutParams pptParams;//ppt

    /**
     * Small-slot params built in initLayoutParams; teacherSmallParams is the first slot below the
     * main area and studentSmallParams the second, whichever window occupies them.
     */
    private RelativeLayout.LayoutParams teacherSmallParams;
    private RelativeLayout.LayoutParams studentSmallParams;
    private RelativeLayout.LayoutParams localVideoSmallParams;
    private RelativeLayout.LayoutParams tinyParams;

    // 优惠券
    private ThreeLevelCouponCountDownTimeView threeLevelCouponView;
    private CouponCountDownTimeView couponView;
    private VideoLikeView videoLikeView;

    /**
     * Set true in initPlayerSurfaces; while true, show and hide events also toggle the remote GL
     * surfaces and their spinners.
     */
    private boolean cameraRendered = true;

    /**
     * -1 means no goods; initPlayer also treats 0 as no goods and fetches the group-join info
     * instead.
     */
    private long recommandGoodsId = -1;
    private RecommandGoodsView recommendGoodsView;

    /**
     * True between onResume and onPause; course push messages refresh the goods view only while
     * this is set.
     */
    private boolean inForeground = false;

    /**
     * True while the system permission dialog is up, so onPause leaves the player running; cleared
     * once the result arrives.
     */
    private boolean requestingPermission = false;
    /**
     * likeFlag is sent with each report and replaced by the value from the report made on resume;
     * likeStatus and likeTotal feed the like view.
     */
    private boolean likeFlag = false;
    private boolean likeStatus = false;
    private String likeTotal = "";
    /**
     * Cleared after the like view is added, so it is created at most once.
     */
    private boolean likeEnabled = true;

    private IntentFilter networkIntentFilter;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Whether the chat tab is selected; updateChatVisibility uses it to decide if the input bar
     * returns when the screen goes back to portrait.
     */
    private boolean chatTabSelected;

    private MaterialDialog networkErrorDialog;
    private Dialog noticeDialog;
    /**
     * Timer created on each resume for the one-minute reports and cancelled on pause and destroy.
     */
    private Timer refreshTimer;
    /**
     * Filled from attendance responses and exposed through the static getters at the end of the
     * class.
     */
    private String teacherPhoto;
    private String teacherName;

    /**
     * Read from preferences in readIntentExtras; combined with scheduleId to form the key of the
     * local "learned" flag.
     */
    private String userId;
    /**
     * The group-join view shows only once ddFlag (from the group-info request), addGroupFlag (from
     * a periodic report) and groupNotShown are all true; either response may arrive first, so both
     * call the check.
     */
    private boolean ddFlag = false;  //是否是多倍专属加群
    private boolean addGroupFlag = false;   //是否加群
    private String qqGroupKey = "";
    private boolean groupNotShown = true;
    /**
     * From the "listenGift" extra; when true, initPlayer requests the coupon countdown.
     */
    private boolean listenGift;

    /**
     * Built with the default constructor while the activity is created on the main thread, so
     * messages run on the UI thread. onDestroy clears its queue and sets it to null, which is why
     * several posts check it first.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_TEACHER_ARROW:
                    cbOnly.setVisibility(View.GONE);
                    rlLookTeacherArrow.setVisibility(View.VISIBLE);
                    break;
                case MSG_SHOW_TOP_BAR:
                    ivBack.setVisibility(View.VISIBLE);
                    llRightMenu.setVisibility(View.VISIBLE);
                    // The course name appears in the top bar only in landscape, where the main
                    // area covers the screen.
                    if (isPortrait) {
                        tvCourseName.setVisibility(View.GONE);
                    } else {
                        tvCourseName.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_HIDE_TOP_BAR:
                    // Drops any other hide still queued, so an older delayed hide cannot fire
                    // after the bar is shown again.
                    uiHandler.removeMessages(MSG_HIDE_TOP_BAR);
                    ivBack.setVisibility(View.GONE);
                    llRightMenu.setVisibility(View.GONE);
                    tvCourseName.setVisibility(View.GONE);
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
     * Counts down 30 s in 1 s ticks after a successful raiseHand. banHand, startSendMic, closeMic
     * and onDestroy cancel it; if it runs out, the request counts as refused and the hand button
     * is re-enabled.
     */
    private CountDownTimer handRaiseTimer = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onFinish() {
            Toast.makeText(getApplicationContext(), "你的举手请求未通过", Toast.LENGTH_SHORT).show();
            tvCountDown.setVisibility(View.GONE);
            ivHand.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvCountDown.setVisibility(View.VISIBLE);
            // Integer division drops the fraction, so 12,400 ms left shows "12".
            tvCountDown.setText(millisUntilFinished / 1000 + "");
        }
    };

    /**
     * Runs on the UI thread from connected().
     */
    private void hideLoadingOnConnected() {
        dismissLoadingDialog();
    }

    private void refreshTeacherOnly() {
        updateTeacherOnly();
    }

    /**
     * Positive button of the confirm dialog built in exit(). It does not finish the activity;
     * statusCode finishes it when code 300011 arrives.
     */
    private void onExitConfirm(MaterialDialog dialog, DialogAction which) {
        // Sticky, so a subscriber registered later still receives it.
        EventBus.getDefault().postSticky(new MainMessage("直播获取勋章"));
        showLoadingDialog();
        exiting = true;
        if (livePlayer != null) {
            livePlayer.stopApi();
        }
    }

    /**
     * Positive button of the weak-network dialog; stops the player and, only when a player exists,
     * closes the dialog.
     */
    private void onNetworkExitCancel(MaterialDialog dialog, DialogAction which) {
        if (livePlayer != null) {
            livePlayer.stopApi();
            networkErrorDialog.dismiss();
        }
    }

    private void showAnnouncement(final String message) {
        showNoticeDialog(message);
    }

    /**
     * Runs on the UI thread from showvideo. Role 1 brings the teacher window on stage and
     * ROLE_STUDENT a remote student; any other role is only logged.
     */
    private void onShowVideo(final int role) {
        // Surfaces and spinners change only while cameraRendered is set; the spinner stays until
        // the first-frame callback hides it.
        if (cameraRendered) {
            if (role == 1) {
                mTeacherGL.setVisibility(View.VISIBLE);
                teacher_pb.setVisibility(View.VISIBLE);
                mTeacherGL.onResume();
                showToast("老师开启了摄像头");
            } else if (role == ROLE_STUDENT) {
                studentGL.setVisibility(View.VISIBLE);
                student_pb.setVisibility(View.VISIBLE);
                studentGL.onResume();
            }
        }

        if (role == 1) {
            LogUtils.v("player=", "老师入镜");
            teacherOnStage = true;
            teacherLayout.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            layoutTeacherView();
        } else if (role == ROLE_STUDENT) {
            // A remote student took the stage, so the local camera is not the student video.
            localVideoOn = false;
            studentOnStage = true;
            studentLayout.setVisibility(View.VISIBLE);
            studentGL.setVisibility(View.VISIBLE);
            ivChange.setVisibility(View.VISIBLE);
            LogUtils.v("player=", "学生入镜");
            layoutStudentView();
        } else {
            LogUtils.v("player=", "其他人入镜");
        }
    }

    /**
     * Runs on the UI thread from hidenVideo. The teacher leaving hands the main area back through
     * restoreStudentLayout; a student leaving does the same through restorePptLayout.
     */
    private void onHideVideo(final int role) {
        if (cameraRendered) {
            if (role == 1) {
                mTeacherGL.setVisibility(View.GONE);
                teacher_pb.setVisibility(View.GONE);
                mTeacherGL.onPause();
                // Silent during pause or exit, when the player stopping may also report the camera
                // as closed.
                if (!exiting) {
                    showToast("老师关闭了摄像头");
                }
            } else if (role == ROLE_STUDENT) {
                studentGL.setVisibility(View.GONE);
                student_pb.setVisibility(View.GONE);
                studentGL.onPause();
            }
        }
        if (role == 1) {
            LogUtils.d("player=", "老师离开");
            teacherOnStage = false;
            teacherLayout.setVisibility(View.GONE);
            restoreStudentLayout();
        } else if (role == ROLE_STUDENT) {
            studentOnStage = false;
            localVideoOn = false;
            studentGL.setVisibility(View.GONE);
            studentLayout.setVisibility(View.GONE);
            LogUtils.d("player=", "学生离开");
            restorePptLayout();
        } else {
            LogUtils.d("player=", "其他人离开");
        }
    }

    /**
     * Runs when statusCode 150 arrives with info "0"; besides the toast it schedules the top bar
     * to hide after 5000 ms.
     */
    private void showEnterSuccess() {
        Toast.makeText(getApplicationContext(), "进入教室成功", Toast.LENGTH_SHORT).show();
        if (uiHandler != null) {
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_TOP_BAR, 5000);
        }
    }

    /**
     * Puts this device's camera on stage. When permissions are missing it returns and
     * checkCameraPermission asks for them; the grant then comes back here through
     * requestCameraOnUi.
     */
    private void startLocalVideo() {
        if (!checkCameraPermission()) {
            return;
        }

        LogUtils.v("permisision=mic", "true");
        // Reports a camera status code to the player before the local surface is shown; the denied
        // path in onRequestPermissionsResult reports 200014 instead.
        livePlayer.setUserCameraStatus(300012);
        localVideoSurfaceView.setVisibility(View.VISIBLE);
        studentLayout.setVisibility(View.VISIBLE);
        ivChange.setVisibility(View.VISIBLE);
        localVideoOn = true;
        studentOnStage = true;
        layoutStudentView();
    }

    /**
     * Runs on the UI thread when statusCode 150 carries info 10006.
     */
    private void convertRecording() {
        showToast("录像转换中");
        dismissLoadingDialog();
    }

    /**
     * Registered in initPlayer as the chat refresh callback and receives the player's full message
     * list. The teacher-only filter is applied here on each refresh, so a new message lands in the
     * right list without re-toggling the checkbox.
     */
    private void updateChatList(ArrayList allMsg) {
        allMsgs.clear();
        allMsgs.addAll(allMsg);
        teacherMsgs.clear();
        if (cbOnly.isChecked()) {
            // Teacher messages come first and assistant messages follow, so the two lists are
            // joined one after the other rather than merged by time.
            ArrayList<ChatBean> teacherTmpList = livePlayer.getChatModule().getAllTeacherChatMsg();
            ArrayList<ChatBean> zhujiaoTmpList = livePlayer.getChatModule().getAllAssistantrChatMsg();
            teacherMsgs.addAll(teacherTmpList);
            teacherMsgs.addAll(zhujiaoTmpList);
            if (teacherMsgs != null && teacherMsgs.size() > 0) {
                chatAdapter.setData(teacherMsgs);
                if (chatAdapter.getItemCount() > 0) {
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            } else {
                chatAdapter.setData(teacherMsgs);
            }
        } else {
            // Without the filter an empty new list leaves the adapter unchanged; scrolling to the
            // last item keeps the newest message in view.
            if (allMsgs != null && allMsgs.size() > 0) {
                chatAdapter.setData(allMsgs);
                if (chatAdapter.getItemCount() > 0) {
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Called after the slide window is closed. With both videos on stage, raiseHands 1 and the
     * student in the main area, the teacher moves to the first slot that the slides left.
     */
    private void updateTeacherLayout() {
        if (teacherOnStage && studentOnStage && raiseHands == 1) {
            // 学生主窗口时，老师小窗
            if (!teacherMainMode && studentMainMode && !teacherSwitched) {
                teacherLayout.setLayoutParams(teacherSmallParams);
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it runs for the whole life of the
     * activity.
     */
    private void registerNetworkReceiver() {
        // 监听网络的变化
        networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkChangeReceiver();
        registerReceiver(networkReceiver, networkIntentFilter);
    }

    /**
     * Shows a toast when there is no active network or it is not available; otherwise only logs
     * the network type.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connManager != null) {
                NetworkInfo[] networks = connManager
                        .getAllNetworkInfo(); // 获取所有网络连接的信息
                NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    LogUtils.i("mark", "当前网络名称：" + activeNetworkInfo.getTypeName());
                } else {
                    LogUtils.i("mark", "没有可用网络");
                    Toast.makeText(CustomLiveActivity.this.getApplicationContext(), "亲，断网了，请检查网络", Toast.LENGTH_SHORT).show();
                }
                if (networks != null) {
                    // The scan over all networks stops at the first connected one.
                    for (int i = 0; i < networks.length; i++) { // 判断是否有网络连接
                        NetworkInfo.State state = networks[i].getState();
                        if (NetworkInfo.State.CONNECTED == state) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the lower pane between intro page, chat and recommended courses; the input bar
     * belongs to the chat tab only.
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_brief:
                llWebview.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
                rlCourse.setVisibility(View.GONE);
                chatTabSelected = false;
                rlInputMain.setVisibility(View.GONE);
                break;
            case R.id.rb_chant:
                llWebview.setVisibility(View.GONE);
                rlList.setVisibility(View.VISIBLE);
                rlCourse.setVisibility(View.GONE);
                chatTabSelected = true;
                rlInputMain.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_course:
                llWebview.setVisibility(View.GONE);
                rlList.setVisibility(View.GONE);
                rlCourse.setVisibility(View.VISIBLE);
                chatTabSelected = false;
                rlInputMain.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the comment tag list, which CommentDialogLoader handles, and stores the local
     * "learned" flag. The key is userId followed by scheduleId as text, so userId "42" and
     * scheduleId 7 give "427"; the leave flow reads the same key.
     */
    private void markCourseLearned() {
        HttpParams params = new HttpParams();
        HttpRequests.get(ApiUrls.commentTagListUrl(), params).tag(this)
                .execute(new CommentDialogLoader(this, this));

        // 记录本地
        SharedPreferences.getInstance().putBoolean(userId + scheduleId, true);
    }

    /**
     * Adds the group-join view at the right of the goods host and clears groupNotShown, so it
     * appears at most once; the analytics call records that it was shown.
     */
    private void showJoinQqGroupView() {
        if (ddFlag && groupNotShown && addGroupFlag) {
            JoinQQGroupView joinQQGroupView = new JoinQQGroupView(this, courseId, scheduleId, qqGroupKey);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dangRecommendLayout.addView(joinQQGroupView, params);
            groupNotShown = false;
            GrowingIOUtil.viewJQDang(courseId + "", scheduleId + "");
        }
    }

    private void onInputClick(View view) {
        showKeyboard(etInput);
    }

    /**
     * Called from statusCode when the player reports a weak network; stops the player API with
     * false and offers only an "exit classroom" button.
     */
    private void showNetworkWeakDialog() {
        if (livePlayer != null) {
            // This stop runs before the duplicate check, so every report stops the player even
            // while the dialog is already showing.
            livePlayer.stopApi(false);
        }

        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            return;
        }

        // A finishing activity cannot host a new dialog window.
        if (isFinishing()) {
            return;
        }

        networkErrorDialog = new MaterialDialog.Builder(this)
                .title("网络异常")
                .content("当前网络环境较弱")
                .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                .positiveText("退出教室")
                .onPositive((dialog, which) -> onNetworkExitCancel(dialog, which))
                .build();
        networkErrorDialog.show();
    }

    /**
     * Focus must be requested before showSoftInput, because the input method only attaches to a
     * focused view.
     */
    private void showKeyboard(EditText v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(v, 0);
    }

    /**
     * Sends a non-empty draft through the player, clears it and returns the input area to its
     * one-line state; an empty draft does nothing.
     */
    private void onSendClick(View view) {
        String msg = etInput.getText().toString();
        if (!TextUtils.isEmpty(msg)) {
            if (livePlayer != null) {
                livePlayer.sendMessage(msg);
            }
            // Clearing the text also fires the text watcher, which disables the send button again.
            etInput.setText("");
            hasInputText = false;
            hideKeyboard(etInput);
            rlInput.setVisibility(View.VISIBLE);
            rlInput2.setVisibility(View.GONE);
            // The 500 ms delayed scroll below gives the chat refresh time to add the sent message
            // before the list jumps to its last item.
            rlCenter.setVisibility(View.GONE);

            // 消息发送后,延时滚动到最后一条
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (chatAdapter != null && chatAdapter.getItemCount() > 0) {
                        list.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
            }, 500);
        }
    }

    /**
     * check camera and audio permission before start the recording.
     *
     * @return true if the permission is granted
     */
    private boolean checkCameraPermission() {
        boolean granted = true;
        // Below Android 6.0 permissions are granted at install time, so the method returns true
        // there without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // Set before requesting so that onPause, triggered by the system dialog, does not
                // pause the player.
                requestingPermission = true;
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO},
                                REQUEST_PERMISSIONS);
            }
        }
        return granted;
    }

    /**
     * For the camera request, a granted result starts the local camera on the UI thread; any
     * denial reports 200014 to the player and explains how to grant access in system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            boolean allGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) allGranted = false;
            }
            if (allGranted) {
                requestCameraOnUi();
            } else {
                if (livePlayer != null) {
                    livePlayer.setUserCameraStatus(200014);
                }
                showPermissionDialog();
            }
            // Cleared for both outcomes, so later pauses pause the player again.
            requestingPermission = false;
        }
    }

    private void showPermissionDialog() {
        new MaterialDialog.Builder(this)
                .title("温馨提示")
                .content("摄像头或麦克风权限获取失败，请前往系统设置中允许访问对应权限")
                .positiveText("确认")
                .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                .onPositive((dialog, which) -> dialog.dismiss())
                .canceledOnTouchOutside(true)
                .build()
                .show();
    }

    /**
     * Shared by the permission result and the player's requestCamera callback; startLocalVideo
     * repeats the permission check itself.
     */
    private void requestCameraOnUi() {
        runOnUiThread(this::startLocalVideo);
    }

    /**
     * Same as the system back key: from landscape it first returns to portrait, and only a press
     * in portrait starts the leave flow.
     */
    private void onBackClick(View view) {
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            showListenReward();
        }
    }

    /**
     * 课程领取奖励了
     */
    private void showListenReward() {
        // Without a course id there is nothing to ask about, so leaving is not offered.
        if (courseId <= 0) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        // Asks the server whether a listening reward should be shown before leaving. A non-200
        // code shows the server message, and a missing data object does nothing.
        HttpRequests.get(ApiUrls.userCourseDifferMinuteUrl()
                , params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responses) {
                LogUtils.i("听课领取奖励--", responses.body());
                DifferMinuteBean differMinuteBean = new Gson().fromJson(responses.body(), DifferMinuteBean.class);
                if (differMinuteBean.getCode() == 200) {
                    if (differMinuteBean.getData() != null) {
                        DifferMinuteBean.DataBean data = differMinuteBean.getData();
                        // With show set, the reward dialog appears; closing it leaves at once
                        // without the confirm dialog, unless the course still needs the "learned"
                        // mark.
                        if (data.isShow()) {
                            if (isFinishing()) {
                                return;
                            }
                            WatchReminderDialog differMinuteDialog = new WatchReminderDialog(
                                    CustomLiveActivity.this, data.getContent(), courseId, scheduleId
                            );
                            differMinuteDialog.setCancelListener(view -> {
                                differMinuteDialog.dismiss();
                                // showComment 1 and no local flag yet means the course is marked
                                // as learned instead of leaving now.
                                if (showComment == 1) {
                                    if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                        markCourseLearned();
                                    } else {
                                        showLoadingDialog();
                                        exiting = true;
                                        if (livePlayer != null) {
                                            livePlayer.stopApi();
                                        }
                                    }
                                } else {
                                    showLoadingDialog();

                                    exiting = true;

                                    if (livePlayer != null) {
                                        livePlayer.stopApi();
                                    }
                                }
                                GrowingIOUtil.clickclose(courseId + "", scheduleId + "");
                            });
                            differMinuteDialog.show();
                            // Records the reward dialog with the analytics helper.
                            GrowingIOUtil.courseReward(courseId + "", scheduleId + "");
                        } else {
                            // Without a reward dialog the same rule applies, but leaving goes
                            // through the confirm dialog in exit().
                            if (showComment == 1) {
                                if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                    markCourseLearned();
                                } else {
                                    exit();
                                }
                            } else {
                                exit();
                            }
                        }
                    }
                } else {
                    showToast(differMinuteBean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the group-join settings with course type 2; a 200 response with data stores the key
     * and ddFlag, then tries the group-join check, which still waits for addGroupFlag from a
     * report.
     */
    private void fetchQqGroup() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("courseType", 2);
        HttpRequests.get(ApiUrls.goodsQqGroupUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responses) {
                LogUtils.i("获取加群信息--", responses.body());
                JoinQQGroupBean groupBean = new Gson().fromJson(responses.body(), JoinQQGroupBean.class);
                if (groupBean.getCode() == 200 && groupBean.getData() != null) {
                    qqGroupKey = groupBean.getData().getAndroidKey();
                    ddFlag = groupBean.getData().isDdFlag();
                    showJoinQqGroupView();
                }
            }
        });
    }

    /**
     * Confirm dialog before leaving; confirming runs onExitConfirm and cancelling only closes the
     * dialog.
     */
    private void exit() {
        if (isFinishing()) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title(getString(R.string.live_exit_hint_title))
                .content(getString(R.string.live_exit_hint_content))
                .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                .positiveText(getString(R.string.live_exit_hint_confirm))
                .negativeColor(ContextCompat.getColor(this, R.color.live_text_color))
                .negativeText(getString(R.string.live_cancel))
                .onPositive((dialog, which) -> onExitConfirm(dialog, which))
                .onNegative((dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }

    /**
     * Toggles between sensor portrait and sensor landscape; any orientation other than the two
     * portrait values counts as landscape here.
     */
    private void onFullClick(View view) {
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Sets up the window, the web view and the event subscription, then runs the setup steps whose
     * order the player depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window flags take effect only when set before the content view is created.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        super.onCreate(savedInstanceState);
        // Keeps the screen awake for the whole class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_customized_live);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the intro page load http content inside an https page.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings setting = mWebView.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLoadsImagesAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Matched by unregister in onDestroy; receives the course push and close messages handled
        // below.
        EventBus.getDefault().register(this);
        // Must run before initPlayer, which uses the url, raiseHands, goods id and gift flag read
        // here.
        readIntentExtras();
        initPlayer();
        registerNetworkReceiver();
        // Needs livePlayer, because it attaches the hand-raise and mic callbacks to it.
        initViews();
    }

    /**
     * Player callback; the dialog is built on the UI thread.
     */
    @Override
    public void loading() {
        runOnUiThread(this::showLoadingStatus);
    }

    /**
     * show the loading layout
     */
    private void showLoadingStatus() {
        showLoadingDialog();
    }

    /**
     * Does nothing while a loading dialog is already showing or the activity is finishing, so
     * repeated calls do not stack dialogs.
     */
    public void showLoadingDialog() {
        if (null != this.loadingDialog && this.loadingDialog.isShowing()) {
            return;
        }

        if (isFinishing()) {
            return;
        }
        this.loadingDialog = new LoadingProgress(this,
                R.style.LoadingProgressDialog);
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.show();
    }

    /**
     * Skips dismiss once the activity is finishing or destroyed, when the dialog window may
     * already be gone.
     */
    public void dismissLoadingDialog() {
        if (null != this.loadingDialog && this.loadingDialog.isShowing()
                && !isFinishing() && !isDestroyed()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (livePlayer != null) {
            // 主动释放通讯资源
            livePlayer.stopApi();
        }
        // Cancelled and nulled so no tick or finish runs against views of a destroyed activity.
        if (handRaiseTimer != null) {
            handRaiseTimer.cancel();
            handRaiseTimer = null;
        }

        // Clears every queued show, hide and close-button message; setting the field to null makes
        // the guarded posts elsewhere skip.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        if (noticeDialog != null) {
            noticeDialog.cancel();
            noticeDialog = null;
        }
        // Matches the registration in registerNetworkReceiver.
        unregisterReceiver(networkReceiver);
        EventBus.getDefault().unregister(this);
        // 优惠券
        if (null != couponView) {
            couponView.stopTimer();
        }

        if (null != threeLevelCouponView) {
            threeLevelCouponView.stopCountDown();
        }
    }

    /**
     * Refreshes the goods view when a course push names this course and schedule, while in the
     * foreground and with a goods id set.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JPushCourseMessage msg) {
        if (inForeground && msg.courseId == courseId && msg.courseScheduleId == scheduleId && -1 != recommandGoodsId) {
            if (recommendGoodsView != null) {
                recommendGoodsView.refresh();
            }
        }
    }

    /**
     * Pauses the player, sends the pause report, stops the minute reports and clears the chat
     * lists; the next resume and chat refresh fill them again.
     */
    @Override
    public void onPause() {
        // The system permission dialog also pauses the activity; the player keeps running through
        // it.
        if (livePlayer != null && !requestingPermission) {
            livePlayer.pause();
        }
        super.onPause();

        // Action 101 is the periodic report; on pause it is sent one final time before the timer
        // is cancelled.
        reportAction(101, 1);
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        allMsgs.clear();
        teacherMsgs.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }

        // Set on every pause, so while paused the "teacher closed camera" toast in onHideVideo
        // stays silent; onResume clears it again.
        exiting = true;

        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }

        inForeground = false;
        // 优惠券
        if (null != couponView) {
            couponView.stopTimer();
        }
        if (null != threeLevelCouponView) {
            threeLevelCouponView.stopCountDown();
        }
    }

    /**
     * Resumes the player when the activity comes back while a permission request is still marked
     * as pending.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (livePlayer != null && requestingPermission) {
            livePlayer.recovery();
        }
    }

    /**
     * Resumes the player, sends the start report, starts the minute reports and restarts the
     * coupon countdowns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes from onCreate, where initPlayer already started the player, so
        // kicked skips recovery once.
        if (!kicked && livePlayer != null) {
            livePlayer.recovery();
        }

        if (kicked) {
            kicked = false;
        }
        exiting = false;

        allMsgs.clear();
        teacherMsgs.clear();
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
        }
        // Action 100 is the start report; its response sets teacher info, like state and the like
        // view.
        reportAction(100, 1);
        // 定时上报
        refreshTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                reportAction(101, 1);
            }
        };
        // First report after 60,000 ms, then every 60,000 ms on the timer's own thread. A 150 s
        // visit sends 100 at start, 101 at 60 s and 120 s, and 101 again on pause.
        refreshTimer.schedule(task, 60000L, 60000L);

        inForeground = true;
        // 优惠券
        if (null != couponView) {
            couponView.startTimer();
        }
        // Once the coupon info has been marked as "showed" in preferences, the single coupon view
        // stays hidden after each resume.
        if ("showed".equals(SharedPreferences.getInstance().getString("COUPON_INFO", ""))) {
            if (null != couponView) {
                couponView.setVisibility(View.GONE);
            }
        }
        if (null != threeLevelCouponView) {
            threeLevelCouponView.startCountDown();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Runs on the UI thread from connectFail; the error text goes only to the log.
     */
    private void onConnectFail(final String err_info) {
        Toast.makeText(getApplicationContext(), "连接失败，请重试", Toast.LENGTH_SHORT).show();
        LogUtils.v("player=", err_info + "==err=info==");
        dismissLoadingDialog();
    }

    /**
     * Close button of the student window: hides it, marks it switched and lets updateStudentLayout
     * fill the gap.
     */
    private void onStudentHideClick(View view) {
        studentLayout.setVisibility(View.GONE);
        studentSwitched = true;
        if (isPortrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        updateStudentLayout();
    }

    /**
     * With both videos on stage, raiseHands 1 and the teacher in the main area, the slides move to
     * the first slot that the student window used.
     */
    private void updateStudentLayout() {
        if (teacherOnStage && studentOnStage && raiseHands == 1) {
            // 老师主窗口时，ppt小窗
            if (!pptMainMode && teacherMainMode && !pptSwitched) {
                ppt_layout.setLayoutParams(teacherSmallParams);
            }
        }
    }

    /**
     * Places the student window and the local surface when a student goes on stage.
     */
    private void layoutStudentView() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Re-runs the full orientation layout, then shrinks the student to 10×10 px when the
            // teacher holds the full screen.
            onConfigurationChanged(getResources().getConfiguration());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, 10);
            if (teacherMainMode) {
                if (pptSwitched) {
                    studentLayout.setLayoutParams(layoutParams);
                } else {
                    studentLayout.setLayoutParams(layoutParams);
                }
                if (localVideoOn) {
                    localVideoSurfaceView.setLayoutParams(layoutParams);
                }
            }
        } else {
            // Portrait shows the student close button for 5000 ms.
            ivStudentClose.setVisibility(View.VISIBLE);
            if (uiHandler != null) {
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_STUDENT_CLOSE, 5000);
            }

            // Slides main: the student takes the second slot beside a visible teacher, or the
            // first slot when the teacher is absent or closed. Teacher main: the slides normally
            // hold the second slot, so the student takes the first, unless the slides were closed.
            if (pptMainMode) {
                if (teacherOnStage && !teacherSwitched) {
                    studentLayout.setLayoutParams(studentSmallParams);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                    }
                } else {
                    studentLayout.setLayoutParams(teacherSmallParams);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                    }
                }
            } else if (teacherMainMode) {
                if (pptSwitched) {
                    studentLayout.setLayoutParams(teacherSmallParams);
                } else {
                    studentLayout.setLayoutParams(studentSmallParams);
                }
                if (localVideoOn) {
                    localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                }
            }
        }
    }

    /**
     * Called when the teacher leaves. If the teacher held the main area, the student takes over
     * when on stage and not closed; otherwise the slides return. It ends with teacherMainMode
     * cleared and the change icon recomputed.
     */
    private void restoreStudentLayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, 10);
            if (teacherMainMode) {
                if (studentOnStage && !studentSwitched) {
                    // 学生转为主窗口
                    studentLayout.setLayoutParams(pptParams);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(pptParams);
                    }
                    // In landscape the slides shrink to 10×10 px behind the full-screen student;
                    // in portrait they move to the first slot.
                    ppt_layout.setLayoutParams(layoutParams);
                    ivStudentClose.setVisibility(View.GONE);
                    studentMainMode = true;
                    pptMainMode = false;
                } else {
                    pptMainMode = true;
                    studentMainMode = false;
                    ivPPTClose.setVisibility(View.GONE);
                    ppt_layout.setLayoutParams(pptParams);
                }
            } else if (pptMainMode && studentOnStage) {
                studentLayout.setLayoutParams(layoutParams);
                if (localVideoOn) {
                    localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                }
            }
        } else {
            if (teacherMainMode) {
                if (studentOnStage && !studentSwitched) {
                    // 学生转为主窗口
                    studentLayout.setLayoutParams(pptParams);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(pptParams);
                    }
                    ppt_layout.setLayoutParams(teacherSmallParams);
                    ivStudentClose.setVisibility(View.GONE);
                    studentMainMode = true;
                    pptMainMode = false;
                } else {
                    pptMainMode = true;
                    studentMainMode = false;
                    ivPPTClose.setVisibility(View.GONE);
                    ppt_layout.setLayoutParams(pptParams);
                }
            } else if (pptMainMode && studentOnStage) {
                studentLayout.setLayoutParams(teacherSmallParams);
                if (localVideoOn) {
                    localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                }
            }
        }
        teacherMainMode = false;
        updateChangeIcon();
    }

    /**
     * Close button of the slide window: hides it, marks it switched and lets updateTeacherLayout
     * fill the gap.
     */
    private void onPptCloseClick(View view) {
        ppt_layout.setVisibility(View.GONE);
        pptSwitched = true;
        if (isPortrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
        }
        updateTeacherLayout();
    }

    /**
     * Called when a student leaves the stage or the mic closes. If the student held the main area,
     * the slides take it back and the teacher returns to the first slot; if the teacher is main,
     * the slides fill the first slot. It ends with studentMainMode cleared.
     */
    private void restorePptLayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, 10);
            if (studentMainMode) {
                pptMainMode = true;
                teacherMainMode = false;
                ivPPTClose.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(pptParams);
                if (teacherOnStage) {
                    teacherLayout.setLayoutParams(layoutParams);
                }
            } else if (!pptMainMode && teacherMainMode) {
                ppt_layout.setLayoutParams(layoutParams);
            }
        } else {
            if (studentMainMode) {
                pptMainMode = true;
                teacherMainMode = false;
                ivPPTClose.setVisibility(View.GONE);
                ppt_layout.setLayoutParams(pptParams);
                if (teacherOnStage) {
                    teacherLayout.setLayoutParams(teacherSmallParams);
                }
            } else if (!pptMainMode && teacherMainMode) {
                ppt_layout.setLayoutParams(teacherSmallParams);
            }
        }
        studentMainMode = false;
        updateChangeIcon();
    }

    /**
     * After the teacher window is closed with the slides main, the student, if not closed, moves
     * into the first slot and the teacher shrinks to 10×10 px.
     */
    private void updateTeacherOnly() {
        if (teacherOnStage && studentOnStage && raiseHands == 1) {
            if (pptMainMode) {
                if (!studentSwitched) {
                    // 隐藏老师小窗，学生占用老师小窗位置
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, 10);
                    teacherLayout.setLayoutParams(layoutParams);
                    studentLayout.setLayoutParams(teacherSmallParams);
                    studentLayout.setVisibility(View.VISIBLE);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                    }
                }
            }
        }
    }

    /**
     * Places the teacher window when the teacher goes on stage: first slot with the slides main;
     * with the student main, the second slot unless the slides were closed.
     */
    private void layoutTeacherView() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, 10);
            if (studentMainMode) {
                if (!pptSwitched) {
                    teacherLayout.setLayoutParams(layoutParams);
                } else {
                    teacherLayout.setLayoutParams(layoutParams);
                }
            }
        } else {
            // Portrait shows the teacher close button for 5000 ms.
            ivTeacherClose.setVisibility(View.VISIBLE);
            if (uiHandler != null) {
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_TEACHER_CLOSE, 5000);
            }

            if (pptMainMode) {
                if (studentOnStage && !studentSwitched) {
                    teacherLayout.setLayoutParams(teacherSmallParams);
                    studentLayout.setLayoutParams(studentSmallParams);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                    }
                } else {
                    teacherLayout.setLayoutParams(teacherSmallParams);
                }
            } else if (studentMainMode) {
                if (!pptSwitched) {
                    teacherLayout.setLayoutParams(studentSmallParams);
                } else {
                    teacherLayout.setLayoutParams(teacherSmallParams);
                }
            }
        }
    }

    /**
     * The student state is checked before the teacher state, so with both on stage only the
     * student's switched flag picks the icon.
     */
    private void updateChangeIcon() {
        if (!studentOnStage && !teacherOnStage) {
            ivChange.setVisibility(View.GONE);
        } else {
            ivChange.setVisibility(View.VISIBLE);
            if (studentOnStage && !studentSwitched) {
                ivChange.setBackgroundResource(R.drawable.ic_video_change);
            } else if (studentOnStage && studentSwitched) {
                ivChange.setBackgroundResource(R.drawable.ic_video_vod);
            } else if (teacherOnStage && !teacherSwitched) {
                ivChange.setBackgroundResource(R.drawable.ic_video_change);
            } else if (teacherOnStage && teacherSwitched) {
                ivChange.setBackgroundResource(R.drawable.ic_video_vod);
            }
        }
    }

    /**
     * Player callback; the stage change runs on the UI thread and, in landscape, the orientation
     * layout is applied again and the keyboard overlay hidden.
     */
    @Override
    public void showvideo(final int role) {
        runOnUiThread(() -> onShowVideo(role));

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration());
            rlCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Player callback for a surface from bindVideoView; hides it on the UI thread.
     */
    @Override
    public void hideBindVideo(final GLFrameSurface frame) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (frame != null) {
                    frame.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns early when the surface is null or already visible, so repeated calls post nothing.
     */
    @Override
    public void showBindVideo(GLFrameSurface frame) {
        if (frame == null) {
            return;
        }
        final GLFrameSurface mGLSurface = frame;
        if (mGLSurface.getVisibility() == View.VISIBLE) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mGLSurface != null) {
                    mGLSurface.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Gives the player a new 100×75 dp surface, a 4:3 shape, hidden until showBindVideo makes it
     * visible.
     */
    @Override
    public GLFrameSurface bindVideoView(final String uid, final int handle, final int roleType) {
        GLFrameSurface surface = new GLFrameSurface(this);
        surface.setLayoutParams(new LinearLayout.LayoutParams(ScreentUtils.dip2px(getApplicationContext(), 100),
                ScreentUtils.dip2px(getApplicationContext(), 75)));
        surface.setVisibility(View.GONE);
        return surface;
    }

    @Override
    public void teacherOnline() {

    }

    /**
     * Show and hide for this device's camera surface, called by the player.
     */
    @Override
    public void showLocalVideo() {
        localVideoSurfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLocalVideo() {
        localVideoSurfaceView.setVisibility(View.GONE);
    }

    /**
     * Player callback; onHideVideo runs on the UI thread.
     */
    @Override
    public void hidenVideo(final int role) {
        runOnUiThread(() -> onHideVideo(role));
    }

    /**
     * Another login took over the account: stops the player and sets kicked so the next resume
     * does not recover it.
     */
    private void onKickedOff() {
        Toast.makeText(getApplicationContext(), "你的账号在其他地方登录", Toast.LENGTH_SHORT).show();
        if (!isFinishing()) {
            kicked = true;
            if (livePlayer != null) {
                livePlayer.stopApi();
            }
        }
    }

    @Override
    public void kickoff() {
        runOnUiThread(this::onKickedOff);
    }

    /**
     * Position changes need no handling here.
     */
    @Override
    public void videoPositionChange(int position) {
    }

    /**
     * Player callbacks below forward their view work to the UI thread.
     */
    @Override
    public void connectFail(String msg) {
        runOnUiThread(() -> onConnectFail(msg));
    }

    /**
     * The landscape check runs in the callback itself; only the dialog dismissal is posted to the
     * UI thread.
     */
    @Override
    public void connected() {
        runOnUiThread(this::hideLoadingOnConnected);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlCenter.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleAnnounceMessage(String message) {
        runOnUiThread(() -> showAnnouncement(message));
    }

    /**
     * Player status report. For code 150, info "0" shows the entry toast, and info is also read as
     * a number: "10006" runs convertRecording and "15" opens the weak-network dialog. A second
     * check on the code follows: 300011 dismisses loading, releases the player and finishes the
     * activity, 300005 and 300006 show the muted toast, 15 opens the weak-network dialog.
     */
    @Override
    public void statusCode(int code, String info) {
        LogUtils.v("player=", code + "==status===" + info);
        if (code == 150) {
            LogUtils.v("player=", code + "==status===进入");
            if (!TextUtils.isEmpty(info) && "0".equalsIgnoreCase(info)) {
                runOnUiThread(this::showEnterSuccess);
            }
            int errcode = Integer.parseInt(info);
            switch (errcode) {
                case 10006:
                    runOnUiThread(this::convertRecording);
                    break;
                case 15:
                    showNetworkWeakDialog();
                    break;
                case 10003:
                    showToast("可以看回放了");
                    break;
                case -1:
                    showToast("网络太差,请稍后再试");
                    break;
                default:
                    LogUtils.v("player=", code + "其他===" + info);
                    break;
            }
        }

        if (code == 300011) {
            dismissLoadingDialog();
            if (livePlayer != null) {
                livePlayer.release();
                if (!isFinishing()) {
                    finish();
                }
            }
        } else if (code == 300005) {
            showToast("你已被老师禁言, 无法发送");
        } else if (code == 300006) {
            showToast("你已被老师禁言, 无法发送");
        } else if (code == 15) {
            showNetworkWeakDialog();
        } else if (code == 10003) {
            showToast("可以看回放了");
        } else if (code == -1) {
            showToast("网络太差,请稍后再试");
        } else {
            LogUtils.v("player=", code + "其他===" + info);
        }
    }

    /**
     * Builds the player and binds every surface and callback before starting it, then sets up
     * chat, layout params and the goods, group-join or coupon extras. Must run after
     * readIntentExtras.
     */
    public void initPlayer() {
        // Every video view starts hidden; onShowVideo and startLocalVideo reveal them as people go
        // on stage.
        mTeacherGL.setVisibility(View.GONE);
        studentGL.setVisibility(View.GONE);
        localVideoSurfaceView.setVisibility(View.GONE);
        studentLayout.setVisibility(View.GONE);
        teacherLayout.setVisibility(View.GONE);
        try {
            livePlayer = new LivePlayer(getApplicationContext(), mPlayerView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        livePlayer.setVideoCallback(this);
        livePlayer.setVideoPositionChange(this);
        // Falls back to a fixed default nickname when the stored one is missing or empty.
        String nickname = SharedPreferences.getInstance().getString("nickname", "小当当");
        if (nickname.equals("")) {
            nickname = "小当当";
        }
        tvCourseName.setText(courseName);

        LogUtils.v("player==server=", liveUrl);
        livePlayer.setPlayInfo(liveUrl, nickname, true);
        livePlayer.setLiveMessageCallback(this);
        livePlayer.setDbLocalVideoCallback(this);
        try {
            livePlayer.setLocalVideoFrameSurface(localVideoSurfaceView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player keeps at most 1000 chat messages, so the lists passed to updateChatList stay
        // bounded.
        livePlayer.setChatMsgMaxCountLimit(1000);
        livePlayer.setChatMsgRefreshCallback(list -> updateChatList(list));

        // The first frame of a role's video hides its spinner, shown in onShowVideo; role 2 is the
        // student and role 1 the teacher.
        livePlayer.setFirstVideoFrameCallback(new FirstVideoFrameCallback() {
            @Override
            public void receiveVideoFirstFrame(int roleType, int userHandle) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (roleType == 2) {
                            if (student_pb.getVisibility() != View.GONE) {
                                student_pb.setVisibility(View.GONE);
                            }
                        } else if (roleType == 1 && teacher_pb.getVisibility() != View.GONE) {
                            teacher_pb.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        // Surfaces must be set before start so the first frames have somewhere to draw.
        initPlayerSurfaces();

        if (livePlayer != null) {
            try {
                // The stop with false before start resets any earlier session of this player.
                livePlayer.stopApi(false);
                livePlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (raiseHands == 0) {
            rlHand.setVisibility(View.GONE);
        } else {
            rlHand.setVisibility(View.VISIBLE);
        }

        ivChatHead.setImageResource(R.drawable.duobei_student);
        // The chat list uses its own layout manager class; the adapter is replaced later when the
        // teacher-only filter toggles.
        list.setLayoutManager(new CustomChatLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new ChatMessageAdapter(this);
        list.setAdapter(chatAdapter);

        // The params must exist before the three windows are given their starting slots below.
        initLayoutParams();
        studentLayout.setLayoutParams(studentSmallParams);
        localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
        teacherLayout.setLayoutParams(teacherSmallParams);

        // A real goods id shows the goods view and records it with the analytics helper; without
        // one, the group-join info is requested instead.
        if (-1 != recommandGoodsId && 0 != recommandGoodsId) {
            recommendGoodsView = new RecommandGoodsView(this, recommandGoodsId, courseId, scheduleId);
            dangRecommendLayout.addView(recommendGoodsView);
            GrowingIOUtil.videoPlayDd(courseId + "", scheduleId + "", recommandGoodsId + "");
        } else {
            fetchQqGroup();
        }

        if (listenGift) {
            fetchCoupon();
        }
    }

    /**
     * Enables GL rendering and hands the teacher and student surfaces to the player;
     * cameraRendered lets show and hide events toggle those surfaces.
     */
    private void initPlayerSurfaces() {
        cameraRendered = true;
        livePlayer.setUseOpengl(true);
        try {
            livePlayer.setTeacherFrameSurface(mTeacherGL);
            livePlayer.setStudentFrameSurface(studentGL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close button of the teacher window: shrinks it to 10×10 px instead of GONE, marks it
     * switched and lets updateTeacherOnly move the student into its slot.
     */
    private void onTeacherHideClick(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(10, 10);
        teacherLayout.setLayoutParams(layoutParams);
        teacherSwitched = true;
        if (isPortrait) {
            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
        }
        runOnUiThread(this::refreshTeacherOnly);
    }

    /**
     * Taps on a small window toggle its close button; the main window has none. Hiding by tap
     * removes the queued auto-hide, and showing queues a new one 5000 ms out.
     */
    private void onPptTouch(View view) {
        if (!pptMainMode) {
            if (ivPPTClose.getVisibility() == View.VISIBLE) {
                ivPPTClose.setVisibility(View.GONE);
                uiHandler.removeMessages(MSG_HIDE_PPT_CLOSE);
            } else {
                ivPPTClose.setVisibility(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000);
            }
        }
    }

    private void onTeacherTouch(View view) {
        if (!teacherMainMode) {
            if (ivTeacherClose.getVisibility() == View.VISIBLE) {
                ivTeacherClose.setVisibility(View.GONE);
                uiHandler.removeMessages(MSG_HIDE_TEACHER_CLOSE);
            } else {
                ivTeacherClose.setVisibility(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_TEACHER_CLOSE, 5000);
            }
        }
    }

    private void onStudentTouch(View view) {
        if (!studentMainMode) {
            if (ivStudentClose.getVisibility() == View.VISIBLE) {
                ivStudentClose.setVisibility(View.GONE);
                uiHandler.removeMessages(MSG_HIDE_STUDENT_CLOSE);
            } else {
                ivStudentClose.setVisibility(View.VISIBLE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_STUDENT_CLOSE, 5000);
            }
        }
    }

    /**
     * Tapping the dimmed centre overlay closes the keyboard.
     */
    private void onCenterClick(View view) {
        hideKeyboard(etInput);
    }

    private void hideKeyboard(EditText v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Portrait geometry: the main area is full width and 281 dp tall. The small slots are 138×103
     * dp, about 4:3 (138 / 103 ≈ 1.34), with a 281 dp top margin so they start just below the main
     * area. The student slot adds a 138 dp left margin, the width of one slot. Must run before
     * any of these params are assigned, as in initPlayer.
     */
    private void initLayoutParams() {
        // Full-screen size taken from the device when the activity starts;
        // updateLayoutForOrientation rebuilds it in landscape.
        fullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fullScreenParams.width = DeviceUtil.getWidth(this);
        fullScreenParams.height = DeviceUtil.getHeight(this);

        pptParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pptParams.width = DeviceUtil.getWidth(this);
        pptParams.height = DeviceUtil.dp2px(this, 281);

        teacherSmallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        teacherSmallParams.width = DeviceUtil.dp2px(this, 138);
        teacherSmallParams.height = DeviceUtil.dp2px(this, 103);
        teacherSmallParams.topMargin = DeviceUtil.dp2px(this, 281);

        studentSmallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        studentSmallParams.width = DeviceUtil.dp2px(this, 138);
        studentSmallParams.height = DeviceUtil.dp2px(this, 103);
        studentSmallParams.topMargin = DeviceUtil.dp2px(this, 281);
        studentSmallParams.leftMargin = DeviceUtil.dp2px(this, 138);

        localVideoSmallParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        localVideoSmallParams.width = DeviceUtil.dp2px(this, 138);
        localVideoSmallParams.height = DeviceUtil.dp2px(this, 103);

        tinyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tinyParams.width = DeviceUtil.dp2px(this, 10);
        tinyParams.height = DeviceUtil.dp2px(this, 10);
    }

    /**
     * Posts an attendance report as JSON with header source 1: 100 on resume, 101 on pause and
     * each minute. The response updates actionKey, showComment and likeTotal; 100 also sets
     * teacher and like data and 101 the group flag.
     */
    private void reportAction(int action, int itemType) {
        SharedPreferences.getInstance().getString("sessionId", "");
        SharedPreferences.getInstance().getString("userId", "");
        HashMap<Object, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("courseId", courseId);
        params.put("itemType", itemType);
        params.put("scheduleId", scheduleId);
        params.put("actionKey", actionKey);
        params.put("likeFlag", likeFlag);

        HttpRequests.postJson(ApiUrls.userAttendAddUrl(), new Gson()
                .toJson(params)).tag(this).headers("source", "1").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responses) {
                AttentBean attentBean = new Gson().fromJson(responses.body(), AttentBean.class);
                if (attentBean != null && attentBean.getCode() == 200) {
                    if (attentBean.getData() != null) {
                        String actionKeyTemp = attentBean.getData().getActionKey();
                        // A missing key keeps the previous one, so the next report still sends a
                        // value.
                        if (actionKeyTemp != null) {
                            actionKey = actionKeyTemp;
                        }
                        showComment = attentBean.getData().getShowComment();
                        likeTotal = attentBean.getData().getLikeTotal();
                        if (action == 100) {
                            teacherName = attentBean.getData().getTeacherName();
                            teacherPhoto = attentBean.getData().getTeacherPhoto();
                            likeFlag = attentBean.getData().isLikeFlag();
                            likeStatus = attentBean.getData().isLikeStatus();
                            // The like view is built at most once: likeEnabled is cleared right
                            // after it is added.
                            if (likeFlag && likeEnabled) {
                                if (videoLikeView == null) {
                                    videoLikeView = new VideoLikeView(CustomLiveActivity.this, courseId, scheduleId);
                                    videoLikeView.setVideoLikeData(likeStatus, likeTotal);

                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    other_layout.addView(videoLikeView, params);
                                    likeEnabled = false;
                                }
                            }
                        } else if (action == 101) {
                            // The group flag arrives only with periodic reports, so the group-join
                            // check runs again each time one returns.
                            addGroupFlag = attentBean.getData().isAddGroupFalg();
                            teacherName = attentBean.getData().getTeacherName();
                            teacherPhoto = attentBean.getData().getTeacherPhoto();

                            showJoinQqGroupView();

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
     * Shows the teacher-only checkbox for 3000 ms, after which MSG_SHOW_TEACHER_ARROW hides it
     * again.
     */
    private void onLookTeacherClick(View view) {
        cbOnly.setVisibility(View.VISIBLE);
        rlLookTeacherArrow.setVisibility(View.GONE);
        uiHandler.sendEmptyMessageDelayed(MSG_SHOW_TEACHER_ARROW, 3000);
    }

    /**
     * Rebuilds the chat list for the filter state; while no messages have arrived nothing changes,
     * and the next refresh applies the filter in updateChatList.
     */
    private void onOnlyTeacherToggle(CompoundButton buttonView, boolean isChecked) {
        if (allMsgs.size() != 0) {
            if (isChecked) {
                ArrayList<ChatBean> teacherTmpList = livePlayer.getChatModule().getAllTeacherChatMsg();
                ArrayList<ChatBean> zhujiaoTmpList = livePlayer.getChatModule().getAllAssistantrChatMsg();
                teacherMsgs.clear();
                teacherMsgs.addAll(teacherTmpList);
                teacherMsgs.addAll(zhujiaoTmpList);
                if (teacherMsgs != null && teacherMsgs.size() > 0) {
                    // A new adapter is set instead of updating the old one, so chatAdapter then
                    // points at the adapter shown in the list.
                    chatAdapter = new ChatMessageAdapter(this, teacherMsgs);
                    list.setAdapter(chatAdapter);
                    chatAdapter.notifyDataSetChanged();
                    if (chatAdapter.getItemCount() > 0) {
                        //设置list最后一条数据显示在屏幕
                        list.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                } else {
                    chatAdapter.setData(teacherMsgs);
                }
            } else {
                chatAdapter = new ChatMessageAdapter(this, allMsgs);
                list.setAdapter(chatAdapter);
                chatAdapter.notifyDataSetChanged();
                if (chatAdapter.getItemCount() > 0) {
                    //设置list最后一条数据显示在屏幕
                    list.scrollToPosition(chatAdapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Decides which tabs exist from the intent extras and wires every click, player and keyboard
     * listener; needs livePlayer from initPlayer.
     */
    private void initViews() {
        String html = getIntent().getStringExtra("h5url");
        // Without an intro page the intro tab disappears and chat is selected; with one, the page
        // loads and the input bar stays hidden until chat is picked.
        if (TextUtils.isEmpty(html)) {
            llWebview.setVisibility(View.GONE);
            rb_brief.setVisibility(View.GONE);
            rb_chant.setChecked(true);
            chatTabSelected = true;
        } else {
            llWebview.setVisibility(View.VISIBLE);
            rb_brief.setVisibility(View.VISIBLE);
            mWebView.loadUrl(html);
            rlInputMain.setVisibility(View.GONE);
        }

        boolean hasCourse = getIntent().getBooleanExtra("recommendFlag", false);
        if (hasCourse) {
            rlCourse.setVisibility(View.VISIBLE);
            rb_course.setVisibility(View.VISIBLE);
            fetchRecommendCourses();
        } else {
            rlCourse.setVisibility(View.GONE);
            rb_course.setVisibility(View.GONE);
        }

        // With neither intro nor courses, chat is the only pane, so the tab bar is hidden.
        if ((TextUtils.isEmpty(html) && !hasCourse)) {
            llTable.setVisibility(View.GONE);
            chatTabSelected = true;
        } else {
            llTable.setVisibility(View.VISIBLE);
        }
        rg.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
        ftouch.setOnClickListener(v -> onTouchToggle(v));
        // An empty listener makes the player frame clickable, so taps on it are consumed there.
        flPBig.setOnClickListener(v -> {
        });
        ivBack.setOnClickListener(v -> onBackClick(v));
        ivFull.setOnClickListener(v -> onFullClick(v));
        ivChange.setOnClickListener(v -> onChangeClick(v));
        ivHand.setOnClickListener(v -> onHandClick(v));

        // Hand-raise results from the player: ban and failure re-enable the button and grey the
        // icon, and a request to open the camera starts the local camera.
        livePlayer.setRaiseHandCallback(new RaiseHandCallback() {
            @Override
            public void banHand() {
                Toast.makeText(getApplicationContext(), "你已被老师禁言", Toast.LENGTH_SHORT).show();
                if (handRaiseTimer != null) {
                    handRaiseTimer.cancel();
                }
                ivHand.setEnabled(true);
                ivHand.setBackgroundResource(R.drawable.ic_video_hand_gray);
                tvCountDown.setText("");
            }

            @Override
            public void downHand() {
                ivHand.setBackgroundResource(R.drawable.ic_video_hand_gray);
            }

            @Override
            public void handFail() {
                Toast.makeText(getApplicationContext(), "你的举手请求失败", Toast.LENGTH_SHORT).show();
                ivHand.setEnabled(true);
                ivHand.setBackgroundResource(R.drawable.ic_video_hand_gray);
            }

            @Override
            public void handSuccess() {
                Toast.makeText(getApplicationContext(), "已申请上台，等待老师同意", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void requestCamera() {
                requestCameraOnUi();
            }
        });

        // Mic grants and revokes. closeMic takes this device off stage and restores the slide
        // layout; startSendMic marks it on stage and stops the countdown.
        livePlayer.setMicRequestCallback(new MicRequestCallback() {
            @Override
            public void closeMic() {
                // 发言结束了
                localVideoOn = false;
                studentOnStage = false;
                ivHand.setEnabled(true);
                ivHand.setBackgroundResource(R.drawable.ic_video_hand_gray);
                tvCountDown.setText("");
                if (handRaiseTimer != null) {
                    handRaiseTimer.cancel();
                }
                localVideoSurfaceView.setVisibility(View.GONE);
                studentLayout.setVisibility(View.GONE);
                restorePptLayout();
            }

            @Override
            public void startSendMic() {
                // 可以发言了
                Toast.makeText(getApplicationContext(), "你的举手已经通过，当前可以发言", Toast.LENGTH_SHORT).show();
                // Only flags and the hand button change here; the surface appears once the player
                // calls showLocalVideo.
                localVideoOn = true;
                studentOnStage = true;
                if (handRaiseTimer != null) {
                    handRaiseTimer.cancel();
                }
                ivHand.setEnabled(true);
                ivHand.setBackgroundResource(R.drawable.ic_video_hand);
                tvCountDown.setText("");
            }
        });

        rlLookTeacherArrow.setOnClickListener(v -> onLookTeacherClick(v));
        cbOnly.setOnCheckedChangeListener((buttonView, isChecked) -> onOnlyTeacherToggle(buttonView, isChecked));

        tvInput.setOnClickListener(v -> onInputClick(v));
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.i("===before" + start + "," + count + "," + after + ">" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.i("===onTextChanged" + start + "," + before + "," + count + ">" + s);
                // An empty field disables send and greys its style; any text enables it.
                if (s.length() == 0) {
                    hasInputText = false;
                    tvSend.setEnabled(false);
                    tvSend.setBackgroundResource(R.drawable.bj_send_button_bg_shap_no);
                    tvSend.setTextColor(Color
                            .parseColor("#999999"));
                } else {
                    hasInputText = true;
                    tvSend.setEnabled(true);
                    tvSend.setBackgroundResource(R.drawable.bj_send_button_bg_shap_yes);
                    tvSend.setTextColor(Color
                            .parseColor("#222222"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.i("===after" + s);
            }
        });
        tvSend.setOnClickListener(v -> onSendClick(v));
        ivStudentClose.setOnClickListener(v -> onStudentHideClick(v));
        ivTeacherClose.setOnClickListener(v -> onTeacherHideClick(v));
        ivPPTClose.setOnClickListener(v -> onPptCloseClick(v));
        ppt_touch_layout.setOnClickListener(v -> onPptTouch(v));
        teacherLayout.setOnClickListener(v -> onTeacherTouch(v));
        studentLayout.setOnClickListener(v -> onStudentTouch(v));
        rlCenter.setOnClickListener(v -> onCenterClick(v));

        // Keyboard changes switch between the one-line input and the expanded input with the
        // dimmed overlay, in portrait only; in landscape the overlay stays hidden.
        KeyboardUtil.setListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                if (isPortrait) {
                    if (hasInputText) {
                        rlInput.setVisibility(View.GONE);
                        rlInput2.setVisibility(View.VISIBLE);
                        rlCenter.setVisibility(View.GONE);
                    } else {
                        rlInput.setVisibility(View.VISIBLE);
                        rlInput2.setVisibility(View.GONE);
                        rlCenter.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onKeyboardShown(int height) {
                if (isPortrait) {
                    rlInput.setVisibility(View.GONE);
                    rlInput2.setVisibility(View.VISIBLE);
                    rlCenter.setVisibility(View.VISIBLE);
                } else {
                    rlCenter.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Re-lays out all three windows for the new orientation from the mode, stage and switched
     * flags, then updates the full-screen icon and top bar.
     */
    private void updateLayoutForOrientation(Configuration newConfig) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flPBig.getLayoutParams();

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            // Undefined orientation is treated as landscape. The main window fills the screen and
            // the others shrink to 10×10 px or are hidden, and close buttons go away.
            case Configuration.ORIENTATION_UNDEFINED:
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                fullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                fullScreenParams.width = DeviceUtil.getWidth(this);
                fullScreenParams.height = DeviceUtil.getHeight(this);

                if (teacherOnStage && studentOnStage && raiseHands == 1) {
                    if (pptMainMode) {
                        RelativeLayout.LayoutParams params = fullScreenParams;
                        ppt_layout.setLayoutParams(params);
                        ppt_layout.setVisibility(View.VISIBLE);

                        RelativeLayout.LayoutParams layoutpparams = new RelativeLayout.LayoutParams(10, 10);
                        teacherLayout.setLayoutParams(layoutpparams);
                        studentLayout.setLayoutParams(layoutpparams);
                    } else if (teacherMainMode) {
                        RelativeLayout.LayoutParams params = fullScreenParams;
                        teacherLayout.setLayoutParams(params);

                        RelativeLayout.LayoutParams layoutpparams = new RelativeLayout.LayoutParams(10, 10);
                        studentLayout.setLayoutParams(layoutpparams);
                        ppt_layout.setLayoutParams(layoutpparams);

                        teacherLayout.setVisibility(View.VISIBLE);
                    } else if (studentMainMode) {
                        RelativeLayout.LayoutParams layoutpparams = new RelativeLayout.LayoutParams(10, 10);
                        teacherLayout.setLayoutParams(layoutpparams);
                        ppt_layout.setLayoutParams(layoutpparams);

                        studentLayout.setLayoutParams(fullScreenParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(fullScreenParams);
                        }

                        studentLayout.setVisibility(View.VISIBLE);
                    }

                    ivPPTClose.setVisibility(View.GONE);
                    ivTeacherClose.setVisibility(View.GONE);
                    ivStudentClose.setVisibility(View.GONE);
                } else {
                    if (teacherOnStage && !studentOnStage) {
                        if (pptMainMode) {
                            RelativeLayout.LayoutParams params = fullScreenParams;
                            ppt_layout.setLayoutParams(params);
                            ppt_layout.setVisibility(View.VISIBLE);

                            teacherLayout.setVisibility(View.GONE);
                        } else if (teacherMainMode) {
                            teacherLayout.setLayoutParams(fullScreenParams);

                            ppt_layout.setVisibility(View.GONE);

                            teacherLayout.setVisibility(View.VISIBLE);
                        }
                        ivPPTClose.setVisibility(View.GONE);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (!teacherOnStage && studentOnStage) {
                        if (pptMainMode) {
                            ppt_layout.setLayoutParams(layoutParams);
                            ppt_layout.setVisibility(View.VISIBLE);
                            studentLayout.setVisibility(View.GONE);
                        } else if (studentMainMode) {
                            studentLayout.setLayoutParams(layoutParams);
                            if (localVideoOn) {
                                localVideoSurfaceView.setLayoutParams(layoutParams);
                            }
                            ppt_layout.setVisibility(View.GONE);

                            studentLayout.setVisibility(View.VISIBLE);
                        }
                        ivPPTClose.setVisibility(View.GONE);
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (!teacherOnStage && !studentOnStage) {
                        ppt_layout.setLayoutParams(layoutParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                    }
                }

                ivChange.setBackgroundResource(R.drawable.ic_video_change);
                break;
            // Portrait puts the main window at pptParams and the visible small windows in the
            // slots. With both on stage and the slides main, closing only the teacher moves the
            // student to the first slot and shows the vod icon.
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = DeviceUtil.dp2px(this, 281);

                if (teacherOnStage && studentOnStage && raiseHands == 1) {
                    if (pptMainMode) {
                        ppt_layout.setLayoutParams(pptParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.GONE);

                        if (teacherSwitched && studentSwitched) {
                            teacherLayout.setVisibility(View.GONE);
                            studentLayout.setVisibility(View.GONE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                        } else if (teacherSwitched && !studentSwitched) {
                            studentLayout.setLayoutParams(teacherSmallParams);
                            if (localVideoOn) {
                                localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                            }
                            teacherLayout.setVisibility(View.GONE);
                            ivTeacherClose.setVisibility(View.GONE);
                            studentLayout.setVisibility(View.VISIBLE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                        } else if (!teacherSwitched && studentSwitched) {
                            teacherLayout.setLayoutParams(teacherSmallParams);
                            teacherLayout.setVisibility(View.VISIBLE);
                            studentLayout.setVisibility(View.GONE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                        } else {
                            teacherLayout.setLayoutParams(teacherSmallParams);
                            studentLayout.setLayoutParams(studentSmallParams);
                            if (localVideoOn) {
                                localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                            }
                            teacherLayout.setVisibility(View.VISIBLE);
                            studentLayout.setVisibility(View.VISIBLE);

                            ivChange.setBackgroundResource(R.drawable.ic_video_change);
                        }
                    } else if (teacherMainMode) {
                        teacherLayout.setLayoutParams(pptParams);
                        teacherLayout.setVisibility(View.VISIBLE);
                        ivTeacherClose.setVisibility(View.GONE);

                        if (pptSwitched && studentSwitched) {
                            ppt_layout.setVisibility(View.GONE);
                            studentLayout.setVisibility(View.GONE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                        } else if (!pptSwitched && studentSwitched) {
                            ppt_layout.setLayoutParams(teacherSmallParams);
                            ppt_layout.setVisibility(View.VISIBLE);
                            studentLayout.setVisibility(View.GONE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                        } else if (pptSwitched && !studentSwitched) {
                            ppt_layout.setVisibility(View.GONE);
                            studentLayout.setLayoutParams(teacherSmallParams);
                            if (localVideoOn) {
                                localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                            }
                            studentLayout.setVisibility(View.VISIBLE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                        } else {
                            ppt_layout.setLayoutParams(studentSmallParams);
                            ppt_layout.setVisibility(View.VISIBLE);
                            studentLayout.setLayoutParams(teacherSmallParams);
                            studentLayout.setVisibility(View.VISIBLE);
                            if (localVideoOn) {
                                localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                            }
                            ivChange.setBackgroundResource(R.drawable.ic_video_change);
                        }
                    } else if (studentMainMode) {
                        studentLayout.setLayoutParams(pptParams);
                        ivStudentClose.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.VISIBLE);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(pptParams);
                        }

                        if (pptSwitched && teacherSwitched) {
                            ppt_layout.setVisibility(View.GONE);
                            teacherLayout.setVisibility(View.GONE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                        } else if (!pptSwitched && teacherSwitched) {
                            ppt_layout.setVisibility(View.VISIBLE);
                            ppt_layout.setLayoutParams(teacherSmallParams);
                            teacherLayout.setVisibility(View.GONE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                        } else if (pptSwitched && !teacherSwitched) {
                            ppt_layout.setVisibility(View.GONE);
                            teacherLayout.setLayoutParams(teacherSmallParams);
                            teacherLayout.setVisibility(View.VISIBLE);
                            ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                        } else {
                            ppt_layout.setLayoutParams(teacherSmallParams);
                            ppt_layout.setVisibility(View.VISIBLE);
                            teacherLayout.setLayoutParams(studentSmallParams);
                            teacherLayout.setVisibility(View.VISIBLE);

                            ivChange.setBackgroundResource(R.drawable.ic_video_change);
                        }
                    }
                } else {
                    // With one video, the slides or that video hold the main area and the other
                    // sits in the first slot unless closed.
                    if (teacherOnStage && !studentOnStage) {
                        if (pptMainMode) {
                            ppt_layout.setVisibility(View.VISIBLE);
                            ppt_layout.setLayoutParams(pptParams);
                            ivPPTClose.setVisibility(View.GONE);
                            if (teacherSwitched) {
                                teacherLayout.setVisibility(View.GONE);
                                ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                            } else {
                                teacherLayout.setVisibility(View.VISIBLE);
                                teacherLayout.setLayoutParams(teacherSmallParams);
                            }
                        } else if (teacherMainMode) {
                            teacherLayout.setVisibility(View.VISIBLE);
                            ivTeacherClose.setVisibility(View.GONE);
                            teacherLayout.setLayoutParams(pptParams);
                            if (pptSwitched) {
                                ppt_layout.setVisibility(View.GONE);
                                ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                            } else {
                                ppt_layout.setVisibility(View.VISIBLE);
                                ppt_layout.setLayoutParams(teacherSmallParams);
                            }
                        }
                    } else if (!teacherOnStage && studentOnStage) {
                        if (pptMainMode) {
                            ppt_layout.setLayoutParams(pptParams);
                            ppt_layout.setVisibility(View.VISIBLE);
                            ivPPTClose.setVisibility(View.GONE);
                            if (studentSwitched) {
                                studentLayout.setVisibility(View.GONE);
                                ivChange.setBackgroundResource(R.drawable.ic_video_vod);
                            } else {
                                studentLayout.setVisibility(View.VISIBLE);
                                studentLayout.setLayoutParams(teacherSmallParams);
                                if (localVideoOn) {
                                    localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                                }
                                ivStudentClose.setVisibility(View.GONE);
                            }
                        } else if (studentMainMode) {
                            studentLayout.setLayoutParams(pptParams);
                            studentLayout.setVisibility(View.VISIBLE);
                            ivStudentClose.setVisibility(View.GONE);
                            if (localVideoOn) {
                                localVideoSurfaceView.setLayoutParams(pptParams);
                            }
                            if (pptSwitched) {
                                ppt_layout.setVisibility(View.GONE);
                                ivChange.setBackgroundResource(R.drawable.ic_video_ppt);
                            } else {
                                ppt_layout.setVisibility(View.VISIBLE);
                                ppt_layout.setLayoutParams(teacherSmallParams);
                            }
                        }
                    } else if (!teacherOnStage && !studentOnStage) {
                        // With no video on stage the slides fill the main area and the change
                        // button is hidden.
                        ivChange.setVisibility(View.GONE);

                        ppt_layout.setLayoutParams(pptParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                }
                break;
        }
        // The frame params were changed in place above; setting them again makes the layout pick
        // up the new size.
        flPBig.setLayoutParams(layoutParams);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_UNDEFINED:
                // Landscape shows the top bar now and hides it again after 5000 ms.
                ivFull.setBackgroundResource(R.drawable.ic_video_scale);
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(MSG_SHOW_TOP_BAR);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_TOP_BAR, 5000);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                ivFull.setBackgroundResource(R.drawable.ic_video_full);
                tvCourseName.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Landscape hides the chat area and input bar; portrait brings back the chat area, and the
     * input bar only when the chat tab is selected.
     */
    private void updateChatVisibility(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_UNDEFINED:
                rl_container.setVisibility(View.GONE);
                rlInputMain.setVisibility(View.GONE);
                rlLookTeacherCheckbox.setVisibility(View.GONE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                rl_container.setVisibility(View.VISIBLE);
                if (chatTabSelected) {
                    rlInputMain.setVisibility(View.VISIBLE);
                }
                rlLookTeacherCheckbox.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Requests the coupon countdown. Status 1 or 2 adds the single coupon view, status 3 the
     * tiered view; other statuses add nothing.
     */
    private void fetchCoupon() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        HttpRequests.get(ApiUrls.treasureCountdownUrl(), params).tag(this).execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> responses) {
                LogUtils.i("优惠券信息--", responses.body());
                Gson gson = new Gson();
                CouponListenerThreeBean couponBean = gson.fromJson(responses.body(), CouponListenerThreeBean.class);
                if (couponBean.getCode() == 200) {
                    if (couponBean.getData() != null) {
                        if (1 == couponBean.getData().getStatus() || 2 == couponBean.getData().getStatus()) {
                            couponView = new CouponCountDownTimeView(CustomLiveActivity.this, courseId,
                                    scheduleId, couponBean.getData());
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            other_layout.addView(couponView, params);
                            if (null != couponView) {
                                couponView.setVisibility(View.VISIBLE);
                            }
                        } else if (3 == couponBean.getData().getStatus()) {
                            List<CouponListenerThreeBean.DataBean.PatternBean> patternList = couponBean.getData().getPatternList();
                            if (null != patternList && patternList.size() > 0) {
                                // 所有档位都已结束时不显示
                                boolean isOver = true;
                                // The tiered view is skipped when every tier has status 3:
                                // statuses [3, 3, 1] still show it, [3, 3, 3] do not.
                                for (int i = 0; i < patternList.size(); i++) {
                                    if (patternList.get(i).getStatus() != 3) {
                                        isOver = false;
                                        break;
                                    }
                                }
                                if (isOver) {
                                    return;
                                }
                                threeLevelCouponView = new ThreeLevelCouponCountDownTimeView(CustomLiveActivity.this, courseId, scheduleId, patternList);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                other_layout.addView(threeLevelCouponView, params);
                                if (null != threeLevelCouponView) {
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
     * The change button swaps which window is main. In portrait with all three windows and none
     * closed, the main area goes slides, teacher, student, slides, and the others take the two
     * slots. If any window was closed, one press reopens them all and keeps the current main.
     */
    private void onChangeClick(View view) {
        if (isPortrait) {
            if (teacherOnStage && studentOnStage && raiseHands == 1) {
                if (!pptSwitched && !teacherSwitched && !studentSwitched) {
                    //大的切成小的，小的切成大的
                    if (pptMainMode) {
                        pptMainMode = false;
                        teacherMainMode = true;
                        studentMainMode = false;
                        ppt_layout.setLayoutParams(studentSmallParams);
                        teacherLayout.setLayoutParams(pptParams);
                        studentLayout.setLayoutParams(teacherSmallParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                        }
                        ivPPTClose.setVisibility(View.VISIBLE);
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        pptMainMode = false;
                        teacherMainMode = false;
                        studentMainMode = true;
                        ppt_layout.setLayoutParams(teacherSmallParams);
                        teacherLayout.setLayoutParams(studentSmallParams);
                        studentLayout.setLayoutParams(pptParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(pptParams);
                        }
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        pptMainMode = true;
                        teacherMainMode = false;
                        studentMainMode = false;
                        ppt_layout.setLayoutParams(pptParams);
                        teacherLayout.setLayoutParams(teacherSmallParams);
                        studentLayout.setLayoutParams(studentSmallParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                        }
                        ivPPTClose.setVisibility(View.GONE);
                    }
                } else {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptSwitched = false;
                    teacherSwitched = false;
                    studentSwitched = false;

                    if (pptMainMode) {
                        teacherLayout.setLayoutParams(teacherSmallParams);
                        studentLayout.setLayoutParams(studentSmallParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                        }
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        ppt_layout.setLayoutParams(studentSmallParams);
                        studentLayout.setLayoutParams(teacherSmallParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                        }
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        ppt_layout.setLayoutParams(teacherSmallParams);
                        teacherLayout.setLayoutParams(studentSmallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                }
            } else if (teacherOnStage && !studentOnStage) {
                // With only the teacher on stage, the slides and teacher trade the main area and
                // the first slot; a closed window is reopened first.
                if (!pptSwitched && !teacherSwitched) {
                    if (pptMainMode) {
                        pptMainMode = false;
                        teacherMainMode = true;
                        ppt_layout.setLayoutParams(teacherSmallParams);
                        teacherLayout.setLayoutParams(pptParams);
                        ivPPTClose.setVisibility(View.VISIBLE);
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000);
                        ivTeacherClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        pptMainMode = true;
                        teacherMainMode = false;
                        ppt_layout.setLayoutParams(pptParams);
                        teacherLayout.setLayoutParams(teacherSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    }
                } else {
                    ppt_layout.setVisibility(View.VISIBLE);
                    teacherLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptSwitched = false;
                    teacherSwitched = false;

                    if (pptMainMode) {
                        teacherLayout.setLayoutParams(teacherSmallParams);
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (teacherMainMode) {
                        ppt_layout.setLayoutParams(teacherSmallParams);
                        ivTeacherClose.setVisibility(View.GONE);
                    }
                }
            } else if (!teacherOnStage && studentOnStage) {
                // With only a student on stage, the slides and student trade places the same way,
                // and the local surface follows the student.
                if (!pptSwitched && !studentSwitched) {
                    if (pptMainMode) {
                        pptMainMode = false;
                        studentMainMode = true;
                        ppt_layout.setLayoutParams(teacherSmallParams);
                        studentLayout.setLayoutParams(pptParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(pptParams);
                        }
                        ivPPTClose.setVisibility(View.VISIBLE);
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PPT_CLOSE, 5000);
                        ivStudentClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        pptMainMode = true;
                        studentMainMode = false;
                        ppt_layout.setLayoutParams(pptParams);
                        studentLayout.setLayoutParams(teacherSmallParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                        }
                        ivPPTClose.setVisibility(View.GONE);
                    }
                } else {
                    ppt_layout.setVisibility(View.VISIBLE);
                    studentLayout.setVisibility(View.VISIBLE);
                    ivChange.setBackgroundResource(R.drawable.ic_video_change);
                    pptSwitched = false;
                    studentSwitched = false;

                    if (pptMainMode) {
                        studentLayout.setLayoutParams(teacherSmallParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(localVideoSmallParams);
                        }
                        ivPPTClose.setVisibility(View.GONE);
                    } else if (studentMainMode) {
                        ppt_layout.setLayoutParams(teacherSmallParams);
                        ivStudentClose.setVisibility(View.GONE);
                    }
                }
            } else if (!teacherOnStage && !studentOnStage) {
                ivChange.setVisibility(View.GONE);
            }
        } else {
            // Landscape uses the same order, giving the new main window fullScreenParams and
            // shrinking the rest to 10×10 px.
            if (teacherOnStage && studentOnStage && raiseHands == 1) {
                if (pptMainMode) {
                    pptMainMode = false;
                    teacherMainMode = true;
                    studentMainMode = false;
                    teacherLayout.setLayoutParams(fullScreenParams);

                    RelativeLayout.LayoutParams layoutpparams = new RelativeLayout.LayoutParams(10, 10);
                    ppt_layout.setLayoutParams(layoutpparams);
                    studentLayout.setLayoutParams(layoutpparams);

                    teacherLayout.setVisibility(View.VISIBLE);
                } else if (teacherMainMode) {
                    pptMainMode = false;
                    teacherMainMode = false;
                    studentMainMode = true;
                    studentLayout.setLayoutParams(fullScreenParams);
                    if (localVideoOn) {
                        localVideoSurfaceView.setLayoutParams(fullScreenParams);
                    }
                    RelativeLayout.LayoutParams layoutpparams = new RelativeLayout.LayoutParams(10, 10);
                    ppt_layout.setLayoutParams(layoutpparams);
                    teacherLayout.setLayoutParams(layoutpparams);

                    studentLayout.setVisibility(View.VISIBLE);
                } else if (studentMainMode) {
                    pptMainMode = true;
                    teacherMainMode = false;
                    studentMainMode = false;
                    ppt_layout.setLayoutParams(fullScreenParams);
                    ppt_layout.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutpparams = new RelativeLayout.LayoutParams(10, 10);
                    teacherLayout.setLayoutParams(layoutpparams);
                    studentLayout.setLayoutParams(layoutpparams);

                    uiHandler.sendEmptyMessage(MSG_HIDE_TOP_BAR);
                }

                ivPPTClose.setVisibility(View.GONE);
                ivTeacherClose.setVisibility(View.GONE);
                ivStudentClose.setVisibility(View.GONE);
            } else {
                if (teacherOnStage && !studentOnStage) {
                    if (pptMainMode) {
                        pptMainMode = false;
                        teacherMainMode = true;
                        teacherLayout.setLayoutParams(fullScreenParams);
                        ppt_layout.setVisibility(View.GONE);
                        teacherLayout.setVisibility(View.VISIBLE);
                    } else if (teacherMainMode) {
                        pptMainMode = true;
                        teacherMainMode = false;
                        ppt_layout.setLayoutParams(fullScreenParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        teacherLayout.setVisibility(View.GONE);
                    }
                    ivPPTClose.setVisibility(View.GONE);
                    ivTeacherClose.setVisibility(View.GONE);
                } else if (!teacherOnStage && studentOnStage) {
                    if (pptMainMode) {
                        pptMainMode = false;
                        studentMainMode = true;
                        studentLayout.setLayoutParams(fullScreenParams);
                        if (localVideoOn) {
                            localVideoSurfaceView.setLayoutParams(fullScreenParams);
                        }
                        ppt_layout.setVisibility(View.GONE);
                        studentLayout.setVisibility(View.VISIBLE);
                    } else if (studentMainMode) {
                        pptMainMode = true;
                        studentMainMode = false;
                        ppt_layout.setLayoutParams(fullScreenParams);
                        ppt_layout.setVisibility(View.VISIBLE);
                        studentLayout.setVisibility(View.GONE);
                    }
                    ivPPTClose.setVisibility(View.GONE);
                    ivStudentClose.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * On stage, the button takes this device off stage when the local camera is on; if another
     * student holds the stage, it only shows a toast. Off stage it raises the hand.
     */
    private void onHandClick(View view) {
        if (studentOnStage) {
            // 下台
            if (localVideoOn) {
                // Result 0 means the local audio and video closed; any other code is logged and
                // the user stays on stage.
                int code = livePlayer.closeLocalAudioVideo();
                if (0 == code) {
                    Toast.makeText(getApplicationContext(), "您已下台", Toast.LENGTH_LONG).show();
                    ivHand.setEnabled(true);
                    ivHand.setBackgroundResource(R.drawable.ic_video_hand_gray);
                    tvCountDown.setText("");
                } else {
                    Toast.makeText(getApplicationContext(), "下台失败", Toast.LENGTH_LONG).show();
                    LogUtils.v("player==", "学生自己下台code = " + code);
                }
            } else {
                Toast.makeText(getApplicationContext(), "有同学正在发言，请稍后", Toast.LENGTH_LONG).show();
            }
        } else {
            // 发言
            if (livePlayer != null) {
                // On result 0 the button stays disabled for the 30 s countdown, which blocks
                // repeated requests until an answer or timeout.
                int code = livePlayer.raiseHand();
                if (code == 0) {
                    // 防止30s内用户点击多次
                    ivHand.setEnabled(false);
                    handRaiseTimer.start();
                } else {
                    LogUtils.v("player==", "code = " + code);
                }
            }
        }
    }

    /**
     * Reads the launch extras and the stored user id. It then fetches the play address once and
     * stores authInfo.uniqueUserId under "uId" when present and not empty.
     */
    private void readIntentExtras() {
        liveUrl = getIntent().getStringExtra("url");
        courseName = getIntent().getStringExtra("name");
        courseId = getIntent().getLongExtra("courseId", 0);
        scheduleId = getIntent().getLongExtra("scheduleId", 0);
        raiseHands = getIntent().getIntExtra("raiseHands", 0);
        userId = SharedPreferences.getInstance().getString("userId", "");
        recommandGoodsId = getIntent().getLongExtra("recommandGoodsId", -1);
        listenGift = getIntent().getBooleanExtra("listenGift", false);
        HttpParams params = new HttpParams();
        HttpRequests.get(liveUrl, params).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responses) {
                JsonParser jsonParser = new JsonParser();
                JsonObject object = jsonParser.parse(responses.body()).getAsJsonObject();
                JsonObject authInfo = object.getAsJsonObject("authInfo");
                if (null != authInfo) {
                    String uId = authInfo.get("uniqueUserId").getAsString();
                    if (!TextUtils.isEmpty(uId)) {
                        SharedPreferences.getInstance().putString("uId", uId);
                    }
                }
            }
        });
    }

    /**
     * Requests recommended courses for this course and the stored exam filters, and fills the
     * course tab with the result.
     */
    private void fetchRecommendCourses() {
        HashMap<Object, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("examPeriodId", SharedPreferences.getInstance().getString("examPeriodId", ""));
        params.put("examTypeId", SharedPreferences.getInstance().getString("examTypeId", ""));
        params.put("paperType", SharedPreferences.getInstance().getInt("paperType", 0));
        String provinceId = SharedPreferences.getInstance().getString("examProvinceId", "");
        String cityId = SharedPreferences.getInstance().getString("examCityId", "");
        // Province and city are sent only when set and not "0".
        if (!TextUtils.isEmpty(provinceId) && !provinceId.equals("0")) {
            params.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId) && !cityId.equals("0")) {
            params.put("cityId", cityId);
        }
        HttpRequests.postJson(ApiUrls.goodsRecommendListUrl(), new Gson().toJson(params)).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> responses) {
                        LogUtils.i("播放页推荐商品列表--", responses.body());
                        CourseListBean courseListBean = new Gson().fromJson(responses.body(), CourseListBean.class);
                        if (courseListBean.getCode() == 200) {
                            if (courseListBean.getData() != null && !courseListBean.getData().isEmpty()) {
                                List data = courseListBean.getData();
                                if (rvCourse != null) {
                                    rvCourse.setLayoutManager(new LinearLayoutManager(CustomLiveActivity.this));
                                    BaseQuickAdapter adapter = new Course2Adapter(R.layout.item_courselist, data);
                                    adapter.isFirstOnly(false);
                                    adapter.setOnItemClickListener((quickAdapter, itemView, position) ->
                                            onRecommendCourseClick(data, quickAdapter, itemView, position));
                                    rvCourse.setAdapter(adapter);
                                }
                            }
                        } else {
                            showToast(courseListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the page matching the item's group type: 1 is a course group, 0 a single course whose
     * scenes value 1 picks the online page and other values the offline page, 2 a spec item opened
     * by whether it is already owned. Other types do nothing.
     */
    private void onRecommendCourseClick(List data, BaseQuickAdapter adapter, View view, int position) {
        CourseListBean.DataBean item = (CourseListBean.DataBean) data.get(position);
        if (item.getIsGorup() == 1) {
            Intent intent = new Intent(this, SubCourseActivity.class);
            intent.putExtra("goodsGroupId", item.getGoodId());
            startActivity(intent);
        } else if (item.getIsGorup() == 0) {
            if (item.getCourse() != null) {
                if (item.getCourse().getScenes() == 1) {
                    Intent intent = new Intent(this, CourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getGoodId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OffLineCourseDetailsActivity.class);
                    intent.putExtra("courseId", item.getGoodId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(getApplicationContext(), "缺少Course字段", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getIsGorup() == 2) {
            if (item.isExist()) {
                Intent intent = new Intent(this, CourseDetailsActivity.class);
                intent.putExtra("courseId", item.getUserGoodsId());
                intent.putExtra("type", 0);
                intent.putExtra("guigeId", item.getGoodId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, GuiGeChangeActivity.class);
                intent.putExtra("guigeGoodsId", item.getGoodId());
                startActivity(intent);
            }
        }
    }

    /**
     * Empty or null text shows nothing, so server messages that may be missing can be passed
     * straight in.
     */
    public void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static access to course, schedule and teacher values for code that holds this activity.
     */
    public static long getCourseId(CustomLiveActivity activity) {
        return activity.courseId;
    }

    public static long getScheduleId(CustomLiveActivity activity) {
        return activity.scheduleId;
    }

    public static String getTeacherName(CustomLiveActivity activity) {
        return activity.teacherName;
    }

    public static String getTeacherPhoto(CustomLiveActivity activity) {
        return activity.teacherPhoto;
    }

    /**
     * Chat content reaches the screen through the refresh callback set in initPlayer; these
     * message and vote callbacks do nothing.
     */
    @Override
    public void handleClearChat() {

    }

    @Override
    public void handleContent(ChatBean chatBean) {

    }

    @Override
    public void handleContent(ArrayList<ChatBean> arrayList) {

    }

    @Override
    public void networkNotConnected() {

    }

    @Override
    public void onlineUserCount(int countnumber) {

    }

    @Override
    public void pptMessage(int currentpage, int totalpage) {

    }

    @Override
    public void voteClose() {

    }

    @Override
    public void voteEnd() {

    }

    @Override
    public void voteInfo(JSONObject jsonObject) {

    }

    @Override
    public void voteStart(int type) {

    }

    /**
     * A "close" message finishes the activity directly, without the leave dialogs.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(DuoBeiMessage msg) {
        if (msg.msg.equals("close")) {
            finish();
        }
    }

    /**
     * The back button's visibility stands for the whole top bar: visible hides it, hidden shows it
     * and queues a hide after 5000 ms.
     */
    private void onTouchToggle(View view) {
        if (ivBack.getVisibility() == View.VISIBLE) {
            uiHandler.sendEmptyMessage(MSG_HIDE_TOP_BAR);
        } else {
            uiHandler.sendEmptyMessage(MSG_SHOW_TOP_BAR);
            uiHandler.sendEmptyMessageDelayed(MSG_HIDE_TOP_BAR, 5000);
        }
    }

    /**
     * Replaces any announcement already showing with a bottom dialog as wide as the screen.
     */
    private void showNoticeDialog(String msg) {
        if (noticeDialog != null) {
            if (noticeDialog.isShowing() && !isFinishing() && !isDestroyed()) {
                noticeDialog.dismiss();
            }
        }
        noticeDialog = new Dialog(this, R.style.myBottomDialog);
        LayoutInflater li = LayoutInflater.from(this);
        View customView = li.inflate(R.layout.dialog_bj_notice_message, null);
        TextView content = customView.findViewById(R.id.tv_notice_message);
        content.setText(msg);
        noticeDialog.setContentView(customView);

        ViewGroup.LayoutParams params = customView.getLayoutParams();
        params.width = this.getResources().getDisplayMetrics().widthPixels;
        customView.setLayoutParams(params);

        noticeDialog.getWindow().setGravity(Gravity.BOTTOM);

        noticeDialog.setCanceledOnTouchOutside(true);

        noticeDialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        noticeDialog.show();
    }

    /**
     * Same rule as the on-screen back button: landscape returns to portrait first, and portrait
     * starts the reward and leave flow.
     */
    @Override
    public void onBackPressed() {
        int orientation = getRequestedOrientation();
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                && orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            showListenReward();
        }
    }

    /**
     * Called on rotation and also directly by the layout methods to re-apply the current layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Undefined orientation leaves isPortrait false, matching the landscape treatment in the
        // layout switch.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        updateLayoutForOrientation(newConfig);

        updateChatVisibility(newConfig);
    }
}
