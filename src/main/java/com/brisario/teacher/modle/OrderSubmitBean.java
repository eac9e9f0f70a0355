/*
 * Carries the order confirmation reply as plain fields with getters and setters and no logic: code
 * and msg at the top level, and in DataBean the goods, schedule, flags, price and deduction
 * figures plus the teacher and promotion lists. Every value is read back exactly as stored, so any
 * arithmetic on the amounts happens in the caller, after parsing the strings.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The order to confirm before paying (orderConfirmUrl): goods, prices and deductions. Amounts are
 * strings as the server sends them.
 */
public class OrderSubmitBean {
    private int code;
    private String msg;
    /**
     * Null until set; every DataBean read goes through this reference.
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

    /**
     * Prices come in several forms side by side (price, scenePrice, vipPrice, promotionPrice,
     * payFee) and nothing here relates them; payFee is stored as given, not computed from a price
     * minus the deductions.
     */
    public static class DataBean {
        private String goodsName;
        private String goodsSkuName;
        private String price;
        private String scenePrice;
        private String payFee;
        /**
         * Both times are raw long values kept without conversion; an absent value reads 0.
         */
        private long startTime;
        private long endTime;
        /**
         * Reads 0 when absent, the Java default for an int field.
         */
        private int courseScheduleNum;
        /**
         * Both flags default to false, so an unset field reads the same as an explicit false.
         */
        private boolean needUserContact;
        private boolean ship;
        /**
         * No values are defined for this int here; it reads 0 when unset, which cannot be told
         * apart from a sent 0.
         */
        private int promotionType;
        private String promotionPrice;
        private String vipPrice;
        /**
         * Each deduction is an independent string, null when absent; a caller summing them must
         * parse each one and handle null before parsing.
         */
        private String groupPurchaseDeductAmount;
        private String couponDeductAmount;
        private String goldDeductAmount;
        private String pointsDeductPrice;
        /**
         * pointsTotal is also held as a string and is never parsed here.
         */
        private String pointsTotal;
        /**
         * Both lists are null until set and are stored by reference, so the setter keeps the
         * caller's list and the getter hands back that same list.
         */
        private List<TeachersBean> teachers;
        private List<Promotion> promotion;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getScenePrice() {
            return scenePrice;
        }

        public void setScenePrice(String scenePrice) {
            this.scenePrice = scenePrice;
        }

        public String getPayFee() {
            return payFee;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getCourseScheduleNum() {
            return courseScheduleNum;
        }

        public void setCourseScheduleNum(int courseScheduleNum) {
            this.courseScheduleNum = courseScheduleNum;
        }

        public boolean isNeedUserContact() {
            return needUserContact;
        }

        public void setNeedUserContact(boolean needUserContact) {
            this.needUserContact = needUserContact;
        }

        public boolean isShip() {
            return ship;
        }

        public void setShip(boolean ship) {
            this.ship = ship;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getGroupPurchaseDeductAmount() {
            return groupPurchaseDeductAmount;
        }

        public void setGroupPurchaseDeductAmount(String groupPurchaseDeductAmount) {
            this.groupPurchaseDeductAmount = groupPurchaseDeductAmount;
        }

        public String getCouponDeductAmount() {
            return couponDeductAmount;
        }

        public void setCouponDeductAmount(String couponDeductAmount) {
            this.couponDeductAmount = couponDeductAmount;
        }

        public String getGoldDeductAmount() {
            return goldDeductAmount;
        }

        public void setGoldDeductAmount(String goldDeductAmount) {
            this.goldDeductAmount = goldDeductAmount;
        }

        public String getPointsDeductPrice() {
            return pointsDeductPrice;
        }

        public void setPointsDeductPrice(String pointsDeductPrice) {
            this.pointsDeductPrice = pointsDeductPrice;
        }

        public String getPointsTotal() {
            return pointsTotal;
        }

        public void setPointsTotal(String pointsTotal) {
            this.pointsTotal = pointsTotal;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        public List<Promotion> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<Promotion> promotion) {
            this.promotion = promotion;
        }

        /**
         * Only the nickname of each teacher is kept.
         */
        public static class TeachersBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * Each promotion carries just its name; the price figures stay on DataBean.
         */
        public static class Promotion {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
