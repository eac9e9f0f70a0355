// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util;

import android.os.Environment;

/**
 * Stand-in for the Duobei (lanberio) SDK's LogCollectorUtility: whether shared storage is there to
 * write the SDK's log to.
 */
public class LogCollectorUtility {

    public static boolean isSDcardExsit() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
