/*
 * Wraps one string, msg; a null argument is stored as null.
 */
package com.brisario.teacher.EventBusMes;

public class ClassMessage {
    public String msg;

    public ClassMessage(String msg) {
        this.msg = msg;
    }
}
