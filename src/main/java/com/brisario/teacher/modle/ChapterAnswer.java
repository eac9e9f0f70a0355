/*
 * Carries a set of answers: a finished flag, an int record id and a list of ResultsBean entries.
 * Each entry holds an int question id, answer strings and a long time value. Both classes
 * implement Serializable and only store what their setters receive.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ChapterAnswer implements Serializable {
    /**
     * 是否提交答题结果,是否是第一次答题
     */
    private boolean finished;
    /**
     * subject_element_exercise_record_id（答题记id）
     */
    private int subjectElementExerciseRecordId;
    /**
     * Kept by reference and null until setResults is called; an empty list is stored as is.
     */
    private List<ResultsBean> results;

    public boolean isFinished() {
        return finished;
    }

    public int getSubjectElementExerciseRecordId() {
        return subjectElementExerciseRecordId;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setSubjectElementExerciseRecordId(int subjectElementExerciseRecordId) {
        this.subjectElementExerciseRecordId = subjectElementExerciseRecordId;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * result is a List, so one entry can hold several answer strings; spendTime defaults to 0L
     * when unset.
     */
    public static class ResultsBean implements Serializable {
        /**
         * 题id
         */
        private int itemId;
        /**
         * 自己的答案
         */
        private List<String> result ;
        /**
         * 用时
         */
        private long spendTime;

        public int getItemId() {
            return itemId;
        }

        public List<String> getResult() {
            return result;
        }

        public long getSpendTime() {
            return spendTime;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }

        public void setSpendTime(long spendTime) {
            this.spendTime = spendTime;
        }
    }
}
