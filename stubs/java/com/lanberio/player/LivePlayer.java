// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanberio.callback.ChatMsgRefreshCallback;
import com.lanberio.callback.DBLocalVideoCallback;
import com.lanberio.callback.FirstVideoFrameCallback;
import com.lanberio.callback.LiveMessageCallback;
import com.lanberio.callback.MicRequestCallback;
import com.lanberio.callback.RaiseHandCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.callback.VideoPositionChange;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.LivePlayerView;

/**
 * Stand-in for the Duobei (lanberio) SDK's LivePlayer, the client of a Duobei live room. No Duobei
 * service is reachable from this build, so the stand-in never joins a room: start() reports
 * loading and then connectFail, raiseHand() and closeLocalAudioVideo() answer with a non-zero
 * code, and sent chat goes nowhere. stopApi() (the exit path) reports status 300011, on which the
 * screen releases the player and finishes; stopApi(false) stops quietly. Callbacks arrive on the
 * main thread.
 */
public class LivePlayer {

    /** Status reported once the player has stopped after an exit. */
    public static final int STATUS_EXIT = 300011;

    /** Result of raiseHand and closeLocalAudioVideo while not in a room. */
    public static final int CODE_NOT_CONNECTED = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ChatModule chatModule = new ChatModule();

    private final Context context;
    private final LivePlayerView playerView;

    private LiveMessageCallback liveMessageCallback;
    private VideoCallback videoCallback;
    private VideoPositionChange videoPositionChange;
    private DBLocalVideoCallback dbLocalVideoCallback;
    private FirstVideoFrameCallback firstVideoFrameCallback;
    private ChatMsgRefreshCallback chatMsgRefreshCallback;
    private RaiseHandCallback raiseHandCallback;
    private MicRequestCallback micRequestCallback;

    private GLFrameSurface teacherFrameSurface;
    private GLFrameSurface studentFrameSurface;
    private GLFrameSurface localVideoFrameSurface;
    private boolean useOpengl;

    private String liveUrl;
    private String nickname;
    private boolean isStudent;
    private int chatMsgMaxCountLimit;
    private int userCameraStatus;
    private boolean started;

    public LivePlayer(Context context, LivePlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }

    public void setPlayInfo(String liveUrl, String nickname, boolean isStudent) {
        this.liveUrl = liveUrl;
        this.nickname = nickname;
        this.isStudent = isStudent;
    }

    public void setLiveMessageCallback(LiveMessageCallback callback) {
        this.liveMessageCallback = callback;
    }

    public void setVideoCallback(VideoCallback callback) {
        this.videoCallback = callback;
    }

    public void setVideoPositionChange(VideoPositionChange callback) {
        this.videoPositionChange = callback;
    }

    public void setDbLocalVideoCallback(DBLocalVideoCallback callback) {
        this.dbLocalVideoCallback = callback;
    }

    public void setFirstVideoFrameCallback(FirstVideoFrameCallback callback) {
        this.firstVideoFrameCallback = callback;
    }

    public void setChatMsgRefreshCallback(ChatMsgRefreshCallback callback) {
        this.chatMsgRefreshCallback = callback;
    }

    public void setRaiseHandCallback(RaiseHandCallback callback) {
        this.raiseHandCallback = callback;
    }

    public void setMicRequestCallback(MicRequestCallback callback) {
        this.micRequestCallback = callback;
    }

    public void setChatMsgMaxCountLimit(int limit) {
        this.chatMsgMaxCountLimit = limit;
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

    public void setLocalVideoFrameSurface(GLFrameSurface surface) {
        this.localVideoFrameSurface = surface;
    }

    public ChatModule getChatModule() {
        return chatModule;
    }

    /**
     * Tries to join the room given by setPlayInfo; reports loading, then connectFail, as no Duobei
     * service is reachable.
     */
    public void start() {
        started = true;
        final LiveMessageCallback callback = liveMessageCallback;
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            if (started) {
                callback.loading();
                callback.connectFail("多贝直播服务不可用");
            }
        });
    }

    public void pause() {
    }

    public void recovery() {
    }

    /**
     * Leaves the room and reports status 300011.
     */
    public void stopApi() {
        stopApi(true);
    }

    /**
     * Leaves the room; with notify, reports status 300011 afterwards.
     */
    public void stopApi(boolean notify) {
        started = false;
        final LiveMessageCallback callback = liveMessageCallback;
        if (notify && callback != null) {
            mainHandler.post(() -> callback.statusCode(STATUS_EXIT, "0"));
        }
    }

    public void release() {
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
        liveMessageCallback = null;
        videoCallback = null;
        videoPositionChange = null;
        dbLocalVideoCallback = null;
        firstVideoFrameCallback = null;
        chatMsgRefreshCallback = null;
        raiseHandCallback = null;
        micRequestCallback = null;
        teacherFrameSurface = null;
        studentFrameSurface = null;
        localVideoFrameSurface = null;
    }

    /**
     * Sends a chat message to the room. Not in a room, it is dropped.
     */
    public void sendMessage(String msg) {
    }

    public void setUserCameraStatus(int status) {
        this.userCameraStatus = status;
    }

    /**
     * Asks the teacher to go on stage; 0 when the request was sent.
     */
    public int raiseHand() {
        return CODE_NOT_CONNECTED;
    }

    /**
     * Leaves the stage; 0 when camera and microphone were closed.
     */
    public int closeLocalAudioVideo() {
        return CODE_NOT_CONNECTED;
    }
}
