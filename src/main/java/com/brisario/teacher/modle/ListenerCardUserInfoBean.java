/*
 * Holds code, msg and a DataBean with an int result and a URL; plain getters and setters.
 */
package com.brisario.teacher.modle;

/**
 * Reply of booking a listener card: data.result 1 means booked, data.url the page to open then.
 */
public class ListenerCardUserInfoBean {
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
         * An int, not a boolean; only 1 is given a meaning, and 0 is the default when unset.
         */
        private int result;
        /**
         * Not checked against result here, so it may be set whatever the result is.
         */
        private String url;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
