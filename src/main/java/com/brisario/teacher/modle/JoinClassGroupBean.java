/*
 * Models a response envelope with code, msg and timestamp, whose data part holds an int status and
 * a community info record. The record carries an id and timestamps, challenge and period ids,
 * image, name, head and note strings, per-platform keys, a community number string and two ints
 * for count and type. Every class implements Serializable and all members are plain getter and
 * setter pairs with no validation.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class JoinClassGroupBean implements Serializable {

    private DataBean data;
    private int code;
    private String msg;
    private long timestamp;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    public static class DataBean implements Serializable {

        /**
         * status and communityInfo are set independently, so a bean can carry a status while
         * communityInfo is still null; callers need a null check before reading the record.
         */
        private int status;
        /**
         * This reference is returned directly by getCommunityInfo, so changes made through it show
         * up in this bean.
         */
        private CommunityInfoBean communityInfo;

        public int getStatus() {
            return status;
        }

        public CommunityInfoBean getCommunityInfo() {
            return communityInfo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCommunityInfo(CommunityInfoBean communityInfo) {
            this.communityInfo = communityInfo;
        }

        /**
         * With no serialVersionUID declared, Java computes one from this class's fields and
         * methods, so any change to them changes the serial form.
         */
        public static class CommunityInfoBean implements Serializable {

            /**
             * All id and timestamp fields are primitive longs, so unset values read as 0 rather
             * than null.
             */
            private long id;
            private long createTime;
            private long updateTime;
            private long challengeId;
            private long periodId;
            private String wechatImg;
            private String wechatName;
            private String wechatHead;
            private String note;
            /**
             * iosKey and androidKey are typed String but webKey is typed Object, so it can hold
             * any value, and reading it needs a cast or instanceof check.
             */
            private String iosKey;
            private String androidKey;
            /**
             * Because the class is Serializable, serializing it fails with
             * NotSerializableException if webKey holds an object that does not implement
             * Serializable; null or a String is fine.
             */
            private Object webKey;
            /**
             * communityNum is text while communityCount is an int; the two are separate fields and
             * neither is derived from the other.
             */
            private String communityNum;
            private int communityCount;
            private int communityType;

            public long getId() {
                return id;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public long getPeriodId() {
                return periodId;
            }

            public String getWechatImg() {
                return wechatImg;
            }

            public String getWechatName() {
                return wechatName;
            }

            public String getWechatHead() {
                return wechatHead;
            }

            public String getNote() {
                return note;
            }

            public String getIosKey() {
                return iosKey;
            }

            public String getAndroidKey() {
                return androidKey;
            }

            public Object getWebKey() {
                return webKey;
            }

            public String getCommunityNum() {
                return communityNum;
            }

            public int getCommunityCount() {
                return communityCount;
            }

            public int getCommunityType() {
                return communityType;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public void setPeriodId(long periodId) {
                this.periodId = periodId;
            }

            public void setWechatImg(String wechatImg) {
                this.wechatImg = wechatImg;
            }

            public void setWechatName(String wechatName) {
                this.wechatName = wechatName;
            }

            public void setWechatHead(String wechatHead) {
                this.wechatHead = wechatHead;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setIosKey(String iosKey) {
                this.iosKey = iosKey;
            }

            public void setAndroidKey(String androidKey) {
                this.androidKey = androidKey;
            }

            public void setWebKey(Object webKey) {
                this.webKey = webKey;
            }

            public void setCommunityNum(String communityNum) {
                this.communityNum = communityNum;
            }

            public void setCommunityCount(int communityCount) {
                this.communityCount = communityCount;
            }

            public void setCommunityType(int communityType) {
                this.communityType = communityType;
            }
        }
    }
}
