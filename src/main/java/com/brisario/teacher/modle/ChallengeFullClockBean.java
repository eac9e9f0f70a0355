/*
 * Wraps a code, msg and timestamp around a single DataBean. That DataBean holds user, challenge,
 * image and link text together with several int counters and two long ids. Each method only sets
 * or returns its own field, so setters may run in any order. Unset references stay null and unset
 * numbers read 0.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the serial form depends on the field list.
 * The nested DataBean must stay Serializable for this class to serialize.
 */
public class ChallengeFullClockBean implements Serializable {
    /**
     * code : 0
     * msg : success
     * timestamp : 1564390269326
     * data : {}
     */

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData runs, and getData returns it unchecked.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat bean of Strings, ints and longs. No getter substitutes a default, so unset Strings come
     * back null and unset numbers come back 0.
     */
    public static class DataBean implements Serializable {

        private String appQrcode;
        private String avatar;
        private long challengeId;//挑战ID
        private long periodId;//期次ID
        private String challengeTitle;
        /**
         * consumeHoneyNum and userHoneyNum are ints that no method here compares. Any check of one
         * against the other has to happen in callers.
         */
        private int consumeHoneyNum;
        private int days;//报名天数
        /**
         * Text, unlike the int counters around it, so using it as a number needs parsing.
         */
        private String enrolledQuantity;
        private String htmlUrl;
        private String nickname;
        /**
         * An int count kept separately from the long periodId; nothing here keeps the two
         * consistent.
         */
        private int periods;
        private String remark;
        private String shareImg;
        private String totalBonus;
        private int userHoneyNum;
        /**
         * A String, matching the type of userId in ChallengeDetailsBean's nested item.
         */
        private String userId;

        public String getAppQrcode() {
            return appQrcode;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getChallengeId() {
            return challengeId;
        }
        public long getPeriodId() {
            return periodId;
        }

        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public String getChallengeTitle() {
            return challengeTitle;
        }

        public int getConsumeHoneyNum() {
            return consumeHoneyNum;
        }

        public int getDays() {
            return days;
        }

        public String getEnrolledQuantity() {
            return enrolledQuantity;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPeriods() {
            return periods;
        }

        public String getRemark() {
            return remark;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getTotalBonus() {
            return totalBonus;
        }

        public int getUserHoneyNum() {
            return userHoneyNum;
        }

        public String getUserId() {
            return userId;
        }

        public void setAppQrcode(String appQrcode) {
            this.appQrcode = appQrcode;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChallengeId(long challengeId) {
            this.challengeId = challengeId;
        }

        public void setChallengeTitle(String challengeTitle) {
            this.challengeTitle = challengeTitle;
        }

        public void setConsumeHoneyNum(int consumeHoneyNum) {
            this.consumeHoneyNum = consumeHoneyNum;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setEnrolledQuantity(String enrolledQuantity) {
            this.enrolledQuantity = enrolledQuantity;
        }

        public void setHtmlUrl(String htmlUrl) {
            this.htmlUrl = htmlUrl;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setTotalBonus(String totalBonus) {
            this.totalBonus = totalBonus;
        }

        public void setUserHoneyNum(int userHoneyNum) {
            this.userHoneyNum = userHoneyNum;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
