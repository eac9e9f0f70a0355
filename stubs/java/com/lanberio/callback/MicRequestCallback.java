// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

/**
 * Stand-in for the Duobei (lanberio) SDK's MicRequestCallback: the student may speak, or the
 * speaking turn has ended.
 */
public interface MicRequestCallback {

    void startSendMic();

    void closeMic();
}
