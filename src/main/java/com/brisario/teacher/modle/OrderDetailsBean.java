/*
 * Models the reply for a single order: code and msg wrap a data object holding the order's state
 * codes, money fields, goods, schedule range and timing, plus nested objects for the address,
 * teachers, gift names, parcel entries, deposit/balance batches, per-payment breakdowns and
 * group-purchase state. Every class is a mutable bean whose getters and setters read and write one
 * field directly, with no checks, copies or conversions. Status and type values are bare ints
 * whose meanings are not defined here. Nested class names match those in the order list reply, but
 * the types are separate and their fields differ.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Detail of one order (orderDetailUrl). Amounts are strings as the server sends them, times are
 * milliseconds.
 */
public class OrderDetailsBean {
    /**
     * A code that nothing sets reads as 0, the same as an explicit 0, so a caller cannot tell the
     * two apart from this field alone.
     */
    private int code;
    private String msg;
    /**
     * Null until set; callers must null-check data before reaching any of its fields, because
     * every order value below hangs off it.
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
        /**
         * Kept as text, so long digit strings and leading zeros survive exactly as received and
         * can be passed back unchanged.
         */
        private String orderNumber;
        /**
         * orderStatus, orderScene and payStatus are three independent int codes; one the reply
         * leaves out reads as 0, which cannot be told from a real 0.
         */
        private int orderStatus;
        private int orderScene;
        private int payStatus;
        /**
         * waitPayFee and price are strings, so compared as text "9.90" sorts above "10.00"; parse
         * them, for example with BigDecimal, before comparing or adding.
         */
        private String waitPayFee;
        private String price;
        private int trackState;
        /**
         * False both when the reply sends false and when nothing sets it; it is stored apart from
         * trackState and nothing here keeps the two consistent.
         */
        private boolean ship;
        /**
         * goodsId and courseId are long, so ids above the int limit of 2,147,483,647 fit without
         * wrapping.
         */
        private long goodsId;
        private String goodsName;
        private String goodsSkuName;
        /**
         * startTime, endTime and orderCreateTime are long because a millisecond count passes the
         * int limit of 2,147,483,647 after about 24.8 days; an int would wrap negative.
         */
        private long startTime;
        private long endTime;
        private int courseScheduleNum;
        private long orderCreateTime;
        /**
         * Stored as received; nothing here decrements it, so a value read later is as old as the
         * reply and any live countdown must subtract the time elapsed since then.
         */
        private long countDown;
        private int redirectType;
        private String darkNumber;
        /**
         * online and courseCate are ints rather than booleans, so either can carry more than two
         * states; compare against the exact codes the caller expects.
         */
        private int online;
        private int courseCate;
        private long courseId;
        /**
         * Null when the reply has no address object; read its strings only after a null check.
         */
        private UserAddress userAddress;
        /**
         * The list fields start null, not empty, and each getter returns the stored list itself,
         * so edits through a returned list change this bean and a later setter swaps the reference
         * without touching lists already handed out.
         */
        private List<TeachersBean> teachers;
        private List<Promotion> promotion;
        private List<OrderDelivery> orderDelivery;
        /**
         * Each batch keeps its amounts separately; summing across the list means parsing each
         * string entry first.
         */
        private List<BatchMoneyBean> batchMoneyList;
        private List<DeductDetails> deductDetails;
        /**
         * A single object, not a list; null when the order carries no group-purchase data.
         */
        private GroupPurchase groupPurchase;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOrderScene() {
            return orderScene;
        }

