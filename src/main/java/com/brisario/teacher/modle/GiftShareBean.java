/*
 * Holds the share data for one gift pack: a status envelope whose DataBean has three strings, the
 * link and the title and text that go with it. Both classes implement Serializable and hold only
 * ints and Strings, so the reply can go through Java serialization as a whole.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Share link of an opened gift pack: url, title, description.
 */
public class GiftShareBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as raw text and neither checked nor parsed here, so a null or malformed link
         * reaches the caller just as it came.
         */
        private String url;
        private String title;
        private String desc;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
