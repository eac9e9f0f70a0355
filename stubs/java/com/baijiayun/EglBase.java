// Stand-in for EglBase of Baijiayun's WebRTC fork (com.baijiayun.*, the org.webrtc API under another
// package). This build has no EGL: the factories throw, as the real ones do when no EGL display can be
// made, and callers fall back to software paths.
package com.baijiayun;

public abstract class EglBase {
    public static final int[] CONFIG_PLAIN = new int[]{0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, 4, 0x3038};

    public interface Context {
        long getNativeEglContext();
    }

    public static EglBase createEgl14(int[] configAttributes) {
        throw new RuntimeException("EGL14 is not available in this build");
    }

    public static EglBase create(Context sharedContext, int[] configAttributes) {
        throw new RuntimeException("EGL is not available in this build");
    }

    public abstract Context getEglBaseContext();

    public abstract void release();
}
