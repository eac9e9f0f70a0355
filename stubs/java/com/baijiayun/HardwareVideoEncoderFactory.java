// Stand-in for HardwareVideoEncoderFactory of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API):
// only the shared list of device models whose H.264 hardware encoder is not used.
package com.baijiayun;

import java.util.ArrayList;
import java.util.List;

public class HardwareVideoEncoderFactory implements VideoEncoderFactory {
    public static final List<String> H264_HW_EXCEPTION_MODELS = new ArrayList<>();
}
