/*
 * Holds a lesson attachment reply: code, msg and a list of DataBean entries, each a file url with
 * its size.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Attachments of a lesson: file url and size.
 */
public class NewAttachmentBean implements Serializable {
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

    /**
     * The outer class and this entry are both Serializable. The whole reply can be written out as
     * long as the list instance held in data is itself serializable, as ArrayList is.
     */
    public static class DataBean implements Serializable {
        private String fileUrl;
        /**
         * A long keeps sizes above 2147483647 bytes (about 2 GiB), past the int limit. An absent
         * size reads 0.
         */
        private long fileSize;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }
    }
}
