/*
 * Holds a top-level record whose data is a list of DataBean items, each with question fields (id,
 * type, number, subject, options map, score) plus fields for a chosen answer and attached media.
 * Most accessors read or write a field directly, but three getters substitute defaults for null:
 * getMyResult gives an empty string, and getSelectList and getUrlImgList give a new empty list.
 * Both the outer class and DataBean declare Serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyClassItemBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The options map is stored and returned by reference; no key format or order is enforced
         * here.
         */
        private Map<String, String> options;
        private long questionId;
        private int questionType;
        /**
         * score is kept as a String, so numeric use needs parsing by the caller.
         */
        private String score;
        private String subject;
        private boolean chooseFlag;
        private String myResult;
        private int questionNumber;
        private List<LocalMediaBean> selectList;
        private List<String> urlImgList;

        public Map<String, String> getOptions() {
            return options;
        }

        public long getQuestionId() {
            return questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getScore() {
            return score;
        }

        public String getSubject() {
            return subject;
        }

        public boolean isChooseFlag() {
            return chooseFlag;
        }

        public String getMyResult() {
            // Null maps to an empty string, so callers cannot tell an unset result from one set to
            // empty; setMyResult(null) still stores null.
            if (myResult == null) {
                return "";
            }
            return myResult;
        }

        public int getQuestionNumber() {
            return questionNumber;
        }

        public void setOptions(Map<String, String> options) {
            this.options = options;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setChooseFlag(boolean chooseFlag) {
            this.chooseFlag = chooseFlag;
        }

        public void setMyResult(String myResult) {
            this.myResult = myResult;
        }

        public void setQuestionNumber(int questionNumber) {
            this.questionNumber = questionNumber;
        }

        public List<LocalMediaBean> getSelectList() {
            // A null field yields a new empty ArrayList that is not stored, so
            // getSelectList().add(x) followed by getSelectList() still gives an empty list until
            // setSelectList supplies one.
            if (null == selectList) {
                return new ArrayList<>();
            }
            return selectList;
        }

        public void setSelectList(List<LocalMediaBean> selectList) {
            this.selectList = selectList;
        }

        public List<String> getUrlImgList() {
            // Same null default as getSelectList; a list set earlier is instead returned by
            // reference and can be changed in place.
            if (null == urlImgList) {
                return new ArrayList<>();
            }
            return urlImgList;
        }

        public void setUrlImgList(List<String> urlImgList) {
            this.urlImgList = urlImgList;
        }
    }
}
