/*
 * Holds a nested, mutable data record: a top-level object with an int code, a message, a long
 * timestamp and one DataBean, which carries summary values plus two lists of per-person entries.
 * Every accessor only reads or writes its field, with no checks, defaults or copies, so unset
 * object fields stay null and unset numbers stay 0. Lists are stored and returned by reference, so
 * changing a list returned by a getter changes the one held here.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyClassBean implements Serializable {

    /**
     * Status number stored as given; no value is checked or interpreted here, and it reads 0 until
     * setCode is called.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Long timestamp kept as given; this class applies no unit or time zone to it.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    /**
     * Returns the held DataBean itself, or null if setData was never called, so callers must check
     * before reading nested fields.
     */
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
     * Inner payload: scalar summary fields plus two lists, achievementInfoList and classUserList,
     * whose entries share avatar, nickName and rewardNum fields.
     */
    public static class DataBean {

        private String avatar;
        /**
         * classUserTotal is stored apart from classUserList and is never derived from or compared
         * with that list's size, so the two can disagree.
         */
        private int classUserTotal;
        private String courseName;
        /**
         * Kept as a raw int; this class neither checks nor interprets its value.
         */
        private int isProtocolCourse;
        private String nickName;
        /**
         * rewardNum is a String at this level, while both entry classes keep their own rewardNum
         * as an int, so comparing or summing across levels needs a parse.
         */
        private String rewardNum;
        private int targetRedFlowerNum;
        private List<AchievementInfoListBean> achievementInfoList;
        private List<ClassUserListBean> classUserList;

        public String getAvatar() {
            return avatar;
        }

        public int getClassUserTotal() {
            return classUserTotal;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getIsProtocolCourse() {
            return isProtocolCourse;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public int getTargetRedFlowerNum() {
            return targetRedFlowerNum;
        }

        /**
         * Returns the stored list reference or null; unlike the list getters in MyClassItemBean,
         * no empty-list default is supplied here.
         */
        public List<AchievementInfoListBean> getAchievementInfoList() {
            return achievementInfoList;
        }

        public List<ClassUserListBean> getClassUserList() {
            return classUserList;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setClassUserTotal(int classUserTotal) {
            this.classUserTotal = classUserTotal;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setIsProtocolCourse(int isProtocolCourse) {
            this.isProtocolCourse = isProtocolCourse;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setTargetRedFlowerNum(int targetRedFlowerNum) {
            this.targetRedFlowerNum = targetRedFlowerNum;
        }

        public void setAchievementInfoList(List<AchievementInfoListBean> achievementInfoList) {
            this.achievementInfoList = achievementInfoList;
        }

        public void setClassUserList(List<ClassUserListBean> classUserList) {
            this.classUserList = classUserList;
        }

        /**
         * One entry of achievementInfoList: the same avatar, nickName and int rewardNum as
         * ClassUserListBean, plus an objMessage string.
         */
        public static class AchievementInfoListBean {

            private String avatar;
            private String nickName;
            private String objMessage;
            private int rewardNum;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getObjMessage() {
                return objMessage;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setObjMessage(String objMessage) {
                this.objMessage = objMessage;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }
        }

        /**
         * One entry of classUserList, holding only avatar, nickName and an int rewardNum.
         */
        public static class ClassUserListBean {

            private String avatar;
            private String nickName;
            private int rewardNum;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }
        }
    }
}
