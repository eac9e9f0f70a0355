/*
 * Holds a schedule-style response: code, msg and timestamp wrap a list of DataBean entries. Each
 * entry has course and schedule identifiers, start and end times, live flags, a room id, names and
 * int type codes. Every accessor reads or writes its field directly with no defaults or
 * conversion, so unset numbers read as 0, flags as false, and strings and the list as null.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyCalendarDayBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called; getData returns the stored list itself, so callers must handle
     * null as well as an empty list.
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
     * Every field is a primitive or a String, so an entry needs no nested objects created before
     * use.
     */
    public static class DataBean {

        private int convertStatus;
        /**
         * courseId, courseScheduleId and scheduleSupportId are stored independently, and nothing
         * here checks that they belong together.
         */
        private long courseId;
        private String courseName;
        private long courseScheduleId;
        /**
         * endTime and startTime are raw longs; nothing here checks that startTime comes before
         * endTime.
         */
        private long endTime;
        /**
         * live is a boolean while liveStatus is an int code; each has its own setter, so the two
         * can disagree.
         */
        private boolean live;
        private int liveStatus;
        /**
         * roomId is text, while the other identifiers are longs.
         */
        private String roomId;
        private String scheduleName;
        private long scheduleSupportId;
        /**
         * showTime is an int, unlike the long time fields beside it.
         */
        private int showTime;
        private long startTime;
        private int supportType;
        private String teacherName;

        public int getConvertStatus() {
            return convertStatus;
        }

        public void setConvertStatus(int convertStatus) {
            this.convertStatus = convertStatus;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public long getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(long courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isLive() {
            return live;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public long getScheduleSupportId() {
            return scheduleSupportId;
        }

        public void setScheduleSupportId(long scheduleSupportId) {
            this.scheduleSupportId = scheduleSupportId;
        }

        public int getShowTime() {
            return showTime;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getSupportType() {
            return supportType;
        }

        public void setSupportType(int supportType) {
            this.supportType = supportType;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
