/*
 * Wraps camera selection and capture for the video engine. Settings such as facing and a
 * preselected API name are stored first, and the capturer is built lazily on the first
 * getVideoCapturer call. Building checks camera permission, picks a Camera1 or Camera2 enumerator,
 * chooses a device by facing, attaches an events handler that forwards camera events to the
 * listener, and records the device's capture sizes, deduplicated and sorted by area. Later control
 * calls (zoom, torch, focus, switch) act only when a capturer exists and otherwise return a
 * neutral value. dispose releases the capturer and clears it so a later getVideoCapturer builds a
 * fresh one.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.baijiayun.Camera1Enumerator;
import com.baijiayun.Camera2Enumerator;
import com.baijiayun.CameraEnumerationAndroid;
import com.baijiayun.CameraEnumerator;
import com.baijiayun.CameraVideoCapturer;
import com.baijiayun.Logging;
import com.baijiayun.Size;
import com.baijiayun.VideoCapturer;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CameraCaptureWrapper {
    private static final String logTag = "CameraCaptureWrapper";

    /**
     * Passed to Camera1Enumerator only when the preselected name is camera1; the default Camera1
     * fallback in ensureEnumerator always uses true instead.
     */
    private boolean toTexture;
    /**
     * Case-insensitive camera1 or camera2 picks the enumerator; null, empty or any other value
     * falls back to the automatic choice.
     */
    private String preselectedCameraName;
    /**
     * Facing requested for the next capturer build; it is also updated after a successful switch
     * and is read by enableTorch.
     */
    private CameraFacing facing;
    /**
     * Reset to null by dispose and by the error, disconnect and close events, so the next build
     * chooses an API again.
     */
    private CameraEnumerator enumerator;
    private CameraVideoCapturer capturer;
    /**
     * Formats of the chosen device, kept one per size in either orientation and ordered by
     * ascending pixel area; supportedSizes mirrors them in the same order.
     */
    private List<CameraEnumerationAndroid.CaptureFormat> captureFormats;
    private List<Size> supportedSizes;

    private Context context;
    private CameraStateListener listener;

    public CameraCaptureWrapper(Context context) {
        this.captureFormats = new ArrayList<>();
        this.supportedSizes = new ArrayList<>();
        this.facing = CameraFacing.FRONT;
        this.context = context;
    }

    public void setListener(CameraStateListener listener) {
        this.listener = listener;
    }

    /**
     * Only takes effect if called before the capturer is built; an existing capturer or enumerator
     * is left as it is.
     */
    public void setPreselection(String name, boolean texture) {
        this.preselectedCameraName = name;
        toTexture = texture;
    }

    /**
     * Only affects the next capturer build; it does not switch a running camera.
     */
    public void setFacing(CameraFacing facing) {
        this.facing = facing;
    }

    /**
     * Returns true at once if a capturer already exists. Otherwise the order matters: permission
     * check, then the optional preselected enumerator, then the default enumerator only if none is
     * set yet, then device choice and format collection.
     */
    private boolean createCapturer() {
        if (capturer != null) {
            return true;
        }

        if (!hasCameraPermission(context)) {
            Logging.report(Logging.Severity.LS_ERROR, logTag, "Failed to create camera capture because insufficient permissions");
            return false;
        }

        // First try prefer camera.
        if (preselectedCameraName != null && !preselectedCameraName.equals("")) {
            if (!preselectEnumerator()) {
                LogUtil.w(logTag, "Prepare selection camera: " + preselectedCameraName + "(toTexture: " + toTexture + ") is not support, Use the default creation method");
            }
        }

        if (!ensureEnumerator()) {
            LogUtil.w(logTag, "Failed to create camera capture because CameraEnumerator is null object");
            return false;
        }

        // With no device names there would be nothing to fall back to at deviceNames[0] below.
        if (enumerator.getDeviceNames().length == 0) {
            LogUtil.e(logTag, "Failed to create camera capture because not found any camera device name");
            return false;
        }

        LogUtil.i(logTag, "Create camera capture with facing " + facing.toString());
        String[] deviceNames = enumerator.getDeviceNames();
        // First, try to find camera by facing.
        String selectedDeviceName = "";
        // Takes the first device whose facing matches; e.g. names [0, 1] where only 1 is
        // front-facing, with FRONT requested, selects 1.
        for (String deviceName : deviceNames) {
            if (facing == CameraFacing.FRONT && enumerator.isFrontFacing(deviceName)) {
                selectedDeviceName = deviceName;
                break;
            } else if (facing == CameraFacing.BACK && enumerator.isBackFacing(deviceName)) {
                selectedDeviceName = deviceName;
                break;
            }
        }

        // Choose the first camera if selected camera is empty string.
        if (selectedDeviceName.isEmpty()) {
            LogUtil.w(logTag, "Not found camera device name by facing(" + facing.toString() + "), use the first one");
            // Fallback when no camera has the requested facing, e.g. a device with only a back
            // camera when FRONT is requested.
            selectedDeviceName = deviceNames[0];
        } else {
            LogUtil.i(logTag, "Select camera (" + selectedDeviceName + "), facing: " + facing.toString());
        }

        capturer = enumerator.createCapturer(selectedDeviceName, new CameraVideoCapturer.CameraEventsHandler() {
            public void onCameraOpening(String cameraName) {
            }

            public void onCameraError(String errorDescription) {
                // Dropping the enumerator makes the next build choose the API again; the capturer
                // reference itself is kept here.
                enumerator = null;
                if (listener != null) {
                    listener.onCameraError(errorDescription);
                }
            }

            public void onCameraFreezed(String errorDescription) {
                if (listener != null) {
                    listener.onCameraFreezed(errorDescription);
                }
            }

            public void onCameraDisconnected() {
                enumerator = null;
                if (listener != null) {
                    listener.onCameraDisconnected();
                }
            }

            public void onCameraClosed() {
                enumerator = null;
                if (listener != null) {
                    listener.onCameraClosed();
                }
            }

            public void onFirstFrameAvailable() {
                if (listener != null) {
                    listener.onFirstFrameAvailable();
                }
            }
        });

        // Cleared first because collectSizes appends, and a rebuilt capturer must not mix in sizes
        // from the previous device.
        captureFormats.clear();
        supportedSizes.clear();
        for (CameraEnumerationAndroid.CaptureFormat fmt : enumerator.getSupportedFormats(selectedDeviceName)) {
            captureFormats.add(fmt);
        }

        // Deduplication runs before the sort and collectSizes so supportedSizes ends up with one
        // entry per size, smallest area first.
        removeDuplicateFormats();
        sortFormatsByArea();
        collectSizes();

        return capturer != null;
    }

    private boolean ensureEnumerator() {
        if (enumerator == null) {
            // Camera2 is preferred whenever the platform reports support for it; the Camera1
            // fallback is created with texture output enabled.
            if (Camera2Enumerator.isSupported(context)) {
                enumerator = new Camera2Enumerator(context);
                LogUtil.i(logTag, "Use Camera2 API.");
            } else {
                enumerator = new Camera1Enumerator(true);
                LogUtil.i(logTag, "Does not support Camera2 API, use Camera1 instead");
            }
        }

        return enumerator != null;
    }

    /**
     * Appends one Size per remaining format without clearing first; the returned list is the
     * supportedSizes field itself.
     */
    private List<Size> collectSizes() {
        if (captureFormats != null && !captureFormats.isEmpty()) {
            for (int i = 0; i < captureFormats.size(); i++) {
                Size s = new Size(captureFormats.get(i).width, captureFormats.get(i).height);
                LogUtil.i(logTag, "Camera size: [" + s.width + "x" + s.height + ", fps range: [" + captureFormats.get(i).framerate.min + "~" + captureFormats.get(i).framerate.max + "]");
                supportedSizes.add(s);
            }
        }

        return this.supportedSizes;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true whenever an enumerator already exists, without checking the name; otherwise
     * only camera1 or camera2, in any case, creates one.
     */
    private boolean preselectEnumerator() {
        if (enumerator == null) {
            // Check camera is whether preselected correctly. Support `camera1` or `camera2`.
            if (preselectedCameraName.equalsIgnoreCase("camera1")) {
                enumerator = new Camera1Enumerator(toTexture);
                LogUtil.i(logTag, "PreSelection Use Camera1 API.(toTexture: " + toTexture + ")");
            } else if (preselectedCameraName.equalsIgnoreCase("camera2")) {
                enumerator = new Camera2Enumerator(context);
                LogUtil.i(logTag, "PreSelection Use Camera2 API.");
            } else {
                LogUtil.i(logTag, "PreSelection Use " + preselectedCameraName + " API is not support");
            }
        }

        return enumerator != null;
    }

    /**
     * Removes any later format whose size equals an earlier one in either orientation, so of
     * 1280x720 and 720x1280 only the first seen is kept. After each removal it restarts the whole
     * scan by calling itself.
     */
    private void removeDuplicateFormats() {
        for (int i = 0; i < captureFormats.size(); i++) {
            for (int j = i + 1; j < captureFormats.size(); j++) {
                if (captureFormats.get(i).width == captureFormats.get(j).width && captureFormats.get(i).height == captureFormats.get(j).height) {
                    captureFormats.remove(j);
                    removeDuplicateFormats();
                } else if (captureFormats.get(i).width == captureFormats.get(j).height && captureFormats.get(i).height == captureFormats.get(j).width) {
                    captureFormats.remove(j);
                    removeDuplicateFormats();
                }
            }
        }
    }

    /**
     * Orders formats by width times height, smallest first, by swapping out-of-order pairs; e.g.
     * 1920x1080 (2073600) ends up after 1280x720 (921600).
     */
    private void sortFormatsByArea() {
        for (int i = 0; i < captureFormats.size(); i++) {
            for (int j = i + 1; j < captureFormats.size(); j++) {
                if (captureFormats.get(i).width * captureFormats.get(i).height > captureFormats.get(j).width * captureFormats.get(j).height) {
                    CameraEnumerationAndroid.CaptureFormat tmpFmt = captureFormats.get(i);
                    captureFormats.set(i, captureFormats.get(j));
                    captureFormats.set(j, tmpFmt);
                }
            }
        }
    }

    /**
     * Releases the camera but keeps the reference, so getVideoCapturer will not rebuild it;
     * dispose additionally clears the fields.
     */
    public synchronized void disposeCapturer() {
        if (null != capturer) {
            capturer.dispose();
        }
    }

    /**
     * Stops the frames but keeps the capturer, so the next preview starts the same camera again.
     */
    public synchronized void stopCapture() {
        if (capturer == null) {
            return;
        }
        try {
            capturer.stopCapture();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    public boolean switchCamera() {
        if (capturer != null) {
            // The outcome arrives asynchronously through switchHandler; true only means the switch
            // request was issued.
            capturer.switchCamera(switchHandler);
            return true;
        } else {
            return false;
        }
    }

    public synchronized void dispose() {
        LogUtil.i(logTag, "dispose CameraCaptureWrapper");

        disposeCapturer();
        enumerator = null;
        capturer = null;
    }

    /**
     * Returns 0 when no capturer exists; otherwise it returns the capturer's own result.
     */
    public int enableAutoFocus(boolean enable) {
        if (capturer == null) {
            return 0;
        }
        return capturer.enableCameraAutoFocus(enable);
    }

    public boolean enableTorch(boolean enable) {
        // The torch is attempted only when the tracked facing is not FRONT; facing follows
        // switches through switchHandler.
        if (facing != CameraFacing.FRONT && capturer != null) {
            return capturer.enableTorch(enable);
        }

        return false;
    }

    /**
     * Builds the capturer on first use; returns null when the build fails, e.g. without camera
     * permission or with no camera device.
     */
    public VideoCapturer getVideoCapturer() {
        if (capturer == null) {
            createCapturer();
        }
        return capturer;
    }

    public CameraFacing getFacing() {
        return facing;
    }

    public float getMaxZoomRatio() {
        if (capturer == null) {
            return 0;
        }

        return capturer.getCameraZoomMaxRatio();
    }

    /**
     * Before a capturer is built the list is empty, so the requested size is returned unchanged,
     * e.g. 640x480 gives 640x480.
     */
    public Size getClosestSize(int width, int height) {
        if (supportedSizes.isEmpty()) {
            return new Size(width, height);
        }

        return CameraEnumerationAndroid.getClosestSupportedSize(supportedSizes, width, height);
    }

    public boolean isAutoFocusEnabled() {
        return capturer != null && capturer.isAutoFocusEnable();
    }

    public boolean isTorchSupported() {
        return capturer != null && capturer.isCameraTorchSupported();
    }

    public boolean isZoomSupported() {
        return capturer != null && capturer.isCameraZoomSupported();
    }

    public int setFocusPosition(int pointX, int pointY) {
        if (null == capturer) {
            return 0;
        }
        return capturer.setCameraFocusPosition(pointX, pointY);
    }

    public void setZoom(int ratio) {
        if (capturer != null) {
            capturer.setZoom(ratio);
        }
    }

    /**
     * Receives camera events forwarded from the capturer's events handler and switch results from
     * switchHandler.
     */
    public interface CameraStateListener {
        void onFirstFrameAvailable();

        void onCameraDisconnected();

        void onCameraClosed();

        void onCameraError(String errorDescription);

        void onCameraFreezed(String errorDescription);

        void onCameraSwitchDone(boolean isFront);

        void onCameraSwitchError(String errorDescription);
    }

    public enum CameraFacing {
        FRONT(0, "FRONT"),
        BACK(1, "BACK");

        private String type;
        private int id;

        CameraFacing(int i, String type) {
            id = i;
            this.type = type;
        }

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Keeps facing in step with the camera actually in use after a switch, then notifies the
     * listener.
     */
    private final CameraVideoCapturer.CameraSwitchHandler switchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean front) {
            facing = front ? CameraFacing.FRONT : CameraFacing.BACK;
            if (listener != null) {
                listener.onCameraSwitchDone(front);
            }
        }

        @Override
        public void onCameraSwitchError(String errorDescription) {
            if (listener != null) {
                listener.onCameraSwitchError(errorDescription);
            }
        }

    };
}
