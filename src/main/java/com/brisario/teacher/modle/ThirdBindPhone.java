/*
 * Carries the result of a phone bind: code and msg at the top level, and in data a status together
 * with userId, phone and mergeToken. Every field has a getter and a setter.
 */
package com.brisario.teacher.modle;

/**
 * Reply of a phone bind (thirdBindPhone, phoneBindThird, one-tap bind): status 1 bound, 2 the
 * number is bound to another account already, 3 the accounts can be merged with mergeToken.
 */
public class ThirdBindPhone {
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
         * An absent status reads 0, which matches none of 1, 2 or 3, so a branch on those values
         * takes none of them.
         */
        private int status;
        private String userId;
        private String phone;
        /**
         * null when the reply omits it, as with userId and phone.
         */
        private String mergeToken;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMergeToken() {
            return mergeToken;
        }

        public void setMergeToken(String mergeToken) {
            this.mergeToken = mergeToken;
        }
    }
}
