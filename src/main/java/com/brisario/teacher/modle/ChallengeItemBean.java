/*
 * Holds a challenge item as a plain mutable bean. The outer object has code, msg, timestamp and a
 * DataBean; DataBean has an item id and a list of ListBean questions; each ListBean holds one
 * question's text, options, analysis and answer fields. Values pass straight through getters and
 * setters, with one exception: getAnswerOption turns null into an empty string. Every class level
 * is Serializable, so the whole tree serializes in one pass.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChallengeItemBean implements Serializable{

    private int code;
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {

        private long challengeItemId;
        /**
         * Each element is a ListBean. The list reference is stored and returned as-is, so edits
         * made through either the setter's caller or the getter's caller affect the same list.
         */
        private List<ListBean> items;

        public long getChallengeItemId() {
            return challengeItemId;
        }

        public List<ListBean> getItems() {
            return items;
        }

        public void setChallengeItemId(long challengeItemId) {
            this.challengeItemId = challengeItemId;
        }

        public void setItems(List<ListBean> items) {
            this.items = items;
        }

        /**
         * One question. It implements Serializable on its own, as does the enclosing
         * DataBean.
         */
        public static class ListBean implements Serializable{

            private String analyse;
            private int subjectElementId;
            private int questionType;
            /**
             * isRight is a String, not a boolean, and its getter returns null when it is unset, so
             * any check on it must handle null first.
             */
            private String isRight;
            private String subject;
            private boolean fav;
            /**
             * Maps String keys to String texts. The getter hands out this same map, not a copy,
             * and returns null if no map was set.
             */
            private Map<String, String> option;
            private String answerOption; // 学生的作答选项
            private String myResult;

            /**
             * This is an int, while ChallengeItemResultsBean.AnswerResultsBean uses long for
             * questionId. Copying a value across widens it without a cast; copying it back needs
             * an explicit (int) cast.
             */
            private int questionId;
            private List<String> result;

            public List<String> getResult() {
                return result;
            }

            public void setResult(List<String> result) {
                this.result = result;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getAnalyse() {
                return analyse;
            }

            /**
             * Returns "" instead of null, so callers can call equals or length on the result
             * straight away. For example, a never-set answer yields "", and a stored "B" yields
             * "B".
             */
            public String getAnswerOption() {
                return answerOption == null ? "" : answerOption;
            }

            public String getIsRight() {
                return isRight;
            }

            public String getMyResult() {
                return myResult;
            }

            public Map<String, String> getOption() {
                return option;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getSubject() {
                return subject;
            }

            public int getSubjectElementId() {
                return subjectElementId;
            }

            public boolean isFav() {
                return fav;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public void setAnswerOption(String answerOption) {
                this.answerOption = answerOption;
            }

            public void setFav(boolean fav) {
                this.fav = fav;
            }

            public void setIsRight(String isRight) {
                this.isRight = isRight;
            }

            public void setMyResult(String myResult) {
                this.myResult = myResult;
            }

            public void setOption(Map<String, String> option) {
                this.option = option;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setSubjectElementId(int subjectElementId) {
                this.subjectElementId = subjectElementId;
            }
        }
    }
}
