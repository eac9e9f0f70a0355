// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.lanberio.callback.ChatMsgRefreshCallback;
import com.lanberio.callback.FirstVideoFrameCallback;
import com.lanberio.callback.PlaybackMessageCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.PlaybackPlayerView;

/**
 * Stand-in for the Duobei (lanberio) SDK's PlaybackPlayer, which streams a recorded class from the
 * Duobei service. No Duobei service is reachable from this build, so the stand-in never opens a
 * recording: startPlayback() reports loadStart and then connectFail. stopPlayback() (the exit
 * path) reports status 300011, on which the screen releases the player and finishes. Callbacks
 * arrive on the main thread.
 */
public class PlaybackPlayer {

    /** Status reported once playback has stopped after an exit. */
    public static final int STATUS_EXIT = 300011;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ChatModule chatModule = new ChatModule();

    private final Context context;
    private final PlaybackPlayerView playerView;

    private PlaybackMessageCallback messageCallback;
    private VideoCallback videoCallback;
    private FirstVideoFrameCallback firstVideoFrameCallback;
    private ChatMsgRefreshCallback chatMsgRefreshCallback;

    private GLFrameSurface teacherFrameSurface;
    private GLFrameSurface studentFrameSurface;
    private boolean useOpengl;
    private SeekBar seekBar;
    private SeekBar lanSeekBar;

    private String partnerId;
    private String appKey;
    private String uid;
    private String userName;
    private String roomId;
    private int chatMsgMaxCountLimit;
    private long chatMsgFreshTime;
    private float speed = 1.0f;
    private boolean started;

    public PlaybackPlayer(Context context, PlaybackPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }

    public void authInit(String partnerId, String appKey) {
        this.partnerId = partnerId;
        this.appKey = appKey;
    }

    /**
     * The last four are the start position, the user's role, the connect timeout in ms and the
     * callback that receives the playback events.
     */
    public void initPlayInfo(String uid, String userName, String roomId, int startTime, int role,
                             int timeout, PlaybackMessageCallback callback) {
        this.uid = uid;
        this.userName = userName;
        this.roomId = roomId;
        this.messageCallback = callback;
    }

    public void setVideoCallback(VideoCallback callback) {
        this.videoCallback = callback;
    }

    public void setFirstVideoFrameCallback(FirstVideoFrameCallback callback) {
        this.firstVideoFrameCallback = callback;
    }

    public void setChatMsgRefreshCallback(ChatMsgRefreshCallback callback) {
        this.chatMsgRefreshCallback = callback;
    }

    public void setChatMsgMaxCountLimit(int limit) {
        this.chatMsgMaxCountLimit = limit;
    }

    public void setChatMsgFreshTime(long millis) {
        this.chatMsgFreshTime = millis;
    }

    public void setUseOpengl(boolean useOpengl) {
        this.useOpengl = useOpengl;
    }

    public void setTeacherFrameSurface(GLFrameSurface surface) {
        this.teacherFrameSurface = surface;
    }

    public void setStudentFrameSurface(GLFrameSurface surface) {
        this.studentFrameSurface = surface;
    }

    public void setSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setLanSeekBar(SeekBar seekBar) {
        this.lanSeekBar = seekBar;
    }

    public ChatModule getChatModule() {
        return chatModule;
    }

    /**
     * Opens the recording given by initPlayInfo; reports loadStart, then connectFail, as no Duobei
     * service is reachable.
     */
    public void startPlayback() {
        started = true;
        final PlaybackMessageCallback callback = messageCallback;
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (started) {
                callback.loadStart();
                callback.connectFail("多贝回放服务不可用");
            }
        });
    }

    public void play(boolean play) {
    }

    public void pause() {
    }

    public void recovery() {
    }

    /**
     * Seeks to a "HH:mm:ss" position of the open recording.
     */
    public void setProgress(String time) {
    }

    public void setSpeedPlay(float speed) {
        this.speed = speed;
    }

    /**
     * Stops playback and reports status 300011.
     */
    public void stopPlayback() {
        started = false;
        final PlaybackMessageCallback callback = messageCallback;
        if (callback != null) {
            mainHandler.post(() -> callback.statusCode(STATUS_EXIT, "0"));
        }
    }

    public void release() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
        messageCallback = null;
        videoCallback = null;
        firstVideoFrameCallback = null;
        chatMsgRefreshCallback = null;
        teacherFrameSurface = null;
        studentFrameSurface = null;
        seekBar = null;
        lanSeekBar = null;
    }
}
