// Stand-in for ScreenCapturerAndroid of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API): keeps
// the projection permission result; it records no screen (no media in this build).
package com.baijiayun;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private boolean capturing;
    private boolean disposed;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (disposed) {
            throw new RuntimeException("capturer is disposed.");
        }
        // Only sets a flag. WebRTC's capturer creates a MediaProjection and a virtual display at
        // this point, so this stub never delivers frames.
        capturing = true;
    }

    @Override
    public synchronized void stopCapture() {
        capturing = false;
        if (mediaProjectionCallback != null) {
            mediaProjectionCallback.onStop();
        }
    }

    @Override
    public synchronized void dispose() {
        capturing = false;
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
