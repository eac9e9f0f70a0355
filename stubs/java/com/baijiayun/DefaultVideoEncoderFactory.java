// Stand-in for DefaultVideoEncoderFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API). It is
// only handed to the native engine, which this build does not have.
package com.baijiayun;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
