/*
 * Holds a list of entries as a plain mutable bean. The outer object carries code, msg and
 * timestamp plus a List of DataBean, and each DataBean has int ids and type codes, two name
 * strings and a boolean flag. Unlike the Challenge beans in the same package, neither class
 * implements Serializable, so writing an instance through ObjectOutputStream throws
 * NotSerializableException.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class ChallengeQuestion {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * This is a list rather than the single DataBean the other beans use. The reference is stored
     * and returned without copying, and it is null until setData is called.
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

    public static class DataBean {

        /**
         * The int fields carry codes and ids that this class never checks; each reads as 0 when
         * unset.
         */
        private int examPeriod;
        private int paperType;
        private int subjectId;
        private int examType;
        private int interviewType;
        private String subjectName;
        private String versionName;
        private int versionId;
        /**
         * The getter is named isHasNewVersion, so JavaBeans introspection reports the property as
         * hasNewVersion, which matches setHasNewVersion.
         */
        private boolean hasNewVersion;

        public int getExamPeriod() {
            return examPeriod;
        }

        public int getPaperType() {
            return paperType;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getExamType() {
            return examType;
        }

        public int getInterviewType() {
            return interviewType;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionId() {
            return versionId;
        }

        public boolean isHasNewVersion() {
            return hasNewVersion;
        }

        public void setExamPeriod(int examPeriod) {
            this.examPeriod = examPeriod;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setInterviewType(int interviewType) {
            this.interviewType = interviewType;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setHasNewVersion(boolean hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }
    }
}
