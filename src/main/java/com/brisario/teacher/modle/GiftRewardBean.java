/*
 * Wraps a response: a status code, a message, a timestamp and a DataBean payload. DataBean carries
 * counters, status codes, an id and two prize lists. Both lists hold the same LuckyPrizesBean
 * type, so one row model serves either list. Every class here is a plain holder with getters and
 * setters and no checks. None implements Serializable, so these objects cannot go through Java
 * object serialization.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class GiftRewardBean {

    private String msg;
    private int code;
    private DataBean data;
    private long timestamp;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null until setData is called, so a caller must check it before reading any payload field.
     */
    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {

        /**
         * balanceTimes, drawStatus and receiveStatus are ints read as raw numbers. This class
         * attaches no meaning to their values, and each is 0 if never set.
         */
        private int balanceTimes;
        private int drawStatus;
        /**
         * A long id, so values past the int range fit; it is 0 if never set.
         */
        private long giftPackReceiveId;
        private boolean hasPhysicalPrizes;
        private int receiveStatus;
        private List<LuckyPrizesBean> luckyPrizes;
        /**
         * Same element type as luckyPrizes; the two lists differ only by the field they are stored
         * in.
         */
        private List<LuckyPrizesBean> impossiblePrizes;

        public int getBalanceTimes() {
            return balanceTimes;
        }

        public int getDrawStatus() {
            return drawStatus;
        }

        public long getGiftPackReceiveId() {
            return giftPackReceiveId;
        }

        /**
         * This boolean getter is named isHasPhysicalPrizes, so the bean property is
         * hasPhysicalPrizes.
         */
        public boolean isHasPhysicalPrizes() {
            return hasPhysicalPrizes;
        }

        public int getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * Returns the stored list itself, or null if unset; edits to the returned list change this
         * bean.
         */
        public List<LuckyPrizesBean> getLuckyPrizes() {
            return luckyPrizes;
        }

        public List<LuckyPrizesBean> getImpossiblePrizes() {
            return impossiblePrizes;
        }

        public void setBalanceTimes(int balanceTimes) {
            this.balanceTimes = balanceTimes;
        }

        public void setDrawStatus(int drawStatus) {
            this.drawStatus = drawStatus;
        }

        public void setGiftPackReceiveId(long giftPackReceiveId) {
            this.giftPackReceiveId = giftPackReceiveId;
        }

        public void setHasPhysicalPrizes(boolean hasPhysicalPrizes) {
            this.hasPhysicalPrizes = hasPhysicalPrizes;
        }

        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }

        public void setLuckyPrizes(List<LuckyPrizesBean> luckyPrizes) {
            this.luckyPrizes = luckyPrizes;
        }

        public void setImpossiblePrizes(List<LuckyPrizesBean> impossiblePrizes) {
            this.impossiblePrizes = impossiblePrizes;
        }

        /**
         * One prize row: type, status and category codes as ints, a long detail id, display texts,
         * an image reference and an int position.
         */
        public static class LuckyPrizesBean {

            private int prizeType;
            private long drawDetailId;
            private int status;
            private String hitDesc;
            private String thumbImage;
            /**
             * position is a plain int with no range check; it is 0 when never set, the same as an
             * explicit 0.
             */
            private int position;
            private String prizeName;
            private int drawCate;

            public int getPrizeType() {
                return prizeType;
            }

            public long getDrawDetailId() {
                return drawDetailId;
            }

            public int getStatus() {
                return status;
            }

            public String getHitDesc() {
                return hitDesc;
            }

            public String getThumbImage() {
                return thumbImage;
            }

            public int getPosition() {
                return position;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public int getDrawCate() {
                return drawCate;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            public void setDrawDetailId(long drawDetailId) {
                this.drawDetailId = drawDetailId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setHitDesc(String hitDesc) {
                this.hitDesc = hitDesc;
            }

            public void setThumbImage(String thumbImage) {
                this.thumbImage = thumbImage;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public void setDrawCate(int drawCate) {
                this.drawCate = drawCate;
            }
        }
    }
}
