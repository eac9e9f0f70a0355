/*
 * Here data is a list of subject entries rather than one object, and each entry is just an id and
 * a display name, both strings. Every field has a setter.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The subjects of the guest question bank (written or interview).
 */
public class TouristQuestionbean {
    private int code;
    private String msg;
    /**
     * data is the list itself and stays null until set, so check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * subjectId is a String, not a number, so compare it with equals rather than ==.
         */
        private String subjectId;
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
