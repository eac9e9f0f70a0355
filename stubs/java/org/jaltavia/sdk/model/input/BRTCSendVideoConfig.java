// Stand-in for BRTCSendVideoConfig of the BRTC SDK (org.jaltavia.sdk.model.input, renamed vendor RTC
// SDK): the encoder settings of a sent video stream. The defaults are one 640x360 layer at 15 fps,
// 600 kbps, H.264.
package org.jaltavia.sdk.model.input;

public class BRTCSendVideoConfig {
    public enum VideoCodec {
        H264, VP8
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE, ORIENTATION_MODE_LANDSACPE, ORIENTATION_MODE_PORTRAIT
    }

    public enum FRAME_RATE {
        FRAME_RATE_FPS_1(1), FRAME_RATE_FPS_7(7), FRAME_RATE_FPS_10(10), FRAME_RATE_FPS_15(15),
        FRAME_RATE_FPS_24(24), FRAME_RATE_FPS_30(30);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class BRTCVideoResolution {
        public int width;
        public int height;

        public BRTCVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    public BRTCVideoResolution resolution = new BRTCVideoResolution(640, 360);
    public int frameRate = FRAME_RATE.FRAME_RATE_FPS_15.getValue();
    /** kbps */
    public int bitrate = 600;
    public VideoCodec codec = VideoCodec.H264;
    public ORIENTATION_MODE orientationMode = ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;

    @Override
    public String toString() {
        return "BRTCSendVideoConfig{resolution=" + resolution + ", frameRate=" + frameRate + ", bitrate=" + bitrate
                + ", codec=" + codec + ", orientationMode=" + orientationMode + "}";
    }
}
