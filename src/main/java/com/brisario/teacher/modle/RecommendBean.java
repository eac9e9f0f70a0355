/*
 * Holds one recommend card behind the code, msg and data wrapper, with plain accessors that store
 * and return fields unchanged. Both the outer class and DataBean implement Serializable.
 * Serializing the outer object also writes its data field, and a non-serializable DataBean would
 * make that fail with NotSerializableException.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * The user's recommend card: nick, avatar, days of study, the date parts shown on the card, the
 * QR code and the background image.
 */
public class RecommendBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String nick;
        private String avatar;
        /**
         * activieDays is an int, so an unset value reads as 0 days rather than null.
         */
        private int activieDays;
        /**
         * month, day and week are separate Strings taken as given; nothing here derives them from
         * one date, so they agree with each other only if whoever sets them keeps them in step.
         */
        private String month;
        private String day;
        private String week;
        /**
         * qrcodeUrl and bgImgUrl are plain Strings; nothing here checks that they hold a valid
         * address.
         */
        private String qrcodeUrl;
        private String bgImgUrl;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getActivieDays() {
            return activieDays;
        }

        public void setActivieDays(int activieDays) {
            this.activieDays = activieDays;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }
    }
}
