// Stand-in for BRTC of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK modelled on Tencent TRTC):
// the engine singleton. It runs the SDK's TRTC adapter (the in-tree app.rtc.bridge.TrtcAdapter over
// BRTCEngine and the TRTC stand-in's local room): entering a room with valid parameters makes the
// adapter (an RtcConfig of the parameters) and enters through it; the user's camera preview, audio and
// their mutes go to it, and leaving leaves it (onExitRoom(0)) and drops it. Bad parameters are reported
// as TRTC reports a failed entry: onError and onEnterRoom with -3316 or the parameter's own code, on the
// main thread. Screen sharing goes to the adapter. The rest keeps the volumes and does nothing with media.
package org.jaltavia.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.jaltavia.sdk.adapter.ABRTC;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;

import app.rtc.bridge.TrtcAdapter;
import rtc.wrapper.RtcConfig;

public abstract class BRTC {
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static BRTC instance;

    public static synchronized BRTC sharedInstance(Context context) {
        if (instance == null) {
            instance = new OfflineBRTC();
        }
        ((OfflineBRTC) instance).context = context.getApplicationContext();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.setListener(null);
            instance = null;
        }
    }

    public abstract void callExperimentalAPI(String jsonStr);

    public abstract void setListener(BRTCListener listener);

    public abstract void enterRoom(BRTCDef.BRTCParams params);

    public abstract void exitRoom();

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

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract void muteRemoteVideoStream(String userId, boolean mute);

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

    public abstract void startRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view);

    public abstract void updateRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view);

    public abstract void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType type);

    public abstract void startScreenCapture(BRTCDef.BRTCVideoEncParam encParam, BRTCDef.BRTCScreenShareParams shareParams);

    public abstract void stopScreenCapture();

    /** The engine of this build: volumes and the listener are kept, rooms cannot be entered. */
    private static final class OfflineBRTC extends BRTC {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final BRTCBeautyManager beautyManager = new BRTCBeautyManager();
        private final BRTCDeviceManager deviceManager = new BRTCDeviceManager();
        /** The application of the latest sharedInstance call; a room entered gets it. */
        private Context context;
        private volatile BRTCListener listener;
        /** The room's adapter while the user is in it. */
        private ABRTC adapter;
        private int captureVolume = 100;
        private int playoutVolume = 100;

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        /**
         * The JSON is dropped in this stub, even while a room is entered. No experimental setting
         * reaches the adapter or changes any behaviour.
         */
        @Override
        public void callExperimentalAPI(String jsonStr) {
        }

        @Override
        public void setListener(BRTCListener listener) {
            this.listener = listener;
            if (adapter != null) {
                adapter.setListener(listener);
            }
        }

        @Override
        public void enterRoom(BRTCDef.BRTCParams params) {
            if (params != null && params.isValid() == 0) {
                RtcConfig config = new RtcConfig(params);
                config.appContext = context;
                config.enableVideo = true;
                config.enableAudio = true;
                adapter = TrtcAdapter.create(config);
                adapter.setListener(listener);
                adapter.enterRoom(config);
                return;
            }
            final int code = params == null ? ERR_ENTER_ROOM_PARAM_NULL : params.isValid();
            final String message = "Invalid room parameters";
            post(() -> {
                BRTCListener target = listener;
                if (target != null) {
                    target.onError(code, message, null);
                    target.onEnterRoom(code);
                }
            });
        }

        @Override
        public void exitRoom() {
            if (adapter == null) {
                return;
            }
            adapter.leaveRoom();
            adapter = null;
        }

        /**
         * No volume evaluation runs in this stub, whatever the interval. The adapter is not told,
         * so onUserVoiceVolume never comes from this engine.
         */
        @Override
        public void enableAudioVolumeEvaluation(int interval) {
        }

        @Override
        public int enableEncSmallVideoStream(boolean enable, BRTCDef.BRTCVideoEncParam smallVideoEncParam) {
            return 0;
        }

        @Override
        public synchronized int getAudioCaptureVolume() {
            return captureVolume;
        }

        @Override
        public synchronized void setAudioCaptureVolume(int volume) {
            captureVolume = volume;
        }

        @Override
        public synchronized int getAudioPlayoutVolume() {
            return playoutVolume;
        }

        @Override
        public synchronized void setAudioPlayoutVolume(int volume) {
            playoutVolume = volume;
        }

        @Override
        public BRTCBeautyManager getBeautyManager() {
            return beautyManager;
        }

        @Override
        public BRTCDeviceManager getDeviceManager() {
            return deviceManager;
        }

        /**
         * Remote mutes are ignored in this stub, even inside a room, because the adapter is never
         * called. The local mutes further down are passed on to the adapter.
         */
        @Override
        public void muteAllRemoteAudio(boolean mute) {
        }

        @Override
        public void muteAllRemoteVideoStreams(boolean mute) {
        }

        @Override
        public void muteLocalAudio(boolean mute) {
            if (adapter != null) {
                adapter.muteLocalAudio(mute);
            }
        }

        @Override
        public void muteLocalVideo(boolean mute) {
            if (adapter != null) {
                adapter.muteLocalVideo(mute);
            }
        }

        @Override
        public void muteRemoteAudio(String userId, boolean mute) {
        }

        @Override
        public void muteRemoteVideoStream(String userId, boolean mute) {
        }

        @Override
        public void pauseScreenCapture() {
        }

        @Override
        public void resumeScreenCapture() {
        }

        /** Nothing can be sent outside a room. */
        @Override
        public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
            // Returns false even while a room is entered, because the adapter is never asked. An
            // engine in a room reports true when the message goes out.
            return false;
        }

        @Override
        public boolean sendSEIMsg(byte[] data, int repeatCount) {
            return false;
        }

        @Override
        public void setAudioRoute(int route) {
        }

        @Override
        public void setConsoleEnabled(boolean enabled) {
        }

        @Override
        public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {
        }

        @Override
        public void setLocalRenderParams(BRTCDef.BRTCRenderParams params) {
        }

        @Override
        public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
            return 0;
        }

        @Override
        public void setLogDirPath(String path) {
        }

        @Override
        public void setLogLevel(BRTCDef.BRTCLogLevel level) {
        }

        @Override
        public void setLogListener(BRTCLogListener logListener) {
        }

        @Override
        public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
        }

        @Override
        public void setRemoteAudioVolume(String userId, int volume) {
        }

        @Override
        public void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCRenderParams params) {
        }

        @Override
        public int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType type) {
            return 0;
        }

        @Override
        public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type) {
        }

        @Override
        public void setVideoEncoderMirror(boolean mirror) {
        }

        @Override
        public void setVideoEncoderParam(BRTCDef.BRTCVideoEncParam param) {
        }

        @Override
        public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        }

        @Override
        public void setVideoMuteImage(Bitmap bitmap, int fps) {
        }

        @Override
        public void setWatermark(Bitmap bitmap, int streamType, float xOffset, float yOffset, float watermarkWidth) {
        }

        /** There is no video to take a picture of, so the listener gets a null bitmap. */
        @Override
        public void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType type, BRTCListener.BRTCSnapShotListener listener) {
            if (listener != null) {
                post(() -> listener.onSnapShotVideo(userId, null));
            }
        }

        @Override
        public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {
            if (adapter != null) {
                adapter.startLocalAudio(quality);
            }
        }

        @Override
        public void stopLocalAudio() {
            if (adapter != null) {
                adapter.stopLocalAudio();
            }
        }

        @Override
        public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
            if (adapter != null) {
                adapter.startLocalPreview(frontCamera, view);
            }
        }

        @Override
        public void stopLocalPreview() {
            if (adapter != null) {
                adapter.stopLocalPreview();
            }
        }

        /**
         * Remote video is not shown in this stub: the view is left as it is and the adapter is not
         * told. startRemoteView, updateRemoteView and stopRemoteView all have no effect.
         */
        @Override
        public void startRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view) {
        }

        @Override
        public void updateRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view) {
        }

        @Override
        public void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType type) {
        }

        @Override
        public void startScreenCapture(BRTCDef.BRTCVideoEncParam encParam, BRTCDef.BRTCScreenShareParams shareParams) {
            if (adapter != null) {
                // The encoding and share parameters are dropped. Whatever the caller passed, the
                // adapter gets a null video config and a new default share config.
                adapter.startScreenCapture(null, new BRTCScreenShareConfig());
            }
        }

        @Override
        public void stopScreenCapture() {
            if (adapter != null) {
                adapter.stopScreenCapture();
            }
        }
    }
}
