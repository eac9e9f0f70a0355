// Stand-in for IVideoFrameListener of the Vloud RTC client (org.jaltavia.webrtc.sdk.video, renamed vendor
// SDK under BRTC): custom processing of captured frames.
package org.jaltavia.webrtc.sdk.video;

import com.baijiayun.VideoFrame;

public interface IVideoFrameListener {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    VideoFrame onProcessVideoFrame(VideoFrame frame);
}
