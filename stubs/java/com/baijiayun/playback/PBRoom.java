// Stand-in for PBRoom of Baijiayun's playback SDK (com.baijiayun.playback): a playback room. An online
// playback is asked of the video service (see VodService: the back end's stand-in gives its duration) by
// the bound player, and the room is launched a second after the player is prepared, or fails with
// LPError.CODE_ERROR_LOAD_FAILED. A downloaded playback is entered when its video file exists: the
// bound player is given that file, and the room has no courseware, chat, quiz, answer sheet or notice.
// Listener calls are made on the main thread.
package com.baijiayun.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.bean.models.LPAnswerModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.mocklive.LPLaunchListener;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.listeners.OnSwitchPlaybackListener;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PBRoom {
    private static final int LAUNCH_STEPS = 2;
    private static final long ROOM_LOAD_MS = 1000;

    /** Features the account enabled for this room. */
    public static class PBRoomListener {
        public boolean enablePlaybackQuestionAnswer() {
            return false;
        }

        public boolean enablePreventScreenCapture() {
            return false;
        }
    }

    /** Quizzes, answer sheets and questions of the playback. */
    public static class ToolBoxVM {
        private final PublishSubject<LPJsonModel> quizStart = PublishSubject.create();
        private final PublishSubject<LPAnswerModel> answerStart = PublishSubject.create();
        private final PublishSubject<List<LPJsonModel>> questionQueue = PublishSubject.create();

        public Observable<LPJsonModel> getObservableOfQuizStart() {
            return quizStart;
        }

        public Observable<LPAnswerModel> getObservableOfAnswerStart() {
            return answerStart;
        }

        public Observable<List<LPJsonModel>> getObservableOfQuestionQueue() {
            return questionQueue;
        }

        void complete() {
            quizStart.onComplete();
            answerStart.onComplete();
            questionQueue.onComplete();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadModel videoModel;
    private final boolean offline;
    private final PBRoomListener roomListener = new PBRoomListener();
    private final ToolBoxVM toolBoxVM = new ToolBoxVM();
    private final PublishSubject<Boolean> videoStatus = PublishSubject.create();
    private final PublishSubject<IAnnouncementModel> announcementChange = PublishSubject.create();
    private final PartnerConfig partnerConfig;
    private IBJYVideoPlayer player;
    private OnSwitchPlaybackListener switchPlaybackListener;

    public PBRoom(Context context, DownloadModel videoModel, DownloadModel signalModel, boolean offline) {
        this.videoModel = videoModel;
        this.offline = offline;
        this.partnerConfig = videoModel != null && videoModel.partnerConfig != null ? videoModel.partnerConfig : new PartnerConfig();
    }

    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    public void enterRoom(final LPLaunchListener listener) {
        final LPError error;
        if (!offline) {
            enterOnline(listener);
            return;
        } else {
            File file = videoModel == null ? null : videoModel.getTargetFile();
            error = file != null && file.isFile() ? null
                    : new LPError(LPError.CODE_ERROR_LOAD_FAILED, "本地回放文件不存在");
        }
        if (listener != null) {
            handler.post(() -> listener.onLaunchSteps(1, LAUNCH_STEPS));
        }
        handler.post(() -> {
            if (error != null) {
                if (listener != null) {
                    listener.onLaunchError(error);
                }
                return;
            }
            if (player != null) {
                player.setupLocalVideoWithDownloadModel(videoModel);
            }
            if (listener != null) {
                listener.onLaunchSteps(LAUNCH_STEPS, LAUNCH_STEPS);
                listener.onLaunchSuccess(this);
            }
        });
    }

    /** The room's playback is asked of the video service by the bound player: launched once it is prepared. */
    private void enterOnline(final LPLaunchListener listener) {
        if (listener != null) {
            listener.onLaunchSteps(1, LAUNCH_STEPS);
        }
        if (player == null || videoModel == null) {
            handler.post(() -> listener.onLaunchError(new LPError(LPError.CODE_ERROR_LOAD_FAILED, "无法连接回放服务，请检查网络后重试")));
            return;
        }
        final boolean[] done = new boolean[1];
        player.addOnPlayerStatusChangeListener(status -> {
            if (done[0] || listener == null || (status != PlayerStatus.STATE_PREPARED && status != PlayerStatus.STATE_ERROR)) {
                return;
            }
            done[0] = true;
            if (status == PlayerStatus.STATE_ERROR) {
                listener.onLaunchError(new LPError(LPError.CODE_ERROR_LOAD_FAILED, "回放加载失败，请稍后重试"));
            } else {
                // the room's own data (courseware, chat) takes its time to load after the video
                handler.postDelayed(() -> {
                    listener.onLaunchSteps(LAUNCH_STEPS, LAUNCH_STEPS);
                    listener.onLaunchSuccess(this);
                }, ROOM_LOAD_MS);
            }
        });
        player.setupOnlineVideoWithId(videoModel.roomId, videoModel.videoToken);
    }

    public boolean isPlaybackOffline() {
        return offline;
    }

    public int getRecordType() {
        return videoModel == null ? 0 : videoModel.recordType;
    }

    public PBConstants.TemplateType getTemplateType() {
        return PBConstants.TemplateType.PPT;
    }

    public PartnerConfig getPartnerConfig() {
        return partnerConfig;
    }

    public PBRoomListener getPBRoomListener() {
        return roomListener;
    }

    public ToolBoxVM getToolBoxVM() {
        return toolBoxVM;
    }

    /** Emits whether the audio cover is shown (the playback has sound only for a while). */
    public Observable<Boolean> getObservableOfVideoStatus() {
        return videoStatus;
    }

    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return announcementChange;
    }

    /** "name: message" lines of the playback chat; these rooms carry none. */
    public List<String> getChatMessages() {
        return new ArrayList<>();
    }

    public void setOnSwitchPlaybackListener(OnSwitchPlaybackListener listener) {
        this.switchPlaybackListener = listener;
    }

    public void quitRoom() {
        handler.removeCallbacksAndMessages(null);
        toolBoxVM.complete();
        videoStatus.onComplete();
        announcementChange.onComplete();
        switchPlaybackListener = null;
    }
}
