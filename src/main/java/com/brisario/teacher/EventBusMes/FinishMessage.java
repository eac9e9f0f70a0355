/*
 * Holds one public msg string, set once by the constructor.
 */
package com.brisario.teacher.EventBusMes;

public class FinishMessage {
    public String msg;

    public FinishMessage(String msg) {
        this.msg = msg;
    }
}
