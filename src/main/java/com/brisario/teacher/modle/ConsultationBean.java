/*
 * Holds the consultation contact reply as a code, a message and a DataBean of four strings. Every
 * field has a plain getter and setter and none is checked, so each string stays null until set.
 */
package com.brisario.teacher.modle;

/**
 * The WeChat contact that the consultation screen offers for an article category: the QR
 * image, and the id, nick and name shown and copied.
 */
public class ConsultationBean {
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
         * Held as a plain string; nothing here loads or checks the image.
         */
        private String img;
        /**
         * The three WeChat strings are independent fields, so any one may be null while the others
         * are set.
         */
        private String wxId;
        private String wxNick;
        private String wxName;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getWxId() {
            return wxId;
        }

        public void setWxId(String wxId) {
            this.wxId = wxId;
        }

        public String getWxNick() {
            return wxNick;
        }

        public void setWxNick(String wxNick) {
            this.wxNick = wxNick;
        }

        public String getWxName() {
            return wxName;
        }

        public void setWxName(String wxName) {
            this.wxName = wxName;
        }
    }
}
