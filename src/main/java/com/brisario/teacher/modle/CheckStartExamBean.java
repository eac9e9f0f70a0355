package com.brisario.teacher.modle;

/**
 * Answer to the check-start-exam request. data.result true means the paper may be opened at once;
 * otherwise data.status tells why not (0/1 not started, 2 entry time passed, 3 paper open).
 */
public class CheckStartExamBean {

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

        private boolean result;
        private int status;

        public boolean isResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }
    }
}
