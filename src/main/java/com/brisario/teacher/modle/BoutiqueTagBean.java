/*
 * Models the reply for the boutique course screen's tags as a code, a message and one DataBean.
 * The DataBean holds the subject name and a list of TagsBean. Each tag has an id, a label and a
 * checked flag; every field has a getter and a setter.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Subject tags of the boutique course screen: the subject name and its tags. checked is kept on
 * the client only, for the selected tag.
 */
public class BoutiqueTagBean {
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
        private String subjectName;
        /**
         * This may be null or empty when the subject has no tags; guard before reading it.
         */
        private List<TagsBean> tags;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean {
            private long id;
            private String tagName;
            /**
             * Starts false for every tag read from the reply. Setting one tag checked does not
             * clear the others, so call setChecked(false) on the previously checked tag to keep a
             * single selection.
             */
            private boolean checked;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
