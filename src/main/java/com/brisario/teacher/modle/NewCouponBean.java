/*
 * Serializable data holder: an outer object with an integer code, a message, a timestamp and a
 * list of DataBean entries, each describing one coupon with ids, an integer type, times, an
 * availability flag, a new flag and several amounts. The amounts couponWorthValue, discountValue
 * and limitUsePrice are kept as strings and userCouponValue as an int, so any arithmetic on them
 * needs parsing outside this class. Accessors only store and return values.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class NewCouponBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until set and returned by reference, not copied.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private long actionId;
        private int actionType;
        /**
         * Unset booleans read as false, so an entry never filled reads as unavailable and not new.
         */
        private boolean available;
        private long couponId;
        private String couponName;
        private int couponType;
        private String couponWorthValue;
        private String discountValue;
        private long expireTime;
        private String introduce;
        private String limitUsePrice;
        /**
         * The field is named isNew but its accessors are isNew() and setNew(), so bean-property
         * access sees the name new while field-based mapping sees isNew; renaming either side
         * changes which name a mapper uses.
         */
        private boolean isNew;
        private long startTime;
        /**
         * couponId and userCouponId are separate longs; nothing here links one to the other.
         */
        private long userCouponId;
        private int userCouponValue;

        public long getActionId() {
            return actionId;
        }

        public int getActionType() {
            return actionType;
        }

        public boolean isAvailable() {
            return available;
        }

        public long getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getCouponWorthValue() {
            return couponWorthValue;
        }

        public String getDiscountValue() {
            return discountValue;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getLimitUsePrice() {
            return limitUsePrice;
        }

        public boolean isNew() {
            return isNew;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getUserCouponId() {
            return userCouponId;
        }

        public int getUserCouponValue() {
            return userCouponValue;
        }

        public void setActionId(long actionId) {
            this.actionId = actionId;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public void setCouponWorthValue(String couponWorthValue) {
            this.couponWorthValue = couponWorthValue;
        }

        public void setDiscountValue(String discountValue) {
            this.discountValue = discountValue;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setLimitUsePrice(String limitUsePrice) {
            this.limitUsePrice = limitUsePrice;
        }

        /**
         * The parameter cannot be called new, a Java keyword; it writes the isNew field directly,
         * and no this prefix is needed since the names differ.
         */
        public void setNew(boolean anew) {
            isNew = anew;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setUserCouponId(long userCouponId) {
            this.userCouponId = userCouponId;
        }

        public void setUserCouponValue(int userCouponValue) {
            this.userCouponValue = userCouponValue;
        }
    }
}
