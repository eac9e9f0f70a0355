/*
 * Plays a guide video from the URL passed in the intent, with the title and the goto button's
 * destination chosen by the type extra. onCreate keeps the screen on, sets the layout, binds the
 * views, reads the extras, shows a loading dialog, and then wires the player. When the player is
 * prepared, playback starts at once and the dialog is dismissed 500 ms later; buffering info shows
 * and hides the dialog again. The pause button and a single tap on the DlsView both toggle
 * playback. Pausing or reaching the end reveals the pause icon and the goto button. For types 1
 * and 2 the goto button posts an EventBus message, for types 3 and 4 it opens a list screen, and
 * for any other type it shows a toast.
 */
package com.brisario.teacher.Activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import app.dialog.DlsViewListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisario.teacher.EventBusMes.MainMessage;
import com.brisario.teacher.Myview.DlsView;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class NoviceGuideVideoActivity extends BaseActivity {

    @BindView(R.id.videoView)
    public VideoView videoView;
    @BindView(R.id.iv_pause)
    public ImageView ivPause;
    @BindView(R.id.rl_video)
    public RelativeLayout rlVideo;
    @BindView(R.id.iv_goto)
    public ImageView ivGoto;
    @BindView(R.id.dls_view)
    public DlsView dlsView;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_titile)
    public TextView tvTitile;


    private String videoUrl;
    /**
     * Defaults to 0 when the extra is missing. With 0, no title is set and the goto button only
     * shows the "unsupported" toast.
     */
    private int type; //1题库 2课程 3模考 4挑战

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so the screen does not sleep during
        // playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout is set here, before ButterKnife.bind, because binding looks up views through
        // the window's decor view.
        setContentView(R.layout.activity_novice_guide_video);
        ButterKnife.bind(this);
        videoUrl = getIntent().getStringExtra("videoUrl");
        type = getIntent().getIntExtra("type", 0);

        // The dialog is shown before the player is set up. It is dismissed by the delayed task in
        // onPrepared, by onError, or when buffering ends.
        showLoadingDialog();
        initViews();
        initTitleBar();
    }

    /**
     * 初始化标题样式
     */
    private void initTitleBar() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitile.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> onBackClick(v));
        // Any type other than 1 to 4 leaves the title text as defined in the layout.
        if (type == 1) {
            tvTitile.setText("题库");
        } else if (type == 2) {
            tvTitile.setText("课程");
        } else if (type == 3) {
            tvTitile.setText("模考大赛");
        } else if (type == 4) {
            tvTitile.setText("趣挑战");
        }
    }

    /**
     * 初始化视频播放
     */
    private void initPlayer() {
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
        videoView.setOnPreparedListener(mp -> onPrepared(mp));
        videoView.setOnCompletionListener(mp -> onCompletion(mp));
        videoView.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
        // VideoView's setOnInfoListener was added in API 17 (JELLY_BEAN_MR1), so on older devices
        // buffering does not toggle the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener((mp, what, extra) -> onInfo(mp, what, extra));
        }
        ivPause.setOnClickListener(v -> onPauseClick(v));
        dlsView.setViewListenter(new DlsViewListener() {
            @Override
            public void onSingleClick() {
                // A single tap on the overlay toggles playback the same way the pause button does.
                if (videoView.isPlaying()) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
            }

            // Double taps and slides are accepted but do nothing.
            @Override
            public void onDoubleClick() {

            }

            @Override
            public void onSlide(int dis) {

            }

            @Override
            public void onSlideEnd() {

            }
        });
    }

    /**
     * 初始化其他 View
     */
    private void initViews() {
        ivGoto.setOnClickListener(v -> onGotoClick(v));
        initPlayer();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        // new Handler() binds to the current thread's looper, which is the main thread here.
        // Playback starts at once while the dialog stays up for another 500 ms.
        new Handler().postDelayed(() -> {
            dismissLoadingAfterPrepare();
        }, 500L);
        mediaPlayer.start();
    }

    private void onCompletion(MediaPlayer mediaPlayer) {
        ivPause.setVisibility(View.VISIBLE);
        // Completion shows the resume drawable, whereas pausing shows the pause drawable. Tapping
        // it after completion calls startPlayback, and MediaPlayer restarts the video from the
        // beginning.
        ivPause.setBackgroundResource(R.drawable.ic_novice_video_resume);
        ivGoto.setVisibility(View.VISIBLE);
    }

    private boolean onError(MediaPlayer mediaPlayer, int i, int k) {
        dismissLoadingDialog();
        showToast("播放出错");
        // Returning false makes VideoView also call the completion listener, so after an error the
        // resume and goto buttons appear as well.
        return false;
    }

    private boolean onInfo(MediaPlayer mp, int i, int k) {
        // Buffering start and end show and hide the loading dialog; all other info codes are
        // ignored.
        if (i == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showLoadingDialog();
        } else if (i == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            dismissLoadingDialog();
        }
        // Returning true marks every info event as handled.
        return true;
    }

    @SensorsDataInstrumented
    private void onPauseClick(View view) {
        if (videoView.isPlaying()) {
            pausePlayback();
        } else {
            startPlayback();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onGotoClick(View view) {
        if (type == 1) {
            // NoviceGuideActivity finishes on both "home" and "courseTag", so types 1 and 2 close
            // both guide screens.
            EventBus.getDefault().post(new MainMessage("home"));
            finish();
        } else if (type == 2) {
            EventBus.getDefault().post(new MainMessage("courseTag"));
            finish();
        } else if (type == 3) {
            // finish after startActivity means pressing back from the opened list skips this video
            // screen.
            startActivity(new Intent(this, MokaoListActivity.class));
            finish();
        } else if (type == 4) {
            startActivity(new Intent(this, ChallengeListActivity.class));
            finish();
        } else {
            showToast("暂不支持跳转");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void dismissLoadingAfterPrepare() {
        dismissLoadingDialog();
    }

    /**
     * 播放
     */
    private void startPlayback() {
        ivPause.setVisibility(View.GONE);
        ivGoto.setVisibility(View.GONE);
        // The buttons are hidden whether or not playback was already running, and start is called
        // only when the video is not playing.
        if (!videoView.isPlaying()) {
            videoView.start();
        }
    }

    /**
     * 暂停
     */
    public void pausePlayback() {
        // Both buttons are shown even if the video was not playing, so this also acts as a way to
        // reveal the controls.
        ivPause.setVisibility(View.VISIBLE);
        ivGoto.setVisibility(View.VISIBLE);
        ivPause.setBackgroundResource(R.drawable.ic_novice_video_pause);
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }
}
