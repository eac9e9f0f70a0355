package com.brisario.teacher.modle;

import java.util.List;

/**
 * One honey mall item (shopItemUrl): pictures, stock and the exchange state of the button.
 * flag: 0 sold out, 1 already exchanged, 2 not enough honey, 3 can exchange, 4 on sale soon, 5 ended.
 */
public class HoneyMallDetailsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> picUrlList;
        private int remainCount;
        private int flag;
        private ShopItemInfoBean shopItemInfo;

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public int getFlag() {
            return flag;
        }

        public ShopItemInfoBean getShopItemInfo() {
            return shopItemInfo;
        }

        /**
         * shopItemType 1 is a physical item that needs a delivery address. points and
         * limitBuyQuantity are text ("0" means no limit); the sell times are epoch milliseconds.
         */
        public static class ShopItemInfoBean {
            private long shopItemId;
            private int shopItemType;
            private String title;
            private String thumbUrl;
            private String points;
            private String limitBuyQuantity;
            private long startSellTime;
            private long endSellTime;
            private String description;

            public long getShopItemId() {
                return shopItemId;
            }

            public int getShopItemType() {
                return shopItemType;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public String getPoints() {
                return points;
            }

            public String getLimitBuyQuantity() {
                return limitBuyQuantity;
            }

            public long getStartSellTime() {
                return startSellTime;
            }

            public long getEndSellTime() {
                return endSellTime;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
