/*
 * Holds a course's listening reward reply: code, msg and a DataBean with watched time, gift type,
 * the steps of the gift line, a link, a thumbnail and bubble text. Every level implements
 * Serializable, so the whole tree can be written with Java serialization. Getters and setters
 * only.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Listening reward of a course: watched time, gift type and its progress line.
 */
public class ListenRewardBean implements Serializable {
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

    /**
     * Must stay Serializable, as must GiftLineBean: Java serialization of the outer bean throws
     * NotSerializableException on any non-serializable member it reaches. The List fields also
     * need a serializable runtime list.
     */
    public static class DataBean implements Serializable {
        /**
         * A long, while each GiftLineBean time is an int; the class gives no unit to either.
         */
        private long watchTime;
        private int giftType;
        /**
         * Steps along the progress line, kept in the order they were set.
         */
        private List<GiftLineBean> giftLine;
        private String hrefLink;
        private String thumbImage;
        private String bubble;

        public long getWatchTime() {
            return watchTime;
        }

        public void setWatchTime(long watchTime) {
            this.watchTime = watchTime;
        }

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public List<GiftLineBean> getGiftLine() {
            return giftLine;
        }

        public void setGiftLine(List<GiftLineBean> giftLine) {
            this.giftLine = giftLine;
        }

        public String getHrefLink() {
            return hrefLink;
        }

        public void setHrefLink(String hrefLink) {
            this.hrefLink = hrefLink;
        }

        public String getThumbImage() {
            return thumbImage;
        }

        public void setThumbImage(String thumbImage) {
            this.thumbImage = thumbImage;
        }

        public String getBubble() {
            return bubble;
        }

        public void setBubble(String bubble) {
            this.bubble = bubble;
        }

        public static class GiftLineBean implements Serializable {
            private int time;
            private int status;
            /**
             * Int id of each step; 0 when unset.
             */
            private int refId;

            public int getTime() {
                return time;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRefId() {
                return refId;
            }

            public void setRefId(int refId) {
                this.refId = refId;
            }
        }
    }
}
