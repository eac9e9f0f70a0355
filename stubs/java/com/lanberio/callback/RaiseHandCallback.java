// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

/**
 * Stand-in for the Duobei (lanberio) SDK's RaiseHandCallback: answers to the student's raised
 * hand.
 */
public interface RaiseHandCallback {

    void handSuccess();

    void handFail();

    void banHand();

    void downHand();

    void requestCamera();
}
