package com.brisario.teacher.modle;

/**
 * The novice task pop-up (taskQueryAlertUrl): status 1 means a task is open, type picks the
 * dialog's picture.
 */
public class TaskDialogBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        private int type;

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
