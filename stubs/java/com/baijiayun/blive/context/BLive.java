// Stand-in for BLive of Baijiayun's BLive SDK (com.baijiayun.blive.context): the live-room engine API
// that the in-tree BLiveImpl implements on top of BRTC.
package com.baijiayun.blive.context;

import android.graphics.Bitmap;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveRtmpEventObserver;
import com.baijiayun.blive.player.BLiveView;

import org.jaltavia.sdk.BRTCBeautyManager;
import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCDeviceManager;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCLogListener;
import org.jaltavia.sdk.BRTCVideoView;

public abstract class BLive {
    public static final String SDK_VERSION = "2.0.14";

    /** The engine of the process: the in-tree BLiveImpl, given the context anew on each call. */
    public static BLive sharedInstance(android.content.Context context) {
        return BLiveImpl.Companion.sharedInstance(context);
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }

    public abstract void setPureWebrtc(boolean pure);

    public abstract boolean isPureWebrtc();

    public abstract void setListener(BLiveListener listener);

    public abstract void enterRoom(BLiveDef.BLiveParams params);

    public abstract void exitRoom();

    public abstract void switchRole(BLiveDef.BLiveRoleType role);

    public abstract void callExperimentalAPI(String jsonStr);

    public abstract void enableAudioVolumeEvaluation(int interval);

    public abstract int enableEncSmallVideoStream(boolean enable, BRTCDef.BRTCVideoEncParam smallVideoEncParam);

    public abstract int getAudioCaptureVolume();

    public abstract void setAudioCaptureVolume(int volume);

    public abstract int getAudioPlayoutVolume();

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract BRTCBeautyManager getBeautyManager();

    public abstract BRTCDeviceManager getDeviceManager();

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    public abstract BLiveError muteLocalAudio(boolean mute);

    public abstract BLiveError muteLocalVideo(boolean mute);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract void muteRemoteVideoStream(String userId, boolean mute);

    public abstract void playMixStream(BLiveView view, String mixStreamId, String url, boolean enableVideo, boolean enableAudio);

    public abstract void playMixStream(BLiveView view, String mixStreamId, boolean enableVideo, boolean enableAudio);

    public abstract void stopMixStream(String mixStreamId, String url);

    public abstract void stopMixStream(String mixStreamId);

    public abstract void startMixTranscode(BLiveDef.MixStreamParams params);

    public abstract void stopMixTranscode(String taskId);

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    public abstract boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered);

    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    public abstract void setAudioRoute(int route);

    public abstract void setConsoleEnabled(boolean enabled);

    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    public abstract void setLocalRenderParams(BRTCDef.BRTCRenderParams params);

    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener);

    public abstract void setLogDirPath(String path);

    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);

    public abstract void setLogListener(BRTCLogListener logListener);

    public abstract void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param);

    public abstract void setRemoteAudioVolume(String userId, int volume);

    public abstract void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCRenderParams params);

    public abstract int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType type);

    public abstract void setRtmpEngineObserver(BLiveRtmpEventObserver observer);

    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);

    public abstract void setVideoEncoderMirror(boolean mirror);

    public abstract void setVideoEncoderParam(BRTCDef.BRTCVideoEncParam param);

    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);

    public abstract void setVideoMuteImage(Bitmap bitmap, int fps);

    public abstract void setWatermark(Bitmap bitmap, int streamType, float xOffset, float yOffset, float watermarkWidth);

    public abstract void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType type, BRTCListener.BRTCSnapShotListener listener);

    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);

    public abstract void stopLocalAudio();

    public abstract void startLocalPreview(boolean frontCamera, BRTCVideoView view);

    public abstract void stopLocalPreview();

    public abstract BLiveError startRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view);

    public abstract void updateRemoteView(String userId, BRTCVideoView view, BRTCDef.BRTCVideoStreamType type);

    public abstract void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType type);

    public abstract void startScreenCapture(BRTCDef.BRTCVideoEncParam encParam, BRTCDef.BRTCScreenShareParams shareParams);

    public abstract void stopScreenCapture();
}
