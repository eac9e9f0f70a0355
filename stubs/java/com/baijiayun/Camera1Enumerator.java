// Stand-in for Camera1Enumerator of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API). Devices
// come from android.hardware.Camera; the capturer it makes delivers no frames (no media in this build).
package com.baijiayun;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator() {
        this(true);
    }

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    static String deviceName(int index) {
        Camera.CameraInfo info = cameraInfo(index);
        String facing = info != null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back";
        return "Camera " + index + ", Facing " + facing;
    }

    private static Camera.CameraInfo cameraInfo(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(index, info);
        } catch (Exception e) {
            return null;
        }
        return info;
    }

    @Override
    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            names.add(deviceName(i));
        }
        return names.toArray(new String[0]);
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName != null && deviceName.endsWith("front");
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return deviceName != null && deviceName.endsWith("back");
    }

    @Override
    public List<CameraEnumerationAndroid.CaptureFormat> getSupportedFormats(String deviceName) {
        // Always empty in this stub, unlike WebRTC, which lists the preview sizes and frame rates
        // the camera reports.
        return new ArrayList<>();
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // This stub opens no camera, while WebRTC returns a Camera1Capturer that delivers real
        // frames.
        return new StubCameraCapturer(this, deviceName, eventsHandler);
    }

    /** A camera capturer that keeps its settings but opens no camera. */
    static class StubCameraCapturer implements CameraVideoCapturer {
        private final CameraEnumerator enumerator;
        private final CameraEventsHandler eventsHandler;
        private String deviceName;
        private boolean autoFocus;
        private boolean capturing;

        StubCameraCapturer(CameraEnumerator enumerator, String deviceName, CameraEventsHandler eventsHandler) {
            this.enumerator = enumerator;
            this.deviceName = deviceName;
            this.eventsHandler = eventsHandler;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            capturing = true;
            if (eventsHandler != null) {
                // Only onCameraOpening is reported here, because no camera opens, so
                // onFirstFrameAvailable never follows, unlike WebRTC.
                eventsHandler.onCameraOpening(deviceName);
            }
        }

        @Override
        public void stopCapture() {
            if (capturing) {
                capturing = false;
                if (eventsHandler != null) {
                    eventsHandler.onCameraClosed();
                }
            }
        }

        @Override
        public void dispose() {
            stopCapture();
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            String[] names = enumerator.getDeviceNames();
            if (names.length < 2) {
                if (handler != null) {
                    handler.onCameraSwitchError("No camera to switch to.");
                }
                return;
            }
            int index = 0;
            for (int i = 0; i < names.length; i++) {
                if (names[i].equals(deviceName)) {
                    index = i;
                }
            }
            // It only moves to the next name in the list, wrapping at the end, and reopens no
            // camera.
            deviceName = names[(index + 1) % names.length];
            if (handler != null) {
                handler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
            }
        }

        @Override
        public int enableCameraAutoFocus(boolean enable) {
            autoFocus = enable;
            return 0;
        }

        @Override
        public boolean isAutoFocusEnable() {
            return autoFocus;
        }

        @Override
        public int setCameraFocusPosition(int x, int y) {
            return -1;
        }

        @Override
        public boolean enableTorch(boolean enable) {
            return false;
        }

        @Override
        public boolean isCameraTorchSupported() {
            return false;
        }

        @Override
        public boolean isCameraZoomSupported() {
            return false;
        }

        @Override
        public float getCameraZoomMaxRatio() {
            return 0;
        }

        @Override
        public void setZoom(int zoom) {
        }
    }
}
