// Stand-in for VideoFrameConverter of the BRTC SDK (org.jaltavia.sdk.utils, renamed vendor RTC SDK):
// converts between the WebRTC layer's frames, TRTC's frames and BRTCVideoFrame. The WebRTC frames of
// this build carry no pixels, so only the geometry and time stamp go across.
package org.jaltavia.sdk.utils;

import com.baijiayun.VideoFrame;
import com.tencent.trtc.TRTCCloudDef;

import org.jaltavia.sdk.BRTCVideoFrame;

public class VideoFrameConverter {
    public static BRTCVideoFrame toBRTCVideoFrame(VideoFrame frame) {
        if (frame == null) {
            return null;
        }
        BRTCVideoFrame result = new BRTCVideoFrame();
        result.width = frame.getWidth();
        result.height = frame.getHeight();
        result.rotation = frame.getRotation();
        result.timestamp = frame.getTimestampNs() / 1000000L;
        return result;
    }

    public static VideoFrame toVideoFrame(BRTCVideoFrame frame) {
        if (frame == null) {
            return null;
        }
        return new VideoFrame(frame.width, frame.height, frame.rotation, frame.timestamp * 1000000L);
    }

    /** TRTC frame to BRTC frame. */
    public static BRTCVideoFrame toBRTCVideoFrame(TRTCCloudDef.TRTCVideoFrame frame) {
        if (frame == null) {
            return null;
        }
        BRTCVideoFrame result = new BRTCVideoFrame();
        result.pixelFormat = frame.pixelFormat;
        result.bufferType = frame.bufferType;
        result.data = frame.data;
        result.buffer = frame.buffer;
        result.width = frame.width;
        result.height = frame.height;
        result.timestamp = frame.timestamp;
        result.rotation = frame.rotation;
        if (frame.texture != null) {
            result.texture.textureId = frame.texture.textureId;
            result.texture.eglContext = frame.texture.eglContext14 != null ? frame.texture.eglContext14 : frame.texture.eglContext10;
        }
        return result;
    }

    /** Copies a processed BRTC frame back into the TRTC frame. */
    public static void toTRTCVideoFrame(BRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dst) {
        if (src == null || dst == null) {
            return;
        }
        dst.pixelFormat = src.pixelFormat;
        dst.bufferType = src.bufferType;
        dst.data = src.data;
        dst.buffer = src.buffer;
        dst.width = src.width;
        dst.height = src.height;
        dst.timestamp = src.timestamp;
        dst.rotation = src.rotation;
        if (src.texture != null) {
            if (dst.texture == null) {
                dst.texture = new TRTCCloudDef.TRTCTexture();
            }
            dst.texture.textureId = src.texture.textureId;
        }
    }
}
