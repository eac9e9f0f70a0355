// Stand-in for BaseVideoView of Baijiayun's video player UI (com.baijiayun.videoplayer.ui.widget): the
// base of the player views. It draws a black area with a centred status line and keeps the custom events
// the page sends (the video name, -90029, and the error that offers a retry, -80018); component events go
// to the page's listener. Bound to a player, it shows the player's controls along its bottom: play/pause,
// a seek bar (seconds) and the position against the duration.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.ui.R;

import java.util.Locale;

public class BaseVideoView extends FrameLayout {
    public static final int EVENT_VIDEO_NAME = -90029;
    public static final int EVENT_SHOW_ERROR = -80018;

    public interface ComponentEventListener {
        void onReceiveEvent(int eventCode, Bundle bundle);
    }

    protected final TextView statusView;
    protected ComponentEventListener componentEventListener;
    protected String videoName;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        statusView.setGravity(Gravity.CENTER);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setComponentEventListener(ComponentEventListener listener) {
        this.componentEventListener = listener;
    }

    /** Passes an event from the page to the player's components. */
    public void sendCustomEvent(int eventCode, Bundle bundle) {
        if (eventCode == EVENT_VIDEO_NAME && bundle != null) {
            videoName = bundle.getString("videoName");
        } else if (eventCode == EVENT_SHOW_ERROR) {
            showStatus("加载失败，点击重试");
        }
    }

    /** Adds the controls of player: its position and status are shown, a tap pauses or plays, a drag seeks. */
    protected void bindControls(final IBJYVideoPlayer player) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView playPause = new TextView(getContext());
        playPause.setId(R.id.bjy_play_pause);
        playPause.setTextColor(Color.WHITE);
        playPause.setPadding(16, 8, 16, 8);
        playPause.setText("播放");
        final SeekBar seekBar = new SeekBar(getContext());
        seekBar.setId(R.id.bjy_seek_bar);
        final TextView time = new TextView(getContext());
        time.setId(R.id.bjy_time);
        time.setTextColor(Color.WHITE);
        time.setPadding(8, 8, 16, 8);
        time.setText(clock(0) + "/" + clock(0));
        bar.addView(playPause);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(time);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playPause.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
        });
        player.addOnPlayerStatusChangeListener(status -> playPause.setText(player.isPlaying() ? "暂停" : "播放"));
        player.addOnPlayingTimeChangeListener((current, duration) -> {
            seekBar.setMax(duration);
            seekBar.setProgress(current);
            time.setText(clock(current) + "/" + clock(duration));
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                player.seek(bar.getProgress());
            }
        });
    }

    private static String clock(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    protected void showStatus(String text) {
        statusView.setText(text);
        statusView.bringToFront();
    }

    public void onDestroy() {
        componentEventListener = null;
    }
}
