// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.livecore.context.RoomServer;
import com.lanberio.bean.ChatBean;
import com.lanberio.type.QuestionType;
import com.lanberio.widget.PPTDraw.PPTPageView;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the Duobei (lanberio) SDK's LivePlayer, the client of a Duobei live room. The room
 * is local and fed by the room service at the play URL (the back end's stand-in): start() reports
 * loading, asks the URL for the room and, answered, reports connected and status 150 "0" (entered),
 * shows the room's PPT page in the player view (a PPTPageView, the page fetched to the device), its
 * announcement and chat, and the room's vote in the SDK's vote panel, whose answer goes to the room
 * (URL/vote); unanswered, connectFail. Sent chat goes to the room (URL/chat) and its chat comes back
 * to the chat callback. No stream arrives, and raiseHand() and closeLocalAudioVideo() answer with a
 * non-zero code, as nobody can take the user on stage. stopApi() (the exit path) reports status
 * 300011, on which the screen releases the player and finishes; stopApi(false) stops quietly.
 * Callbacks arrive on the main thread.
 */
public class LivePlayer {

    /** Status reported once the player has stopped after an exit. */
    public static final int STATUS_EXIT = 300011;

    /** Result of raiseHand and closeLocalAudioVideo while not in a room. */
    public static final int CODE_NOT_CONNECTED = -1;

    private static final OkHttpClient CLIENT = new OkHttpClient();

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
            }
        });
        RoomServer.call(liveUrl, null, "多贝直播服务不可用", (code, msg, room) -> {
            LiveMessageCallback current = liveMessageCallback;
            if (!started || current == null) {
                return;
            }
            if (code != 0) {
                current.connectFail(msg);
                return;
            }
            enter(current, room instanceof JSONObject ? (JSONObject) room : null);
        });
    }

    private void enter(LiveMessageCallback callback, JSONObject room) {
        callback.connected();
        callback.statusCode(150, "0");
        callback.teacherOnline();
        if (!room.optString("announcement").isEmpty()) {
            callback.handleAnnounceMessage(room.optString("announcement"));
        }
        setChat(room.optJSONArray("messages"));
        JSONArray pages = room.optJSONArray("pptPages");
        if (pages != null && pages.length() > 0) {
            int page = Math.max(1, Math.min(room.optInt("page", 1), pages.length()));
            showPage(room.optString("roomId"), page, pages.optString(page - 1));
            callback.pptMessage(page, pages.length());
        }
        JSONObject vote = room.optJSONObject("vote");
        if (vote != null && QuestionType.questionMap.containsKey(vote.optInt("type"))) {
            callback.voteStart(vote.optInt("type"));
            callback.voteInfo(vote);
            showVote(vote);
        }
    }

    /** The room's chat rows {userNumber, userName, role, content} become the player's chat. */
    private void setChat(JSONArray rows) {
        ArrayList<ChatBean> list = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            list.add(new ChatBean(row.optString("userNumber"), row.optString("userName"), row.optString("content"),
                    "teacher".equals(row.optString("role")) ? 1 : 2, System.currentTimeMillis()));
        }
        chatModule.setMessages(list);
        if (chatMsgRefreshCallback != null) {
            chatMsgRefreshCallback.refresh(list);
        }
    }

    /** Fetches the page to the device and shows it in the player view's slide view. */
    private void showPage(String roomId, int page, String url) {
        PPTPageView slide = new PPTPageView(playerView.getContext());
        playerView.removeAllViews();
        playerView.addView(slide, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        File file = new File(context.getCacheDir(), "duobei/" + roomId + "-" + page + ".png");
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                mainHandler.post(() -> slide.slideChange(page, file.getAbsolutePath()));
            } catch (IOException e) {
                // the page stays blank
            }
        }, "duobei-ppt").start();
    }

    /** The SDK's vote panel over the player view: the question, one button an option, then the room's count. */
    private void showVote(JSONObject vote) {
        Context ui = playerView.getContext();
        LinearLayout panel = new LinearLayout(ui);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(ui);
        title.setText("随堂投票：" + vote.optString("title"));
        panel.addView(title);
        LinearLayout options = new LinearLayout(ui);
        panel.addView(options);
        JSONArray choices = vote.optJSONArray("options");
        for (int i = 0; choices != null && i < choices.length(); i++) {
            String choice = choices.optString(i);
            TextView option = new TextView(ui);
            option.setText(choice);
            option.setPadding(24, 8, 24, 8);
            option.setOnClickListener(v -> answerVote(vote, choice, panel, title));
            options.addView(option);
        }
        playerView.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void answerVote(JSONObject vote, String choice, LinearLayout panel, TextView title) {
        JSONObject body = new JSONObject();
        try {
            body.put("voteId", vote.optInt("voteId")).put("userNumber", nickname).put("answer", choice);
        } catch (JSONException e) {
            return;
        }
        RoomServer.call(liveUrl + "/vote", body, "投票失败", (code, msg, data) -> {
            if (code != 0) {
                title.setText(msg);
                return;
            }
            JSONObject result = data instanceof JSONObject ? (JSONObject) data : null;
            panel.removeViewAt(1);
            title.setText("你选了" + choice + "，正确答案：" + result.optString("right")
                    + "，" + result.optJSONObject("counts").optInt(choice) + "人选" + choice);
            if (liveMessageCallback != null) {
                liveMessageCallback.voteEnd();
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
     * Sends a chat message to the room; the room's chat comes back to the chat callback. Not in a
     * room, it is dropped.
     */
    public void sendMessage(String msg) {
        if (!started || msg == null || msg.trim().isEmpty()) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("userNumber", nickname).put("userName", nickname).put("content", msg);
        } catch (JSONException e) {
            return;
        }
        RoomServer.call(liveUrl + "/chat", body, null, (code, refusal, data) -> {
            if (code == 0) {
                setChat(data instanceof JSONArray ? (JSONArray) data : null);
            }
        });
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
