// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.callback;

import com.lanberio.opengles.GLFrameSurface;

/**
 * Stand-in for the Duobei (lanberio) SDK's VideoRenderViewBind: the live room asks the screen for
 * a surface per extra video and tells it when to show or hide that surface.
 */
public interface VideoRenderViewBind {

    GLFrameSurface bindVideoView(String uid, int handle, int roleType);

    void showBindVideo(GLFrameSurface frame);

    void hideBindVideo(GLFrameSurface frame);
}
