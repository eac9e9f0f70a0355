/*
 * Holds the reply that fills a daily check-in share card as a code, a message and one DataBean.
 * The DataBean carries the card's title, two day counts, the user's avatar and nickname, a QR
 * code, a background picture, and the date split into month, day and week. Both the outer class
 * and the DataBean implement Serializable, so the whole reply can go into an Intent or a Bundle.
 * Any field type added later must also be Serializable, or writing the object fails with
 * NotSerializableException.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Daily check-in share card: title, check-in days, avatar, QR code, background picture and the
 * date parts.
 */
public class CardingShareBean implements Serializable {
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
        private String title;
        /**
         * attendDays and days are two separate counts from the reply; nothing in this class
         * relates one to the other.
         */
        private int attendDays;
        private int days;
        private String avatar;
        private String appQrcode;
        private String shareImg;
        private String nickname;
        /**
         * The date arrives as separate display strings, so the card can lay out month, day and
         * week without parsing or formatting a date.
         */
        private String month;
        private String day;
        private String week;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAttendDays() {
            return attendDays;
        }

        public void setAttendDays(int attendDays) {
            this.attendDays = attendDays;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAppQrcode() {
            return appQrcode;
        }

        public void setAppQrcode(String appQrcode) {
            this.appQrcode = appQrcode;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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
    }
}
