/*
 * Carries a reply with an int code, a message, a timestamp and a DataBean payload. The payload
 * holds coupon and prize URL strings, several discount and value figures, a WishGoodsBean and a
 * list of ConponBean. Every figure is held as a String, so any arithmetic on them needs parsing by
 * the caller first. Accessors only read and write their fields, and setCoupons keeps the very list
 * reference it is given, so later changes to that list show through getCoupons.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class DoubleOneShoppingDetailBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String couponUrl;
        /**
         * distcountValue, distcountCash, finalDistcount and magicValue are Strings with no numeric
         * check, so a value such as "12.5" is stored and returned unchanged, and a non-numeric one
         * is accepted just the same.
         */
        private String distcountValue;
        private String distcountCash;
        private String finalDistcount;
        private String magicValue;
        private WishGoodsBean wishGoods;
        private String prizeUrl;
        /**
         * Null until setCoupons is called, and getCoupons then returns null rather than an empty
         * list, so callers iterating it must check first.
         */
        private List<ConponBean> coupons;

        public String getCouponUrl() {
            return couponUrl;
        }

        public List<ConponBean> getCoupons() {
            return coupons;
        }

        public String getDistcountValue() {
            return distcountValue;
        }

        public String getDistcountCash() {
            return distcountCash;
        }

        public String getFinalDistcount() {
            return finalDistcount;
        }

        public String getMagicValue() {
            return magicValue;
        }

        public WishGoodsBean getWishGoods() {
            return wishGoods;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setCouponUrl(String couponUrl) {
            this.couponUrl = couponUrl;
        }

        public void setCoupons(List<ConponBean> coupons) {
            this.coupons = coupons;
        }

        public void setDistcountValue(String distcountValue) {
            this.distcountValue = distcountValue;
        }

        public void setDistcountCash(String distcountCash) {
            this.distcountCash = distcountCash;
        }

        public void setFinalDistcount(String finalDistcount) {
            this.finalDistcount = finalDistcount;
        }

        public void setMagicValue(String magicValue) {
            this.magicValue = magicValue;
        }

        public void setWishGoods(WishGoodsBean wishGoods) {
            this.wishGoods = wishGoods;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }
    }
}
