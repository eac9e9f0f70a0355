// Stand-in for BLiveContextImpl of Baijiayun's BLive SDK (com.baijiayun.blive.context). This build does
// not talk to Baijiayun's room server: the entry queue has one step, connecting to the room server,
// which fails with ERROR_ROOM_SERVER_UNREACHABLE (-1), so the WebRTC room is never joined; mixed
// streams are neither played nor transcoded.
package com.baijiayun.blive.context;

import android.content.Context;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveView;
import com.baijiayun.blive.utils.SDKTaskQueue;

public class BLiveContextImpl implements BLiveContext {
    private final RoomServer roomServer = new RoomServer();
    private BLiveDef.BLiveParams liveParams;
    private BLiveListener listener;
    private boolean joinWebRTCRoom;

    public BLiveContextImpl(Context context) {
    }

    @Override
    public RoomServer getRoomServer() {
        return roomServer;
    }

    @Override
    public BLiveDef.BLiveParams getLiveParams() {
        return liveParams;
    }

    @Override
    public void setLiveParams(BLiveDef.BLiveParams params) {
        this.liveParams = params;
    }

    @Override
    public void setBLiveListener(BLiveListener listener) {
        this.listener = listener;
    }

    @Override
    public SDKTaskQueue createRoomTaskQueue(SDKTaskQueue.BTaskQueueListener queueListener) {
        SDKTaskQueue queue = new SDKTaskQueue(queueListener);
        queue.addTask(new SDKTaskQueue.TaskItem<Void>("connectRoomServer",
                item -> item.fail(BLiveError.getNewError(BLiveError.ERROR_ROOM_SERVER_UNREACHABLE))));
        return queue;
    }

    @Override
    public boolean isJoinWebRTCRoom() {
        return joinWebRTCRoom;
    }

    @Override
    public void playMixStream(BLiveView view, String mixStreamId, String url, boolean enableVideo, boolean enableAudio) {
    }

    @Override
    public void stopMixStream(String mixStreamId, String url) {
    }

    @Override
    public void startMixTranscode(BLiveDef.MixStreamParams params) {
    }

    @Override
    public void stopMixTranscode(String taskId) {
    }

    @Override
    public void destroy() {
        joinWebRTCRoom = false;
        listener = null;
        roomServer.close();
    }
}
