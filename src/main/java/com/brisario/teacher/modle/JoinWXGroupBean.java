/*
 * Models a response with code, msg and a data part holding a course name, two button labels, a
 * price, a wechat id string and an int group type; unlike several sibling beans it has no
 * timestamp and does not implement Serializable.
 */
package com.brisario.teacher.modle;

public class JoinWXGroupBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String courseName;
        private String inBtnName;
        private String outBtnName;
        /**
         * price is a double, so decimal amounts such as 0.1 are stored in binary floating point
         * and may not be exact; any rounding for display is left to callers.
         */
        private double price;
        private String wechatId;
        /**
         * groupType is a raw int; no constants or checks limit it.
         */
        private int groupType;

        public String getCourseName() {
            return courseName;
        }

        public String getInBtnName() {
            return inBtnName;
        }

        public String getOutBtnName() {
            return outBtnName;
        }

        public double getPrice() {
            return price;
        }

        public String getWechatId() {
            return wechatId;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setInBtnName(String inBtnName) {
            this.inBtnName = inBtnName;
        }

        public void setOutBtnName(String outBtnName) {
            this.outBtnName = outBtnName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }
    }
}
