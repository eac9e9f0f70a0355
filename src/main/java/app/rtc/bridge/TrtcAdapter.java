/*
 * Adapts a real-time audio and video engine, reached through BRTCEngine and its callback class, to
 * the ABRTC interface. Public calls are translated into engine calls. Engine callbacks arrive in
 * the inner CloudListener, which updates adapter state and relays them to the BRTCListener given
 * to setListener. Alongside this, session events (join, leave, publish, subscribe, enable and
 * disable of tracks) and per-stream statistics are sent as JSON over a VloudDataChannel that
 * enterRoom opens and onExitRoom closes. Per-user state lives in concurrent maps keyed by user id:
 * StreamHolder entries for the local and remote users, requested and last-reported mute flags, and
 * video availability. The code relies on create running first, setListener running before engine
 * callbacks arrive, and enterRoom running before any event can be reported; destroy releases the
 * engine last.
 */
package app.rtc.bridge;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.baijiayun.Logging;
import com.baijiayun.utils.LogUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import rtc.wrapper.RtcVideoContainer;
import rtc.wrapper.RtcConfig;

import androidx.annotation.NonNull;

import nortatec.BrtcLogConverter;

import app.rtc.ThreadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.model.output.BRTCStatistics;
import org.jaltavia.sdk.model.output.BRTCStream;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudDataChannel;
import org.jaltavia.webrtc.sdk.util.CpuUtil;
import org.jaltavia.webrtc.sdk.util.WifiUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come only from create, because the constructor is private; create attaches the engine
 * listener once construction has finished.
 */
public class TrtcAdapter extends ABRTC {

    private static final String LOG_TAG = "TXRTC";
    private static final String LOG_TAG_LISTENER = "TXRTC-Listener";
    /**
     * Tag for the JSON stats dumps that convertStatistics writes when statsLogEnabled is set.
     */
    private static final String LOG_TAG_STATS = "TXRTC-Stats";
    /**
     * Compared as a plain string against "7.5" in convertStatistics; with this value the first
     * character '8' sorts after '7', so the remote jitter delay override there does not apply.
     */
    private String sdkVersion = "8.8.10260";
    /**
     * Frame-rate ceiling for the video_stutter flag in remote stats; enterRoom replaces it with
     * the value from RtcConfig.
     */
    private int smallStreamMaxFps = 2; //默认值
    /**
     * Copied from RtcConfig in enterRoom and stamped on every event and stats message.
     */
    private String callId;
    private boolean nativeLogEnabled;
    private String channelUrl;
    /**
     * Created and connected in enterRoom, then closed, destroyed and set to null in onExitRoom;
     * every reporting path checks it for null, so events outside that span are dropped.
     */
    private VloudDataChannel dataChannel;
    /**
     * Global remote mute flags; the per-user mute calls OR them with their own request before
     * calling the engine, so a global mute wins over a per-user unmute.
     */
    private boolean allRemoteVideoMuted;
    private boolean allRemoteAudioMuted;
    private ConcurrentHashMap<String, Boolean> remoteVideoMuted = new ConcurrentHashMap<>(); //远端视频mute信息，用于判断是否需要订阅或者取消订阅
    private ConcurrentHashMap<String, Boolean> remoteAudioMuted = new ConcurrentHashMap<>(); //远端音频mute信息，用于判断是否需要订阅或者取消订阅
    private ConcurrentHashMap<String, Boolean> lastVideoMuteSent = new ConcurrentHashMap<>(); //上次上报的远端视频mute状态
    private ConcurrentHashMap<String, Boolean> lastAudioMuteSent = new ConcurrentHashMap<>(); //上次上报的远端音频mute状态
    /**
     * Both local tracks start muted and nothing is published; muteLocalVideo and muteLocalAudio
     * use these flags and publishing to emit publish when the first track unmutes and unpublish
     * when both are muted again.
     */
    private boolean localVideoMuted = true;
    private boolean localAudioMuted = true;
    private boolean publishing = false;
    private boolean statsLogEnabled;
    /**
     * Fixed one-second window for sendCustomCmd: bytes accepted since the window opened, and its
     * start time in ms, where 0 means no window has opened yet.
     */
    private long msgBytesInWindow;
    private long msgWindowStartMs;
    /**
     * Copied into every event and stats message.
     */
    private String comments; //由setExtraParameters传入
    private BRTCDef.BRTCLogLevel logLevel = BRTCDef.BRTCLogLevel.BRTCLogLevelInfo;
    /**
     * Set to null by releaseEngine; methods such as setWatermark, startLocalAudio and
     * getDeviceManager check for that.
     */
    private BRTCEngine engine;
    private CloudListener cloudListener;
    private BRTCListener listener;
    /**
     * Holds the local user's entry as well as the remote ones, keyed by user id; the loops that
     * report remote subscriptions skip the entry whose id equals userId.
     */
    private ConcurrentHashMap<String, StreamHolder> remoteStreams;
    /**
     * Last encoder config from setVideoEncoderParam, read for publish reports; muteLocalVideo
     * creates a default one if none was set.
     */
    private BRTCSendVideoConfig sendVideoConfig;
    /**
     * Kept so that muteLocalVideo(false) can re-enable the small stream; cleared when
     * enableEncSmallVideoStream disables it.
     */
    private BRTCSendVideoConfig smallVideoConfig;
    /**
     * Latest availability per remote user from onUserVideoAvailable; read only to compute
     * video_stutter in remote stats.
     */
    private ConcurrentHashMap<String, Boolean> remoteVideoAvailable = new ConcurrentHashMap<>();

