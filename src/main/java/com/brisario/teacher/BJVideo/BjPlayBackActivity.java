/*
 * Plays back a recorded class. It builds a playback room from intent extras: a mixed room,
 * downloaded files, or online room and session ids. It then binds a video player and a slide view
 * to the room, enters it, and lays out video, slides, chat, Q&A, quiz and announcements by record
 * type and template. onCreate must call bindViews, bindClickListeners and then initPlayer, since
 * later steps read the bound views and the room that initRoom creates. Watch time is posted each
 * minute online, or cached and posted on each pause offline, while server replies add coupons,
 * goods, a join-group prompt and course data and a text watermark blinks or scrolls over the root
 * view.
 */
package com.brisario.teacher.BJVideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.playback.ppt.PPTView;
import com.baijiayun.playback.util.DisplayUtils;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.bean.LPHorseLamp;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.listeners.OnSwitchPlaybackListener;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.activity.BjBaseActivity;
import com.baijiayun.videoplayer.ui.activity.PBRoomRouterListener;
import com.baijiayun.videoplayer.ui.base.BasePresenter;
import com.baijiayun.videoplayer.ui.base.BaseView;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.announcement.AnnouncementFragment;
import com.baijiayun.videoplayer.ui.playback.chat.PBChatFragment;
import com.baijiayun.videoplayer.ui.playback.chat.preview.ChatPictureViewFragment;
import com.baijiayun.videoplayer.ui.playback.chat.preview.ChatSavePicDialogFragment;
import com.baijiayun.videoplayer.ui.playback.chat.preview.IChatMessageCallback;
import com.baijiayun.videoplayer.ui.playback.ppt.PPTErrorDialogPlayBack;
import com.baijiayun.videoplayer.ui.playback.toolbox.answersheet.QuestionShowFragment;
import com.baijiayun.videoplayer.ui.playback.toolbox.answersheet.QuestionShowPresenter;
import com.baijiayun.videoplayer.ui.playback.toolbox.answersheet.QuestionToolFragment;
import com.baijiayun.videoplayer.ui.playback.toolbox.answersheet.QuestionToolPresenter;
import com.baijiayun.videoplayer.ui.playback.toolbox.questionanswer.QuestionAnswerFragment;
import com.baijiayun.videoplayer.ui.playback.toolbox.questionanswer.QuestionAnswerPresenter;
import com.baijiayun.videoplayer.ui.playback.toolbox.quiz.QuizDialogFragment;
import com.baijiayun.videoplayer.ui.playback.toolbox.quiz.QuizDialogPresenter;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.ui.widget.DragFrameLayout;
import com.baijiayun.videoplayer.ui.widget.MyPPTView;
import com.baijiayun.videoplayer.util.VideoPlayerUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.Myview.CouponCountDownTimeView;
import com.brisario.teacher.Myview.JoinQQGroupView;
import com.brisario.teacher.Myview.LoadingProgress;
import com.brisario.teacher.Myview.RecommandGoodsView;
import com.brisario.teacher.Myview.ThreeLevelCouponCountDownTimeView;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AttentBean;
import com.brisario.teacher.modle.CouponListenerThreeBean;
import com.brisario.teacher.modle.CourseCardingVideo;
import com.brisario.teacher.modle.CoursePriceInfoBean;
import com.brisario.teacher.modle.DifferMinuteBean;
import com.brisario.teacher.modle.JoinQQGroupBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AttentV2;
import com.brisario.teacher.utils.GrowingIOUtil;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.api.ApiUrls;
import app.api.HttpRequests;
import app.api.JsonCallback;

import app.dialog.WatchReminderDialog;

import androidx.core.graphics.ColorUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import com.lzy.okgo.callback.StringCallback;

import androidx.core.widget.TextViewCompat;

/**
 * Acts as the router for the toolbox and Q&A presenters, since bindPresenter hands them this
 * activity through setRouter. It is also the chat callback that opens chat images, offers to save
 * them and saves them.
 */
public class BjPlayBackActivity extends BjBaseActivity implements IChatMessageCallback, PBRoomRouterListener {
    /**
     * Tag under which addChatFragment registers the chat fragment.
     */
    private static final String chatFragmentTag = "CHAT_FRAGMENT_TAG";
    /**
     * Size in dp of the draggable window when slides fill the main container in small-screen mode;
     * updateDragLayout and adjustSmallLayout use 150 by 90 dp in every other case.
     */
    public static final int smallViewWidthDp = 160;
    public static final int smallViewHeightDp = 180;
    private ThreeLevelCouponCountDownTimeView threeLevelCouponCountDownView;
    private io.reactivex.disposables.Disposable saveImageDisposable;
    private CouponCountDownTimeView couponCountDownView;
    public RelativeLayout dangLayout;
    private MaterialDialog networkErrorDialog;
    public RelativeLayout dangRecommendLayout;
    private LoadingProgress loadingProgress;
    public RelativeLayout otherLayout;
    private TextView teacherEvaluateView;
    private IBJYVideoPlayer videoPlayer;
    private PBRoom room;
    private MaterialDialog loadingDialog;
    private MyPPTView pptView;
    private BJYVideoView videoView;
    private ImageView playerCloseButton;
    private BJYPlaybackContainer playbackContainer;
    private DragFrameLayout dragFrameLayout;
    private FrameLayout chatContentContainer;
    private PBChatFragment chatFragment;
    private QuestionShowFragment questionShowFragment;
    private ImageView switchImageView;
    private ImageView rateImageView;
    private ImageView chatSwitchImageView;
    private ImageView questionAnswerImageView;
    private ImageView announcementImageView;
    private LPAnswerModel currentAnswerModel;
    private QuizDialogFragment quizDialogFragment;
    private QuestionAnswerFragment questionAnswerFragment;
    private VideoPlayerConfig playerConfig;
    /**
     * Minute-tick statistics timer. startStatisticsTimer creates a new one on each resume, and
     * finishStatisticsTimer cancels and clears it on pause.
     */
    private Timer playTimer;
    private ViewGroup rootContainer;
    private AttentV2 attentRecord;
    private PPTErrorDialogPlayBack pptErrorDialog;
    private ACache cache;
    private String horseLampText;
    private long courseId;
    /**
     * Holds the roll-mode delay chain or the first blink or double-lamp interval. setupHorseLamp
     * disposes it and horseLampExtraDisposable before building new ones, and onDestroy disposes
     * both.
     */
    private io.reactivex.disposables.Disposable horseLampDisposable;
    private String courseName;
    private io.reactivex.disposables.Disposable horseLampExtraDisposable;
    private long scheduleId;
    /**
     * Set when setupHorseLamp subscribes the roll chain. A scrolling lamp's end listener pushes
     * true into it, which restarts the first scrolling lamp after displayRollDuration seconds.
     */
    public ObservableEmitter<Boolean> rollEmitter;
    private String userId;
    /**
     * Set only when the lamp count is 2. Pushing into it as the first lamp starts launches the
     * second lamp one second later.
     */
    public ObservableEmitter<Boolean> secondRollEmitter;
    private String videoName;
    private ObjectAnimator rollAnimator;
    private ObjectAnimator secondRollAnimator;
    /**
     * Latest total duration handed over by the player's playing-time listener.
     */
    private int duration;
    private TextView horseLampView;
    private TextView horseLampSecondView;
    /**
     * Playback positions, in seconds, at which the recommended-goods card expands; null when the
     * intent carries no such extra.
     */
    private List<Long> timeList;
    private LPHorseLamp horseLamp;
    private RecommandGoodsView recommandGoodsView;
    private AnnouncementFragment announcementFragment;
    private boolean listenGift;
    private LPResRoomNoticeModel roomNoticeModel;
    /**
     * Comment setting from the course-info reply. Non-zero shows the evaluate button for online
     * playback, and 1 makes the exit flow ask for a teacher comment once per user and lesson.
     */
    private int comment;
    private boolean mixedPlayback;
    private String teacherName;
    private String teacherThumbnail;
    /**
     * Sum reported to endVideo in onDestroy. Each minute tick adds play rate times 60 (90 at
     * 1.5x), and each offline resume-to-pause span adds its elapsed whole seconds.
     */
    private float studyMinutes;
    private QuestionToolFragment questionToolFragment;
    private DragFrameLayout questionToolContainer;
    /**
     * Refreshed from the player on each statistic call and from the video view two seconds after
     * launch; reported in onDestroy.
     */
    private int totalDuration;
    /**
     * Orientation last applied by adjustLandscapeLayout; onPlayerEvent reads it for event -80034
     * to keep the tab buttons hidden in landscape.
     */
    private int orientation;
    /**
     * Offline only: when the current resumed span began, read back in onPause.
     */
    private long startTime;
    private boolean offline;
    private double price;
    /**
     * -1 means no recommended goods. onCreate also treats 0 as none, while onPlayingTimeChanged
     * checks only for -1.
     */
    private long recommandGoodsId = -1;
    /**
     * Key returned by the statistics service and echoed in the next post. It is written on the
     * HTTP callback and read from the timer thread, hence volatile, and stays empty until a reply
     * carries one.
     */
    private volatile String actionKey = "";
    /**
     * The join-group view appears only when addGroupFlag (from a minute-tick reply), ddFlag (from
     * the group request) and joinGroupShown are all true. joinGroupShown drops to false after the
     * first display.
     */
    private boolean addGroupFlag = false;
    private boolean ddFlag = false;
    private boolean joinGroupShown = true;
    private String androidKey = "";
    /**
     * Set once the room launches successfully.
     */
    private boolean roomLaunched = false;
    /**
     * True while slides occupy the main container and video sits in the drag window;
     * swapVideoAndPpt flips it. It gates the audio-cover handling, the close-button icon and the
     * small-screen drag size.
     */
    private boolean pptOnMain = true;
    /**
     * Stays 0 until setupRoomView sets it, from the intent offline or from the room online. Type 2
     * selects the video-only layout and hides chat and Q&A, and type 3 makes the video-status
     * stream filtered out.
     */
    private int recordType = 0;
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Wall-clock time of the last pause, or -1 when none is pending. A start more than two minutes
     * after it sets longPaused; the next minute tick then posts action 100 instead of 101 and
     * clears both.
     */
    private long pauseTimeMillis = -1;
    private boolean longPaused = false;
    /**
     * Last screen URL from SensorsDataAPI at creation, passed as the page reference when the view
     * timer ends in onStop.
     */
    public String screenUrl = "";

