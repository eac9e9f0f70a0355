/*
 * Serializable, mutable reply with code, msg and data holding four independent boolean flags, each
 * with a getter and setter.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Red dots of the purchased course page: replay, shipping, homework and service.
 */
public class MyCourseRed implements Serializable {
    /**
     * code and msg sit beside data; data is null until set, so callers check it before reading any
     * flag.
     */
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

    /**
     * DataBean implements Serializable too, because serializing the outer bean writes data along
     * with it.
     */
    public static class DataBean implements Serializable {
        /**
         * The four flags are not linked: setting one leaves the others as they were, and each
         * reads false until something sets it.
         */
        private boolean vodRedDot;
        private boolean shippingRedDot;
        private boolean homeworkRedDot;
        private boolean serviceRedDot;

        public boolean isVodRedDot() {
            return vodRedDot;
        }

        public void setVodRedDot(boolean vodRedDot) {
            this.vodRedDot = vodRedDot;
        }

        public boolean isShippingRedDot() {
            return shippingRedDot;
        }

        public void setShippingRedDot(boolean shippingRedDot) {
            this.shippingRedDot = shippingRedDot;
        }

        public boolean isHomeworkRedDot() {
            return homeworkRedDot;
        }

        public void setHomeworkRedDot(boolean homeworkRedDot) {
            this.homeworkRedDot = homeworkRedDot;
        }

        public boolean isServiceRedDot() {
            return serviceRedDot;
        }

        public void setServiceRedDot(boolean serviceRedDot) {
            this.serviceRedDot = serviceRedDot;
        }
    }
}
