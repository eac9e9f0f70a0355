// Stand-in for CameraVideoCapturer of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API with the
// fork's focus/torch/zoom additions).
package com.baijiayun;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);

    int enableCameraAutoFocus(boolean enable);

    boolean isAutoFocusEnable();

    int setCameraFocusPosition(int x, int y);

    boolean enableTorch(boolean enable);

    boolean isCameraTorchSupported();

    boolean isCameraZoomSupported();

    float getCameraZoomMaxRatio();

    void setZoom(int zoom);
}
