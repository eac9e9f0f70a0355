package com.brisario.teacher.modle;

/**
 * Reply of the endpoints that answer yes or no in data (saving my question banks, the past-paper
 * red dot, whether a teacher can be evaluated).
 */
public class SubmitResultBean {

    private int code;
    private String msg;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
