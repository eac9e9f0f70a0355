/*
 * Holds one mock-paper submission: a userMockPapeId, a groupId, a submitType int and a list of
 * AnswerContentBean answers. Each answer carries a questionId, the time spent as a long, a scorce
 * int, a markType int and a list of result strings. Accessors only store and return their fields,
 * so nothing here checks that questionIds are unique or that scorce falls in any range.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ExersieResultBean2 implements Serializable {

    private int userMockPapeId;
    private int groupId;
    private int submitType;
    private List<AnswerContentBean> answerContent;

    public List<AnswerContentBean> getAnswerContent() {
        return answerContent;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getSubmitType() {
        return submitType;
    }

    public int getUserMockPapeId() {
        return userMockPapeId;
    }

    public void setAnswerContent(List<AnswerContentBean> answerContent) {
        this.answerContent = answerContent;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    public void setUserMockPapeId(int userMockPapeId) {
        this.userMockPapeId = userMockPapeId;
    }

    public static class AnswerContentBean implements Serializable {

        private int questionId;
        private long spendTime;
        /**
         * Explicitly starts at 0, the same as the int default, so an answer whose setScorce is
         * never called reads 0 rather than a missing value.
         */
        private int scorce = 0;
        private int markType;
        /**
         * Null until setResult runs; the list is kept by reference.
         */
        private List<String> result;

        public int getMarkType() {
            return markType;
        }

        public int getQuestionId() {
            return questionId;
        }

        public List<String> getResult() {
            return result;
        }

        public int getScorce() {
            return scorce;
        }

        public long getSpendTime() {
            return spendTime;
        }


        public void setMarkType(int markType) {
            this.markType = markType;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }

        public void setScorce(int scorce) {
            this.scorce = scorce;
        }

        public void setSpendTime(long spendTime) {
            this.spendTime = spendTime;
        }
    }
}
