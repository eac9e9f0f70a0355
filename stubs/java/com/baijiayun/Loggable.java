// Stand-in for Loggable of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API).
package com.baijiayun;

public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
