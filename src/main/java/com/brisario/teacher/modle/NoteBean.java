/*
 * Holds a status code, a message and a list of DataBean pairs, each an int question id and its
 * note text.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of questionNotesListByIdsUrl: the user's note for each of the asked question ids that has
 * one.
 */
public class NoteBean {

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

        /**
         * An int, so an unset id reads as 0; finding a note by question id means scanning the
         * list, since nothing here indexes it, and duplicate ids are not prevented.
         */
        private int questionId;
        private String note;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
