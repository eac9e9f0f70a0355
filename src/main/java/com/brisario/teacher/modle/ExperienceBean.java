/*
 * Holds the trial course of a goods as a course id and two int flags. For example, online 1 with
 * courseType 1 is an online carding course, while online 0 is offline whatever courseType holds.
 * Missing keys read as 0, which falls on the offline side.
 */
package com.brisario.teacher.modle;

/**
 * The trial course of a goods: online 1 is an online course (courseType 1 a carding course), else
 * offline.
 */
public class ExperienceBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private long courseId;
        private int online;
        private int courseType;

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }
    }
}
