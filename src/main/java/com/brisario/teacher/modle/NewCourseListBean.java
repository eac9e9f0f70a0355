/*
 * Holds a status code, a message and a list of DataBean entries, each a name, a teacher name, a
 * display flag and a start and end time as long values, with no logic beyond getters and setters.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Flat course schedule of a course.
 */
public class NewCourseListBean {
    private int code;
    private String msg;
    /**
     * Starts as null and stays null until setData runs, so callers must check it before iterating;
     * getData returns this same list, not a copy.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String teacherName;
        private boolean showScheduleTime;
        /**
         * startTime and endTime are plain longs with no unit stated here; an unset value is 0,
         * which cannot be told apart from a real 0, and nothing checks that endTime is not before
         * startTime.
         */
        private long startTime;
        private long endTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public boolean isShowScheduleTime() {
            return showScheduleTime;
        }

        public void setShowScheduleTime(boolean showScheduleTime) {
            this.showScheduleTime = showScheduleTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
