/*
 * Wraps a NewWechatBean as data beside code and msg, reusing that type instead of a nested
 * DataBean; plain getters and setters.
 */
package com.brisario.teacher.modle;

/**
 * The WeChat customer service to add after buying a course.
 */
public class JoinWxBean {
    private int code;
    private String msg;
    private NewWechatBean data;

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

    public NewWechatBean getData() {
        return data;
    }

    public void setData(NewWechatBean data) {
        this.data = data;
    }
}
