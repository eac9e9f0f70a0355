/*
 * A serializable container holding a list of records, each with course id, schedule id, start and
 * end time and an item type, read and written through plain getters and setters.
 */
package com.brisario.teacher.utils;

import java.io.Serializable;
import java.util.List;

public class AttentV2 implements Serializable {
    /**
     * Stays null until setRecords is called, and the getter returns the stored reference itself.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return this.records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Fields default to 0 and are set without any validation, so endTime is not required to follow
     * startTime.
     */
    public static class RecordsBean implements Serializable {
        private long courseId;
        private long endTime;
        private int itemType;
        private long scheduleId;
        private long startTime;

        public long getCourseId() {
            return this.courseId;
        }

        public long getEndTime() {
            return this.endTime;
        }

        public int getItemType() {
            return this.itemType;
        }

        public long getScheduleId() {
            return this.scheduleId;
        }

        public long getStartTime() {
            return this.startTime;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setScheduleId(long scheduleId) {
            this.scheduleId = scheduleId;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }
}
