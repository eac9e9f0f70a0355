/*
 * Holds the payment status reply: code and msg on top, and one int status inside DataBean.
 */
package com.brisario.teacher.modle;

/**
 * Payment state of an order as the server knows it: status 1 means paid.
 */
public class PayStatusBean {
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
        /**
         * Reads 0 when unset, and data itself is null until set, so getData().getStatus() needs a
         * null check on data first.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
