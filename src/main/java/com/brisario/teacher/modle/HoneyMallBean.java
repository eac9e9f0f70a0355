/*
 * Holds one mall page: an envelope with code, msg and timestamp, and a DataBean with the honey
 * total and the item rows. Getters only; the class sets and checks nothing.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of the honey mall (shopItemListUrl, pageNum): the user's honey total and the items.
 * flag: 0 sold out, 4 on sale soon (from startSellTime), 5 ended, other values on sale.
 */
public class HoneyMallBean {
    private int code;
    private String msg;
    private long timestamp;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text, while each item's points is an int, so comparing the total with a price needs
         * parsing first.
         */
        private String totalBonusPoints;
        private List<ShopItemListBean> shopItemList;

        public String getTotalBonusPoints() {
            return totalBonusPoints;
        }

        public List<ShopItemListBean> getShopItemList() {
            return shopItemList;
        }

        public static class ShopItemListBean {
            private long shopItemId;
            private String title;
            private String thumbUrl;
            private int points;
            /**
             * Stock left, kept as text, so it needs parsing before any count is compared.
             */
            private String remainNum;
            private int flag;
            /**
             * Only meaningful when flag is 4, per the class comment.
             */
            private long startSellTime;

            public long getShopItemId() {
                return shopItemId;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public int getPoints() {
                return points;
            }

            public String getRemainNum() {
                return remainNum;
            }

            public int getFlag() {
                return flag;
            }

            public long getStartSellTime() {
                return startSellTime;
            }
        }
    }
}
