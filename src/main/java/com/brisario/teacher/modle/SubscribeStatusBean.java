package com.brisario.teacher.modle;

/**
 * Reply of booking a live (recentLivesUrl, liveId): liveStatus 1 means the live is on now; with
 * liveStatus 0, recentStatus 1 means the booking is made.
 */
public class SubscribeStatusBean {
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
        private int liveStatus;
        private int recentStatus;

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getRecentStatus() {
            return recentStatus;
        }
    }
}
