/*
 * Wraps a reply whose data holds the details of one signed agreement, with getters and setters on
 * every field.
 */
package com.brisario.teacher.modle;

/**
 * A signed course agreement: who signed, when, and the amount.
 */
public class ViewProtocolBean {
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
        private String userName;
        private String idCared;
        /**
         * signTime is a long that reads 0 when the reply omits it.
         */
        private long signTime;
        /**
         * signMoney is a String, so it is shown exactly as sent; parse it before doing any
         * arithmetic with it.
         */
        private String signMoney;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdCared() {
            return idCared;
        }

        public void setIdCared(String idCared) {
            this.idCared = idCared;
        }

        public long getSignTime() {
            return signTime;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public String getSignMoney() {
            return signMoney;
        }

        public void setSignMoney(String signMoney) {
            this.signMoney = signMoney;
        }
    }
}
