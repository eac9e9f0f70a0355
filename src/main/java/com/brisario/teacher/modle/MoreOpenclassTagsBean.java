/*
 * Reply with code, msg and a list of tags, each an id, a name and a checked flag.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The open-class tags (hotCourseTagsUrl); checked is the tag state kept on the client.
 */
public class MoreOpenclassTagsBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long tagId;
            private String name;
            /**
             * checked is the only field with a setter; it starts false unless the parsed data sets
             * it, and flipping it changes no other state.
             */
            private boolean checked;

            public long getTagId() {
                return tagId;
            }

            public String getName() {
                return name;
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
