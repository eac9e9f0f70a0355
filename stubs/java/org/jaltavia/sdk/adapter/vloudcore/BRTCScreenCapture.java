// Stand-in for BRTCScreenCapture of the BRTC SDK (org.jaltavia.sdk.adapter.vloudcore, renamed vendor RTC
// SDK): screen sharing through MediaProjection. start() opens the transparent assistant activity, whose
// creation is broadcast to the in-tree ScreenBroadcastReceiver; that hands this capture to the activity
// and asks for the projection permission (request 1001). The result is passed to the adapter's handler
// as message 2 (arg1 result code, arg2 request code, obj the permission data) followed by 3 (start);
// stopping sends 4. A refusal is reported as error -1308. The capturer records nothing (no media in this
// build).
package org.jaltavia.sdk.adapter.vloudcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.baijiayun.ScreenCapturerAndroid;

import org.jaltavia.sdk.BRTCListener;

public class BRTCScreenCapture {
    public static final String ACTION_ASSISTANT_CREATED = "BRTCScreenCapture.OnAssistantActivityCreated";
    public static final int REQUEST_CODE = 1001;
    public static final int MSG_INIT_PROJECTION = 2;
    public static final int MSG_START_CAPTURE = 3;
    public static final int MSG_STOP_CAPTURE = 4;

    public enum SCREEN_SHARE_ERROR_CODE {
        NO_ERROR, OS_VERSION_UNSUPPORT, ALREADY_STARTED
    }

    /** The assistant activity while it exists. */
    public static volatile BRTCScreenCaptureActivity assistantActivity;

    public MediaProjectionManager mediaProjectionManager;
    private final Context context;
    private Handler handler;
    private BRTCListener listener;
    private View floatingView;
    private ScreenCapturerAndroid capturer;
    private ScreenBroadcastReceiver receiver;
    private volatile boolean capturing;
    private volatile boolean paused;
    private boolean projectionRequested;

    public BRTCScreenCapture(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(BRTCListener listener) {
        this.listener = listener;
    }

    public void setFloatingView(View floatingView) {
        this.floatingView = floatingView;
    }

    public SCREEN_SHARE_ERROR_CODE start() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT;
        }
        if (projectionRequested || capturing) {
            return SCREEN_SHARE_ERROR_CODE.ALREADY_STARTED;
        }
        projectionRequested = true;
        if (receiver == null) {
            receiver = new ScreenBroadcastReceiver(this);
            context.registerReceiver(receiver, new IntentFilter(ACTION_ASSISTANT_CREATED));
        }
        Intent intent = new Intent(context, BRTCScreenCaptureActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return SCREEN_SHARE_ERROR_CODE.NO_ERROR;
    }

    /** Called by the assistant activity with the projection permission result. */
    void onProjectionResult(int resultCode, Intent data) {
        projectionRequested = false;
        if (resultCode != Activity.RESULT_OK || data == null) {
            finishProjection();
            BRTCListener target = listener;
            if (target != null) {
                target.onError(-1308, "Screen capture permission was refused", null);
            }
            return;
        }
        Handler target = handler;
        if (target != null) {
            target.sendMessage(target.obtainMessage(MSG_INIT_PROJECTION, resultCode, REQUEST_CODE, data));
            target.sendEmptyMessage(MSG_START_CAPTURE);
        }
    }

    public ScreenCapturerAndroid createScreenCapturer(int resultCode, int requestCode, Intent data) {
        capturer = new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                capturing = false;
            }
        });
        return capturer;
    }

    public void startCapture() {
        ScreenCapturerAndroid current = capturer;
        if (current == null || capturing) {
            return;
        }
        current.startCapture(0, 0, 0);
        capturing = true;
        paused = false;
        BRTCListener target = listener;
        if (target != null) {
            target.onScreenCaptureStarted();
        }
    }

    public void stopCapture() {
        if (!capturing) {
            return;
        }
        ScreenCapturerAndroid current = capturer;
        if (current != null) {
            current.stopCapture();
        }
        capturing = false;
        paused = false;
        Handler target = handler;
        if (target != null) {
            target.sendEmptyMessage(MSG_STOP_CAPTURE);
        }
    }

    public void restartCapture() {
        ScreenCapturerAndroid current = capturer;
        if (current != null) {
            current.stopCapture();
            current.startCapture(0, 0, 0);
            capturing = true;
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isCapturing() {
        return capturing;
    }

    /** Closes the assistant activity and stops listening for it. */
    public void finishProjection() {
        projectionRequested = false;
        BRTCScreenCaptureActivity activity = assistantActivity;
        if (activity != null) {
            activity.finish();
        }
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // not registered any more
            }
            receiver = null;
        }
        ScreenCapturerAndroid current = capturer;
        if (current != null) {
            current.dispose();
            capturer = null;
        }
    }

    /**
     * Transparent activity that only asks for the projection permission. It must be declared in the
     * manifest.
     */
    public static class BRTCScreenCaptureActivity extends Activity {
        public BRTCScreenCapture screenCapture;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            assistantActivity = this;
            sendBroadcast(new Intent(ACTION_ASSISTANT_CREATED).setPackage(getPackageName()));
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE && screenCapture != null) {
                screenCapture.onProjectionResult(resultCode, data);
            }
            finish();
        }

        @Override
        protected void onDestroy() {
            if (assistantActivity == this) {
                assistantActivity = null;
            }
            super.onDestroy();
        }
    }
}
