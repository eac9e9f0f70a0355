// Stands in for the Aria downloader, old 3.x API (com.arialyy.aria; only the changed 3.8.16 API is served).
package com.arialyy.aria.util;

import java.util.Locale;

/**
 * Stand-in for the Aria downloader's (old 3.x API) CommonUtil: file sizes as text.
 */
public class CommonUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Bytes as text with two decimals and a 1024-based unit, for example 2097152 gives "2.00MB".
     * A negative size gives "0".
     */
    public static String formatFileSize(double size) {
        if (size < 0) {
            return "0";
        }
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, UNITS[unit]);
    }
}
