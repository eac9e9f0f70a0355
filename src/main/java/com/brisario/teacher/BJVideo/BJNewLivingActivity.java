/*
 * Runs a live class screen on top of the LiveSDK room. onCreate reads course and room data from
 * the launch Intent or from saved state, shows a loading dialog, binds the views and calls
 * enterRoom. onLaunchSuccess then passes the LiveRoom to initLiveRoom, which creates the PPTView
 * and subscribes to the chat, speak-queue, media-publish, announcement, forbid-chat, class
 * start/end and lottery streams. Three content views (pptView, teacherVideoView, and cameraView or
 * studentVideoView) move between bigContainer and two small containers, and layoutMode and
 * pptPosition record the current arrangement for the change button, stage changes and rotation.
 * Attendance is posted on joining and then once a minute from a Timer thread, which is why
 * reportAction is synchronized and actionKey is volatile; side HTTP requests load course details,
 * price, coupons and group info, and onDestroy tears everything down.
 */
package com.brisario.teacher.BJVideo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;
import app.chat.ChatAdapter;
import app.dialog.WatchReminderDialog;
import com.brisario.teacher.utils.KeyboardUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.OnLiveRoomListener;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IExpressionModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.EventBusMes.JPushCourseMessage;
import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.JoinQQGroupView;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.Myview.RecommandGoodsView;
import com.brisario.teacher.Myview.ThreeLevelCouponCountDownTimeView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AttentBean;
import com.brisario.teacher.modle.BjEmojiBean;
import com.brisario.teacher.modle.CouponListenerThreeBean;
import com.brisario.teacher.modle.CourseCardingVideo;
import com.brisario.teacher.modle.CoursePriceInfoBean;
import com.brisario.teacher.modle.DifferMinuteBean;
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.utils.AntiShake;
import com.brisario.teacher.utils.DeviceUtil;
import com.brisario.teacher.utils.GlideApp;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.brisario.teacher.utils.SoftInputUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BJNewLivingActivity extends AppCompatActivity {
    /**
     * These are the what-codes handled by uiHandler. The values 1 to 3 are shared by two sets of
     * names, so a message sent as MSG_SHOW_TOP_BAR runs the same case as MSG_SHOW_ARROW. The
     * handler's switch refers only to the ARROW/EMOJI names and to the CONTROLS/PANEL/CLOSE names.
     */
    private static final int MSG_SHOW_ARROW = 1;
    private static final int MSG_SHOW_EMOJI = 2;
    private static final int MSG_HIDE_EMOJI = 3;
    private static final int MSG_SHOW_TOP_BAR = 1;
    private static final int MSG_SHOW_BOTTOM_BAR = 2;
    private static final int MSG_HIDE_BAR = 3;
    private static final int MSG_SHOW_CONTROLS = 4;
    private static final int MSG_HIDE_CONTROLS = 5;
    private static final int MSG_SHOW_PANEL = 6;
    private static final int MSG_HIDE_PANEL = 7;
    private static final int MSG_SHOW_CLOSE = 8;
    private static final int MSG_HIDE_CLOSE = 9;
    /**
     * Assigned from liveRoom.getRecorder() in startPublishing and set back to null in
     * stopPublishing. onPause, onResume, adjustVideoSize and setLotteryLayoutMode test it for null
     * before touching the local camera stream.
     */
    private LPRecorder recorder;
    private LPVideoView teacherVideoView;  // 老师视频view
    private LPVideoView studentVideoView;  // 学生视频View

    private LPCameraView cameraView;    // 本地摄像头view
    /**
     * Set from the teacher's isVideoOn in the active-user list and in media-publish events. When
     * this user leaves the stage, it picks the restore path: switchStudentState(pptPosition) if
     * true, otherwise switchToState(layoutMode).
     */
    private boolean isTeacherVideoOn = false;   // 老师视频开启

    private LoadingProgress loadingDialog; // 加载的loading dialog

    private FrameLayout fullPlayerContainer;  // 视频全屏容器
    /**
     * bigContainer, smallVideoContainer and smallVideoContainer2 each hold at most one content
     * view at a time, and the swap and arrange helpers move views among them. smallContainer and
     * smallContainer2 are the outer frames whose visibility shows or hides a small window. The
     * close containers are overlays that uiHandler shows and auto-hides.
     */
    private FrameLayout bigContainer;  // 设置大屏容器
    private FrameLayout smallContainer;  // 设置小屏容器（老师视频）
    private FrameLayout smallVideoContainer;  // 设置小屏容器（老师视频）
    private FrameLayout smallCloseContainer;  // 设置小屏关闭容器  （老师视频）
    private FrameLayout smallContainer2; // 设置小屏容器（学生视频）
    private FrameLayout smallVideoContainer2; // 设置小屏容器（学生视频）
    private FrameLayout smallCloseContainer2;   // 设置小屏关闭容器（学生视频）
    private ImageView backButton; // 返回按钮
    private TextView courseNameView; // 课程名称
    private LinearLayout rightMenu; // 右上角btn（全屏，切换）
    private ImageView fullButton; // 全屏按钮
    private ImageView changeButton; // 切换
    private ImageView handButton; // 举手
    private RelativeLayout handLayout; // 举手（点击动作区域）
    // 举手倒计时
    private CountDownTimer speakCountDown = new CountDownTimer(30000, 1000) {
        // speakCountDown is started by requestSpeakApply when the SDK countdown reports 0. It is
        // cancelled when the SDK reports the full time, on any speak response, or in
        // releaseTimers, which also nulls it. It runs 30 s in 1 s ticks and shows whole seconds
        // left, so a tick at 27400 ms displays 27.
        @Override
        public void onFinish() {
            countDownView.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setText("" + millisUntilFinished / 1000);
        }
    };
    /**
     * This label is shared by the speak countdown and the hand-button resets, which clear it with
     * an empty string instead of hiding it.
     */
    private TextView countDownView;  // 举手倒计时
    private RelativeLayout lookTeacherCheckbox; // 只看老师（恢复默认）
    private RelativeLayout lookTeacherArrow;

    private RecyclerView chatList; // 聊天列表
    private ImageView newMessageButton; // 新消息提示按钮
    private RelativeLayout inputLayout; // 输入栏（未打开软键盘）
    private RelativeLayout inputLayout2; // 输入栏（已打开软键盘）
    private TextView inputHint; // 输入栏（提示文字按钮）
    private ImageView avatarView; // 输入栏（用户头像）
    private TextView recommendView; // 输入栏（推荐商品按钮）

    private RelativeLayout listLayout; // 聊天列表页
    private RelativeLayout inputMainLayout; // 输入主页面（输入框，输入按钮....）

    private FrameLayout emojiSendContainer;        // 表情容器

    private EmojiFragment emojiFragment;    // 表情fragment
    private ImageView emojiButton; // 输入栏（表情按钮）
    private EditText inputEdit; // 输入框
    private TextView sendButton; // 发送按钮

    /**
     * Visible while the soft keyboard or the emoji panel is open. A tap on it either closes the
     * emoji panel or hides the keyboard (see its click listener).
     */
    private RelativeLayout centerLayout; // 输入软键盘显示，点击空白区; //点击表情弹起，点击空白区

    private RelativeLayout recommendLayout; // 商品推荐布局
    private RelativeLayout otherLayout; // 优惠券倒计时布局
    private CouponCountDownTimeView couponView;//单个倒计时优惠卷
    private ThreeLevelCouponCountDownTimeView threeLevelCouponView;//三级的优惠券

    private TextView teacherEvaluateView; // 老师评价

    private ConstraintLayout lotteryCommandLayout; // 抽奖口令
    private ConstraintLayout lotteryCountDownLayout; // 抽奖倒计时
    private TextView lotteryCommandView; // 抽奖口令文字
    private TextView lotteryCountDownView; // 倒计时

    /**
     * Recomputed in onConfigurationChanged. The keyboard listener swaps input bars only in
     * portrait, and MSG_SHOW_CONTROLS shows the course name only in landscape.
     */
    private boolean isPortrait = true; //标记当前屏幕方向
    /**
     * isStudentSpeaking is true when any student is on stage, as reported by the active-user list,
     * media events or an agreed apply. isPublishing is true only after this user's own apply was
     * agreed. onHandClick relies on the difference: speaking but not publishing means another
     * student holds the stage.
     */
    private boolean isStudentSpeaking = false;  // 学生上台
    private boolean isPublishing = false; // 上麦
    private boolean teacherAudioOff = false; // 老师麦克风关闭

    private Toast toast; // toast提示
    private boolean hasInputText = false; // 是否输入文字
    private boolean isInputPanelShown = false; // 是否显示表情面板
    private boolean wasVideoDetached = false;

    private boolean isNetworkWarned = false; // 是否提示移动网络
    private boolean isAllChatForbidden = false; // 是否全局禁言
    /**
     * The first "not forbidden" chat event only sets this flag, so the "forbid lifted" toast
     * appears from the second such event on. For the events false, true, false, the first is
     * silent, the second shows the "opened" toast and the third shows the "closed" toast.
     */
    private boolean isAllChatForbidNotified = false;
    private boolean isClassStarted = false; // 上下课
    private boolean isSelfChatForbidden = false; // 禁用发言

    /**
     * Empty until a reportAction response returns a key; each later report sends the latest key
     * back. It is written on the HTTP callback and read on the Timer thread, and releaseTimers
     * sends the final report only when it is non-empty.
     */
    private volatile String actionKey = "";
    private String code;
    private String courseName;
    private String videoTitle;
    private long roomId;
    private long courseId;
    private String userId;
    /**
     * Read from the Intent extra "recommandGoodsId". Both -1 and 0 mean no goods, in which case
     * bindViews loads group info instead of adding a RecommandGoodsView.
     */
    private long recommendGoodsId = -1;//商品编号
    private long scheduleId;
    private String sign;
    private LPUserModel user;
    private int raiseHandsMode;
    private ChatAdapter chatAdapter;
    private ArrayList<IMessageModel> chatMessages;
    private LiveRoom liveRoom;
    private LPPlayer teacherPlayer; // 老师直播
    private LPPlayer studentPlayer;
    private String teacherUserId; //老师userId
    /**
     * Holds values 0 to 3. Values 2 and 3 are set by setLotteryLayoutMode after the teacher's
     * small window is closed, and a rotation maps them back (2 to 0, 3 to 1). The change button
     * passes it to applyTeacherVideoState or applyStudentVideoState, which pick the next
     * arrangement from it.
     */
    private int layoutMode = 0;
    /**
     * Records which container holds pptView: 0 for bigContainer, 1 for smallVideoContainer, 2 for
     * smallVideoContainer2. swapPptViews recomputes it from the views, while stopPublishing,
     * closeStudentPlayerStream and the launch listener reset it to 0.
     */
    private int pptPosition = 0;
    private RecommandGoodsView recommandGoodsView;
    private PPTView pptView;//文档视图
    /**
     * Set true in onResume and false in onPause, so pushed course messages refresh the goods view
     * only while the screen is in the foreground.
     */
    private boolean isResumed = false;
    private boolean listenGift; //是否显示倒计时优惠卷
    private AntiShake antiShake;
    private Timer timer;
    /**
     * showJoinQQGroup needs isDdFlag (from loadQQGroupInfo), isAddGroupFlag (from a minute report)
     * and shouldShowQQGroup. shouldShowQQGroup turns false after the first add, so the
     * JoinQQGroupView is added at most once however many reports arrive.
     */
    private boolean isDdFlag = false;
    private boolean isAddGroupFlag = false;
    private String qqGroupKey = "";
    private boolean shouldShowQQGroup = true;
    /**
     * Captured from SensorsDataAPI in onCreate and passed to the page-view timer event in onStop.
     */
    public String lastScreenUrl = "";
    private int courseType;//课程类型
    private String teacherName;
    private String teacherAvatar;

    /**
     * Grows by 60 on every action 101 report before the request is sent, whether or not it
     * succeeds. Three Timer reports plus the final one in releaseTimers give 240, which onDestroy
     * passes to SensorsDataUtils.endVideo.
     */
    private int watchedSeconds; // Track watched duration in seconds
    private double coursePrice; // Course price

    private boolean isAutoScroll = true;
    private LotteryFragment lotteryFragment = null;
    private LotteryAnimFragment lotteryAnimFragment = null;

    /**
     * The lottery flag, command and countdown are set by onLotteryCommandStart and cleared by
     * onLotteryResult. The send button compares typed text with lotteryCommand while
     * isLotteryActive is true.
     */
    private boolean isLotteryActive; // 是否正在抽奖
    private String lotteryCommand; // 抽奖口令
    private CountDownTimer lotteryCountDown; // 抽奖倒计时

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subscribed on the main thread in setupRoomListeners. It updates isClassStarted, which the
     * media-publish handler reads to choose between its class-started and not-started branches.
     */
    private void onClassStart(Integer integer) throws Exception {
        // 上课了
        LogUtils.i("===上课了--------");
        isClassStarted = true;
        showToastMessage("老师上课啦！");

    }

    /**
     * Besides clearing isClassStarted, this resets the hand button and rebuilds the layout the
     * same way a teacher-ended speech does, but only if a student was on stage.
     */
    private void onClassEnd(Integer integer) throws Exception {
        // 下课了
        LogUtils.i("===下课了---------");
        isClassStarted = false;
        showToastMessage("老师下课啦！");

        if (isStudentSpeaking) {
            isStudentSpeaking = false;
            handButton.setEnabled(true);
            handButton.setBackgroundResource(R.drawable.ic_video_hand_gray);
            countDownView.setText("");
            if (isTeacherVideoOn) {
                switchStudentState(pptPosition);
            } else {
                switchToState(layoutMode);
            }
        }
    }

    private void onLotteryCommandStart(LPCommandLotteryModel lotteryModel) throws Exception {
        // 剩余秒数
        long remaining = lotteryModel.beginTime + lotteryModel.duration - System.currentTimeMillis() / 1000;
        // remaining is computed in seconds from the server's beginTime plus duration minus the
        // device clock. With beginTime 1000, duration 60 and a clock of 1030 it is 30 s. A start
        // event that arrives after the window has closed gives a non-positive value and is
        // ignored.
        if (remaining > 0) {
            isLotteryActive = true;
            lotteryCommand = lotteryModel.command;
            showToast(getString(R.string.live_lottery_command_start));
            lotteryCommandLayout.setVisibility(View.VISIBLE);
            lotteryCountDownLayout.setVisibility(View.VISIBLE);
            lotteryCommandView.setText(lotteryModel.command);
            lotteryCountDownView.setText(String.valueOf(remaining));
            startLotteryCountDown(remaining);
        }
    }

    private void onLotteryResult(LPLotteryResultModel resultModel) throws Exception {
        isLotteryActive = false;
        lotteryCommandLayout.setVisibility(View.GONE);
        lotteryCountDownLayout.setVisibility(View.GONE);
        if (lotteryCountDown != null) {
            lotteryCountDown.cancel();
            lotteryCountDown = null;
        }
        // The result is shown in two stages: the animation fragment goes into the lottery_pad
        // container, and its end callback puts the result fragment into lottery_anim_pad and then
        // removes the animation. The countdown is cancelled first so its onFinish cannot run after
        // the result.
        lotteryAnimFragment = new LotteryAnimFragment();
        replaceFragment(R.id.activity_live_room_lottery_pad, lotteryAnimFragment);
        lotteryAnimFragment.setOnAnimEndListener(new LotteryAnimFragment.OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                // 动画结束后展示抽奖结果
                showLotteryFragment(resultModel);
                removeFragment(lotteryAnimFragment);
            }
        });
    }

    /**
     * Opens the comment flow with type false by fetching the tag list through reportFinish. Like
     * the other click handlers, it reports the click to SensorsData last.
     */
    @SensorsDataInstrumented
    private void onEvaluateClick(View view) {
        reportFinish(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Moves view into group and sends group's former child back to the view's old parent. If big
     * holds the teacher video and pptView sits in the small container, swapViewIntoGroup(big,
     * pptView) leaves big holding pptView and small holding the teacher video.
     */
    private void swapViewIntoGroup(ViewGroup group, View view) {
        View oldChild = group.getChildAt(0);
        // Clearing group first matters when view is already group's child: getParent() then
        // returns null, so view is simply re-added and no old child moves elsewhere. If view had
        // no parent at all, group's former child is dropped from the layout.
        group.removeAllViews();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
            // 原来的子View放回被移走View的位置
            if (oldChild != null) {
                parent.addView(oldChild, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        group.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The tap listener is re-set on every call. State 0 pulls pptView into bigContainer. States 1
     * and 2 move whatever big holds into the teacher or student small container, which sends that
     * container's view back to big, so each call swaps the two. Fling is turned off before any
     * move.
     */
    private void setLayoutState(int state) {
        pptView.setOnViewTapListener((view, x, y) -> onPptTap(view, x, y));
        if (liveRoom != null) {
            pptView.setFlingEnable(false);
            if (state == 0) {
                swapViewIntoGroup(bigContainer, pptView);
            } else if (state == 1) {
                swapViewIntoGroup(smallVideoContainer, bigContainer.getChildAt(0));   //  老师视频
            } else if (state == 2) {
                swapViewIntoGroup(smallVideoContainer2, bigContainer.getChildAt(0)); // 学生视频
            }
        } else {
            showToastMessage("房间初始化失败,请稍后再试");
        }
    }

    /**
     * The SDK reports the apply countdown through onTimeCountDown. time 0 marks the start, so the
     * hand button is disabled and the local 30 s label counter starts; time equal to totalTime
     * cancels it. onTimeOut resets the button as a refusal.
     */
    private void requestSpeakApply() {
        liveRoom.getSpeakQueueVM().requestSpeakApply(new OnSpeakApplyCountDownListener() {
            @Override
            public void onTimeCountDown(int time, int totalTime) {
                LogUtils.i("===举手-", "时间：" + time + "--" + totalTime);
                if (time == 0) {
                    handButton.setEnabled(false);
                    if (speakCountDown != null) {
                        speakCountDown.start();
                    }
                } else if (time == totalTime) {
                    if (speakCountDown != null) {
                        speakCountDown.cancel();
                    }
                }
            }

            @Override
            public void onTimeOut() {
                LogUtils.i("===举手", "超时");
                showToastMessage("申请发言被拒绝！");
                handButton.setBackgroundResource(R.drawable.ic_video_hand_gray);
                handButton.setEnabled(true);
                countDownView.setText("");
            }
        });

    }

    private void resetMainLayout() {
        arrangeVideoViews(0);
    }

    /**
     * There are three cases. If this user is publishing, the tap leaves the stage: flags and
     * button are reset, the camera preview is removed and the layout is restored. If someone else
     * is on stage, only a limit toast is shown. If nobody is on stage, a speak apply is sent.
     */
    private void onHandClick() {
        if (isStudentSpeaking) {
            if (isPublishing) {
                isStudentSpeaking = false;
                handButton.setEnabled(true);
                handButton.setBackgroundResource(R.drawable.ic_video_hand_gray);
                countDownView.setText("");
                // The preview is taken out of smallVideoContainer2 before the restore helpers run,
                // because they stop publishing and rearrange the containers, and the preview would
                // otherwise stay visible.
                smallVideoContainer2.removeView(cameraView);
                if (isTeacherVideoOn) {
                    switchStudentState(pptPosition);
                } else {
                    switchToState(layoutMode);
                }
            } else {
                LogUtils.i("========已经有人在台上，你不能点击上台");
                showToastMessage("发言人数已达上限！");
            }
        } else {
            requestSpeakApply();
        }
    }

    private void resetSubLayout() {
        arrangeVideoViews(0);
    }

    /**
     * Rejoins the room from scratch: this user's stream is stopped, the three content containers
     * are emptied, the room is quit, and enterRoom runs again behind the loading dialog. It is
     * used by the retry dialog and by room error -11.
     */
    private void quitRoomAndLeave() {
        if (isStudentSpeaking) {
            handButton.setEnabled(true);
            handButton.setBackgroundResource(R.drawable.ic_video_hand_gray);
            countDownView.setText("");
            stopPublishing();
        }
        bigContainer.removeAllViews();
        smallVideoContainer.removeAllViews();
        smallVideoContainer2.removeAllViews();
        liveRoom.quitRoom();
        showLoading();
        enterRoom();
    }

    /**
     * Keeps the input area above the keyboard by giving inputMainLayout a bottom margin equal to
     * the reported keyboard height, and resets the margin to 0 when the keyboard closes.
     */
    private void attachSoftInputListener() {
        new SoftInputUtil().attachSoftInput(inputMainLayout, new SoftInputUtil.ISoftInputChanged() {
            @Override
            public void onChanged(boolean isSoftInputShow,
                                  int softInputHeight, int viewOffset) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) inputMainLayout
                        .getLayoutParams();
                if (isSoftInputShow) {
                    lp.setMargins(0, 0, 0, softInputHeight);
                } else {
                    lp.setMargins(0, 0, 0, 0);
                }
                inputMainLayout.setLayoutParams(lp);
            }
        });
    }

    private void clearViewGroup(final ViewGroup viewGroup) {
        viewGroup.removeAllViews();
    }

    /**
     * Created at field initialisation on the UI thread, so its messages run there. Each HIDE case
     * also removes pending copies of itself. If controls are shown at 0 s (hide queued for 5 s),
     * hidden by a tap at 2 s and shown again at 3 s, only the hide queued for 8 s remains.
     */
    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {   //页面交互模拟事件
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_ARROW:
                    lookTeacherArrow.setVisibility(View.VISIBLE);
                    break;
                case MSG_SHOW_EMOJI:
                    emojiSendContainer.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_EMOJI:
                    emojiSendContainer.setVisibility(View.GONE);
                    break;
                case MSG_SHOW_CONTROLS:
                    backButton.setVisibility(View.VISIBLE);
                    rightMenu.setVisibility(View.VISIBLE);
                    if (isPortrait) {
                        courseNameView.setVisibility(View.GONE);
                    } else {
                        courseNameView.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_HIDE_CONTROLS:
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                    backButton.setVisibility(View.GONE);
                    rightMenu.setVisibility(View.GONE);
                    courseNameView.setVisibility(View.GONE);
                    break;
                case MSG_SHOW_PANEL:
                    smallCloseContainer2.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_PANEL:
                    uiHandler.removeMessages(MSG_HIDE_PANEL);
                    smallCloseContainer2.setVisibility(View.GONE);
                    break;
                case MSG_SHOW_CLOSE:
                    smallCloseContainer.setVisibility(View.VISIBLE);
                    break;
                case MSG_HIDE_CLOSE:
                    uiHandler.removeMessages(MSG_HIDE_CLOSE);
                    smallCloseContainer.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Synchronized because it runs on the main thread (action 100 on join, the final 101 in
     * onDestroy) and on the Timer thread (101 every minute). The JSON body carries action,
     * courseId, itemType, scheduleId and the current actionKey, and is sent with header source=1.
     */
    private synchronized void reportAction(int action, int itemType) {

        if (action == 101) {
            watchedSeconds += 60;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("courseId", courseId);
        params.put("itemType", itemType);
        params.put("scheduleId", scheduleId);
        params.put("actionKey", actionKey);

        Gson gson = new Gson();
        String mJsonObject = gson.toJson(params);
        PostRequest<String> postRequest1 = HttpRequests.post(ApiUrls.userAttendAddUrl(), mJsonObject);
        postRequest1.tag(this);
        postRequest1.headers("source", "1");
        postRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("----直播统计");
                AttentBean attentBean = new Gson().fromJson(response.body(), AttentBean.class);
                // A 200 response replaces actionKey only with a non-null key, so a response
                // without one keeps linking later reports to the previous key. A minute report
                // (101) also refreshes isAddGroupFlag and may add the group view.
                if (attentBean.getCode() == 200 && attentBean.getData() != null) {
                    String key = attentBean.getData().getActionKey();
                    if (key != null) {
                        actionKey = key;
                    }
                    if (action == 101) {
                        isAddGroupFlag = attentBean.getData().isAddGroupFalg();
                        showJoinQQGroup();
                    }
                }
            }

        });
    }

    /**
     * The userId passed on is null, so closeStudentPlayerStream is called with no user id.
     */
    private void switchToState(int state) {
        switchDisplayState(null, state);
    }

    /**
     * Rotates the three containers' children: small goes to big, small2 goes to small, and big
     * goes to small2. From big=ppt, small=teacher, small2=camera this gives big=teacher,
     * small=camera, small2=ppt and sets pptPosition to 2, the same arrangement as
     * arrangeVideoViews(1).
     */
    private void swapPptViews() {
        if (bigContainer == null || smallVideoContainer == null || smallVideoContainer2 == null) {
            return;
        }
        View bigChild = bigContainer.getChildAt(0);
        View smallChild = smallVideoContainer.getChildAt(0);
        View smallChild2 = smallVideoContainer2.getChildAt(0);
        bigContainer.removeAllViews();
        smallVideoContainer.removeAllViews();
        smallVideoContainer2.removeAllViews();
        // Each child is added only if it was present, so an empty slot stays empty after the
        // rotation instead of adding null.
        if (smallChild != null) {
            bigContainer.addView(smallChild);
        }
        if (smallChild2 != null) {
            smallVideoContainer.addView(smallChild2);
        }
        if (bigChild != null) {
            smallVideoContainer2.addView(bigChild);
        }
        // pptPosition is taken from where pptView actually landed. If pptView is in none of the
        // three containers, the old value is kept.
        if (bigContainer.getChildAt(0) instanceof PPTView) {
            pptPosition = 0;
        } else if (smallVideoContainer.getChildAt(0) instanceof PPTView) {
            pptPosition = 1;
        } else if (smallVideoContainer2.getChildAt(0) instanceof PPTView) {
            pptPosition = 2;
        }
    }

    /**
     * Every state hides the student window and the change button and resets layoutMode to 0. It
     * then stops this user's publishing or closes the remote student stream. States 1 and 3 also
     * pull pptView back into bigContainer, and states 2 and 3 restore the change icon.
     */
    private void switchDisplayState(final String userId, int state) {
        smallContainer2.setVisibility(View.GONE);
        changeButton.setVisibility(View.GONE);
        layoutMode = 0;
        switch (state) {
            case 0:
                if (isPublishing) {
                    stopPublishing();
                } else {
                    closeStudentPlayerStream(userId);
                }
                break;
            case 1:
                if (isPublishing) {
                    stopPublishing();
                } else {
                    closeStudentPlayerStream(userId);
                }
                setLayoutState(0);//老师大屏
                break;
            case 2:
                if (isPublishing) {
                    stopPublishing();
                } else {
                    closeStudentPlayerStream(userId);
                }
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                break;
            case 3:
                if (isPublishing) {
                    stopPublishing();
                } else {
                    closeStudentPlayerStream(userId);
                }
                setLayoutState(0);//老师大屏
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                break;
        }
    }

    private void switchStudentState(int state) {
        switchStudentLayout(null, state);
    }

    /**
     * The permission requests use codes 1 (camera), 2 (microphone) and 3 (both).
     * onRequestPermissionsResult attaches video for 1 and audio for 2, and re-runs onHandClick for
     * 3.
     */
    private boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return false;
        }
    }

    /**
     * Below Android M permissions are granted at install, so it returns true without checking.
     * Otherwise a missing camera or microphone permission triggers request code 3 and returns
     * false, and the caller stops.
     */
    private boolean checkCameraAndMicPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                        3);
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike switchDisplayState, this keeps the teacher window and the change button visible.
     * States 1 and 2 set layoutMode 1 and reset the arrangement to count 0. Other values only
     * change visibility.
     */
    private void switchStudentLayout(String userId, int state) {
        smallContainer2.setVisibility(View.GONE);
        changeButton.setVisibility(View.VISIBLE);
        smallContainer.setVisibility(View.VISIBLE);
        switch (state) {
            case 0:
                layoutMode = 0;
                if (isPublishing) {
                    stopPublishing();
                } else {
                    closeStudentPlayerStream(userId);
                }
                break;
            case 1:
            case 2:
                layoutMode = 1;
                if (isPublishing) {
                    stopPublishing();
                } else {
                    closeStudentPlayerStream(userId);
                }
                arrangeVideoViews(0);
                break;
        }
    }

    private boolean checkMicPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            return false;
        }
    }

    private void closeTeacherPlayerStream(String userId) {
        if (teacherPlayer != null) {
            teacherPlayer.playAVClose(userId);
        }
    }

    /**
     * The order matters. pptView must exist and be attached before setLayoutState(0) puts it into
     * bigContainer, and isClassStarted is seeded from the room before media-publish events read
     * it. bigContainer is emptied so only pptView is in it after the first layout.
     */
    private void initLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        isClassStarted = liveRoom.isClassStarted();
        pptView = new PPTView(this);
        pptView.attachLiveRoom(liveRoom);
        // setupRoomListeners dereferences the chat list, input views and lottery layouts, so
        // bindViews must have run earlier in onCreate.
        setupRoomListeners();
        bigContainer.removeAllViews();
        setLayoutState(0);
        observeSpeakQueue();
    }

    private void closeStudentPlayerStream(String userId) {
        if (studentPlayer != null) {
            studentPlayer.playAVClose(userId);
        }
        // Resetting pptPosition here records that, after a student leaves, pptView is expected
        // back in bigContainer, even though this method moves no views itself.
        pptPosition = 0;
    }

    /**
     * Fetches the comment tag list and hands the result to LivingCommentTagCallback with the given
     * type. The preference key is userId and scheduleId joined as strings ("42" and 7 give "427").
     * It is set before the response arrives, so checkDifferMinuteAndExit skips this flow on later
     * exits.
     */
    private void reportFinish(boolean type) {
        HttpParams params = new HttpParams();
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.commentTagListUrl(), params);
        getRequest.tag(this);
        getRequest.execute(new LivingCommentTagCallback(this, this, type));

        SharedPreferences.getInstance().putBoolean(userId + scheduleId, true);

    }

    /**
     * The flags are reset first so callers see the stopped state even when nothing was publishing.
     * When the room recorder is publishing, attached audio and video are detached, the speak
     * status is set to false and publishing stops. recorder is nulled in every case.
     */
    private void stopPublishing() {
        pptPosition = 0;
        isPublishing = false;
        if (recorder != null && liveRoom.getRecorder().isPublishing()) {
            if (recorder.isAudioAttached()) {
                recorder.detachAudio();
            }
            if (recorder.isVideoAttached()) {
                recorder.detachVideo();
            }
            liveRoom.getMediaVM().updateSpeakStatus(false);
            recorder.stopPublishing();
        }
        recorder = null;
    }

    /**
     * Called both after loadQQGroupInfo and after each minute report, because the flags come from
     * those two responses. Whichever response arrives with all three flags true adds the view, and
     * the view is pinned to the right of recommendLayout.
     */
    private void showJoinQQGroup() {
        if (isDdFlag && shouldShowQQGroup && isAddGroupFlag) {
            JoinQQGroupView joinQQGroupView = new JoinQQGroupView(BJNewLivingActivity.this, courseId, scheduleId, qqGroupKey);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            recommendLayout.addView(joinQQGroupView, lp);
            shouldShowQQGroup = false;
            GrowingIOUtil.viewJQDang(courseId + "", scheduleId + "");
        }
    }

    /**
     * Used for launch error -21: the SDK's own message is shown in a non-cancelable dialog, and
     * confirming finishes the activity.
     */
    private void showErrorAndFinish(LPError error) {
        new MaterialDialog.Builder(this)
                .content(error.getMessage())
                .positiveText("确认")
                .positiveColorRes(R.color.btn_blue_normal)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Landscape, and an undefined orientation, go full screen with the player container filling
     * the window. Portrait restores the status bar and sets a 204 dp high player. While
     * publishing, invalidVideo is called in both cases so the camera preview redraws after the
     * resize.
     */
    private void adjustVideoSize(Configuration newConfig) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fullPlayerContainer.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(flag, flag);

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DeviceUtil.dp2px(this, 204);

        }
        fullPlayerContainer.setLayoutParams(params);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            fullButton.setBackgroundResource(R.drawable.ic_video_scale);
            courseNameView.setVisibility(View.VISIBLE);
            if (isPublishing && recorder != null) {
                recorder.invalidVideo();
            }
        } else {
            fullButton.setBackgroundResource(R.drawable.ic_video_full);
            courseNameView.setVisibility(View.GONE);
            if (isPublishing && recorder != null) {
                recorder.invalidVideo();
            }
        }
    }

    /**
     * Unlike showErrorAndFinish, confirming here also stops this user's publishing before
     * finishing.
     */
    private void showMessageAndFinish(String message) {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText("确认")
                .positiveColorRes(R.color.btn_blue_normal)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (isPublishing) {
                            stopPublishing();
                        }
                        finish();
                    }
                })
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Landscape hides the chat list, input area and look-teacher box, and makes small windows
     * INVISIBLE. Portrait shows them again. In both, when only one of teacher video or student is
     * present, layoutMode 2 becomes 0 and 3 becomes 1, which reopens the closed teacher-window
     * modes set by setLotteryLayoutMode.
     */
    private void adjustLayoutForOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_UNDEFINED) {
            listLayout.setVisibility(View.GONE);
            inputMainLayout.setVisibility(View.GONE);
            lookTeacherCheckbox.setVisibility(View.GONE);
            if (isTeacherVideoOn && isStudentSpeaking) {
                smallContainer.setVisibility(View.INVISIBLE);
                smallContainer2.setVisibility(View.INVISIBLE);
            } else if (isTeacherVideoOn) {
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                smallContainer.setVisibility(View.INVISIBLE);
                if (layoutMode == 2) {
                    layoutMode = 0;
                } else if (layoutMode == 3) {
                    layoutMode = 1;
                }
            } else if (isStudentSpeaking) {
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                smallContainer2.setVisibility(View.INVISIBLE);
                if (layoutMode == 2) {
                    layoutMode = 0;
                } else if (layoutMode == 3) {
                    layoutMode = 1;
                }
            }
        } else {
            listLayout.setVisibility(View.VISIBLE);
            inputMainLayout.setVisibility(View.VISIBLE);
            lookTeacherCheckbox.setVisibility(View.GONE);
            if (isTeacherVideoOn && isStudentSpeaking) {
                smallContainer.setVisibility(View.VISIBLE);
                smallContainer2.setVisibility(View.VISIBLE);
            } else if (isTeacherVideoOn) {
                smallContainer.setVisibility(View.VISIBLE);
                if (layoutMode == 2) {
                    layoutMode = 0;
                } else if (layoutMode == 3) {
                    layoutMode = 1;
                }
            } else if (isStudentSpeaking) {
                smallContainer2.setVisibility(View.VISIBLE);
                if (layoutMode == 2) {
                    layoutMode = 0;
                } else if (layoutMode == 3) {
                    layoutMode = 1;
                }
            }
        }
    }

    /**
     * Returns early while a dialog is showing. Otherwise a new LoadingProgress replaces the field,
     * and none is shown once the activity is finishing.
     */
    private void showLoading() {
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
     * Status 1 or 2 adds a single CouponCountDownTimeView. Status 3 adds a
     * ThreeLevelCouponCountDownTimeView unless the pattern list is empty or every pattern has
     * status 3. For pattern statuses [3, 3, 1] the view is shown.
     */
    private void loadCouponInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.treasureCountdownUrl(), params);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("优惠券信息--", response.body());
                CouponListenerThreeBean bean = new Gson().fromJson(response.body(), CouponListenerThreeBean.class);
                if (bean.getCode() == 200 && bean.getData() != null) {

                    int couponStatus = bean.getData().getStatus();
                    if (1 == couponStatus || 2 == couponStatus) {//单层优惠券
                        couponView = new CouponCountDownTimeView(BJNewLivingActivity.this, courseId, scheduleId, bean.getData());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        otherLayout.addView(couponView, layoutParams);
                        if (couponView != null) {
                            couponView.setVisibility(View.VISIBLE);
                        }
                    } else if (3 == couponStatus) {//三层优惠券列表
                        List<CouponListenerThreeBean.DataBean.PatternBean> list = bean.getData().getPatternList();

                        if (list == null || list.size() <= 0) {
                            return;
                        }

                        boolean expiredFlag = true;//是否已过期

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getStatus() != 3) {
                                expiredFlag = false;
                                break;
                            }
                        }
                        if (expiredFlag) {
                            return;
                        }
                        threeLevelCouponView = new ThreeLevelCouponCountDownTimeView(BJNewLivingActivity.this, courseId, scheduleId, list);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        otherLayout.addView(threeLevelCouponView, layoutParams);
                        if (threeLevelCouponView != null) {
                            threeLevelCouponView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }


    /**
     * Hands the result fragment the live room and the result model before committing it into the
     * lottery_anim_pad container.
     */
    private void showLotteryFragment(LPLotteryResultModel model) {
        lotteryFragment = new LotteryFragment();
        lotteryFragment.setLiveRoom(getLiveRoomInstance());
        lotteryFragment.setLotteryResult(model);
        replaceFragment(R.id.activity_live_room_lottery_anim_pad, lotteryFragment);
    }

    /**
     * Fills videoTitle, courseType, teacherName and teacherAvatar. Both success and error chain to
     * loadPriceAndReport, so the start-video event is sent once either way. The evaluate button's
     * visibility in onLaunchSuccess reads courseType, which stays 0 until this response has
     * arrived.
     */
    private void loadCourseInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseScheduleId", scheduleId);
        httpParams.put("courseId", courseId);
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.listeningCourseConfigUrl(), httpParams);
        getRequest.tag(this);
        getRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadPriceAndReport();
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("课时观看--", response.body());
                CourseCardingVideo courseCardingVideo = new Gson().fromJson(response.body(), CourseCardingVideo.class);
                if (courseCardingVideo.getCode() == 200 && courseCardingVideo.getData() != null) {
                    videoTitle = courseCardingVideo.getData().getCourseName();
                    courseType = courseCardingVideo.getData().getComment();
                    teacherName = courseCardingVideo.getData().getTeacherName();
                    teacherAvatar = courseCardingVideo.getData().getTecherThumbnail();
                }

                loadPriceAndReport();
            }
        });
    }

    /**
     * Shows a bottom-anchored dialog as wide as the screen. The width is set on the inflated
     * view's layout params after setContentView.
     */
    private void showNoticeDialog(String message) {
        Dialog dialog = new Dialog(this, R.style.myBottomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bj_notice_message, null);
        ((TextView) view.findViewById(R.id.tv_notice_message)).setText(message);
        dialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.myBottomDialog_Animation);
        dialog.show();
    }

    /**
     * coursePrice stays at its previous value (0.0 at first) when the request fails or returns no
     * data. Either way the start-video analytics event is sent with whatever price is known.
     */
    private void loadPriceAndReport() {
        GetRequest<String> priceRequest = HttpRequests.get(ApiUrls.businessGetUrl(courseId), new HttpParams());
        priceRequest.tag(this);
        priceRequest.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                SensorsDataUtils.startVideo(String.valueOf(courseId), videoTitle, String.valueOf(scheduleId), courseName, true, coursePrice);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("商品价格信息--", response.body());
                CoursePriceInfoBean priceInfoBean = new Gson().fromJson(response.body(), CoursePriceInfoBean.class);
                if (priceInfoBean != null && priceInfoBean.getCode() == 200 && priceInfoBean.getData() != null) {
                    coursePrice = priceInfoBean.getData().getPrice();
                }
                SensorsDataUtils.startVideo(String.valueOf(courseId), videoTitle, String.valueOf(scheduleId), courseName, true, coursePrice);
            }
        });
    }

    /**
     * Not cancelable by back press or outside touch; confirming rejoins the room through
     * quitRoomAndLeave.
     */
    private void showRetryDialog() {
        new MaterialDialog.Builder(this)
                .content("刷新重试")
                .positiveText("确认")
                .positiveColorRes(R.color.btn_blue_normal)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        quitRoomAndLeave();
                    }
                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Requested with a fixed courseType of 2, and only when no recommended goods view is added. A
     * 200 response stores the key and flag and then tries showJoinQQGroup.
     */
    private void loadQQGroupInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("courseType", 2);
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.goodsQqGroupUrl(), params);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取加群信息--", response.body());
                JoinQQGroupBean joinQQGroupBean = new Gson().fromJson(response.body(), JoinQQGroupBean.class);
                if (joinQQGroupBean.getCode() == 200 && joinQQGroupBean.getData() != null) {
                    qqGroupKey = joinQQGroupBean.getData().getAndroidKey();
                    isDdFlag = joinQQGroupBean.getData().isDdFlag();

                    showJoinQQGroup();
                }
            }
        });
    }

    /**
     * Focus is made possible and requested first, because showSoftInput attaches the keyboard to
     * the focused view.
     */
    private void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Type 1 shows the camera text; any other value, including 0, shows the microphone text.
     */
    private void showPermissionDialog(int type) {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.live_sweet_hint))
                .content(getString(type == 1 ? R.string.live_no_camera_permission : R.string.live_no_mic_permission))
                .positiveText(getString(R.string.live_quiz_dialog_confirm))
                .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .canceledOnTouchOutside(true)
                .build()
                .show();
    }

    /**
     * Asks for confirmation unless the activity is finishing. Confirming posts a MainMessage on
     * the default EventBus, stops publishing and finishes the activity.
     */
    private void exit() {
        if (!isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.live_exit_hint_title))
                    .content(getString(R.string.live_exit_hint_content))
                    .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                    .positiveColor(ContextCompat.getColor(this, R.color.live_blue))
                    .positiveText(getString(R.string.live_exit_hint_confirm))
                    .negativeColor(ContextCompat.getColor(this, R.color.live_text_color))
                    .negativeText(getString(R.string.live_cancel))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            EventBus.getDefault().post(new MainMessage("直播获取勋章"));
                            if (isPublishing) {
                                stopPublishing();
                            }
                            finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build()
                    .show();
        }
    }

    /**
     * Subscribes first and then calls requestActiveUsers, so the room's reply is delivered to this
     * consumer on the main thread. A teacher entry binds the teacher video into the small window
     * and sets the video and audio flags. A student entry binds that student's video. An empty
     * list shows a toast.
     */
    @SuppressLint("CheckResult")
    private void observeSpeakQueue() {
        liveRoom.getSpeakQueueVM().getObservableOfActiveUsers().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IMediaModel>>() {
                    @Override
                    public void accept(List<IMediaModel> iMediaModels) {
                        LogUtils.i("livePlayAudio====" + iMediaModels.size());
                        if (iMediaModels.size() > 0) {

                            for (int i = 0; i < iMediaModels.size(); i++) {
                                LogUtils.i("userId====" + iMediaModels.get(i).getUser().getUserId());
                                LogUtils.i("LPUserType====" + iMediaModels.get(i).getUser().getType());
                                LogUtils.i("isAudioOn====" + iMediaModels.get(i).isAudioOn());
                                LogUtils.i("isVideoOn====" + iMediaModels.get(i).isVideoOn());
                                // 老师直播
                                if (iMediaModels.get(i).getUser().getType() == LPConstants.LPUserType.Teacher) {
                                    // The media id, not the user id, is passed to bindTeacherVideo
                                    // and used for playVideo. teacherUserId is kept separately
                                    // because onDestroy closes the teacher stream by it.
                                    teacherUserId = iMediaModels.get(i).getUser().getUserId();
                                    bindTeacherVideo(iMediaModels.get(i).getMediaId(), smallContainer, smallVideoContainer);
                                    if (iMediaModels.get(i).isVideoOn()) {
                                        isTeacherVideoOn = true;
                                        changeButton.setVisibility(View.VISIBLE);
                                    } else {
                                        isTeacherVideoOn = false;
                                        changeButton.setVisibility(View.GONE);
                                        smallContainer.setVisibility(View.GONE);
                                    }
                                    if (iMediaModels.get(i).isAudioOn()) {
                                        teacherAudioOff = false;
                                    } else {
                                        teacherAudioOff = true;
                                    }
                                } else if (iMediaModels.get(i).getUser().getType() == LPConstants.LPUserType.Student) {
                                    isStudentSpeaking = true;
                                    bindStudentVideo(iMediaModels.get(i).getUser().getUserId(), smallContainer2, smallVideoContainer2);
                                    if (iMediaModels.get(i).isVideoOn()) {
                                        changeButton.setVisibility(View.VISIBLE);
                                    } else {
                                        changeButton.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            showToastMessage("老师不在教室");
                        }
                        // Recomputed after the loop from the room's current active list. A student
                        // counts as speaking only with audio, video or keep-alive on, which can
                        // turn off the flag the loop just set.
                        for (IMediaModel e : liveRoom.getSpeakQueueVM().getActiveUserList()) {
                            if (e.getUser().getType() == LPConstants.LPUserType.Student) {
                                isStudentSpeaking = e.isAudioOn() || e.isVideoOn() || e.isKeepAlive();//为学生
                            }
                        }
                    }
                });
        liveRoom.getSpeakQueueVM().requestActiveUsers();
    }

    private void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The argument is in seconds and is multiplied by 1000. A value of 30 runs 30000 ms, showing
     * 29, 28 and so on. onFinish hides both lottery layouts but leaves isLotteryActive set until
     * onLotteryResult.
     */
    private void startLotteryCountDown(long totalMillis) {
        lotteryCountDown = new CountDownTimer(totalMillis * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新倒计时TextView
                lotteryCountDownView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // 倒计时结束，隐藏口令layout
                lotteryCommandLayout.setVisibility(View.GONE);
                lotteryCountDownLayout.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Enters the room with the room id, the user model and the sign from the Intent. Without a
     * user model it shows a toast and returns, leaving the loading dialog up.
     */
    private void enterRoom() {
        //判断用户信息
        if (user == null) {
            showToastMessage("用户信息生成失败,请稍后再试");
            return;
        }
        final LPSignEnterRoomModel enterRoomModel = new LPSignEnterRoomModel(roomId, user, sign);
        LPLaunchListener listener = new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int currentStep, int totalStep) {
                LogUtils.i("========" + currentStep + "==" + totalStep);
                // When the last launch step completes, the loading dialog is dismissed, the
                // controls and both close overlays are queued to hide after 5 s, and the layout
                // trackers are reset to the initial PPT-in-big arrangement.
                if (currentStep == totalStep) {
                    if (!isFinishing()) {
                        dismissLoading();
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CLOSE, 5000);
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PANEL, 5000);
                        layoutMode = 0;
                        pptPosition = 0;
                    }
                }
            }

            @Override
            public void onLaunchError(LPError lpError) {
                LogUtils.i("onLaunchError======" + lpError.getCode());
                // Error -21 shows the SDK message. Any other launch error shows a generic network
                // message. Both dialogs finish the activity when confirmed.
                if (lpError.getCode() == -21) {
                    if (!isFinishing()) {
                        showErrorAndFinish(lpError);
                    }
                } else {
                    if (!isFinishing()) {
                        showMessageAndFinish("网络通信异常，请退出后再尝试");
                    }
                }
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
                // initLiveRoom must run before onRoomJoined so the room and listeners exist when
                // attendance reporting begins. The evaluate button is then shown for any
                // courseType other than 0.
                initLiveRoom(liveRoom);
                onRoomJoined();

                if (courseType == 0) {
                    teacherEvaluateView.setVisibility(View.GONE);
                } else {
                    teacherEvaluateView.setVisibility(View.VISIBLE);
                }
            }
        };
        LiveSDK.enterRoom(this, enterRoomModel, listener);
    }

    /**
     * A final minute report is sent only if an earlier report has returned a key. The minute
     * Timer, the coupon countdowns and the speak countdown are then stopped. speakCountDown is
     * nulled, so later SDK countdown callbacks skip it.
     */
    private void releaseTimers() {

        if (!actionKey.isEmpty()) {
            reportAction(101, 1);
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (couponView != null) {
            couponView.stopTimer();
        }

        if (threeLevelCouponView != null) {
            threeLevelCouponView.stopCountDown();
        }

        if (speakCountDown != null) {
            speakCountDown.cancel();
            speakCountDown = null;
        }
    }

    /**
     * The teacher view is created once and reused. A view without a parent is added to viewGroup2.
     * A view already placed somewhere triggers setLayoutState(0), which puts pptView back in big.
     * playVideo then binds the stream to the view in either case.
     */
    private void bindTeacherVideo(final String userId, ViewGroup viewGroup1, ViewGroup viewGroup2) {
        LogUtils.i("getUserId====" + userId);
        viewGroup1.setVisibility(View.VISIBLE);
        teacherPlayer = liveRoom.getPlayer();
        if (teacherVideoView == null) {
            teacherVideoView = new LPVideoView(this);
        }
        if (teacherVideoView.getParent() == null) {
            viewGroup2.addView(teacherVideoView);
        } else {
            layoutMode = 0;
            setLayoutState(0);
        }
        teacherPlayer.playVideo(userId, teacherVideoView);

    }

    private void arrangeVideoViews(int count) {
        View[] views = {pptView, teacherVideoView, cameraView != null ? cameraView : studentVideoView};
        // All three containers are emptied first so each view has no parent when it is added
        // again, because addView refuses a child that already has one.
        bigContainer.removeAllViews();
        smallVideoContainer.removeAllViews();
        smallVideoContainer2.removeAllViews();
        // The slot index is (count + 3) mod 3, which rotates the array {pptView, teacherVideoView,
        // cameraView or, without a camera, the student view}. Count 0 gives big = PPT, small =
        // teacher video and small2 = camera. Count 1 gives big = teacher video, small = camera and
        // small2 = PPT.
        bigContainer.addView(views[Math.abs(count + 3) % 3]);
        smallVideoContainer.addView(views[Math.abs(count + 3 + 1) % 3]);
        // The third slot is skipped when both cameraView and studentVideoView are still null.
        if (views[Math.abs(count + 3 + 2) % 3] != null) {
            smallVideoContainer2.addView(views[Math.abs(count + 3 + 2) % 3]);
        }
    }

    /**
     * The student view is created once with the SurfaceView type and added to the student small
     * container when it has no parent yet.
     */
    private void bindStudentVideo(final String userId, ViewGroup viewGroup1, ViewGroup viewGroup2) {
        viewGroup1.setVisibility(View.VISIBLE);
        studentPlayer = liveRoom.getPlayer();
        if (studentVideoView == null) {
            studentVideoView = new LPVideoView(this);
            studentVideoView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW);
        }
        if (studentVideoView.getParent() == null) {
            smallVideoContainer2.addView(studentVideoView);
        }
        studentPlayer.playVideo(userId, studentVideoView);
    }

    /**
     * Called by the change button while publishing without teacher video. Mode 0 swaps big's view
     * into the student window and sets mode 1. Mode 1 puts pptView back in big and sets mode 0.
     * Modes 2 and 3 reopen the student window and keep the same 0/1 pairing.
     */
    private void applyStudentVideoState(int state) {
        switch (state) {
            case 0:
                layoutMode = 1;
                setLayoutState(2);
                break;
            case 1:
                layoutMode = 0;
                setLayoutState(0);
                break;
            case 2:
                layoutMode = 0;
                smallContainer2.setVisibility(View.VISIBLE);
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                break;
            case 3:
                layoutMode = 1;
                smallContainer2.setVisibility(View.VISIBLE);
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                break;
        }
    }

    /**
     * Returns at once if the room recorder is already publishing, keeping that recorder. Otherwise
     * a fresh camera preview is placed in the student window and set as the recorder preview.
     * Video, audio and publishing start only when both permissions are held.
     */
    private void startPublishing() {
        recorder = liveRoom.getRecorder();
        if (recorder.isPublishing()) {
            return;
        }
        cameraView = new LPCameraView(this);
        cameraView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW);
        cameraView.setAspectRatio(LPConstants.LPAspectRatio.Fit);
        smallVideoContainer2.addView(cameraView);
        recorder.setPreview(cameraView);
        if (checkCameraAndMicPermission()) {
            recorder.attachVideo();
            recorder.attachAudio();
            recorder.publish();
        }

    }

    /**
     * The teacher-window counterpart of applyStudentVideoState. Mode 0 swaps big's view into the
     * teacher small container and sets mode 1, and mode 1 restores pptView to big with mode 0.
     */
    private void applyTeacherVideoState(int state) {
        switch (state) {
            case 0:
                layoutMode = 1;
                setLayoutState(1);
                break;
            case 1:
                layoutMode = 0;
                setLayoutState(0);
                break;
            case 2:
                layoutMode = 0;
                smallContainer.setVisibility(View.VISIBLE);
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                break;
            case 3:
                layoutMode = 1;
                smallContainer.setVisibility(View.VISIBLE);
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void setupRoomListeners() {
        liveRoom.setOnLiveRoomListener(new OnLiveRoomListener() { // 各种错误监听
            @Override
            public void onError(LPError lpError) {
                LogUtils.i("LPError======" + lpError.getCode());
                // Only four codes are handled: -33 and -1 show toasts, -11 rejoins through
                // quitRoomAndLeave, and -2 shows a dialog the first time and a toast after that.
                // Other codes are only logged.
                switch ((int) lpError.getCode()) {
                    case -33:
                        showToastMessage("网络不佳，请更换网络或者确保网络畅通！");
                        break;

                    case -1:
                        showToastMessage("网络已断开！");
                        break;
                    case -11:
                        quitRoomAndLeave();
                        break;

                    case -2://正在使用移动数据
                        if (!isNetworkWarned) {
                            isNetworkWarned = true;
                            if (!isFinishing()) {
                                new MaterialDialog.Builder(BJNewLivingActivity.this)
                                        .content("您当前处于移动数据网络")
                                        .positiveText("知道了")
                                        .positiveColorRes(R.color.btn_blue_normal)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .canceledOnTouchOutside(true)
                                        .build()
                                        .show();
                            }
                        } else {
                            showToastMessage("正在使用移动数据网络！");
                        }
                        break;
                }
            }
        });

        //chat
        newMessageButton.setOnClickListener(this::onNewMessageClick);
        // isAutoScroll is turned off as soon as the user scrolls above the bottom. New chat then
        // shows the new-message button instead of scrolling the list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(layoutManager);
        chatList.addOnScrollListener(new RecyclerView.OnScrollListener() {  //RecyclerView显示到底部
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null != chatAdapter) {
                    // With 20 items and item 19 the last one visible, 19 + 1 equals 20, so the
                    // list counts as at the bottom, auto-scroll resumes and the button hides.
                    if (layoutManager.findLastVisibleItemPosition() + 1 == chatAdapter.getItemCount()) {
                        isAutoScroll = true;
                        newMessageButton.setVisibility(View.GONE);
                    } else {
                        isAutoScroll = false;
                    }
                }
            }
        });
        // When the keyboard closes, onKeyboardVisibilityChanged jumps the chat to its last item.
        KeyboardVisibilityEvent.setEventListener(this, this::onKeyboardVisibilityChanged);

        // Each emission carries the whole message list, and up to 1000 emissions are buffered if
        // the main thread falls behind. chatMessages is cleared and refilled in place because the
        // adapter was built on this same list object.
        liveRoom.getChatVM().getObservableOfNotifyDataChange()
                .onBackpressureBuffer(1000)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<IMessageModel>>() {   // 实时跟新已有的聊天数据
                    @Override
                    public void accept(List<IMessageModel> iMessageModels) {
                        if (chatMessages == null) {
                            chatMessages = new ArrayList<>();
                        } else {
                            chatMessages.clear();
                            if (chatAdapter != null) {
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                        chatMessages.addAll(iMessageModels); // 添加更新数据
                        if (chatAdapter == null) {
                            chatAdapter = new ChatAdapter(BJNewLivingActivity.this, chatMessages);
                            chatList.setAdapter(chatAdapter);
                        } else {
                            chatAdapter.notifyDataSetChanged();
                        }
                        // After a refresh the list jumps to the newest message only while the user
                        // is at the bottom; otherwise the new-message button is shown.
                        if (isAutoScroll) {
                            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
                        } else {
                            newMessageButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
        //上麦
        liveRoom.getSpeakQueueVM().getObservableOfSpeakResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSpeakResponse);

        liveRoom.getSpeakQueueVM().getObservableOfMediaControl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IMediaControlModel>() {
                    @Override
                    public void accept(IMediaControlModel iMediaControlModel) {
                        //老师关闭某个用户的发言
                        if (!iMediaControlModel.isApplyAgreed()) {
                            // This branch runs for any media-control event whose isApplyAgreed is
                            // false. It resets the hand state, removes the camera preview and
                            // restores the layout the same way onHandClick does when this user
                            // leaves the stage.
                            LogUtils.i("====举手-", "老师关闭发言，关闭推流的");
                            showToastMessage("发言被终止！");
                            isStudentSpeaking = false;
                            handButton.setEnabled(true);
                            handButton.setBackgroundResource(R.drawable.ic_video_hand_gray);
                            countDownView.setText("");
                            smallVideoContainer2.removeView(cameraView);
                            if (isTeacherVideoOn) {
                                switchStudentState(pptPosition);
                            } else {
                                switchToState(layoutMode);
                            }
                        }
                    }
                });

        // Mix-mode publish events only refresh isStudentSpeaking, through onStudentMediaUpdate.
        liveRoom.getSpeakQueueVM().getObservableOfMixModeMediaPublish()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStudentMediaUpdate);

        liveRoom.getObservableOfSpeakInvite()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LPSpeakInviteModel>() {
                    @Override
                    public void accept(LPSpeakInviteModel lpSpeakInviteModel) throws Exception {
                        // Speak invites are only logged, and only when addressed to the current
                        // user.
                        if (liveRoom.getCurrentUser().getUserId().equals(lpSpeakInviteModel.to)) {
                            LogUtils.i("====收到老师邀请===", lpSpeakInviteModel.to + "===" + lpSpeakInviteModel.invite);
                        }
                    }
                });

        //新用户发言
        liveRoom.getSpeakQueueVM().getObservableOfMediaPublish()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IMediaModel>() {
                    // An empty or "-1" media id is handled first and returns. Otherwise only
                    // teacher events change state. With the class started, a teacher with audio or
                    // video is rebound into the small window and the layout follows
                    // isStudentSpeaking and layoutMode. Before class, a teacher with audio on only
                    // clears teacherAudioOff.
                    @Override
                    public void accept(IMediaModel iMediaModel) {
                        LogUtils.i("====新的用户发言-", iMediaModel.getUser().getUserId() + "===" + iMediaModel.getUser().getType());
                        LogUtils.i("====新的用户发言=isVideoOn=", iMediaModel.isVideoOn() + "=isAudioOn=" + iMediaModel.isAudioOn());
                        String mediaId = iMediaModel.getMediaId();
                        if (TextUtils.isEmpty(mediaId) || "-1".equals(mediaId)) {
                            // For id "-1" with video off, the teacher stream is closed by that id.
                            // The teacher container is emptied for both empty and "-1" ids, and
                            // only "-1" goes on to rebind and to update the video flags.
                            if ("-1".equals(mediaId) && !iMediaModel.isVideoOn()) {
                                closeTeacherPlayerStream(mediaId);
                            }
                            smallVideoContainer.removeAllViews();
                            if (!TextUtils.isEmpty(mediaId)) {
                                if (iMediaModel.isAudioOn() || iMediaModel.isVideoOn()) {
                                    bindTeacherVideo(iMediaModel.getMediaId(), smallContainer, smallVideoContainer);
                                }
                                if (iMediaModel.isVideoOn()) {
                                    isTeacherVideoOn = true; // 绑定了老师视频
                                    changeButton.setVisibility(View.VISIBLE);
                                    changeButton.setBackgroundResource(R.drawable.ic_video_change);
                                } else { // 老师关闭视频
                                    isTeacherVideoOn = false;
                                    smallContainer.setVisibility(View.GONE);
                                    changeButton.setVisibility(View.GONE);
                                }
                            }
                            return;
                        }
                        if (iMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
                            teacherUserId = iMediaModel.getUser().getUserId();
                            if (isClassStarted) { // 课程已经开始 判断是否存在音频或视频
                                if (iMediaModel.isAudioOn() || iMediaModel.isVideoOn()) {
                                    clearViewGroup(smallVideoContainer);
                                    bindTeacherVideo(iMediaModel.getMediaId(), smallContainer, smallVideoContainer);
                                }
                                if (iMediaModel.isVideoOn()) {
                                    isTeacherVideoOn = true;
                                } else {
                                    isTeacherVideoOn = false;
                                    smallContainer.setVisibility(View.GONE);
                                }

                                changeButton.setVisibility(View.VISIBLE);
                                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                                // With a student on stage, layoutMode 1 or 3 sets pptPosition 1
                                // and other modes set 0. Both paths call arrangeVideoViews(0), so
                                // the views themselves end up in the same arrangement.
                                if (isStudentSpeaking) { // 学生说话
                                    if (layoutMode == 1 || layoutMode == 3) {
                                        pptPosition = 1;
                                        resetSubLayout();
                                    } else {
                                        pptPosition = 0;
                                        arrangeVideoViews(0);
                                    }
                                    smallContainer2.setVisibility(View.VISIBLE); // 学生小屏幕
                                } else { // 只有老师说话
                                    if (layoutMode == 1 || layoutMode == 3) {
                                        applyTeacherVideoState(layoutMode);
                                    } else {
                                        smallContainer2.setVisibility(View.GONE);
                                    }
                                }
                            } else { // 课程未开始
                                // Before class starts, a teacher with audio on returns here
                                // without binding video, so the video flags stay unchanged for
                                // that event.
                                if (iMediaModel.isAudioOn()) {
                                    teacherAudioOff = false;
                                    return;
                                }
                                if (iMediaModel.isVideoOn()) {
                                    isTeacherVideoOn = true;
                                } else {
                                    isTeacherVideoOn = false;
                                }
                                bindTeacherVideo(iMediaModel.getMediaId(), smallContainer, smallVideoContainer);  // 显示老师控件
                                if (isStudentSpeaking) {
                                    if (layoutMode == 1 || layoutMode == 3) {
                                        pptPosition = 1;
                                        resetSubLayout();
                                    } else {
                                        pptPosition = 0;
                                        arrangeVideoViews(0);
                                    }
                                    smallContainer2.setVisibility(View.VISIBLE);
                                } else {
                                    if (layoutMode == 1 || layoutMode == 3) {
                                        applyTeacherVideoState(layoutMode);
                                    } else {
                                        smallContainer2.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                });

        // The announcement is requested and its change stream subscribed. Non-empty content opens
        // the bottom notice dialog on the main thread.
        liveRoom.requestAnnouncement();
        liveRoom.getObservableOfAnnouncementChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IAnnouncementModel>() {
                    @Override
                    public void accept(IAnnouncementModel announcementModel) {
                        String desc = announcementModel.getContent();
                        announcementModel.getLink();
                        LogUtils.i("===公告-", desc);
                        if (desc != null && !desc.equals("")) {
                            showNoticeDialog(desc);
                        }

                    }
                });
        //全体禁言
        liveRoom.getObservableOfForbidAllChatStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LPRoomForbidChatResult>() {
                    // isAllChatForbidden is checked by the send button and by emoji clicks before
                    // anything is sent.
                    @Override
                    public void accept(LPRoomForbidChatResult lpRoomForbidChatResult) {
                        LogUtils.i("===全体禁言=" + lpRoomForbidChatResult.isForbid);
                        isAllChatForbidden = lpRoomForbidChatResult.isForbid;
                        if (lpRoomForbidChatResult.isForbid) {
                            showToastMessage("老师开启了全体禁言！");
                        } else {
                            if (isAllChatForbidNotified) {
                                showToastMessage("老师关闭了全体禁言！");
                            } else {
                                isAllChatForbidNotified = true;
                            }
                        }
                    }
                });
        //禁言
        liveRoom.getObservableOfIsSelfChatForbid()
                .subscribe(new Consumer<Boolean>() {
                    // This stream has no observeOn, so the toasts run on whichever thread emits.
                    // The "unforbidden" toast appears only when the previous value was true,
                    // because isSelfChatForbidden is updated after the check.
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            showToastMessage("你已被禁言！");
                        } else {
                            if (isSelfChatForbidden) {
                                showToastMessage("你已被解除禁言！");
                            }
                        }
                        isSelfChatForbidden = aBoolean;
                    }
                });
        //上课-------------------------------------------------
        liveRoom.getObservableOfClassStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClassStart);
        //下课-------------------------------------------------
        liveRoom.getObservableOfClassEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClassEnd);

        // 监听口令抽奖开始
        liveRoom.getToolBoxVM().getObservableOfCommandLotteryStart()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLotteryCommandStart);

        // 监听抽奖结果
        liveRoom.getToolBoxVM().getObservableOfLottery()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onLotteryResult);

        // 抽奖口令点击监听
        lotteryCommandLayout.setOnClickListener(this::onCommandLotteryClick);

    }

    /**
     * Called when the teacher's close overlay is tapped with no student on stage. The teacher
     * window is hidden, the preview is invalidated while publishing, and mode 0 becomes 2 and mode
     * 1 becomes 3, each with a matching icon. Other modes keep their value.
     */
    private void setLotteryLayoutMode(int layoutMode) {
        smallContainer.setVisibility(View.GONE);
        if (isPublishing && recorder != null) {
            recorder.invalidVideo();
        }
        switch (layoutMode) {
            case 0:
                this.layoutMode = 2;
                changeButton.setBackgroundResource(R.drawable.ic_video_vod);
                break;
            case 1:
                this.layoutMode = 3;
                changeButton.setBackgroundResource(R.drawable.ic_video_ppt);
                break;
        }
    }

    /**
     * Sends the join report (action 100). It then replaces any running Timer with one that sends
     * the minute report (101) after 60 s and every 60 s after that, on the Timer's own thread.
     * Only coupon views already created by loadCouponInfo are started here.
     */
    private void onRoomJoined() {
        reportAction(100, 1);

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                reportAction(101, 1);
            }
        };
        timer.schedule(timerTask, 60000, 60000);

        if (couponView != null) {
            couponView.startTimer();
        }
        // A stored "showed" value under COUPON_INFO hides the single coupon view even though its
        // timer has just been started.
        if ("showed".equals(SharedPreferences.getInstance().getString("COUPON_INFO", ""))) {
            if (couponView != null) {
                couponView.setVisibility(View.GONE);
            }
        }
        if (threeLevelCouponView != null) {
            threeLevelCouponView.startCountDown();
        }
    }

    /**
     * Each call replaces the toast field and centres the new toast; empty text is not filtered
     * out, unlike showToast.
     */
    private void showToastMessage(String message) {
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Must run after the Intent fields are read in onCreate, because it uses courseName,
     * raiseHandsMode, recommendGoodsId and listenGift. It also registers the click listeners, and
     * either adds the goods view or requests group info.
     */
    private void bindViews() {
        fullPlayerContainer = (FrameLayout) findViewById(R.id.fl_p_big); // 全屏时容器
        bigContainer = (FrameLayout) findViewById(R.id.fl_big); // 大屏幕
        smallContainer = (FrameLayout) findViewById(R.id.fl_small);
        smallVideoContainer = (FrameLayout) findViewById(R.id.fl_small_video); // 小灵活屏幕 老师视频
        smallCloseContainer = (FrameLayout) findViewById(R.id.fl_small_close);
        smallContainer2 = (FrameLayout) findViewById(R.id.fl_small2);
        smallVideoContainer2 = (FrameLayout) findViewById(R.id.fl_small_video2); // 小灵活屏幕 学生视频
        smallCloseContainer2 = (FrameLayout) findViewById(R.id.fl_small_close2); // 学生视频关闭

        backButton = (ImageView) findViewById(R.id.iv_back);
        courseNameView = (TextView) findViewById(R.id.tv_course_name);
        rightMenu = (LinearLayout) findViewById(R.id.ll_right_menu);
        fullButton = (ImageView) findViewById(R.id.iv_full);
        changeButton = (ImageView) findViewById(R.id.iv_change); //屏幕切换
        handButton = (ImageView) findViewById(R.id.iv_hand);
        handLayout = (RelativeLayout) findViewById(R.id.rl_hand);
        countDownView = (TextView) findViewById(R.id.tv_count_down);
        lookTeacherCheckbox = (RelativeLayout) findViewById(R.id.rl_look_teacher_checkbox);
        lookTeacherArrow = (RelativeLayout) findViewById(R.id.rl_look_teacher_arrow);

        chatList = (RecyclerView) findViewById(R.id.list);
        newMessageButton = (ImageView) findViewById(R.id.iv_new_message);
        inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
        inputLayout2 = (RelativeLayout) findViewById(R.id.rl_input2);
        inputHint = (TextView) findViewById(R.id.tv_input);
        avatarView = (ImageView) findViewById(R.id.iv_icon);
        recommendView = (TextView) findViewById(R.id.tv_recommend);

        emojiButton = (ImageView) findViewById(R.id.dialog_message_emoji);

        inputEdit = (EditText) findViewById(R.id.et_input);

        sendButton = (TextView) findViewById(R.id.tv_send);

        centerLayout = (RelativeLayout) findViewById(R.id.rl_center); // 点击这里，关闭表情
        listLayout = (RelativeLayout) findViewById(R.id.rl_list);
        inputMainLayout = (RelativeLayout) findViewById(R.id.rl_input_main);
        emojiSendContainer = (FrameLayout) findViewById(R.id.dialog_message_send_emoji);

        recommendLayout = (RelativeLayout) findViewById(R.id.id_dang_recommend_layout);
        otherLayout = (RelativeLayout) findViewById(R.id.id_other_layout); //优惠券倒计时布局
        teacherEvaluateView = (TextView) findViewById(R.id.tv_teacher_evaluate);

        // 抽奖口令
        lotteryCommandLayout = (ConstraintLayout) findViewById(R.id.cl_lottery_command);
        lotteryCountDownLayout = (ConstraintLayout) findViewById(R.id.cl_lottery_count_down);
        lotteryCommandView = (TextView) findViewById(R.id.tv_lottery_command);
        lotteryCountDownView = (TextView) findViewById(R.id.tv_lottery_count_down);

        courseNameView.setText(courseName);

        String url = SharedPreferences.getInstance().getString("avatar", ""); // 个人头像

        GlideApp.with(this).load(url).circleCrop()
                .placeholder(R.drawable.touxiang)
                .into(avatarView);

        // 自己是不是举手人员
        if (raiseHandsMode == 0) {
            // raiseHandsMode 0, the default when the extra is missing, hides the hand button area;
            // any other value shows it.
            handLayout.setVisibility(View.GONE);
        } else {
            handLayout.setVisibility(View.VISIBLE);
        }

        setupClickListeners();

        if ((-1 != recommendGoodsId) && (0 != recommendGoodsId)) {
            recommandGoodsView = new RecommandGoodsView(BJNewLivingActivity.this, recommendGoodsId, courseId, scheduleId);
            recommendLayout.addView(recommandGoodsView);
            GrowingIOUtil.videoPlayDd(courseId + "", scheduleId + "", recommendGoodsId + "");
        } else {
            loadQQGroupInfo();
        }

        // Coupon info is requested only when the Intent's listenGift flag was true.
        if (listenGift) {
            loadCouponInfo();
        }
    }

    private void setupClickListeners() {

        teacherEvaluateView.setOnClickListener(this::onEvaluateClick);

        // Tapping the player toggles the top controls. Showing them also queues a hide after 5 s,
        // which uiHandler drops if the user hides them first.
        fullPlayerContainer.setOnClickListener(new View.OnClickListener() {  //全屏模式弹出底部的提示
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (backButton.getVisibility() == View.VISIBLE) {
                    uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLS);
                } else {
                    uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The two small-window click listeners follow the same toggle as the player tap, for the
        // teacher (CLOSE) and student (PANEL) overlays.
        smallContainer.setOnClickListener(new View.OnClickListener() {   // 切换老师显示
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (smallCloseContainer.getVisibility() == View.VISIBLE) {
                    uiHandler.sendEmptyMessage(MSG_HIDE_CLOSE);
                } else {
                    uiHandler.sendEmptyMessage(MSG_SHOW_CLOSE);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CLOSE, 5000);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        smallContainer2.setOnClickListener(new View.OnClickListener() {  // 学生视频 切换
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (smallCloseContainer2.getVisibility() == View.VISIBLE) {
                    uiHandler.sendEmptyMessage(MSG_HIDE_PANEL);
                } else {
                    uiHandler.sendEmptyMessage(MSG_SHOW_PANEL);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PANEL, 5000);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In portrait the back button starts the exit flow; in any other requested
                // orientation it only rotates back to portrait, as onBackPressed does.
                int ori = BJNewLivingActivity.this.getRequestedOrientation();
                if (ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    checkDifferMinuteAndExit();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        fullButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Toggles between sensor portrait and sensor landscape. Any requested orientation
                // other than the two portrait values counts as landscape here.
                int ori = BJNewLivingActivity.this.getRequestedOrientation();
                int newOri = ori == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || ori == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE //全屏
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT; //半屏
                setRequestedOrientation(newOri);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        changeButton.setOnClickListener(new View.OnClickListener() { // 切换老师学生
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A true result from AntiShake drops the click. Otherwise there are three paths:
                // publishing with teacher video rotates all three views, publishing without
                // teacher video toggles the student window, and not publishing toggles the teacher
                // window.
                if (antiShake.check()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (isPublishing) {
                    if (isTeacherVideoOn) {  // 两个人交换一下
                        smallContainer.setVisibility(View.VISIBLE);
                        smallContainer2.setVisibility(View.VISIBLE);
                        swapPptViews();
                    } else {
                        smallContainer2.setVisibility(View.VISIBLE);
                        applyStudentVideoState(layoutMode);
                    }
                } else {
                    applyTeacherVideoState(layoutMode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        handButton.setOnClickListener(new View.OnClickListener() { //点击举手
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Raising a hand needs the class to have started, read live from the room, and
                // both permissions. When permission is missing, the request-code-3 result calls
                // onHandClick once the user grants it.
                if (!liveRoom.isClassStarted()) {
                    showToastMessage("亲！上课后才能举手哦");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 举手时，先进行权限检查
                if (!checkCameraAndMicPermission()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return; // 如果没有权限，直接返回
                }
                onHandClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // With a student on stage only the teacher window is hidden; otherwise
        // setLotteryLayoutMode moves layoutMode into its closed-teacher values 2 or 3.
        smallCloseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isStudentSpeaking) {
                    smallContainer.setVisibility(View.GONE); // 隐藏老师，展示学生
                } else {
                    setLotteryLayoutMode(layoutMode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        smallCloseContainer2.setOnClickListener(new View.OnClickListener() { // 学生视频关闭
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                smallContainer2.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hides the arrow on tap and brings it back 3 s later through MSG_SHOW_ARROW.
        lookTeacherArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                lookTeacherArrow.setVisibility(View.GONE);
                uiHandler.sendEmptyMessageDelayed(MSG_SHOW_ARROW, 3000);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        recommendView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showToastMessage("暂未开通此功能！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inputHint.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                showKeyboard(inputEdit);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        emojiButton.setOnClickListener(new View.OnClickListener() { //表情 一直显示
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Show and hide go through uiHandler with a 50 ms delay. Closing the panel
                // restores the collapsed input bar only when no text is typed, so typed text stays
                // in the expanded bar.
                if (emojiSendContainer.getVisibility() == View.VISIBLE) {
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_EMOJI, 50);
                    isInputPanelShown = false;
                    if (!hasInputText) {
                        inputLayout.setVisibility(View.VISIBLE);
                        inputLayout2.setVisibility(View.GONE);
                        centerLayout.setVisibility(View.GONE);
                    }
                } else {
                    uiHandler.sendEmptyMessageDelayed(MSG_SHOW_EMOJI, 50);//显示表情页面
                    isInputPanelShown = true;

                }
                // The expression list is rebuilt from the room on each opening. The fragment is
                // created only once, so it keeps the list it was given the first time the panel
                // opened.
                if (isInputPanelShown) {
                    ArrayList<BjEmojiBean> bjEmojiBeanArrayList = new ArrayList<>();

                    List<IExpressionModel> messageModelList = liveRoom.getChatVM().getExpressions();
                    LogUtils.i("===表情=", "size=" + messageModelList.size());
                    for (int i = 0; i < messageModelList.size(); i++) {
                        LogUtils.i("===表情=", messageModelList.get(i).getKey() + "=url=" + messageModelList.get(i).getUrl());
                        BjEmojiBean bjEmojiBean = new BjEmojiBean();
                        bjEmojiBean.setKey(messageModelList.get(i).getKey());
                        bjEmojiBean.setName(messageModelList.get(i).getName());
                        bjEmojiBean.setNameEn(messageModelList.get(i).getNameEn());
                        bjEmojiBean.setUrl(messageModelList.get(i).getUrl());
                        bjEmojiBeanArrayList.add(bjEmojiBean);
                    }
                    hideKeyboard(inputEdit);
                    if (emojiFragment == null) {
                        emojiFragment = EmojiFragment.newInstance(bjEmojiBeanArrayList);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.dialog_message_send_emoji, emojiFragment);
                        transaction.commit();
                    }
                    //添加fragment  点击表情
                }
                // The listener is set again on every click. It sends the chosen emoji wrapped in
                // square brackets unless all chat or this user's chat is forbidden, and then
                // closes the panel.
                emojiFragment.setListener(new EmojiFragment.OnEmojiClickListener() {
                    @Override
                    public void onEmojiClick(BjEmojiBean emoji) {
                        if (isAllChatForbidden) {
                            showToastMessage("老师开启了全体禁言！");
                        } else if (isSelfChatForbidden) {
                            showToastMessage("老师禁止了你的发言！");
                        } else {
                            liveRoom.getChatVM().sendEmojiMessage("[" + emoji.getKey() + "]");
                            emojiSendContainer.setVisibility(View.GONE);
                            isInputPanelShown = false;
                            if (!hasInputText) {
                                inputLayout.setVisibility(View.VISIBLE);
                                inputLayout2.setVisibility(View.GONE);
                                centerLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                });

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // With the emoji panel open, a tap collapses the input back to its initial state;
        // otherwise it only hides the keyboard and leaves the layout to the keyboard listener.
        centerLayout.setOnClickListener(new View.OnClickListener() { //点击区域处理
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                /**
                 * 输入框状态下设置空白布局隐藏
                 * 表情状态下设置空白布局隐藏
                 * */
                if (isInputPanelShown) {
                    inputLayout.setVisibility(View.VISIBLE);
                    inputLayout2.setVisibility(View.GONE);
                    centerLayout.setVisibility(View.GONE);
                    emojiSendContainer.setVisibility(View.GONE);
                    isInputPanelShown = false;
                } else {

                    //隐藏键盘
                    hideKeyboard(inputEdit);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        // Tapping the text field closes the emoji panel so the keyboard and the panel are not
        // shown together.
        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                emojiSendContainer.setVisibility(View.GONE);
                isInputPanelShown = false;

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.i("===before" + i + "," + i1 + "," + i2 + ">" + charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                LogUtils.i("===onTextChanged" + i + "," + i1 + "," + i2 + ">" + charSequence);
                // hasInputText and the send button's enabled state follow whether the field is
                // empty. The keyboard and emoji handlers read hasInputText to choose between the
                // collapsed and expanded input bars.
                if (charSequence.length() == 0) {
                    hasInputText = false;
                    sendButton.setEnabled(false);
                    sendButton.setBackgroundResource(R.drawable.bj_send_button_bg_shap_no);
                    sendButton.setTextColor(Color.parseColor("#999999"));
                } else {
                    hasInputText = true;
                    sendButton.setEnabled(true);
                    sendButton.setBackgroundResource(R.drawable.bj_send_button_bg_shap_yes);
                    sendButton.setTextColor(Color.parseColor("#222222"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.i("===after" + editable);
            }
        });
        // Empty text does nothing. Forbid flags block sending, and a missing room shows an
        // init-failure toast. Otherwise the message is sent, the field is cleared and the input
        // area collapses.
        sendButton.setOnClickListener(new View.OnClickListener() { //发送信息 点击发送按钮
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String currentText = inputEdit.getText().toString();
                if (!TextUtils.isEmpty(currentText)) {
                    if (isAllChatForbidden) {
                        showToastMessage("老师开启了全体禁言！");
                    } else if (isSelfChatForbidden) {
                        showToastMessage("老师禁止了你的发言！");
                    } else if (liveRoom != null) {
                        // 检查是否为口令
                        if (isLotteryActive && currentText.equals(lotteryCommand)) {
                            // Typed text that equals the active command also requests the command
                            // lottery with the user's number and hides the command box. The text
                            // is still sent as a normal chat message afterwards.
                            liveRoom.getToolBoxVM().requestCommandLottery(liveRoom.getCurrentUser().getNumber());
                            lotteryCommandLayout.setVisibility(View.GONE); // 点击控件后隐藏控件
                        }
                        liveRoom.getChatVM().sendMessage(currentText);
                        inputEdit.setText(""); // 清空输入框
                        hasInputText = false;
                        hideKeyboard(inputEdit); // 隐藏键盘
                        // 恢复输入框和按钮的状态
                        inputLayout.setVisibility(View.VISIBLE);
                        inputLayout2.setVisibility(View.GONE);
                        centerLayout.setVisibility(View.GONE);
                        emojiSendContainer.setVisibility(View.GONE);
                        isInputPanelShown = false;
                    } else {
                        showToastMessage("房间初始化失败,请稍后再试");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        //软键盘监听
        KeyboardUtil.setListener(this, new KeyboardUtil.KeyboardListener() {
            // The keyboard listener acts only in portrait. An opened keyboard always switches to
            // the expanded bar with the tap-catching centre layout.
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                LogUtils.i("===软键盘弹出");
                if (isPortrait) {
                    inputLayout.setVisibility(View.GONE);
                    inputLayout2.setVisibility(View.VISIBLE);
                    centerLayout.setVisibility(View.VISIBLE);
                }
            }

            // When the keyboard closes, an open emoji panel keeps the expanded bar and centre
            // layout. Typed text without the panel keeps the expanded bar only. No text and no
            // panel return to the collapsed bar.
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                LogUtils.i("===软键盘隐藏=isEditTextMessage=" + hasInputText + "=isEmojiShow=" + isInputPanelShown);
                if (isPortrait) {
                    if (hasInputText) { // 有字符
                        if (isInputPanelShown) { // 表情弹出
                            inputLayout.setVisibility(View.GONE);
                            inputLayout2.setVisibility(View.VISIBLE);
                            centerLayout.setVisibility(View.VISIBLE);
                        } else {
                            inputLayout.setVisibility(View.GONE);
                            inputLayout2.setVisibility(View.VISIBLE);
                            centerLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (isInputPanelShown) { // 表情弹出
                            inputLayout.setVisibility(View.GONE);
                            inputLayout2.setVisibility(View.VISIBLE);
                            centerLayout.setVisibility(View.VISIBLE);
                        } else { // 表情未弹出
                            inputLayout.setVisibility(View.VISIBLE);
                            inputLayout2.setVisibility(View.GONE);
                            centerLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * A tap on the PPT toggles the overlay of whichever container holds pptView: the top controls
     * when it is in big, the student panel when it is in small2, and otherwise the teacher close
     * overlay.
     */
    private void onPptTap(View view, float v, float v1) {
        if (bigContainer.getChildAt(0) instanceof PPTView) {
            if (backButton.getVisibility() == View.VISIBLE) {
                uiHandler.sendEmptyMessage(MSG_HIDE_CONTROLS);
            } else {
                uiHandler.sendEmptyMessage(MSG_SHOW_CONTROLS);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
            }
        } else if (smallVideoContainer2.getChildAt(0) instanceof PPTView) {
            if (smallCloseContainer2.getVisibility() == View.VISIBLE) {
                uiHandler.sendEmptyMessage(MSG_HIDE_PANEL);
            } else {
                uiHandler.sendEmptyMessage(MSG_SHOW_PANEL);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_PANEL, 5000);
            }
        } else {
            if (smallCloseContainer.getVisibility() == View.VISIBLE) {
                uiHandler.sendEmptyMessage(MSG_HIDE_CLOSE);
            } else {
                uiHandler.sendEmptyMessage(MSG_SHOW_CLOSE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CLOSE, 5000);
            }
        }
    }

    private void checkDifferMinuteAndExit() {
        // Returns silently when courseId is 0 or below, for example the default -1 from a missing
        // extra, so back does nothing in that case.
        if (courseId <= 0) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.userCourseDifferMinuteUrl(), httpParams);
        getRequest.tag(this);
        getRequest.execute(new JsonCallback(BJNewLivingActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("听课领取奖励--", response.body());
                DifferMinuteBean differMinuteBean = new Gson().fromJson(response.body(), DifferMinuteBean.class);
                // The server decides whether a watch reminder is shown. If isShow is true the
                // dialog's confirm leads to the exit; otherwise the exit runs at once. In both
                // paths, a courseType 1 course not yet evaluated for this schedule opens the
                // evaluation (reportFinish(true)) instead.
                if (differMinuteBean.getCode() == 200) {
                    if (differMinuteBean.getData() != null) {
                        DifferMinuteBean.DataBean dataBean = differMinuteBean.getData();
                        if (dataBean.isShow()) {
                            if (!isFinishing()) {
                                WatchReminderDialog differMinuteDialog = new WatchReminderDialog(BJNewLivingActivity.this,
                                        dataBean.getContent(), courseId, scheduleId);
                                differMinuteDialog.setCancelListener(view -> {//确定退出
                                    differMinuteDialog.dismiss();
                                    // Confirming from the reminder finishes directly; the exit()
                                    // confirmation dialog is used only when no reminder is shown.
                                    // Failure codes show the server's message through showToast,
                                    // which skips empty text.
                                    if (courseType == 1) {
                                        if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                            reportFinish(true);
                                        } else {
                                            if (isPublishing) {
                                                stopPublishing();
                                            }
                                            finish();
                                        }
                                    } else {
                                        if (isPublishing) {
                                            stopPublishing();
                                        }
                                        finish();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                });
                                differMinuteDialog.show();
                            }
                        } else {
                            if (courseType == 1) {
                                if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                    reportFinish(true);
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
     * Tapping the command box sends the stored command as chat and requests the lottery with the
     * user's number. Nothing happens if the room is not ready.
     */
    @SensorsDataInstrumented
    private void onCommandLotteryClick(View view) {
        if (liveRoom != null) {
            liveRoom.getChatVM().sendMessage(lotteryCommand);
            liveRoom.getToolBoxVM().requestCommandLottery(liveRoom.getCurrentUser().getNumber());
            lotteryCommandLayout.setVisibility(View.GONE); // 点击控件后隐藏控件
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Smooth-scrolls to the newest message after hiding the button. chatAdapter exists by then
     * because the button is first shown by the chat subscriber.
     */
    @SensorsDataInstrumented
    private void onNewMessageClick(View view) {
        newMessageButton.setVisibility(View.GONE);
        chatList.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs only when the keyboard closes and the adapter exists, so the list lands on its last
     * item.
     */
    private void onKeyboardVisibilityChanged(boolean isOpen) {
        if (!isOpen && chatAdapter != null) {
            chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Responses for other users are ignored. On agreement, the speaking and publishing flags are
     * set before startPublishing, and the change button is prepared. On refusal the hand button is
     * reset. Both outcomes cancel the speak countdown.
     */
    private void onSpeakResponse(IMediaControlModel iMediaControlModel) throws Exception {
        // 处理发言应答
        if (!iMediaControlModel.getUser().getUserId().equals(liveRoom.getCurrentUser().getUserId())) {
            return;
        }
        if (iMediaControlModel.isApplyAgreed()) {
            LogUtils.i("====举手-", "同意了");
            showToastMessage("申请发言已同意！");
            isStudentSpeaking = true;
            isPublishing = true;
            smallContainer2.setVisibility(View.VISIBLE);
            startPublishing();

            handButton.setEnabled(true);
            handButton.setBackgroundResource(R.drawable.ic_video_hand);
            countDownView.setText("");

            if (isTeacherVideoOn) {// 如果老师摄像头开启
                smallContainer.setVisibility(View.VISIBLE);
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
                // With teacher video on and layoutMode 1 or 3, pptPosition is set to 2 and the
                // views are rearranged to count 0, which puts pptView in big, the teacher in small
                // and the camera in small2.
                if (layoutMode == 1 || layoutMode == 3) {
                    pptPosition = 2;
                    resetMainLayout();
                }
            } else { // 如果老师摄像头未开启
                changeButton.setVisibility(View.VISIBLE);
                changeButton.setBackgroundResource(R.drawable.ic_video_change);
            }

        } else {
            LogUtils.i("====举手-", "拒绝了");
            showToastMessage("申请发言被拒绝！");
            handButton.setEnabled(true);
            handButton.setBackgroundResource(R.drawable.ic_video_hand_gray);
            countDownView.setText("");
        }
        if (speakCountDown != null) {
            speakCountDown.cancel();
        }
    }

    /**
     * A student event sets the flag from audio, video or keep-alive; events from other user types
     * leave it unchanged.
     */
    private void onStudentMediaUpdate(IMediaModel iMediaControlModel) throws Exception {
        // 处理学生媒体更新
        if (iMediaControlModel.getUser().getType() == LPConstants.LPUserType.Student) {
            isStudentSpeaking = iMediaControlModel.isAudioOn() || iMediaControlModel.isVideoOn() || iMediaControlModel.isKeepAlive();
        }
    }

    /**
     * replaceFragment and removeFragment commit at once with commit(), used for the lottery
     * fragments and the dismissLottery event.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    public LiveRoom getLiveRoomInstance() {
        return liveRoom;
    }

    /**
     * These static accessors read or change the given instance's private course, teacher and
     * publishing state.
     */
    public static long getCourseId(BJNewLivingActivity activity) {
        return activity.courseId;
    }

    public static long getScheduleId(BJNewLivingActivity activity) {
        return activity.scheduleId;
    }

    public static String getVideoTitle(BJNewLivingActivity activity) {
        return activity.videoTitle;
    }

    public static String getCourseName(BJNewLivingActivity activity) {
        return activity.courseName;
    }

    public static String getTeacherName(BJNewLivingActivity activity) {
        return activity.teacherName;
    }

    public static String getTeacherAvatar(BJNewLivingActivity activity) {
        return activity.teacherAvatar;
    }

    public static TextView getTeacherEvaluateView(BJNewLivingActivity activity) {
        return activity.teacherEvaluateView;
    }

    public static void setCourseType(BJNewLivingActivity activity, int courseType) {
        activity.courseType = courseType;
    }

    public static boolean isPublishing(BJNewLivingActivity activity) {
        return activity.isPublishing;
    }

    public static void callStopPublishing(BJNewLivingActivity activity) {
        activity.stopPublishing();
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back acts in priority order: first rotate back to portrait, then close an open emoji panel,
     * and only then start the exit flow.
     */
    @Override
    public void onBackPressed() {
        int ori = getRequestedOrientation();
        if (ori != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT && ori != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); // 返回竖屏
        } else if (isInputPanelShown) { // 关闭表情面板
            inputLayout.setVisibility(View.VISIBLE);
            inputLayout2.setVisibility(View.GONE);
            centerLayout.setVisibility(View.GONE);
            emojiSendContainer.setVisibility(View.GONE);
            isInputPanelShown = false;
        } else {
            checkDifferMinuteAndExit();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isPortrait is set only for ORIENTATION_PORTRAIT, so an undefined orientation counts as
        // landscape here, matching adjustVideoSize. The evaluate button appears only in portrait
        // and for a non-zero courseType.
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        LogUtils.i("===onConfigurationChanged" + isPortrait);
        if (!isPortrait) {
            teacherEvaluateView.setVisibility(View.GONE);
        } else {
            if (courseType == 0) {
                teacherEvaluateView.setVisibility(View.GONE);
            } else {
                teacherEvaluateView.setVisibility(View.VISIBLE);
            }
        }
        adjustVideoSize(newConfig);
        adjustLayoutForOrientation(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The saved fragment state under the support library's fragments key is removed before
        // super.onCreate, so FragmentManager does not restore old fragments into this layout.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjnew_living);
        // On an x86 device a toast is shown and the activity is finished, but the rest of onCreate
        // still runs afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.SUPPORTED_ABIS[0].contains("x86")) {
                showToastMessage("暂不支持x86平台的设备");
                super.finish();
            }
        } else {
            if (Build.CPU_ABI.contains("x86")) {
                showToastMessage("暂不支持x86平台的设备");
                super.finish();
            }
        }
        // A fresh start reads everything from the Intent. A restore reads the room, user and
        // course fields from the saved bundle, while raiseHands, recommandGoodsId and listenGift
        // are still taken from the Intent.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            raiseHandsMode = getIntent().getIntExtra("raiseHands", 0);
            code = intent.getStringExtra("code");
            courseName = intent.getStringExtra("name");
            roomId = intent.getLongExtra("roomId", -1);
            courseId = intent.getLongExtra("courseId", -1);
            scheduleId = intent.getLongExtra("scheduleId", -1);
            sign = intent.getStringExtra("sign");
            user = (LPUserModel) intent.getSerializableExtra("user");
            recommendGoodsId = intent.getLongExtra("recommandGoodsId", -1);
            listenGift = intent.getBooleanExtra("listenGift", false);
        } else {
            Intent intent = getIntent();
            raiseHandsMode = getIntent().getIntExtra("raiseHands", 0);
            code = savedInstanceState.getString("code");
            courseName = savedInstanceState.getString("name");
            roomId = savedInstanceState.getLong("roomId", -1);
            courseId = savedInstanceState.getLong("courseId", -1);
            scheduleId = savedInstanceState.getLong("scheduleId", -1);
            sign = savedInstanceState.getString("sign");
            user = (LPUserModel) savedInstanceState.getSerializable("user");
            recommendGoodsId = intent.getLongExtra("recommandGoodsId", -1);
            listenGift = intent.getBooleanExtra("listenGift", false);
        }
        // userId is read from preferences and used only as part of the evaluation flag key.
        userId = SharedPreferences.getInstance().getString("userId", "");
        antiShake = new AntiShake();

        // The loading dialog is shown before bindViews and enterRoom so it covers the whole
        // launch; the launch listener dismisses it on the last step.
        showLoading(); // dialog
        bindViews();
        enterRoom(); // 进入房间

        // Starting in landscape runs onConfigurationChanged by hand so the full-screen layout is
        // applied without waiting for a rotation.
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            onConfigurationChanged(getResources().getConfiguration()); // 全屏 半屏
        }
        EventBus.getDefault().register(this);

        loadCourseInfo(); // videoTitle

        lastScreenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();

        attachSoftInputListener();
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy, lottery and other timers stop first. releaseTimers may still send
        // the final minute report. The end-video event carries watchedSeconds and coursePrice,
        // then publishing, the teacher stream and the room are closed, and the EventBus
        // registration is removed.
        super.onDestroy();
        LogUtils.i("onDestroy======");
        if (lotteryCountDown != null) {
            lotteryCountDown.cancel();
            lotteryCountDown = null;
        }
        releaseTimers();
        SensorsDataUtils.endVideo(String.valueOf(courseId), videoTitle, String.valueOf(scheduleId), courseName, true, 0, watchedSeconds, coursePrice);
        if (isPublishing) {
            stopPublishing();
        }
        if (teacherPlayer != null) {
            teacherPlayer.playAVClose(teacherUserId);
        }
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
        EventBus.getDefault().unregister(BJNewLivingActivity.this);
    }

    /**
     * Subscribed with priority 100 on the main thread. The goods view is refreshed only while
     * resumed, only for this course and schedule, and only when recommendGoodsId is not -1.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(JPushCourseMessage msg) {
        if (isResumed) {
            if (msg.courseId == courseId && msg.courseScheduleId == scheduleId && ((-1) != recommendGoodsId)) {
                if (recommandGoodsView != null) {
                    recommandGoodsView.refresh();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the camera in the background is recorded in wasVideoDetached so onResume knows
        // to rebuild the preview.
        if ((recorder != null) && recorder.isVideoAttached()) {
            recorder.detachVideo();
            wasVideoDetached = true;
        }
        isResumed = false;
    }

    /**
     * Code 1 attaches video and code 2 attaches audio when granted, and a denial shows the
     * matching dialog. Code 3 stops at the first denied permission: camera gives error type 1 and
     * anything else gives 2. If all are granted, onHandClick runs again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    liveRoom.getRecorder().attachVideo();
                } else {
                    showPermissionDialog(1);
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    liveRoom.getRecorder().attachAudio();
                } else {
                    showPermissionDialog(2);
                }
                break;
            case 3:
                boolean hasPermissionDismiss = false;
                int errorType = 0;//1 camera 2 record audio
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasPermissionDismiss = true;
                        String permission = permissions[i];
                        if (Manifest.permission.CAMERA.equals(permission)) {
                            errorType = 1;
                        } else {
                            errorType = 2;
                        }
                        break;
                    }
                }
                if (hasPermissionDismiss) {
                    showPermissionDialog(errorType);
                } else {
                    //权限都已授予，执行举手
                    onHandClick();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a background detach, publishing is resumed if it stopped. The preview is rebuilt
        // in the student window, video definition is set to low, and the camera is reattached.
        if (wasVideoDetached) {
            wasVideoDetached = false;
            if (!recorder.isPublishing()) {
                recorder.publish();
            }
            if (cameraView == null) {
                cameraView = new LPCameraView(this);
                cameraView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW);
            }
            smallVideoContainer2.removeAllViews();
            smallVideoContainer2.addView(cameraView);
            recorder.setPreview(cameraView);
            recorder.setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW);
            if (!recorder.isVideoAttached()) {
                recorder.attachVideo();
            }
        }
        isResumed = true;
        SensorsDataUtils.trackTimerStart("VideoView");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code", code);
        outState.putString("name", courseName);
        outState.putLong("roomId", roomId);
        outState.putLong("courseId", courseId);
        outState.putLong("scheduleId", scheduleId);
        outState.putString("sign", sign);
        outState.putSerializable("user", user);
        outState.putLong("recommandGoodsId", recommendGoodsId);
        // listenGift is saved as false, but onCreate reads listenGift from the Intent on restore,
        // so this saved value is not what onCreate uses.
        outState.putBoolean("listenGift", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Ends the "VideoView" timer started in onResume, sending a page object built from the
            // class name and lastScreenUrl. Any exception is printed and swallowed.
            SensorsDataUtils.trackTimerEnd("VideoView", SensorsDataUtils.getBaseViewJSONObject("百家直播", getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFragment(Fragment fragment) {
        if (fragment == null) return;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * The "dismissLottery" message removes the lottery result fragment; other messages are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainMessage msg) {
        switch (msg.msg) {
            case "dismissLottery":
                removeFragment(lotteryFragment);
                break;
        }
    }
}
