/*
 * Carries the outer code and msg plus a data object saying whether an order already exists and, if
 * so, its pay status, scene and number. Each field has a plain getter and setter with no checks,
 * so an instance can be built or changed as freely as read.
 */
package com.brisario.teacher.modle;

/**
 * Whether the user already has an order for a goods, and its state.
 */
public class OrderCheckExistBean {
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
         * Reads false both when the reply says no order exists and when nothing sets it, since a
         * boolean field defaults to false.
         */
        private boolean exist;
        private int payStatus;
        private int orderScene;
        private String orderNumber;

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getOrderScene() {
            return orderScene;
        }

        public void setOrderScene(int orderScene) {
            this.orderScene = orderScene;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
