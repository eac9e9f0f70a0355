/*
 * Serializable data holder whose outer level has only an integer code and one DataBean, with no
 * message or timestamp fields. DataBean carries a tagFlag plus two lists of
 * CourseListBean.DataBean: one grouped under ListForTagBean entries, each with an id, a tag string
 * and its own list, and one ungrouped; nothing here picks between the two lists by tagFlag.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class NewCourseListTagBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private boolean tagFlag;
        private List<ListForTagBean> listForTag;
        private List<CourseListBean.DataBean> listNoTag;

        public boolean isTagFlag() {
            return tagFlag;
        }

        public void setTagFlag(boolean tagFlag) {
            this.tagFlag = tagFlag;
        }

        public List<ListForTagBean> getListForTag() {
            return listForTag;
        }

        public void setListForTag(List<ListForTagBean> listForTag) {
            this.listForTag = listForTag;
        }

        public List<CourseListBean.DataBean> getListNoTag() {
            return listNoTag;
        }

        public void setListNoTag(List<CourseListBean.DataBean> listNoTag) {
            this.listNoTag = listNoTag;
        }

        public static class ListForTagBean implements Serializable {
            private long id;
            private String tag;
            /**
             * Each tag entry keeps its own list by reference; the same list object can also sit in
             * listNoTag if set that way.
             */
            private List<CourseListBean.DataBean> list;
            /**
             * Exposed as isChecked() and setChecked(), so the bean property name is checked; it is
             * a mutable flag that starts false.
             */
            private boolean isChecked;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public List<CourseListBean.DataBean> getList() {
                return list;
            }

            public void setList(List<CourseListBean.DataBean> list) {
                this.list = list;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

        }
    }
}