        public void setOrderScene(int orderScene) {
            this.orderScene = orderScene;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getWaitPayFee() {
            return waitPayFee;
        }

        public void setWaitPayFee(String waitPayFee) {
            this.waitPayFee = waitPayFee;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTrackState() {
            return trackState;
        }

        public void setTrackState(int trackState) {
            this.trackState = trackState;
        }

        public boolean isShip() {
            return ship;
        }

        public void setShip(boolean ship) {
            this.ship = ship;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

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

        public long getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(long orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public int getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(int redirectType) {
            this.redirectType = redirectType;
        }

        public String getDarkNumber() {
            return darkNumber;
        }

        public void setDarkNumber(String darkNumber) {
            this.darkNumber = darkNumber;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getCourseCate() {
            return courseCate;
        }

        public void setCourseCate(int courseCate) {
            this.courseCate = courseCate;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public UserAddress getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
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

        public List<OrderDelivery> getOrderDelivery() {
            return orderDelivery;
        }

        public void setOrderDelivery(List<OrderDelivery> orderDelivery) {
            this.orderDelivery = orderDelivery;
        }

        public List<BatchMoneyBean> getBatchMoneyList() {
            return batchMoneyList;
        }

        public void setBatchMoneyList(List<BatchMoneyBean> batchMoneyList) {
            this.batchMoneyList = batchMoneyList;
        }

        public List<DeductDetails> getDeductDetails() {
            return deductDetails;
        }

        public void setDeductDetails(List<DeductDetails> deductDetails) {
            this.deductDetails = deductDetails;
        }

        public GroupPurchase getGroupPurchase() {
            return groupPurchase;
        }

        public void setGroupPurchase(GroupPurchase groupPurchase) {
            this.groupPurchase = groupPurchase;
        }

        /**
         * Holds the recipient's name, phone and address as three plain strings; the address is one
         * string, not split into parts, so any formatting is up to the caller.
         */
        public static class UserAddress {
            private String reveiverName;
            private String reveiverPhone;
            private String receiverAddress;

            public String getReveiverName() {
                return reveiverName;
            }

            public void setReveiverName(String reveiverName) {
                this.reveiverName = reveiverName;
            }

            public String getReveiverPhone() {
                return reveiverPhone;
            }

            public void setReveiverPhone(String reveiverPhone) {
                this.reveiverPhone = reveiverPhone;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public void setReceiverAddress(String receiverAddress) {
                this.receiverAddress = receiverAddress;
            }
        }

        /**
         * Carries only nickName; an order with several teachers gives several entries, kept in the
         * order they were set.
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
         * Only a name per entry; the order list has a class with the same name and shape, yet it
         * is a different type and cannot be assigned here.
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

        /**
         * One tracking entry; acceptTime is a long millisecond time that the order list's
         * OrderDelivery lacks, so rows cannot be moved between the two types without copying
         * fields.
         */
        public static class OrderDelivery {
            private long id;
            private String acceptStation;
            private long acceptTime;

            /**
             * Long id; 0 when unset, which cannot be told from a real id of 0.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public long getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(long acceptTime) {
                this.acceptTime = acceptTime;
            }
        }

        /**
         * payMoeny and balanceMoeny are strings while totalfinalMoeny is an int, so combining them
         * needs the strings parsed first, and the int cannot hold a fractional amount such as
         * 30.50.
         */
        public static class BatchMoneyBean {
            private String payMoeny;
            private String balanceMoeny;
            /**
             * An int that reads 0 when unset; nothing here ties it to the batch's position in the
             * list.
             */
            private int installment;
            private int totalfinalMoeny;

            public String getPayMoeny() {
                return payMoeny;
            }

            public void setPayMoeny(String payMoeny) {
                this.payMoeny = payMoeny;
            }

            public String getBalanceMoeny() {
                return balanceMoeny;
            }

            public void setBalanceMoeny(String balanceMoeny) {
                this.balanceMoeny = balanceMoeny;
            }

            public int getInstallment() {
                return installment;
            }

            public void setInstallment(int installment) {
                this.installment = installment;
            }

            public int getTotalfinalMoeny() {
                return totalfinalMoeny;
            }

            public void setTotalfinalMoeny(int totalfinalMoeny) {
                this.totalfinalMoeny = totalfinalMoeny;
            }
        }

        /**
         * One payment step with its own payScene, payType and payTime; the amounts stay separate
         * strings with no total kept here, so any sum must be parsed and added by the caller.
         */
        public static class DeductDetails {
            private int payScene;
            private String scenePrice;
            private String payFee;
            /**
             * Long milliseconds, like the order's other times; 0 when unset.
             */
            private long payTime;
            private int payType;
            private int promotionType;
            private String promotionPrice;
            private String vipPrice;
            /**
             * Each of these amount strings may be null when absent, so null-check before parsing,
             * since BigDecimal rejects null.
             */
            private String groupPurchaseDeductAmount;
            private String couponDeductAmount;
            private String goldDeductAmount;
            private String pointsDeductPrice;

            public int getPayScene() {
                return payScene;
            }

            public void setPayScene(int payScene) {
                this.payScene = payScene;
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

            public long getPayTime() {
                return payTime;
            }

            public void setPayTime(long payTime) {
                this.payTime = payTime;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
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
        }

        /**
         * groupPurchaseUrl exists only in this class and not in the order list's GroupPurchase;
         * the two share-link and price fields are plain strings.
         */
        public static class GroupPurchase {
            private int groupPurchaseCount;
            /**
             * Long id, 0 when unset; groupPurchaseCount and groupPurchaseNum are two separate ints
             * that this class does not relate to each other.
             */
            private long groupPurchaseFoundId;
            private int groupPurchaseNum;
            private String groupPurchasePrice;
            private String groupPurchaseUrl;
            private String groupPurchaseShareUrl;
            /**
             * An int code whose values are not defined here; 0 when unset.
             */
            private int groupPurchaseStatus;

            public int getGroupPurchaseCount() {
                return groupPurchaseCount;
            }

            public void setGroupPurchaseCount(int groupPurchaseCount) {
                this.groupPurchaseCount = groupPurchaseCount;
            }

            public long getGroupPurchaseFoundId() {
                return groupPurchaseFoundId;
            }

            public void setGroupPurchaseFoundId(long groupPurchaseFoundId) {
                this.groupPurchaseFoundId = groupPurchaseFoundId;
            }

            public int getGroupPurchaseNum() {
                return groupPurchaseNum;
            }

            public void setGroupPurchaseNum(int groupPurchaseNum) {
                this.groupPurchaseNum = groupPurchaseNum;
            }

            public String getGroupPurchasePrice() {
                return groupPurchasePrice;
            }

            public void setGroupPurchasePrice(String groupPurchasePrice) {
                this.groupPurchasePrice = groupPurchasePrice;
            }

            public String getGroupPurchaseUrl() {
                return groupPurchaseUrl;
            }

            public void setGroupPurchaseUrl(String groupPurchaseUrl) {
                this.groupPurchaseUrl = groupPurchaseUrl;
            }

            public String getGroupPurchaseShareUrl() {
                return groupPurchaseShareUrl;
            }

            public void setGroupPurchaseShareUrl(String groupPurchaseShareUrl) {
                this.groupPurchaseShareUrl = groupPurchaseShareUrl;
            }

            public int getGroupPurchaseStatus() {
                return groupPurchaseStatus;
            }

            public void setGroupPurchaseStatus(int groupPurchaseStatus) {
                this.groupPurchaseStatus = groupPurchaseStatus;
            }
        }
    }
}
