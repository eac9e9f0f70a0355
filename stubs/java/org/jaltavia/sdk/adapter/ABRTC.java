// Stand-in for ABRTC of the BRTC SDK (org.jaltavia.sdk.adapter, renamed vendor RTC SDK): the base of the
// engine adapters (the in-tree VloudRTC and TrtcAdapter). It holds what both read from the config
// (contexts, room and user ids), a main-thread handler and the adapter's own thread, and builds the
// event payloads the adapters report. The engine calls are no-ops here; the two adapters override the
// ones they implement (under partly different names, which are all kept).
package org.jaltavia.sdk.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

import rtc.wrapper.RtcConfig;

public abstract class ABRTC {
    private static final String TAG = "ABRTC";

    protected final RtcConfig rtcConfig;
    protected Context context;
    protected Context appContext;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The adapter's own thread, named by the subclass. */
    protected HandlerThread handlerThread;
    protected Handler handler;
    /** The work thread the Vloud adapter adopts when it joins a room. */
    protected HandlerThread workThread;
    protected Handler workHandler;
    protected String roomId;
    protected String userId;
    protected String localUserId;
    /** Tag the native client is created with. */
    protected String clientConfig;
    protected int statsIntervalSec = 2;
    /** Configuration string of the event data channel. */
    protected String dataChannelConfig = "";
    protected final Gson gson = new Gson();
    protected BRTCListener listener;
    private int captureVolume = 100;
    private int playoutVolume = 100;

    protected ABRTC(RtcConfig config, String threadName) {
        this.rtcConfig = config;
        this.appContext = config.appContext;
        this.context = config.appContext;
        this.roomId = config.roomId;
        this.userId = config.userId;
        this.localUserId = config.userId;
        this.clientConfig = config.serverUrl != null ? config.serverUrl : threadName;
        handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /** Quits the adapter's own thread after the work queued on it. */
    public void destroy() {
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    protected void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w(TAG, "Expected the main thread, running on " + Thread.currentThread().getName());
        }
    }

    protected void checkWorkThread() {
        if (workThread != null && Thread.currentThread() != workThread) {
            Log.w(TAG, "Expected the work thread, running on " + Thread.currentThread().getName());
        }
    }

    /** Remote streams are received without being asked for when the config enables audio or video. */
    protected boolean isAutoRecvMode() {
        return rtcConfig.enableAudio || rtcConfig.enableVideo;
    }

    protected boolean isAudioCaptureAllowed() {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean isVideoCaptureAllowed() {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The custom info sent with a join: platform plus the app's comments, as JSON text. */
    protected String buildCustomInfo(String comments) {
        JsonObject info = new JsonObject();
        info.addProperty("platform", "Android");
        info.addProperty("comments", comments == null ? "" : comments);
        return gson.toJson(info);
    }

    /** One event for the data channel, as JSON text. */
    protected String buildEventMessage(String type, JsonObject data, String roomId, String callId, long ts,
                                       long sendTime, int eventSrc, String comments) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("data", data == null ? new JsonObject() : data);
        message.addProperty("roomId", roomId);
        message.addProperty("callId", callId);
        message.addProperty("ts", ts);
        message.addProperty("sendTime", sendTime);
        message.addProperty("eventSrc", eventSrc);
        message.addProperty("comments", comments == null ? "" : comments);
        return gson.toJson(message);
    }

    protected JsonObject buildPublishInfo(String streamType, String uid, boolean hasAudio, boolean hasVideo,
                                          boolean audioEnabled, boolean videoEnabled, int width, int height,
                                          int frameRate, int bitrate, String codec, int simulcast, String customData) {
        JsonObject info = new JsonObject();
        info.addProperty("streamType", streamType);
        info.addProperty("uid", uid);
        info.addProperty("hasAudio", hasAudio);
        info.addProperty("hasVideo", hasVideo);
        info.addProperty("audio", audioEnabled);
        info.addProperty("video", videoEnabled);
        info.addProperty("width", width);
        info.addProperty("height", height);
        info.addProperty("framerate", frameRate);
        info.addProperty("bitrate", bitrate);
        info.addProperty("codec", codec);
        info.addProperty("simulcast", simulcast);
        info.addProperty("customData", customData);
        return info;
    }

    protected JsonObject buildUnpublishInfo(String uid) {
        return buildUserInfo(uid);
    }

    protected JsonObject buildVideoProfileInfo(int width, int height) {
        JsonObject info = buildUserInfo(userId);
        info.addProperty("width", width);
        info.addProperty("height", height);
        return info;
    }

    protected JsonObject buildVideoEnableInfo(String uid) {
        return buildUserInfo(uid);
    }

    protected JsonObject buildVideoDisableInfo(String uid) {
        return buildUserInfo(uid);
    }

    protected JsonObject buildAudioEnableInfo(String uid) {
        return buildUserInfo(uid);
    }

    protected JsonObject buildAudioDisableInfo(String uid) {
        return buildUserInfo(uid);
    }

    private JsonObject buildUserInfo(String uid) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        return info;
    }

