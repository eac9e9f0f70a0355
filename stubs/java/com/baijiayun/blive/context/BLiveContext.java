// Stand-in for BLiveContext of Baijiayun's BLive SDK (com.baijiayun.blive.context): the session state
// behind BLive (parameters, room server, entry task queue, mixed streams).
package com.baijiayun.blive.context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

import io.reactivex.subjects.PublishSubject;

public interface BLiveContext {
    /** The signalling connection to the room server and the room events it delivers. */
    class RoomServer {
        private final PublishSubject<String> subjectOfConflictLogin = PublishSubject.create();
        private final PublishSubject<String> subjectOfReleaseRoom = PublishSubject.create();
        private final PublishSubject<String> subjectOfKickOut = PublishSubject.create();
        private BLiveDef.BLiveRoleType role;

        /** Emits when the same user logs in elsewhere. */
        public PublishSubject<String> getSubjectOfConflictLogin() {
            return subjectOfConflictLogin;
        }

        /** Emits when the room is released. */
        public PublishSubject<String> getSubjectOfReleaseRoom() {
            return subjectOfReleaseRoom;
        }

        /** Emits when this user is kicked out. */
        public PublishSubject<String> getSubjectOfKickOut() {
            return subjectOfKickOut;
        }

        public synchronized void switchRole(BLiveDef.BLiveRoleType role) {
            this.role = role;
        }

        public void close() {
            subjectOfConflictLogin.onComplete();
            subjectOfReleaseRoom.onComplete();
            subjectOfKickOut.onComplete();
        }
    }

    RoomServer getRoomServer();

    BLiveDef.BLiveParams getLiveParams();

    void setLiveParams(BLiveDef.BLiveParams params);

    void setBLiveListener(BLiveListener listener);

    SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener listener);

    boolean isJoinWebRTCRoom();

    void playMixStream(BLiveView view, String mixStreamId, String url, boolean enableVideo, boolean enableAudio);

    void stopMixStream(String mixStreamId, String url);

    void startMixTranscode(BLiveDef.MixStreamParams params);

    void stopMixTranscode(String taskId);

    void destroy();
}
