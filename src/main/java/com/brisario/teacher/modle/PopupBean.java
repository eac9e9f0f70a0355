/*
 * Holds the pop-up reply with getters only: code and msg on top, show flag and picture in
 * DataBean.
 */
package com.brisario.teacher.modle;

/**
 * The invitation pop-up (invitePopupUrl): whether to show it and its picture.
 */
public class PopupBean {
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
        /**
         * With no setters, values come only from whatever fills the private fields; show reads
         * false when unset.
         */
        private boolean show;
        private String popupImg;

        public boolean isShow() {
            return show;
        }

        public String getPopupImg() {
            return popupImg;
        }
    }
}
