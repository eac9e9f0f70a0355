// Stand-in for Logging of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API): report() writes to
// an injected Loggable when one is set at or below the line's severity, otherwise to android.util.Log.
package com.baijiayun;

import android.util.Log;

public class Logging {
    public enum Severity {
        LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE
    }

    private static Loggable loggable;
    private static Severity loggableSeverity = Severity.LS_INFO;
    private static Severity minSeverity = Severity.LS_INFO;

    public static synchronized void injectLoggable(Loggable injected, Severity severity) {
        loggable = injected;
        loggableSeverity = severity;
    }

    public static synchronized void deleteInjectedLoggable() {
        loggable = null;
    }

    public static void enableLogToDebugOutput(Severity severity) {
        minSeverity = severity;
    }

    public static void report(Severity severity, String tag, String message) {
        Loggable target;
        synchronized (Logging.class) {
            target = loggable;
        }
        if (target != null) {
            if (severity.ordinal() >= loggableSeverity.ordinal()) {
                target.onLogMessage(message, severity, tag);
            }
            return;
        }
        // Without an injected Loggable this stub prints through android.util.Log, filtered by the
        // enableLogToDebugOutput level, where WebRTC hands the line to its native logger.
        if (severity.ordinal() < minSeverity.ordinal() || severity == Severity.LS_NONE) {
            return;
        }
        int priority;
        switch (severity) {
            case LS_VERBOSE:
                priority = Log.VERBOSE;
                break;
            case LS_WARNING:
                priority = Log.WARN;
                break;
            case LS_ERROR:
                priority = Log.ERROR;
                break;
            default:
                priority = Log.INFO;
                break;
        }
        Log.println(priority, tag, message);
    }
}
