package com.brisario.teacher.modle;

/**
 * Coupon offered by a pop-up: value, name and validity; actionType says where its button leads
 * (1 a goods, 2 a goods group, 3 the coupon's goods list, else my coupons).
 */
public class ShowConponDialogBean {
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
        private long couponId;
        private String name;
        private String value;
        private long startTime;
        private long endTime;
        private int actionType;
        private long actionId;

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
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
    }
}
