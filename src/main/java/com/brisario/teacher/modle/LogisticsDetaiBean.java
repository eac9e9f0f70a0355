/*
 * Read-only reply for one order's tracking: code, msg and a data object with receiver contact,
 * address parts, courier name and number, and a list of trace entries. With getters only and no
 * setters or constructors, the private fields can be filled from outside only by reflection, as a
 * field-based JSON parser does.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Delivery tracking of one honey mall order (shopItemExpressTracksUrl): receiver, courier and
 * the trace, newest first.
 */
public class LogisticsDetaiBean {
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
        private String receiverName;
        private String receiverPhone;
        /**
         * The address comes in four parts; anything showing a full address joins province, city,
         * county and street itself.
         */
        private String receiverProvinceName;
        private String receiverCityName;
        private String receiverCountyName;
        private String receiverAddress;
        private String expressName;
        private String expressNo;
        private List<ExpressTracesBean> expressTraces;

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverProvinceName() {
            return receiverProvinceName;
        }

        public String getReceiverCityName() {
            return receiverCityName;
        }

        public String getReceiverCountyName() {
            return receiverCountyName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public List<ExpressTracesBean> getExpressTraces() {
            return expressTraces;
        }

        public static class ExpressTracesBean {
            private String acceptStation;
            /**
             * acceptTime is kept as text and never parsed here, so any ordering or date math is up
             * to the caller.
             */
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
