/*
 * Serializable holder for a course id, an exercise id and a list of ExerciseQuestionListBean
 * entries, each holding a question id, an integer question type, a creation time and the answer as
 * a string. Fields are stored and returned as given, with no validation and no copying of the
 * list.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyclassResultBean implements Serializable {
    private long courseId;
    private long exerciseId;
    /**
     * Returned by reference, so edits through the getter change this object; null until set.
     */
    private List<ExerciseQuestionListBean> exerciseQuestionList;

    public long getCourseId() {
        return courseId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public List<ExerciseQuestionListBean> getExerciseQuestionList() {
        return exerciseQuestionList;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseQuestionList(List<ExerciseQuestionListBean> exerciseQuestionList) {
        this.exerciseQuestionList = exerciseQuestionList;
    }

    public static class ExerciseQuestionListBean implements Serializable {
        private long createTime;
        private long questionId;
        private int questionType;
        /**
         * Kept as free text with no format imposed here; it stays null until set.
         */
        private String userAnswer;

        public long getCreateTime() {
            return createTime;
        }

        public long getQuestionId() {
            return questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }


    }
}
