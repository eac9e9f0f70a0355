// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

/**
 * Stand-in for the Duobei (lanberio) SDK's VideoCallback: the player asks the screen to show or
 * hide the video pane of a role (1 teacher, 2 student).
 */
public interface VideoCallback {

    void showvideo(int role);

    void hidenVideo(int role);
}
