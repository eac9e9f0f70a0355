/*
 * Wraps one search reply in a status envelope, with code and msg beside data, which holds the
 * page. The rows of that page are CourseListBean.DataBean, the same type that GroupItemBean uses,
 * so code that reads a course row works on both. Every field has a plain getter and setter with no
 * checks.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of course search results with the total count.
 */
public class CourseSearchBean {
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
        private int totalCount;
        private List<CourseListBean.DataBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<CourseListBean.DataBean> getList() {
            return list;
        }

        public void setList(List<CourseListBean.DataBean> list) {
            this.list = list;
        }
    }
}
