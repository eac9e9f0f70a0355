// Stand-in for VloudMusicObserver of the Vloud RTC client (org.jaltavia.webrtc.sdk, renamed vendor SDK
// under BRTC): background-music playback events.
package org.jaltavia.webrtc.sdk;

public interface VloudMusicObserver {
    void onStart(int id, int errCode);

    void onPlayProgress(int id, long curPtsMs, long durationMs);

    void onComplete(int id, int errCode);
}