    /**
     * Main-thread handler: message 0 hides the close button, and enterRoom also posts
     * recordTotalDuration through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any other queued hide messages, so several taps that each scheduled one lead
            // to a single hide at the earliest deadline.
            hideHandler.removeMessages(msg.what);
            playerCloseButton.setVisibility(View.GONE);
        }
    };

    /**
     * Sixty-second load watchdog ticking once a second. showNetworkErrorDialog cancels it, and
     * onDestroy cancels it and sets it to null.
     */
    private CountDownTimer loadCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Fires when fewer than 7 whole seconds remain, which covers the last six ticks: 6900
            // ms gives 6 and shows the retry loader, while 7100 ms gives 7 and does nothing.
            // showLoading returns early while its dialog is up, so repeated ticks don't stack
            // dialogs.
            if (millisUntilFinished / 1000 < 7) {
                showLoading();
                if (loadingProgress != null) {
                    loadingProgress.setText("重新尝试中");
                }
            }
        }

        @Override
        public void onFinish() {
            // Time ran out: the loader is dropped and the network-error dialog is shown, whose
            // single button finishes the activity.
            dismissLoading();
            showNetworkErrorDialog();
        }
    };

    /**
     * Posts one watch-statistics event as JSON with the action, course, item type, schedule, last
     * actionKey and play rate, sent with header source 1. Callers pass 100 on resume and after a
     * long pause, and 101 on each minute tick and on pause, always with itemType 2. It is
     * synchronized because the timer thread and the main thread both call it, and it updates
     * studyMinutes and totalDuration.
     */
    private synchronized void callStatisticAction(int action, int itemType) {
        // Only 101 events add watched time, weighted by play rate: at 1.25x one tick adds 75.
        if (action == 101) {
            studyMinutes += videoPlayer.getPlayRate() * 60;
        }
        totalDuration = videoPlayer.getDuration();
        HashMap hashMap = new HashMap();
        hashMap.put("action", action);
        hashMap.put("courseId", courseId);
        hashMap.put("itemType", itemType);
        hashMap.put("scheduleId", scheduleId);
        hashMap.put("actionKey", actionKey);
        hashMap.put("rate", videoPlayer.getPlayRate());

        PostRequest userAttend = HttpRequests.post(ApiUrls.userAttendAddUrl(), new Gson().toJson(hashMap));
        userAttend.tag(this);
        userAttend.headers("source", "1");
        userAttend.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                LogUtils.i("----回放统计失败----" + response.body());
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("----回放统计----" + response.body());
                AttentBean attentBean = new Gson().fromJson(response.body(), AttentBean.class);
                if (attentBean.getCode() == 200 && attentBean.getData() != null) {
                    String getactionKey = attentBean.getData().getActionKey();
                    // A reply without a key keeps the previous one, so the next post still carries
                    // a key.
                    if (getactionKey != null) {
                        actionKey = getactionKey;
                    }
                    // Only 101 replies update the add-group decision, and the prompt is tried
                    // right after storing it.
                    if (action == 101) {
                        addGroupFlag = attentBean.getData().isAddGroupFalg();
                        showJoinGroupDialog();
                    }
                }
            }
        });
    }

    /**
     * Called from onPause. It posts one more 101 event, then stops and clears the timer so the
     * next onResume creates a fresh one.
     */
    private void finishStatisticsTimer() {
        callStatisticAction(101, 2);
        if (playTimer != null) {
            playTimer.cancel();
            playTimer = null;
        }
    }

    /**
     * Called from onResume for online playback. It posts 100 at once, then schedules a task every
     * 60 s starting 60 s from now. Ticks while the player isn't playing post nothing. The first
     * playing tick after a pause longer than two minutes posts 100 and resets the pause state, and
     * other ticks post 101. The task runs on the timer's own thread, not the main thread.
     */
    private void startStatisticsTimer() {
        callStatisticAction(100, 2);
        playTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    if (longPaused) {
                        callStatisticAction(100, 2);
                        pauseTimeMillis = -1;
                        longPaused = false;
                    } else {
                        callStatisticAction(101, 2);
                    }
                }
            }
        };
        playTimer.schedule(timerTask, 60 * 1000, 60 * 1000);
    }

    /**
     * The presenter gets this activity as its router before the view receives the presenter.
     */
    private <V extends BaseView, P extends BasePresenter> void bindPresenter(V view, P p) {
        p.setRouter(this);
        view.setPresenter(p);
    }

    /**
     * Subscription callback for the roll chain; it stores the emitter so startHorseLampAnimation
     * can push into it later.
     */
    private void bindRollEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        rollEmitter = emitter;
    }

    private void bindSecondRollEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
        secondRollEmitter = emitter;
    }

    /**
     * Blink-mode tick for a single lamp. It picks a random top from 0 up to screen height minus
     * lamp height (0 when the lamp is at least as tall as the screen), and a random left the same
     * way by width.
     */
    private void randomizeLampTop(final int[] textViewSize, final RelativeLayout.LayoutParams params, final Long tick) throws Exception {
        // if view is higher than screen height
        if (DisplayUtils.getScreenHeightPixels(this) - textViewSize[1] <= 0) {
            params.topMargin = 0;
        } else {
            params.topMargin = new Random().nextInt(DisplayUtils.getScreenHeightPixels(this) - textViewSize[1]);
        }
        // if view is wider than screen width
        if (DisplayUtils.getScreenWidthPixels(this) - textViewSize[0] <= 0) {
            // Lamp wider than the screen: unary minus binds to nextInt before the divide. With
            // width 1200 and a draw of 800 this gives -800/4*3 + 300 = -300, and results run from
            // about -597 up to 300, showing a shifting slice of the text.
            params.leftMargin = -new Random().nextInt(textViewSize[0]) / 4 * 3 + textViewSize[0] / 4;
        } else {
            params.leftMargin = new Random().nextInt(DisplayUtils.getScreenWidthPixels(this) - textViewSize[0]);
        }
        // These fresh params carry neither ALIGN_PARENT_RIGHT nor the negative right margin. The
        // first tick, emitted at once, therefore moves the lamp from its off-screen spot set in
        // createLampView into view.
        horseLampView.setLayoutParams(params);
        horseLampView.invalidate();
    }

    /**
     * Upper-half placement used by showDoubleLamp for the first lamp. Top is random in [0,
     * halfHeight - height), or 0 when the lamp fills the half, and left is chosen as in
     * randomizeLampTop.
     */
    private void randomizeRollLampTop(final int[] textViewSize, final int halfHeight, final RelativeLayout.LayoutParams params, final Long tick) throws Exception {
        // if view is higher than half screen height
        if (textViewSize[1] >= halfHeight) {
            params.topMargin = 0;
        } else {
            params.topMargin = new Random().nextInt(halfHeight - textViewSize[1]);
        }
        // if view is wider than screen width
        if (DisplayUtils.getScreenWidthPixels(this) - textViewSize[0] <= 0) {
            params.leftMargin = -new Random().nextInt(textViewSize[0]) / 4 * 3 + textViewSize[0] / 4;
        } else {
            params.leftMargin = new Random().nextInt(DisplayUtils.getScreenWidthPixels(this) - textViewSize[0]);
        }
        horseLampView.setLayoutParams(params);
        horseLampView.invalidate();
    }

    /**
     * Lower-half placement for the second lamp: top is halfHeight plus a random value below
     * halfHeight - height. With a 1920 px screen and a 100 px lamp, top falls between 960 and
     * 1819; a lamp at least half the screen tall sits at 960.
     */
    private void randomizeSecondLampPosition(final int halfHeight, final int[] textViewSize, final RelativeLayout.LayoutParams params, final Long tick) throws Exception {
        // if view is higher than half screen height
        if (halfHeight <= textViewSize[1]) {
            params.topMargin = halfHeight;
        } else {
            params.topMargin = new Random().nextInt(halfHeight - textViewSize[1]) + halfHeight;
        }
        // if view is wider than screen width
        if (DisplayUtils.getScreenWidthPixels(this) <= textViewSize[0]) {
            params.leftMargin = -new Random().nextInt(textViewSize[0]) / 4 * 3 + textViewSize[0] / 4;
        } else {
            params.leftMargin = new Random().nextInt(DisplayUtils.getScreenWidthPixels(this) - textViewSize[0]);
        }
        horseLampSecondView.setLayoutParams(params);
        horseLampSecondView.invalidate();
    }

    /**
     * Receives the room's video-status values that pass shouldHandleStatus, and acts only while
     * slides are main. True shows the drag window and switch button and passes false to the video
     * view's audio cover; false hides them and passes true.
     */
    private void onAudioCoverChanged(Boolean shown) throws Exception {
        if (pptOnMain) {
            videoView.updateAudioCoverStatus(!shown);
            dragFrameLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
            switchImageView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs displayRollDuration seconds after a lamp pushed true into rollEmitter; the negated
     * value is false, so the first lamp starts again.
     */
    private void updateRollVisibility(Boolean shown) throws Exception {
        startHorseLampAnimation(horseLamp, !shown, rollAnimator);
    }

    /**
     * Whatever value arrives, the second lamp starts on its own animator one second after the
     * first.
     */
    private void onSecondRollHidden(Boolean shown) throws Exception {
        startHorseLampAnimation(horseLamp, true, secondRollAnimator);
    }

    /**
     * Drives the background-audio notification from video-view status; nothing happens without a
     * config or with background audio off. Lengths come in seconds and are scaled to ms.
     */
    private void updateNotification(PlayerStatus status) throws Exception {
        if (playerConfig == null) {
            return;
        }
        if (!playerConfig.supportBackgroundAudio) {
            return;
        }

        switch (status) {
            case STATE_PREPARED:
                // Prepared: builds the notification with the title, total length in ms, position 0
                // and a pause icon, tied to this activity.
                createNotification(videoView.getVideoInfo().getVideoTitle(),
                        playerConfig.notification.contentString,
                        videoView.getVideoInfo().getDuration() * 1000,
                        0,
                        playerConfig.notification.largeIcon,
                        playerConfig.notification.smallIcon,
                        R.drawable.bjplayer_ic_notification_pause,
                        BjPlayBackActivity.class
                );
                break;
            case STATE_STARTED:
                updatePlayState(R.drawable.bjplayer_ic_notification_pause);
                break;
            default:
                // not only pause, but also error or replay
                if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                    // Completion resets the shown position to 0.
                    updatePlayTime(0, videoView.getDuration() * 1000);
                }
                if (playerConfig.supportBackgroundAudio) {
                    updatePlayState(R.drawable.bjplayer_ic_notification_play);
                }
                break;
        }
    }

    /**
     * Mirrors the playback position into the notification in ms. At 30 s of 600 s it sends 30000
     * of 600000, and reaching the end (position equal to duration) shows 0 instead.
     */
    private void onPlayingTimeUpdated(Integer currentPosition) throws Exception {
        if (playerConfig == null) {
            return;
        }
        if (!playerConfig.supportBackgroundAudio) {
            return;
        }
        if (currentPosition == videoView.getDuration()) {
            updatePlayTime(0, videoView.getDuration() * 1000);
        } else {
            updatePlayTime(currentPosition * 1000, videoView.getDuration() * 1000);
        }
    }

    /**
     * Positive button of the exit dialog: finishes first, then calls MedalSingleInfoUtil.getInfo
     * with this activity.
     */
    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        finish();
        MedalSingleInfoUtil.getInfo(this, 7, 0, 7);
    }

    /**
     * Only one quiz dialog is kept at a time, so any showing one is dismissed first. The new one
     * can't be cancelled by the user, receives the quiz payload before its presenter is bound, and
     * is shown through the base activity.
     */
    private void showQuizDialog(final LPJsonModel lpJsonModel) {
        dismissQuizDlg();
        quizDialogFragment = new QuizDialogFragment();
        quizDialogFragment.setCancelable(false);
        QuizDialogPresenter presenter = new QuizDialogPresenter(quizDialogFragment);
        quizDialogFragment.onStartArrived(lpJsonModel);
        bindPresenter(quizDialogFragment, presenter);
        showDialogFragment(quizDialogFragment);
    }

    /**
     * Dismisses with state loss allowed, so this also works from onDestroy and after
     * onSaveInstanceState.
     */
    @Override
    public void dismissQuizDlg() {
        if (quizDialogFragment != null && quizDialogFragment.isAdded()) {
            quizDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Filter for the video-status stream; the result depends on recordType alone, and only 3
     * blocks it.
     */
    private boolean shouldHandleStatus(Boolean shown) throws Exception {
        return recordType != 3;
    }

    /**
     * Quizzes pass only for online playback.
     */
    private boolean shouldShowQuiz(LPJsonModel lpJsonModel) throws Exception {
        return !room.isPlaybackOffline();
    }

    /**
     * Tells the container whether seeking is allowed by sending event -80035 with the flag under
     * bool_data; initRoom calls it before the room is entered.
     */
    private void setSeekEnabled(boolean supportSeek) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bool_data", supportSeek);
        playbackContainer.sendCustomEvent(-80035, bundle);
    }

    /**
     * Needs the views from bindViews; each handler is a method reference on this activity.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void bindClickListeners() {
        switchImageView.setOnClickListener(this::onSwitchClick);
        rateImageView.setOnClickListener(this::onRateClick);
        dragFrameLayout.setOnClickListener(this::onDragLayoutClick);
        playerCloseButton.setOnClickListener(this::onCloseButtonClick);
        playbackContainer.setComponentEventListener(this::onPlayerEvent);
        chatSwitchImageView.setOnClickListener(this::onChatToggleClick);
        questionAnswerImageView.setOnClickListener(this::onQuestionAnswerClick);
        announcementImageView.setOnClickListener(this::onAnnouncementClick);
        teacherEvaluateView.setOnClickListener(this::onEvaluateClick);
    }

    /**
     * Custom events coming back from the playback container; codes not listed here are ignored.
     */
    private void onPlayerEvent(int event, Bundle data) {
        switch (event) {
            // In landscape both tab buttons stay hidden whatever bool_data says. In portrait the
            // announcement button follows the flag, and the chat button also needs
            // isChatTabEnabled.
            case -80034: {
                boolean showTabs = data.getBoolean("bool_data");
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    chatSwitchImageView.setVisibility(View.GONE);
                    announcementImageView.setVisibility(View.GONE);
                } else {
                    chatSwitchImageView.setVisibility(showTabs && isChatTabEnabled() ? View.VISIBLE : View.GONE);
                    announcementImageView.setVisibility(showTabs ? View.VISIBLE : View.GONE);
                }
                break;
            }
            // In landscape this only returns to portrait; in portrait it starts the exit flow, as
            // onBackPressed does.
            case -80007:
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                }
                requestLearnGiftThenFinish();
                break;
            // Flips the requested orientation; onConfigurationChanged then adjusts the layout.
            case -80006:
                setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                break;
        }
    }

    /**
     * True only with a room whose listener enables playback Q&A, outside record type 2, and not in
     * mixed playback.
     */
    private boolean isQuestionAnswerEnabled() {
        return room != null && room.getPBRoomListener().enablePlaybackQuestionAnswer() && recordType != 2 && !mixedPlayback;
    }

    /**
     * && binds tighter than ||, so chat is on when the feature tabs contain chat, or when none are
     * configured and the record type isn't 2. With type 2 and no tabs it is off, and with tabs
     * "qa" it is off for any type. The room must be non-null.
     */
    private boolean isChatTabEnabled() {
        String featureTabs = room.getPartnerConfig() == null ? "" : room.getPartnerConfig().playbackFeatureTabs;
        return (recordType != 2 && TextUtils.isEmpty(featureTabs)) || featureTabs
                .contains("chat");
    }

    /**
     * Builds the watermark lamp. The room's partner config supplies it unless the player config
     * has one with a non-empty value, and nothing is shown when the chosen lamp has no value. It
     * runs after room setup and again on each configuration change, so positions are recomputed
     * for the new screen size.
     */
    private void setupHorseLamp() {
        if (room != null && room.getPartnerConfig() != null) {
            horseLamp = room.getPartnerConfig().horseLamp;
        }
        if (playerConfig.horseLamp != null && !TextUtils.isEmpty(playerConfig.horseLamp.value)) {
            horseLamp = playerConfig.horseLamp;
        }
        if (horseLamp != null && !TextUtils.isEmpty(horseLamp.value)) {
            // Missing colors get defaults because createLampView passes both to Color.parseColor,
            // which throws for a string it can't parse.
            if (TextUtils.isEmpty(horseLamp.color)) {
                horseLamp.color = "#000000";
            }
            if (TextUtils.isEmpty(horseLamp.backgroundColor)) {
                horseLamp.backgroundColor = "#090300";
            }
            // Type 2 shows just the user name, type 1 just the value, and any other type shows
            // value-username.
            if (horseLamp.type == 2) {
                horseLampText = playerConfig.userName;
            } else if (horseLamp.type == 1) {
                horseLampText = horseLamp.value;
            } else {
                horseLampText = horseLamp.value + "-" + playerConfig.userName;
            }
            // Stops the previous chains first; a disposed create-emitter drops further onNext
            // calls, so old emitters still held in rollEmitter or secondRollEmitter become inert.
            LPRxUtils.dispose(horseLampDisposable);
            LPRxUtils.dispose(horseLampExtraDisposable);
            // Roll mode. Subscribing sets rollEmitter, and for count 2 secondRollEmitter,
            // synchronously, so both exist before startHorseLampAnimation uses them. Cancelling a
            // running animator fires its end listener, which removes the old lamp view; its push
            // into the now-disposed emitter has no effect.
            if ("roll".equals(horseLamp.displayMode)) {
                cancelLampAnimators();
                horseLampDisposable = Observable.create(this::bindRollEmitter)
                        .delay(horseLamp.displayRollDuration, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateRollVisibility);
                if (horseLamp.count == 2) {
                    horseLampExtraDisposable = Observable.create(this::bindSecondRollEmitter)
                            .delay(1, TimeUnit.SECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(this::onSecondRollHidden);
                }
                startHorseLampAnimation(horseLamp, false, rollAnimator);
            } else {
                // Blink or double mode: the old lamp views are removed before new ones are
                // created. Count 1 blinks one lamp over the whole screen, and any other count
                // splits two lamps between the upper and lower halves.
                if (horseLampView != null) {
                    rootContainer.removeView(horseLampView);
                }
                if (horseLamp.count == 1) {
                    showBlinkLamp(horseLamp);
                } else {
                    if (horseLampSecondView != null) {
                        rootContainer.removeView(horseLampSecondView);
                    }
                    showDoubleLamp(horseLamp);
                }
            }
        }
    }

    /**
     * Cancels both scrolling animators and drops their listeners, so later cancels or ends no
     * longer remove views or push into emitters.
     */
    private void cancelLampAnimators() {
        if (rollAnimator != null) {
            rollAnimator.cancel();
            rollAnimator.removeAllListeners();
        }
        if (secondRollAnimator != null) {
            secondRollAnimator.cancel();
            secondRollAnimator.removeAllListeners();
        }
    }

    /**
     * A non-empty queue switches the Q&A button to its highlighted icon; an empty one leaves the
     * icon as it is, and opening Q&A resets it.
     */
    private void onQuestionQueueUpdated(List<?> itemList) throws Exception {
        if (itemList.size() > 0) {
            questionAnswerImageView.setImageResource(R.drawable.live_ic_question_answer);
        }
    }

    private void onQuestionAnswerClick(View view) {
        showQuestionAnswer(true);
        questionAnswerImageView.setImageResource(R.drawable.live_ic_question_answer_normal);
    }

    /**
     * The room's notice is cast to LPResRoomNoticeModel, stored and shown right away.
     */
    private void onAnnouncementChanged(IAnnouncementModel lpRoomNoticeModel) throws Exception {
        roomNoticeModel = (LPResRoomNoticeModel) lpRoomNoticeModel;
        showAnnouncement();
    }

    /**
     * Creates the announcement dialog once, with the notice and room; later calls swap its
     * arguments for the newest notice. If the dialog is already added, nothing more happens.
     */
    private void showAnnouncement() {
        if (announcementFragment == null) {
            announcementFragment = AnnouncementFragment.newInstance(roomNoticeModel);
            announcementFragment.setPbRoom(room);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("announcement", roomNoticeModel);
            announcementFragment.setArguments(bundle);
        }
        if (announcementFragment.isAdded()) {
            return;
        }
        showDialogFragment(announcementFragment);
    }

    private void onAnnouncementClick(View view) {
        showAnnouncement();
    }

    /**
     * Wires room, toolbox, player and container streams to handlers. Rx subscriptions go into
     * compositeDisposable, which onDestroy disposes; the player listeners and the switch-playback
     * listener are registered directly. It needs room, videoPlayer, videoView and
     * playbackContainer in place, so initPlayer calls it last.
     */
    private void bindObservables() {
        compositeDisposable.add(room.getObservableOfVideoStatus()
                .filter(this::shouldHandleStatus)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAudioCoverChanged));

        compositeDisposable.add(room.getToolBoxVM().getObservableOfQuizStart()
                .filter(this::shouldShowQuiz)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showQuizDialog));

        compositeDisposable.add(room.getToolBoxVM().getObservableOfAnswerStart()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAnswerStart));

        compositeDisposable.add(room.getToolBoxVM().getObservableOfQuestionQueue()
                .subscribe(this::onQuestionQueueUpdated));
        videoPlayer.addOnPlayingTimeChangeListener(this::onPlayingTimeChanged);
        videoPlayer.addOnPlayerStatusChangeListener(this::onPlayerStatusChanged);

        compositeDisposable.add(room.getObservableOfAnnouncementChange().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onAnnouncementChanged));

        // for audio notification
        compositeDisposable.add(videoView.getObservableVideoStatus().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateNotification));

        compositeDisposable.add(playbackContainer.getObservablePlayingTime().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPlayingTimeUpdated));

        room.setOnSwitchPlaybackListener(new OnSwitchPlaybackListener() {
            @Override
            public void onSwitchPlaybackReady() {

            }

            // The slide view is rebuilt on each switch: the old one is released and a new one
            // created. It is then put where slides currently live, which is the main container
            // when pptOnMain, else the emptied drag window at index 0.
            @Override
            public void onSwitchPlaybackSuccess() {
                pptView.release();
                initPptView();
                //重置pptview后需要回放进行attach
                pptView.attachRoom(room);
                if (pptOnMain) {
                    playbackContainer.addPPTView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    dragFrameLayout.removeAllViews();
                    dragFrameLayout.addView(pptView, 0);
                }
            }
        });
    }

    /**
     * Coupon countdowns run only while playing. Each pause stores the time, and a start more than
     * two minutes later sets longPaused (150 s: 150000 > 120000), which the next minute tick
     * consumes.
     */
    private void onPlayerStatusChanged(PlayerStatus playerStatus) {
        if (playerStatus == PlayerStatus.STATE_STARTED) {
            if (couponCountDownView != null) {
                couponCountDownView.startTimer();
            }
            if (threeLevelCouponCountDownView != null) {
                threeLevelCouponCountDownView.startCountDown();
            }
            if (pauseTimeMillis != -1) {
                if ((System.currentTimeMillis() - pauseTimeMillis) > 2 * 60 * 1000) {
                    longPaused = true;
                }
            }
        } else if (playerStatus == PlayerStatus.STATE_PAUSED) {
            if (couponCountDownView != null) {
                couponCountDownView.stopTimer();
            }
            if (threeLevelCouponCountDownView != null) {
                threeLevelCouponCountDownView.stopCountDown();
            }
            pauseTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Runs on the io scheduler from saveImage. It writes a full-quality JPEG named by the current
     * millis into a folder at the external storage root, registers it with MediaStore, then emits
     * the path and completes. Errors from either step are only printed, and the path is emitted in
     * either case.
     */
    private void saveBitmapToGallery(final Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {
        // Creates Directory.
        File appDir = new File(Environment.getExternalStorageDirectory(), "bjhl_lp_image");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Creates bitmap file name.
        String bitmapFileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, bitmapFileName);
        String bitmapSavePath = file.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitmapFileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://16842794")));
        emitter.onNext(bitmapSavePath);
        emitter.onComplete();
    }

    /**
     * Main-thread end of saveImage: a long toast with the saved path.
     */
    private void showSavedToast(String bitmapSavePath) throws Exception {
        Toast.makeText(BjPlayBackActivity.this, "图片保存在" + bitmapSavePath, Toast.LENGTH_LONG).show();
    }

    /**
     * A new answer sheet replaces whatever answer UI is up. The result view is removed and the
     * running tool is ended with end=false, so no result view appears for it. The presenter gets
     * router, model and view before the fragment goes into the draggable container, which is made
     * visible first.
     */
    private void onAnswerStart(LPAnswerModel answerModel) {
        currentAnswerModel = answerModel;
        removeAnswer();
        answerEnd(false);
        QuestionToolPresenter presenter = new QuestionToolPresenter();
        presenter.setRouter(this);
        presenter.setLpQuestionToolModel(answerModel);
        questionToolFragment = new QuestionToolFragment();
        presenter.setView(questionToolFragment);
        bindPresenter(questionToolFragment, presenter);
        questionToolContainer.setVisibility(View.VISIBLE);
        addFragment(R.id.activity_dialog_question_tool, questionToolFragment);
        commitFragment(questionToolFragment);
    }

    /**
     * True only when the room's record type is 1 and its partner config reports roomType 6; it
     * selects the larger 160 by 180 dp drag window.
     */
    public boolean isSmallScreenMode() {
        return room != null && room.getPartnerConfig() != null && room
                .getRecordType() == 1 && room.getPartnerConfig().roomType == 6;
    }

    /**
     * Creates a new chat fragment bound to the current room and places it in the chat container
     * under chatFragmentTag.
     */
    private void addChatFragment() {
        chatFragment = new PBChatFragment();
        chatFragment.setRoom(room);
        addFragment(R.id.fl_pb_chat_content_container, chatFragment, false, chatFragmentTag);
    }

    /**
     * Player position callback, with position and duration in seconds. At the end, where position
     * equals duration, the stored notice is cleared and the Q&A icon reset.
     */
    private void onPlayingTimeChanged(int position, int duration) {
        if (position == duration) {
            roomNoticeModel = null;
            questionAnswerImageView.setImageResource(R.drawable.live_ic_question_answer_normal);
        }
        this.duration = duration;
        // Goods are shown only when a goods id was passed (not -1), timeList is non-empty, and it
        // contains the position (in seconds, as the player hands it).
        if (-1 != recommandGoodsId) {
            if (timeList != null && timeList.size() > 0) {
                // contains uses equals, and an Integer never equals a Long. The int position is
                // therefore turned into a Long through parseLong before the lookup in the
                // List<Long>.
                if (timeList.contains(Long.parseLong(position + ""))) {
                    if (recommandGoodsView != null) {
                        recommandGoodsView.expandCard();
                    }
                }
            }
        }
    }

    /**
     * Runs once the room has launched. Mixed playback puts slides in the main container. Record
     * type 2 and the VIDEO template move video into it and lock landscape, while LIVE_WALL starts
     * with slides main then swaps so video is main. Any other template keeps slides main with
     * video in the drag window, and chat is added when the feature tabs are empty or include chat.
     */
    private void setupRoomView(PBRoom room) {
        if (room.isPlaybackOffline()) {
            recordType = getIntent().getIntExtra("pb_room_record_type", 0);
        } else {
            recordType = room.getRecordType();
        }
        if (mixedPlayback) {
            playbackContainer.addPPTView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            chatContentContainer.setVisibility(View.VISIBLE);
            String featureTabs = this.room.getPartnerConfig() == null ? "" : this.room.getPartnerConfig().playbackFeatureTabs;
            if (TextUtils.isEmpty(featureTabs) || featureTabs
                    .contains("chat")) {
                addChatFragment();
                chatSwitchImageView.setVisibility(View.VISIBLE);
            } else {
                chatSwitchImageView.setVisibility(View.GONE);
            }
        } else if (recordType == 2) {
            pptView.destroy();

            // The drag window's first child is the video view here, so it moves into the main
            // container at index 0, beneath the container's other children.
            View videoView = dragFrameLayout.getChildAt(0);
            dragFrameLayout.removeAllViews();
            dragFrameLayout.setVisibility(View.GONE);

            playbackContainer.addView(videoView, 0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            chatSwitchImageView.setVisibility(View.GONE);
            questionAnswerImageView.setVisibility(View.GONE);
        } else {
            if (this.room.getTemplateType() == PBConstants.TemplateType.VIDEO) {
                pptView.destroy();
                View videoView = dragFrameLayout.getChildAt(0);
                dragFrameLayout.removeAllViews();
                dragFrameLayout.setVisibility(View.GONE);
                playbackContainer.addView(videoView, 0);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (this.room.getTemplateType() == PBConstants.TemplateType.LIVE_WALL) {
                playbackContainer.addPPTView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                dragFrameLayout.setVisibility(View.INVISIBLE);
                switchImageView.setVisibility(View.VISIBLE);
                switchImageView.setBackgroundResource(R.drawable.ic_video_back_ppt);
                // Swaps so video takes the main container and slides the hidden drag window; the
                // switch button brings that window back.
                swapVideoAndPpt();
            } else {
                playbackContainer.addPPTView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            chatContentContainer.setVisibility(View.VISIBLE);
            String featureTabs = this.room.getPartnerConfig() == null ? "" : this.room.getPartnerConfig().playbackFeatureTabs;
            if (TextUtils.isEmpty(featureTabs) || featureTabs
                    .contains("chat")) {
                addChatFragment();
                chatSwitchImageView.setVisibility(View.VISIBLE);
            } else {
                chatSwitchImageView.setVisibility(View.GONE);
            }
        }
        // Q&A is hidden for mixed playback or when the room disables it, in addition to the type-2
        // rule above.
        if (mixedPlayback || !this.room.getPBRoomListener().enablePlaybackQuestionAnswer()) {
            questionAnswerImageView.setVisibility(View.GONE);
        }

        setupHorseLamp();

        // FLAG_SECURE blocks screenshots and screen recording of this window when the room asks
        // for it.
        if (room.getPBRoomListener().enablePreventScreenCapture()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Small-screen rooms get the larger drag-window size.
        if (isSmallScreenMode() && !mixedPlayback) {
            updateDragLayout();
        }
    }

    /**
     * Landscape lets the container fill the screen; portrait sets screen width by a 16:9 height,
     * so 1080 px wide gives 607 after integer division. The container then receives event -80006
     * with the landscape flag, and the slide view re-measures.
     */
    @Override
    public void requestLayout(boolean landscape) {
        super.requestLayout(landscape);
        RelativeLayout.LayoutParams playbackContainerParams = (RelativeLayout.LayoutParams) playbackContainer.getLayoutParams();
        if (landscape) {
            playbackContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playbackContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            playbackContainerParams.width = VideoPlayerUtils.getScreenWidthPixels(this);
            playbackContainerParams.height = playbackContainerParams.width * 9 / 16;
        }
        playbackContainer.setLayoutParams(playbackContainerParams);
        playbackContainer.sendCustomEvent(-80006, BundlePool.obtain(landscape));
        if (pptView != null) {
            pptView.sizeChange();
        }
    }

    /**
     * With the drag window showing, a tap swaps video and slides; with it hidden after a close, a
     * tap brings it back.
     */
    private void onSwitchClick(View v) {
        if (dragFrameLayout.getVisibility() == View.VISIBLE) {
            swapVideoAndPpt();
        } else {
            dragFrameLayout.setVisibility(View.VISIBLE);
            switchImageView.setBackgroundResource(R.drawable.ic_video_change);
        }
    }

    /**
     * The switch button's icon depends on pptOnMain, that is, on which view the closed window
     * held.
     */
    private void onCloseButtonClick(View v) {
        dragFrameLayout.setVisibility(View.GONE);
        switchImageView.setVisibility(View.VISIBLE);
        switchImageView.setBackgroundResource(pptOnMain ? R.drawable.ic_video_back_stopvideo : R.drawable.ic_video_back_ppt);
    }

    /**
     * Toggles the chat panel and sets the button icon to match.
     */
    private void onChatToggleClick(View v) {
        if (chatContentContainer.getVisibility() == View.GONE) {
            chatContentContainer.setVisibility(View.VISIBLE);
            chatSwitchImageView.setImageResource(R.drawable.ic_video_back_sentmsg_no);
        } else {
            chatContentContainer.setVisibility(View.GONE);
            chatSwitchImageView.setImageResource(R.drawable.ic_video_back_sentmsg_no_on);
        }
    }

    /**
     * Opens the comment flow without finishing afterwards.
     */
    private void onEvaluateClick(View view) {
        requestFinishReward(false);
    }

    /**
     * Cycles 1 → 1.25 → 1.5 → 2 → 1. These values are exact in binary floating point, so the
     * equality tests hold; any other rate goes back to 1.
     */
    private void onRateClick(View v) {
        float currRate = videoPlayer.getPlayRate();
        if (currRate == 1f) {
            videoPlayer.setPlayRate(1.25f);
            rateImageView.setBackgroundResource(R.drawable.ic_video_rate125);
        } else if (currRate == 1.25f) {
            videoPlayer.setPlayRate(1.5f);
            rateImageView.setBackgroundResource(R.drawable.ic_video_rate15);
        } else if (currRate == 1.5f) {
            videoPlayer.setPlayRate(2.0f);
            rateImageView.setBackgroundResource(R.drawable.ic_video_rate2);
        } else if (currRate == 2.0f) {
            videoPlayer.setPlayRate(1.0f);
            rateImageView.setBackgroundResource(R.drawable.ic_video_rate1);
        } else {
            videoPlayer.setPlayRate(1.0f);
            rateImageView.setBackgroundResource(R.drawable.ic_video_rate1);
        }
    }

    /**
     * A tap toggles the close button. Showing it also schedules a hide after 5 s, while hiding it
     * by tap leaves that message queued.
     */
    private void onDragLayoutClick(View v) {
        if (playerCloseButton.getVisibility() == View.VISIBLE) {
            playerCloseButton.setVisibility(View.GONE);
        } else {
            hideHandler.sendEmptyMessageDelayed(0, 5000);
            playerCloseButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips pptOnMain, then exchanges the first child of the main container with the first child
     * of the drag window. Each is inserted at index 0 to stay under overlays, and the drag window
     * is resized for its new content.
     */
    private void swapVideoAndPpt() {
        pptOnMain = !pptOnMain;
        View videoView = playbackContainer.getChildAt(0);
        View pptView = dragFrameLayout.getChildAt(0);
        playbackContainer.removeView(videoView);
        dragFrameLayout.removeView(pptView);
        playbackContainer.addView(pptView, 0);
        dragFrameLayout.addView(videoView, 0);
        updateDragLayout();
    }

    /**
     * An empty drag window keeps its size. Otherwise it becomes 160 by 180 dp when slides are main
     * in small-screen mode, else 150 by 90 dp, converted to px and given to setInitialParams.
     */
    private void updateDragLayout() {
        if (dragFrameLayout.getChildCount() <= 0) {
            return;
        }

        ViewGroup.LayoutParams params = dragFrameLayout.getLayoutParams();
        if (pptOnMain && isSmallScreenMode()) {
            params.width = DisplayUtils.dip2px(this, smallViewWidthDp);
            params.height = DisplayUtils.dip2px(this, smallViewHeightDp);
        } else {
            params.width = DisplayUtils.dip2px(this, 150);
            params.height = DisplayUtils.dip2px(this, 90);
        }
        dragFrameLayout.setInitialParams(new RelativeLayout.LayoutParams(params.width, params.height));
    }

    /**
     * true opens the Q&A dialog, reusing one fragment but binding a new presenter each time; a
     * call while it is already added does nothing. false removes that fragment.
     */
    @Override
    public void showQuestionAnswer(boolean isAnswer) {
        if (isAnswer) {
            if (questionAnswerFragment == null) {
                questionAnswerFragment = new QuestionAnswerFragment();
            }
            if (questionAnswerFragment.isAdded()) {
                return;
            }
            QuestionAnswerPresenter presenter = new QuestionAnswerPresenter(questionAnswerFragment);
            bindPresenter(questionAnswerFragment, presenter);
            showDialogFragment(questionAnswerFragment);
        } else {
            removeFragment(questionAnswerFragment);
        }
    }

    /**
     * Looks up views and sets initial sizes, with the container sized 16:9 as in requestLayout. It
     * must run before bindClickListeners and initPlayer, which use these fields. initPptView
     * creates the slide view here, and initPlayer later attaches it to the room; the loading
     * dialog is built here but shown only by initPlayer.
     */
    private void bindViews() {
        playerCloseButton = (ImageView) findViewById(R.id.player_close);
        dangLayout = (RelativeLayout) findViewById(R.id.id_dang_layout);
        dangRecommendLayout = (RelativeLayout) findViewById(R.id.id_dang_recommend_layout);
        otherLayout = (RelativeLayout) findViewById(R.id.id_other_layout);
        teacherEvaluateView = (TextView) findViewById(R.id.tv_teacher_evaluate);
        dragFrameLayout = (DragFrameLayout) findViewById(R.id.drag_framelayout);
        playbackContainer = (BJYPlaybackContainer) findViewById(R.id.fl_pb_container_big);
        playbackContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.bjy_pb_bg_color));
        switchImageView = (ImageView) findViewById(R.id.switch_iv);
        rateImageView = (ImageView) findViewById(R.id.iv_rate);
        chatSwitchImageView = (ImageView) findViewById(R.id.iv_pb_chat_switch);
        questionToolContainer = (DragFrameLayout) findViewById(R.id.activity_dialog_question_tool);
        rootContainer = (ViewGroup) findViewById(R.id.pbRoom_root_container);
        chatContentContainer = (FrameLayout) findViewById(R.id.fl_pb_chat_content_container);
        dragFrameLayout.setInitialParams(new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 150),
                DisplayUtils.dip2px(this, 90)));
        dragFrameLayout.setInterceptTouchEvent(false);
        questionToolContainer.setInitialParams(new FrameLayout.LayoutParams(DisplayUtils.dip2px(this, 224),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        announcementImageView = (ImageView) findViewById(R.id.fragment_left_menu_announcement);
        RelativeLayout.LayoutParams playbackContainerParams = (RelativeLayout.LayoutParams) playbackContainer.getLayoutParams();
        if (isLandscape) {
            playbackContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            playbackContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            playbackContainerParams.width = VideoPlayerUtils.getScreenWidthPixels(this);
            playbackContainerParams.height = playbackContainerParams.width * 9 / 16;
        }
        playbackContainer.setLayoutParams(playbackContainerParams);
        initPptView();
        videoView = (BJYVideoView) findViewById(R.id.pb_bjy_videoview);
        loadingDialog = new MaterialDialog.Builder(this)
                .content(getString(R.string.live_loading_more))
                .progress(true, 100, false)
                .cancelable(true)
                .build();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        questionAnswerImageView = (ImageView) findViewById(R.id.fragment_left_menu_question_answer);
    }

    /**
     * Creates the room, then a player with flags from the config, and binds the video view, room,
     * container and slide view in that order. The room is entered right away when offline or when
     * the container reports network.
     */
    private void initPlayer() {
        initRoom();
        // initRoom replaces a missing config with a default. A null here therefore means it
        // returned early on missing room or session ids and already requested finish.
        if (playerConfig == null) {
            showToast("课程异常，请退出重试");
            finish();
            return;
        }
        videoPlayer = new VideoPlayerFactory.Builder()
                .setMixedPlayback(mixedPlayback)
                .setSupportBackgroundAudio(playerConfig.supportBackgroundAudio)
                .setSupportLooping(playerConfig.supportLooping)
                .setSupportBreakPointPlay(playerConfig.supportBreakPointPlay)
                .setContext(this)
                .setUserInfo(playerConfig.userName, playerConfig.userId)
                .setLifecycle(getLifecycle())
                .build();


        videoView.initPlayer(videoPlayer, false);
        room.bindPlayer(videoPlayer);
        playbackContainer.attachPBRoom(room);
        pptView.attachRoom(room);
        if (room.isPlaybackOffline() || playbackContainer.checkNetState()) {
            loadingDialog.show();
            enterRoom();
        }
        // A retry from the container calls enterRoom again without reshowing the loading dialog.
        playbackContainer.setRetryEnterRoomCallback(() -> enterRoom());
        bindObservables();
    }

    /**
     * Launches the room; failure and success arrive on the LPLaunchListener.
     */
    private void enterRoom() {
        room.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int state, int totalSteps) {
            }

            @Override
            public void onLaunchError(LPError lpError) {
                // Failure: the loader is dropped, the SDK message is shown, and event -80018 is
                // sent to the container.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(BjPlayBackActivity.this, lpError.getMessage(), Toast.LENGTH_LONG).show();
                playbackContainer.sendCustomEvent(-80018, null);
            }

            @Override
            @SuppressLint("SourceLockedOrientationActivity")
            public void onLaunchSuccess(PBRoom room) {
                // comment comes from requestCourseVideoInfo, which may not have replied yet;
                // onConfigurationChanged applies the same rule again later.
                if (comment != 0 && !offline) {
                    teacherEvaluateView.setVisibility(View.VISIBLE);
                } else {
                    teacherEvaluateView.setVisibility(View.GONE);
                }
                roomLaunched = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The layout depends on the launched room's type and template, so it is built only
                // here.
                setupRoomView(room);
                if (videoName != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoName", videoName);
                    // The lesson name goes to the container as event -90029 under the key
                    // videoName.
                    playbackContainer.sendCustomEvent(-90029, bundle);

                }
                // The duration is read two seconds later, posted through hideHandler.
                hideHandler.postDelayed(() -> recordTotalDuration(), 2000);
            }

        });
    }

    private void recordTotalDuration() {
        totalDuration = videoView.getDuration();
    }

    /**
     * Confirmation dialog before leaving, skipped while already finishing. Confirm finishes
     * through onExitConfirmed, and cancel just closes the dialog.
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
                    .onPositive(this::onExitConfirmed)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .build()
                    .show();
        }
    }

    /**
     * Creates a fresh slide view; it is called from bindViews and on each playback switch. Only
     * load error -10086 raises a dialog, which is built once and reused, so its description stays
     * the first one received. Its negative button turns off animated slides and the positive one
     * closes it, a finished load also closes it, and exceptions while showing it are swallowed.
     */
    private void initPptView() {
        pptView = new MyPPTView(this);
        pptView.setBackgroundColor(ContextCompat.getColor(this, R.color.bjy_pb_ppt_bg_color));
        pptView.setPPTErrorListener(new PPTView.OnPPTErrorListener() {
            @Override
            public void onAnimPPTLoadStart() {
            }

            @Override
            public void onAnimPPTLoadError(final int errorCode, String description) {
                try {
                    if (BjPlayBackActivity.this.isFinishing()) {
                        return;
                    }
                    if (errorCode == -10086) {
                        if (pptErrorDialog == null) {
                            pptErrorDialog = new PPTErrorDialogPlayBack.Builder(BjPlayBackActivity.this, recordType)
                                    .setDescriptionText(description)
                                    .setSuggestionText(getResources().getString(R.string.anim_ppt_error_suggestion_over_time))
                                    .setNegative(getResources().getString(R.string.anim_ppt_error_skip_anim), (dialog, which) -> {
                                        pptView.setAnimPPTEnable(false);
                                    })
                                    .setPositive(getResources().getString(R.string.anim_ppt_error_reload), (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .create();
                        }
                        pptErrorDialog.show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onAnimPPTLoadFinish() {
                if (pptErrorDialog != null && pptErrorDialog.isShowing()) {
                    pptErrorDialog.dismiss();
                }
            }
        });
    }

    /**
     * One loader at a time: this returns while one is showing, and creates none once the activity
     * is finishing.
     */
    public void showLoading() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            return;
        }
        if (!this.isFinishing()) {
            loadingProgress = new LoadingProgress(this, R.style.LoadingProgressDialog);
            loadingProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingProgress.show();
        }
    }

    /**
     * Builds the room from one of three sources: a mixed room id and token, downloaded video and
     * signal models, or an online room id, session id, version and token. Missing online ids show
     * a toast, request finish and return before playerConfig is set, and ids that aren't numeric
     * make parseLong throw. Offline opens are reported with courseId and scheduleId, which
     * onCreate reads before this runs.
     */
    private void initRoom() {
        mixedPlayback = getIntent().getBooleanExtra("pb_room_is_mixed", false);
        if (mixedPlayback) {
            room = BJYPlayerSDK.newPlaybackRoom(this,
                    getIntent().getStringExtra("pb_room_mixed_id"),
                    getIntent().getStringExtra("pb_room_mixed_token")
            );
        } else if (getIntent().getBooleanExtra("isOffline", false)) {
            GrowingIOUtil.AttendDownloadCourse(String.valueOf(courseId), String.valueOf(scheduleId));
            room = BJYPlayerSDK.newPlaybackRoom(this,
                    (DownloadModel) getIntent().getSerializableExtra("videoDownloadModel"),
                    (DownloadModel) getIntent().getSerializableExtra("signalDownloadModel")
            );
        } else {
            String roomId = getIntent().getStringExtra("pb_room_id");
            String token = getIntent().getStringExtra("pb_room_token");
            String vid = getIntent().getStringExtra("pb_room_session_id");
            int pbRoomVersion = getIntent().getIntExtra("pb_room_version", 0);

            if (roomId == null || vid == null) {
                showToast("课程异常，请退出重试");
                finish();
                return;
            }
            room = BJYPlayerSDK.newPlaybackRoom(this,
                    Long.parseLong(roomId),
                    Long.parseLong(vid),
                    pbRoomVersion,
                    token);
        }
        playerConfig = (VideoPlayerConfig) getIntent().getSerializableExtra("videoPlayerConfig");

        // A missing config falls back to defaults, so later code reads its fields without null
        // checks.
        if (playerConfig == null) {
            playerConfig = new VideoPlayerConfig();
        }
        // Background audio needs a notification channel before the first notification is created.
        if (playerConfig.supportBackgroundAudio) {
            checkOrCreateNotificationChannel();
        }
        setSeekEnabled(playerConfig.supportSeek);
    }

    /**
     * Adds the join-group view, right-aligned, to the recommend layout at most once. It is called
     * from both the group request and minute-tick replies, since either may arrive last, and it
     * acts only when ddFlag, joinGroupShown and addGroupFlag are all true.
     */
    private void showJoinGroupDialog() {
        if (ddFlag) {
            if (joinGroupShown) {
                if (addGroupFlag) {
                    JoinQQGroupView joinQQGroupView = new JoinQQGroupView(this, courseId, scheduleId, androidKey);
                    //横向靠右
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    dangRecommendLayout.addView(joinQQGroupView, lp);
                    joinGroupShown = false;
                    GrowingIOUtil.viewJQDang(courseId + "", scheduleId + "");

                }
            }
        }
    }

    /**
     * Chat image tap: shows a viewer dialog that calls back into this activity.
     */
    @Override
    public void displayImage(String imagePath) {
        ChatPictureViewFragment fragment = ChatPictureViewFragment.newInstance(imagePath);
        fragment.setChatMsgCallback(BjPlayBackActivity.this);
        showDialogFragment(fragment);
    }

    /**
     * Notification seeks arrive in ms, but the video view takes whole seconds, so 125900 becomes
     * 125.
     */
    @Override
    public void notificationSeekTo(long milliseconds) {
        videoView.seek((int) (milliseconds / 1000));
    }

    @Override
    public void setQuestionAnswerCache(LPAnswerModel answerModel) {
        currentAnswerModel = answerModel;
    }

    /**
     * Saving runs on the io scheduler, and the toast with the path comes back on the main thread;
     * onDestroy disposes the job.
     */
    @Override
    public void saveImage(Bitmap bitmap) {
        saveImageDisposable = LPObservable.create((ObservableEmitter<String> emitter) -> saveBitmapToGallery(bitmap, emitter))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmapSavePath -> showSavedToast(bitmapSavePath));
    }

    @Override
    public void showSaveImageDialog(Bitmap bitmap) {
        ChatSavePicDialogFragment fragment = ChatSavePicDialogFragment.newInstance(bitmap);
        fragment.setChatMsgCallback(BjPlayBackActivity.this);
        showDialogFragment(fragment);
    }

    /*横竖屏切换时的界面适配*/
    private void adjustLandscapeLayout(Configuration newConfig) {
        // Landscape sets fullscreen and makes the chat panel 300 dp wide on the left, 30 dp from
        // the top and above the chat switch. It also hides the tab buttons, closes an open chat,
        // and lifts the buttons 40 dp off the bottom. Portrait clears fullscreen, puts the panel
        // full width below the player, uses 12 dp button margins and shows tabs and chat.
        RelativeLayout.LayoutParams contentContainerParams = (RelativeLayout.LayoutParams) chatContentContainer.getLayoutParams();
        RelativeLayout.LayoutParams questionParams = (RelativeLayout.LayoutParams) questionAnswerImageView.getLayoutParams();
        RelativeLayout.LayoutParams chatSwitchParams = (RelativeLayout.LayoutParams) chatSwitchImageView.getLayoutParams();
        RelativeLayout.LayoutParams announcementParams = (RelativeLayout.LayoutParams) announcementImageView.getLayoutParams();
        orientation = newConfig.orientation;
        int marginL = DisplayUtils.dip2px(this, 12);
        int marginB = DisplayUtils.dip2px(this, 40);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            contentContainerParams.width = DisplayUtils.dip2px(this, 300);
            contentContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            contentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            contentContainerParams.addRule(RelativeLayout.ABOVE, R.id.iv_pb_chat_switch);
            contentContainerParams.topMargin = DisplayUtils.dip2px(this, 30);
            chatSwitchParams.setMargins(marginL, 0, 0, marginB);
            questionParams.setMargins(marginL, 0, 0, marginB);
            announcementParams.setMargins(marginL, 0, 0, marginB);
            announcementImageView.setVisibility(View.GONE);
            chatSwitchImageView.setVisibility(View.GONE);
            if (chatContentContainer.getVisibility() == View.VISIBLE) {
                chatContentContainer.setVisibility(View.GONE);
                chatSwitchImageView.setImageResource(R.drawable.ic_video_back_sentmsg_no_on);
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            contentContainerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            contentContainerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Passing 0 as the rule subject removes the landscape top-alignment rule.
            contentContainerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            contentContainerParams.addRule(RelativeLayout.BELOW, R.id.fl_pb_container_big);
            contentContainerParams.topMargin = DisplayUtils.dip2px(this, 0);
            chatSwitchParams.setMargins(marginL, 0, 0, marginL);
            questionParams.setMargins(marginL, 0, 0, marginL);
            announcementParams.setMargins(marginL, 0, 0, marginL);
            announcementImageView.setVisibility(View.VISIBLE);
            chatSwitchImageView.setVisibility(View.VISIBLE);
            if (chatContentContainer.getVisibility() == View.GONE) {
                chatContentContainer.setVisibility(View.VISIBLE);
                chatSwitchImageView.setImageResource(R.drawable.ic_video_back_sentmsg_no);
            }
        }
        chatContentContainer.setLayoutParams(contentContainerParams);
    }

    /**
     * Builds fresh params, so any dragged position is reset: top right in landscape, right under
     * the player in portrait. The size follows the same rule as updateDragLayout.
     */
    private void adjustSmallLayout(Configuration newConfig) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dip2px(this, 150), DisplayUtils.dip2px(this, 90));
        if (pptOnMain && isSmallScreenMode()) {
            layoutParams = new RelativeLayout.LayoutParams(
                    DisplayUtils.dip2px(this, smallViewWidthDp), DisplayUtils.dip2px(this, smallViewHeightDp));
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.fl_pb_container_big);
        }
        dragFrameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public PBRoom getPBRoom() {
        return room;
    }

    /**
     * Removes the running answer tool and hides its container; with end true and a stored answer,
     * the result view follows.
     */
    @Override
    public void answerEnd(boolean end) {
        if (questionToolFragment != null && questionToolFragment.isAdded()) {
            removeFragment(questionToolFragment);
            questionToolContainer.setVisibility(View.GONE);
            questionToolFragment = null;
        }
        if (currentAnswerModel != null && end) {
            showQuestionShow();
        }
    }

    /**
     * Result view for currentAnswerModel, placed in the same draggable container the tool used.
     */
    private void showQuestionShow() {
        QuestionShowPresenter presenter = new QuestionShowPresenter();
        presenter.setRouter(this);
        presenter.setLpQuestionToolModel(currentAnswerModel);
        questionShowFragment = new QuestionShowFragment();
        presenter.setView(questionShowFragment);
        bindPresenter(questionShowFragment, presenter);
        questionToolContainer.setVisibility(View.VISIBLE);
        addFragment(R.id.activity_dialog_question_tool, questionShowFragment);
        commitFragment(questionShowFragment);
    }

    /**
     * Shows the fragment in its own transaction, allowing state loss.
     */
    public void commitFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Removes the result view if it is added and hides its container.
     */
    @Override
    public void removeAnswer() {
        if (questionShowFragment != null && questionShowFragment.isAdded()) {
            removeFragment(questionShowFragment);
            questionToolContainer.setVisibility(View.GONE);
            questionShowFragment = null;
        }
    }

    /**
     * Fetches the comment tag list; PlayBackCommentTagCallback handles the reply, with finish
     * saying whether to close afterwards. The userId + scheduleId preference key is marked at
     * once, so the exit flow asks at most once per user and lesson: user 42 and schedule 7 give
     * key 427.
     */
    private void requestFinishReward(boolean finish) {
        HttpParams params = new HttpParams();

        GetRequest commentTagList = HttpRequests.get(ApiUrls.commentTagListUrl(), params);
        commentTagList.tag(this);
        commentTagList.execute(new PlayBackCommentTagCallback(this, this, finish));
        SharedPreferences.getInstance().putBoolean(userId + scheduleId, true);
    }

    /**
     * Exit flow, which returns without finishing when courseId isn't positive. Otherwise it asks
     * the server for the missing minutes. A successful reply with show set brings up a reminder
     * dialog whose cancel continues; without show it continues at once. Continuing means the
     * comment request when comment is 1 and not yet asked, else finishing (after the dialog) or
     * the exit confirmation. A non-200 reply only toasts its message, and a failed request
     * finishes.
     */
    private void requestLearnGiftThenFinish() {
        if (courseId <= 0) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        GetRequest userCourseDifferMinute = HttpRequests.get(ApiUrls.userCourseDifferMinuteUrl(), params);
        userCourseDifferMinute.tag(this);
        userCourseDifferMinute.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("听课领取奖励--", response.body());
                DifferMinuteBean differMinuteBean = new Gson().fromJson(response.body(), DifferMinuteBean.class);
                if (differMinuteBean.getCode() == 200) {
                    if (differMinuteBean.getData() != null) {
                        DifferMinuteBean.DataBean data = differMinuteBean.getData();
                        if (data.isShow()) {
                            if (!BjPlayBackActivity.this.isFinishing()) {
                                WatchReminderDialog differMinuteDialog = new WatchReminderDialog(BjPlayBackActivity.this, data.getContent(), courseId, scheduleId);
                                differMinuteDialog.setCancelListener(view -> {
                                    differMinuteDialog.dismiss();
                                    if (comment == 1) {
                                        if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                            requestFinishReward(true);
                                        } else {
                                            BjPlayBackActivity.this.finish();
                                        }
                                    } else {
                                        BjPlayBackActivity.this.finish();
                                    }
                                });
                                differMinuteDialog.show();
                            }
                        } else {
                            if (comment == 1) {
                                if (!SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                                    requestFinishReward(true);
                                } else {
                                    exit();
                                }
                            } else {
                                exit();
                            }
                        }
                    }
                } else {
                    BjPlayBackActivity.this.showToast(differMinuteBean.getMsg());
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                BjPlayBackActivity.this.finish();
            }
        });
    }

    private void finishAndReward(MaterialDialog dialog, DialogAction which) {
        finish();
        MedalSingleInfoUtil.getInfo(this, 7, 0, 7);
    }

    /**
     * Stops the load watchdog and shows a single network-error dialog whose only button finishes.
     * It is skipped while one is showing or the activity is finishing.
     */
    private void showNetworkErrorDialog() {
        if (loadCountDownTimer != null) {
            loadCountDownTimer.cancel();
        }
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            return;
        }
        if (!isFinishing()) {
            networkErrorDialog = new MaterialDialog.Builder(this)
                    .title("网络异常")
                    .content("请检查后重新尝试")
                    .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light))
                    .positiveColor(ContextCompat.getColor(this, R.color.black))
                    .positiveText("返回上个页面")
                    .onPositive(this::finishAndReward)
                    .build();
            networkErrorDialog.show();
        }
    }

    /**
     * Empty or null text shows nothing.
     */
    public void showToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back in landscape only returns to portrait; in portrait it runs the exit flow.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onBackPressed() {
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            requestLearnGiftThenFinish();
        }
    }

    /**
     * The evaluate button is hidden in landscape and set by the launch rule in portrait, and a
     * visible question tool is re-centred at wrap size. Then the chat and drag layouts are redone,
     * both drag windows are notified, and the lamp is rebuilt for the new screen size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            teacherEvaluateView.setVisibility(View.GONE);
        } else {
            if (comment != 0 && !offline) {
                teacherEvaluateView.setVisibility(View.VISIBLE);
            } else {
                teacherEvaluateView.setVisibility(View.GONE);
            }
        }
        if (questionToolContainer.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams frameLayoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayoutParams1.gravity = Gravity.CENTER;
            questionToolContainer.setLayoutParams(frameLayoutParams1);
        }
        adjustLandscapeLayout(newConfig);
        adjustSmallLayout(newConfig);
        dragFrameLayout.configurationChanged();
        questionToolContainer.configurationChanged();
        setupHorseLamp();
    }

    public void dismissLoading() {
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        if (bundle != null) {
            // Removing the saved fragment state keeps the fragment manager from recreating
            // fragments that would lack the presenters and room this activity wires up.
            bundle.remove("android:support:fragments");
        }

        super.onCreate(bundle);
        setContentView(R.layout.bjy_pb_activity_playback);

        // Offline statistics records stay in this cache until an upload reply confirms them.
        cache = ACache.get(this, "attentV2");
        userId = SharedPreferences.getInstance().getString("userId", "");
        // Extras are read before initPlayer because initRoom reports offline opens with courseId
        // and scheduleId.
        courseId = getIntent().getLongExtra("courseId", 0);
        videoName = getIntent().getStringExtra("name");
        scheduleId = getIntent().getLongExtra("scheduleId", 0);
        recommandGoodsId = getIntent().getLongExtra("recommandGoodsId", -1);
        timeList = (List<Long>) getIntent().getSerializableExtra("timeList");
        listenGift = getIntent().getBooleanExtra("listenGift", false);
        offline = getIntent().getBooleanExtra("isOffline", false);
        bindViews();
        bindClickListeners();
        initPlayer();
        // Started in landscape: the landscape layout is applied now, since no configuration change
        // arrives for the starting orientation.
        if (isLandscape) {
            onConfigurationChanged(getResources().getConfiguration());
            requestLayout(true);
        }

        // Recommended goods and the join-group request exclude each other: goods appear when the
        // id is neither -1 nor 0, otherwise the group info is fetched.
        if (-1 != recommandGoodsId && 0 != recommandGoodsId) {
            recommandGoodsView = new RecommandGoodsView(this, recommandGoodsId, courseId, scheduleId);
            dangRecommendLayout.addView(recommandGoodsView);
            GrowingIOUtil.videoPlayDd(courseId + "", scheduleId + "", recommandGoodsId + "");
        } else {
            requestJoinQqGroup();
        }
        if (listenGift) {
            requestCouponInfo();
        }

        // Course info, then price, after which the video start is reported.
        requestCourseVideoInfo();
        screenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();
    }

    @Override
    public void onResume() {
        // Offline: remembers when this span starts. Online: posts 100 and starts the minute timer.
        super.onResume();
        if (offline) {
            startTime = System.currentTimeMillis();
        } else {
            startStatisticsTimer();
        }
        if (couponCountDownView != null && !isFinishing()) {
            couponCountDownView.startTimer();
        }
        // Once COUPON_INFO reads "showed", the single coupon countdown stays hidden.
        if ("showed".equals(SharedPreferences.getInstance().getString("COUPON_INFO", ""))) {
            if (couponCountDownView != null) {
                couponCountDownView.setVisibility(View.GONE);
            }
        }
        if (threeLevelCouponCountDownView != null && !isFinishing()) {
            threeLevelCouponCountDownView.startCountDown();
        }
        SensorsDataUtils.trackTimerStart("VideoView");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Offline: uploads this resume-to-pause span. Online: posts a final 101 and stops the
        // timer.
        if (offline) {
            long time = System.currentTimeMillis();
            uploadOfflineStats(startTime, time);
        } else {
            finishStatisticsTimer();
        }
        if (couponCountDownView != null) {
            couponCountDownView.stopTimer();
        }

        if (threeLevelCouponCountDownView != null) {
            threeLevelCouponCountDownView.stopCountDown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the VideoView timer started in onResume, with page details; failures are only
        // printed.
        try {
            SensorsDataUtils.trackTimerEnd("VideoView",
                    SensorsDataUtils.getBaseViewJSONObject("百家回放", getClass().getName(), screenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the end with totalDuration and studyMinutes cut to an int, so 185.7 becomes 185.
        SensorsDataUtils.endVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), videoName, false, totalDuration, (int) studyMinutes, price);

        // Releases the slide view, room and container, then disposes Rx work and cancels animators
        // so lamp and stream callbacks stop; answer and quiz UI, dialogs and timers are closed
        // last.
        if (pptView != null) {
            pptView.destroy();
        }

        if (room != null) {
            room.quitRoom();
        }

        playbackContainer.onDestroy();
        LPRxUtils.dispose(horseLampDisposable);
        LPRxUtils.dispose(horseLampExtraDisposable);
        LPRxUtils.dispose(saveImageDisposable);
        compositeDisposable.dispose();
        cancelLampAnimators();
        removeAnswer();
        dismissQuizDlg();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadCountDownTimer != null) {
            loadCountDownTimer.cancel();
            // Nulling the watchdog makes the null check in showNetworkErrorDialog skip it.
            loadCountDownTimer = null;
        }
        if (couponCountDownView != null) {
            couponCountDownView.stopTimer();
        }
        if (threeLevelCouponCountDownView != null) {
            threeLevelCouponCountDownView.stopCountDown();
        }
    }

    /**
     * Builds one lamp TextView with the lamp text, colors at opacity times 255 (0.5 gives 128),
     * size, padding and optional fake bold. Count 1 picks a top anywhere on screen, while count 2
     * uses the upper half for the first lamp and the lower half for the second. A lamp too tall
     * for its area is clamped to that height and text auto-sizing is turned on.
     */
    public TextView createLampView(LPHorseLamp horseLamp, boolean isSecondLamp) {
        TextView advertView = new TextView(this);
        advertView.setText(horseLampText);
        advertView.setTextColor(ColorUtils.setAlphaComponent(Color.parseColor(horseLamp.color), Math.round(horseLamp.opacity * 255)));
        advertView.setTextSize(horseLamp.fontSize);
        advertView.setSingleLine(true);
        advertView.setPadding(20, 10, 20, 10);
        advertView.setGravity(Gravity.CENTER);
        advertView.setBackgroundColor(
                ColorUtils.setAlphaComponent(Color.parseColor(horseLamp.backgroundColor), Math.round(horseLamp.backgroundOpacity * 255)));
        boolean fontBold = horseLamp.fontBold == 1;
        advertView.getPaint().setFakeBoldText(fontBold);
        int[] viewSize = DisplayUtils.getUnDisplayViewSize(advertView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (horseLamp.count == 1) {
            if (viewSize[1] >= DisplayUtils.getScreenHeightPixels(this)) {
                advertView.setHeight(DisplayUtils.getScreenHeightPixels(this));
                viewSize[1] = DisplayUtils.getScreenHeightPixels(this);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(advertView, 1);
                params.topMargin = 0;
            } else {
                params.topMargin = new Random().nextInt(DisplayUtils.getScreenHeightPixels(this) - viewSize[1]);
            }
        } else {
            if (isSecondLamp) {
                int halfHeight = DisplayUtils.getScreenHeightPixels(this) / 2;
                if (viewSize[1] >= halfHeight) {
                    advertView.setHeight(halfHeight);
                    viewSize[1] = halfHeight;
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(advertView, 1);
                    params.topMargin = halfHeight;
                } else {
                    params.topMargin = new Random().nextInt(halfHeight - viewSize[1]) + halfHeight;
                }
            } else {
                int halfHeight = DisplayUtils.getScreenHeightPixels(this) / 2;
                // if view is higher than half screen height
                if (viewSize[1] >= halfHeight) {
                    advertView.setHeight(halfHeight);
                    viewSize[1] = halfHeight;
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(advertView, 1);
                    params.topMargin = 0;
                } else {
                    params.topMargin = new Random().nextInt(halfHeight - viewSize[1]);
                }
            }
        }

        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Right-aligned with a negative right margin equal to its width, the view starts wholly
        // off-screen on the right, where the scroll animation picks it up.
        params.rightMargin = -viewSize[0];
        rootContainer.addView(advertView, params);
        return advertView;
    }

    /**
     * Blink mode, one lamp: an interval firing at once and then every displayBlinkDuration seconds
     * jumps it to a new random spot.
     */
    public void showBlinkLamp(final LPHorseLamp horseLamp) {
        horseLampView = createLampView(horseLamp, false);
        final int[] viewSize = DisplayUtils.getUnDisplayViewSize(horseLampView);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        horseLampDisposable = Observable.interval(0, horseLamp.displayBlinkDuration, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> randomizeLampTop(viewSize, params, tick));
    }

    /**
     * Two lamps, one per screen half, each moved by its own interval that fires at once and then
     * every displayBlinkDuration seconds.
     */
    public void showDoubleLamp(final LPHorseLamp horseLamp) {
        final int halfHeight = DisplayUtils.getScreenHeightPixels(this) / 2;
        horseLampView = createLampView(horseLamp, false);
        final int[] viewSize = DisplayUtils.getUnDisplayViewSize(horseLampView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        horseLampDisposable = Observable.interval(0, horseLamp.displayBlinkDuration, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> randomizeRollLampTop(viewSize, halfHeight, params, tick));

        horseLampSecondView = createLampView(horseLamp, true);
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        horseLampExtraDisposable = Observable.interval(0, horseLamp.displayBlinkDuration, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> randomizeSecondLampPosition(halfHeight, viewSize, params2, tick));
    }

    /**
     * Scrolls one lamp from just off the right edge to just off the left. The distance is screen
     * width plus lamp width at 20 ms per pixel, linear, so a 1080 px screen and a 300 px lamp give
     * 1380 px over 27.6 s. At the end the view is removed, and a count-1 lamp or a count-2 second
     * lamp pushes true into rollEmitter for the next round. For count 2, starting the first lamp
     * pushes into secondRollEmitter so the second follows.
     */
    private void startHorseLampAnimation(LPHorseLamp horseLamp, boolean isSecondLamp, ObjectAnimator lampAnimator) {
        // create text view
        final TextView advertView = createLampView(horseLamp, isSecondLamp);
        final int[] viewSize = DisplayUtils.getUnDisplayViewSize(advertView);
        int screenWidth = DisplayUtils.getScreenWidthPixels(this);
        // Stops any earlier run in this slot before the new one starts.
        if (lampAnimator != null) {
            lampAnimator.cancel();
        }
        // animation:right move to left
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) advertView.getLayoutParams();
        params.rightMargin = -viewSize[0];
        advertView.setLayoutParams(params);
        advertView.invalidate();

        int distance = screenWidth + viewSize[0];
        final ObjectAnimator horseLampAnimator = ObjectAnimator.ofFloat(advertView, "translationX", -distance);
        horseLampAnimator.setDuration(distance * 20L);
        horseLampAnimator.setInterpolator(new LinearInterpolator());
        horseLampAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootContainer.removeView(advertView);
                if (horseLamp.count == 1) {
                    rollEmitter.onNext(true);
                } else {
                    if (isSecondLamp) {
                        rollEmitter.onNext(true);
                    }
                }
            }
        });
        horseLampAnimator.start();
        // Kept so cancelLampAnimators and the next start in this slot can stop it.
        if (isSecondLamp) {
            secondRollAnimator = horseLampAnimator;
        } else {
            rollAnimator = horseLampAnimator;
        }
        if (horseLamp.count == 2) {
            if (!isSecondLamp) {
                secondRollEmitter.onNext(false);
            }
        }
    }

    /**
     * Offline statistics: adds the span's whole seconds to studyMinutes (90500 ms adds 90). It
     * then appends a record with itemType 2 to any records cached from earlier uploads and posts
     * the whole list. A failed request caches the list, including this span, for the next pause.
     */
    private void uploadOfflineStats(long startTime, long endTime) {
        studyMinutes += (endTime - startTime) / 1000;
        attentRecord = (AttentV2) cache.getAsObject("attentV2");
        List<AttentV2.RecordsBean> recordsBeans;
        if (attentRecord == null) {
            attentRecord = new AttentV2();
            recordsBeans = new ArrayList<>();
        } else {
            recordsBeans = attentRecord.getRecords();
        }
        AttentV2.RecordsBean recordsBean = new AttentV2.RecordsBean();
        recordsBean.setItemType(2);
        recordsBean.setCourseId(courseId);
        recordsBean.setEndTime(endTime);
        recordsBean.setStartTime(startTime);
        recordsBean.setScheduleId(scheduleId);

        recordsBeans.add(recordsBean);
        attentRecord.setRecords(recordsBeans);
        PostRequest userAttendAddV2 = HttpRequests.post(ApiUrls.userAttendAddV2Url(), new Gson().toJson(attentRecord.getRecords()));
        userAttendAddV2.tag(this);
        userAttendAddV2.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                cache.put("attentV2", attentRecord);
                LogUtils.i("离线统计--", new Gson().toJson(attentRecord));
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("离线统计--", response.body());
                // Only a body containing "true" clears the cache. Any other body keeps the records,
                // this session's included, for the next pause.
                if (response.body().contains("true")) {
                    cache.remove("attentV2");
                } else {
                    cache.put("attentV2", attentRecord);
                }
            }
        });
    }

    /**
     * Coupon countdown. Status 1 or 2 adds the single countdown view, and status 3 adds the
     * three-level view when any pattern has a status other than 3. Both go right-aligned into
     * otherLayout, and other statuses add nothing.
     */
    private void requestCouponInfo() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("scheduleId", scheduleId);
        GetRequest treasure_countdown = HttpRequests.get(ApiUrls.treasureCountdownUrl(), params);
        treasure_countdown.tag(this);
        treasure_countdown.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("优惠券信息--", response.body());
                CouponListenerThreeBean couponListenerThreeBean = new Gson().fromJson(response.body(), CouponListenerThreeBean.class);
                if (couponListenerThreeBean.getCode() == 200 && couponListenerThreeBean.getData() != null) {
                    int status = couponListenerThreeBean.getData().getStatus();
                    if (1 == status || 2 == status) {
                        couponCountDownView = new CouponCountDownTimeView(BjPlayBackActivity.this, courseId, scheduleId, couponListenerThreeBean.getData());
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        otherLayout.addView(couponCountDownView, lp);
                        if (couponCountDownView != null) {
                            couponCountDownView.setVisibility(View.VISIBLE);
                        }
                    } else if (3 == status) {
                        List<CouponListenerThreeBean.DataBean.PatternBean> patternList = couponListenerThreeBean.getData().getPatternList();
                        if (patternList != null && patternList.size() > 0) {
                            boolean canShow = false;
                            // The loop stops at the first pattern not equal to 3, so [3, 3, 1]
                            // shows the view and [3, 3] does not.
                            for (int index = 0; index < patternList.size(); index++) {
                                int pattern = patternList.get(index).getStatus();
                                if (pattern == 3) {
                                    canShow = false;
                                } else {
                                    canShow = true;
                                    break;
                                }
                            }
                            if (canShow) {
                                threeLevelCouponCountDownView = new ThreeLevelCouponCountDownTimeView(BjPlayBackActivity.this, courseId, scheduleId, patternList);
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                otherLayout.addView(threeLevelCouponCountDownView, lp);
                                if (threeLevelCouponCountDownView != null) {
                                    threeLevelCouponCountDownView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }


                }
            }
        });
    }

    /**
     * Fetches group info for the course with courseType 2, stores androidKey and ddFlag, and then
     * tries the join-group prompt.
     */
    private void requestJoinQqGroup() {
        HttpParams params = new HttpParams();
        params.put("courseId", courseId);
        params.put("courseType", 2);
        GetRequest goodsQqGroup = HttpRequests.get(ApiUrls.goodsQqGroupUrl(), params);
        goodsQqGroup.tag(this);
        goodsQqGroup.execute(new JsonCallback(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("获取加群信息--", response.body());
                JoinQQGroupBean joinQQGroupBean = new Gson().fromJson(response.body(), JoinQQGroupBean.class);
                if (joinQQGroupBean.getCode() == 200 && joinQQGroupBean.getData() != null) {
                    androidKey = joinQQGroupBean.getData().getAndroidKey();
                    ddFlag = joinQQGroupBean.getData().isDdFlag();
                    showJoinGroupDialog();
                }
            }
        });
    }

    /**
     * Looks up the course price and reports the video start whether the request succeeds or fails.
     * On failure or a reply without data, price keeps its current value.
     */
    private void requestProductPrice() {
        GetRequest getPriceInfo = HttpRequests.get(ApiUrls.businessGetUrl(courseId), new HttpParams());
        getPriceInfo.tag(this);
        getPriceInfo.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                SensorsDataUtils.startVideo(String.valueOf(courseId),
                        courseName, String.valueOf(scheduleId), videoName, false,
                        price);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("商品价格信息--", response.body());
                CoursePriceInfoBean coursePriceInfoBean = new Gson().fromJson(response.body(), CoursePriceInfoBean.class);
                if (coursePriceInfoBean != null && 200 == coursePriceInfoBean.getCode()
                        && null != coursePriceInfoBean.getData()) {
                    price = coursePriceInfoBean.getData().getPrice();
                }
                SensorsDataUtils.startVideo(String.valueOf(courseId),
                        courseName, String.valueOf(scheduleId), videoName, false,
                        price);
            }
        });
    }

    /**
     * Loads the course name, comment flag and teacher details. The price request runs after both
     * success and error, so the video start is reported with whatever name is known by then.
     */
    private void requestCourseVideoInfo() {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", scheduleId);
        params.put("courseId", courseId);
        GetRequest getCourseScheduleGroup = HttpRequests.get(ApiUrls.courseScheduleGroupListUrl(), params);
        getCourseScheduleGroup.tag(this);
        getCourseScheduleGroup.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                requestProductPrice();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.i("课时观看--", response.body());
                CourseCardingVideo courseCardingVideo = new Gson().fromJson(response.body(), CourseCardingVideo.class);
                if (courseCardingVideo.getCode() == 200 && courseCardingVideo.getData() != null) {
                    courseName = courseCardingVideo.getData().getCourseName();
                    comment = courseCardingVideo.getData().getComment();
                    teacherName = courseCardingVideo.getData().getTeacherName();
                    teacherThumbnail = courseCardingVideo.getData().getTecherThumbnail();
                }
                requestProductPrice();
            }
        });
    }

    /**
     * Static accessors let code outside this class read these private fields from a given activity
     * instance.
     */
    public static long getCourseId(BjPlayBackActivity activity) {
        return activity.courseId;
    }

    public static long getScheduleId(BjPlayBackActivity activity) {
        return activity.scheduleId;
    }

    public static String getVideoTitle(BjPlayBackActivity activity) {
        return activity.videoName;
    }

    public static String getCourseName(BjPlayBackActivity activity) {
        return activity.courseName;
    }

    public static String getTeacherName(BjPlayBackActivity activity) {
        return activity.teacherName;
    }

    public static String getTeacherAvatar(BjPlayBackActivity activity) {
        return activity.teacherThumbnail;
    }

    public static TextView getTeacherEvaluateView(BjPlayBackActivity activity) {
        return activity.teacherEvaluateView;
    }
}
