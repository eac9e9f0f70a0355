/*
 * Holds a list of goods entries, each a DataBean with ids, ownership, display tags, several
 * decimal-string prices, group-purchase prices, stock and sale timing, plus an optional nested
 * CourseBean. Every field has a plain getter and setter and no checks, so the meaning of each
 * value comes only from the codes documented on DataBean.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * A list of sellable goods (courses, course groups, specs) as shown by the course lists.
 */
public class CourseListBean {
    private int code;
    private String msg;
    /**
     * The entries sit directly in data with no wrapper, and getData() is null when never set.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods entry. isGorup: 0 a course, 1 a course group, 2 a spec goods. exist: the user owns it
     * (then userGoodsId is the owned goods). Prices are decimal strings. stock -1 means unlimited.
     * sellStatus 0 means not on sale yet (sellStartTime in ms). type and name are the list section the
     * entry is shown under; the course screen sets them.
     */
    public static class DataBean {
        private long goodId;
        /**
         * Read together with exist: userGoodsId names the owned goods only when exist is true, and
         * otherwise reads 0 if never set.
         */
        private long userGoodsId;
        /**
         * It takes three values, so it cannot be treated as a boolean. For example, a test of
         * isGorup != 0 counts spec goods (2) together with course groups (1).
         */
        private int isGorup;
        private boolean exist;
        private String goodsName;
        private String goodsThumbnail;
        private String tag;
        private String channelTag;
        private String explainTag;
        /**
         * Because prices are strings, compare them as numbers. For example, new
         * BigDecimal("9.90").compareTo(new BigDecimal("12.50")) is below zero, while
         * "9.90".compareTo("12.50") as text is above zero.
         */
        private String currentPrice;
        private String originalPrice;
        private String studentVipPrice;
        /**
         * vipPeculiar, promotionType and realBuy are int codes or counts this class does not
         * define; each reads 0 when never set.
         */
        private int vipPeculiar;
        private int promotionType;
        /**
         * The group-purchase fields are strings like the other prices, so the same numeric parsing
         * applies, and each is null when never set.
         */
        private String groupPurchaseTag;
        private String groupPurchasePrice;
        private String groupPriceMin;
        private String groupPriceMax;
        private int realBuy;
        /**
         * Since -1 means unlimited, a sold-out test must be stock == 0. For example, stock -1
         * tested with stock <= 0 would read as sold out.
         */
        private int stock;
        /**
         * 0 is also the value of a never-set field, so an entry whose status was not filled reads
         * as not yet on sale.
         */
        private int sellStatus;
        /**
         * In milliseconds, so it compares with System.currentTimeMillis() as is; for example, a
         * start one hour away is now plus 3,600,000.
         */
        private long sellStartTime;
        /**
         * Null when never set. Check course before reading scenes, or getCourse().getScenes()
         * throws NullPointerException.
         */
        private CourseBean course;
        /**
         * An int section code next to a section name; they read 0 and null until the screen
         * assigns them.
         */
        private int type;
        private String name;

        public long getGoodId() {
            return goodId;
        }

        public void setGoodId(long goodId) {
            this.goodId = goodId;
        }

        public long getUserGoodsId() {
            return userGoodsId;
        }

        public void setUserGoodsId(long userGoodsId) {
            this.userGoodsId = userGoodsId;
        }

        public int getIsGorup() {
            return isGorup;
        }

        public void setIsGorup(int isGorup) {
            this.isGorup = isGorup;
        }

        public boolean isExist() {
            return exist;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsThumbnail() {
            return goodsThumbnail;
        }

        public void setGoodsThumbnail(String goodsThumbnail) {
            this.goodsThumbnail = goodsThumbnail;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getChannelTag() {
            return channelTag;
        }

        public void setChannelTag(String channelTag) {
            this.channelTag = channelTag;
        }

        public String getExplainTag() {
            return explainTag;
        }

        public void setExplainTag(String explainTag) {
            this.explainTag = explainTag;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getStudentVipPrice() {
            return studentVipPrice;
        }

        public void setStudentVipPrice(String studentVipPrice) {
            this.studentVipPrice = studentVipPrice;
        }

        public int getVipPeculiar() {
            return vipPeculiar;
        }

        public void setVipPeculiar(int vipPeculiar) {
            this.vipPeculiar = vipPeculiar;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public String getGroupPurchaseTag() {
            return groupPurchaseTag;
        }

        public void setGroupPurchaseTag(String groupPurchaseTag) {
            this.groupPurchaseTag = groupPurchaseTag;
        }

        public String getGroupPurchasePrice() {
            return groupPurchasePrice;
        }

        public void setGroupPurchasePrice(String groupPurchasePrice) {
            this.groupPurchasePrice = groupPurchasePrice;
        }

        public String getGroupPriceMin() {
            return groupPriceMin;
        }

        public void setGroupPriceMin(String groupPriceMin) {
            this.groupPriceMin = groupPriceMin;
        }

        public String getGroupPriceMax() {
            return groupPriceMax;
        }

        public void setGroupPriceMax(String groupPriceMax) {
            this.groupPriceMax = groupPriceMax;
        }

        public int getRealBuy() {
            return realBuy;
        }

        public void setRealBuy(int realBuy) {
            this.realBuy = realBuy;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSellStatus() {
            return sellStatus;
        }

        public void setSellStatus(int sellStatus) {
            this.sellStatus = sellStatus;
        }

        public long getSellStartTime() {
            return sellStartTime;
        }

        public void setSellStartTime(long sellStartTime) {
            this.sellStartTime = sellStartTime;
        }

        public CourseBean getCourse() {
            return course;
        }

        public void setCourse(CourseBean course) {
            this.course = course;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * scenes 1 is an online course; any other value an offline one.
         */
        public static class CourseBean {
            /**
             * Reads 0 when never set, and 0 falls under "any other value", so an unfilled
             * CourseBean counts as offline.
             */
            private int scenes;

            public int getScenes() {
                return scenes;
            }

            public void setScenes(int scenes) {
                this.scenes = scenes;
            }
        }
    }
}
