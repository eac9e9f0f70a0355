/*
 * Holds a response whose data is one entry (refId, minutes, status, countImg, receiveImg) together
 * with a patternList of entries that carry the same five fields. In the sample, the data's own
 * refId is 8 and its minutes 30, next to six pattern entries with refIds 9 to 14 and minutes 0, 5,
 * 10, 15, 25 and 30. DataBean and PatternBean are separate classes with identical fields, so a
 * pattern cannot be used where a DataBean is expected without copying its fields across.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: CouponListenerThreeBean
 *
 */
public class CouponListenerThreeBean implements Serializable {

    /**
     * code : 0
     * data : {"countImg":"","minutes":30,"patternList":[{"countImg":"飙车","minutes":0,"receiveImg":"骑自行车","refId":9,"status":0},{"countImg":"飙车","minutes":5,"receiveImg":"骑自行车","refId":10,"status":0},{"countImg":"飙车","minutes":10,"receiveImg":"骑自行车","refId":11,"status":0},{"countImg":"飙车","minutes":15,"receiveImg":"骑自行车","refId":12,"status":0},{"countImg":"飙车","minutes":25,"receiveImg":"骑自行车","refId":13,"status":0},{"countImg":"飙车","minutes":30,"receiveImg":"骑自行车","refId":14,"status":0}],"receiveImg":"","refId":8,"status":1}
     * msg : null
     * timestamp : 1540974904828
     */

    private int code;
    /**
     * Null until setData is called, so any read of refId, minutes or patternList has to guard it.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as a long because the sample value 1540974904828 exceeds the int maximum of 2147483647.
     */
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

    /**
     * Shares its five scalar fields with PatternBean; a field added to one class is not picked up
     * by the other.
     */
    public static class DataBean implements Serializable {
        /**
         * countImg :
         * minutes : 30
         * patternList : [{"countImg":"飙车","minutes":0,"receiveImg":"骑自行车","refId":9,"status":0},{"countImg":"飙车","minutes":5,"receiveImg":"骑自行车","refId":10,"status":0},{"countImg":"飙车","minutes":10,"receiveImg":"骑自行车","refId":11,"status":0},{"countImg":"飙车","minutes":15,"receiveImg":"骑自行车","refId":12,"status":0},{"countImg":"飙车","minutes":25,"receiveImg":"骑自行车","refId":13,"status":0},{"countImg":"飙车","minutes":30,"receiveImg":"骑自行车","refId":14,"status":0}]
         * receiveImg :
         * refId : 8
         * status : 1
         */

        private String countImg;
        private int minutes;
        private String receiveImg;
        private long refId;
        /**
         * A bare int: in the sample the data carries 1 and every pattern carries 0, and no
         * constants name these values here.
         */
        private int status;
        /**
         * Null until setPatternList runs; the getter returns the stored list rather than a copy,
         * so changes made through it are shared.
         */
        private List<PatternBean> patternList;

        public String getCountImg() {
            return countImg;
        }

        public int getMinutes() {
            return minutes;
        }

        public String getReceiveImg() {
            return receiveImg;
        }

        public long getRefId() {
            return refId;
        }

        public int getStatus() {
            return status;
        }

        public List<PatternBean> getPatternList() {
            return patternList;
        }

        public void setCountImg(String countImg) {
            this.countImg = countImg;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public void setReceiveImg(String receiveImg) {
            this.receiveImg = receiveImg;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPatternList(List<PatternBean> patternList) {
            this.patternList = patternList;
        }

        /**
         * One step of patternList; it has the same fields as DataBean but is not a subtype of it.
         */
        public static class PatternBean implements Serializable {
            /**
             * countImg : 飙车
             * minutes : 0
             * receiveImg : 骑自行车
             * refId : 9
             * status : 0
             */

            private String countImg;
            /**
             * Sample values run 0, 5, 10, 15, 25 and 30 across the list; nothing here sorts or
             * checks the order, so callers that depend on ascending minutes cannot rely on this
             * class for it.
             */
            private int minutes;
            private String receiveImg;
            /**
             * A long here as in DataBean, so refIds from both levels can be compared without
             * narrowing.
             */
            private long refId;
            private int status;

            public String getCountImg() {
                return countImg;
            }

            public int getMinutes() {
                return minutes;
            }

            public String getReceiveImg() {
                return receiveImg;
            }

            public long getRefId() {
                return refId;
            }

            public int getStatus() {
                return status;
            }

            public void setCountImg(String countImg) {
                this.countImg = countImg;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public void setReceiveImg(String receiveImg) {
                this.receiveImg = receiveImg;
            }

            public void setRefId(long refId) {
                this.refId = refId;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
