/*
 * Holds a medal task list as plain data: an int code, a message, a long timestamp and a list of
 * DataBean records, each describing one task together with its medal and owner fields. Every field
 * is read and written only through its getter and setter. There is no validation, conversion or
 * defaulting beyond Java's own: 0 for numbers and null for strings and the list. Both classes
 * implement Serializable, so instances can go through Java object serialization as long as the
 * list held in data can too.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MedalTaskBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * The setter keeps the caller's list reference and the getter hands that same reference back,
     * so adding to or clearing the returned list changes this bean; the field stays null until
     * setData is called.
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task record with only the default constructor, so a fresh instance has every number at 0
     * and every string null until its setters run.
     */
    public static class DataBean implements Serializable {

        private long taskId;
        private String userId;
        /**
         * Kept as an int rather than a boolean, so any integer set here is returned unchanged;
         * nothing in this class limits it to two values, and the same holds for isReceived and
         * popUp.
         */
        private int isFinished;
        private String thumbnail;
        private String grayThumbnail;
        private long createTime;
        private String taskName;
        private String taskDesc;
        private long medalId;
        /**
         * partsNum and finishedParts are independent ints: nothing here checks that finishedParts
         * stays between 0 and partsNum, so a caller working out progress, such as 3 of 5, must
         * itself guard against a partsNum of 0.
         */
        private int partsNum;
        private int finishedParts;
        private int isReceived;
        private int bonusPoints;
        private String avatar;
        private String nick;
        private int medalType;
        private int medalGroup;
        private String medalName;
        private String medalDesc;
        private int popUp;
        private int sortNum;


        /**
         * The getters and setters below are grouped by kind rather than by field, and each is a
         * direct read or write of the field with the matching name.
         */
        public String getAvatar() {
            return avatar;
        }

        public int getBonusPoints() {
            return bonusPoints;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFinishedParts() {
            return finishedParts;
        }

        public String getGrayThumbnail() {
            return grayThumbnail;
        }

        public int getIsFinished() {
            return isFinished;
        }

        public int getIsReceived() {
            return isReceived;
        }

        public String getMedalDesc() {
            return medalDesc;
        }

        public int getMedalGroup() {
            return medalGroup;
        }

        public long getMedalId() {
            return medalId;
        }

        public String getMedalName() {
            return medalName;
        }

        public int getMedalType() {
            return medalType;
        }

        public String getNick() {
            return nick;
        }

        public int getPartsNum() {
            return partsNum;
        }

        public int getPopUp() {
            return popUp;
        }

        public int getSortNum() {
            return sortNum;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFinishedParts(int finishedParts) {
            this.finishedParts = finishedParts;
        }

        public void setGrayThumbnail(String grayThumbnail) {
            this.grayThumbnail = grayThumbnail;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
        }

        public void setIsReceived(int isReceived) {
            this.isReceived = isReceived;
        }

        public void setMedalDesc(String medalDesc) {
            this.medalDesc = medalDesc;
        }

        public void setMedalGroup(int medalGroup) {
            this.medalGroup = medalGroup;
        }

        public void setMedalId(long medalId) {
            this.medalId = medalId;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public void setMedalType(int medalType) {
            this.medalType = medalType;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setPartsNum(int partsNum) {
            this.partsNum = partsNum;
        }

        public void setPopUp(int popUp) {
            this.popUp = popUp;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
