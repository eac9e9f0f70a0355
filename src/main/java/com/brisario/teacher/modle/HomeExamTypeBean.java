package com.brisario.teacher.modle;

/**
 * The exam-target pop-up of the home page (examTargetPopUrl): content is the text to show.
 */
public class HomeExamTypeBean {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
