/*
 * Wraps a single int progress value that the constructor stores unchanged.
 */
package com.brisario.teacher.EventBusMes;

public class BjMessage {
    public int progress;

    public BjMessage(int progress) {
        this.progress = progress;
    }
}
