/*
 * Holds a check-in ranking as a code, a message and a DataBean with two parts: a list of
 * RankListBean rows for the board and one UserRankBean for the current user. Every class
 * implements Serializable, so the whole reply can be serialized as one object graph; a nested
 * class without it would make that fail with NotSerializableException. Each field has a plain
 * getter and setter and no logic.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Check-in course ranking: the ranked list and the user's own entry.
 */
public class CourseRankBean implements Serializable {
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
        /**
         * Null when never set; the rows keep the order they were given, since nothing here sorts
         * them.
         */
        private List<RankListBean> rankList;
        /**
         * Held apart from rankList, so reading the user's entry needs no search of the list; it is
         * null when never set.
         */
        private UserRankBean userRank;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        public UserRankBean getUserRank() {
            return userRank;
        }

        public void setUserRank(UserRankBean userRank) {
            this.userRank = userRank;
        }

        public static class RankListBean implements Serializable {
            /**
             * The rank and all counts are strings, and sorting rows by them as text puts "10"
             * before "9", so parse them to numbers before any numeric order or sum.
             */
            private String ranks;
            private String nickname;
            private String avatar;
            /**
             * learningMinutes and attendDays are counts held as strings, so a blank or non-numeric
             * value passes through here unchecked.
             */
            private String learningMinutes;
            private String attendDays;
            private String credits;

            public String getRanks() {
                return ranks;
            }

            public void setRanks(String ranks) {
                this.ranks = ranks;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getLearningMinutes() {
                return learningMinutes;
            }

            public void setLearningMinutes(String learningMinutes) {
                this.learningMinutes = learningMinutes;
            }

            public String getAttendDays() {
                return attendDays;
            }

            public void setAttendDays(String attendDays) {
                this.attendDays = attendDays;
            }

            public String getCredits() {
                return credits;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }
        }

        /**
         * Repeats the six fields of RankListBean in a separate class with no shared base, so a
         * change to one row field has to be made in both classes.
         */
        public static class UserRankBean implements Serializable {
            private String ranks;
            private String nickname;
            private String avatar;
            private String learningMinutes;
            private String attendDays;
            private String credits;
            /**
             * The only int here, present on the user's entry alone; it reads 0 when never set.
             */
            private int ranksChange;

            public String getRanks() {
                return ranks;
            }

            public void setRanks(String ranks) {
                this.ranks = ranks;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getLearningMinutes() {
                return learningMinutes;
            }

            public void setLearningMinutes(String learningMinutes) {
                this.learningMinutes = learningMinutes;
            }

            public String getAttendDays() {
                return attendDays;
            }

            public void setAttendDays(String attendDays) {
                this.attendDays = attendDays;
            }

            public String getCredits() {
                return credits;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }

            public int getRanksChange() {
                return ranksChange;
            }

            public void setRanksChange(int ranksChange) {
                this.ranksChange = ranksChange;
            }
        }
    }
}