    @Override
    public void stopLocalPreview() {
        LogUtil.i(LOG_TAG, "stopLocalPreview");
        // The local holder is looked up by userId in the same map as the remote streams; clearing
        // its canvas detaches the preview view before the engine stops the preview.
        StreamHolder stream = remoteStreams.get(userId);
        if (stream != null) {
            stream.setCanvas(null);
        }
        updateStream(userId, false, null, null, null);
        engine.stopLocalPreview();
        sendEvent("videoDisable", buildVideoDisableInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void muteLocalVideo(boolean muted) {
        LogUtil.i(LOG_TAG, "muteLocalVideoStream: " + muted);
        // getStream returns null for an unknown user and the result goes straight to
        // setStreamMute, so this relies on the local holder that enterRoom or startLocalPreview
        // registers.
        setStreamMute(getStream(userId), false, muted);
        engine.muteLocalVideo(muted);
        // Muting drops the small stream in the engine; unmuting restores it only if
        // enableEncSmallVideoStream left a config in smallVideoConfig.
        if (!muted && smallVideoConfig != null) {
            engine.enableSmallVideoStream(true, smallVideoConfig); //重新打开视频时恢复之前设置的小流
        } else if (muted) {
            engine.enableSmallVideoStream(false, null);
        }
        if (sendVideoConfig == null) {
            sendVideoConfig = new BRTCSendVideoConfig();
        }
        // publish fires on the first unmute of either track; localAudioMuted still holds the value
        // from the last muteLocalAudio call. Example: if audio was already unmuted, publishing is
        // true, so unmuting video sends nothing.
        if (!publishing && !muted) {
            sendEvent("publish", buildPublishInfo("camera", userId, !localAudioMuted, !muted, !localAudioMuted, !muted, sendVideoConfig.resolution.width, sendVideoConfig.resolution.height, sendVideoConfig.frameRate, sendVideoConfig.bitrate, sendVideoConfig.codec.name(), 0, ""), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            publishing = true;
        }
        // unpublish only when video is now muted and audio is already muted, so the stream stays
        // published while either track is live.
        if (publishing && muted && localAudioMuted) {
            sendEvent("unpublish", buildUnpublishInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            publishing = false;
        }
        // Updated last, so the checks above see the previous video state, while muteLocalAudio
        // later sees this one.
        localVideoMuted = muted;
    }

    @Override
    public void muteAllRemoteVideoStreams(boolean mute) {
        LogUtil.i(LOG_TAG, "muteAllRemoteVideoStreams: " + mute);
        // The flag is kept so that later muteRemoteVideoStream calls still mute while it is set;
        // the per-user records and last-sent values are left untouched here.
        allRemoteVideoMuted = mute;
        engine.muteAllRemoteVideo(mute);
        for (StreamHolder item : remoteStreams.values()) {
            item.getStream().setMuteVideo(mute);
            String userId = item.getStream().getUserId();
            // The local holder shares the map and is skipped for reporting, but its stream's mute
            // flag has already been changed by the line above.
            if (userId.equals(this.userId)) {
                continue;
            }
            // On unmute, the subscribe report lists video only, with audio false, whatever the
            // user's audio state is.
            JsonObject subInfo = buildSubscribeInfo(false, !mute, userId);
            JsonObject unsubInfo = buildUnsubscribeInfo(userId);
            sendEvent(mute ? "unsubscribe" : "subscribe", mute ? unsubInfo : subInfo, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean muted) {
        LogUtil.i(LOG_TAG, "muteAllRemoteAudio: " + muted);
        // Same shape as the video variant: subscribe reports name audio only, and the local holder
        // is skipped after its mute flag is set.
        allRemoteAudioMuted = muted;
        engine.muteAllRemoteAudio(muted);
        for (StreamHolder item : remoteStreams.values()) {
            item.getStream().setMuteAudio(muted);
            String userId = item.getStream().getUserId();
            if (userId.equals(this.userId)) {
                continue;
            }
            JsonObject subInfo = buildSubscribeInfo(!muted, false, userId);
            JsonObject unsubInfo = buildUnsubscribeInfo(userId);
            sendEvent(muted ? "unsubscribe" : "subscribe", muted ? unsubInfo : subInfo, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    @Override
    public int getCaptureStatus() {
        return engine.getPlayoutVolume();
    }

    @Override
    public void setVideoRotation(BRTCDef.BRTCVideoRotation rotation) {
        engine.setVideoEncoderRotation(rotation);
    }

    @Override
    public int getRemoteVideoParam(String uid, int streamType) {
        return engine.setRemoteVideoStreamType(uid, streamType);
    }

    @Override
    public void stopRemoteView(String uid, int streamType) {
        LogUtil.d(LOG_TAG, "stopRemoteView, uid: " + uid + ", type: " + streamType);
        StreamHolder stream = remoteStreams.get(uid);
        // Unknown users are logged and ignored without touching the engine.
        if (stream == null) {
            LogUtil.e(LOG_TAG, "Want to stop remote view but not found the stream with uid: " + uid);
            return;
        }
        // The stream type is only logged; the engine stops the user's view by id alone.
        stream.setCanvas(null);
        engine.stopRemoteView(uid);
    }

    @Override
    public void setRemoteStreamType(String uid, int type) {
        engine.setRemoteViewRotation(uid, type);
    }

    @Override
    public void muteRemoteVideoStream(String uid, boolean muted) {
        LogUtil.i(LOG_TAG, "muteRemoteVideoStream, uid:" + uid + ", mute:" + muted);
        // A user with no audio record counts as audio muted, so muting video alone for a fresh
        // user yields unsubscribe.
        boolean isAudioMute = true;
        // The engine gets the OR of the global flag and this request, but remoteVideoMuted records
        // only the per-user request, and the subscribe logic below uses that request.
        boolean videoMute = allRemoteVideoMuted || muted;
        updateStream(uid, null, null, videoMute, null);
        engine.muteRemoteVideo(uid, videoMute);
        if (remoteAudioMuted.containsKey(uid)) {
            isAudioMute = remoteAudioMuted.get(uid);
        }
        remoteVideoMuted.put(uid, muted);
        // Reports are deduplicated per user: if this value equals the last one reported, nothing
        // is sent. The engine call above has already run, unlike in muteRemoteAudio, which returns
        // before reaching the engine.
        if (lastVideoMuteSent.containsKey(uid) && remoteVideoMuted.containsKey(uid) && lastVideoMuteSent.get(uid).equals(remoteVideoMuted.get(uid))) {
            return;
        }
        JsonObject subInfo = buildSubscribeInfo(!isAudioMute, !muted, uid);
        JsonObject unsubInfo = buildUnsubscribeInfo(uid);
        // Muting video while audio is still on sends nothing, yet the value is still recorded as
        // sent below. Example: video muted with audio unmuted gives no event; a later
        // muteRemoteAudio(uid, true) then sends unsubscribe.
        if (muted && isAudioMute) {
            sendEvent("unsubscribe", unsubInfo, System.currentTimeMillis(), System.currentTimeMillis(), 1); //音视频都已mute，取消订阅
        } else if (!muted) {
            sendEvent("subscribe", subInfo, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
        lastVideoMuteSent.put(uid, muted);
    }

    @Override
    public void setClientRole(BRTCDef.BRTCRoleType role) {
        LogUtil.i(LOG_TAG, "switchRole: " + role);
        // Any role other than anchor maps to the audience role.
        engine.switchRole(role == BRTCDef.BRTCRoleType.BRTCRoleAnchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
    }

    @Override
    public void setExtraParameters(String params) {
        // Expects a JSON object whose values are themselves objects, for example
        // {"brtc.app.config":{"comments":"x"}}; keys match case-insensitively and unknown keys are
        // skipped.
        if (params == null || params.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(params);
            Iterator<String> key = jsonObj.keys();
            while (key.hasNext()) {
                String name = key.next();
                // getJSONObject throws for a non-object value; the catch below then ends parsing,
                // so keys not yet reached are not applied while those already handled stay in
                // effect.
                JSONObject value = jsonObj.getJSONObject(name);
                LogUtil.d(LOG_TAG, "setExtraParameters, (" + name + ")=(" + value + ")");
                if (name.compareToIgnoreCase("trtc.global.config") == 0 && value instanceof JSONObject) {
                    if (value.has("native_log")) {
                        JSONObject native_log = value.getJSONObject("native_log");
                        if (native_log != null) {
                            Iterator<String> native_k = native_log.keys();
                            while (native_k.hasNext()) {
                                String nli = native_k.next();
                                // Only the enable and level entries are read; the level index is
                                // turned into a BRTCLogLevel by BrtcLogConverter.
                                if (nli.compareToIgnoreCase("enable") == 0) {
                                    nativeLogEnabled = native_log.getBoolean(nli);
                                } else if (nli.compareToIgnoreCase("level") == 0) {
                                    logLevel = BrtcLogConverter.levelFromIndex(native_log.getInt(nli));
                                }
                            }
                        }
                    }

                }
                if (name.compareToIgnoreCase("brtc.video.params") == 0 && value instanceof JSONObject) {
                    if (value instanceof JSONObject) {
                        if (value.has("local_mirror")) {
                            // Out-of-range numbers are pinned to the nearer end of the mirror enum
                            // range before values() is indexed, so -1 becomes NONE and a large
                            // number becomes HORIZONTAL_VERTICAL instead of throwing.
                            int mirror = Math.min(Math.max(value.getInt("local_mirror"), InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()), InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                            engine.setLocalMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[mirror]);
                        }
                        if (value.has("enc_mirror")) {
                            // Same clamping, applied to the encoder-side mirror.
                            int mirror = Math.min(Math.max(value.getInt("enc_mirror"), InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE.ordinal()), InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL.ordinal());
                            engine.setVideoEncoderMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE.values()[mirror]);
                        }
                    }
                }
                if (name.compareToIgnoreCase("brtc.app.config") == 0) {
                    if (value.has("comments")) {
                        // The stored text travels with every later event and stats message.
                        comments = value.getString("comments");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives engine callbacks and mostly relays them to listener; the relaying methods call it
     * without a null check, so setListener must run before the engine starts calling back.
     */
    public class CloudListener extends TRTCCloudListener {
        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            LogUtil.i(LOG_TAG_LISTENER, "onAudioRouteChanged, newRoute:" + newRoute + ", oldRoute:" + oldRoute);
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            LogUtil.i(LOG_TAG_LISTENER, "onConnectOtherRoom, userId:" + userId + ", errCode:" + errCode + ", errMsg" + errMsg);
        }

        @Override
        public void onConnectionLost() {
            LogUtil.w(LOG_TAG_LISTENER, "onConnectionLost");
            listener.onConnectionLost();
        }

        @Override
        public void onConnectionRecovery() {
            LogUtil.i(LOG_TAG_LISTENER, "onConnectionRecovery");
            listener.onConnectionRecovery();
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            LogUtil.i(LOG_TAG_LISTENER, "onDisConnectOtherRoom, errCode:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onEnterRoom(long elapsed) {
            LogUtil.i(LOG_TAG_LISTENER, "onEnterRoom, result:" + elapsed);
            // joinRoom is reported from this callback rather than from enterRoom, and it reaches
            // the server only if the channel opened in enterRoom exists.
            sendEvent("joinRoom", buildJoinRoomInfo(), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            listener.onEnterRoom(elapsed);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            LogUtil.e(LOG_TAG_LISTENER, "onError, errCode:" + errCode + ", errMsg:" + errMsg);
            // For this one code the engine's screen capture is stopped before the error is passed
            // on; the engine's extra bundle is never forwarded, and null is passed instead.
            if (errCode == -1308) {
                engine.stopScreenCapture();
            }
            listener.onError(errCode, errMsg, null);
        }

        @Override
        public void onExitRoom(int reason) {
            LogUtil.i(LOG_TAG_LISTENER, "onExitRoom, reason:" + reason);
            listener.onExitRoom(reason);
            String closeReason = "Quit";
            // Engine reasons 0, 1 and 2 map to Quit, Evicted and room_close; any other code keeps
            // the Quit default.
            switch (reason) {
                case 0:
                    closeReason = "Quit";
                    break;
                case 1:
                    closeReason = "Evicted";
                    break;
                case 2:
                    closeReason = "room_close";
                    break;
                default:
                    break;
            }

            // The leave report has to go out before the channel is closed below; after that,
            // sendEvent finds a null channel and drops everything.
            sendEvent("leaveRoom", buildLeaveRoomInfo(closeReason), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            if (dataChannel != null) {
                dataChannel.close();
                VloudDataChannel.destroy(dataChannel);
                dataChannel = null;
            }
        }

        @Override
        public void onFirstAudioFrame(String userId) {
            LogUtil.i(LOG_TAG_LISTENER, "onFirstAudioFrame, userId:" + userId);
            // A null user id is not forwarded.
            if (userId != null) {
                listener.onFirstAudioFrame(userId);
            }
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtil.i(LOG_TAG_LISTENER, "onFirstVideoFrame, userId:" + userId + ", streamType:" + streamType + ", width:" + width + ", height:" + height);
            if (userId == null) {
                return;
            }
            // Records the decoded size on the user's holder if one exists; the listener is always
            // told stream type 0, whatever type the engine reported.
            StreamHolder stream = remoteStreams.get(userId);
            if (stream != null) {
                stream.setVideoSize(width, height);
            }
            listener.onFirstVideoFrame(userId, 0, width, height);
        }

        @Override
        public void onMicDidReady() {
            LogUtil.i(LOG_TAG, "onMicDidReady");
        }

        @Override
        public void onCameraDidReady() {
            LogUtil.i(LOG_TAG, "onCameraDidReady");
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            listener.onRecvCustomCmdMsg(userId, cmdID, seq, message);
        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {
            listener.onMissCustomCmdMsg(userId, cmdID, errCode, missed);
        }

        @Override
        public void onRecvSEIMsg(String uid, byte[] data) {
            listener.onRecvSEIMsg(uid, data);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            LogUtil.i(LOG_TAG_LISTENER, "onRemoteUserEnterRoom, userId:" + userId);
            // Each entering user gets a fresh holder whose stream id equals the user id, replacing
            // any earlier entry for that id; the local user's holder uses a random UUID instead.
            remoteStreams.put(userId, new StreamHolder(userId, userId));
            listener.onRemoteUserEnterRoom(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            LogUtil.i(LOG_TAG_LISTENER, "onRemoteUserLeaveRoom, userId:" + userId + ", reason:" + reason);
            // Once the holder is gone, view calls for this id log "not found" and return until the
            // user enters again.
            remoteStreams.remove(userId);
            // Mute records are dropped with the holder, so a user who rejoins starts with no
            // history: their next audio mute reaches the engine and each next mute is reported.
            lastAudioMuteSent.remove(userId);
            lastVideoMuteSent.remove(userId);
            remoteAudioMuted.remove(userId);
            listener.onRemoteUserLeaveRoom(userId, reason);
        }

        @Override
        public void onScreenCapturePaused() {
            listener.onScreenCapturePaused();
        }

        @Override
        public void onScreenCaptureResumed() {
            listener.onScreenCaptureResumed();
        }

        @Override
        public void onScreenCaptureStarted() {
            listener.onScreenCaptureStarted();
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            listener.onScreenCaptureStoped(reason);
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            LogUtil.i(LOG_TAG_LISTENER, "onSendFirstLocalAudioFrame,");
            listener.onSendFirstLocalAudioFrame();
        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            LogUtil.i(LOG_TAG_LISTENER, "onSendFirstLocalVideoFrame, streamType:" + streamType);
            listener.onSendFirstLocalVideoFrame(streamType);
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
            // convertStatistics also sends the stats messages over the data channel as a side
            // effect, before the converted object is handed on.
            listener.onStatistics(convertStatistics(statistics));
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            LogUtil.i(LOG_TAG_LISTENER, "onSwitchRole, errCode:" + errCode + ", errMsg:" + errMsg);
        }

        @Override
        public void onTryToReconnect() {
            LogUtil.i(LOG_TAG_LISTENER, "onTryToReconnect");
            listener.onTryToReconnect();
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            LogUtil.i(LOG_TAG_LISTENER, "onUserAudioAvailable, userId:" + userId + ", available:" + available);
            // Availability is passed through updateStream before the listener hears of it.
            updateStream(userId, null, available, null, null);
            listener.onUserAudioAvailable(userId, available);
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            LogUtil.i(LOG_TAG_LISTENER, "onUserSubStreamAvailable, userId:" + userId + ", available:" + available);
            listener.onUserSubStreamAvailable(userId, available);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.i(LOG_TAG_LISTENER, "onUserVideoAvailable, userId:" + userId + ", available:" + available);
            updateStream(userId, available, null, null, null);
            listener.onUserVideoAvailable(userId, available);
            // Stored after forwarding; the last value per user feeds the video_stutter flag in
            // remote stats.
            remoteVideoAvailable.put(userId, available);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // A null list from the engine becomes an empty list, so the listener never receives
            // null here.
            ArrayList<BRTCDef.BRTCVolumeInfo> infos = new ArrayList<>();
            if (userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo item : userVolumes) {
                    infos.add(new BRTCDef.BRTCVolumeInfo(item.userId, item.volume));
                }
            }
            listener.onUserVoiceVolume(infos, totalVolume);
        }

        /**
         * These engine callbacks, down to onStopPublishing, are accepted and dropped; nothing
         * reaches the listener.
         */
        @Override
        public void onAudioEffectFinished(int effectId, int code) {
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        }

        @Override
        public void onSetMixTranscodingConfig(int errCode, String errMsg) {
        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult currentResult, int finishedCount, int totalCount) {
        }

        @Override
        public void onStartPublishCDNStream(int errCode, String errMsg) {
        }

        @Override
        public void onStartPublishing(int errCode, String errMsg) {
        }

        @Override
        public void onStopPublishCDNStream(int errCode, String errMsg) {
        }

        @Override
        public void onStopPublishing(int errCode, String errMsg) {
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            LogUtil.w(LOG_TAG_LISTENER, "onWarning, code:" + warningCode + ", msg:" + warningMsg);
        }
    }

    /**
     * Private: instances come from create, which attaches the engine listener after this
     * constructor has run.
     */
    private TrtcAdapter(RtcConfig config) {
        super(config, "TXJavaThread");
        engine = new BRTCEngine(appContext);
        cloudListener = new CloudListener();

        // Vloud globals are set up here and torn down in releaseEngine; that library logs errors
        // only.
        VloudClient.setLoggingLevel(Logging.Severity.LS_ERROR);
        VloudClient.initGlobals(appContext);
        remoteStreams = new ConcurrentHashMap<>();
        // Whether remote video and audio are received by default comes from the config's
        // enableVideo and enableAudio.
        engine.setDefaultStreamRecvMode(config.enableVideo, config.enableAudio);
    }

    private void startEngine() {
        engine.attachListener(cloudListener);
    }

    private void releaseEngine() {
        // Global teardown comes first, then the engine is destroyed and nulled; the methods that
        // check engine for null do nothing afterwards.
        VloudClient.uninitGlobals();
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
    }

    private BRTCStream getStream(String userId) {
        StreamHolder stream = remoteStreams.get(userId);
        if (stream != null) {
            return stream.getStream();
        }
        return null;
    }

    private void setStreamMute(BRTCStream stream, boolean isAudio, boolean muted) {
        if (isAudio) {
            stream.setMuteAudio(muted);
        } else {
            stream.setMuteVideo(muted);
        }
    }

    /**
     * Wraps the container's view in a new TxVideoCanvas and stores it as the container's wrapped
     * view, which startRemoteView and startLocalPreview then read back and pass to the engine. A
     * null view is ignored.
     */
    private void attachRenderView(BRTCVideoView view) {
        if (view == null) {
            return;
        }
        RtcVideoContainer vw = ((RtcVideoContainer) view);
        TxVideoCanvas canvas = new TxVideoCanvas(vw.getHostContext());
        canvas.setParentView(vw.getView());
        vw.setWrappedView(canvas);
    }

    /**
     * Each Boolean argument left null leaves that property unchanged, so a caller can touch a
     * single field, as the callbacks do.
     */
    private void updateStream(String userId, Boolean hasVideo, Boolean hasAudio, Boolean videoMuted, Boolean audioMuted) {
        BRTCStream brtcStream = getStream(userId);
        if (brtcStream == null) {
            brtcStream = new BRTCStream(userId, userId);
        }
        if (hasVideo != null) {
            brtcStream.setHasVideo(hasVideo);
        }
        if (hasAudio != null) {
            brtcStream.setHasAudio(hasAudio);
        }
        if (videoMuted != null) {
            brtcStream.setMuteVideo(videoMuted);
        }
        if (audioMuted != null) {
            brtcStream.setMuteAudio(audioMuted);
        }
    }

    /**
     * Drops the event when no data channel exists; otherwise the message is built with the current
     * roomId, callId and comments, which enterRoom and setExtraParameters supply.
     */
    private void sendEvent(String type, JsonObject data, long ts, long sendTime, int eventSrc) {
        if (dataChannel != null) {
            dataChannel.send(buildEventMessage(type, data, roomId, callId, ts, sendTime, eventSrc, comments));
        }
    }

    /**
     * The listener is attached only after the constructor has set up the engine, the maps and the
     * CloudListener.
     */
    public static TrtcAdapter create(RtcConfig config) {
        TrtcAdapter instance = new TrtcAdapter(config);
        instance.startEngine();
        return instance;
    }

    /**
     * Maps engine stats to BRTCStatistics and, as a side effect, sends one JSON stats message for
     * each local and each remote entry over the data channel. Loss values above 100 are capped at
     * 100, so 130 becomes 100.
     */
    private BRTCStatistics convertStatistics(TRTCStatistics statistics) {
        BRTCStatistics convertedStats = new BRTCStatistics();
        convertedStats.appCpu = statistics.appCpu;
        convertedStats.rtt = statistics.rtt;
        convertedStats.upLoss = Math.min(100, statistics.upLoss);
        convertedStats.downLoss = Math.min(100, statistics.downLoss);
        convertedStats.sendBytes = statistics.sendBytes;
        convertedStats.receiveBytes = statistics.receiveBytes;

        // One originStats object is built once and reused: each loop pass overwrites framerate,
        // bitrate, resolution and extend, then serializes at once, so every message carries its
        // own entry's values. Sending after the loops would repeat the last entry's values.
        convertedStats.localArray = new ArrayList<>();
        convertedStats.remoteArray = new ArrayList<>();
        JsonObject originStats = new JsonObject();
        JsonArray transArr = new JsonArray();
        JsonObject transItem = new JsonObject();
        // The transport, packet-loss, quality, statistics and bandwidth fields hold empty strings
        // or zeros; only rtt and the two CPU figures carry measured values.
        transItem.addProperty("ip", "");
        transItem.addProperty("type", "");
        transItem.addProperty("localIp", "");
        transItem.addProperty("localCandidateType", "");
        transItem.addProperty("remoteCandidateType", "");
        transItem.addProperty("networkType", "");
        transItem.addProperty("rtt", convertedStats.rtt);
        transArr.add(transItem);
        JsonObject cpu = new JsonObject();
        cpu.addProperty("appCpu", convertedStats.appCpu);
        cpu.addProperty("systemCpu", CpuUtil.getSystemCpuUsage());
        JsonObject uploadItem = new JsonObject();
        uploadItem.addProperty("upload", 0);
        uploadItem.addProperty("download", 0);
        JsonObject uploadItem2 = new JsonObject();
        uploadItem2.addProperty("upload", 0);
        uploadItem2.addProperty("download", 0);
        JsonObject packetObj = new JsonObject();
        packetObj.add("audio", uploadItem);
        packetObj.add("video", uploadItem2);
        JsonObject qualityAudioObj = new JsonObject();
        qualityAudioObj.addProperty("jitter", 0);
        qualityAudioObj.addProperty("interruptionCount", 0);
        qualityAudioObj.addProperty("interruptionDuration", 0);
        JsonObject qualityVideoObj = new JsonObject();
        qualityVideoObj.addProperty("jitter", 0);
        qualityVideoObj.addProperty("interruptionCount", 0);
        qualityVideoObj.addProperty("interruptionDuration", 0);
        JsonObject qualityObj = new JsonObject();
        qualityObj.add("audio", qualityAudioObj);
        qualityObj.add("video", qualityVideoObj);
        JsonObject rtcStat1 = new JsonObject();
        rtcStat1.addProperty("packetsSent", 0);
        rtcStat1.addProperty("packetsReceived", 0);
        rtcStat1.addProperty("bytesSent", 0);
        rtcStat1.addProperty("bytesReceived", 0);
        rtcStat1.addProperty("framesEncoded", 0);
        rtcStat1.addProperty("framesDecoded", 0);
        rtcStat1.addProperty("framesSent", 0);
        JsonObject rtcStat = new JsonObject();
        rtcStat.addProperty("packetsSent", 0);
        rtcStat.addProperty("packetsReceived", 0);
        rtcStat.addProperty("bytesSent", 0);
        rtcStat.addProperty("bytesReceived", 0);
        rtcStat.addProperty("framesEncoded", 0);
        rtcStat.addProperty("framesDecoded", 0);
        rtcStat.addProperty("framesSent", 0);
        JsonObject statisticsObj = new JsonObject();
        statisticsObj.add("audio", rtcStat1);
        statisticsObj.add("video", rtcStat);
        JsonObject bandwidthObj = new JsonObject();
        bandwidthObj.addProperty("download", 0);
        bandwidthObj.addProperty("upload", 0);

        originStats.add("transport", transArr);
        originStats.add("cpu", cpu);
        originStats.addProperty("audioLevel", 0);
        originStats.add("packetLoss", packetObj);
        originStats.add("quality", qualityObj);
        originStats.add("statistics", statisticsObj);
        originStats.add("bandwidth", bandwidthObj);
        // Local entries are reported with flow push and the local user as stream, with upload
        // bitrates set and download bitrates zero.
        if (!statistics.localArray.isEmpty()) {
            for (TRTCStatistics.TRTCLocalStatistics local : statistics.localArray) {
                BRTCStatistics.BRTCLocalStatistics convertedLocal = new BRTCStatistics.BRTCLocalStatistics();
                convertedLocal.width = local.width;
                convertedLocal.height = local.height;
                convertedLocal.frameRate = local.frameRate;
                convertedLocal.videoBitrate = local.videoBitrate;
                convertedLocal.audioSampleRate = local.audioSampleRate;
                convertedLocal.audioBitrate = local.audioBitrate;
                convertedLocal.streamType = local.streamType;
                convertedStats.localArray.add(convertedLocal);
                JsonObject audioBitrateItem = new JsonObject();
                audioBitrateItem.addProperty("upload", convertedLocal.audioBitrate);
                audioBitrateItem.addProperty("download", 0);
                JsonObject videoBitrateItem = new JsonObject();
                videoBitrateItem.addProperty("upload", convertedLocal.videoBitrate);
                videoBitrateItem.addProperty("download", 0);
                JsonObject bitrateItem = new JsonObject();
                bitrateItem.add("audio", audioBitrateItem);
                bitrateItem.add("video", videoBitrateItem);
                JsonObject resolutionItem = new JsonObject();
                resolutionItem.addProperty("width", convertedLocal.width);
                resolutionItem.addProperty("height", convertedLocal.height);
                originStats.addProperty("framerate", convertedLocal.frameRate);
                originStats.add("bitrate", bitrateItem);
                originStats.add("resolution", resolutionItem);
                JsonObject trtcItem = new JsonObject();
                trtcItem.addProperty("width", local.width);
                trtcItem.addProperty("height", local.height);
                trtcItem.addProperty("frameRate", local.frameRate);
                trtcItem.addProperty("videoBitrate", local.videoBitrate);
                trtcItem.addProperty("audioSampleRate", local.audioSampleRate);
                trtcItem.addProperty("audioBitrate", local.audioBitrate);
                trtcItem.addProperty("streamType", local.streamType);
                trtcItem.addProperty("audioCaptureState", local.audioCaptureState);
                JsonObject localObj = new JsonObject();
                localObj.add("local", trtcItem);
                JsonObject trtcObj = new JsonObject();
                trtcObj.add("trtc", localObj);
                originStats.add("extend", trtcObj);
                JsonObject statsObj = new JsonObject();
                statsObj.addProperty("type", "stats");
                statsObj.addProperty("stream", userId);
                statsObj.addProperty("ts", System.currentTimeMillis());
                statsObj.add("stats", originStats);
                statsObj.addProperty("user", userId);
                statsObj.addProperty("room", roomId);
                statsObj.addProperty("remote", "");
                statsObj.addProperty("flow", "push");
                statsObj.addProperty("platform", "Android");
                statsObj.addProperty("version", "2.0.14");
                statsObj.addProperty("webrtcType", 1);
                statsObj.addProperty("callId", callId);
                statsObj.addProperty("audio_stutter", 0);
                statsObj.addProperty("video_stutter", 0);
                statsObj.addProperty("mem", CpuUtil.getMemUsage(appContext));
                statsObj.addProperty("wifi_strength", WifiUtil.getInstance(appContext).getWifiStrength());
                statsObj.addProperty("comments", comments);
                statsObj.addProperty("upLossRate", convertedStats.upLoss);
                statsObj.addProperty("downLossRate", 0);
                statsObj.addProperty("downLink", 0);
                statsObj.addProperty("blockOp", 0);
                // statsLogEnabled controls only logging; the send below depends on the data
                // channel alone.
                if (this.statsLogEnabled) {
                    Log.d(LOG_TAG_STATS, "Local stats:" + gson.toJson(statsObj));
                }
                if (dataChannel != null) {
                    dataChannel.send(gson.toJson(statsObj));
                }
            }
        }
        // Remote entries use flow pull, name the remote user as both stream and remote, put the
        // bitrates in download, and give every user the overall downLoss.
        if (!statistics.remoteArray.isEmpty()) {
            for (TRTCStatistics.TRTCRemoteStatistics remote : statistics.remoteArray) {
                BRTCStatistics.BRTCRemoteStatistics convertedRemote = new BRTCStatistics.BRTCRemoteStatistics();
                convertedRemote.userId = remote.userId;
                convertedRemote.finalLoss = remote.finalLoss;
                convertedRemote.width = remote.width;
                convertedRemote.height = remote.height;
                convertedRemote.frameRate = remote.frameRate;
                convertedRemote.videoBitrate = remote.videoBitrate;
                convertedRemote.audioSampleRate = remote.audioSampleRate;
                convertedRemote.audioBitrate = remote.audioBitrate;
                // A plain string comparison. jitterBufferDelay is set to -1 on the converted entry
                // only when the version is missing or sorts before "7.5", while the JSON below
                // always takes the engine's value.
                if (sdkVersion == null || sdkVersion.compareTo("7.5") < 0) {
                    convertedRemote.jitterBufferDelay = -1;
                }
                convertedRemote.streamType = remote.streamType;
                convertedStats.remoteArray.add(convertedRemote);
                JsonObject audioBitrateItem = new JsonObject();
                audioBitrateItem.addProperty("upload", 0);
                audioBitrateItem.addProperty("download", convertedRemote.audioBitrate);
                JsonObject videoBitrateItem = new JsonObject();
                videoBitrateItem.addProperty("upload", 0);
                videoBitrateItem.addProperty("download", convertedRemote.videoBitrate);
                JsonObject bitrateItem = new JsonObject();
                bitrateItem.add("audio", audioBitrateItem);
                bitrateItem.add("video", videoBitrateItem);
                JsonObject resolutionItem = new JsonObject();
                resolutionItem.addProperty("width", convertedRemote.width);
                resolutionItem.addProperty("height", convertedRemote.height);
                originStats.addProperty("framerate", convertedRemote.frameRate);
                originStats.add("bitrate", bitrateItem);
                originStats.add("resolution", resolutionItem);
                JsonObject trtcItem = new JsonObject();
                trtcItem.addProperty("userId", remote.userId);
                trtcItem.addProperty("finalLoss", remote.finalLoss);
                trtcItem.addProperty("width", remote.width);
                trtcItem.addProperty("height", remote.height);
                trtcItem.addProperty("frameRate", remote.frameRate);
                trtcItem.addProperty("videoBitrate", remote.videoBitrate);
                trtcItem.addProperty("audioSampleRate", remote.audioSampleRate);
                trtcItem.addProperty("audioBitrate", remote.audioBitrate);
                trtcItem.addProperty("streamType", remote.streamType);
                trtcItem.addProperty("jitterBufferDelay", remote.jitterBufferDelay);
                trtcItem.addProperty("point2PointDelay", remote.point2PointDelay);
                trtcItem.addProperty("audioTotalBlockTime", remote.audioTotalBlockTime);
                trtcItem.addProperty("audioBlockRate", remote.audioBlockRate);
                trtcItem.addProperty("videoTotalBlockTime", remote.videoTotalBlockTime);
                trtcItem.addProperty("videoBlockRate", remote.videoBlockRate);
                JsonObject remoteObj = new JsonObject();
                remoteObj.add("remote", trtcItem);
                JsonObject trtcObj = new JsonObject();
                trtcObj.add("trtc", remoteObj);
                originStats.add("extend", trtcObj);

                JsonObject statsObj = new JsonObject();
                statsObj.addProperty("type", "stats");
                statsObj.addProperty("stream", remote.userId);
                statsObj.addProperty("ts", System.currentTimeMillis());
                statsObj.add("stats", originStats);
                statsObj.addProperty("user", userId);
                statsObj.addProperty("room", roomId);
                statsObj.addProperty("remote", remote.userId);
                statsObj.addProperty("flow", "pull");
                statsObj.addProperty("platform", "Android");
                statsObj.addProperty("version", "2.0.14");
                statsObj.addProperty("webrtcType", 1);
                statsObj.addProperty("callId", callId);
                statsObj.addProperty("audio_stutter", 0);
                // Gives 1 when the user's video was last reported available and its frame rate is
                // at or below smallStreamMaxFps; users never reported count as unavailable and
                // give 0.
                statsObj.addProperty("video_stutter", isSmallStreamFlag(remoteVideoAvailable.containsKey(remote.userId) ? remoteVideoAvailable.get(remote.userId) :false, convertedRemote.frameRate));
                statsObj.addProperty("mem", CpuUtil.getMemUsage(appContext));
                statsObj.addProperty("wifi_strength", WifiUtil.getInstance(appContext).getWifiStrength());
                statsObj.addProperty("comments", comments);
                statsObj.addProperty("upLossRate", 0);
                statsObj.addProperty("downLossRate", convertedStats.downLoss);
                statsObj.addProperty("downLink", 0);
                statsObj.addProperty("blockOp", 0);
                if (this.statsLogEnabled) {
                    Log.d(LOG_TAG_STATS, "Remote(" + remote.userId + ") stats:" + gson.toJson(statsObj));
                }
                if (dataChannel != null) {
                    dataChannel.send(gson.toJson(statsObj));
                }
            }
        }
        return convertedStats;
    }

    /**
     * Example with the default ceiling of 2: available video at 2 fps gives 1, available video at
     * 15 fps gives 0, and unavailable video always gives 0.
     */
    private int isSmallStreamFlag(boolean isv, int framerate) {
        return (isv && framerate <= this.smallStreamMaxFps) ? 1 : 0;
    }

    @Override
    public int enableEncSmallVideoStream(boolean enable, BRTCSendVideoConfig config) {
        LogUtil.i(LOG_TAG, "enableEncSmallVideoStream, enable: " + enable + ", config: " + (config == null ? "null" : config.toString()));
        // Disabling forgets the config, so a later muteLocalVideo(false) leaves the small stream
        // off; in that case the engine gets a null config.
        if (!enable) {
            config = null;
        }
        smallVideoConfig = config;
        return engine.enableSmallVideoStream(enable, config);
    }

    @Override
    public void enterRoom(BRTCDef.BRTCParams params) {
        RtcConfig config = (RtcConfig) params;
        // Room, user and call ids are stored first, because every event and stats message reads
        // them.
        roomId = config.roomId;
        userId = config.userId;
        channelUrl = config.dataChannelUrl;
        callId = config.callId;
        smallStreamMaxFps = config.smallStreamMaxFps;
        // The data channel is opened before the engine joins, so the joinRoom report from
        // onEnterRoom has a channel to go out on; if create returns null, reporting stays off for
        // the session.
        VloudDataChannel channel = VloudDataChannel.create(dataChannelConfig, channelUrl, appContext);
        dataChannel = channel;
        if (channel != null) {
            channel.connect();
        }
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = config.sdkAppId;
        trtcParams.userId = config.userId;
        trtcParams.userSig = config.sign;
        trtcParams.role = params.role == BRTCDef.BRTCRoleType.BRTCRoleAnchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        // The stream id is the user id itself.
        trtcParams.streamId = trtcParams.userId;
        // The numeric room id is set to -1, and the string room id travels in businessInfo as
        // strGroupId; room "abc" gives {"strGroupId":"abc"}.
        trtcParams.roomId = -1;
        JsonObject businessInfo = new JsonObject();
        businessInfo.addProperty("strGroupId", roomId);
        trtcParams.businessInfo = gson.toJson(businessInfo);
        engine.enterRoom(trtcParams);
        // The local holder gets a random UUID as stream id and is stored under the user id in the
        // same map as the remote users, replacing any holder that startLocalPreview made earlier.
        StreamHolder stream = new StreamHolder(trtcParams.userId, UUID.randomUUID().toString());
        remoteStreams.put(userId, stream);
    }

    @Override
    public void setVideoEncoderParam(BRTCSendVideoConfig config) {
        LogUtil.i(LOG_TAG, "setVideoEncoderParam: " + config.toString());
        // Stored so that later publish reports carry this resolution, frame rate, bitrate and
        // codec; config is dereferenced at once, so it must not be null.
        sendVideoConfig = config;
        engine.setVideoEncParam(config);
        sendEvent("setVideoProfile", buildVideoProfileInfo(config.resolution.width, config.resolution.height), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void updateRemoteView(String uid, int streamType, BRTCVideoView view) {
        StreamHolder stream = remoteStreams.get(uid);
        if (stream == null) {
            LogUtil.e(LOG_TAG, "Want to update remote view but not found the stream with uid: " + uid);
            return;
        }
        // Reuses the TxVideoCanvas that an earlier startRemoteView put into the container; no new
        // canvas is attached here.
        RtcVideoContainer vw = ((RtcVideoContainer) view);
        stream.setCanvas((TxVideoCanvas) vw.getWrappedView());
        // The stream type is applied before the view starts, so the engine renders the requested
        // type.
        engine.setRemoteVideoStreamType(uid, streamType);
        engine.startRemoteView(uid, streamType, vw.getWrappedView());
    }

    @Override
    public boolean sendCustomCmd(int cmdId, byte[] data, boolean reliable, boolean ordered) {
        // Command ids 1 to 10 and payloads up to 1000 bytes are accepted; anything else returns
        // false without reaching the engine.
        if (cmdId < 1 || cmdId > 10) {
            Log.w(LOG_TAG, "Not allowed to send custom message since command id is less than 1 or greater than 10");
            return false;
        }
        if (data.length > 1000) {
            Log.w(LOG_TAG, "Not allowed to send custom message since data length is greater than 1000");
            return false;
        }
        // 每秒最多发送8000字节
        long now = System.currentTimeMillis();
        // A new window opens on the first call (start 0) or once more than 1000 ms have passed
        // since the window opened, and the count is reset to this message's size.
        if (msgWindowStartMs == 0 || now > msgWindowStartMs + 1000) {
            msgWindowStartMs = now;
            msgBytesInWindow = data.length;
            // The bytes are counted before the engine call, so a send the engine rejects still
            // uses up window budget.
            return engine.sendCustomCmd(cmdId, data, reliable, ordered);
        }
        // Within one window the total may reach 8000 bytes. Example: eight 1000-byte messages
        // inside one second all go through, and the ninth returns false until the window expires.
        if (now <= msgWindowStartMs + 1000 && msgBytesInWindow + data.length <= 8000) {
            msgBytesInWindow += data.length;
            return engine.sendCustomCmd(cmdId, data, reliable, ordered);
        }
        return false;
    }

    @Override
    public void snapshotVideo(Bitmap bitmap, int type) {
        engine.setVideoMuteImage(bitmap, type);
    }

    @Override
    public void startRemoteView(String uid, int streamType, BRTCVideoView view) {
        // Only RtcVideoContainer views are accepted; any other view is logged and ignored.
        if (!(view instanceof RtcVideoContainer)) {
            LogUtil.e(LOG_TAG, "startRemoteView with wrong canvas type");
            return;
        }
        // The canvas is attached before the holder lookup, so an unknown user's container still
        // receives a canvas even though the engine is not called.
        attachRenderView(view);
        StreamHolder stream = remoteStreams.get(uid);
        if (stream == null) {
            LogUtil.e(LOG_TAG, "Want to start remote view but not found the stream with uid: " + uid);
            return;
        }
        RtcVideoContainer vw = ((RtcVideoContainer) view);
        stream.setCanvas((TxVideoCanvas) vw.getWrappedView());
        engine.startRemoteView(uid, streamType, vw.getWrappedView());
    }

    @Override
    public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
        if (!(view instanceof RtcVideoContainer)) {
            LogUtil.e(LOG_TAG, "startLcoalPreview with wrong canvas type");
            return;
        }
        attachRenderView(view);
        updateStream(userId, true, null, null, null);
        // If enterRoom has not run yet, a local holder with a random UUID stream id is created
        // here, so preview can start before joining.
        StreamHolder stream = remoteStreams.get(userId);
        if (stream == null) {
            stream = new StreamHolder(userId, UUID.randomUUID().toString());
            remoteStreams.put(userId, stream);
        }
        BRTCStream subStream = stream.getStream();
        // A local stream already marked video-muted keeps the engine's local video muted when the
        // preview starts.
        if (subStream.isMuteVideo()) {
            engine.muteLocalVideo(true);
        }
        RtcVideoContainer vw = ((RtcVideoContainer) view);
        stream.setCanvas((TxVideoCanvas) vw.getWrappedView());
        engine.startLocalPreview(frontCamera, vw.getWrappedView());
        // Sent only while the data channel exists.
        sendEvent("videoEnable", buildVideoEnableInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void setBeautyLevel(int value) {
        engine.enableAudioVolumeEvaluation(value);
    }

    @Override
    public boolean sendSeiMsg(byte[] data, int count) {
        return engine.sendSeiMsg(data, count);
    }

    @Override
    public void setRemoteAudioVolume(String uid, int volume) {
        LogUtil.i(LOG_TAG, "setRemoteAudioVolume, userId:" + uid + ", volume:" + volume);
        // A zero volume becomes a per-user remote audio mute; a nonzero value only sets the engine
        // volume and leaves an earlier mute in place.
        if (volume == 0) {
            muteRemoteAudio(uid, true);
        } else {
            engine.setRemoteAudioVolume(uid, volume);
        }
    }

    @Override
    public void setWatermark(Bitmap bitmap, int streamType, float x, float y, float scale) {
        if (engine != null) {
            LogUtil.d(LOG_TAG, "setWatermark: streamType: " + streamType + ", x: " + x + ", y: " + y + ", width: " + scale);
            engine.setWatermark(bitmap, streamType, x, y, scale);
        }
    }

    @Override
    public void setBeautyWhiteness(int value) {
        engine.setCaptureVolume(value);
    }

    @Override
    public int setVideoFrameCallback(int format, int type, BRTCListener.BRTCVideoFrameListener callback) {
        if (engine != null) {
            return engine.setLocalVideoProcessListener(format, type, callback);
        }
        return -1;
    }

    @Override
    public void setCaptureFps(int value) {
        engine.setCaptureFps(value);
    }

    @Override
    public void setCaptureVolume(int value) {
        engine.setPlayoutVolume(value);
    }

    @Override
    public void setZoom(int distance) {
        engine.setZoom(distance);
    }

    @Override
    public boolean enableTorch(boolean enable) {
        return engine.enableTorch(enable);
    }

    @Override
    public void setGSensorMode(BRTCDef.BRTCGSensorMode gSensorMode) {
        if (engine != null) {
            engine.setGSensorMode(gSensorMode);
        }
    }

    @Override
    public int getCameraZoom() {
        return engine.getCaptureVolume();
    }

    @Override
    public boolean isCameraTorchSupported() {
        return engine.isTorchSupported();
    }

    public TXDeviceManager getDeviceManager() {
        if (engine != null) {
            return engine.getDeviceManager();
        }
        return null;
    }

    @Override
    public boolean isCameraZoomSupported() {
        return engine.isZoomSupported();
    }

    @Override
    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        engine.setSystemVolumeType(type);
    }

    @Override
    public void setAudioRoute(BRTCDef.BRTCAudioRoute route) {
        engine.setAudioRoute(route.getValue());
    }

    @Override
    public void setVideoEncoderMirror(boolean mirror) {
        LogUtil.i(LOG_TAG, "setVideoEncoderMirror: " + mirror);
        // true selects horizontal mirroring only; false turns encoder mirroring off.
        engine.setVideoEncoderMirror(mirror ? InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL : InternalConstant.BRTC_VIDEO_MIRROR_MODE.NONE);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return engine != null ? engine.getAudioEffectManager() : null;
    }

    @Override
    public void setAudioEncoderParam(BRTCSendAudioConfig config) {
        engine.setAudioConfig(config);
    }

    @Override
    public void leaveRoom() {
        LogUtil.i(LOG_TAG, "leaveRoom");
        // The leave report and the data channel cleanup happen later, in onExitRoom, once the
        // engine reports the exit.
        engine.exitRoom();
    }

    @Override
    public void pauseScreenCapture() {
        engine.pauseScreenCapture();
    }

    @Override
    public void resumeScreenCapture() {
        engine.resumeScreenCapture();
    }

    @Override
    public void switchCamera() {
        engine.switchCamera();
    }

    @Override
    public void takeSnapshot(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCListener.BRTCSnapShotListener callback) {
        // The stream type maps to the engine's code: big 0, small 1, sub 2; any other value stays
        // 0.
        int type = 0;
        if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSmall) {
            type = 1;
        } else if (streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub) {
            type = 2;
        }
        // 本地用户传null
        engine.snapshotVideo(userId != null && userId.equals(this.userId) ? null : userId, type, (bitmap) -> callback.onSnapShotVideo(userId, bitmap));
    }

    @Override
    public void setListener(BRTCListener listener) {
        this.listener = listener;
    }

    @Override
    public void muteRemoteAudio(String uid, boolean muted) {
        LogUtil.i(LOG_TAG, "muteRemoteAudio, uid:" + uid + ", mute:" + muted);
        // Mirror of muteRemoteVideoStream with audio and video swapped; a user with no video
        // record counts as video muted.
        boolean isVideoMute = true;
        // The engine gets the OR with the global audio flag, while remoteAudioMuted keeps only the
        // per-user request.
        boolean audioMute = allRemoteAudioMuted || muted;
        updateStream(uid, null, null, null, audioMute);
        if (this.remoteVideoMuted.containsKey(uid)) {
            isVideoMute = this.remoteVideoMuted.get(uid);
        }
        remoteAudioMuted.put(uid, muted);
        // Here the dedup return comes before the engine call, so repeating the last reported value
        // leaves the engine alone.
        if (lastAudioMuteSent.containsKey(uid) && this.remoteAudioMuted.containsKey(uid) && lastAudioMuteSent.get(uid).equals(this.remoteAudioMuted.get(uid))) {
            return;
        }
        engine.muteRemoteAudio(uid, audioMute);
        JsonObject subInfo = buildSubscribeInfo(!muted, !isVideoMute, uid);
        JsonObject unsubInfo = buildUnsubscribeInfo(uid);
        // Example: with video recorded as muted, muting audio sends unsubscribe; unmuting audio
        // later sends subscribe carrying the recorded video state.
        if (muted && isVideoMute) {
            sendEvent("unsubscribe", unsubInfo, System.currentTimeMillis(), System.currentTimeMillis(), 1); //音视频都已mute，取消订阅
        } else if (!muted) {
            sendEvent("subscribe", subInfo, System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
        lastAudioMuteSent.put(uid, muted);
    }

    @Override
    public void muteLocalAudio(boolean muted) {
        LogUtil.i(LOG_TAG, "muteLocalAudio: " + muted);
        // Like muteLocalVideo, this relies on the local holder that enterRoom or startLocalPreview
        // registers.
        setStreamMute(getStream(userId), true, muted);
        engine.muteLocalAudio(muted);
        int width = 0;
        int height = 0;
        int frameRate = 0;
        int bitrate = 0;
        String codec = "";
        // Publish reports use a default BRTCSendVideoConfig while video is muted or no encoder
        // config was set, and otherwise the values from the last setVideoEncoderParam.
        if (localVideoMuted || sendVideoConfig == null) {
            BRTCSendVideoConfig defaultConfig = new BRTCSendVideoConfig();
            width = defaultConfig.resolution.width;
            height = defaultConfig.resolution.height;
            frameRate = defaultConfig.frameRate;
            bitrate = defaultConfig.bitrate;
            codec = defaultConfig.codec.name();
        } else {
            width = sendVideoConfig.resolution.width;
            height = sendVideoConfig.resolution.height;
            frameRate = sendVideoConfig.frameRate;
            bitrate = sendVideoConfig.bitrate;
            codec = sendVideoConfig.codec.name();
        }
        // Same publish and unpublish rule as muteLocalVideo with the tracks swapped: the first
        // unmuted track publishes and the last muted track unpublishes.
        if (!publishing && !muted) {
            sendEvent("publish", buildPublishInfo("camera", userId, !muted, !localVideoMuted, !muted, !localVideoMuted, width, height, frameRate, bitrate, codec, 0, ""), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            publishing = true;
        }
        if (publishing && muted && localVideoMuted) {
            sendEvent("unpublish", buildUnpublishInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
            publishing = false;
        }
        // Set after the checks, mirroring how localVideoMuted is handled in muteLocalVideo.
        localAudioMuted = muted;
    }

    @Override
    public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode mode) {
        engine.setLocalViewFillMode(mode);
    }

    @Override
    public void setRemoteViewFillMode(String uid, BRTCDef.BRTCVideoFillMode mode) {
        engine.setRemoteViewFillMode(uid, mode);
    }

    @Override
    public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        engine.setLogLevel(level);
    }

    @Override
    public void setLocalVideoMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE localMirrorMode) {
        engine.setLocalMirrorMode(localMirrorMode);
    }

    @Override
    public void setRemoteVideoMirror(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType) {
        engine.setRemoteMirror(userId, streamType, mirrorType);
    }

    @Override
    public void setCaptureSource(String level) {
        engine.setLogDirPath(level);
    }

    @Override
    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
        engine.setNetworkQosParam(param);
    }

    @Override
    public void startScreenCapture(BRTCSendVideoConfig screenParams, BRTCScreenShareConfig mediaProjection) {
        engine.startScreenCapture(screenParams, mediaProjection);
    }

    @Override
    public void stopScreenCapture() {
        engine.stopScreenCapture();
    }

    @Override
    public void setChannelKey(@NonNull String channelKey) {
        channelUrl = channelKey;
    }

    @Override
    @RequiresApi(api = 18)
    public void destroy() {
        // HandlerThread.quitSafely needs API level 18, hence the annotation; the join waits at
        // most 2000 ms, and an interrupt restores the thread's interrupt flag.
        ThreadManager.getInstance().getHandlerThread().quitSafely();
        try {
            ThreadManager.getInstance().getHandlerThread().join(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        // Engine release is posted to the inherited handler rather than run here, and
        // super.destroy follows.
        if (handler != null) {
            handler.post(this::releaseEngine);
        }
        super.destroy();
    }

    @Override
    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
        LogUtil.i(LOG_TAG, "startLocalAudio with quality :" + quality);
        if (engine == null) {
            return;
        }
        // Speech maps to 1, music to 3, and any other quality, including null, to 2 before
        // reaching the engine.
        int tmpValue = 2;
        if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualitySpeech) {
            tmpValue = 1;
        } else if (quality == BRTCDef.BRTCAudioQuality.BRTCAudioQualityMusic) {
            tmpValue = 3;
        }
        engine.startLocalAudio(tmpValue);
        sendEvent("audioEnable", buildAudioEnableInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
    }

    @Override
    public void stopLocalAudio() {
        LogUtil.i(LOG_TAG, "stopLocalAudio");
        // Once the engine has been released, neither the stop nor the audioDisable report happens.
        if (engine != null) {
            engine.stopLocalAudio();
            sendEvent("audioDisable", buildAudioDisableInfo(userId), System.currentTimeMillis(), System.currentTimeMillis(), 1);
        }
    }

    public TXBeautyManager getBeautyManager() {
        return engine != null ? engine.getBeautyManager() : null;
    }

    /**
     * These view callbacks, down to onViewRemoved, do nothing in this adapter.
     */
    @Override
    public void releaseView(BRTCVideoView view) {
    }

    @Override
    public void onRemoteViewCreated(String uid, int streamType, BRTCVideoView view) {

    }

    @Override
    public void onRemoteVideoMuted(String uid, int streamType, boolean isMuted) {

    }

    @Override
    public void onViewStateChanged(String uid, int eventId, BRTCVideoView view) {

    }

    @Override
    public void onViewRemoved(BRTCVideoView view) {

    }
}
