/*
 * Holds a status code, message, timestamp and a list of per-subject entries. Each entry carries
 * names, counts and rates as strings, plus a list of version options. Every nested type implements
 * Serializable, so the whole object graph can go through Java serialization. Values are stored
 * exactly as set, and the DataBean string getters substitute defaults only when read, so the
 * fields themselves can still hold null.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class QuestionBankBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until set. The list stored here must itself be serializable at run time, or writing
     * this object fails with NotSerializableException.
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

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One subject entry. Primitive fields read 0 or false when never set, and every String getter
     * here returns a non-null value, but getVersionOptions can return null.
     */
    public static class DataBean implements Serializable {

        private int subjectId;
        private String subjectName;
        private String subjectSortName;
        /**
         * Counts, star numbers and rates are kept as text, not numbers, so any arithmetic on them
         * needs the caller to parse them first.
         */
        private String totalNum;
        private boolean hasNewVersion;
        private int versionId;
        private int examPeriod;
        private String versionName;
        private String periodName;
        private int type;
        private String totalStarNum;
        private int examType;
        private String starNum;
        private String finishRate;
        private String passNum;
        private String rightRate;
        private List<VersionOptionsBean> versionOptions;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName == null ? "" : subjectName;
        }

        public String getSubjectSortName() {
            return subjectSortName == null ? "" : subjectSortName;
        }

        public String getTotalNum() {
            // A null count reads as "0", so a caller parsing it gets 0. A non-null value is
            // returned unchanged, whatever text it holds.
            return totalNum == null ? "0" : totalNum;
        }

        public boolean isHasNewVersion() {
            return hasNewVersion;
        }

        public int getVersionId() {
            return versionId;
        }

        public int getExamPeriod() {
            return examPeriod;
        }

        public String getVersionName() {
            return versionName == null ?"":versionName;
        }

        public String getPeriodName() {
            return periodName == null ? "":periodName;
        }

        public int getType() {
            return type;
        }

        public String getTotalStarNum() {
            return totalStarNum == null ? "0" : totalStarNum;
        }

        public int getExamType() {
            return examType;
        }

        public String getStarNum() {
            return starNum == null ? "0" : starNum;
        }

        public String getFinishRate() {
            // Rates default to an empty string rather than "0", so an unset rate reads as blank
            // while an unset count reads as "0".
            return finishRate == null ? "" : finishRate;
        }

        public String getPassNum() {
            return passNum == null ? "0" : passNum;
        }

        public String getRightRate() {
            return rightRate == null ? "" : rightRate;
        }

        /**
         * No default here: this returns null when the list was never set.
         */
        public List<VersionOptionsBean> getVersionOptions() {
            return versionOptions;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setSubjectSortName(String subjectSortName) {
            this.subjectSortName = subjectSortName;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public void setHasNewVersion(boolean hasNewVersion) {
            this.hasNewVersion = hasNewVersion;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setExamPeriod(int examPeriod) {
            this.examPeriod = examPeriod;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTotalStarNum(String totalStarNum) {
            this.totalStarNum = totalStarNum;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        /**
         * Stores the argument as given, null included; the empty-string default is applied only by
         * getFinishRate.
         */
        public void setFinishRate(String finshRate) {
            finishRate = finshRate;
        }

        public void setPassNum(String passNum) {
            this.passNum = passNum;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setVersionOptions(List<VersionOptionsBean> versionOptions) {
            this.versionOptions = versionOptions;
        }

        /**
         * One selectable version of a subject. Its subjectId is stored apart from the enclosing
         * entry's subjectId, and nothing here checks that they match.
         */
        public static class VersionOptionsBean implements Serializable {

            private int subjectId;
            private int subjectVersionId;
            private boolean latest;
            private String versionName;

            public int getSubjectId() {
                return subjectId;
            }

            public int getSubjectVersionId() {
                return subjectVersionId;
            }

            public boolean isLatest() {
                return latest;
            }

            public String getVersionName() {
                // Unlike the enclosing entry's getVersionName, this returns the raw field, null
                // included.
                return versionName;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectVersionId(int subjectVersionId) {
                this.subjectVersionId = subjectVersionId;
            }

            public void setLatest(boolean latest) {
                this.latest = latest;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            /**
             * The version picker's wheel shows each row by its toString.
             */
            @Override
            public String toString() {
                return versionName;
            }
        }
    }
}
