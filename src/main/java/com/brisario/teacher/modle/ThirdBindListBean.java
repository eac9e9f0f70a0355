/*
 * Wraps a reply whose data holds four independent bind flags, one per sign-in way, each with a
 * getter and a setter. Every field at both levels can be set, so a caller can change a single flag
 * in place on the object it holds.
 */
package com.brisario.teacher.modle;

/**
 * Which sign-in ways the account has bound: phone, QQ, WeChat, Weibo.
 */
public class ThirdBindListBean {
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
         * A flag missing from the reply reads false, the same as not bound; if data itself is
         * null, getData returns null and no flag can be read.
         */
        private boolean phoneHasBind;
        private boolean qqHasBind;
        private boolean wxHasBind;
        private boolean wbHasBind;

        public boolean isPhoneHasBind() {
            return phoneHasBind;
        }

        public void setPhoneHasBind(boolean phoneHasBind) {
            this.phoneHasBind = phoneHasBind;
        }

        public boolean isQqHasBind() {
            return qqHasBind;
        }

        public void setQqHasBind(boolean qqHasBind) {
            this.qqHasBind = qqHasBind;
        }

        public boolean isWxHasBind() {
            return wxHasBind;
        }

        public void setWxHasBind(boolean wxHasBind) {
            this.wxHasBind = wxHasBind;
        }

        public boolean isWbHasBind() {
            return wbHasBind;
        }

        public void setWbHasBind(boolean wbHasBind) {
            this.wbHasBind = wbHasBind;
        }
    }
}
