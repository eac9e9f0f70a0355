/*
 * A plain data holder for a server reply whose data is a list of DataBean addresses, each with a
 * getter and setter and no logic. Only DataBean is Serializable, not the outer reply, so a single
 * address can be put into an Intent while the whole reply cannot.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the user's delivery address list; a DataBean is passed between the address screens as
 * the "item" extra.
 */
public class AddressListBean {
    private int code;
    private String msg;
    /**
     * Stays null when never set, so callers check it before iterating.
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

    /**
     * Every field is a primitive or a String, so Java serialization needs nothing more from this
     * class.
     */
    public static class DataBean implements Serializable {
        private int userAddressId;
        private String reveiverName;
        private String receiverPhone;
        private String receiverAddress;
        /**
         * Province, city and county each come as an int id plus a display name. The two are set
         * independently, and nothing here keeps them consistent.
         */
        private int receiverProvinceId;
        private String receiverProvinceName;
        private int receiverCityId;
        private String receiverCityName;
        private int receiverCountyId;
        private String receiverCountyName;
        /**
         * Stored as an int rather than a boolean. This class gives its values no meaning.
         */
        private int isDefault;

        public int getUserAddressId() {
            return userAddressId;
        }

        public void setUserAddressId(int userAddressId) {
            this.userAddressId = userAddressId;
        }

        public String getReveiverName() {
            return reveiverName;
        }

        public void setReveiverName(String reveiverName) {
            this.reveiverName = reveiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public int getReceiverProvinceId() {
            return receiverProvinceId;
        }

        public void setReceiverProvinceId(int receiverProvinceId) {
            this.receiverProvinceId = receiverProvinceId;
        }

        public String getReceiverProvinceName() {
            return receiverProvinceName;
        }

        public void setReceiverProvinceName(String receiverProvinceName) {
            this.receiverProvinceName = receiverProvinceName;
        }

        public int getReceiverCityId() {
            return receiverCityId;
        }

        public void setReceiverCityId(int receiverCityId) {
            this.receiverCityId = receiverCityId;
        }

        public String getReceiverCityName() {
            return receiverCityName;
        }

        public void setReceiverCityName(String receiverCityName) {
            this.receiverCityName = receiverCityName;
        }

        public int getReceiverCountyId() {
            return receiverCountyId;
        }

        public void setReceiverCountyId(int receiverCountyId) {
            this.receiverCountyId = receiverCountyId;
        }

        public String getReceiverCountyName() {
            return receiverCountyName;
        }

        public void setReceiverCountyName(String receiverCountyName) {
            this.receiverCountyName = receiverCountyName;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
