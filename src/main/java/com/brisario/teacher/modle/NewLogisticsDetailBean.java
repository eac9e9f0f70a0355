/*
 * Holds a status code, a message and one DataBean made of receiver fields split into name, phone,
 * province, city, county and street address, a carrier name and number, and a list of TracksBean
 * entries. Each TracksBean is just two Strings, a station text and a time; the time is kept as
 * text, so ordering or date math needs parsing first. Nothing here sorts the tracks, so their
 * order is whatever order was stored.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of one parcel's tracking: receiver, carrier and tracking number, and data.tracks, the
 * carrier's events (station text and time).
 */
public class NewLogisticsDetailBean {
    private int code;
    private String msg;
    /**
     * Null until setData runs; a caller must check it before reading any receiver or track field.
     */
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
        private String receiverName;
        /**
         * All receiver parts are separate Strings and nothing joins them; a full address line has
         * to be built by the caller, which has to deal with any part that is null.
         */
        private String receiverPhone;
        private String receiverProvince;
        private String receiverCity;
        private String receiverCounty;
        private String receiverAddress;
        private String expressName;
        private String expressNo;
        /**
         * Null until set; getTracks returns the stored list itself, so sorting it in place
         * reorders the bean's data.
         */
        private List<TracksBean> tracks;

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

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(String expressNo) {
            this.expressNo = expressNo;
        }

        public List<TracksBean> getTracks() {
            return tracks;
        }

        public void setTracks(List<TracksBean> tracks) {
            this.tracks = tracks;
        }

        /**
         * A separate class from NewLogisticsListBean's LatestTrackBean even though both have the
         * same two fields, so a value of one type cannot be passed where the other is expected.
         */
        public static class TracksBean {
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
