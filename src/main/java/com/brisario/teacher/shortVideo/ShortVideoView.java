/*
 * Overlay control component for a short-video player. It holds a poster, a loading animation, a
 * play icon, a seek bar and time labels, and shows or hides them according to the play state it
 * receives. Once attach has handed over a ControlWrapper, a tap toggles play and pause. Dragging
 * the seek bar stops progress updates and previews the target time; releasing it seeks and resumes
 * playback. setProgress moves the bar and the buffered mark, except while isTracking records that
 * a drag is in progress.
 */
package com.brisario.teacher.shortVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brisario.teacher.Myview.LoadingView;
import com.brisario.teacher.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    /**
     * Null until attach runs. The tap handler, the seek callbacks and the PLAYING state all
     * dereference it, so attach must come before any of them.
     */
    private ControlWrapper controlWrapper;
    private final ImageView posterView;
    private final ImageView startView;
    private final SeekBar progressBar;
    private LinearLayout timeLayout;

    /**
     * True between the start and end of a seek-bar drag, so periodic setProgress calls don't pull
     * the thumb away from the user's finger.
     */
    private boolean isTracking;
    private final TextView currentTimeView;
    private final TextView totalTimeView;

    /**
     * System touch-slop distance in pixels. Movement below it on both axes counts as a tap.
     */
    private final int touchSlop;
    /**
     * Coordinates of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a swipe.
     */
    private int downY;
    private int downX;

    private LoadingView loadingView;

    /**
     * Inflates the short-video layout into this view and looks up every child by id. The tap
     * listener toggles play through the wrapper and then records the click for Sensors Analytics.
     * The other two constructors repeat these steps unchanged.
     */
    public ShortVideoView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_video, this, true);
        //视频加载动画
        loadingView = findViewById(R.id.loadingView);
        loadingView.setTimePeriod(10);

        posterView = findViewById(R.id.poster);
        startView = findViewById(R.id.start);
        progressBar = findViewById(R.id.bottom_seek_progress);
        progressBar.setProgress(0);
        progressBar.setOnSeekBarChangeListener(this);

        timeLayout = findViewById(R.id.ll_video_time);

        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                controlWrapper.togglePlay();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Read after the views are set up, from the same context, so the tap threshold matches the
        // device density.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Same setup as the one-argument constructor.
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_video, this, true);
        //视频加载动画
        loadingView = findViewById(R.id.loadingView);
        loadingView.setTimePeriod(10);

        posterView = findViewById(R.id.poster);
        startView = findViewById(R.id.start);
        progressBar = findViewById(R.id.bottom_seek_progress);
        progressBar.setProgress(0);
        progressBar.setOnSeekBarChangeListener(this);

        timeLayout = findViewById(R.id.ll_video_time);

        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                controlWrapper.togglePlay();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ShortVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Same setup as the one-argument constructor.
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_short_video, this, true);
        //视频加载动画
        loadingView = findViewById(R.id.loadingView);
        loadingView.setTimePeriod(10);

        posterView = findViewById(R.id.poster);
        startView = findViewById(R.id.start);
        progressBar = findViewById(R.id.bottom_seek_progress);
        progressBar.setProgress(0);
        progressBar.setOnSeekBarChangeListener(this);

        timeLayout = findViewById(R.id.ll_video_time);

        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                controlWrapper.togglePlay();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Hides the poster 300 ms later rather than at once. A second call within that window queues
     * another hide, which only sets GONE again.
     */
    private void hidePosterDelayed() {
        if (posterView.getVisibility() == GONE) {
            return;
        }
        posterView.postDelayed(this::hidePoster, 300);
    }

    private void hidePoster() {
        posterView.setVisibility(GONE);
    }

    /**
     * Larger bar and thumb, used while paused or while the user drags.
     */
    private void setNormalSeekStyle() {
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_bottom_seek_progress_normal));
        progressBar.setThumb(getResources().getDrawable(R.drawable.jz_seek_poster_normal));
    }

    /**
     * Thinner bar and thumb, used while playing or preparing.
     */
    private void setSmallSeekStyle() {
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.jz_bottom_seek_progress_small));
        progressBar.setThumb(getResources().getDrawable(R.drawable.jz_seek_poster_normal_small));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // ERROR hides this whole component. PREPARING keeps the poster but shows the loading
        // animation. IDLE shows the poster again for a fresh start. PREPARED changes nothing but
        // this view's own visibility. Every other state hides the poster after a delay. Only
        // PAUSED shows the play icon, and only PLAYING restarts the wrapper's progress updates.
        switch (playState) {
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                hidePosterDelayed();
                loadingView.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                startView.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                hidePosterDelayed();
                loadingView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                startView.setVisibility(GONE);
                controlWrapper.startProgress();
                setSmallSeekStyle();
                break;
            case VideoView.STATE_PAUSED:
                setVisibility(VISIBLE);
                hidePosterDelayed();
                loadingView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                startView.setVisibility(VISIBLE);
                setNormalSeekStyle();
                break;
            case VideoView.STATE_BUFFERED:
                setVisibility(VISIBLE);
                hidePosterDelayed();
                loadingView.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                startView.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                startView.setVisibility(GONE);
                setSmallSeekStyle();
                break;
            case VideoView.STATE_BUFFERING:
                setVisibility(VISIBLE);
                hidePosterDelayed();
                loadingView.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                startView.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                posterView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                startView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user update the time preview. Programmatic setProgress calls are
        // ignored here.
        if (!fromUser) {
            return;
        }

        // Maps the bar position to milliseconds. With a 60000 ms duration, progress 500 and a max
        // of 1000, the result is 60000*500/1000 = 30000, shown as 00:30. The multiplication is
        // done in long, so long videos don't overflow.
        long newPosition = (controlWrapper.getDuration() * progress) / progressBar.getMax();
        if (currentTimeView != null) {
            currentTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Set before the wrapper is told to stop, so an update already on its way is ignored by
        // setProgress.
        isTracking = true;

        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
        timeLayout.setVisibility(VISIBLE);

        setNormalSeekStyle();
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the same duration-to-position mapping as onProgressChanged.
        long newPosition = (controlWrapper.getDuration() * seekBar.getProgress()) / progressBar.getMax();
        controlWrapper.seekTo(newPosition);

        isTracking = false;

        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
        // start is called after the seek even if the video was paused before the drag, so
        // releasing the bar always resumes playback.
        controlWrapper.start();

        setSmallSeekStyle();
        // INVISIBLE rather than GONE, so the time row keeps its space and the layout doesn't
        // shift.
        timeLayout.setVisibility(View.INVISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on DOWN keeps the later events of this gesture coming to this view.
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int eventX = (int) event.getX();
                int eventY = (int) event.getY();
                // A tap is an UP within touchSlop of the DOWN point on both axes. It goes through
                // performClick and so reaches the toggle-play listener. Anything larger, such as a
                // vertical swipe, is treated as a move and not handled here.
                if (Math.abs(eventX - downX) < touchSlop && Math.abs(eventY - downY) < touchSlop) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Sets the bar directly in its own units, without the duration mapping, the buffer update or
     * the isTracking check.
     */
    public void setProgress(int progress) {
        if (this.progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (isTracking) {
            return;
        }
        if (progressBar != null) {
            if (duration > 0) {
                progressBar.setEnabled(true);
                // Maps milliseconds to bar units. With duration 60000, position 29999 and a max of
                // 1000, (29999+1)*1000/60000 = 500. The 1.0 factor makes the product a double, so
                // position times max can't overflow int.
                int pos = (int) (1.0 * (position + 1) * progressBar.getMax() / duration);
                progressBar.setProgress(pos);
            } else {
                // A duration of zero or below, such as before the media is prepared, disables
                // dragging and leaves the position as it was.
                progressBar.setEnabled(false);
            }
            int percent = controlWrapper.getBufferedPercentage();
            if (percent >= 95) { //缓冲达到95%以上时直接显示满
                progressBar.setSecondaryProgress(progressBar.getMax());
            } else {
                // The buffered percentage is scaled by 10 to reach bar units; 50% gives 500, which
                // is half of a 1000 max. At 95% and above the mark is set to the bar's max
                // instead.
                progressBar.setSecondaryProgress(percent * 10);
            }
        }
        if (totalTimeView != null) {
            totalTimeView.setText(PlayerUtils.stringForTime(duration));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }
}
