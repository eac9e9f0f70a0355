// Stand-in for BuiltinAudioEncoderFactoryFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc
// API). There is no native factory in this build, so the pointer is 0.
package com.baijiayun;

public class BuiltinAudioEncoderFactoryFactory {
    public long createNativeAudioEncoderFactory() {
        return 0;
    }
}
