/*
 * Carries msg, an int type and a result string; the three-argument constructor sets all three, the
 * others leave result null, and the one-argument form also leaves type at 0.
 */
package com.brisario.teacher.EventBusMes;

public class MokaoMessage {
    public String msg;
    public int type;
    public String result;

    public MokaoMessage(int type, String msg, String result) {
        this.msg = msg;
        this.type = type;
        this.result = result;
    }

    public MokaoMessage(String msg) {
        this.msg = msg;
    }

    public MokaoMessage(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }
}
