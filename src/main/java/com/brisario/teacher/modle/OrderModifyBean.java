/*
 * Holds the reply to an order change as plain state: code and msg sit at the top, and the single
 * result integer is nested in DataBean, reached through getData().
 */
package com.brisario.teacher.modle;

/**
 * Reply of an order change (cancel, delete, address): result 1 means done.
 */
public class OrderModifyBean {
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
     * data stays null until set, so reading getData().getResult() needs a null check first; an
     * unset result reads 0.
     */
    public static class DataBean {
        private int result;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
