// Stand-in for BRTCLogListener of the BRTC SDK (org.jaltavia.sdk, renamed vendor RTC SDK).
package org.jaltavia.sdk;

public interface BRTCLogListener {
    void onLog(String log, int level, String module);
}
