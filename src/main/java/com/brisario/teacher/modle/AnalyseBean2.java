/*
 * Carries the analysis of a finished paper inside a code and message envelope, one DataBean per
 * question, in the order the reply lists them. Each entry pairs the written analysis and
 * distracter texts with the question's tag, its source and its answer figures. The class only
 * stores and returns these values and derives nothing.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of exerciseAnalyseUrl: the analysis of each question of a finished breakthrough paper.
 */
public class AnalyseBean2 {

    private int code;
    private String msg;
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

        private int id; // 题目ID
        private String analyse;
        /**
         * Distracter texts are kept as a plain list of strings; it may be null when the reply
         * sends none, so guard before iterating it.
         */
        private List<String> distracter;
        private String tagName;
        private String sourceName;
        private int subjectElementId;
        /**
         * The right rate is held as the text the reply sends, and nothing here derives it from
         * answerNum and correctNum; 7 correct of 10 answers is not turned into 70% by this class.
         */
        private String rightRate;
        private int answerNum;
        private int correctNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAnalyse() {
            return analyse;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        public List<String> getDistracter() {
            return distracter;
        }

        public void setDistracter(List<String> distracter) {
            this.distracter = distracter;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public int getSubjectElementId() {
            return subjectElementId;
        }

        public void setSubjectElementId(int subjectElementId) {
            this.subjectElementId = subjectElementId;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(int correctNum) {
            this.correctNum = correctNum;
        }
    }
}
