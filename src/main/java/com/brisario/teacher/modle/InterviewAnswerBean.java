package com.brisario.teacher.modle;

/**
 * Reply of userInterviewAnswerUrl: whether the question was recorded as answered by the user.
 */
public class InterviewAnswerBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean result;

        public boolean isResult() {
            return result;
        }
    }
}
