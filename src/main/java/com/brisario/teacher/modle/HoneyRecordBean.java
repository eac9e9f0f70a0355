/*
 * Holds one response envelope: a numeric code, a message, a timestamp and a list of records, each
 * record a DataBean with a flag, a quantity, a creation time and a description. Callers fill every
 * field through setters and read it back through getters, and nothing is computed or checked along
 * the way.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class HoneyRecordBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * getData returns this exact list reference, not a copy, so edits made by a caller change the
     * bean's contents; the field stays null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int changeFlag;
        private int changeQuantity;
        private long createTime;
        private String tradeDesc;

        public int getChangeFlag() {
            return changeFlag;
        }

        public int getChangeQuantity() {
            return changeQuantity;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTradeDesc() {
            return tradeDesc;
        }

        public void setChangeFlag(int changeFlag) {
            this.changeFlag = changeFlag;
        }

        public void setChangeQuantity(int changeQuantity) {
            this.changeQuantity = changeQuantity;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setTradeDesc(String tradeDesc) {
            this.tradeDesc = tradeDesc;
        }
    }
}
