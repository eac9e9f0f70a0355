// Stand-in for VideoSink of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API).
package com.baijiayun;

public interface VideoSink {
    void onFrame(VideoFrame frame);

    boolean isPreview();
}
