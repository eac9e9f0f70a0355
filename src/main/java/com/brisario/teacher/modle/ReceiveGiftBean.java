/*
 * Nests a gift two levels down: the outer object carries code, msg and a DataBean, the DataBean
 * carries one GiftBean, and the GiftBean holds the gift's own fields. Every getter returns its
 * field unchanged and every setter stores its argument without checking it. A caller therefore
 * reads the gift through getData().getGift() and has to allow for null at both steps, since object
 * fields that were never set stay null.
 */
package com.brisario.teacher.modle;

/**
 * A gift the user can receive: honey (type 1) or a coupon (type 2), with the target a tap opens
 * (actionType/actionId). value is the honey count or coupon amount as sent (a decimal string).
 */
public class ReceiveGiftBean {
    /**
     * An int that is never set stays 0, so a missing code reads as 0 rather than as an error.
     */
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
        private GiftBean gift;

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        /**
         * type is a plain int; left unset it stays 0, which matches neither honey (1) nor coupon
         * (2), so code that branches on it needs a fallback case.
         */
        public static class GiftBean {
            private int type;
            private String name;
            /**
             * Kept as a String, so it must be parsed before any arithmetic; a value such as "5.00"
             * parses with Double.parseDouble or new BigDecimal, but Integer.parseInt throws
             * NumberFormatException on it.
             */
            private String value;
            private String description;
            /**
             * startTime and endTime are longs stored exactly as given; nothing here converts or
             * compares them.
             */
            private long startTime;
            private long endTime;
            private int actionType;
            private long actionId;
            private String multipleImg;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public int getActionType() {
                return actionType;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public long getActionId() {
                return actionId;
            }

            public void setActionId(long actionId) {
                this.actionId = actionId;
            }

            public String getMultipleImg() {
                return multipleImg;
            }

            public void setMultipleImg(String multipleImg) {
                this.multipleImg = multipleImg;
            }
        }
    }
}
