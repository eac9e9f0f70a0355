// Stand-in for VloudStreamObserver of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK
// under BRTC): a stream's event callbacks.
package org.jaltavia.webrtc.sdk;

import org.jaltavia.webrtc.sdk.stats.VloudStatsReport;

public interface VloudStreamObserver {
    enum MEDIATRACK_EVENT_TYPE {
        VIDEO_TRACK_ADDED, VIDEO_TRACK_REMOVED, AUDIO_TRACK_ADDED, AUDIO_TRACK_REMOVED
    }

    void onAudioTrackAdded(VloudStream stream);

    void onAudioTrackRemoved(VloudStream stream);

    void onVideoTrackAdded(VloudStream stream);

    void onVideoTrackRemoved(VloudStream stream);

    void onFirstAudioFrame(VloudStream stream, long time);

    void onFirstVideoFrame(VloudStream stream, long time, int width, int height);

    void onRecvSEIMsg(VloudStream stream, byte[] data);

    void onSendFirstLocalAudioFrame();

    void onSendFirstLocalVideoFrame();

    void onStreamAVStateChange(VloudStream stream, boolean audioState, boolean videoState);

    void onStreamAudioReport(VloudStream stream, VloudStatsReport report);

    void onStreamReport(VloudStream stream, VloudStatsReport report);

    void onStreamConnectionChange(VloudStream stream, VloudStreamImp.ConnectionState state);

    void onStreamStateChange(VloudStream stream, VloudStreamImp.StreamState state);

    void onStreamFailed(VloudStream stream, int code, String msg);
}
