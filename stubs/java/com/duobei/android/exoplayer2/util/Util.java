// Stands in for the Duobei SDK's ExoPlayer 2.10 fork, com.duobei.android.exoplayer2
// (vendor SDK, not served by any registry).
package com.duobei.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/**
 * Helpers.
 */
public final class Util {

    private Util() {
    }

    /**
     * For example "mediaclient:12 (Linux;Android 14) ExoPlayerLib/2.10".
     */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.10";
    }
}
