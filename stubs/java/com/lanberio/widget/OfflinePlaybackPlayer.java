// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.widget;

import android.content.Context;
import android.widget.SeekBar;

import com.lanberio.callback.OfflinePlaybackMessageCallback;
import com.lanberio.util.CommonUtils;
import com.lanberio.util.LanbeRioClient;
import com.lanberio.widget.offplayer_base.OfflinePlayerBase;

import java.io.FileNotFoundException;

/**
 * Stand-in for the Duobei (lanberio) SDK's OfflinePlaybackPlayer, which replays a downloaded,
 * unpacked lesson (see LanbeRioClient). The stand-in decodes nothing: it reads the lesson's length
 * from the record.json of the unpacked folder ({"duration": "HH:mm:ss"}), then reports loadStart,
 * initPPT with that length and loadFinish; a missing lesson is reported through handleErrorMessage.
 * play() runs a clock: the position advances each second at the playback speed, is reported through
 * currentTime (and on the seek bar) and ends in playFinish; pause() stops it. setProgress, and a drag
 * of the seek bar, move the position, clamped to the length (at the end, playFinish). Callbacks
 * arrive on the main thread.
 */
public class OfflinePlaybackPlayer extends OfflinePlayerBase {

    private static final long TICK_MS = 1000;

    private final OfflinePlayerView playerView;
    private String appKey;
    private String roomId;
    private SeekBar seekBar;
    private float playbackSpeed = 1.0f;
    private boolean loaded;
    private long durationMs;
    private long positionMs;
    private boolean playing;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            positionMs = Math.min(durationMs, positionMs + (long) (TICK_MS * playbackSpeed));
            reportPosition();
            if (positionMs >= durationMs) {
                finish();
            } else {
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    public OfflinePlaybackPlayer(Context context, OfflinePlayerView playerView) {
        super(context);
        this.playerView = playerView;
    }

    public void init(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Opens the unpacked lesson roomId and reports its loading to callback.
     */
    public void setCallback(String roomId, OfflinePlaybackMessageCallback callback) {
        this.roomId = roomId;
        this.messageCallback = callback;
        mainHandler.post(this::load);
    }

    /** The bar shows the position; the user's drag of it seeks. */
    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                setProgress(CommonUtils.long2TimeString(durationMs * bar.getProgress() / Math.max(1, bar.getMax())));
            }
        });
    }

    /** Plays from the position (from the start after the end); asked before the lesson is loaded, it plays once loaded. */
    public void play() {
        if (playing) {
            return;
        }
        if (loaded && positionMs >= durationMs) {
            positionMs = 0;
        }
        playing = true;
        if (loaded) {
            mainHandler.postDelayed(tick, TICK_MS);
        }
    }

    public void pause() {
        playing = false;
        mainHandler.removeCallbacks(tick);
    }

    /**
     * Seeks to a "HH:mm:ss" position.
     */
    public void setProgress(String time) {
        if (!loaded) {
            return;
        }
        positionMs = Math.max(0, Math.min(CommonUtils.stringTime2long(time), durationMs));
        reportPosition();
        if (positionMs >= durationMs) {
            finish();
        }
    }

    private void finish() {
        pause();
        setPlayComplete();
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    public void destroy() {
        loaded = false;
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
        messageCallback = null;
        videoCallback = null;
        seekBar = null;
    }

    private void load() {
        OfflinePlaybackMessageCallback callback = messageCallback;
        if (callback == null) {
            return;
        }
        callback.loadStart();
        if (!LanbeRioClient.isResourceExist(roomId) || !LanbeRioClient.isUnzipSuccess(roomId)) {
            callback.handleErrorMessage(new FileNotFoundException("lesson not unpacked: " + roomId));
            return;
        }
        String length = LanbeRioClient.recordDuration(roomId);
        if (length == null) {
            callback.handleErrorMessage(new FileNotFoundException("lesson has no record: " + roomId));
            return;
        }
        loaded = true;
        durationMs = CommonUtils.stringTime2long(length);
        positionMs = 0;
        callback.initPPT(length, "0", "0");
        onPreareState();
        if (playing) {
            mainHandler.postDelayed(tick, TICK_MS);
        }
    }

    private void reportPosition() {
        int progress = durationMs == 0 ? 100 : (int) (positionMs * 100 / durationMs);
        if (seekBar != null) {
            seekBar.setProgress(progress * seekBar.getMax() / 100);
        }
        if (messageCallback != null) {
            messageCallback.currentTime(CommonUtils.long2TimeString(positionMs), progress);
        }
    }
}
