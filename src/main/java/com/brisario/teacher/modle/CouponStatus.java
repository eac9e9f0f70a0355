/*
 * Holds the coupon-status reply as a code, a message and a DataBean of an image string and two int
 * codes, each with a plain getter and setter.
 */
package com.brisario.teacher.modle;

/**
 * Reply of couponStatusUrl when leaving a course detail: type 1 with status 1 shows the coupon image
 * src.
 */
public class CouponStatus {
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

    public static class DataBean {
        private String src;
        /**
         * The image is shown for type 1 together with status 1. Both fields read 0 when never set,
         * which is not that pair.
         */
        private int type;
        private int status;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
