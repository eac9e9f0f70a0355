/*
 * Holds the course price reply as a code, a message and a DataBean with a single double price,
 * each with a plain getter and setter.
 */
package com.brisario.teacher.modle;

/**
 * Price of a course's goods (business/get), reported with the video analytics events.
 */
public class CoursePriceInfoBean {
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
         * A binary double, so cents are not exact: for example, 0.1 + 0.2 gives
         * 0.30000000000000004, and a price may need rounding to two places before it is reported.
         * It reads 0 when never set.
         */
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
