/*
 * Holds an open-class listing. A code and a DataBean carry a tagFlag plus two lists: plain
 * ListNoTagBean items, and ListForTagBean groups, each with a tag, an id, a checked state and its
 * own list of the same ListNoTagBean items. Every method reads or writes one field with no checks,
 * and every type implements Serializable so the whole nested graph serializes together.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class NewOpenClassBean implements Serializable {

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

    /**
     * tagFlag and the two lists are set independently. Nothing here clears one list when the other
     * is filled, or ties either list to tagFlag.
     */
    public static class DataBean implements Serializable {

        private boolean tagFlag;
        private List<ListNoTagBean> listNoTag;
        private List<ListForTagBean> listForTag;

        public List<ListForTagBean> getListForTag() {
            return listForTag;
        }

        /**
         * Returns the stored list, not a copy, or null if it was never set.
         */
        public List<ListNoTagBean> getListNoTag() {
            return listNoTag;
        }

        public boolean isTagFlag() {
            return tagFlag;
        }

        public void setListForTag(List<ListForTagBean> listForTag) {
            this.listForTag = listForTag;
        }

        public void setListNoTag(List<ListNoTagBean> listNoTag) {
            this.listNoTag = listNoTag;
        }

        public void setTagFlag(boolean tagFlag) {
            this.tagFlag = tagFlag;
        }

        public static class ListNoTagBean implements Serializable {

            /**
             * Kept as text, so counting or sorting by it needs parsing.
             */
            private String playQuantity;
            private String title;
            private String thumbImage;
            /**
             * sort is stored as an int and applied nowhere in this class. Lists keep the order in
             * which they were set.
             */
            private int sort;
            private long courseScheduleId;
            private long courseId;
            private long id;
            private String name;

            public long getCourseId() {
                return courseId;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPlayQuantity() {
                return playQuantity;
            }

            public int getSort() {
                return sort;
            }

            public String getThumbImage() {
                return thumbImage;
            }

            public String getTitle() {
                return title;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPlayQuantity(String playQuantity) {
                this.playQuantity = playQuantity;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setThumbImage(String thumbImage) {
                this.thumbImage = thumbImage;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * A tagged group that reuses ListNoTagBean for its items, so one item type serves both the
         * flat list and the grouped lists.
         */
        public static class ListForTagBean implements Serializable {

            private String tag;
            private long id;
            /**
             * The only mutable UI-like state in the group. Because of the is prefix, the bean
             * property is checked, read by isChecked and written by setChecked.
             */
            private boolean isChecked;
            private List<ListNoTagBean> list;

            public long getId() {
                return id;
            }

            /**
             * Returns the group's own list reference. Changes through it alter this group, and it
             * is null until setList is called.
             */
            public List<ListNoTagBean> getList() {
                return list;
            }

            public String getTag() {
                return tag;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Assigns isChecked without this.; the parameter name checked leaves the field
             * unshadowed.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setList(List<ListNoTagBean> list) {
                this.list = list;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }


        }
    }
}
