// Stand-in for BRTCVideoFrame of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK): a video frame
// as handed to custom processing (TRTCVideoFrame's fields).
package org.jaltavia.sdk;

import java.nio.ByteBuffer;

public class BRTCVideoFrame {
    public static class BRTCTexture {
        public int textureId;
        /** 0 = 2D texture, 1 = OES texture. */
        public int textureType;
        public Object eglContext;

        public BRTCTexture() {
        }

        public BRTCTexture(BRTCTexture other) {
            textureId = other.textureId;
            textureType = other.textureType;
            eglContext = other.eglContext;
        }
    }

    public int pixelFormat;
    /** 0 unknown, 1 ByteBuffer, 2 byte[], 3 texture. */
    public int bufferType;
    public BRTCTexture texture = new BRTCTexture();
    public byte[] data;
    public ByteBuffer buffer;
    public int width;
    public int height;
    public long timestamp;
    public int rotation;

    public BRTCVideoFrame() {
    }

    public BRTCVideoFrame(BRTCVideoFrame other) {
        pixelFormat = other.pixelFormat;
        bufferType = other.bufferType;
        texture = other.texture == null ? new BRTCTexture() : new BRTCTexture(other.texture);
        data = other.data;
        buffer = other.buffer;
        width = other.width;
        height = other.height;
        timestamp = other.timestamp;
        rotation = other.rotation;
    }
}
