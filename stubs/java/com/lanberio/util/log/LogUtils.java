// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util.log;

import android.util.Log;

/**
 * Stand-in for the Duobei (lanberio) SDK's LogUtils: writes to logcat.
 */
public class LogUtils {

    private static final String TAG = "lanberio";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
