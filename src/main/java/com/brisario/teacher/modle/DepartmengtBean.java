/*
 * Models one step of a walk down the post-category tree. DataBean is the level just returned,
 * ItemsBean is one choice on it, and ParentsBean is a category already chosen above it. DataBean
 * and its two nested types implement Serializable, but the outer envelope does not. A level can
 * therefore go through Java serialization on its own, while the whole reply would throw
 * NotSerializableException.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the offline-class post (job category) tree: data.items are the choices at the current
 * level, data.parents the path chosen so far, data.type 2 means the items are the last level.
 */
public class DepartmengtBean {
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
         * Any value other than 2, including the default 0 when the key is absent, means the items
         * are categories that lead further down.
         */
        private int type;
        private List<ItemsBean> items;
        /**
         * Each ParentsBean carries only an id and a name, none of the jobId, num or tag that
         * ItemsBean holds.
         */
        private List<ParentsBean> parents;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<ParentsBean> getParents() {
            return parents;
        }

        public void setParents(List<ParentsBean> parents) {
            this.parents = parents;
        }

        public static class ItemsBean implements Serializable {
            private long jobCategoryId;
            /**
             * Set on the last level only: the post (job) the class is bought for.
             */
            private long jobId;
            private String name;
            /**
             * Remaining places, as text; "0" means sold out.
             */
            private String num;
            private String tag;
            /**
             * Set on the client only, for the row chosen on the confirm screen.
             */
            private boolean checked;

            public long getJobCategoryId() {
                return jobCategoryId;
            }

            public void setJobCategoryId(long jobCategoryId) {
                this.jobCategoryId = jobCategoryId;
            }

            /**
             * Returns 0 for items on inner levels, because the reply leaves jobId out there and
             * the long keeps its default.
             */
            public long getJobId() {
                return jobId;
            }

            public void setJobId(long jobId) {
                this.jobId = jobId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the text unparsed, so a caller that needs a number must parse it and handle
             * null or non-digit text itself.
             */
            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            /**
             * The field is not transient, so a state set with setChecked survives Java
             * serialization of the item along with the reply fields.
             */
            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * One category on the path above the current level, holding only its id and name.
         */
        public static class ParentsBean implements Serializable {
            private long jobCategoryId;
            private String name;

            public long getJobCategoryId() {
                return jobCategoryId;
            }

            public void setJobCategoryId(long jobCategoryId) {
                this.jobCategoryId = jobCategoryId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
