// Stand-in for VloudClientImp of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): the client behind VloudClient. There is no Vloud server or media engine in this build: joining
// a room reports a connect failure (-3301) to the observer, the room stays empty, messages are not
// delivered and music does not play. Streams added locally are kept.
package org.jaltavia.webrtc.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.jaltavia.webrtc.sdk.bean.RoomState;
import org.jaltavia.webrtc.sdk.bean.UpdateUserInfo;
import org.jaltavia.webrtc.sdk.bean.VloudConnectConfig;
import org.jaltavia.webrtc.sdk.bean.VloudPresence;

public class VloudClientImp extends VloudClient {
    public static final int ERR_CONNECT_FAILED = -3301;

    public static class MessageInfo {
        public int cmdid;
        public String msg;
        public int seq;
        public String userId;

        @Override
        public String toString() {
            return "MessageInfo{cmdid=" + cmdid + ", seq=" + seq + ", userId=" + userId + ", msg=" + msg + "}";
        }
    }

    public static class UsersPageInfo {
        public int index;
        public int pageSize;
        public int total;
        public VloudUser[] users = new VloudUser[0];
    }

    public static class UserRejoinedInfo {
        public String userId;
        public String roomId;

        @Override
        public String toString() {
            return "UserRejoinedInfo{userId=" + userId + ", roomId=" + roomId + "}";
        }
    }

    private final DefaultVloudClientObserver observer;
    private final List<VloudStream> streams = new CopyOnWriteArrayList<>();
    private JoinConfig joinConfig;
    private boolean disposed;

    public VloudClientImp(long nativePtr, NativeObserverHold observerHold, DefaultVloudClientObserver observer) {
        this.observer = observer;
    }

    public void dispose() {
        disposed = true;
        streams.clear();
        observer.setObserver(null);
    }

    @Override
    public void setComments(String strComments) {
    }

    @Override
    public void CreatePresence(boolean bPub, String strPstName) {
    }

    @Override
    public void PubPresence(VloudPresence pPst, String strDo) {
    }

    @Override
    public void ReleasePresence(VloudPresence pPst) {
    }

    @Override
    public void UpdatePresence(VloudPresence pPst, Boolean bPub, String strPubCustomData, String strAttrCustomData) {
    }

    @Override
    public void RequestPresence(VloudPresence pPst) {
    }

    @Override
    public void GetPresenceInfo(VloudPresence pPst) {
    }

    @Override
    public void GetPresencePubs(VloudPresence pPst, long nStart, long nCount) {
    }

    @Override
    public void addStream(VloudStream stream) {
        if (stream != null && !streams.contains(stream)) {
            streams.add(stream);
        }
    }

    @Override
    public void removeStream(VloudStream stream) {
        streams.remove(stream);
    }

    @Override
    public void AddDevice(VloudDevice device) {
    }

    @Override
    public void EnableVoiceEarMonitor(boolean bState) {
    }

    @Override
    public void SetVoiceEarMonitorVolume(int volume) {
    }

    @Override
    public boolean StartPlayMusic(VloudMusicParam musicParam) {
        return false;
    }

    @Override
    public void StopPlayMusic(int iMusicId) {
    }

    @Override
    public void SetMusicPlayoutVolume(int iMusicId, int volume) {
    }

    @Override
    public void SetMusicPublishVolume(int iMusicId, int volume) {
    }

    @Override
    public void SetAllMusicVolume(int volume) {
    }

    @Override
    public void PausePlayMusic(int iMusicId) {
    }

    @Override
    public void ResumePlayMusic(int iMusicId) {
    }

    @Override
    public long GetMusicDurationInMS(String path) {
        return 0;
    }

    @Override
    public long GetMusicCurrentPosInMS(int iMusicId) {
        return 0;
    }

    @Override
    public void SeekMusicToPosInMS(int iMusicId, int number) {
    }

    @Override
    public void SetMusicObserver(int iMusicId, VloudMusicObserver observer) {
    }

    @Override
    public void SetMusicSpeedRate(int iMusicId, float rate) {
    }

    @Override
    public void SetMusicPitch(int iMusicId, float pitch) {
    }

    @Override
    public void appToggleBackground(boolean bPause) {
    }

    @Override
    public void setSystemVolumeType(int type) {
    }

    @Override
    public void statisticsStatus(boolean bSub, int nStart, int nCount) {
    }

    @Override
    public void getMessageList(int nStart, int nCount) {
    }

    /** The room is always empty here, so the page has no users. */
    @Override
    public void getUserList(int nStart, int nCount) {
        UsersPageInfo page = new UsersPageInfo();
        page.index = nStart;
        page.pageSize = nCount;
        observer.onUserList(joinConfig == null ? "" : joinConfig.roomId, page);
    }

    @Override
    public VloudUser getUser(String strUserId) {
        return null;
    }

    @Override
    public void setObserver(VloudClientObserver observer) {
        this.observer.setObserver(observer);
    }

    @Override
    public void joinRoom(JoinConfig joinConfig, String strToken) {
        this.joinConfig = joinConfig;
        if (disposed) {
            return;
        }
        observer.onConnectFailed(ERR_CONNECT_FAILED, "No Vloud RTC server is available in this build");
    }

    @Override
    public void updateRoom(RoomState roomState) {
    }

    @Override
    public void updateUser(String strUserId, UpdateUserInfo updateUserInfo) {
    }

    @Override
    public void changeMaster(String strUserId) {
    }

    @Override
    public void evictUser(String strUserId) {
    }

    @Override
    public void leaveRoom() {
        joinConfig = null;
    }

    @Override
    public void refreshToken(String strToken) {
    }

    @Override
    public void setReconnectConfig(VloudConnectConfig config) {
    }

    @Override
    public void reConnect(String url, int nMaxRetries) {
        observer.onReConnectFailed();
    }

    @Override
    public void sendMessage(int cGroup, String strUserId, String strMsg) {
    }

    @Override
    public void sendCustomMessage(String strTarget, String strMsg) {
    }

    @Override
    public void dataChannelSendMessage(String strMsg) {
    }
}
