// Stand-in for BuiltinAudioDecoderFactoryFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc
// API). There is no native factory in this build, so the pointer is 0.
package com.baijiayun;

public class BuiltinAudioDecoderFactoryFactory {
    public long createNativeAudioDecoderFactory() {
        return 0;
    }
}
