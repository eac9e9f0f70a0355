/*
 * Serializable, mutable reply with code, msg and data holding a course count and a list of
 * categories, each an id, a name and a default flag. All three levels implement Serializable, so
 * the whole tree can be written with Java serialization as long as the list set on DataBean is a
 * serializable implementation.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * My course categories with the total course count.
 */
public class MyCourseCategoryBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * count is stored apart from the list and is never checked against its size.
         */
        private int count;
        private List<CourseCategoryList> courseCategoryBeanList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<CourseCategoryList> getCourseCategoryBeanList() {
            return courseCategoryBeanList;
        }

        public void setCourseCategoryBeanList(List<CourseCategoryList> courseCategoryBeanList) {
            this.courseCategoryBeanList = courseCategoryBeanList;
        }

        public static class CourseCategoryList implements Serializable {
            private long id;
            private String name;
            /**
             * The boolean's accessor is getDefaultCategory rather than an is- prefix, so callers
             * use that name; it reads false when not set.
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

            public boolean getDefaultCategory() {
                return defaultCategory;
            }

            public void setDefaultCategory(boolean defaultCategory) {
                this.defaultCategory = defaultCategory;
            }
        }
    }
}
