// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.util;

import java.util.Locale;

/**
 * Stand-in for the Duobei (lanberio) SDK's CommonUtils: converts between milliseconds and the
 * "HH:mm:ss" strings the players report.
 */
public class CommonUtils {

    /**
     * 3723000 ms gives "01:02:03". Negative values give "00:00:00".
     */
    public static String long2TimeString(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * "01:02:03" gives 3723000 ms; "02:03" is read as minutes and seconds. Empty or unreadable
     * text gives 0.
     */
    public static long stringTime2long(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        long seconds = 0;
        try {
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds * 1000;
    }
}
