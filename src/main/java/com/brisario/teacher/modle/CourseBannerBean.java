/*
 * Holds a category page's banners as a code, a message and a list of DataBean entries, one per
 * banner, each with plain getters and setters and no logic.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Banners of a course category page.
 */
public class CourseBannerBean {
    private int code;
    private String msg;
    /**
     * Here data is the list itself with no wrapper object, so getData() returns the banners
     * directly and is null when never set.
     */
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

    public static class DataBean {
        private String imageUrl;
        private String title;
        private String linkUrl;
        /**
         * type and online are int codes this class does not define; both read 0 when never set.
         */
        private int type;
        private int online;
        /**
         * Kept as a long beside linkUrl, so a banner can carry a goods id, a link, or both; it
         * reads 0 when never set.
         */
        private long goodsId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }
    }
}
