package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.WindowManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells registered parts of the app when it goes to the background or comes back, by counting
 * the started activities, and answers a few questions about the screen. The RTC engine registers
 * under its class while in a room, so it can pause the camera while the app is hidden.
 * AppContext registers it as the app starts, so every screen is counted.
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onForeground();

        void onBackground();
    }

    private static AppLifecycle instance;

    private final Map<Class<?>, Callback> callbacks = new LinkedHashMap<>();
    private int startedCount;
    private boolean foreground = true;
    private Activity front;

    private AppLifecycle() {
    }

    public static synchronized AppLifecycle getInstance() {
        if (instance == null) {
            instance = new AppLifecycle();
        }
        return instance;
    }

    /**
     * A second register under the same key replaces the first callback.
     */
    public synchronized void register(Class<?> key, Callback callback) {
        callbacks.put(key, callback);
    }

    public synchronized void unregister(Class<?> key) {
        callbacks.remove(key);
    }

    /** The resumed screen, or null between screens (the update library shows its dialog on it). */
    public Activity front() {
        return front;
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2).
     */
    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * The display's rotation in degrees: 0, 90, 180 or 270.
     */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private void notifyCallbacks(boolean toForeground) {
        Callback[] targets;
        synchronized (this) {
            targets = callbacks.values().toArray(new Callback[0]);
        }
        for (Callback callback : targets) {
            if (toForeground) {
                callback.onForeground();
            } else {
                callback.onBackground();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (!foreground) {
            foreground = true;
            notifyCallbacks(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Activities started before this object existed were never counted, so the count can
        // only be trusted down to zero.
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0 && foreground) {
            foreground = false;
            notifyCallbacks(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (front == activity) {
            front = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
