/*
 * Adapts the BRTC types (BRTCDef, BRTCSendVideoConfig and others) onto one shared TRTCCloud
 * instance, turning enums, sizes and bitrates into TRTC constants and forwarding most calls
 * unchanged. Beyond forwarding, it keeps a small state: the camera encoder params last applied,
 * the camera facing and local view, per-user remote render params, and the caller's frame
 * listener. enterRoom installs default encoder params, and setVideoEncParam and setCaptureFps
 * update them. startScreenCapture replaces the camera preview with screen capture.
 * stopScreenCapture re-applies the saved params and restarts preview on the remembered camera and
 * view.
 */
package app.rtc.bridge;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.jaltavia.sdk.BRTCDef;
import org.jaltavia.sdk.BRTCListener;
import org.jaltavia.sdk.BRTCVideoFrame;
import org.jaltavia.sdk.BRTCVideoView;
import org.jaltavia.sdk.adapter.InternalConstant;
import org.jaltavia.sdk.model.input.BRTCScreenShareConfig;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;
import org.jaltavia.sdk.utils.VideoFrameConverter;

import java.util.HashMap;
import java.util.Map;

public class BRTCEngine {
    /**
     * Shared by every engine and read only by setVideoEncoderMirror, where it picks between the
     * 0°/180° and the 90°/270° rotation sets.
     */
    public static boolean mirrorEnabled=true;
    private final TRTCCloud trtcCloud;
    /**
     * Camera facing used when stopScreenCapture restarts preview. It starts true and flips on each
     * switchCamera; startLocalPreview does not set it from its frontCamera argument.
     */
    private boolean cameraFront = true;
    private final String sdkVersion;
    /**
     * Camera encoder params last set by enterRoom or setVideoEncParam, null before either.
     * setCaptureFps edits it and stopScreenCapture re-applies it.
     */
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    /**
     * Per-user render params, kept so setRemoteMirror can send a user's whole set. Entries are
     * made on first use and are never removed in this class.
     */
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    /**
     * Read on every frame through getFrameListener, so replacing it redirects the SDK callback
     * that is already registered.
     */
    private BRTCListener.BRTCVideoFrameListener frameListener;
    /**
     * View from the last startLocalPreview, used when stopScreenCapture restarts preview; null
     * until then.
     */
    private TXCloudVideoView localView;

    // 分辨率映射
    private int encodeResolution(int width, int height) {
        // Picks a TRTC resolution code from the shorter side and the aspect ratio. Equal sides use
        // the square table, a long/short ratio below 1.4 uses the 4:3 table, and anything wider
        // uses the 16:9 table. Each table returns the first bound the short side fits under, else
        // its largest code. Example: 640x360 has ratio 1.78, so 16:9, and 360 <= 360 returns 108;
        // 640x480 has 1.33, so 4:3, and returns 62; 200x200 returns 5.
        int min_size = Math.min(width, height);
        int max_size = Math.max(width, height);
        if (min_size == max_size) { // square
            if (min_size <= 120) return 1;
            if (min_size <= 160) return 3;
            if (min_size <= 270) return 5;
            return 7;
        } else if ((max_size*1.0)/min_size < 1.4) { // 4:3
            if (min_size <= 120) return 50;
            if (min_size <= 180) return 52;
            if (min_size <= 210) return 54;
            if (min_size <= 240) return 56;
            if (min_size <= 300) return 58;
            if (min_size <= 360) return 60;
            if (min_size <= 480) return 62;
            return 64;
        } else { // 16:9
            if (min_size <= 90) return 100;
            if (min_size <= 144) return 102;
            if (min_size <= 180) return 104;
            if (min_size <= 270) return 106;
            if (min_size <= 360) return 108;
            if (min_size <= 540) return 110;
            if (min_size <= 720) return 112;
            return 114;
        }
    }

