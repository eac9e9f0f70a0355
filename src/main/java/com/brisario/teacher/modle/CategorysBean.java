/*
 * Holds the course-category list as a code, a message and a list of DataBean entries, each with an
 * id, a name and a defaultCategory flag. Only DataBean implements Serializable; the outer reply
 * does not, so a fragment's arguments can carry single categories but not the whole reply.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Course categories of the course tab; defaultCategory marks the one opened first. A category is
 * handed to its page in the fragment arguments, hence Serializable.
 */
public class CategorysBean {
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
        private long id;
        private String name;
        /**
         * Nothing in this class makes sure exactly one category has this flag set, so a list with
         * none or several set needs a fallback choice.
         */
        private boolean defaultCategory;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isDefaultCategory() {
            return defaultCategory;
        }

        public void setDefaultCategory(boolean defaultCategory) {
            this.defaultCategory = defaultCategory;
        }
    }
}
