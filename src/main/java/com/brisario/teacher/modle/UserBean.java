/*
 * Holds a reply whose DataBean carries session and account details. Of all the getters, only
 * getSessionId and getUserId replace null, returning an empty string; every other getter returns
 * the field as stored. The outer class and DataBean implement Serializable. Java serialization
 * needs the referenced UserInfoBean and DefaultAddress objects to be serializable too, or writing
 * a filled instance throws NotSerializableException.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class UserBean implements Serializable {

    private int code;
    /**
     * Null until setData is called, and no getter substitutes an empty object.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        private String random;
        private String sessionId;
        private boolean newUser;
        private String userId;
        private UserInfoBean userInfo;
        /**
         * binded and newUser are primitives, so they read false when never set. userInfo and
         * defaultAddress stay null in that case.
         */
        private boolean binded;
        private String phone;
        private DefaultAddress defaultAddress;
        /**
         * The name is used as written. It is an int that defaults to 0.
         */
        private int sfsjgmm;

        public DefaultAddress getDefaultAddress() {
            return defaultAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getRandom() {
            return random;
        }

        public String getSessionId() {
            // Returns "" when no session id was set, so callers can call isEmpty() on the result
            // without a null check. The field itself can still be null, because setSessionId(null)
            // is accepted.
            return sessionId == null ? "" : sessionId;
        }

        public int getSfsjgmm() {
            return sfsjgmm;
        }

        public String getUserId() {
            // Follows the same null-to-empty rule as getSessionId. userId is a String here, unlike
            // the int userId in StudyRepotrListBean's entries.
            return userId == null ? "" : userId;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public boolean isBinded() {
            return binded;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setBinded(boolean binded) {
            this.binded = binded;
        }

        public void setDefaultAddress(DefaultAddress defaultAddress) {
            this.defaultAddress = defaultAddress;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSfsjgmm(int sfsjgmm) {
            this.sfsjgmm = sfsjgmm;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }
    }
}
