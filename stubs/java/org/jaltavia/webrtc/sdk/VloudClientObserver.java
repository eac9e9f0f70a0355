// Stand-in for VloudClientObserver of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK
// under BRTC): the client's connection and room callbacks.
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

public interface VloudClientObserver {
    void onConnect();

    void onConnectFailed(int code, String msg);

    void onConnectLost();

    void onDisConnect();

    void onReConnect();

    void onReConnectFailed();

    void onTryToReConnect();

    void onClientStateChanged(int code, String msg);

    void onFailed(int code, String msg, int methodId, String streamId);

    void OnRoomError(String msg);

    void onRoomJoined(String room, VloudRoomInfo roomInfo);

    void onRoomSynced(String room, VloudRoomInfo roomInfo);

    void onRoomClosed(String room);

    void onLeaveRoom(String room);

    void onEvicted(String room, VloudUser user);

    void onParticipantJoin(String room, VloudUser user);

    void onParticipantLeft(String room, VloudUser user);

    void onUserList(String room, VloudClientImp.UsersPageInfo usersPageInfo);

    void onUserRejoined(String room, VloudClientImp.UserRejoinedInfo rejoinedInfo);

    void onMessage(String room, VloudClientImp.MessageInfo messageInfo);

    void onStreamPublished(VloudStream stream);

    void onStreamUnpublished(VloudStream stream);
}
