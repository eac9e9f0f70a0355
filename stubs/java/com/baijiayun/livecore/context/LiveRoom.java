// Stand-in for LiveRoom of Baijiayun's live SDK (com.baijiayun.livecore.context). The room is local and fed by
// the room service (RoomServer: the back end's stand-in): LiveSDK hands it the room the service describes
// (its teacher, whether class has started, its announcement, emojis, chat and running command lottery).
// While class is on, the teacher is the one member who publishes (no stream arrives). Chat the user sends
// goes to the service and its answer (the room's chat) is the new message list; joining the command lottery
// asks the service for the draw and emits its result. A hand-raise counts down and times out unless the
// teacher invites the user on stage (teacherInvites, the host's part), which ends it agreed. No forbid-chat
// event comes. The recorder puts the user on the stage through BLive (see recorder); the teacher may ask
// the user on stage to share the screen (teacherAsksScreenShare, the host's part).
package com.baijiayun.livecore.context;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IExpressionModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import android.content.Context;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.listener.BLiveListener;

import org.jaltavia.sdk.BRTCDef;
import org.json.JSONArray;
import org.json.JSONObject;

import rtc.stream.NullBRTCListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class LiveRoom {
    /** Seconds a hand-raise waits for the teacher. */
    public static final int SPEAK_APPLY_SECONDS = 30;

    /** A chat message. */
    public static class MessageModel implements IMessageModel {
        private final IUserModel from;
        private final String content;
        private final String url;
        private final LPConstants.MessageType messageType;

        public MessageModel(IUserModel from, LPConstants.MessageType messageType, String content, String url) {
            this.from = from;
            this.messageType = messageType;
            this.content = content;
            this.url = url;
        }

        @Override
        public IUserModel getFrom() {
            return from;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public LPConstants.MessageType getMessageType() {
            return messageType;
        }
    }

    /** Chat of the room. */
    public class ChatVM {
        private final List<IMessageModel> messages = new ArrayList<>();
        private final BehaviorProcessor<List<IMessageModel>> notifyDataChange = BehaviorProcessor.create();

        /** Emits the whole message list each time it changes. */
        public Flowable<List<IMessageModel>> getObservableOfNotifyDataChange() {
            return notifyDataChange;
        }

        public List<IExpressionModel> getExpressions() {
            return Collections.unmodifiableList(expressions);
        }

        public void sendMessage(String content) {
            if (content == null || content.trim().isEmpty()) {
                return;
            }
            send(content);
        }

        /** content is the emoji key in brackets, e.g. "[smile]". */
        public void sendEmojiMessage(String content) {
            if (content == null || content.isEmpty()) {
                return;
            }
            send(content);
        }

        /** Sends the message to the room; the room's chat it answers becomes the message list. */
        private void send(String content) {
            JSONObject body = new JSONObject();
            try {
                body.put("roomId", roomId).put("userNumber", currentUser.getNumber())
                        .put("userName", currentUser.getName()).put("content", content);
            } catch (org.json.JSONException e) {
                return;
            }
            RoomServer.call("/baijiayun/live/chat", body, (code, msg, data) -> {
                if (code == 0 && data instanceof JSONArray) {
                    setMessages((JSONArray) data);
                } else if (onLiveRoomListener != null) {
                    onLiveRoomListener.onError(new LPError(code, msg));
                }
            });
        }

        /** The room's chat rows {userNumber, userName, role, content}: an emoji's content is its key in brackets. */
        private void setMessages(JSONArray rows) {
            List<IMessageModel> snapshot = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                LPUserModel from = member(row.optString("userNumber"), row.optString("userName"),
                        "teacher".equals(row.optString("role")) ? LPConstants.LPUserType.Teacher : LPConstants.LPUserType.Student);
                String content = row.optString("content");
                IExpressionModel emoji = expression(content);
                snapshot.add(emoji == null ? new MessageModel(from, LPConstants.MessageType.Text, content, null)
                        : new MessageModel(from, LPConstants.MessageType.Emoji, content, emoji.getUrl()));
            }
            synchronized (messages) {
                messages.clear();
                messages.addAll(snapshot);
            }
            notifyDataChange.onNext(snapshot);
        }
    }

    /** Who is speaking, and the user's hand-raise. */
    public class SpeakQueueVM {
        private final List<IMediaModel> activeUsers = new ArrayList<>();
        private final PublishSubject<List<IMediaModel>> activeUsersSubject = PublishSubject.create();
        private final PublishSubject<IMediaModel> mediaPublish = PublishSubject.create();
        private final PublishSubject<IMediaModel> mixModeMediaPublish = PublishSubject.create();
        private final PublishSubject<IMediaControlModel> mediaControl = PublishSubject.create();
        private final PublishSubject<IMediaControlModel> speakResponse = PublishSubject.create();
        private Runnable applyTick;

        public List<IMediaModel> getActiveUserList() {
            return new ArrayList<>(activeUsers);
        }

        public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
            return activeUsersSubject;
        }

        /** Emits the current speakers (the teacher while class is on) to getObservableOfActiveUsers. */
        public void requestActiveUsers() {
            activeUsersSubject.onNext(getActiveUserList());
        }

        public Observable<IMediaModel> getObservableOfMediaPublish() {
            return mediaPublish;
        }

        public Observable<IMediaModel> getObservableOfMixModeMediaPublish() {
            return mixModeMediaPublish;
        }

        public Observable<IMediaControlModel> getObservableOfMediaControl() {
            return mediaControl;
        }

        public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
            return speakResponse;
        }

        /**
         * Counts the wait from 0 to SPEAK_APPLY_SECONDS, once a second, then times out, since no teacher
         * answers in a local room. A new hand-raise replaces a running one.
         */
        public void requestSpeakApply(final OnSpeakApplyCountDownListener listener) {
            cancelSpeakApply();
            if (listener == null) {
                return;
            }
            applyTick = new Runnable() {
                private int time;

                @Override
                public void run() {
                    listener.onTimeCountDown(time, SPEAK_APPLY_SECONDS);
                    if (time >= SPEAK_APPLY_SECONDS) {
                        applyTick = null;
                        listener.onTimeOut();
                        return;
                    }
                    time++;
                    handler.postDelayed(this, 1000);
                }
            };
            handler.post(applyTick);
        }

        private void cancelSpeakApply() {
            if (applyTick != null) {
                handler.removeCallbacks(applyTick);
                applyTick = null;
            }
        }
    }

    /** Lotteries and other classroom tools. */
    public class ToolBoxVM {
        private final BehaviorSubject<LPCommandLotteryModel> commandLotteryStart = BehaviorSubject.create();
        private final PublishSubject<LPLotteryResultModel> lottery = PublishSubject.create();

        public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
            return commandLotteryStart;
        }

        public Observable<LPLotteryResultModel> getObservableOfLottery() {
            return lottery;
        }

        /** Joins the running command lottery with its command; the draw the room answers is emitted as the result. */
        public void requestCommandLottery(String userNumber) {
            LPCommandLotteryModel running = commandLotteryStart.getValue();
            if (running == null) {
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("roomId", roomId).put("userNumber", userNumber)
                        .put("userName", currentUser.getName()).put("command", running.command);
            } catch (org.json.JSONException e) {
                return;
            }
            RoomServer.call("/baijiayun/live/lottery", body, (code, msg, data) -> {
                if (code != 0 || !(data instanceof JSONArray)) {
                    return;
                }
                LPLotteryResultModel result = new LPLotteryResultModel();
                result.userList = new ArrayList<>();
                JSONArray winners = (JSONArray) data;
                for (int i = 0; i < winners.length(); i++) {
                    JSONObject w = winners.optJSONObject(i);
                    result.userList.add(member(w.optString("userNumber"), w.optString("userName"), LPConstants.LPUserType.Student));
                }
                lottery.onNext(result);
            });
        }
    }

    /** The user's own speaking state as shown to the room. */
    public class MediaVM {
        private boolean speaking;

        public void updateSpeakStatus(boolean speaking) {
            this.speaking = speaking;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final LPUserModel currentUser;
    private final String roomId;
    private final String sign;
    private final List<IExpressionModel> expressions = new ArrayList<>();
    private boolean classStarted;
    private final ChatVM chatVM = new ChatVM();
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final MediaVM mediaVM = new MediaVM();
    private final BehaviorSubject<IAnnouncementModel> announcementChange = BehaviorSubject.create();
    private final PublishSubject<Integer> classStart = PublishSubject.create();
    private final PublishSubject<Integer> classEnd = PublishSubject.create();
    private final PublishSubject<LPRoomForbidChatResult> forbidAllChatStatus = PublishSubject.create();
    private final PublishSubject<Boolean> selfChatForbid = PublishSubject.create();
    private final PublishSubject<LPSpeakInviteModel> speakInvite = PublishSubject.create();
    private OnLiveRoomListener onLiveRoomListener;
    private final LPPlayer player = new LPPlayer() {
        @Override
        public void playVideo(String userId, LPVideoView videoView) {
        }

        @Override
        public void playAVClose(String userId) {
        }
    };
    /** The RTC application the rooms' stages run in. */
    private static final String RTC_APP_ID = "bjy-live";

    /** The room the user is in, which the teacher's part (the host's) reaches. */
    private static LiveRoom current;

    /** The stage's engine, once the recorder has published. */
    private BLive engine;

    /**
     * The user's camera and microphone on stage: publishing enters the room's stage through BLive (the
     * in-tree BLiveImpl over BRTC) as its anchor; the attached camera's preview and the microphone go
     * to it, a detached one is muted, and stopping leaves the stage.
     */
    private final LPRecorder recorder = new LPRecorder() {
        private LPCameraView preview;
        private LPConstants.LPResolutionType definition = LPConstants.LPResolutionType.LOW;
        private boolean videoAttached;
        private boolean audioAttached;
        private boolean publishing;

        @Override
        public void setPreview(LPCameraView cameraView) {
            preview = cameraView;
            if (publishing && videoAttached) {
                startVideo();
            }
        }

        @Override
        public void setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
            this.definition = definition;
        }

        private void startVideo() {
            if (preview != null) {
                engine.muteLocalVideo(false);
                engine.startLocalPreview(true, preview.getRenderView());
            }
        }

        @Override
        public void attachVideo() {
            videoAttached = true;
            if (publishing) {
                startVideo();
            }
        }

        @Override
        public void detachVideo() {
            videoAttached = false;
            if (publishing) {
                engine.muteLocalVideo(true);
            }
        }

        @Override
        public boolean isVideoAttached() {
            return videoAttached;
        }

        @Override
        public void invalidVideo() {
        }

        @Override
        public void attachAudio() {
            audioAttached = true;
            if (publishing) {
                engine.startLocalAudio(BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault);
                engine.muteLocalAudio(false);
            }
        }

        @Override
        public void detachAudio() {
            audioAttached = false;
            if (publishing) {
                engine.muteLocalAudio(true);
            }
        }

        @Override
        public boolean isAudioAttached() {
            return audioAttached;
        }

        @Override
        public void publish() {
            if (publishing) {
                return;
            }
            publishing = true;
            engine = BLive.sharedInstance(context);
            engine.setPureWebrtc(true);
            engine.setListener(stageListener);
            engine.enterRoom(new BLiveDef.BLiveParams(RTC_APP_ID, roomId, currentUser.getUserId(), sign,
                    BLiveDef.BLiveRoleType.BLiveRoleAnchor));
            if (videoAttached) {
                startVideo();
            }
            if (audioAttached) {
                engine.startLocalAudio(BRTCDef.BRTCAudioQuality.BRTCAudioQualityDefault);
            }
        }

        @Override
        public void stopPublishing() {
            if (!publishing) {
                return;
            }
            publishing = false;
            engine.stopLocalPreview();
            engine.stopLocalAudio();
            engine.exitRoom();
        }

        @Override
        public boolean isPublishing() {
            return publishing;
        }
    };

    /** The stage's errors reach the room's listener. */
    private final BLiveListener stageListener = new StageListener();

    private class StageListener extends NullBRTCListener implements BLiveListener {
        @Override
        public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(new LPError(errCode, errMsg));
            }
        }

        @Override
        public void onEnterBLiveRoom(long result) {
        }

        @Override
        public void onExitBLiveRoom(int reason) {
        }
    }

    /**
     * The teacher invites the user on stage (the host's part: the start runner's step "teacher invite"):
     * the invitation comes, and the SDK accepts it for the user, which the room answers as an agreed
     * speak request; a hand-raise still waiting ends.
     */
    public static void teacherInvites() {
        final LiveRoom room = current;
        if (room == null) {
            return;
        }
        room.handler.post(() -> {
            LPSpeakInviteModel invite = new LPSpeakInviteModel();
            invite.to = room.currentUser.getUserId();
            invite.invite = 1;
            room.speakInvite.onNext(invite);
            room.speakQueueVM.cancelSpeakApply();
            room.speakQueueVM.speakResponse.onNext(room.control(true));
        });
    }

    /**
     * The teacher asks the user on stage to share their screen (the start runner's step "teacher share"):
     * the SDK starts the stage's screen capture, which asks the host for its permission.
     */
    public static void teacherAsksScreenShare() {
        final LiveRoom room = current;
        if (room != null) {
            room.handler.post(() -> {
                if (room.recorder.isPublishing()) {
                    room.engine.startScreenCapture(null, new BRTCDef.BRTCScreenShareParams());
                }
            });
        }
    }

    /** The teacher ends the user's speaking (the start runner's step "teacher stop"). */
    public static void teacherStopsSpeaking() {
        final LiveRoom room = current;
        if (room != null) {
            room.handler.post(() -> room.speakQueueVM.mediaControl.onNext(room.control(false)));
        }
    }

    private IMediaControlModel control(final boolean agreed) {
        return new IMediaControlModel() {
            public IUserModel getUser() { return currentUser; }
            public boolean isApplyAgreed() { return agreed; }
        };
    }

    public LiveRoom(Context context, LPSignEnterRoomModel enterRoomModel) {
        this.context = context;
        this.currentUser = enterRoomModel.user;
        this.roomId = String.valueOf(enterRoomModel.roomId);
        this.sign = enterRoomModel.sign;
    }

    private static LPUserModel member(String number, String name, LPConstants.LPUserType type) {
        LPUserModel user = new LPUserModel();
        user.number = number;
        user.name = name;
        user.type = type;
        return user;
    }

    private IExpressionModel expression(String content) {
        for (IExpressionModel e : expressions) {
            if (content.equals("[" + e.getKey() + "]")) {
                return e;
            }
        }
        return null;
    }

    /** Takes the room the service described: {classStarted, teacher, announcement, expressions, messages, commandLottery}. */
    public void enter(JSONObject room) {
        current = this;
        classStarted = room.optBoolean("classStarted");
        JSONObject t = room.optJSONObject("teacher");
        if (classStarted && t != null) {
            final LPUserModel teacher = member(t.optString("number"), t.optString("name"), LPConstants.LPUserType.Teacher);
            teacher.avatar = t.optString("avatar");
            speakQueueVM.activeUsers.add(new IMediaModel() {
                public String getMediaId() { return teacher.getUserId(); }
                public IUserModel getUser() { return teacher; }
                public boolean isAudioOn() { return true; }
                public boolean isVideoOn() { return true; }
                public boolean isKeepAlive() { return true; }
            });
        }
        JSONArray list = room.optJSONArray("expressions");
        for (int i = 0; list != null && i < list.length(); i++) {
            final JSONObject e = list.optJSONObject(i);
            expressions.add(new IExpressionModel() {
                public String getKey() { return e.optString("key"); }
                public String getName() { return e.optString("name"); }
                public String getNameEn() { return e.optString("nameEn"); }
                public String getUrl() { return e.optString("url"); }
            });
        }
        final String announcement = room.optString("announcement");
        if (!announcement.isEmpty()) {
            announcementChange.onNext(new IAnnouncementModel() {
                public String getContent() { return announcement; }
                public String getLink() { return ""; }
            });
        }
        JSONObject lotteryStart = room.optJSONObject("commandLottery");
        if (lotteryStart != null) {
            LPCommandLotteryModel model = new LPCommandLotteryModel();
            model.command = lotteryStart.optString("command");
            model.beginTime = lotteryStart.optLong("beginTime");
            model.duration = lotteryStart.optLong("duration");
            toolBoxVM.commandLotteryStart.onNext(model);
        }
        chatVM.setMessages(room.optJSONArray("messages") == null ? new JSONArray() : room.optJSONArray("messages"));
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public boolean isClassStarted() {
        return classStarted;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    public SpeakQueueVM getSpeakQueueVM() {
        return speakQueueVM;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    public MediaVM getMediaVM() {
        return mediaVM;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public void setOnLiveRoomListener(OnLiveRoomListener listener) {
        this.onLiveRoomListener = listener;
    }

    /** Asks for the current announcement; the room's is emitted to those observing its changes. */
    public void requestAnnouncement() {
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return announcementChange;
    }

    public Observable<Integer> getObservableOfClassStart() {
        return classStart;
    }

    public Observable<Integer> getObservableOfClassEnd() {
        return classEnd;
    }

    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return forbidAllChatStatus;
    }

    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        return selfChatForbid;
    }

    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return speakInvite;
    }

    /** Leaves the room: pending work stops and every stream completes. */
    public void quitRoom() {
        if (current == this) {
            current = null;
        }
        recorder.stopPublishing();
        speakQueueVM.cancelSpeakApply();
        handler.removeCallbacksAndMessages(null);
        announcementChange.onComplete();
        classStart.onComplete();
        classEnd.onComplete();
        forbidAllChatStatus.onComplete();
        selfChatForbid.onComplete();
        speakInvite.onComplete();
        chatVM.notifyDataChange.onComplete();
        speakQueueVM.activeUsersSubject.onComplete();
        speakQueueVM.mediaPublish.onComplete();
        speakQueueVM.mixModeMediaPublish.onComplete();
        speakQueueVM.mediaControl.onComplete();
        speakQueueVM.speakResponse.onComplete();
        toolBoxVM.commandLotteryStart.onComplete();
        toolBoxVM.lottery.onComplete();
        onLiveRoomListener = null;
    }
}
