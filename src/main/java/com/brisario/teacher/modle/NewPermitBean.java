/*
 * Holds a status code, a message and a DataBean wrapping one boolean, success.
 */
package com.brisario.teacher.modle;

/**
 * Reply of saving the admission card: data.success tells whether it was stored.
 */
public class NewPermitBean {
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
         * A primitive boolean, so false covers both an explicit false and a value never set;
         * callers also need getData() checked for null before calling isSuccess.
         */
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
