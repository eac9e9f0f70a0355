package com.brisario.teacher.modle;

/**
 * Reply of claiming a given course (goodsGiveUrl): isSuccess 1 means the course is now the
 * user's, courseId opens it.
 */
public class ObtainBean {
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
        private int isSuccess;
        private long courseId;

        public int getIsSuccess() {
            return isSuccess;
        }

        public long getCourseId() {
            return courseId;
        }
    }
}
