/*
 * Holds one feedback entry in a status envelope: the user's text with its author and time, and the
 * handling note with its own time. Every field has a plain getter and setter with no checks. When
 * the reply leaves dealMemo or dealTime out, they read as null and 0. A time of 0 formats as the
 * epoch itself, so test it before showing a date.
 */
package com.brisario.teacher.modle;

/**
 * One feedback of the user with its handling: what was written, by whom and when, and the
 * answer (dealMemo) with its time. Times are epoch milliseconds.
 */
public class FeedbackBean {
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
        private String content;
        private String nickName;
        /**
         * Milliseconds, so it can go to a Date or a formatter as it is. Divide by 1000 only for
         * APIs that take seconds.
         */
        private long feedbackTime;
        private String dealMemo;
        private long dealTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public long getFeedbackTime() {
            return feedbackTime;
        }

        public void setFeedbackTime(long feedbackTime) {
            this.feedbackTime = feedbackTime;
        }

        public String getDealMemo() {
            return dealMemo;
        }

        public void setDealMemo(String dealMemo) {
            this.dealMemo = dealMemo;
        }

        public long getDealTime() {
            return dealTime;
        }

        public void setDealTime(long dealTime) {
            this.dealTime = dealTime;
        }
    }
}
