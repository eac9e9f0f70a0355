/*
 * Wraps one public msg string, set by the only constructor.
 */
package com.brisario.teacher.EventBusMes;

public class InterviewLibraryAnswerMessage {
    public String msg;

    public InterviewLibraryAnswerMessage(String msg) {
        this.msg = msg;
    }
}
