// Stand-in for VloudStreamImp of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK under
// BRTC): the stream implementation. It keeps its state (preview/publish/subscribe, audio and video
// enabled, record volume, renders, observer); with no media engine in this build the capturer, encoder,
// logo, level and report settings have nothing to act on, renders never get frames, snapshots come back
// empty and SEI messages are not sent.
package org.jaltavia.webrtc.sdk;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.baijiayun.VideoCapturer;
import com.baijiayun.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jaltavia.webrtc.sdk.bean.VloudStreamConfig;
import org.jaltavia.webrtc.sdk.video.IVideoFrameListener;

public class VloudStreamImp extends VloudStream {
    public enum ConnectionState {
        NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }

    public enum StreamState {
        INIT, PREVIEWING, PUBLISHING, PUBLISHED, SUBSCRIBING, SUBSCRIBED, UNPUBLISHED, RELEASED
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VloudStreamConfig config;
    private final String userId;
    private final String roomId;
    private final boolean local;
    private final List<VideoSink> renders = new CopyOnWriteArrayList<>();
    private volatile VloudStreamObserver observer;
    private volatile StreamState streamState = StreamState.INIT;
    private boolean audioEnabled;
    private boolean videoEnabled;
    private int recordVolume = 100;

    VloudStreamImp(VloudStreamConfig config, String userId, String roomId, boolean local) {
        this.config = config;
        this.userId = userId;
        this.roomId = roomId;
        this.local = local;
        this.audioEnabled = config != null && config.isSubjectAudioEnable();
        this.videoEnabled = config != null && config.isSubjectVideoEnable();
    }

    public void setStreamState(StreamState state) {
        streamState = state;
    }

    public StreamState getStreamState() {
        return streamState;
    }

    private void changeState(StreamState state) {
        streamState = state;
        final VloudStreamObserver target = observer;
        if (target != null) {
            mainHandler.post(() -> target.onStreamStateChange(this, state));
        }
    }

    @Override
    public VloudStreamConfig getConfig() {
        return config;
    }

    @Override
    public String getStreamId() {
        return config == null ? "" : config.getStreamId();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public boolean isLocal() {
        return local;
    }

    @Override
    public boolean isScreenShare() {
        return config != null && config.getVideoStreamType() == VloudStreamConfig.VideoStreamType.SCREEN;
    }

    @Override
    public boolean hasAudio() {
        return config != null && config.isSubjectHasAudio();
    }

    @Override
    public boolean hasVideo() {
        return config != null && config.isSubjectHasVideo();
    }

    @Override
    public synchronized boolean isAudioEnable() {
        return audioEnabled;
    }

    @Override
    public synchronized boolean isVideoEnable() {
        return videoEnabled;
    }

    @Override
    public void enableAudio(boolean enable) {
        boolean video;
        synchronized (this) {
            if (audioEnabled == enable) {
                return;
            }
            audioEnabled = enable;
            video = videoEnabled;
        }
        notifyAvState(enable, video);
    }

    @Override
    public void enableVideo(boolean enable) {
        boolean audio;
        synchronized (this) {
            if (videoEnabled == enable) {
                return;
            }
            videoEnabled = enable;
            audio = audioEnabled;
        }
        notifyAvState(audio, enable);
    }

    private void notifyAvState(boolean audio, boolean video) {
        final VloudStreamObserver target = observer;
        if (target != null) {
            mainHandler.post(() -> target.onStreamAVStateChange(this, audio, video));
        }
    }

    @Override
    public void enableAudioTrack(boolean enable) {
    }

    @Override
    public void enableVideoTrack(boolean enable) {
    }

    @Override
    public void registerObserver(VloudStreamObserver observer) {
        this.observer = observer;
    }

    @Override
    public void registerDefaultObserver() {
    }

    @Override
    public void unregisterObserver() {
        this.observer = null;
    }

    @Override
    public void addRender(VideoSink sink) {
        if (sink != null && !renders.contains(sink)) {
            renders.add(sink);
        }
    }

    @Override
    public void removeRender(VideoSink sink) {
        renders.remove(sink);
    }

    @Override
    public void setVideoCapture(VideoCapturer capturer, int orientationMode) {
    }

    @Override
    public void setLocalVideoFrameListener(IVideoFrameListener listener) {
    }

    @Override
    public void setVideoMuteImage(Bitmap image, int fps) {
    }

    @Override
    public void setVideoEncoderMirror(EncMirrorMode mode) {
    }

    @Override
    public void setVideoEncoderRotation(EncRotationMode mode) {
    }

    @Override
    public void addImageLogo(String logoId, Bitmap logo, int left, int top, double alpha) {
    }

    @Override
    public void removeLogo(String logoId) {
    }

    @Override
    public void preview() {
        changeState(StreamState.PREVIEWING);
    }

    @Override
    public void unPreview() {
        changeState(StreamState.INIT);
    }

    @Override
    public void publish() {
        changeState(StreamState.PUBLISHING);
    }

    @Override
    public void unPublish() {
        changeState(StreamState.UNPUBLISHED);
    }

    @Override
    public void unPublish(boolean keepLocal) {
        changeState(keepLocal ? StreamState.PREVIEWING : StreamState.UNPUBLISHED);
    }

    @Override
    public void subscribe() {
        changeState(StreamState.SUBSCRIBING);
    }

    @Override
    public void unSubscribe() {
        changeState(StreamState.INIT);
    }

    @Override
    public void startLocalAudio(int quality) {
    }

    @Override
    public synchronized int getRecordVolume() {
        return recordVolume;
    }

    @Override
    public synchronized void setRecordVolume(int volume) {
        this.recordVolume = volume;
    }

    @Override
    public void setVolume(double volume) {
    }

    @Override
    public void startGetAudioLevel(int intervalMs) {
    }

    @Override
    public void stopGetAudioLevel() {
    }

    @Override
    public void startReportStatus() {
    }

    @Override
    public void stopReportStatus() {
    }

    @Override
    public void toggleVideoStream(int index) {
    }

    @Override
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        return false;
    }

    @Override
    public void takeSnapshot(SnapshotCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSnapshot(null));
        }
    }

    @Override
    public void release() {
        renders.clear();
        changeState(StreamState.RELEASED);
    }

    @Override
    public void dispose() {
        release();
        observer = null;
    }
}
