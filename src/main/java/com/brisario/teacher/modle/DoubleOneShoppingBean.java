/*
 * Holds a reply made of an int code, a message, a timestamp and one DataBean payload. The payload
 * in turn holds a WishGoodsBean, a totalDiscount string, three int counts and a display flag.
 * Every member is a plain getter or setter over its own field, so nothing is validated or derived,
 * and each read returns exactly what was last set. Both levels implement Serializable, so the
 * WishGoodsBean held in the payload must also be serializable for a whole instance to be written
 * out with Java serialization.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class DoubleOneShoppingBean implements Serializable {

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
        private WishGoodsBean wishGoods;
        private String totalDiscount;
        private int wishGoodsNum;
        private int couponNum;
        private int atendNum;
        /**
         * The getter is isShow() and the setter is setShow(), so JavaBean introspection sees a
         * property named show rather than isShow.
         */
        private boolean isShow;

        public WishGoodsBean getWishGoods() {
            return wishGoods;
        }

        public String getTotalDiscount() {
            return totalDiscount;
        }

        public int getWishGoodsNum() {
            return wishGoodsNum;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public int getAtendNum() {
            return atendNum;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setWishGoods(WishGoodsBean wishGoods) {
            this.wishGoods = wishGoods;
        }

        public void setTotalDiscount(String totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public void setWishGoodsNum(int wishGoodsNum) {
            this.wishGoodsNum = wishGoodsNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setAtendNum(int atendNum) {
            this.atendNum = atendNum;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

    }
}
