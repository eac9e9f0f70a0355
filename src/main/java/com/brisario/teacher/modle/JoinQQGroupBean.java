/*
 * Models a response whose data part holds a boolean flag plus string fields for an iPhone key, an
 * Android key, a page key, a QQ id and a show time. The outer envelope adds code, msg and
 * timestamp; both classes implement Serializable and hold no logic.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class JoinQQGroupBean implements Serializable {

    private DataBean data;
    private int code;
    private String msg;
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {

        private boolean ddFlag;
        /**
         * The accessors are getIPhoneKey and setIPhoneKey; under JavaBeans naming rules a name
         * whose first two letters are capitals is not decapitalized, so introspection reports the
         * property as IPhoneKey, not iPhoneKey.
         */
        private String iPhoneKey;
        private String androidKey;
        private String pageKey;
        private String qqId;
        /**
         * showTime is a String, so no time parsing or range check is done here.
         */
        private String showTime;

        public boolean isDdFlag() {
            return ddFlag;
        }

        public String getIPhoneKey() {
            return iPhoneKey;
        }

        public String getAndroidKey() {
            return androidKey;
        }

        public String getPageKey() {
            return pageKey;
        }

        public String getQqId() {
            return qqId;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setDdFlag(boolean ddFlag) {
            this.ddFlag = ddFlag;
        }

        public void setIPhoneKey(String iPhoneKey) {
            this.iPhoneKey = iPhoneKey;
        }

        public void setAndroidKey(String androidKey) {
            this.androidKey = androidKey;
        }

        public void setPageKey(String pageKey) {
            this.pageKey = pageKey;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }
    }
}
