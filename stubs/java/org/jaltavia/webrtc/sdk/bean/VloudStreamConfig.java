// Stand-in for VloudStreamConfig of the Vloud RTC client (org.jaltavia.webrtc.sdk.bean, renamed vendor
// SDK under BRTC): what a stream carries and how it is encoded, made with its Builder.
package org.jaltavia.webrtc.sdk.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VloudStreamConfig {
    public enum VideoProfile {
        BIG, SUB
    }

    public enum VideoStreamType {
        CAMERA, SCREEN
    }

    public enum VloudDegradationPreference {
        MAINTAIN_FRAMERATE, MAINTAIN_RESOLUTION
    }

    /** One encoded video layer. */
    public static class VideoInfo {
        public final int width;
        public final int height;
        public final int bitrate;

        public VideoInfo(int width, int height, int bitrate) {
            this.width = width;
            this.height = height;
            this.bitrate = bitrate;
        }
    }

    private String streamId;
    private boolean subjectHasAudio;
    private boolean subjectHasVideo;
    private boolean subjectAudioEnable;
    private boolean subjectVideoEnable;
    private VloudDegradationPreference degradationPreference = VloudDegradationPreference.MAINTAIN_FRAMERATE;
    private VideoStreamType videoStreamType = VideoStreamType.CAMERA;
    private Map<String, Boolean> audioProcessConfig = new HashMap<>();
    private Map<String, Integer> audioProcessValueConfig = new HashMap<>();
    private boolean audioNack;
    private boolean audioProcessing;
    private String audioCodec = "OPUS";
    private int audioBandWidth = 32;
    private String videoCodec = "H264";
    private int fps = 15;
    private final List<VideoInfo> videoInfos = new ArrayList<>();
    private VideoProfile videoProfile = VideoProfile.BIG;

    public static class Builder {
        private final VloudStreamConfig config = new VloudStreamConfig();

        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder setStreamId(String streamId) {
            config.streamId = streamId;
            return this;
        }

        public Builder setSubjectHasAudio(boolean hasAudio) {
            config.subjectHasAudio = hasAudio;
            return this;
        }

        public Builder setSubjectHasVideo(boolean hasVideo) {
            config.subjectHasVideo = hasVideo;
            return this;
        }

        public Builder setSubjectAudioEnable(boolean enable) {
            config.subjectAudioEnable = enable;
            return this;
        }

        public Builder setSubjectVideoEnable(boolean enable) {
            config.subjectVideoEnable = enable;
            return this;
        }

        public Builder setVloudDegradationPreference(VloudDegradationPreference preference) {
            config.degradationPreference = preference;
            return this;
        }

        public Builder setVideoStreamType(VideoStreamType type) {
            config.videoStreamType = type;
            return this;
        }

        public Builder setAudioProcessConfig(Map<String, Boolean> processConfig) {
            config.audioProcessConfig = processConfig;
            return this;
        }

        public Builder setAudioProcessValueConfig(Map<String, Integer> processValueConfig) {
            config.audioProcessValueConfig = processValueConfig;
            return this;
        }

        public Builder setAudioNack(boolean nack) {
            config.audioNack = nack;
            return this;
        }

        public Builder setAudioProcessing(boolean processing) {
            config.audioProcessing = processing;
            return this;
        }

        public Builder setAudioCodec(String codec) {
            config.audioCodec = codec;
            return this;
        }

        public Builder setAudioBandWidth(int kbps) {
            config.audioBandWidth = kbps;
            return this;
        }

        public Builder setVideoCodec(String codec) {
            config.videoCodec = codec;
            return this;
        }

        public Builder setFps(int fps) {
            config.fps = fps;
            return this;
        }

        public Builder addVideoInfo(int width, int height, int bitrate) {
            config.videoInfos.add(new VideoInfo(width, height, bitrate));
            return this;
        }

        public VloudStreamConfig getConfig() {
            return config;
        }
    }

    public String getStreamId() {
        return streamId;
    }

    public boolean isSubjectHasAudio() {
        return subjectHasAudio;
    }

    public boolean isSubjectHasVideo() {
        return subjectHasVideo;
    }

    public boolean isSubjectAudioEnable() {
        return subjectAudioEnable;
    }

    public boolean isSubjectVideoEnable() {
        return subjectVideoEnable;
    }

    public VideoStreamType getVideoStreamType() {
        return videoStreamType;
    }

    public int getVideoStreamCount() {
        return videoInfos.size();
    }

    public void setVideoProfile(VideoProfile videoProfile) {
        this.videoProfile = videoProfile;
    }
}
