package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Reply of the honey endpoints of a challenge (spending honey for a make-up card, honey earned by
 * a share). The data travels to HoneyDialogActivity as the "dataBean" extra, hence Serializable.
 */
public class ChallengeConsumeHoneyBean {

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

    /**
     * result: honey was granted; status 2: the make-up card was bought; honeyNum: the honey amount.
     */
    public static class DataBean implements Serializable {

        private boolean result;
        private int status;
        private int honeyNum;

        public boolean isResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }

        public int getHoneyNum() {
            return honeyNum;
        }
    }
}
