// Stand-in for JNILogging of Baijiayun's WebRTC fork (com.baijiayun.*, org.webrtc API): the Loggable that
// native log lines are handed to. There is no native library in this build.
package com.baijiayun;

public class JNILogging {
    private final Loggable loggable;

    public JNILogging(Loggable loggable) {
        this.loggable = loggable;
    }
}
