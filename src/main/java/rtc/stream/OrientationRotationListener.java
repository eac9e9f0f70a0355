/*
 * Maps device tilt angles from the orientation sensor onto one of four video rotations and reports
 * changes to a VideoRotationListener. onOrientationChanged converts the angle. When the quadrant
 * differs, it stores the new rotation, takes a fresh reading of the display rotation and notifies.
 * updateRotation lets a caller re-send the current rotation once the display rotation has moved
 * since that last reading. Both paths share currentRotation and lastDisplayRotation.
 */
package rtc.stream;

import android.content.Context;
import android.view.OrientationEventListener;

import app.AppLifecycle;

import org.jaltavia.sdk.BRTCDef;

public class OrientationRotationListener extends OrientationEventListener {
    private final Context context;
    private VideoRotationListener callback;
    /**
     * Display rotation as last read by either path; updateRotation compares against it to catch a
     * screen turn that the sensor path did not report.
     */
    private int lastDisplayRotation = 0;
    private BRTCDef.BRTCVideoRotation currentRotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;

    public OrientationRotationListener(Context context){
        super(context);
        this.context = context;
    }

    private int getDisplayRotation() {
        return AppLifecycle.getDisplayRotation(context);
    }

    /**
     * Ranges are half-open at the 45-degree boundaries, and the result runs opposite to the tilt.
     * For example, 100 gives 270, 200 gives 180 and 300 gives 90, while anything from 0 to 45 or
     * above 315 gives 0.
     */
    private BRTCDef.BRTCVideoRotation toVideoRotation(int orientation) {
        BRTCDef.BRTCVideoRotation rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_0;
        if (45 < orientation && orientation <= 135) {
            rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_270;
        } else if (135 < orientation && orientation <= 225) {
            rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_180;
        } else if (225 < orientation && orientation <= 315) {
            rotation = BRTCDef.BRTCVideoRotation.BRTCVideoRotation_90;
        }
        return rotation;
    }

    public void updateRotation() {
        int displayRotation = getDisplayRotation();
        // Re-sends the unchanged sensor rotation; only the stored display reading is refreshed
        // here.
        if (lastDisplayRotation != displayRotation) {
            lastDisplayRotation = displayRotation;
            if (callback != null) {
                callback.onVideoRotation(currentRotation);
            }
        }
    }

    public void setCallback(VideoRotationListener callback) {
        this.callback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The sensor reports unknown when the device lies flat, and this is ignored so the last
        // rotation stays in effect.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        BRTCDef.BRTCVideoRotation r = toVideoRotation(orientation);
        if (currentRotation != r) {
            currentRotation = r;
            lastDisplayRotation = getDisplayRotation();
            if (callback != null) {
                callback.onVideoRotation(currentRotation);
            }
        }
    }
}
