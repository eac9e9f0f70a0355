// Stands in for the Duobei live/playback SDK, renamed com.lanberio (vendor SDK, not served by any registry).
package com.lanberio.bean;

/**
 * Stand-in for the Duobei (lanberio) SDK's DrawPointBean: one point of a stroke drawn on a slide.
 */
public class DrawPointBean {

    public float x;
    public float y;

    public DrawPointBean(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
