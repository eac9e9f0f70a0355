// Stand-in for TRTCCloud of Tencent TRTC (com.tencent.trtc, LiteAVSDK_TRTC 13.2). The real engine is
// native code that cannot load here, and this build does not talk to Tencent's servers: the shared
// instance keeps the settings it is given (volumes, mutes, parameters) and enters a local room where the
// user is alone (onEnterRoom with the time taken; nobody else ever enters). The device's camera and
// microphone are stand-ins too: the camera gives blank frames, drawn grey into the preview view while
// it captures and its video is not muted (black otherwise), the microphone silence; the first frames
// sent are reported once in the room. Callbacks arrive on the main thread; exitRoom reports onExitRoom(0).
// Screen sharing asks the host for its capture permission through the SDK's assistant activity
// (BRTCScreenCapture); a refusal is reported as TRTC reports it, onError(-1308).
package com.tencent.trtc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.jaltavia.sdk.adapter.vloudcore.BRTCScreenCapture;

import rtc.stream.NullBRTCListener;

public abstract class TRTCCloud {
    public static final int ERR_ROOM_ENTER_FAIL = -3301;
    private static final String SDK_VERSION = "13.2.0.20058";
    private static TRTCCloud instance;
    private static int logLevel;
    private static String logDirPath;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new OfflineTRTCCloud();
        }
        if (context != null) {
            ((OfflineTRTCCloud) instance).setContext(context);
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.setListener(null);
            instance = null;
        }
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * In this stub the level is only stored and never read, unlike TRTC, where it sets how much
     * the SDK writes to its log.
     */
    public static synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public static synchronized void setLogDirPath(String path) {
        logDirPath = path;
    }

    public abstract void setListener(TRTCCloudListener listener);

    public abstract void enterRoom(TRTCCloudDef.TRTCParams params, int scene);

    public abstract void exitRoom();

    public abstract void switchRole(int role);

    public abstract void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);

    public abstract void startLocalPreview(boolean frontCamera, TXCloudVideoView view);

    public abstract void stopLocalPreview();

    public abstract void muteLocalVideo(boolean mute);

    public abstract void setVideoMuteImage(Bitmap image, int fps);

    public abstract void startRemoteView(String userId, int streamType, TXCloudVideoView view);

    public abstract void stopRemoteView(String userId);

    public abstract void muteRemoteVideoStream(String userId, boolean mute);

    public abstract void muteAllRemoteVideoStreams(boolean mute);

    public abstract void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param);

    public abstract void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param);

    public abstract void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params);

    public abstract void setVideoEncoderRotation(int rotation);

    public abstract void setVideoEncoderMirror(boolean mirror);

    public abstract void setGSensorMode(int mode);

    public abstract int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallVideoEncParam);

    public abstract int setRemoteVideoStreamType(String userId, int streamType);

    public abstract void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener);

    public abstract void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params);

    public abstract void setLocalViewFillMode(int mode);

    public abstract void setLocalViewRotation(int rotation);

    public abstract void setRemoteViewFillMode(String userId, int mode);

    public abstract void setRemoteViewRotation(String userId, int rotation);

    public abstract void startLocalAudio(int quality);

    public abstract void stopLocalAudio();

    public abstract void muteLocalAudio(boolean mute);

    public abstract void muteRemoteAudio(String userId, boolean mute);

    public abstract void muteAllRemoteAudio(boolean mute);

    public abstract void setAudioRoute(int route);

    public abstract void setAudioQuality(int quality);

    public abstract void setRemoteAudioVolume(String userId, int volume);

    public abstract void setAudioCaptureVolume(int volume);

    public abstract int getAudioCaptureVolume();

    public abstract void setAudioPlayoutVolume(int volume);

    public abstract int getAudioPlayoutVolume();

    public abstract void enableAudioVolumeEvaluation(int interval);

    public abstract void setSystemVolumeType(int type);

    public abstract void switchCamera();

    public abstract boolean isCameraZoomSupported();

    public abstract void setZoom(int distance);

    public abstract boolean isCameraTorchSupported();

    public abstract boolean enableTorch(boolean enable);

    public abstract TXBeautyManager getBeautyManager();

    public abstract TXDeviceManager getDeviceManager();

    public abstract TXAudioEffectManager getAudioEffectManager();

    public abstract void setWatermark(Bitmap image, int streamType, float x, float y, float width);

    public abstract void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParams, TRTCCloudDef.TRTCScreenShareParams shareParams);

    public abstract void stopScreenCapture();

    public abstract void pauseScreenCapture();

    public abstract void resumeScreenCapture();

    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener);

    public abstract boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered);

    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    /** The engine of this build: settings are kept, rooms cannot be entered. */
    private static final class OfflineTRTCCloud extends TRTCCloud {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final TXBeautyManager beautyManager = new TXBeautyManager();
        private final TXDeviceManager deviceManager = new TXDeviceManager();
        private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
        private volatile TRTCCloudListener listener;
        private boolean inRoom;
        private long enteredAt;
        private TXCloudVideoView preview;
        private boolean videoMuted;
        private boolean audioOn;
        private boolean videoFrameSent;
        private boolean audioFrameSent;
        private int captureVolume = 100;
        private int playoutVolume = 100;
        private Context context;
        private BRTCScreenCapture screenCapture;

        /** The application the engine was given; screen sharing asks the host from it. */
        private void setContext(Context context) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != this.context) {
                this.context = app;
                screenCapture = null;
            }
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        @Override
        public void setListener(TRTCCloudListener listener) {
            this.listener = listener;
        }

        /**
         * Unlike TRTC, which connects to its cloud and can report a negative error code through
         * onEnterRoom, this stub always enters. Math.max keeps the reported time at least 1 ms,
         * because TRTC callers read 0 or below as a failure.
         */
        @Override
        public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
            inRoom = true;
            enteredAt = System.currentTimeMillis();
            post(() -> {
                TRTCCloudListener target = listener;
                if (target != null) {
                    target.onEnterRoom(Math.max(1, System.currentTimeMillis() - enteredAt));
                    sendFirstVideoFrame(target);
                    sendFirstAudioFrame(target);
                }
            });
        }

        /** The first local video frame goes out, once a room, when the user is in it with the camera on. */
        private void sendFirstVideoFrame(TRTCCloudListener target) {
            if (inRoom && preview != null && !videoFrameSent) {
                videoFrameSent = true;
                target.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            }
        }

        /** The first local audio frame goes out, once a room, when the user is in it with the microphone on. */
        private void sendFirstAudioFrame(TRTCCloudListener target) {
            if (inRoom && audioOn && !audioFrameSent) {
                audioFrameSent = true;
                target.onSendFirstLocalAudioFrame();
            }
        }

        /** The camera's blank frames, grey in the preview while it captures unmuted; black otherwise. */
        private void drawFrames() {
            if (preview != null) {
                surface(preview).setBackgroundColor(videoMuted ? 0xFF000000 : 0xFF808080);
            }
        }

        /** Where the view's frames are drawn: the caller's surface it renders into, else itself. */
        private static android.view.View surface(TXCloudVideoView view) {
            return view.getSurfaceView() != null ? view.getSurfaceView() : view;
        }

        @Override
        public void exitRoom() {
            if (!inRoom) {
                return;
            }
            inRoom = false;
            videoFrameSent = false;
            audioFrameSent = false;
            stopLocalPreview();
            audioOn = false;
            post(() -> {
                TRTCCloudListener target = listener;
                if (target != null) {
                    target.onExitRoom(0);
                }
            });
        }

        /**
         * Ignored in this stub: TRTC would change the user's role and report onSwitchRole, but no
         * callback comes here.
         */
        @Override
        public void switchRole(int role) {
        }

        @Override
        public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        }

        @Override
        public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
            preview = view;
            post(() -> {
                drawFrames();
                TRTCCloudListener target = listener;
                if (target != null && preview == view) {
                    target.onCameraDidReady();
                    // The 640 by 360 size is fixed here, unlike TRTC, which reports the size of
                    // the camera's real first frame.
                    target.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, 640, 360);
                    sendFirstVideoFrame(target);
                }
            });
        }

        @Override
        public void stopLocalPreview() {
            if (preview != null) {
                TXCloudVideoView stopped = preview;
                preview = null;
                post(() -> surface(stopped).setBackgroundColor(0xFF000000));
            }
        }

        @Override
        public void muteLocalVideo(boolean mute) {
            videoMuted = mute;
            post(this::drawFrames);
        }

        @Override
        public void setVideoMuteImage(Bitmap image, int fps) {
        }

        /**
         * Does nothing here, since no other user ever enters the room; TRTC would render that
         * user's video into the view.
         */
        @Override
        public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        }

        @Override
        public void stopRemoteView(String userId) {
        }

        @Override
        public void muteRemoteVideoStream(String userId, boolean mute) {
        }

        @Override
        public void muteAllRemoteVideoStreams(boolean mute) {
        }

        @Override
        public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        }

        @Override
        public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
        }

        @Override
        public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        }

        @Override
        public void setVideoEncoderRotation(int rotation) {
        }

        @Override
        public void setVideoEncoderMirror(boolean mirror) {
        }

        @Override
        public void setGSensorMode(int mode) {
        }

        @Override
        public int enableEncSmallVideoStream(boolean enable, TRTCCloudDef.TRTCVideoEncParam smallVideoEncParam) {
            return 0;
        }

        @Override
        public int setRemoteVideoStreamType(String userId, int streamType) {
            return 0;
        }

        /** There is no video to take a picture of, so the listener gets null. */
        @Override
        public void snapshotVideo(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
            if (listener != null) {
                post(() -> listener.onSnapshotComplete(null));
            }
        }

        @Override
        public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        }

        @Override
        public void setLocalViewFillMode(int mode) {
        }

        @Override
        public void setLocalViewRotation(int rotation) {
        }

        @Override
        public void setRemoteViewFillMode(String userId, int mode) {
        }

        @Override
        public void setRemoteViewRotation(String userId, int rotation) {
        }

        @Override
        public void startLocalAudio(int quality) {
            audioOn = true;
            post(() -> {
                TRTCCloudListener target = listener;
                if (target != null && audioOn) {
                    target.onMicDidReady();
                    sendFirstAudioFrame(target);
                }
            });
        }

        @Override
        public void stopLocalAudio() {
            audioOn = false;
        }

        /**
         * Ignored in this stub, so muting leaves audioOn as it is; TRTC would stop sending the
         * microphone's audio.
         */
        @Override
        public void muteLocalAudio(boolean mute) {
        }

        @Override
        public void muteRemoteAudio(String userId, boolean mute) {
        }

        @Override
        public void muteAllRemoteAudio(boolean mute) {
        }

        @Override
        public void setAudioRoute(int route) {
        }

        @Override
        public void setAudioQuality(int quality) {
        }

        @Override
        public void setRemoteAudioVolume(String userId, int volume) {
        }

        @Override
        public synchronized void setAudioCaptureVolume(int volume) {
            captureVolume = volume;
        }

        @Override
        public synchronized int getAudioCaptureVolume() {
            return captureVolume;
        }

        @Override
        public synchronized void setAudioPlayoutVolume(int volume) {
            playoutVolume = volume;
        }

        @Override
        public synchronized int getAudioPlayoutVolume() {
            return playoutVolume;
        }

        /**
         * Ignored in this stub: TRTC would then report volumes through onUserVoiceVolume at that
         * interval, and here that callback never comes.
         */
        @Override
        public void enableAudioVolumeEvaluation(int interval) {
        }

        @Override
        public void setSystemVolumeType(int type) {
        }

        /**
         * Ignored here, unlike TRTC, which switches between the front and back camera.
         */
        @Override
        public void switchCamera() {
        }

        /**
         * Fixed false here, unlike TRTC, which answers from the device's camera.
         */
        @Override
        public boolean isCameraZoomSupported() {
            return false;
        }

        @Override
        public void setZoom(int distance) {
        }

        /**
         * Fixed false here, unlike TRTC, which answers from the device's camera.
         */
        @Override
        public boolean isCameraTorchSupported() {
            return false;
        }

        /**
         * Always false and no torch is lit here, unlike TRTC, which turns the camera's torch on or
         * off.
         */
        @Override
        public boolean enableTorch(boolean enable) {
            return false;
        }

        @Override
        public TXBeautyManager getBeautyManager() {
            return beautyManager;
        }

        @Override
        public TXDeviceManager getDeviceManager() {
            return deviceManager;
        }

        @Override
        public TXAudioEffectManager getAudioEffectManager() {
            return audioEffectManager;
        }

        @Override
        public void setWatermark(Bitmap image, int streamType, float x, float y, float width) {
        }

        @Override
        public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParams, TRTCCloudDef.TRTCScreenShareParams shareParams) {
            if (screenCapture == null && context != null) {
                screenCapture = new BRTCScreenCapture(context);
                screenCapture.setListener(new NullBRTCListener() {
                    @Override
                    public void onError(int code, String message, Bundle extraInfo) {
                        post(() -> {
                            TRTCCloudListener target = listener;
                            if (target != null) {
                                target.onError(code, message, extraInfo);
                            }
                        });
                    }

                    @Override
                    public void onScreenCaptureStarted() {
                        post(() -> {
                            TRTCCloudListener target = listener;
                            if (target != null) {
                                target.onScreenCaptureStarted();
                            }
                        });
                    }
                });
                screenCapture.setHandler(new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        if (message.what == BRTCScreenCapture.MSG_INIT_PROJECTION) {
                            screenCapture.createScreenCapturer(message.arg1, message.arg2, (Intent) message.obj);
                        } else if (message.what == BRTCScreenCapture.MSG_START_CAPTURE) {
                            screenCapture.startCapture();
                        } else if (message.what == BRTCScreenCapture.MSG_STOP_CAPTURE && listener != null) {
                            listener.onScreenCaptureStopped(0);
                        }
                    }
                });
            }
            if (screenCapture != null) {
                screenCapture.start();
            }
        }

        @Override
        public void stopScreenCapture() {
            if (screenCapture != null) {
                screenCapture.stopCapture();
                screenCapture.finishProjection();
            }
        }

        /**
         * Both bodies are empty here, so a running screen capture goes on; TRTC would pause and
         * resume sending the screen.
         */
        @Override
        public void pauseScreenCapture() {
        }

        @Override
        public void resumeScreenCapture() {
        }

        /**
         * Returns 0 but never calls the listener, unlike TRTC, which hands it each local video
         * frame to process.
         */
        @Override
        public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
            return 0;
        }

        /** Nothing can be sent outside a room. */
        @Override
        public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
            return false;
        }

        /**
         * Always false here, unlike TRTC, which puts the data into the sent video stream while in
         * a room.
         */
        @Override
        public boolean sendSEIMsg(byte[] data, int repeatCount) {
            return false;
        }
    }
}
