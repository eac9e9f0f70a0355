package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of examQuestionQueryListUrl: the whole questions for a list of ids.
 */
public class SearchTopicPicQuestionBean {

    private int code;
    private String msg;
    private List<QuestionObjectBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<QuestionObjectBean> getData() {
        return data;
    }
}
