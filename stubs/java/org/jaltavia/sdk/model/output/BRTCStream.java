// Stand-in for BRTCStream of the BRTC SDK (org.jaltavia.sdk.model.output, renamed vendor RTC SDK): a
// user's stream and its media flags.
package org.jaltavia.sdk.model.output;

public class BRTCStream {
    private String userId;
    private String streamId;
    private boolean hasAudio;
    private boolean hasVideo;
    private boolean muteAudio;
    private boolean muteVideo;
    private boolean audioAvailable;
    private boolean videoAvailable;

    public BRTCStream(String userId, String streamId) {
        this.userId = userId;
        this.streamId = streamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isAudioAvailable() {
        return audioAvailable;
    }

    public void setAudioAvailable(boolean audioAvailable) {
        this.audioAvailable = audioAvailable;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    @Override
    public String toString() {
        return "BRTCStream{userId=" + userId + ", streamId=" + streamId + ", hasAudio=" + hasAudio + ", hasVideo="
                + hasVideo + ", muteAudio=" + muteAudio + ", muteVideo=" + muteVideo + "}";
    }
}
