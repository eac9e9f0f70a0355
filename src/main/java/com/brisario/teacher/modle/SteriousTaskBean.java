/*
 * Holds a reply made of a status code, message text, timestamp and a list of task entries. The
 * outer class and the nested DataBean both implement Serializable, so a filled instance with its
 * list and entries can be written out as one object graph. Both classes only store and return
 * values through getters and setters. The setters keep what they are given, with no checks or
 * copies.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class SteriousTaskBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Stays null until setData is called. Unset numeric fields, such as code and timestamp, read
     * as 0.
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
     * One task entry: two image URLs, the course, schedule and task ids as longs, a trigger time
     * as a long, and an int showFlag. This class gives no meaning to any showFlag value.
     */
    public static class DataBean implements Serializable {

        private String taskImgUrl;
        private long courseId;
        private String triggerImgUrl;
        private long taskId;
        /**
         * triggerTime is a plain long with no unit fixed here, and it reads 0 when never set.
         */
        private long triggerTime;
        private long courseScheduleId;
        private int showFlag;

        public long getCourseId() {
            return courseId;
        }

        public long getCourseScheduleId() {
            return courseScheduleId;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public long getTaskId() {
            return taskId;
        }

        public String getTaskImgUrl() {
            return taskImgUrl;
        }

        public String getTriggerImgUrl() {
            return triggerImgUrl;
        }

        public long getTriggerTime() {
            return triggerTime;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(long courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskImgUrl(String taskImgUrl) {
            this.taskImgUrl = taskImgUrl;
        }

        public void setTriggerImgUrl(String triggerImgUrl) {
            this.triggerImgUrl = triggerImgUrl;
        }

        public void setTriggerTime(long triggerTime) {
            this.triggerTime = triggerTime;
        }
    }
}
