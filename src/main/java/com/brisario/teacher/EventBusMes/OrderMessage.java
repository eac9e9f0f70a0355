/*
 * Always carries a type string, plus either a msg string or an int pos depending on the
 * constructor; the one not passed stays null or 0.
 */
package com.brisario.teacher.EventBusMes;

public class OrderMessage {
    public String type;
    public String msg;
    public int pos;

    public OrderMessage(String type) {
        this.type = type;
    }

    public OrderMessage(String type, String msg) {
        this.msg = msg;
        this.type = type;
    }

    public OrderMessage(String type,int pos) {
        this.pos = pos;
        this.type = type;
    }
}
