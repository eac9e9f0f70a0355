// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

/**
 * Stand-in for the Duobei (lanberio) SDK's DBLocalVideoCallback: the local camera preview is to be
 * shown or closed.
 */
public interface DBLocalVideoCallback {

    void showLocalVideo();

    void closeLocalVideo();
}
