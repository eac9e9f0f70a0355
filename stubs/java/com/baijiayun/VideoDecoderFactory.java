// Stand-in for VideoDecoderFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API). It is only handed to
// the native engine, which this build does not have.
package com.baijiayun;

public interface VideoDecoderFactory {
}
