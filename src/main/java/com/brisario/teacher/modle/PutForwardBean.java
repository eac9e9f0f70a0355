/*
 * Holds the withdrawal reply: code and msg on top, and in DataBean the scholarship amount as a
 * string and two booleans. Both levels implement Serializable and hold only primitives and Strings
 * besides the nested DataBean.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Scholarship withdrawal info: amount, whether taken, whether WeChat is bound.
 */
public class PutForwardBean implements Serializable {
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
         * The amount stays a string as given, null when unset; comparing or adding it needs
         * parsing first.
         */
        private String userScholarshipMoney;
        /**
         * Both flags read false when unset, the same as an explicit false.
         */
        private boolean taked;
        private boolean wxOauthBinded;

        public String getUserScholarshipMoney() {
            return userScholarshipMoney;
        }

        public void setUserScholarshipMoney(String userScholarshipMoney) {
            this.userScholarshipMoney = userScholarshipMoney;
        }

        public boolean isTaked() {
            return taked;
        }

        public void setTaked(boolean taked) {
            this.taked = taked;
        }

        public boolean isWxOauthBinded() {
            return wxOauthBinded;
        }

        public void setWxOauthBinded(boolean wxOauthBinded) {
            this.wxOauthBinded = wxOauthBinded;
        }
    }
}
