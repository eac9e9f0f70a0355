/*
 * Serializable data holder in three levels: an outer object with an integer code, a message, a
 * timestamp and one DataBean; the DataBean with a couponBagId, a background URL string and a list
 * of CouponsBean; and each CouponsBean with the counts, times, ids and texts of one coupon. All
 * accessors are plain reads and writes with no validation, defaults or derived values, so no
 * relation between fields is checked here.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared at any level, so the JVM derives one from each class's fields;
 * changing a field breaks deserialization of copies written before.
 */
public class NewByCodeBean implements Serializable {

    private int code;
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {
        private long couponBagId;
        /**
         * Held as an unparsed string; nothing here checks that it is a URL or that it is non-null.
         */
        private String dialogBgUrl;
        /**
         * Stored by reference and null until set, so readers can meet both a null list and an
         * empty one.
         */
        private List<CouponsBean> coupons;

        public long getCouponBagId() {
            return couponBagId;
        }

        public String getDialogBgUrl() {
            return dialogBgUrl;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCouponBagId(long couponBagId) {
            this.couponBagId = couponBagId;
        }

        public void setDialogBgUrl(String dialogBgUrl) {
            this.dialogBgUrl = dialogBgUrl;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public static class CouponsBean implements Serializable {
            private long actionId;
            private int actionType;
            /**
             * The int counters codeNum, exchangeCount, limitCount, totalCount and usedCount are
             * independent; none is derived from or bounded by another, and unset ones read as 0.
             */
            private int codeNum;
            private int couponType;
            private long createTime;
            /**
             * discountValue is an int here while worthValue below is a String, and NewCouponBean
             * holds its discountValue as a String; moving a value between these types needs an
             * explicit conversion.
             */
            private int discountValue;
            private int exchangeCount;
            /**
             * startTime, createTime and expireTime are raw longs; no ordering between them is
             * enforced here.
             */
            private long expireTime;
            private int genCode;
            /**
             * id is a long like couponBagId and actionId; narrowing it to int would truncate
             * values above Integer.MAX_VALUE.
             */
            private long id;
            private String introduce;
            private int limitCount;
            private String name;
            private long startTime;
            private int status;
            private int totalCount;
            private int usedCount;
            private String worthValue;

            public long getActionId() {
                return actionId;
            }

            public int getActionType() {
                return actionType;
            }

            public int getCodeNum() {
                return codeNum;
            }

            public int getCouponType() {
                return couponType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getDiscountValue() {
                return discountValue;
            }

            public int getExchangeCount() {
                return exchangeCount;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public int getGenCode() {
                return genCode;
            }

            public long getId() {
                return id;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getLimitCount() {
                return limitCount;
            }

            public String getName() {
                return name;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getUsedCount() {
                return usedCount;
            }

            public String getWorthValue() {
                return worthValue;
            }

            public void setActionId(long actionId) {
                this.actionId = actionId;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public void setCodeNum(int codeNum) {
                this.codeNum = codeNum;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDiscountValue(int discountValue) {
                this.discountValue = discountValue;
            }

            public void setExchangeCount(int exchangeCount) {
                this.exchangeCount = exchangeCount;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public void setGenCode(int genCode) {
                this.genCode = genCode;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setLimitCount(int limitCount) {
                this.limitCount = limitCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setUsedCount(int usedCount) {
                this.usedCount = usedCount;
            }

            public void setWorthValue(String worthValue) {
                this.worthValue = worthValue;
            }
        }
    }


}
