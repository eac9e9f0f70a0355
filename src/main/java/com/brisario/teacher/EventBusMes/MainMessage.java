/*
 * Carries a msg string plus, depending on the constructor used, a title or a long id; whichever is
 * not passed stays null or 0.
 */
package com.brisario.teacher.EventBusMes;

public class MainMessage {
    public String msg;
    public String title;
    public long id;

    public MainMessage(String msg) {
        this.msg = msg;
    }

    public MainMessage(String msg, String title) {
        this.msg = msg;
        this.title = title;
    }

    public MainMessage(String msg, long id) {
        this.msg = msg;
        this.id = id;
    }
}
