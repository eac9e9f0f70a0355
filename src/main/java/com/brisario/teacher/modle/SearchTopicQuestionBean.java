/*
 * Carries a status code, a message and a single question, each read and written through its own
 * getter and setter.
 */
package com.brisario.teacher.modle;

/**
 * Reply of examQuestionUrl: one whole question with its answer and analysis.
 */
public class SearchTopicQuestionBean {

    private int code;
    private String msg;
    /**
     * One question object, not a list as in SearchTopicPicQuestionBean.
     */
    private QuestionObjectBean data;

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

    public QuestionObjectBean getData() {
        return data;
    }

    public void setData(QuestionObjectBean data) {
        this.data = data;
    }
}
