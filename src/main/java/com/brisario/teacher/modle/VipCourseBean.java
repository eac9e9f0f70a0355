/*
 * Holds a response of status code, message and timestamp wrapping a DataBean of VIP state. That
 * state is a set of display and goods flags, a last-time value, a first-detail flag, an H5 home
 * URL and the user's VIP status. Unlike the other classes here, neither class implements
 * Serializable, so writing one with Java object serialization throws NotSerializableException.
 */
package com.brisario.teacher.modle;

public class VipCourseBean {

    private int code;
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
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

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {

        /**
         * These field names already begin with is, so their boolean getters are named isIs…. Under
         * the JavaBeans convention, isIsDisplayVipButton maps to a property named
         * isDisplayVipButton, which matches the field.
         */
        private boolean isDisplayVipButton;
        private boolean isGetVipGoods;
        /**
         * Primitive long, so it reads 0 when never set.
         */
        private long vipLastTime;
        private boolean firstGoodsDetaill;
        private String h5HomeUrl;
        private boolean userVipStatus;

        public boolean isIsDisplayVipButton() {
            return isDisplayVipButton;
        }

        public boolean isIsGetVipGoods() {
            return isGetVipGoods;
        }

        public long getVipLastTime() {
            return vipLastTime;
        }

        public boolean isFirstGoodsDetaill() {
            return firstGoodsDetaill;
        }

        /**
         * Returns the stored string unchanged, so it is null when the URL was never set.
         */
        public String getH5HomeUrl() {
            return h5HomeUrl;
        }

        public boolean isUserVipStatus() {
            return userVipStatus;
        }

        public void setIsDisplayVipButton(boolean isDisplayVipButton) {
            this.isDisplayVipButton = isDisplayVipButton;
        }

        public void setIsGetVipGoods(boolean isGetVipGoods) {
            this.isGetVipGoods = isGetVipGoods;
        }

        public void setVipLastTime(long vipLastTime) {
            this.vipLastTime = vipLastTime;
        }

        public void setFirstGoodsDetaill(boolean firstGoodsDetaill) {
            this.firstGoodsDetaill = firstGoodsDetaill;
        }

        public void setH5HomeUrl(String h5HomeUrl) {
            this.h5HomeUrl = h5HomeUrl;
        }

        public void setUserVipStatus(boolean userVipStatus) {
            this.userVipStatus = userVipStatus;
        }
    }
}
