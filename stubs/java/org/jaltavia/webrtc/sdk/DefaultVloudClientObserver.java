// Stand-in for DefaultVloudClientObserver of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor
// SDK under BRTC): forwards every callback to the observer the client was created with, on the main
// thread.
package org.jaltavia.webrtc.sdk;

import android.os.Handler;
import android.os.Looper;

import org.jaltavia.webrtc.sdk.bean.VloudRoomInfo;

public class DefaultVloudClientObserver implements VloudClientObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile VloudClientObserver observer;

    public DefaultVloudClientObserver(VloudClientObserver observer) {
        this.observer = observer;
    }

    public void setObserver(VloudClientObserver observer) {
        this.observer = observer;
    }

    private void post(final Callback callback) {
        final VloudClientObserver target = observer;
        if (target != null) {
            handler.post(() -> callback.call(target));
        }
    }

    private interface Callback {
        void call(VloudClientObserver target);
    }

    @Override
    public void onConnect() {
        post(VloudClientObserver::onConnect);
    }

    @Override
    public void onConnectFailed(int code, String msg) {
        post(o -> o.onConnectFailed(code, msg));
    }

    @Override
    public void onConnectLost() {
        post(VloudClientObserver::onConnectLost);
    }

    @Override
    public void onDisConnect() {
        post(VloudClientObserver::onDisConnect);
    }

    @Override
    public void onReConnect() {
        post(VloudClientObserver::onReConnect);
    }

    @Override
    public void onReConnectFailed() {
        post(VloudClientObserver::onReConnectFailed);
    }

    @Override
    public void onTryToReConnect() {
        post(VloudClientObserver::onTryToReConnect);
    }

    @Override
    public void onClientStateChanged(int code, String msg) {
        post(o -> o.onClientStateChanged(code, msg));
    }

    @Override
    public void onFailed(int code, String msg, int methodId, String streamId) {
        post(o -> o.onFailed(code, msg, methodId, streamId));
    }

    @Override
    public void OnRoomError(String msg) {
        post(o -> o.OnRoomError(msg));
    }

    @Override
    public void onRoomJoined(String room, VloudRoomInfo roomInfo) {
        post(o -> o.onRoomJoined(room, roomInfo));
    }

    @Override
    public void onRoomSynced(String room, VloudRoomInfo roomInfo) {
        post(o -> o.onRoomSynced(room, roomInfo));
    }

    @Override
    public void onRoomClosed(String room) {
        post(o -> o.onRoomClosed(room));
    }

    @Override
    public void onLeaveRoom(String room) {
        post(o -> o.onLeaveRoom(room));
    }

    @Override
    public void onEvicted(String room, VloudUser user) {
        post(o -> o.onEvicted(room, user));
    }

    @Override
    public void onParticipantJoin(String room, VloudUser user) {
        post(o -> o.onParticipantJoin(room, user));
    }

    @Override
    public void onParticipantLeft(String room, VloudUser user) {
        post(o -> o.onParticipantLeft(room, user));
    }

    @Override
    public void onUserList(String room, VloudClientImp.UsersPageInfo usersPageInfo) {
        post(o -> o.onUserList(room, usersPageInfo));
    }

    @Override
    public void onUserRejoined(String room, VloudClientImp.UserRejoinedInfo rejoinedInfo) {
        post(o -> o.onUserRejoined(room, rejoinedInfo));
    }

    @Override
    public void onMessage(String room, VloudClientImp.MessageInfo messageInfo) {
        post(o -> o.onMessage(room, messageInfo));
    }

    @Override
    public void onStreamPublished(VloudStream stream) {
        post(o -> o.onStreamPublished(stream));
    }

    @Override
    public void onStreamUnpublished(VloudStream stream) {
        post(o -> o.onStreamUnpublished(stream));
    }
}
