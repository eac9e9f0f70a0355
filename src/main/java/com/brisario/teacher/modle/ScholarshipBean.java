/*
 * Holds one course's scholarship activity and the user's standing in it, behind the code, msg and
 * data wrapper. DataBean mixes activity data (id, course name, image, rule page, reached user
 * count) with the user's own data (avatar, nick, flowers held and needed, rank, received money).
 * All of it is set and read through plain accessors with no checks. Both levels are Serializable,
 * so the object can be serialized as a whole.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Teacher scholarship activity of a course and the user's progress in it.
 */
public class ScholarshipBean implements Serializable {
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
         * id is a long; keeping it in an int would cut values above 2147483647.
         */
        private long id;
        private String courseName;
        private String imgUrl;
        /**
         * ruleWebUrl is a plain String; nothing here checks that it holds a valid address.
         */
        private String ruleWebUrl;
        private int reachedUserNum;
        private String avatar;
        private String nickName;
        /**
         * hasFlowerNum and needFlowerNum are separate ints; nothing here compares them or derives
         * progress. A progress ratio must guard against a needFlowerNum of 0, which throws
         * ArithmeticException in integer division.
         */
        private int hasFlowerNum;
        private int needFlowerNum;
        private int userRank;
        /**
         * status and startGrantScholarship are ints stored as given; this class defines no values
         * for them, and both read 0 when unset.
         */
        private int status;
        private int startGrantScholarship;
        /**
         * receiveScholarshipTime is a long stored as given, with no unit or conversion applied
         * here.
         */
        private long receiveScholarshipTime;
        /**
         * The money stays text, as in the red packet result, so parse it before any arithmetic.
         */
        private String userScholarshipMoney;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRuleWebUrl() {
            return ruleWebUrl;
        }

        public void setRuleWebUrl(String ruleWebUrl) {
            this.ruleWebUrl = ruleWebUrl;
        }

        public int getReachedUserNum() {
            return reachedUserNum;
        }

        public void setReachedUserNum(int reachedUserNum) {
            this.reachedUserNum = reachedUserNum;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getHasFlowerNum() {
            return hasFlowerNum;
        }

        public void setHasFlowerNum(int hasFlowerNum) {
            this.hasFlowerNum = hasFlowerNum;
        }

        public int getNeedFlowerNum() {
            return needFlowerNum;
        }

        public void setNeedFlowerNum(int needFlowerNum) {
            this.needFlowerNum = needFlowerNum;
        }

        public int getUserRank() {
            return userRank;
        }

        public void setUserRank(int userRank) {
            this.userRank = userRank;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStartGrantScholarship() {
            return startGrantScholarship;
        }

        public void setStartGrantScholarship(int startGrantScholarship) {
            this.startGrantScholarship = startGrantScholarship;
        }

        public long getReceiveScholarshipTime() {
            return receiveScholarshipTime;
        }

        public void setReceiveScholarshipTime(long receiveScholarshipTime) {
            this.receiveScholarshipTime = receiveScholarshipTime;
        }

        public String getUserScholarshipMoney() {
            return userScholarshipMoney;
        }

        public void setUserScholarshipMoney(String userScholarshipMoney) {
            this.userScholarshipMoney = userScholarshipMoney;
        }
    }
}
