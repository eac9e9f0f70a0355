/*
 * Holds one banner reply: code plus a DataBean of three URL strings. Unlike the replies here that
 * carry msg, it has only code, so no error text can be read from it. The URLs are raw text with no
 * check, and any of them may be null.
 */
package com.brisario.teacher.modle;

/**
 * A promotion banner (double-11 and other campaigns): image, link it opens, and a tag icon.
 */
public class DoubleOneBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgUrl;
        private String linkUrl;
        private String iconUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
