/*
 * Handles the broadcast sent when the screen-capture assistant activity is created. It links that
 * activity to the given BRTCScreenCapture, obtains the media projection manager if it is not set
 * yet, and launches the system screen-capture permission request from the activity.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ScreenBroadcastReceiver extends BroadcastReceiver {

    public BRTCScreenCapture capture;

    public ScreenBroadcastReceiver(BRTCScreenCapture capture) {
        this.capture = capture;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Passes the broadcast to the tracking helper before any handling.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();

        // Other actions are ignored; the match is case-insensitive.
        if (action.equalsIgnoreCase("BRTCScreenCapture.OnAssistantActivityCreated")) {
            BRTCScreenCapture.BRTCScreenCaptureActivity activity = BRTCScreenCapture.assistantActivity;
            if (activity == null) {
                return;
            }

            activity.screenCapture = capture;

            if (capture.mediaProjectionManager == null) {
                capture.mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            }
            // The user's answer returns to the activity's onActivityResult with request code 1001.
            activity.startActivityForResult(activity.screenCapture.mediaProjectionManager.createScreenCaptureIntent(), 1001);
        }
    }
}
