// Stand-in for DefaultVideoDecoderFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API): keeps
// the per-codec hardware decoder limits the fork adds. It is only handed to the native engine, which this
// build does not have.
package com.baijiayun;

import java.util.HashMap;
import java.util.Map;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    private final int maxPixelLimit;
    private final Map<String, Integer> hardwareDecoderLimits = new HashMap<>();

    public DefaultVideoDecoderFactory(EglBase.Context eglContext, int maxPixelLimit) {
        this.maxPixelLimit = maxPixelLimit;
    }

    public void setMaxHardwareDecoderLimit(String codec, int limit) {
        hardwareDecoderLimits.put(codec, limit);
    }
}
