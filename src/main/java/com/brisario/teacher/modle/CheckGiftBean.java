/*
 * Wraps the gift-pack check in a code, a message and a DataBean with one boolean. Both classes
 * implement Serializable, so the whole reply can be written as one object, because serializing the
 * outer bean also serializes its data field.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Whether a check-in course has a gift pack ready to open (checkGiftPack).
 */
public class CheckGiftBean implements Serializable {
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
        /**
         * False when never set, so a missing flag reads as no gift pack.
         */
        private boolean availableGiftPack;

        public boolean isAvailableGiftPack() {
            return availableGiftPack;
        }

        public void setAvailableGiftPack(boolean availableGiftPack) {
            this.availableGiftPack = availableGiftPack;
        }
    }
}
