// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util;

import android.content.Context;

/**
 * Stand-in for the Duobei (lanberio) SDK's ScreentUtils: dp to pixel conversion.
 */
public class ScreentUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
