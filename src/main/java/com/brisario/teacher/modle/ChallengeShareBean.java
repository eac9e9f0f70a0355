/*
 * Holds challenge share data. The outer object has a code, a message, a nested DataBean and a
 * timestamp, and DataBean stores text, counts and ids. Every member only stores and returns its
 * value, with nothing computed or checked. The outer and nested classes both implement
 * Serializable, so the whole object serializes.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class ChallengeShareBean implements Serializable {

    private int code;
    private String msg;
    /**
     * getData() returns null until setData is called.
     */
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Most values, including counts such as days, totalBonus, enrolledQuantity and periods, are
     * Strings. They are kept exactly as given, need parsing before arithmetic, and a null string
     * comes back as null.
     */
    public static class DataBean implements Serializable {

        /**
         * 挑战天数
         */
        private String days;
        /**
         * 累计赚的积分
         */
        private String totalBonus;
        /**
         * 累计挑战人数
         */
        private String enrolledQuantity;
        /**
         * 分享海报
         */
        private String shareImg;
        /**
         * 备注语
         */
        private String remark;
        /**
         * 获得月亮数量
         */
        private String periods;
        /**
         * app 二维码
         */
        private String appQrcode;
        /**
         * challengeTitle 标题
         */
        private String challengeTitle;

        /**
         * avatar and nickname have no special handling and read null when unset.
         */
        private String avatar;
        private String nickname;

        /**
         * challengeId 挑战id
         * challengeMaterialId 答题素材第二张图id
         * pariodId 答题素材第一张图id
         *
         */
        private long challengeId;
        /**
         * The three ids are long, so values beyond the int range fit. An unset id reads as 0L,
         * which a caller can't tell apart from an id explicitly set to 0.
         */
        private long challengeMaterialId;
        private long	periodId;
        /**
         * Its accessor pair is getGetHoney/setGetHoney, following the get/set prefix pattern over
         * the field name getHoney.
         */
        private int	getHoney;

        /**
         * day and attendDays are separate fields from days; setting one leaves the others
         * unchanged.
         */
        private String day;
        /**
         * 挑战了几天了
         */
        private String attendDays;

        /**
         * 周目标
         */
        private String week;
        /**
         * week and month are independent Strings; neither is derived from the other or from day.
         */
        private String month;



        public String getDays() {
            return days;
        }

        public String getTotalBonus() {
            return totalBonus;
        }

        public String getEnrolledQuantity() {
            return enrolledQuantity;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getRemark() {
            return remark;
        }

        public String getPeriods() {
            return periods;
        }

        public String getAppQrcode() {
            return appQrcode;
        }

        public String getChallengeTitle() {
            return challengeTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public long getChallengeMaterialId() {
            return challengeMaterialId;
        }

        public long getPeriodId() {
            return periodId;
        }

        /**
         * Returns 0 when setGetHoney was never called, since int fields default to 0.
         */
        public int getGetHoney() {
            return getHoney;
        }

        public String getDay() {
            return day;
        }

        public String getAttendDays() {
            return attendDays;
        }

        public String getWeek() {
            return week;
        }

        public String getMonth() {
            return month;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setTotalBonus(String totalBonus) {
            this.totalBonus = totalBonus;
        }

        public void setEnrolledQuantity(String enrolledQuantity) {
            this.enrolledQuantity = enrolledQuantity;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public void setAppQrcode(String appQrcode) {
            this.appQrcode = appQrcode;
        }

        public void setChallengeTitle(String challengeTitle) {
            this.challengeTitle = challengeTitle;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setChallengeId(long challengeId) {
            this.challengeId = challengeId;
        }

        public void setChallengeMaterialId(long challengeMaterialId) {
            this.challengeMaterialId = challengeMaterialId;
        }

        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public void setGetHoney(int getHoney) {
            this.getHoney = getHoney;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setAttendDays(String attendDays) {
            this.attendDays = attendDays;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
