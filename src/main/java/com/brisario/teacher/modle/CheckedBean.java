/*
 * Holds version data. The outer object has a code, a message, a nested DataBean and a timestamp.
 * DataBean stores a version name and number, boolean flags, an update time, a description, a file
 * size and a URL string. Only the URL and update-content getters turn null into an empty string;
 * every other getter returns its field unchanged.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class CheckedBean  implements Serializable {


    private int code;
    private String msg;
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {

        private String versionName;
        /**
         * Defaults to 0 when unset; nothing here compares it with another version.
         */
        private int versionCode;
        /**
         * Each boolean flag defaults to false, so an unset mustUpdate reads the same as an
         * explicit false.
         */
        private boolean latest;
        private boolean ignore;
        private boolean underReview;
        private String updateTime;

        private String updateContent;
        private String fileSize;

        private boolean mustUpdate;

        private  String dowonloadUrl;

        /**
         * Returns "" when the field is null, for example when setDowonloadUrl was never called, so
         * callers can use isEmpty() without a null check; an explicit empty string gives the same
         * result.
         */
        public String getDowonloadUrl() {
            return dowonloadUrl==null?"":dowonloadUrl;
        }

        public void setDowonloadUrl(String dowonloadUrl) {
            this.dowonloadUrl = dowonloadUrl;
        }

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public boolean isLatest() {
            return latest;
        }

        public boolean isIgnore() {
            return ignore;
        }


        public boolean isUnderReview() {
            return underReview;
        }

        public String getUpdateTime() {
            return updateTime;
        }



        /**
         * Like the URL getter, maps null to ""; updateTime and fileSize have no such mapping and
         * can return null.
         */
        public String getUpdateContent() {
            return updateContent==null?"":updateContent;
        }

        public String getFileSize() {
            return fileSize;
        }


        public boolean isMustUpdate() {
            return mustUpdate;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setLatest(boolean latest) {
            this.latest = latest;
        }

        public void setIgnore(boolean ignore) {
            this.ignore = ignore;
        }


        public void setUnderReview(boolean underReview) {
            this.underReview = underReview;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }



        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }



        public void setMustUpdate(boolean mustUpdate) {
            this.mustUpdate = mustUpdate;
        }


    }
}
