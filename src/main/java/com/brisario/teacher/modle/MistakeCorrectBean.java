/*
 * Holds a correction record for one question: an id, a teacher's answer, feedback text and two
 * long time values. The two text getters turn null into an empty string, so callers can use their
 * results without null checks.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class MistakeCorrectBean implements Serializable {
    private long questionId;
    private String teacherAnswer,feedBackContent;
    private long feedBackTime,time;

    /**
     * The setter may store null, but a stored null reads back here as "", so getFeedBackContent
     * never returns null; getTeacherAnswer follows the same rule.
     */
    public String getFeedBackContent() {
        return feedBackContent == null ? "" : feedBackContent;
    }

    public long getFeedBackTime() {
        return feedBackTime;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getTeacherAnswer() {
        return teacherAnswer == null ? "" :teacherAnswer;
    }

    public long getTime() {
        return time;
    }

    public void setFeedBackContent(String feedBackContent) {
        this.feedBackContent = feedBackContent;
    }

    public void setFeedBackTime(long feedBackTime) {
        this.feedBackTime = feedBackTime;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTeacherAnswer(String teacherAnswer) {
        this.teacherAnswer = teacherAnswer;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
