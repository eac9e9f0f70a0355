/*
 * Stores a status code, a message and a list of DataBean entries, one per parcel, each with a long
 * id, goods name and thumbnail, a parcel name, the same six receiver fields as
 * NewLogisticsDetailBean, an int trackState, an edit flag and one LatestTrackBean. trackState and
 * enableEditAdderss are separate fields and nothing here keeps them consistent, so a caller reads
 * each on its own. The class has no logic; getters return exactly what the setters stored.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of the user's parcels: per parcel the goods, the receiver, trackState (0 not yet shipped,
 * address still editable when enableEditAdderss) and the latest carrier event.
 */
public class NewLogisticsListBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs; getData returns this list, not a copy, so removing entries through
     * it changes the bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A primitive long, so an entry whose id was never set reads as 0.
         */
        private long id;
        private String goodsName;
        private String goodsThumbnail;
        private String parcelName;
        private String receiverName;
        private String receiverPhone;
        private String receiverProvince;
        private String receiverCity;
        private String receiverCounty;
        private String receiverAddress;
        /**
         * An int defaulting to 0 when never set, and 0 is also a state the class comment gives a
         * meaning to, so a missing value looks like a real state 0.
         */
        private int trackState;
        /**
         * The spelling carries into isEnableEditAdderss and setEnableEditAdderss; by the JavaBeans
         * rules the property name is enableEditAdderss, so renaming the field and accessors
         * changes the property name that any name-based mapping sees.
         */
        private boolean enableEditAdderss;
        /**
         * Null until set, so reading acceptStation or acceptTime needs a null check on this object
         * first.
         */
        private LatestTrackBean latestTrack;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsThumbnail() {
            return goodsThumbnail;
        }

        public void setGoodsThumbnail(String goodsThumbnail) {
            this.goodsThumbnail = goodsThumbnail;
        }

        public String getParcelName() {
            return parcelName;
        }

        public void setParcelName(String parcelName) {
            this.parcelName = parcelName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverCounty() {
            return receiverCounty;
        }

        public void setReceiverCounty(String receiverCounty) {
            this.receiverCounty = receiverCounty;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public int getTrackState() {
            return trackState;
        }

        public void setTrackState(int trackState) {
            this.trackState = trackState;
        }

        public boolean isEnableEditAdderss() {
            return enableEditAdderss;
        }

        public void setEnableEditAdderss(boolean enableEditAdderss) {
            this.enableEditAdderss = enableEditAdderss;
        }

        public LatestTrackBean getLatestTrack() {
            return latestTrack;
        }

        public void setLatestTrack(LatestTrackBean latestTrack) {
            this.latestTrack = latestTrack;
        }

        public static class LatestTrackBean {
            /**
             * Both values are plain Strings; acceptTime is not parsed or checked.
             */
            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }
        }
    }
}
