/*
 * Wraps one int position; no bounds are checked at construction.
 */
package com.brisario.teacher.EventBusMes;

public class MyCourseCurPosMessage {
    public int pos;

    public MyCourseCurPosMessage(int pos) {
        this.pos = pos;
    }
}
