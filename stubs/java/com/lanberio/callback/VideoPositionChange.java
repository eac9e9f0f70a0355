// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

/**
 * Stand-in for the Duobei (lanberio) SDK's VideoPositionChange: the live room moved the main
 * video to another position.
 */
public interface VideoPositionChange {

    void videoPositionChange(int position);
}
