// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

/**
 * Stand-in for the Duobei (lanberio) SDK's FirstVideoFrameCallback: reported once the first frame
 * of a role's video (1 teacher, 2 student) has been drawn.
 */
public interface FirstVideoFrameCallback {

    void receiveVideoFirstFrame(int roleType, int userHandle);
}
