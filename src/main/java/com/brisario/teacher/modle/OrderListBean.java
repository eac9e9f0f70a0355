/*
 * Holds one page of orders as a mutable bean tree: the outer code and msg sit beside data, and
 * data holds only the order list. Each order row mirrors much of the single-order detail reply but
 * adds payFee and a client-side expansion flag, and lacks the address, deduction and timing
 * fields, so the two are separate types. Every getter and setter reads or writes one field
 * directly with no checks, copies or conversions.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of one page of the user's orders: data.orderList, each order with its goods, teachers,
 * schedule, gifts (promotion), parcels, group-purchase state and deposit/balance batches.
 */
public class OrderListBean {
    /**
     * Reads 0 when nothing sets it, the same as an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until set; check it before calling getOrderList.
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
         * Null until set, not an empty list; setOrderList replaces the reference, so anyone still
         * holding the old list keeps the old rows.
         */
        private List<OrderList> orderList;

        public List<OrderList> getOrderList() {
            // Returns the stored list itself, so adding or removing rows through it changes this
            // bean.
            return orderList;
        }

        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }

        public static class OrderList {
            /**
             * Kept as text so the key can be passed back exactly as received.
             */
            private String orderNumber;
            /**
             * orderStatus, orderScene and payStatus are independent int codes; one left unset
             * reads as 0.
             */
            private int orderStatus;
            private int orderScene;
            private int payStatus;
            /**
             * waitPayFee, payFee and price are strings: compared as text "9.90" sorts above
             * "10.00", so parse them before comparing or summing.
             */
            private String waitPayFee;
            private String payFee;
            private String price;
            private int trackState;
            /**
             * False both when sent false and when nothing sets it.
             */
            private boolean ship;
            /**
             * Long id, so values above 2,147,483,647 fit without wrapping.
             */
            private long goodsId;
            private String goodsName;
            private String goodsSkuName;
            /**
             * startTime and endTime are long because millisecond counts pass the int limit after
             * about 24.8 days.
             */
            private long startTime;
            private long endTime;
            private int courseScheduleNum;
            /**
             * The list fields start null, not empty, and the getters return the stored lists
             * themselves, so null-check before iterating and expect edits through them to change
             * the row.
             */
            private List<TeachersBean> teachers;
            private List<Promotion> promotion;
            private List<OrderDelivery> orderDelivery;
            private List<BatchMoneyBean> batchMoneyList;
            /**
             * A single object; null when the order has no group-purchase data.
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

            public String getPayFee() {
                return payFee;
            }

            public void setPayFee(String payFee) {
                this.payFee = payFee;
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

            public GroupPurchase getGroupPurchase() {
                return groupPurchase;
            }

            public void setGroupPurchase(GroupPurchase groupPurchase) {
                this.groupPurchase = groupPurchase;
            }
            /**
             * Set on the client only: whether the row's gift list is expanded.
             */
            private boolean expendZeng;

            /**
             * Starts false for every row since the field has no initializer; a new row object, for
             * example after reloading the list, starts collapsed again.
             */
            public boolean isExpendZeng() {
                return expendZeng;
            }

            public void setExpendZeng(boolean expendZeng) {
                this.expendZeng = expendZeng;
            }

            /**
             * Only nickName per teacher; a separate type from the detail reply's TeachersBean even
             * though the shape matches.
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
             * Only a name per gift; a separate type from the detail reply's Promotion, so rows
             * cannot be assigned across.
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
             * Unlike the detail reply's OrderDelivery this has no acceptTime, so only the id and
             * acceptStation text are available per entry.
             */
            public static class OrderDelivery {
                /**
                 * Long id, 0 when unset.
                 */
                private long id;
                private String acceptStation;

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
            }

            /**
             * Same fields as the detail reply's BatchMoneyBean but a different type; payMoeny and
             * balanceMoeny are strings while totalfinalMoeny is an int, so parse the strings
             * before combining them.
             */
            public static class BatchMoneyBean {
                private String payMoeny;
                private String balanceMoeny;
                /**
                 * An int that reads 0 when unset.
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
             * Lacks the groupPurchaseUrl field of the detail reply's GroupPurchase; only the share
             * link is present here.
             */
            public static class GroupPurchase {
                private int groupPurchaseCount;
                /**
                 * Long id, 0 when unset; groupPurchaseCount and groupPurchaseNum are separate ints
                 * that this class does not relate.
                 */
                private long groupPurchaseFoundId;
                private int groupPurchaseNum;
                private String groupPurchasePrice;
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
}
