/*
 * Mutable reply with code, msg and a list of MistakeCorrectBean entries.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The error reports (and teacher answers) sent for one question.
 */
public class MistakeCorrectListBean {
    private int code;
    private String msg;
    /**
     * data is the list itself, with no wrapping DataBean, and is null until set.
     */
    private List<MistakeCorrectBean> data;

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

    public List<MistakeCorrectBean> getData() {
        return data;
    }

    public void setData(List<MistakeCorrectBean> data) {
        this.data = data;
    }
}
