/*
 * Holds the homework hand-in reply as a code, a message and a DataBean with one int flag, each
 * behind a plain getter and setter.
 */
package com.brisario.teacher.modle;

/**
 * Reply of handing in a photo-answer homework: data.success 0 means it was accepted.
 */
public class ClassbSubmitBean {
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
         * An int, not a boolean, and it reads 0 when never set, which is the same value as
         * accepted, so an unset DataBean cannot be told apart from a success.
         */
        private int success;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
