/*
 * Holds a response with a status code, a message, a timestamp and a list of DataBean entries, each
 * describing one scheduled live entry: course, live and schedule ids, start and end times, status
 * codes, a subscribe count, a price string and a teacher avatar string. Both levels are
 * Serializable, and every accessor only stores or returns a field.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class FeatureLivingBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Returned by reference from getData, and null if never set.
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
     * Serializable like the outer class, which it must be for the outer list to serialize.
     */
    public static class DataBean implements Serializable {

        private long courseId;
        /**
         * startTime and endTime are plain longs; nothing here orders them or checks that endTime
         * comes later.
         */
        private long endTime;
        private long liveId;
        /**
         * liveStatus and subscribeStatus are raw int codes with no meaning assigned or checked in
         * this class.
         */
        private int liveStatus;
        /**
         * The price is kept as a String, so it is never rounded or parsed here.
         */
        private String originPrice;
        private long scheduleId;
        private String scheduleName;
        private long startTime;
        /**
         * subscribeCount is stored as set and is not derived from subscribeStatus.
         */
        private int subscribeCount;
        private int subscribeStatus;
        private String teacherAvatar;

        public long getCourseId() {
            return courseId;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getLiveId() {
            return liveId;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public long getScheduleId() {
            return scheduleId;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getSubscribeCount() {
            return subscribeCount;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setScheduleId(long scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setSubscribeCount(int subscribeCount) {
            this.subscribeCount = subscribeCount;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }
    }
}
