/*
 * Holds a challenge introduction as a plain mutable bean. The outer object carries an int code, a
 * String msg, a long timestamp and one nested DataBean, and DataBean carries the challenge's
 * details. Nothing is computed: each getter returns exactly what its setter last stored, or the
 * Java default (0, false or null) if that setter was never called. Both classes implement
 * Serializable, so an instance can go through Java object serialization as a whole.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written before such a change no
 * longer read back.
 */
public class ChallengeIntrodectionBean implements Serializable{

    private int code;
    /**
     * Serializing the outer object writes this field too, which works only because DataBean is
     * itself Serializable. A null here is written as null, and no getter replaces it.
     */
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

    /**
     * Because it is static nested, it holds no hidden reference to an outer instance and can be
     * created and serialized on its own.
     */
    public static class DataBean implements Serializable{

        /**
         * These counts are kept as String, not int. Any arithmetic or comparison needs parsing
         * first, and an unset value comes back as null rather than 0.
         */
        private String activeQuantity;
        private String enrolledQuantity;
        private String outCount;
        private String surplusCount;
        private String challengeTarget;
        private int commonProgressStart;
        private int start;
        private String title;
        private String desc;
        /**
         * days, price and enrolledPrice are Strings too, so the same parsing and null handling
         * apply to them.
         */
        private String days;
        private String price;
        /**
         * The ids are primitive longs, so an unset id reads as 0, and nothing here tells that
         * apart from an id explicitly set to 0.
         */
        private long challengeId;
        private long periodId;
        private String summary;
        private String thumbImg;
        private String backgroundImg;
        private String shareImg;
        /**
         * Because it is a primitive boolean, an unset value reads as false, never null.
         */
        private boolean enrolled;
        private String medal;
        /**
         * The time fields are raw long values with no unit or time zone applied here; each reads
         * as 0 when unset.
         */
        private long commonProgressTime;
        private long time;
        private long startTime;
        private String enrolledPrice;
        /**
         * Serializing the enclosing DataBean succeeds only if the list object actually stored here
         * is Serializable, because List itself does not extend Serializable; an ArrayList, for
         * example, works.
         */
        private List<String> userAcatars;

        public String getActiveQuantity() {
            return activeQuantity;
        }

        public String getEnrolledQuantity() {
            return enrolledQuantity;
        }

        public String getOutCount() {
            return outCount;
        }

        public String getSurplusCount() {
            return surplusCount;
        }

        public String getChallengeTarget() {
            return challengeTarget;
        }

        public int getCommonProgressStart() {
            return commonProgressStart;
        }

        public int getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getDays() {
            return days;
        }

        public String getPrice() {
            return price;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public long getPeriodId() {
            return periodId;
        }

        public String getSummary() {
            return summary;
        }

        public String getThumbImg() {
            return thumbImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getShareImg() {
            return shareImg;
        }

        public boolean isEnrolled() {
            return enrolled;
        }

        public String getMedal() {
            return medal;
        }

        public long getCommonProgressTime() {
            return commonProgressTime;
        }

        public long getTime() {
            return time;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getEnrolledPrice() {
            return enrolledPrice;
        }

        /**
         * Returns the stored reference itself, so adding to or clearing the returned list changes
         * this bean's contents.
         */
        public List<String> getUserAcatars() {
            return userAcatars;
        }

        public void setActiveQuantity(String activeQuantity) {
            this.activeQuantity = activeQuantity;
        }

        public void setEnrolledQuantity(String enrolledQuantity) {
            this.enrolledQuantity = enrolledQuantity;
        }

        public void setOutCount(String outCount) {
            this.outCount = outCount;
        }

        public void setSurplusCount(String surplusCount) {
            this.surplusCount = surplusCount;
        }

        public void setChallengeTarget(String challengeTarget) {
            this.challengeTarget = challengeTarget;
        }

        public void setCommonProgressStart(int commonProgressStart) {
            this.commonProgressStart = commonProgressStart;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setChallengeId(long challengeId) {
            this.challengeId = challengeId;
        }

        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setThumbImg(String thumbImg) {
            this.thumbImg = thumbImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setEnrolled(boolean enrolled) {
            this.enrolled = enrolled;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setCommonProgressTime(long commonProgressTime) {
            this.commonProgressTime = commonProgressTime;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEnrolledPrice(String enrolledPrice) {
            this.enrolledPrice = enrolledPrice;
        }

        /**
         * Stores the caller's list reference without copying it, so later changes the caller makes
         * to that list show up through getUserAcatars.
         */
        public void setUserAcatars(List<String> userAcatars) {
            this.userAcatars = userAcatars;
        }
    }
}
