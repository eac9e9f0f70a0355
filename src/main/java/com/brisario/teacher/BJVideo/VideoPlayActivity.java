/*
 * Plays one course video, either a downloaded file or an online video id, and reports viewing to
 * the server and to analytics. onCreate reads the intent and builds the player, then fetches
 * course info. When that fetch completes, a price fetch always follows, and it sends the
 * start-video event. For online playback, onResume reports a start, a timer reports every 60
 * seconds while playing, and onPause reports once more and stops the timer. Offline playback
 * instead times the span from resume to pause and uploads it along with any cached spans that were
 * not sent. Leaving in portrait may raise a rating dialog once per user and schedule through
 * StarRatingCallback. onDestroy sends the accumulated played seconds.
 */
package com.brisario.teacher.BJVideo;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.ui.activity.BjBaseActivity;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.util.VideoPlayerUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.brisario.teacher.R;
import com.brisario.teacher.modle.AttentBean;
import com.brisario.teacher.modle.CourseCardingVideo;
import com.brisario.teacher.modle.CoursePriceInfoBean;
import com.brisario.teacher.utils.ACache;
import com.brisario.teacher.utils.AttentV2;
import com.brisario.teacher.utils.LogUtils;
import com.brisario.teacher.utils.MedalSingleInfoUtil;
import com.brisario.teacher.utils.SensorsDataUtils;
import com.brisario.teacher.utils.SharedPreferences;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.api.ApiUrls;
import app.api.HttpRequests;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.lzy.okgo.callback.StringCallback;

public class VideoPlayActivity extends BjBaseActivity {

    private BJYVideoView player;

    /**
     * 教师评价
     */
    private TextView btnTeacherEvaluate;

    /**
     * 是否从离线列表播放
     */
    private boolean isOffline;


    /**
     * 记录开始时间
     */
    private long startTime;

    /**
     * 课程id
     */

    private long courseId;
    /**
     * Joined with scheduleId to form the preference key that marks the rating prompt as already
     * shown.
     */
    private String userId;
    /**
     * Working copy of the cached offline records, reloaded on each upload and saved back from the
     * upload callbacks.
     */
    private AttentV2 attent;
    private List<AttentV2.RecordsBean> recordsBeans;
    /**
     * Cache named attentV2 that holds unsent offline records under the key attentV2.
     */
    private ACache mACache;
    /**
     * Created in onResume and cancelled in onPause, for online playback only.
     */
    private Timer timer;
    /**
     * Key returned by the last play report and sent with the next one. It starts empty. Volatile
     * because the timer thread reads it.
     */
    private volatile String actionKey = "";
    private long scheduleId;
    private String courseName;
    /**
     * Last value from player.getDuration(). Refreshed 2 seconds after onCreate and on each play
     * report, and sent with the end-video event.
     */
    private int duration;
    private VideoPlayerConfig config;
    private String videoName;
    //是否评价
    private int commentStatus;
    /**
     * Filled from course info and passed to the rating dialog. Null until that request succeeds.
     */
    private String teacherName, teacherThumbnail;
    private String playbackRate = "1.0";
    /**
     * Running total. Offline spans add whole elapsed seconds, and each online 101 report adds 60
     * times the play rate. Truncated to int when sent at destroy.
     */
    private float playedSeconds;

