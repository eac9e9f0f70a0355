/*
 * Wraps a response whose data is a list of Data groups. Each group has a name, two int codes and a
 * list of CourseListBean.DataBean entries. All members are plain fields with getters and setters.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class GoodsSidebarBean {
    private int code;
    private List<Data> data;
    private String msg;
    /**
     * timestamp is a boxed Long, so it is null when unset, and unboxing it into a long throws
     * NullPointerException.
     */
    private Long timestamp;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public static class Data {
        /**
         * Elements are CourseListBean.DataBean objects; this class stores the list as given and
         * copies nothing.
         */
        private List<CourseListBean.DataBean> list;
        private String name;
        private int refId;
        private int type;

        public List<CourseListBean.DataBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getRefId() {
            return refId;
        }

        public int getType() {
            return type;
        }

        public void setList(List<CourseListBean.DataBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRefId(int refId) {
            this.refId = refId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
