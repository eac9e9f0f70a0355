// Stand-in for InternalConstant of the BRTC SDK (org.jaltavia.sdk.adapter, renamed vendor RTC SDK).
package org.jaltavia.sdk.adapter;

public class InternalConstant {
    /** Callers clamp config values between NONE and HORIZONTAL_VERTICAL by ordinal. */
    public enum BRTC_VIDEO_MIRROR_MODE {
        NONE, HORIZONTAL, VERTICAL, HORIZONTAL_VERTICAL
    }

    public enum BRTCStreamState {
        INITED, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED
    }
}
