/*
 * Stores a status code, a message and a list of DataBean entries, each with an id, a type, a name,
 * a size string, a sub count, a download URL, the two fields downloadstatus and percent, and a
 * line flag. The outer class and DataBean both implement Serializable so the whole tree can be
 * written by Java serialization; the List field is serializable only when its runtime list class
 * is too.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Handouts of a course: folders (type other than 1) and PDF files (type 1); downloadstatus and
 * percent are filled in on the device.
 */
public class NewDataDownloadBean implements Serializable {
    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {
        private long id;
        private int type;
        private String name;
        /**
         * size and percent are Strings, so any number they hold must be parsed by the caller.
         */
        private String size;
        private int subCount;
        private String downloadUrl;
        private int downloadstatus;
        private String percent;
        private boolean line;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getSubCount() {
            return subCount;
        }

        public void setSubCount(int subCount) {
            this.subCount = subCount;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getDownloadstatus() {
            return downloadstatus;
        }

        public void setDownloadstatus(int downloadstatus) {
            this.downloadstatus = downloadstatus;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public boolean isLine() {
            return line;
        }

        public void setLine(boolean line) {
            this.line = line;
        }
    }
}
