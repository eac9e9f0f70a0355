// Stand-in for VloudStream of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): a local or remote audio/video stream. create() makes a local stream (VloudStreamImp); the
// stand-in keeps every setting and flag, but there is no media engine, so no frame, level or report is
// ever produced.
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;

import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;

import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.video.IVideoFrameListener;

public abstract class VloudStream {
    public enum EncMirrorMode {
        NO_MIRROR, HORIZON_MIRROR, VERTICAL_MIRROR, HORIZON_VERTICAL_MIRROR
    }

    public enum EncRotationMode {
        KVIDEOROTATION_0, KVIDEOROTATION_90, KVIDEOROTATION_180, KVIDEOROTATION_270
    }

    public interface SnapshotCallback {
        void onSnapshot(Bitmap bitmap);
    }

    public static VloudStream create(VloudStreamConfig config, String userId, String roomId) {
        return new VloudStreamImp(config, userId, roomId, true);
    }

    public abstract VloudStreamConfig getConfig();

    public abstract String getStreamId();

    public abstract String getUserId();

    public abstract String getRoomId();

    public abstract boolean isLocal();

    public abstract boolean isScreenShare();

    public abstract boolean hasAudio();

    public abstract boolean hasVideo();

    public abstract boolean isAudioEnable();

    public abstract boolean isVideoEnable();

    public abstract void enableAudio(boolean enable);

    public abstract void enableVideo(boolean enable);

    public abstract void enableAudioTrack(boolean enable);

    public abstract void enableVideoTrack(boolean enable);

    public abstract void registerObserver(VloudStreamObserver observer);

    public abstract void registerDefaultObserver();

    public abstract void unregisterObserver();

    public abstract void addRender(VideoSink sink);

    public abstract void removeRender(VideoSink sink);

    public abstract void setVideoCapture(VideoCapturer capturer, int orientationMode);

    public abstract void setLocalVideoFrameListener(IVideoFrameListener listener);

    public abstract void setVideoMuteImage(Bitmap image, int fps);

    public abstract void setVideoEncoderMirror(EncMirrorMode mode);

    public abstract void setVideoEncoderRotation(EncRotationMode mode);

    public abstract void addImageLogo(String logoId, Bitmap logo, int left, int top, double alpha);

    public abstract void removeLogo(String logoId);

    public abstract void preview();

    public abstract void unPreview();

    public abstract void publish();

    public abstract void unPublish();

    public abstract void unPublish(boolean keepLocal);

    public abstract void subscribe();

    public abstract void unSubscribe();

    public abstract void startLocalAudio(int quality);

    public abstract int getRecordVolume();

    public abstract void setRecordVolume(int volume);

    public abstract void setVolume(double volume);

    public abstract void startGetAudioLevel(int intervalMs);

    public abstract void stopGetAudioLevel();

    public abstract void startReportStatus();

    public abstract void stopReportStatus();

    public abstract void toggleVideoStream(int index);

    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);

    public abstract void takeSnapshot(SnapshotCallback callback);

    public abstract void release();

    public abstract void dispose();
}
