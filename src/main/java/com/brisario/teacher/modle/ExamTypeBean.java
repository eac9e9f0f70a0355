/*
 * Describes a two-level catalogue as a list of DataBean exam types. Each type has a name, a String
 * typeId, a selected flag, a list of PaperTypesBean pairing an int paperType with a name, and a
 * list of ChildsBean levels. Each ChildsBean carries its own levelId and a parentId String, and
 * nothing here checks that parentId against any typeId. DataBean and ChildsBean each keep their
 * own selected flag, so marking a level selected does not change its parent's flag, or the
 * reverse.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ExamTypeBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String examType;
        private String typeId;
        /**
         * A plain boolean defaulting to false and independent of every ChildsBean selected flag,
         * so keeping a single selection consistent across types and levels is up to the caller.
         */
        private boolean selected;
        /**
         * paperTypes and childs are kept by reference and are null until set, so callers must
         * check before iterating.
         */
        private List<PaperTypesBean> paperTypes;
        private List<ChildsBean> childs;

        public String getExamType() {
            return examType;
        }

        public String getTypeId() {
            return typeId;
        }

        public boolean isSelected() {
            return selected;
        }

        public List<PaperTypesBean> getPaperTypes() {
            return paperTypes;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setPaperTypes(List<PaperTypesBean> paperTypes) {
            this.paperTypes = paperTypes;
        }

        public void setChilds(List<ChildsBean> childs) {
            this.childs = childs;
        }

        public static class PaperTypesBean implements Serializable {

            private int paperType;
            private String name;

            public int getPaperType() {
                return paperType;
            }

            public String getName() {
                return name;
            }

            public void setPaperType(int paperType) {
                this.paperType = paperType;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ChildsBean implements Serializable {

            private String examLevel;
            private String levelId;
            /**
             * parentId is a String like typeId, so matching the two needs equals rather than ==.
             */
            private String parentId;
            private boolean selected;

            public String getExamLevel() {
                return examLevel;
            }

            public String getLevelId() {
                return levelId;
            }

            public String getParentId() {
                return parentId;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setExamLevel(String examLevel) {
                this.examLevel = examLevel;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
