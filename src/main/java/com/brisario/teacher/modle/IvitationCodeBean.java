/*
 * Holds the reply that tells whether a goods takes an invitation code: code, msg and a DataBean
 * with the flag and the discount money.
 */
package com.brisario.teacher.modle;

/**
 * Whether the goods takes an invitation code (invitCodeFlag 1) and the money it takes off.
 */
public class IvitationCodeBean {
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
         * Only 1 is named in the class comment; 0 is the default when unset.
         */
        private int invitCodeFlag;
        /**
         * Money kept as text, so arithmetic on it needs parsing first.
         */
        private String invitMoney;

        public int getInvitCodeFlag() {
            return invitCodeFlag;
        }

        public void setInvitCodeFlag(int invitCodeFlag) {
            this.invitCodeFlag = invitCodeFlag;
        }

        public String getInvitMoney() {
            return invitMoney;
        }

        public void setInvitMoney(String invitMoney) {
            this.invitMoney = invitMoney;
        }
    }
}
