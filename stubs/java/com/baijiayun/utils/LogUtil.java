// Stand-in for LogUtil of the Baijiayun SDKs (com.baijiayun.utils): leveled logging to android.util.Log.
// The level order matches BRTCDef.BRTCLogLevel, which callers convert by ordinal.
package com.baijiayun.utils;

import android.util.Log;

public class LogUtil {
    public enum LogUtilLevel {
        VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL, NONE
    }

    private static volatile LogUtilLevel level = LogUtilLevel.INFO;
    private static volatile String logDirPath;

    public static LogUtilLevel intToLogUtilLevel(int value) {
        LogUtilLevel[] values = LogUtilLevel.values();
        return values[Math.min(Math.max(0, value), values.length - 1)];
    }

    public static void setLevel(LogUtilLevel newLevel) {
        if (newLevel != null) {
            level = newLevel;
        }
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    private static boolean enabled(LogUtilLevel lineLevel) {
        return level != LogUtilLevel.NONE && lineLevel.ordinal() >= level.ordinal();
    }

    public static void v(String tag, String msg) {
        if (enabled(LogUtilLevel.VERBOSE)) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (enabled(LogUtilLevel.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled(LogUtilLevel.INFO)) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (enabled(LogUtilLevel.WARN)) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled(LogUtilLevel.ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled(LogUtilLevel.ERROR)) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
