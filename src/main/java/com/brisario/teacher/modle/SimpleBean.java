package com.brisario.teacher.modle;

/**
 * Reply of the endpoints that only report success: code 200 means done, msg is the text to show
 * otherwise.
 */
public class SimpleBean {
    private int code;
    private String msg;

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
}
