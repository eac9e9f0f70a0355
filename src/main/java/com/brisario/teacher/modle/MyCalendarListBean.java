/*
 * Serializable reply with code, msg and a list of per-day entries, each holding one boolean read
 * through isHawCourse.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Course stats of a month: one entry per day telling whether it has lessons.
 */
public class MyCalendarListBean implements Serializable {
    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {
        /**
         * DataBean has no date field, so the day an entry belongs to can only come from its place
         * in the list; the flag defaults to false.
         */
        private boolean hawCourse;

        public boolean isHawCourse() {
            return hawCourse;
        }

        public void setHawCourse(boolean hawCourse) {
            this.hawCourse = hawCourse;
        }
    }
}
