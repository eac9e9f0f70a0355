/*
 * Declares the operations a BRTC engine wrapper offers: room entry and exit, local and remote
 * video views, publishing and stream settings, audio routing and volume, camera controls, screen
 * capture, custom and SEI messages, snapshots and teardown. Events come back through the
 * BRTCListener passed to setListener rather than as return values, which only a few methods give.
 */
package rtc.wrapper;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

public interface RtcEngineApi {
    /**
     * The new signature must not be null, as the annotation declares.
     */
    void setUserSignature(@NonNull String newSignature);

    /**
     * A MainThreadListenerProxy can be passed here so that each callback runs on a chosen
     * Handler's thread.
     */
    void setListener(BRTCListener listener);

    void enterRoom(BRTCDef.BRTCParams brtcParams);

    void leaveRoom();

    void startLocalPreview();

    void stopLocalPreview();

    /**
     * Any BRTCVideoView parameter in this interface accepts an RtcVideoContainer, whose setters
     * also reach the view it wraps.
     */
    void setCaptureView(BRTCVideoView view);

    void setLocalView(boolean enableEncodeSmall, BRTCVideoView view);

    void setLocalPreviewView(BRTCVideoView view);

    void startRemoteView(String userId, int type, BRTCVideoView view);

    /**
     * Sub-stream views have their own start and stop pair, startRemoteSubView and
     * stopSubStreamView, apart from the main remote view.
     */
    void startRemoteSubView(String userId, int view_type, BRTCVideoView view);

    void startRemoteStreamView(String userId, int streamType, BRTCVideoView view);

    void startReplayView(String userId, int streamType, BRTCVideoView view);

    void stopRemoteView(String userId, int type);

    void stopSubStreamView(String userId, int type);

    // stream method start
    void setWatermarkAt(Bitmap bmpWatermark, int streamType, float x, float y, float width);

    void setWatermark(Bitmap watermarkBitmap, int streamType);

    int setLocalVideoFrameListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener);

    int startSendVideo(boolean enableEncodeSmall, BRTCSendVideoConfig videoBitrateConfig);

    void updateRemoteStream(String userId, int remoteStreamType, boolean muted);
    // stream method end

    void setSubscribeUser(String userId);

    void setExtraInfo(String info);

    void setVideoConfig(final BRTCSendVideoConfig videoBitrateConfig);

    void setAudioQuality(BRTCDef.BRTCAudioQuality quality);

    void setSendAudioConfig(BRTCSendAudioConfig config);

    void setAudioRoute(BRTCDef.BRTCAudioRoute route);

    void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType);

    void setEnableAutoFocus(boolean enableAutoFocus);

    boolean enableTorch(boolean enable);

    void setZoom(int distance);

    boolean isCameraZoomSupported();

    boolean isCameraTorchSupported();

    void setNetworkQos(BRTCDef.BRTCNetworkQosParam pref);

    boolean sendCustomCmdMessage(int cmdID, byte[] messageData, boolean reliable, boolean ordered);

    boolean sendSeiMessage(byte[] messageData, int repeatCount);

    void setMicMuted(boolean mute);

    void setAudioEnabled(boolean enabled);

    void setBeautyLevel(int level);

    void setWhitenessLevel(int level);

    void setCaptureVolume(int volume);

    void switchCamera();

    int getCameraIndex();

    void setVideoRotation(BRTCDef.BRTCVideoRotation rotate);

    void setGSensorMode(BRTCDef.BRTCGSensorMode mode);

    void setLocalMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode);

    /**
     * Remote mirror takes the stream type as an enum, while the view and volume methods take it as
     * an int.
     */
    void setRemoteMirrorMode(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorMode);

    void setRemoteRenderMode(String userId, BRTCDef.BRTCVideoFillMode mode);

    void setLocalRenderMode(BRTCDef.BRTCVideoFillMode mode);

    void setLogLevel(BRTCDef.BRTCLogLevel logLevel);

    void setClientRole(BRTCDef.BRTCRoleType role);

    void startScreenCapture(BRTCSendVideoConfig videoConfig, BRTCScreenShareConfig screenShareConfig);

    void stopScreenCapture();

    void pauseScreenCapture();

    void resumeScreenCapture();

    int getConnectionState();

    /**
     * One flag covers every remote user here, while muteRemoteAudio targets a single userId.
     */
    void muteAllRemoteAudio(boolean mute);

    void muteRemoteAudio(String userId, boolean muted);

    void setLocalAudioMuted(boolean muted);

    void muteRemoteVideo(String userId, boolean mute);

    void muteRemoteStream(String userId, int streamType);

    /**
     * The snapshot arrives through snapshotListener, since the method returns nothing.
     */
    void takeSnapshot(String userId, BRTCDef.BRTCVideoStreamType streamType, BRTCListener.BRTCSnapShotListener snapshotListener);

    void destroy();

    void setBitrate(int bitrate);

    int getUserVolume(String userId, int streamType);
}
