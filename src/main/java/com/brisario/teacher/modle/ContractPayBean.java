/*
 * Holds a payment order reply as a code, a message and a DataBean. All fields are read through
 * getters only, and which DataBean fields matter depends on the pay channel chosen.
 */
package com.brisario.teacher.modle;

/**
 * Payment order of a deposit challenge. Alipay uses payStr; WeChat Pay uses partnerId, prepayid,
 * noncestr, timestamp and sign.
 */
public class ContractPayBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Read only on the Alipay path; the five fields below serve the WeChat path.
         */
        private String payStr;
        private String partnerId;
        private String prepayid;
        private String noncestr;
        /**
         * The only numeric field of the WeChat set: a long that reads 0 when not set, while the
         * others are strings.
         */
        private long timestamp;
        private String sign;

        public String getPayStr() {
            return payStr;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
