/*
 * Models a response envelope whose data part describes a credit standing: a total, a gap to the
 * next gift pack, a credits-enough flag, a list of gift packs and a list of notice strings. The
 * classes nest: the outer bean holds one DataBean, which holds a list of GiftPacksBean. Every
 * member is a plain field behind a getter and setter, with no validation or derived values, so any
 * meaning of the int status and type codes lives in the code that reads them.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class IncentiveBean {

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
         * Unlike the other numeric fields this one is boxed, so it holds null when never set;
         * unboxing a null into a long, for example by assigning getActivityId() to a long
         * variable, throws NullPointerException.
         */
        private Long activityId;
        private int totalCredits;
        private int gainNextGiftPackCreditsGap;
        /**
         * Stored as given and never derived from totalCredits or gainNextGiftPackCreditsGap;
         * keeping the three consistent is up to whoever fills the bean.
         */
        private boolean creditsEnough;
        /**
         * Both lists are kept and returned by reference and default to null, so callers iterating
         * them should expect null as well as empty.
         */
        private List<GiftPacksBean> giftPacks;
        private List<String> drawNotices;

        public Long getActivityId() {
            return activityId;
        }

        public int getTotalCredits() {
            return totalCredits;
        }

        public int getGainNextGiftPackCreditsGap() {
            return gainNextGiftPackCreditsGap;
        }

        public boolean isCreditsEnough() {
            return creditsEnough;
        }

        public List<GiftPacksBean> getGiftPacks() {
            return giftPacks;
        }

        public List<String> getDrawNotices() {
            return drawNotices;
        }

        public void setActivityId(Long activityId) {
            this.activityId = activityId;
        }

        public void setTotalCredits(int totalCredits) {
            this.totalCredits = totalCredits;
        }

        public void setGainNextGiftPackCreditsGap(int gainNextGiftPackCreditsGap) {
            this.gainNextGiftPackCreditsGap = gainNextGiftPackCreditsGap;
        }

        public void setCreditsEnough(boolean creditsEnough) {
            this.creditsEnough = creditsEnough;
        }

        public void setGiftPacks(List<GiftPacksBean> giftPacks) {
            this.giftPacks = giftPacks;
        }

        public void setDrawNotices(List<String> drawNotices) {
            this.drawNotices = drawNotices;
        }

        /**
         * One gift pack entry; its totalCredits is a separate field from DataBean.totalCredits,
         * and the two are never compared or synced here.
         */
        public static class GiftPacksBean {

            private long giftPackId;
            private String name;
            private int type;
            private int creditLevel;
            private int totalCredits;
            /**
             * gainStatus and drawStatus are raw ints with no constants or range checks, so any int
             * value is accepted and returned unchanged.
             */
            private int gainStatus;
            private int drawStatus;
            private String imageUrl;
            private String openImageUrl;

            public long getGiftPackId() {
                return giftPackId;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getCreditLevel() {
                return creditLevel;
            }

            public int getTotalCredits() {
                return totalCredits;
            }

            public int getGainStatus() {
                return gainStatus;
            }

            public int getDrawStatus() {
                return drawStatus;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getOpenImageUrl() {
                return openImageUrl;
            }

            public void setGiftPackId(long giftPackId) {
                this.giftPackId = giftPackId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCreditLevel(int creditLevel) {
                this.creditLevel = creditLevel;
            }

            public void setTotalCredits(int totalCredits) {
                this.totalCredits = totalCredits;
            }

            public void setGainStatus(int gainStatus) {
                this.gainStatus = gainStatus;
            }

            public void setDrawStatus(int drawStatus) {
                this.drawStatus = drawStatus;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setOpenImageUrl(String openImageUrl) {
                this.openImageUrl = openImageUrl;
            }
        }
    }
}
