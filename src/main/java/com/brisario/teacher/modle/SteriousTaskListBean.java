/*
 * Carries a status code, message text, timestamp and a list of task entries that add progress and
 * reward fields to the ids. The outer class and DataBean both implement Serializable, so a filled
 * list can be serialized in one piece. As in SteriousTaskBean, there is no logic beyond getters
 * and setters that store values as given.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class SteriousTaskListBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called. getData returns the stored reference, so changes made through
     * it alter this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry tracks progress as two long counters, partsNum and finishedParts. The setters
     * store them as given, so any relation between them, such as finishedParts staying at or below
     * partsNum, is up to whoever fills the bean. For example, partsNum 5 and finishedParts 3 read
     * back unchanged as 5 and 3.
     */
    public static class DataBean implements Serializable {

        private long courseId;
        private long partsNum;
        private long courseScheduleId;
        private long finishedParts;
        /**
         * bonusPoints is an int while the counters and ids are longs, so values beyond the int
         * range cannot be held here.
         */
        private int bonusPoints;
        private String taskTitle;
        private String taskDesc;
        /**
         * status and rewardType are bare ints with no constants in this class. Both read 0 when
         * never set.
         */
        private int status;
        private int rewardType;
        /**
         * userTaskId is kept apart from courseId and courseScheduleId, and all three default to 0
         * when never set.
         */
        private long userTaskId;

        public int getBonusPoints() {
            return bonusPoints;
        }

        public long getCourseId() {
            return courseId;
        }

        public long getCourseScheduleId() {
            return courseScheduleId;
        }

        public long getFinishedParts() {
            return finishedParts;
        }

        public long getPartsNum() {
            return partsNum;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getStatus() {
            return status;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public long getUserTaskId() {
            return userTaskId;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(long courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setFinishedParts(long finishedParts) {
            this.finishedParts = finishedParts;
        }

        public void setPartsNum(long partsNum) {
            this.partsNum = partsNum;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setUserTaskId(long userTaskId) {
            this.userTaskId = userTaskId;
        }
    }
}