    protected JsonObject buildJoinRoomInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("uid", userId);
        info.addProperty("rid", roomId);
        return info;
    }

    protected JsonObject buildLeaveRoomInfo(String reason) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", userId);
        info.addProperty("rid", roomId);
        info.addProperty("reason", reason);
        return info;
    }

    protected JsonObject buildSubscribeInfo(boolean audio, boolean video, String uid) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", uid);
        info.addProperty("audio", audio);
        info.addProperty("video", video);
        return info;
    }

    protected JsonObject buildUnsubscribeInfo(String uid) {
        return buildUserInfo(uid);
    }

    public void addLocalView(BRTCVideoView view) {
    }

    public void addRemoteView(String userId, int streamType, BRTCVideoView view) {
    }

    public void enableAudioVolumeEvaluation(int value) {
    }

    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        return 0;
    }

    /**
     * The camera queries below give fixed answers in this stub: no torch, no zoom and a capture
     * status of 0. This holds unless a subclass overrides them.
     */
    public boolean enableTorch(boolean enable) {
        return false;
    }

    public void enterRoom(BRTCDef.BRTCParams params) {
    }

    public int getAudioCaptureVolume() {
        return captureVolume;
    }

    public int getAudioPlayoutVolume() {
        return playoutVolume;
    }

    public int getCameraZoom() {
        return 0;
    }

    public int getCaptureStatus() {
        return 0;
    }

    public int getRemoteVideoParam(String userId, int value) {
        return 0;
    }

    public boolean isCameraTorchSupported() {
        return false;
    }

    public boolean isCameraZoomSupported() {
        return false;
    }

    public void joinRoom(BRTCDef.BRTCParams params) {
    }

    public void leaveRoom() {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteRemoteVideoStream(String userId, boolean mute) {
    }

    public void muteRemoteVideoStreamType(String userId, int streamType, boolean mute) {
    }

    public void onRemoteVideoMuted(String userId, int streamType, boolean mute) {
    }

    public void onRemoteViewCreated(String userId, int streamType, BRTCVideoView view) {
    }

    public void onViewRemoved(BRTCVideoView view) {
    }

    public void onViewStateChanged(String userId, int streamType, BRTCVideoView view) {
    }

    public void pauseScreenCapture() {
    }

    public void refreshToken(String userId) {
    }

    public void releaseView(BRTCVideoView view) {
    }

    public void removeLocalView(BRTCVideoView view) {
    }

    public void removeRemoteView(String userId, int streamType, BRTCVideoView view) {
    }

    public void resumeScreenCapture() {
    }

    public boolean sendCustomCmd(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }

    public boolean sendCustomCmdMsg(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }

    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        return false;
    }

    public boolean sendSeiMsg(byte[] data, int repeatCount) {
        return false;
    }

    /**
     * The volumes are only stored in this stub; no audio level changes. A later getter returns the
     * value set here unless a subclass overrides these methods.
     */
    public void setAudioCaptureVolume(int value) {
        captureVolume = value;
    }

    /** The microphone's capture volume, under the name the TRTC adapter overrides. */
    public void setCaptureVolume(int value) {
        setAudioCaptureVolume(value);
    }

    public void setAudioEncoderParam(BRTCSendAudioConfig config) {
    }

    public void setAudioPlayoutVolume(int value) {
        playoutVolume = value;
    }

    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
    }

    public void setBeautyLevel(int value) {
    }

    public void setBeautyWhiteness(int value) {
    }

    public void setCaptureFps(int value) {
    }

    public void setCaptureSource(String userId) {
    }

    public void setChannelKey(String userId) {
    }

    public void setClientRole(BRTCDef.BRTCRoleType role) {
    }

    public void setExtraParameters(String userId) {
    }

    public void setExtraParams(String userId) {
    }

    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
    }

    public void setListener(BRTCListener listener) {
        this.listener = listener;
    }

    public void setLocalVideoMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
    }

    public int setLocalVideoRenderListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener frameListener) {
        return 0;
    }

    public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode fillMode) {
    }

    public void setLocalViewMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mode) {
    }

    public void setLocalViewRotation(int value) {
    }

    public void setLogDirPath(String userId) {
    }

    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
    }

    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
    }

    public void setRemoteAudioVolume(String userId, int value) {
    }

    public void setRemoteStreamType(String userId, int value) {
    }

    public void setRemoteVideoMirror(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType) {
    }

    public int setRemoteVideoStreamType(String userId, int value) {
        return 0;
    }

    public void setRemoteViewFillMode(String userId, BRTCDef.BRTCVideoFillMode fillMode) {
    }

    public void setRemoteViewMirror(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType) {
    }

    public void setRemoteViewRotation(String userId, int value) {
    }

    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
    }

    public void setVideoEncoderMirror(boolean enable) {
    }

    public void setVideoEncoderParam(BRTCSendVideoConfig config) {
    }

    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
    }

    public int setVideoFrameCallback(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener frameListener) {
        return 0;
    }

    public void setVideoMuteImage(Bitmap bitmap, int value) {
    }

    public void setVideoRotation(BRTCDef.BRTCVideoRotation rotation) {
    }

    public void setWatermark(Bitmap bitmap, int streamType, float x, float y, float width) {
    }

    public void setZoom(int value) {
    }

    public void snapshotVideo(Bitmap bitmap, int value) {
    }

    public void snapshotVideo(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCListener.BRTCSnapShotListener snapshotListener) {
    }

    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
    }

    public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
    }

    public void startRemoteView(String userId, int streamType, BRTCVideoView view) {
    }

    public void startScreenCapture(BRTCSendVideoConfig config, BRTCScreenShareConfig shareConfig) {
    }

    public void stopLocalAudio() {
    }

    public void stopLocalPreview() {
    }

    public void stopRemoteView(String userId, int value) {
    }

    public void stopScreenCapture() {
    }

    public void switchCamera() {
    }

    public void switchRole(BRTCDef.BRTCRoleType role) {
    }

    public void takeSnapshot(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCListener.BRTCSnapShotListener snapshotListener) {
    }

    public void updateRemoteView(String userId, int streamType, BRTCVideoView view) {
    }
}
