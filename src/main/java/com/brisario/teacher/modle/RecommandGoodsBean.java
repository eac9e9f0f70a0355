/*
 * Wraps one recommended goods item: the outer object carries code, msg and a DataBean, and the
 * DataBean holds the item's name, thumbnail, price and buyer count, each read and written through
 * plain accessors with no checks.
 */
package com.brisario.teacher.modle;

/**
 * The goods recommended beside a playback: name, picture, price ("0.00" when free) and how many bought it.
 */
public class RecommandGoodsBean {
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
        private String goodsName;
        private String thumbnail;
        /**
         * price is text, so a free check by String.equals("0.00") misses "0" or "0.0"; comparing
         * parsed numbers avoids that.
         */
        private String price;
        /**
         * realBuy is an int that stays 0 when unset.
         */
        private int realBuy;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getRealBuy() {
            return realBuy;
        }

        public void setRealBuy(int realBuy) {
            this.realBuy = realBuy;
        }
    }
}
