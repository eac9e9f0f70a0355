package com.brisario.teacher.modle;

/**
 * The user's study reminder time. A null hour means no reminder is set.
 */
public class NoticBean {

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

        private Integer hour;
        private int minute;

        public Integer getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }
    }
}
