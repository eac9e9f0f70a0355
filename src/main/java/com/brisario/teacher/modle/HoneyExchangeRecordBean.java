/*
 * Holds the user's honey exchanges as a list of DataBean rows, one per order. Each row has the
 * item, its delivery state, the receiver's address split into province, city, county and street,
 * and the latest tracking step. The class is read-only: it has getters only and never changes a
 * value itself.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The user's honey exchanges (convertShopItemListUrl). trackState: 0 not shipped (the address
 * can still change while enableEditAdderss), 1 shipped, 2 signed for.
 */
public class HoneyExchangeRecordBean {
    private int code;
    private String msg;
    /**
     * A list directly under data, unlike the single object in the other replies; null when absent.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Order, delivery and item ids are separate longs, each 0 if missing.
         */
        private long shopOrderId;
        private long shopOrderDeliveryId;
        private long shopItemId;
        private String shopTitle;
        private String thumbUrl;
        private int trackState;
        /**
         * Read together with trackState: the class comment ties editing the address to state 0.
         */
        private boolean enableEditAdderss;
        private String receiverName;
        private String receiverPhone;
        private String receiverProvinceName;
        private String receiverCityName;
        private String receiverCountyName;
        private String receiverAddress;
        /**
         * Null when no tracking step is present; check it before reading acceptStation or
         * acceptTime.
         */
        private LatestTrackBean latestTrack;

        public long getShopOrderId() {
            return shopOrderId;
        }

        public long getShopOrderDeliveryId() {
            return shopOrderDeliveryId;
        }

        public long getShopItemId() {
            return shopItemId;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public int getTrackState() {
            return trackState;
        }

        public boolean isEnableEditAdderss() {
            return enableEditAdderss;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverProvinceName() {
            return receiverProvinceName;
        }

        public String getReceiverCityName() {
            return receiverCityName;
        }

        public String getReceiverCountyName() {
            return receiverCountyName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public LatestTrackBean getLatestTrack() {
            return latestTrack;
        }

        public static class LatestTrackBean {
            private String acceptStation;
            /**
             * Both values are text rather than parsed times, so any formatting is left to the
             * caller.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
