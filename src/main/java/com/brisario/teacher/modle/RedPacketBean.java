/*
 * Carries the outcome of opening a red packet behind the code, msg and data wrapper; DataBean is
 * Serializable too, so the whole object can be serialized.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Result of opening the scholarship red packet.
 */
public class RedPacketBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * A boolean field defaults to false, so a reply without success reads as a failed opening.
         */
        private boolean success;
        /**
         * The amount stays text; parse it before doing any sums.
         */
        private String userScholarshipMoney;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getUserScholarshipMoney() {
            return userScholarshipMoney;
        }

        public void setUserScholarshipMoney(String userScholarshipMoney) {
            this.userScholarshipMoney = userScholarshipMoney;
        }
    }
}
