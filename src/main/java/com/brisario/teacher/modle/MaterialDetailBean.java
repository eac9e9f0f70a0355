/*
 * Read-only reply with code, msg and one material's id, name, URL, size, view count, like count
 * and like flag; no setters exist, so the fields are filled only by reflection.
 */
package com.brisario.teacher.modle;

/**
 * One prep material (materialQueryByIdUrl): an image file with its counters. praise is the
 * like count as text; fileSize is in bytes.
 */
public class MaterialDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String fileName;
        private String fileUrl;
        private long fileSize;
        private int views;
        /**
         * views is an int but praise is a String, so showing the like count needs no parsing while
         * adding to it does.
         */
        private String praise;
        private boolean like;

        public long getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getViews() {
            return views;
        }

        public String getPraise() {
            return praise;
        }

        public boolean isLike() {
            return like;
        }
    }
}