    /**
     * Maps the send bitrate to a quality preset: up to 16 kbps gives speech, 17 to 48 gives
     * default, and above 48 gives music. For example, 32 gives default and 64 gives music. Nothing
     * reaches the SDK when the version check returns early.
     */
    private void applyAudioQuality(BRTCSendAudioConfig config) {
        int bitrateKbps = config.bitrate;
        // The major and minor numbers are compared with 7.3. Before 7.3, audio quality is left
        // unchanged.
        String[] version = sdkVersion.split("\\.");
        int major = Integer.parseInt(version[0]);
        // Only the first two dot-separated fields are read: "7.2.9" returns here, while "7.3.0"
        // and "8.0.1" go on.
        if (major < 7 || (major == 7 && Integer.parseInt(version[1]) < 3)) return;
        // One of the three branches below always replaces this initial value.
        int quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        if (bitrateKbps <= 16) {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH;
        } else if (bitrateKbps <= 48) {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        } else {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC;
        }
        trtcCloud.setAudioQuality(quality);
    }

    /**
     * Only Fill maps to FILL; Fit and any other mode map to FIT. Both the local and the remote
     * fill-mode setters use it.
     */
    private static int fillModeToInt(BRTCDef.BRTCVideoFillMode fillMode) {
        switch (fillMode) {
            case BRTCVideoFillMode_Fill: return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            case BRTCVideoFillMode_Fit:
            default: return TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        }
    }

    /**
     * Static accessor that the anonymous frame callback uses to read the current listener at call
     * time.
     */
    public static BRTCListener.BRTCVideoFrameListener getFrameListener(BRTCEngine engine) { return engine.frameListener; }

    /**
     * Returns null for a null config, and enableSmallVideoStream and startScreenCapture pass that
     * null straight to the SDK. The resolution goes through encodeResolution, the bitrate (kbps)
     * and frame rate are copied, and the orientation goes through orientationToInt.
     */
    private TRTCCloudDef.TRTCVideoEncParam buildEncParam(BRTCSendVideoConfig config) {
        if (null == config) return null;
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        BRTCSendVideoConfig.BRTCVideoResolution resolution = config.resolution;
        int width = resolution.width;
        int height = resolution.height;
        int bitrateKbps = config.bitrate;
        param.videoResolution = encodeResolution(width, height);
        param.videoBitrate = bitrateKbps;
        param.videoFps = config.frameRate;
        param.videoResolutionMode = orientationToInt(config.orientationMode);
        return param;
    }

    /**
     * Only portrait maps to portrait; landscape, any other value and null all give landscape.
     */
    private int orientationToInt(BRTCSendVideoConfig.ORIENTATION_MODE om) {
        if (om == BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_PORTRAIT)
            return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        else if (om == BRTCSendVideoConfig.ORIENTATION_MODE.ORIENTATION_MODE_LANDSACPE)
            return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        return TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
    }

