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
 * unpacked lesson (see LanbeRioClient). The stand-in decodes nothing: it checks that the lesson
 * is unpacked, then reports loadStart, initPPT with a length of "00:00:00" and loadFinish; a
 * missing lesson is reported through handleErrorMessage. As the lesson has no known length,
 * play() reaches its end at once (currentTime then playFinish), and setProgress reports the
 * position it was given, clamped to that length. Callbacks arrive on the main thread.
 */
public class OfflinePlaybackPlayer extends OfflinePlayerBase {

    private static final String ZERO_TIME = "00:00:00";

    private final OfflinePlayerView playerView;
    private String appKey;
    private String roomId;
    private SeekBar seekBar;
    private float playbackSpeed = 1.0f;
    private boolean loaded;
    private long durationMs;
    private long positionMs;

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

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void play() {
        if (!loaded) {
            return;
        }
        positionMs = durationMs;
        reportPosition();
        setPlayComplete();
    }

    public void pause() {
    }

    /**
     * Seeks to a "HH:mm:ss" position.
     */
    public void setProgress(String time) {
        if (!loaded) {
            return;
        }
        positionMs = Math.min(CommonUtils.stringTime2long(time), durationMs);
        reportPosition();
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    public void destroy() {
        loaded = false;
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
        loaded = true;
        durationMs = 0;
        positionMs = 0;
        callback.initPPT(ZERO_TIME, "0", "0");
        onPreareState();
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
