/*
 * Holds the prize list reply: code and msg on top and a List of DataBean entries, each with the
 * prize id, name and thumbnail, an address-filled flag, an express status, the consignee details
 * and the logistics name and number. Both levels implement Serializable, so the whole reply can be
 * serialized, provided the List put in data is itself a serializable type.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Physical prizes won from gift packs with their delivery address and shipping state.
 */
public class PrizeInKindBean implements Serializable {
    private int code;
    private String msg;
    /**
     * A list rather than a single object, null until set and returned by reference; an empty list
     * and an absent one are different states.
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

    public static class DataBean implements Serializable {
        private long id;
        private String prizeName;
        private String thumbImage;
        /**
         * fillAddress reads false when unset, the same value as an explicit false.
         */
        private boolean fillAddress;
        /**
         * A bare int with no values defined in this class; 0 when unset.
         */
        private int expressStatus;
        /**
         * Consignee, phone and address are strings kept exactly as given; nothing checks or
         * formats them.
         */
        private String consignee;
        private String consigneeCall;
        private String detailAddress;
        /**
         * Both logistics fields stay null until set.
         */
        private String logisticsName;
        private String logisticsNumber;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getThumbImage() {
            return thumbImage;
        }

        public void setThumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
        }

        public boolean isFillAddress() {
            return fillAddress;
        }

        public void setFillAddress(boolean fillAddress) {
            this.fillAddress = fillAddress;
        }

        public int getExpressStatus() {
            return expressStatus;
        }

        public void setExpressStatus(int expressStatus) {
            this.expressStatus = expressStatus;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeCall() {
            return consigneeCall;
        }

        public void setConsigneeCall(String consigneeCall) {
            this.consigneeCall = consigneeCall;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }
    }
}