    /**
     * Analytics screen URL captured at the end of onCreate and sent with the view-timer end in
     * onStop.
     */
    public String lastScreenUrl = "";
    /**
     * Course price, 0 until the price request succeeds. Sent with both the start-video and
     * end-video events.
     */
    private double price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bjy_pb_activity_video_play);
        btnTeacherEvaluate = findViewById(R.id.tv_teacher_evaluate);
        btnTeacherEvaluate.setOnClickListener(view -> {
            onEvaluateClick(view);
        });


        // The screen opens in landscape before the player is built.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Missing extras leave both ids at -1, and that value is still sent in every request and
        // report.
        courseId = getIntent().getLongExtra("courseId", -1);
        scheduleId = getIntent().getLongExtra("scheduleId", -1);

        mACache = ACache.get(this, "attentV2");
        isOffline = getIntent().getBooleanExtra("isOffline", false);
        videoName = getIntent().getStringExtra("name");
        // Empty string when no user id is stored.
        userId = SharedPreferences.getInstance().getString("userId", "");
        config = (VideoPlayerConfig) getIntent().getSerializableExtra("videoPlayerConfig");
        // Without a config in the intent, the player is built from VideoPlayerConfig defaults.
        if (config == null) {
            config = new VideoPlayerConfig();
        }

        player = findViewById(R.id.bjyvideoview);

        //进行player的初始化，使用VideoPlayerFactory的builder模式传入配置信息,并且绑定生命周期
        player.initPlayer(new VideoPlayerFactory.Builder()
                .setSupportBackgroundAudio(config.supportBackgroundAudio) // 是否支持后台音频播放
                .setSupportLooping(config.supportLooping) // 是否支持多媒体循环播放
                .setSupportBreakPointPlay(config.supportBreakPointPlay) // 是否支持多媒体流点播播放的断点续播功能
                .setContext(this)  // 传入播放器的基本Activity
                .setUserInfo(config.userName, config.userId)
                .setLifecycle(getLifecycle())
                .build());
        // Player UI events go to onPlayerEvent for back and orientation handling.
        player.setComponentEventListener((event, bundle) -> {
            onPlayerEvent(event, bundle);
        });
        //设置视频的来源
        if (getIntent().getBooleanExtra("isOffline", false)) {
            // Offline playback uses the downloaded model from the intent instead of a network id.
            player.setupLocalVideoWithDownloadModel((DownloadModel) getIntent().getSerializableExtra("videoDownloadModel"));
        } else {
            String videoId = getIntent().getStringExtra("videoId");
            // A missing or non-numeric videoId throws NumberFormatException. It is printed and no
            // online source is set.
            try {
                player.setupOnlineVideoWithId(Long.parseLong(videoId), getIntent().getStringExtra("token"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // Custom events are sent only after a source has been set. The video name event is skipped
        // when the intent carries no name.
        player.sendCustomEvent(-90028, BundlePool.obtain(true));

        player.sendCustomEvent(-80032, null);
        if (videoName != null) {
            Bundle videoNameBundle = new Bundle();
            videoNameBundle.putString("videoName", videoName);
            player.sendCustomEvent(-90029, videoNameBundle);
        }
        // isLandscape is the inherited flag. When it is already set, the landscape layout is
        // applied now.
        if (isLandscape) {
            requestLayout(true);
        }
        // Starts the course-info request, which leads to the price request and then the
        // start-video event.
        loadCourseInfo();
        // Reads the player duration once, 2 seconds after creation, so onDestroy has a value even
        // if no play report ever ran.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDuration();
            }
        }, 2000);
        lastScreenUrl = SensorsDataAPI.sharedInstance().getLastScreenUrl();
    }

    @Override
    public void requestLayout(boolean isLandscape) {
        super.requestLayout(isLandscape);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player.getLayoutParams();
        if (isLandscape) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Portrait keeps 16:9 at full screen width. A 1080-pixel width gives 1080 * 9 / 16 =
            // 607 in integer math.
            layoutParams.width = VideoPlayerUtils.getScreenWidthPixels(this);
            layoutParams.height = layoutParams.width * 9 / 16;
        }
        player.setLayoutParams(layoutParams);
        // The new orientation is also passed to the player as a custom event.
        player.sendCustomEvent(-80006, BundlePool.obtain(isLandscape));
    }

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait. Exit handling runs only from portrait.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        handleExit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape always hides the evaluate button. Portrait shows it for any non-zero
        // commentStatus, whereas loadCourseInfo shows it only for 1.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // full screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            btnTeacherEvaluate.setVisibility(View.GONE);
        } else {
            // non-full screen
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (commentStatus == 0) {
                btnTeacherEvaluate.setVisibility(View.GONE);
            } else {
                btnTeacherEvaluate.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Offline adds and uploads the span since onResume. Online sends a final report with
        // action 101 and itemType 1, then stops the timer, which relies on onResume having created
        // it.
        if (isOffline) {
            long endTime = System.currentTimeMillis();
            uploadOfflineRecord(startTime, endTime);
        } else {
            reportPlayAction(101, 1);
            timer.cancel();
            timer = null;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOffline) {
            startTime = System.currentTimeMillis();
        } else {
            // Online sends action 100 as the start report. The task then sends action 101 every 60
            // seconds, after a first 60-second wait, and only while the player status is started.
            reportPlayAction(100, 2);
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    //每隔1分钟计算一次播放时长
                    if (player != null)
                        if (player.getPlayerStatus() == PlayerStatus.STATE_STARTED) {
                            reportPlayAction(101, 2);
                        }
                }
            };
            timer.schedule(task, 60000, 60000);
        }
        // Paired with trackTimerEnd in onStop.
        SensorsDataUtils.trackTimerStart("VideoView");
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Exceptions from building the analytics JSON are printed and ignored, so onStop still
            // completes.
            SensorsDataUtils.trackTimerEnd("VideoView", SensorsDataUtils.getBaseViewJSONObject("百家点播", this.getClass().getName(), lastScreenUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void uploadOfflineRecord(long startTime, long endTime) {
        // The long division truncates before the float conversion, so 90,500 ms counts as 90
        // seconds.
        float tmp = (endTime - startTime) / 1000;
        playedSeconds += tmp;

        // Spans from earlier failed uploads stay cached. The new span is appended and the whole
        // list is sent again.
        attent = (AttentV2) mACache.getAsObject("attentV2");
        if (attent == null) {
            attent = new AttentV2();
            recordsBeans = new ArrayList<>();
        } else {
            recordsBeans = attent.getRecords();
        }
        AttentV2.RecordsBean recordsBean = new AttentV2.RecordsBean();
        recordsBean.setItemType(2);
        recordsBean.setCourseId(courseId);
        recordsBean.setEndTime(endTime);
        recordsBean.setStartTime(startTime);
        recordsBean.setScheduleId(scheduleId);
        recordsBeans.add(recordsBean);
        attent.setRecords(recordsBeans);
        // The body is the JSON array of all records, not just the new one.
        PostRequest<String> postRequest = HttpRequests.post(ApiUrls.userAttendAddV2Url(), new Gson().toJson(attent.getRecords()));
        postRequest.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("离线统计--", response.body());
                        // The cache is cleared only when the body contains "true". Otherwise the
                        // whole list, including the new span, is stored for the next upload.
                        if (response.body().contains("true")) {
                            mACache.remove("attentV2");
                        } else {
                            mACache.put("attentV2", attent);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        mACache.put("attentV2", attent);
                        LogUtils.i("离线统计--", new Gson().toJson(attent));
                    }
                });
    }

    /**
     * Synchronized because both the timer thread and the lifecycle methods call it. Action 101
     * adds one minute scaled by the play rate, so at rate 1.5 it adds 90 seconds.
     */
    private synchronized void reportPlayAction(int action, int itemType) {
        if (action == 101) {
            float tmp = player.getPlayRate() * 1*60;
            playedSeconds += tmp;
        }
        // Duration is refreshed on every report.
        duration = player.getDuration();

        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("courseId", courseId);
        map.put("itemType", itemType);
        map.put("scheduleId", scheduleId);
        // Sends the key from the previous reply so consecutive reports are linked. The first
        // report sends an empty string.
        map.put("actionKey", actionKey);
        map.put("rate", player.getPlayRate());
        PostRequest<String> postRequest = HttpRequests.post(ApiUrls.userAttendAddUrl(), new Gson().toJson(map));
        postRequest.tag(this)
                .headers("source", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("----直播统计");
                        AttentBean attentBean = new Gson().fromJson(response.body(), AttentBean.class);
                        // Only a 200 reply with a non-null key replaces actionKey. Any other reply
                        // keeps the old key.
                        if (attentBean.getCode() == 200) {
                            if (attentBean.getData() != null) {
                                String data = attentBean.getData().getActionKey();
                                if (data != null) {
                                    actionKey = data;
                                }

                            }
                        }
                    }
                });
    }

    private void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Handled like onBackPressed: rotate to portrait first, then run exit handling.
            case -80007:
                if (isLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    handleExit();
                }
                break;
            case -80006:
                // Toggles the requested orientation based on the current landscape flag.
                setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                break;
        }
    }

    private void handleExit() {
        int orientation = getRequestedOrientation();
        // Exit proceeds only when the requested orientation is portrait. Otherwise the request
        // switches to sensor portrait, and the user must exit again.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // The key is userId followed by scheduleId as text, so user "42" and schedule 7 give
            // "427". The rating prompt replaces the exit dialog only when commentStatus is 1 and
            // that key is not yet true.
            if (commentStatus == 1 && !SharedPreferences.getInstance().getBoolean(userId + scheduleId, false)) {
                requestCommentDialog(true);
            } else {
                new MaterialDialog.Builder(this).title(getString(R.string.live_exit_hint_title)).content("确定要退出？")
                        .contentColor(ContextCompat.getColor(this, R.color.live_text_color_light)).positiveColor(ContextCompat.getColor(this, R.color.live_blue)).positiveText(getString(R.string.live_exit_hint_confirm)).negativeColor(ContextCompat.getColor(this, R.color.live_text_color)).negativeText(getString(R.string.live_cancel)).onPositive((dialog, which) -> onExitConfirmed(dialog, which)).onNegative((dialog, which) -> dialog.dismiss()).build().show();
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private void onExitConfirmed(MaterialDialog dialog, DialogAction which) {
        MedalSingleInfoUtil.getInfo(this, 7, 0L, 7);
        finish();
    }

    private void requestCommentDialog(final boolean isFinish) {
        HttpParams params = new HttpParams();
        // The tag-list request carries no parameters. StarRatingCallback builds the dialog from
        // its reply.
        GetRequest<String> getRequest = HttpRequests.get(ApiUrls.commentTagListUrl(), params);
        getRequest.tag(this)
                .execute(new StarRatingCallback(this, this, isFinish));
        // Marked as shown as soon as the request is sent, before any reply. The exit prompt is
        // then not raised again for this user and schedule, whatever the reply.
        SharedPreferences.getInstance().putBoolean(userId + scheduleId, true);
    }

    @SensorsDataInstrumented
    private void onEvaluateClick(View view) {
        // The button path passes false, so dismissing the dialog keeps the player open. It also
        // sets the shown flag, so a later exit skips the prompt.
        requestCommentDialog(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The end event is sent before the player is released, with playedSeconds truncated to
        // int.
        SensorsDataUtils.endVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), videoName, false, duration, (int) playedSeconds, price);
        player.onDestroy();
    }

    private void updateDuration() {
        duration = player.getDuration();
    }

    private void loadCourseInfo() {
        HttpParams params = new HttpParams();
        params.put("courseScheduleId", scheduleId);
        params.put("courseId", courseId);
        GetRequest<String> get = HttpRequests.get(ApiUrls.listeningCourseConfigUrl(), params);
        get.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // An error still leads to the price request, so the start-video event is
                        // sent either way.
                        super.onError(response);
                        loadPriceAndReport();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("课时观看--", response.body());
                        CourseCardingVideo bean = new Gson().fromJson(response.body(), CourseCardingVideo.class);
                        // Fields stay unchanged unless the code is 200 with data. In that case
                        // commentStatus stays 0 and the button is hidden.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                courseName = bean.getData().getCourseName();
                                commentStatus = bean.getData().getComment();
                                teacherName = bean.getData().getTeacherName();
                                teacherThumbnail = bean.getData().getTecherThumbnail();

                            }
                        }

                        loadPriceAndReport();

                        // The button is shown only in portrait with commentStatus 1.
                        if (!isLandscape && commentStatus == 1) {
                            btnTeacherEvaluate.setVisibility(View.VISIBLE);

                        } else {
                            btnTeacherEvaluate.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadPriceAndReport() {
        GetRequest<String> get = HttpRequests.get(ApiUrls.businessGetUrl(courseId), new HttpParams());
        get.tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("商品价格信息--", response.body());
                        CoursePriceInfoBean bean = new Gson().fromJson(response.body(), CoursePriceInfoBean.class);
                        // On any non-200 reply or error, price keeps its previous value, which is
                        // 0 at first, and startVideo is sent regardless.
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                price = bean.getData().getPrice();
                            }
                        }
                        SensorsDataUtils.startVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), videoName, false, price);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        SensorsDataUtils.startVideo(String.valueOf(courseId), courseName, String.valueOf(scheduleId), videoName, false, price);
                    }
                });
    }

    /**
     * Accessors used by StarRatingCallback and CommentSubmitCallback. courseName and the teacher
     * fields are null until course info loads.
     */
    public long getCourseId() {
        return courseId;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherThumbnail() {
        return teacherThumbnail;
    }

    public TextView getTeacherEvaluateButton() {
        return btnTeacherEvaluate;
    }
}
