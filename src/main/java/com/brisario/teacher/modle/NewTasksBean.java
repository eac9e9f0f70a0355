/*
 * Holds an envelope of an int code, a message and a list of task entries. Each entry is a flat set
 * of ids, counts, a status, a type and two texts. Unlike NewRuleBean there is no timestamp field.
 * All members only store and return values, with no parsing or checks.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class NewTasksBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy. It is null when never set, so callers must
     * null-check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task entry. Every numeric field is primitive, so unset values read as 0 and nothing
     * marks them as absent.
     */
    public static class DataBean {

        private int bonusPoints;
        /**
         * finishedParts and partsNum are independent ints, and nothing keeps finishedParts within
         * 0..partsNum. A caller that divides finishedParts by partsNum, for example 3 of 5, gets
         * an ArithmeticException from int division when partsNum is 0.
         */
        private int finishedParts;
        private int partsNum;
        /**
         * Both ids here are long, unlike the int fields around them, so values above
         * Integer.MAX_VALUE fit.
         */
        private long pointsTaskId;
        private int status;
        private String taskDesc;
        private String taskTitle;
        private int taskType;
        private long userTaskId;

        public int getBonusPoints() {
            return bonusPoints;
        }

        public int getFinishedParts() {
            return finishedParts;
        }

        public int getPartsNum() {
            return partsNum;
        }

        public long getPointsTaskId() {
            return pointsTaskId;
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

        public int getTaskType() {
            return taskType;
        }

        public long getUserTaskId() {
            return userTaskId;
        }

        public void setBonusPoints(int bonusPoints) {
            this.bonusPoints = bonusPoints;
        }

        public void setFinishedParts(int finishedParts) {
            this.finishedParts = finishedParts;
        }

        public void setPartsNum(int partsNum) {
            this.partsNum = partsNum;
        }

        public void setPointsTaskId(long pointsTaskId) {
            this.pointsTaskId = pointsTaskId;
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

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public void setUserTaskId(long userTaskId) {
            this.userTaskId = userTaskId;
        }
    }
}
