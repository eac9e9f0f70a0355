/*
 * Holds an envelope of an int code, a message, a timestamp and a list of Data entries. Each entry
 * describes one course through ids, a type, a class number, scenes and an expiration time. Every
 * member only stores or returns a value. Unlike NoviceGiftBean, it does not implement
 * Serializable.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class NewUserCourseBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData runs; getData hands back this same list object, not a copy.
     */
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Data> getData() {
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

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Named Data rather than DataBean as in the sibling beans, so callers refer to it as
     * NewUserCourseBean.Data.
     */
    public static class Data {

        private int classNumber;
        /**
         * courseId is an int here, while NoviceGiftBean stores its courseId as a long. Moving an
         * id from there to here needs a narrowing cast that drops the high bits of values above
         * Integer.MAX_VALUE.
         */
        private int courseId;
        private String courseName;
        private int courseType;
        private int examTypeId;
        /**
         * Stored as a long exactly as given. No clock comparison happens here, so deciding whether
         * a course has expired is left to the caller, and an unset value reads as 0.
         */
        private long expirationTime;
        private int scenes;

        public int getClassNumber() {
            return classNumber;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getExamTypeId() {
            return examTypeId;
        }

        public long getExpirationTime() {
            return expirationTime;
        }

        public int getScenes() {
            return scenes;
        }

        public void setClassNumber(int classNumber) {
            this.classNumber = classNumber;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setExamTypeId(int examTypeId) {
            this.examTypeId = examTypeId;
        }

        public void setExpirationTime(long expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setScenes(int scenes) {
            this.scenes = scenes;
        }
    }
}
