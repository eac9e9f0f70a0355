// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.widget.offplayer_base;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanberio.callback.OfflinePlaybackMessageCallback;
import com.lanberio.callback.VideoCallback;

/**
 * Stand-in for the Duobei (lanberio) SDK's OfflinePlayerBase, the base of the offline player: it
 * holds the teacher and student video containers and turns the events of its media players (the
 * in-tree Mp4MediaPlayer and AmrMediaPlayer) into the screen's callbacks, on the main thread.
 * Role 2 is the student.
 */
public class OfflinePlayerBase {

    /** Event sent by sendEvent2Quece when a seek has completed. */
    public static final int EVENT_SEEK_COMPLETE = 308;

    protected final Context context;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected OfflinePlaybackMessageCallback messageCallback;
    protected VideoCallback videoCallback;

    private FrameLayout videoContainer;
    private FrameLayout studentVideoContainer;

    public final MediaPlayer.OnPreparedListener onPreparedListener = mp -> onPreareState();

    public final MediaPlayer.OnCompletionListener onCompletetionListener = mp -> setPlayComplete();

    public final MediaPlayer.OnSeekCompleteListener onSeekCompleteListener =
            mp -> sendEvent2Quece(EVENT_SEEK_COMPLETE);

    protected OfflinePlayerBase(Context context) {
        this.context = context;
    }

    public void setVideoVideoContainer(FrameLayout videoContainer) {
        this.videoContainer = videoContainer;
    }

    public FrameLayout getVideoContainer() {
        return videoContainer;
    }

    public void setStudentVideoContainer(FrameLayout studentVideoContainer) {
        this.studentVideoContainer = studentVideoContainer;
    }

    public FrameLayout getStudentVideoContainer() {
        return studentVideoContainer;
    }

    public void setVideoCallback(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    /**
     * The lesson's media is prepared: reported as loadFinish.
     */
    public void onPreareState() {
        mainHandler.post(() -> {
            if (messageCallback != null) {
                messageCallback.loadFinish();
            }
        });
    }

    /**
     * A video of the given role is prepared: its pane is shown.
     */
    public void onStudentPreareState(int role) {
        mainHandler.post(() -> {
            if (videoCallback != null) {
                videoCallback.showvideo(role);
            }
        });
    }

    /**
     * The lesson played to its end: reported as playFinish.
     */
    public void setPlayComplete() {
        mainHandler.post(() -> {
            if (messageCallback != null) {
                messageCallback.playFinish();
            }
        });
    }

    /**
     * The video of the given role played to its end: its pane is hidden.
     */
    public void setPlayComplete(int role) {
        mainHandler.post(() -> {
            if (videoCallback != null) {
                videoCallback.hidenVideo(role);
            }
        });
    }

    /**
     * A media player failed: the error and its code are reported.
     */
    public void handleEvent(Exception e, int code) {
        mainHandler.post(() -> {
            if (messageCallback != null) {
                messageCallback.handleErrorMessage(e);
                messageCallback.statusCode(code);
            }
        });
    }

    /**
     * Queues a status code for the screen.
     */
    public void sendEvent2Quece(int code) {
        mainHandler.post(() -> {
            if (messageCallback != null) {
                messageCallback.statusCode(code);
            }
        });
    }
}
