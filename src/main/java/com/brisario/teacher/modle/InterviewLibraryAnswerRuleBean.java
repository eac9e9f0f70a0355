package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of interviewSimulationAnswerUrl: the questions of one simulated interview answer, one
 * page each in InterviewLibraryAnswerActivity.
 */
public class InterviewLibraryAnswerRuleBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because it travels to InterviewLibraryAnswerFragment in the arguments bundle.
     */
    public static class DataBean implements Serializable {

        private long id;
        private String subject;
        private String questionRequire;

        public long getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getQuestionRequire() {
            return questionRequire;
        }
    }
}
