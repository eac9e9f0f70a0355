/*
 * Models a response holding a credit total and a list of credit records, each with a flag, an
 * amount, a remark and a creation time. The only logic is in DataBean.getTotalCredits, which
 * substitutes a default when the total was never set.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class IncentiveRecordBean {

    private int code;
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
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

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {

        /**
         * Kept as a String rather than a number, so no arithmetic or format check happens here.
         */
        private String totalCredits;
        private List<RecordsBean> records;

        /**
         * A null field reads as "0", so a bean whose total was never set shows zero; only null is
         * replaced, and any stored text, such as "120", is returned unchanged.
         */
        public String getTotalCredits() {
            return totalCredits == null ? "0": totalCredits;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setTotalCredits(String totalCredits) {
            this.totalCredits = totalCredits;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * creditFlag and credits are independent ints; nothing here ties the sign or size of
             * credits to the flag.
             */
            private int creditFlag;
            private int credits;
            private String remark;
            private long createTime;

            public int getCreditFlag() {
                return creditFlag;
            }

            public int getCredits() {
                return credits;
            }

            public String getRemark() {
                return remark;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreditFlag(int creditFlag) {
                this.creditFlag = creditFlag;
            }

            public void setCredits(int credits) {
                this.credits = credits;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
