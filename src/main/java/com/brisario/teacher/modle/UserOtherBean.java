/*
 * Carries one response envelope of status code, message and timestamp around a DataBean of user
 * counters and phone state. The DataBean holds an address-change count, two task counts, a points
 * balance, and the bound phone with its changed flag. The counters are primitive ints and read as
 * 0 when unset, and getBindPhone returns an empty string instead of null.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class UserOtherBean implements Serializable {
    private int code;
    private String msg;
    private long timestamp;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Takes an int and widens it into the long field. Values above Integer.MAX_VALUE (2147483647)
     * cannot be stored through this setter, though getTimestamp returns a long.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * addessCount : 学员地址列表接口调用时修改数量
         * pointsBalance : 福币数量
         * bindPhone : 绑定后的联系电话
         * binded : 是否修改过联系电话（true已修改，false未修改）
         */

        private int addessCount;
        private int finishedNotTakeTaskNum;
        private int notFinishedTaskNum;
        private int pointsBalance;
        private String bindPhone;
        private boolean binded;

        public int getAddessCount() {
            return addessCount;
        }

        public int getFinishedNotTakeTaskNum() {
            return finishedNotTakeTaskNum;
        }

        public int getNotFinishedTaskNum() {
            return notFinishedTaskNum;
        }

        public int getPointsBalance() {
            return pointsBalance;
        }

        public String getBindPhone() {
            // Null becomes an empty string, so an unset phone and one set to "" read alike.
            // Whether the phone was changed is held separately in binded, not in whether this
            // value is empty.
            return bindPhone == null ? "" : bindPhone;
        }

        public boolean isBinded() {
            return binded;
        }

        public void setAddessCount(int addessCount) {
            this.addessCount = addessCount;
        }

        public void setFinishedNotTakeTaskNum(int finishedNotTakeTaskNum) {
            this.finishedNotTakeTaskNum = finishedNotTakeTaskNum;
        }

        public void setNotFinishedTaskNum(int notFinishedTaskNum) {
            this.notFinishedTaskNum = notFinishedTaskNum;
        }

        public void setPointsBalance(int pointsBalance) {
            this.pointsBalance = pointsBalance;
        }

        public void setBindPhone(String bindPhone) {
            this.bindPhone = bindPhone;
        }

        public void setBinded(boolean binded) {
            this.binded = binded;
        }

    }
}
