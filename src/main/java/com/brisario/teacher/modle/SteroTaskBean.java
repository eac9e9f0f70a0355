package com.brisario.teacher.modle;

/**
 * How many mysterious tasks are left: finished but not yet claimed, and not yet finished.
 */
public class SteroTaskBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 已完成未领取的任务数
         */
        private int finishedNotTakeTaskNum;
        /**
         * 未完成任务数
         */
        private int notFinishedTaskNum;

        public int getFinishedNotTakeTaskNum() {
            return finishedNotTakeTaskNum;
        }

        public void setFinishedNotTakeTaskNum(int finishedNotTakeTaskNum) {
            this.finishedNotTakeTaskNum = finishedNotTakeTaskNum;
        }

        public int getNotFinishedTaskNum() {
            return notFinishedTaskNum;
        }

        public void setNotFinishedTaskNum(int notFinishedTaskNum) {
            this.notFinishedTaskNum = notFinishedTaskNum;
        }
    }
}
