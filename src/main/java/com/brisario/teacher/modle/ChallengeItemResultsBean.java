/*
 * Collects answers for one challenge item as a plain mutable bean. The outer object carries the
 * item id, a period id, an int mend and a list of AnswerResultsBean, each holding one question id,
 * that question's result strings and a spendTime value. Unlike the other beans here, it has no
 * code, msg or timestamp fields. Values come back exactly as set, with 0 or null when unset.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ChallengeItemResultsBean implements Serializable{
    private long challengeItemId;
    private List<AnswerResultsBean> answerResults;
    private int mend;
    private long periodId;

    public List<AnswerResultsBean> getAnswerResults() {
        return answerResults;
    }

    public long getChallengeItemId() {
        return challengeItemId;
    }

    public int getMend() {
        return mend;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setAnswerResults(List<AnswerResultsBean> answerResults) {
        this.answerResults = answerResults;
    }

    public void setChallengeItemId(long challengeItemId) {
        this.challengeItemId = challengeItemId;
    }

    public void setMend(int mend) {
        this.mend = mend;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public static class AnswerResultsBean implements Serializable {
        private long questionId;
        /**
         * This has the same element type as ChallengeItemBean.ListBean.result, so one list can be
         * passed between them directly, after which both refer to a single shared list.
         */
        private List<String> result;
        private long spendTime;

        public long getQuestionId() {
            return questionId;
        }

        public List<String> getResult() {
            return result;
        }

        public long getSpendTime() {
            return spendTime;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }

        public void setSpendTime(long spendTime) {
            this.spendTime = spendTime;
        }
    }
}
