/*
 * Models a response whose data part carries two lists: individual reward records (gift pack name
 * and type, prize type and name, quantity, receive time) and stats rows with a prize type and a
 * total quantity. The two lists sit side by side with no code linking them; both row types carry
 * an int prizeType, so any matching between them is done by callers. All members are plain getter
 * and setter pairs with no validation.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class IncentiveRewardBean {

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
         * Both lists are stored and returned by reference and are null until set.
         */
        private List<RecordsBean> records;
        private List<StatsBean> stats;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<StatsBean> getStats() {
            return stats;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setStats(List<StatsBean> stats) {
            this.stats = stats;
        }

        public static class RecordsBean {

            private String giftPackName;
            private int giftPackType;
            /**
             * prizeType shares its name and int type with StatsBean.prizeType; no constants
             * restrict its values.
             */
            private int prizeType;
            private String prizeName;
            /**
             * Quantity is text, not a number, so callers that sum or compare quantities must parse
             * it and handle non-numeric values themselves.
             */
            private String quantity;
            private long receiveTime;

            public String getGiftPackName() {
                return giftPackName;
            }

            public int getGiftPackType() {
                return giftPackType;
            }

            public int getPrizeType() {
                return prizeType;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public String getQuantity() {
                return quantity;
            }

            public long getReceiveTime() {
                return receiveTime;
            }

            public void setGiftPackName(String giftPackName) {
                this.giftPackName = giftPackName;
            }

            public void setGiftPackType(int giftPackType) {
                this.giftPackType = giftPackType;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setReceiveTime(long receiveTime) {
                this.receiveTime = receiveTime;
            }
        }

        public static class StatsBean {

            private int prizeType;
            /**
             * Like RecordsBean.quantity this total is a String; it is stored as given and not
             * recomputed from the records list, so the two can disagree.
             */
            private String totalQuantity;

            public int getPrizeType() {
                return prizeType;
            }

            public String getTotalQuantity() {
                return totalQuantity;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            public void setTotalQuantity(String totalQuantity) {
                this.totalQuantity = totalQuantity;
            }
        }
    }
}
