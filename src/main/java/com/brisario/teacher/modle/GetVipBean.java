/*
 * Wraps a response with a status code, a message, a timestamp and a nested DataBean payload of
 * user and VIP fields. All members are plain fields with getters and setters. Nothing is
 * validated, and the class is not Serializable.
 */
package com.brisario.teacher.modle;

public class GetVipBean {

    private int code;
    private String msg;
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null until setData is called, so check it before reading payload fields.
     */
    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Booleans use is-prefixed getters, so their property names are userVipStatus and
     * vipActivityStatus. Unset booleans read false and unset numbers read 0.
     */
    public static class DataBean {

        private long userId;
        private boolean userVipStatus;
        /**
         * vipLastTime is a long, so values beyond the int range fit.
         */
        private long vipLastTime;
        private boolean vipActivityStatus;
        private String h5HomeUrl;
        private String imgUrl;
        /**
         * isGetVip is an int, not a boolean like the two status flags, so it is read as a number
         * and is 0 when never set.
         */
        private int isGetVip;

        public long getUserId() {
            return userId;
        }

        public boolean isUserVipStatus() {
            return userVipStatus;
        }

        public long getVipLastTime() {
            return vipLastTime;
        }

        public boolean isVipActivityStatus() {
            return vipActivityStatus;
        }

        public String getH5HomeUrl() {
            return h5HomeUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsGetVip() {
            return isGetVip;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserVipStatus(boolean userVipStatus) {
            this.userVipStatus = userVipStatus;
        }

        public void setVipLastTime(long vipLastTime) {
            this.vipLastTime = vipLastTime;
        }

        public void setVipActivityStatus(boolean vipActivityStatus) {
            this.vipActivityStatus = vipActivityStatus;
        }

        public void setH5HomeUrl(String h5HomeUrl) {
            this.h5HomeUrl = h5HomeUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsGetVip(int isGetVip) {
            this.isGetVip = isGetVip;
        }
    }
}
