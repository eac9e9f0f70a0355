/*
 * Carries a single public string msg set by its only constructor.
 */
package com.brisario.teacher.EventBusMes;

public class DuoBeiMessage {
    public String msg;

    public DuoBeiMessage(String msg) {
        this.msg = msg;
    }
}
