/*
 * Carries one boolean, hasNew, set by the only constructor.
 */
package com.brisario.teacher.EventBusMes;

public class NoticeMessage {
    public boolean hasNew;

    public NoticeMessage(boolean hasNew) {
        this.hasNew = hasNew;
    }

}
