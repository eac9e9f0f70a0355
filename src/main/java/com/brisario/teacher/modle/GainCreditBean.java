/*
 * Holds a credit-claim reply: a status envelope whose DataBean has a show flag and a credit count.
 * Both the outer class and DataBean implement Serializable, and every field is a primitive or a
 * String. The whole reply can therefore go through Java serialization in one piece. An absent show
 * key reads as false.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Result of claiming task credits: whether to show the credit animation and how many credits.
 */
public class GainCreditBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private boolean show;
        private int credits;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public int getCredits() {
            return credits;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }
    }
}
