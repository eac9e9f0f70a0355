/*
 * Holds a status code and one data object for a group purchase: an id, a limit, a remaining
 * number, a remaining time and a list of strings. Each accessor only stores or returns its field,
 * so data and headPortrait stay null until set.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class FastGroupingBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer instance; neither it nor the outer
     * class implements Serializable.
     */
    public static class DataBean {

        private long groupPurchaseFoundId;
        private int limitNum;
        private int remainderNumber;
        /**
         * remainderTime is a long while remainderNumber is an int; neither is counted down or
         * derived here.
         */
        private long remainderTime;
        private List<String> headPortrait;

        public long getGroupPurchaseFoundId() {
            return groupPurchaseFoundId;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public int getRemainderNumber() {
            return remainderNumber;
        }

        public long getRemainderTime() {
            return remainderTime;
        }

        public List<String> getHeadPortrait() {
            return headPortrait;
        }

        public void setGroupPurchaseFoundId(long groupPurchaseFoundId) {
            this.groupPurchaseFoundId = groupPurchaseFoundId;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setRemainderNumber(int remainderNumber) {
            this.remainderNumber = remainderNumber;
        }

        public void setRemainderTime(long remainderTime) {
            this.remainderTime = remainderTime;
        }

        public void setHeadPortrait(List<String> headPortrait) {
            this.headPortrait = headPortrait;
        }
    }
}
