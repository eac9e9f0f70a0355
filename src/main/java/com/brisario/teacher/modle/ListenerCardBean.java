/*
 * Holds code, msg and a DataBean with a show flag and a URL; plain getters and setters.
 */
package com.brisario.teacher.modle;

/**
 * Whether a listener card is offered after an order (show) and the page it opens.
 */
public class ListenerCardBean {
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

    public static class DataBean {
        /**
         * False when unset, so a missing field reads as the card not being offered.
         */
        private boolean show;
        /**
         * May be null even when show is true; nothing here ties the two fields together.
         */
        private String url;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