    /**
     * Because the SDK object comes from sharedInstance, every engine in the process drives the
     * same one. The version string is read once and reused by applyAudioQuality and getSdkVersion.
     */
    public BRTCEngine(Context context) {
        sdkVersion = TRTCCloud.getSDKVersion();
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    public void resumeScreenCapture() { trtcCloud.resumeScreenCapture(); }
    public boolean sendCustomCmd(int cmdID, byte[] data, boolean reliable, boolean ordered) { return trtcCloud.sendCustomCmdMsg(cmdID, data, reliable, ordered);}
    public boolean sendSeiMsg(byte[] data, int repeatCount) { return trtcCloud.sendSEIMsg(data, repeatCount);}
    public void setCaptureVolume(int volume) {
        trtcCloud.setAudioCaptureVolume(volume);
    }

    /**
     * Only the config's bitrate is used.
     */
    public void setAudioConfig(BRTCSendAudioConfig config) { applyAudioQuality(config);}

    public void setPlayoutVolume(int volume) { trtcCloud.setAudioPlayoutVolume(volume); }

    public void setAudioRoute(int route) {
        trtcCloud.setAudioRoute(route);
    }

    public void setDefaultStreamRecvMode(boolean auto_recv_audio, boolean auto_recv_video) {
        trtcCloud.setDefaultStreamRecvMode(auto_recv_audio, auto_recv_video);
    }

    /**
     * UIFIXLAYOUT and UIAUTOLAYOUT map to their SDK counterparts; any other value, null included,
     * disables G-sensor adaptation.
     */
    public void setGSensorMode(BRTCDef.BRTCGSensorMode gSensorMode) {
        int sdkMode = TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE;
        if (gSensorMode == BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_UIFIXLAYOUT) sdkMode = TRTCCloudDef.TRTC_GSENSOR_MODE_UIFIXLAYOUT;
        else if (gSensorMode == BRTCDef.BRTCGSensorMode.BRTC_GSENSOR_MODE_UIAUTOLAYOUT) sdkMode = TRTCCloudDef.TRTC_GSENSOR_MODE_UIAUTOLAYOUT;
        trtcCloud.setGSensorMode(sdkMode);
    }

    public void setLocalViewFillMode(BRTCDef.BRTCVideoFillMode fillMode) {
        trtcCloud.setLocalViewFillMode(fillModeToInt(fillMode));
    }

    /**
     * The callback is stored before the SDK instance is checked or registered. Returns -1 only
     * when there is no SDK instance, else 0.
     */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener callback) {
        frameListener = callback;
        if (null == trtcCloud) return -1;

        trtcCloud.setLocalVideoProcessListener(pixelFormat, bufferType, new TRTCCloudListener.TRTCVideoFrameListener() {
            @Override
            public void onGLContextCreated() { if (getFrameListener(BRTCEngine.this) != null) getFrameListener(BRTCEngine.this).onGLContextCreated(); }

            @Override
            public void onGLContextDestory() { if (getFrameListener(BRTCEngine.this) != null) getFrameListener(BRTCEngine.this).onGLContextDestroy(); }

            @Override
            public int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dst) {
                // Each frame is wrapped as BRTC frames and handed to the callback, and the
                // callback's dst changes are then copied back into the SDK's dst. With no callback
                // the frame passes through without conversion, and 0 is still returned.
                if (getFrameListener(BRTCEngine.this) != null) {
                    BRTCVideoFrame srcBRFrame = VideoFrameConverter.toBRTCVideoFrame(src);
                    BRTCVideoFrame dstBrFrame = VideoFrameConverter.toBRTCVideoFrame(dst);
                    getFrameListener(BRTCEngine.this).onProcessVideoFrame(srcBRFrame, dstBrFrame);
                    VideoFrameConverter.toTRTCVideoFrame(dstBrFrame, dst);
                }
                return 0;
            }
        });
        return 0;

    }

    /**
     * Builds fresh render params on each call. HORIZONTAL mirrors at 0°; VERTICAL mirrors and
     * rotates 180°, since a horizontal flip turned 180° is a vertical flip. HORIZONTAL_VERTICAL
     * rotates 180° without mirroring, and any other mode clears both.
     */
    public void setLocalMirrorMode(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode) {
        if(trtcCloud != null){
            TRTCCloudDef.TRTCRenderParams trtcRenderParams = new TRTCCloudDef.TRTCRenderParams();
            trtcRenderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
            trtcRenderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;

            if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL) {
                trtcRenderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
                trtcRenderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            } else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL) {
                trtcRenderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
                trtcRenderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            } else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL) {
                trtcRenderParams.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
                trtcRenderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            }
            trtcCloud.setLocalRenderParams(trtcRenderParams);
        }
    }

    public void setLocalViewRotation(int rotation) { trtcCloud.setLocalViewRotation(rotation);}

    /**
     * Sends the enum's ordinal, so reordering the BRTCLogLevel constants changes the level sent.
     */
    public void setLogLevel(BRTCDef.BRTCLogLevel logLevel) { TRTCCloud.setLogLevel(logLevel.ordinal());}

    public void setLogDirPath(String path) { TRTCCloud.setLogDirPath(path);}

    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {
        TRTCCloudDef.TRTCNetworkQosParam trtcNetworkQosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        // preference goes through getValue, while controlMode is copied as it is.
        trtcNetworkQosParam.preference = param.preference.getValue();
        trtcNetworkQosParam.controlMode = param.controlMode;
        trtcCloud.setNetworkQosParam(trtcNetworkQosParam);
    }

    public void setRemoteAudioVolume(String uid, int volume) { trtcCloud.setRemoteAudioVolume(uid, volume);}

    public void setRemoteViewFillMode(String uid, BRTCDef.BRTCVideoFillMode mode) {
        // Each uid keeps its own render params, so setRemoteMirror sends the fill mode and
        // rotation last set for that user.
        renderParams(uid).fillMode = fillModeToInt(mode);
        trtcCloud.setRemoteViewFillMode(uid, fillModeToInt(mode));
    }

    public int setRemoteVideoStreamType(String uid, int streamType) { return trtcCloud.setRemoteVideoStreamType(uid, streamType);}

    public void setRemoteMirror(String uid, BRTCDef.BRTCVideoStreamType streamType, BRTCDef.BRTCVideoMirrorType mirrorType) {
        // Sub maps to the sub stream; any other type, null included, maps to the big stream.
        int type = streamType == BRTCDef.BRTCVideoStreamType.BRTCVideoStreamTypeSub ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
        // If mirrorType matches none of the three values, the user's previous mirrorType stays in
        // its render params.
        TRTCCloudDef.TRTCRenderParams renderParams = renderParams(uid);
        if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeAuto) renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
        else if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeEnable) renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
        else if (mirrorType == BRTCDef.BRTCVideoMirrorType.BRTCVideoMirrorTypeDisable) renderParams.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
        trtcCloud.setRemoteRenderParams(uid, type, renderParams);
    }

    public void setRemoteViewRotation(String uid, int rotation) {
        // Saved before the SDK call so that the next setRemoteMirror for this user resends this
        // rotation.
        renderParams(uid).rotation = rotation;
        trtcCloud.setRemoteViewRotation(uid, rotation);
    }

    /** The render params of uid, made with the defaults the first time the user is set. */
    private TRTCCloudDef.TRTCRenderParams renderParams(String uid) {
        TRTCCloudDef.TRTCRenderParams params = remoteRenderParams.get(uid);
        if (params == null) {
            params = new TRTCCloudDef.TRTCRenderParams();
            remoteRenderParams.put(uid, params);
        }
        return params;
    }

    public void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType volumeType) {
        // Auto, Media and VOIP map to 0, 1 and 2; any other constant sends nothing.
        switch (volumeType){
            case BRTCSystemVolumeTypeAuto:
                trtcCloud.setSystemVolumeType(0);
                break;
            case BRTCSystemVolumeTypeMedia:
                trtcCloud.setSystemVolumeType(1);
                break;
            case BRTCSystemVolumeTypeVOIP:
                trtcCloud.setSystemVolumeType(2);
                break;
        }
    }

    /**
     * Encoder mirroring is on only for HORIZONTAL and VERTICAL. When mirrorEnabled is set,
     * HORIZONTAL and any unnamed mode give 0°, and VERTICAL and HORIZONTAL_VERTICAL give 180°.
     * When it is clear, HORIZONTAL and HORIZONTAL_VERTICAL give 90°, and VERTICAL and any unnamed
     * mode give 270°.
     */
    public void setVideoEncoderMirror(InternalConstant.BRTC_VIDEO_MIRROR_MODE mirrorMode) {
        boolean isMirror = false;

        // The mirrorEnabled block below always overwrites this. That block alone sets the rotation
        // for modes outside the three named ones.
        int rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL
                || mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL) {
            isMirror = true;
        }

        if(BRTCEngine.mirrorEnabled) {
            rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        } else {
            rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
        }

        if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL) {
            if(BRTCEngine.mirrorEnabled) {
                rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
            } else {
                rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
            }
        } else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.VERTICAL) {
            if(BRTCEngine.mirrorEnabled) {
                rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
            } else {
                rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_270;
            }
        } else if (mirrorMode == InternalConstant.BRTC_VIDEO_MIRROR_MODE.HORIZONTAL_VERTICAL) {
            if(BRTCEngine.mirrorEnabled) {
                rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
            } else {
                rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_90;
            }
        }

        trtcCloud.setVideoEncoderMirror(isMirror);
        // G-sensor adaptation is turned off here too, so this call also undoes any earlier
        // setGSensorMode choice.
        trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        trtcCloud.setVideoEncoderRotation(rotation);
    }

    public void setVideoEncParam(BRTCSendVideoConfig config) {
        // The saved params and those given to the SDK are two objects built from the same config.
        // Later edits to encParam reach the SDK only when it is passed again, as setCaptureFps
        // does.
        encParam = buildEncParam(config);
        trtcCloud.setVideoEncoderParam(buildEncParam(config));
    }

    /**
     * Changes the frame rate of the encoder params last set; before any are set there is nothing
     * to change.
     */
    public void setCaptureFps(int fps) {
        if (encParam == null) return;
        // Edited in place so that stopScreenCapture later restores the new frame rate as well.
        encParam.videoFps = fps;
        trtcCloud.setVideoEncoderParam(encParam);
    }

    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {
        // G-sensor is disabled first. A rotation outside the four listed values leaves the encoder
        // rotation unchanged, but G-sensor stays off.
        trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0) trtcCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
        else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90) trtcCloud.setVideoEncoderRotation(
                TRTCCloudDef.TRTC_VIDEO_ROTATION_90);
        else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180) trtcCloud.setVideoEncoderRotation(
                TRTCCloudDef.TRTC_VIDEO_ROTATION_180);
        else if (rotation == BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270) trtcCloud.setVideoEncoderRotation(
                TRTCCloudDef.TRTC_VIDEO_ROTATION_270);
    }

    public void setVideoMuteImage(Bitmap bitmap, int fps) { trtcCloud.setVideoMuteImage(bitmap, fps); }

    public void setWatermark(Bitmap bitmap, int streamType, float x,float y, float width) { trtcCloud.setWatermark(bitmap, streamType,x,y,width);}

    public void setZoom(int distance) { trtcCloud.setZoom(distance);}

    /**
     * Destroys the process-wide shared instance, which every engine in the process uses.
     */
    public void destroy() { TRTCCloud.destroySharedInstance();}

    public void snapshotVideo(String userId, int type, TRTCCloudListener.TRTCSnapshotListener listener) { trtcCloud.snapshotVideo(userId, type, listener);}

    public void enableAudioVolumeEvaluation(int intervalMs) { trtcCloud.enableAudioVolumeEvaluation(intervalMs);}

    public void startLocalAudio(int quality) { trtcCloud.startLocalAudio(quality);}

    /**
     * A null smallVideoConfig passes null params to the SDK.
     */
    public int enableSmallVideoStream(boolean enable, BRTCSendVideoConfig smallVideoConfig) { return trtcCloud.enableEncSmallVideoStream(enable, buildEncParam(smallVideoConfig));}

    public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {
        // The view must wrap a TXCloudVideoView, or this cast throws ClassCastException. It is
        // kept for stopScreenCapture; frontCamera is not stored in cameraFront.
        localView = (TXCloudVideoView)view.getView();
        trtcCloud.startLocalPreview(frontCamera, localView);
    }

    public boolean enableTorch(boolean enable) { return trtcCloud.enableTorch(enable);}

    public void startRemoteView(String uid, int streamType, BRTCVideoView view) {
        // Same cast rule as startLocalPreview: the view must wrap a TXCloudVideoView.
        trtcCloud.startRemoteView(uid, streamType, (TXCloudVideoView)view.getView());
    }

    public int getCaptureVolume() {
        return trtcCloud.getAudioCaptureVolume();
    }

    public void startScreenCapture(BRTCSendVideoConfig videoConfig, BRTCScreenShareConfig screenShareConfig) {
        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
        params.floatingView = screenShareConfig.floatingView;
        // Camera preview stops before screen capture starts. encParam is left untouched so
        // stopScreenCapture can restore the camera params.
        trtcCloud.stopLocalPreview();
        trtcCloud.startScreenCapture(buildEncParam(videoConfig), params);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        // Returns null only when there is no SDK instance; the beauty and device manager getters
        // below follow the same rule.
        if (trtcCloud != null) { return trtcCloud.getAudioEffectManager(); }
        return null;
    }

    public void stopLocalAudio() { trtcCloud.stopLocalAudio();}

    public int getPlayoutVolume() { return trtcCloud.getAudioPlayoutVolume(); }

    public void stopLocalPreview() { trtcCloud.stopLocalPreview();}

    public TXBeautyManager getBeautyManager() {
        if (trtcCloud != null) return trtcCloud.getBeautyManager();
        return null;
    }

    public void stopRemoteView(String uid) { trtcCloud.stopRemoteView(uid);}

    public TXDeviceManager getDeviceManager() {
        if (trtcCloud != null) return trtcCloud.getDeviceManager();
        return null;
    }

    public void stopScreenCapture() {
        trtcCloud.stopScreenCapture();
        // The saved camera params are restored before preview restarts. Preview uses the camera
        // cameraFront tracks (front until switchCamera turns it) and the view from the last
        // startLocalPreview.
        if (encParam != null) trtcCloud.setVideoEncoderParam(encParam);
        trtcCloud.startLocalPreview(cameraFront, localView);
    }

    public String getSdkVersion() { return sdkVersion; }

    /**
     * XOR with true flips the flag. It stays in step with the SDK's camera toggle only while every
     * switch goes through this method.
     */
    public void switchCamera() { cameraFront ^= true; trtcCloud.switchCamera();}

    public void attachListener(TRTCCloudListener listener) {
        // All remote audio and video is muted before the listener is installed. Remote streams
        // stay muted until muteAllRemoteAudio or muteAllRemoteVideo turns them back on.
        trtcCloud.muteAllRemoteAudio(true);
        trtcCloud.muteAllRemoteVideoStreams(true);
        trtcCloud.setListener(listener);
    }

    public void switchRole(int role) { trtcCloud.switchRole(role);}

    public boolean isTorchSupported() {
        return trtcCloud.isCameraTorchSupported();
    }

    public boolean isZoomSupported() {
        return trtcCloud.isCameraZoomSupported();
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params) {
        // Enters in the live scene, then applies the requested role, then installs encoder params
        // built from a default BRTCSendVideoConfig. These replace any params set by an earlier
        // setVideoEncParam.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        switchRole(params.role);
        TRTCCloudDef.TRTCVideoEncParam param = buildEncParam(new BRTCSendVideoConfig());
        encParam = param;
        trtcCloud.setVideoEncoderParam(param);
    }

    public void exitRoom() { trtcCloud.exitRoom();}

    public void muteAllRemoteAudio(boolean mute) { trtcCloud.muteAllRemoteAudio(mute);}

    public void muteAllRemoteVideo(boolean mute) { trtcCloud.muteAllRemoteVideoStreams(mute);}

    public void muteLocalAudio(boolean mute) { trtcCloud.muteLocalAudio(mute);}

    public void muteLocalVideo(boolean mute) { trtcCloud.muteLocalVideo(mute);}

    public void muteRemoteAudio(String userId, boolean mute) { trtcCloud.muteRemoteAudio(userId, mute);}

    public void muteRemoteVideo(String userId, boolean mute) { trtcCloud.muteRemoteVideoStream(userId, mute);}

    public void pauseScreenCapture() { trtcCloud.pauseScreenCapture();}


}
