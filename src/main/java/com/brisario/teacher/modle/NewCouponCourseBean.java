/*
 * Holds the reply that names the course to open: code, msg and a DataBean with the goods id and
 * the online marker.
 */
package com.brisario.teacher.modle;

/**
 * The course a coupon or gift leads to: goodsId, and online 1 for an online course (else offline).
 */
public class NewCouponCourseBean {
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
         * Kept as a long so that ids above the int limit of 2147483647 survive.
         */
        private long goodsId;
        /**
         * An int, not a boolean, so compare it with 1. An absent value reads 0, which the rule
         * above treats as offline.
         */
        private int online;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }
    }
}
