/*
 * Holds a response listing subject versions: an int code, a String msg, a long timestamp and a
 * list of DataBean entries. Each entry carries subject and version ids and names, a leaf element
 * count, an exam period and type as ints, and a publish time as a long. Both levels implement
 * Serializable and contain only getters and setters, with no defaults or derived values.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyErrorPracticeListBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called, and held by reference. For the response to serialize, the list
     * instance itself has to be serializable.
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
     * One subject version. Every numeric field is a primitive, so an unset value reads as 0 rather
     * than null and cannot be told apart from a real 0.
     */
    public static class DataBean implements Serializable {

        private int subjectId;
        private int subjectVersionId;
        /**
         * Plain int count stored as given. Nothing here checks it against any list or keeps it
         * non-negative.
         */
        private int subjectVersionLeafElementNum;
        private int examPeriod;
        private String subjectName;
        private String subjectVersionName;
        /**
         * Raw long that this class never converts; its unit is set wherever it is filled.
         */
        private long publishTime;
        private int examType;

        public int getSubjectId() {
            return subjectId;
        }

        public int getSubjectVersionId() {
            return subjectVersionId;
        }

        public int getSubjectVersionLeafElementNum() {
            return subjectVersionLeafElementNum;
        }

        public int getExamPeriod() {
            return examPeriod;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectVersionName() {
            return subjectVersionName;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public int getExamType() {
            return examType;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectVersionId(int subjectVersionId) {
            this.subjectVersionId = subjectVersionId;
        }

        public void setSubjectVersionLeafElementNum(int subjectVersionLeafElementNum) {
            this.subjectVersionLeafElementNum = subjectVersionLeafElementNum;
        }

        public void setExamPeriod(int examPeriod) {
            this.examPeriod = examPeriod;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubjectVersionName(String subjectVersionName) {
            this.subjectVersionName = subjectVersionName;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }
    }
}
