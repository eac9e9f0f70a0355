package com.brisario.teacher.EventBusMes;

import java.io.Serializable;

/**
 * Serializable wrapper around one string, msg, stored exactly as passed.
 */
public class HoneyMessage implements Serializable {
    public String msg;

    public HoneyMessage(String msg) {
        this.msg = msg;
    }


}
