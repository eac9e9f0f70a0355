/*
 * Wraps one int id, set by the constructor and publicly mutable.
 */
package com.brisario.teacher.EventBusMes;

public class ShortVideo {
    public int id;

    public ShortVideo(int id) {
        this.id = id;
    }
}
