// Stand-in for LiveRoom of Baijiayun's live SDK (com.baijiayun.livecore.context). This build does not talk to
// Baijiayun's servers, so a room is local and nobody else is in it: the class has not started, no teacher
// or other member publishes, no announcement, lottery or forbid-chat event ever comes, and there are no
// emojis. What the user does still works locally: chat messages the user sends appear in the message list,
// a hand-raise counts down and times out unanswered, and the recorder keeps its attach/publish state
// (without capturing anything).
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;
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
            return Collections.emptyList();
        }

        public void sendMessage(String content) {
            if (content == null || content.trim().isEmpty()) {
                return;
            }
            add(new MessageModel(currentUser, LPConstants.MessageType.Text, content, null));
        }

        /** content is the emoji key in brackets, e.g. "[smile]". */
        public void sendEmojiMessage(String content) {
            if (content == null || content.isEmpty()) {
                return;
            }
            add(new MessageModel(currentUser, LPConstants.MessageType.Emoji, content, null));
        }

        private void add(IMessageModel message) {
            List<IMessageModel> snapshot;
            synchronized (messages) {
                messages.add(message);
                snapshot = new ArrayList<>(messages);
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

        /** Emits the current speakers (none in a local room) to getObservableOfActiveUsers. */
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
        private final PublishSubject<LPCommandLotteryModel> commandLotteryStart = PublishSubject.create();
        private final PublishSubject<LPLotteryResultModel> lottery = PublishSubject.create();

        public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
            return commandLotteryStart;
        }

        public Observable<LPLotteryResultModel> getObservableOfLottery() {
            return lottery;
        }

        /** Joins the running command lottery; none runs in a local room. */
        public void requestCommandLottery(String userNumber) {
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
    private final LPUserModel currentUser;
    private final ChatVM chatVM = new ChatVM();
    private final SpeakQueueVM speakQueueVM = new SpeakQueueVM();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final MediaVM mediaVM = new MediaVM();
    private final PublishSubject<IAnnouncementModel> announcementChange = PublishSubject.create();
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
    private final LPRecorder recorder = new LPRecorder() {
        private LPCameraView preview;
        private LPConstants.LPResolutionType definition = LPConstants.LPResolutionType.LOW;
        private boolean videoAttached;
        private boolean audioAttached;
        private boolean publishing;

        @Override
        public void setPreview(LPCameraView cameraView) {
            preview = cameraView;
        }

        @Override
        public void setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
            this.definition = definition;
        }

        @Override
        public void attachVideo() {
            videoAttached = true;
        }

        @Override
        public void detachVideo() {
            videoAttached = false;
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
        }

        @Override
        public void detachAudio() {
            audioAttached = false;
        }

        @Override
        public void publish() {
            publishing = true;
        }

        @Override
        public void stopPublishing() {
            publishing = false;
        }

        @Override
        public boolean isPublishing() {
            return publishing;
        }
    };

    public LiveRoom(LPSignEnterRoomModel enterRoomModel) {
        this.currentUser = enterRoomModel.user;
    }

    public IUserModel getCurrentUser() {
        return currentUser;
    }

    public boolean isClassStarted() {
        return false;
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

    /** Asks for the current announcement; the local room has none, so nothing is emitted. */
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
