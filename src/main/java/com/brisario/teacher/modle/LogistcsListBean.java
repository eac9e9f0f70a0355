/*
 * Reply holding an order's parcels as code, msg and a data object whose orderDelivery list carries
 * one entry per parcel, each with ids, courier fields, two status numbers and a nested receiver
 * address. Reading a receiver goes getData(), getOrderDelivery(), get(i), getUserAddress(), and
 * every step may give null on an object whose fields were never set, so each level needs its own
 * check. All types are mutable, with a setter per field and no logic.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of an order's parcels: data.orderDelivery lists each parcel, shipped (status 1, with
 * company and tracking number) or not yet shipped (with the address it will go to).
 */
public class LogistcsListBean {
    private int code;
    private String msg;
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
     * DataBean wraps only the list, which is null until set; an empty list and a null one are
     * distinct states for a caller to handle.
     */
    public static class DataBean {
        private List<OrderDelivery> orderDelivery;

        public List<OrderDelivery> getOrderDelivery() {
            return orderDelivery;
        }

        public void setOrderDelivery(List<OrderDelivery> orderDelivery) {
            this.orderDelivery = orderDelivery;
        }

        public static class OrderDelivery {
            /**
             * id is a long while deliveryNo and expressNo are strings, so those numbers are kept
             * as text exactly as received and are never parsed here.
             */
            private long id;
            private String deliveryNo;
            private String packageName;
            private String company;
            private String expressNo;
            private String acceptStation;
            /**
             * status and trackState are separate ints with no link enforced between them; both
             * read 0 when never set.
             */
            private int status;
            private int trackState;
            /**
             * userAddress is a nested object, not flat fields, and stays null unless set.
             */
            private UserAddress userAddress;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getDeliveryNo() {
                return deliveryNo;
            }

            public void setDeliveryNo(String deliveryNo) {
                this.deliveryNo = deliveryNo;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getExpressNo() {
                return expressNo;
            }

            public void setExpressNo(String expressNo) {
                this.expressNo = expressNo;
            }

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTrackState() {
                return trackState;
            }

            public void setTrackState(int trackState) {
                this.trackState = trackState;
            }

            public UserAddress getUserAddress() {
                return userAddress;
            }

            public void setUserAddress(UserAddress userAddress) {
                this.userAddress = userAddress;
            }

            public static class UserAddress {
                /**
                 * Accessor names follow the field spelling, so callers use getReveiverName and
                 * getReveiverPhone but getReceiverAddress.
                 */
                private String reveiverName;
                private String reveiverPhone;
                /**
                 * receiverAddress is a single string; no province or city parts are held here,
                 * unlike the receiver fields of the tracking reply.
                 */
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
        }
    }
}
