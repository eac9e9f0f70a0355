/*
 * Holds the reply to order creation or payment as plain fields: code and msg on top, order ids,
 * status and the free flag in DataBean, and the channel request fields one level deeper in
 * ResultBean. Nothing here chooses a channel; every ResultBean field is simply stored and returned
 * unchanged.
 */
package com.brisario.teacher.modle;

/**
 * Reply of creating or paying an order: the order ids and, for a payment, the channel's request
 * (payStr for Alipay, the WeChat Pay fields otherwise). free means nothing is left to pay.
 */
public class PayBean {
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

    public static class DataBean {
        /**
         * orderId is a long, while orderSn and orderNumber are kept as separate strings; this
         * class neither links nor checks them.
         */
        private long orderId;
        private String orderSn;
        private String orderNumber;
        private int status;
        /**
         * Defaults to false when unset, which reads the same as an order that still has something
         * to pay.
         */
        private boolean free;
        /**
         * Null until set, so a caller must check it before reading payStr or any WeChat Pay field.
         */
        private ResultBean result;

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {
            private String payStr;
            private String partnerId;
            /**
             * The fields after payStr are handed back exactly as stored; sign is kept as given and
             * is neither computed nor checked here.
             */
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is a long that reads 0 when unset; no unit conversion is done.
             */
            private long timestamp;
            private String sign;

            public String getPayStr() {
                return payStr;
            }

            public void setPayStr(String payStr) {
                this.payStr = payStr;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
