/*
 * Wraps a response: a status code, a message, a timestamp and a DataBean holding a flag, a notice
 * text and a list of PromGoodsBean items. Every class here implements Serializable, so a whole
 * instance can be written with Java serialization, provided the promGoods list object is itself
 * serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class GiveCourseBean implements Serializable {

    /**
     * This explicit no-arg constructor does nothing more than the default: code and timestamp
     * start at 0, and msg and data start at null.
     */
    public GiveCourseBean() {
    }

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

        /**
         * hasPromGoods is stored separately from promGoods; nothing here keeps the flag in step
         * with whether the list is empty.
         */
        private boolean hasPromGoods;
        private String noticeMsg;
        private List<PromGoodsBean> promGoods;

        public boolean isHasPromGoods() {
            return hasPromGoods;
        }

        public String getNoticeMsg() {
            return noticeMsg;
        }

        /**
         * Returns the stored list itself, or null.
         */
        public List<PromGoodsBean> getPromGoods() {
            return promGoods;
        }

        public void setHasPromGoods(boolean hasPromGoods) {
            this.hasPromGoods = hasPromGoods;
        }

        public void setNoticeMsg(String noticeMsg) {
            this.noticeMsg = noticeMsg;
        }

        public void setPromGoods(List<PromGoodsBean> promGoods) {
            this.promGoods = promGoods;
        }

        public static class PromGoodsBean implements Serializable {

            private String goodsThumbnail;
            /**
             * money is kept as text, so arithmetic or numeric sorting needs parsing first.
             */
            private String money;
            private String goodsName;

            public String getGoodsThumbnail() {
                return goodsThumbnail;
            }

            public String getMoney() {
                return money;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsThumbnail(String goodsThumbnail) {
                this.goodsThumbnail = goodsThumbnail;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }
    }
}
