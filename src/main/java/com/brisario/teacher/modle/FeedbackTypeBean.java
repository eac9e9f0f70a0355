/*
 * Holds a response with a status code, a message, a timestamp and a list of Data entries. Each
 * entry is a plate with an id, image, name, type, a grid-menu flag, a list of DescList entries and
 * a list of feeling grade strings, and each DescList has an id, a name and a tag list. All three
 * levels are Serializable, and the accessors only store or return fields.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class FeedbackTypeBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<Data> getData() {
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

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * The accessors isIsGridMenu and setIsGridMenu expose a bean property named isGridMenu,
         * not gridMenu.
         */
        private boolean isGridMenu;
        private int plateId;
        private String plateImg;
        private String plateName;
        private int plateType;
        /**
         * descList and feelingGradeList are held by reference and stay null until set, so a caller
         * must check before iterating.
         */
        private List<DescList> descList;
        private List<String> feelingGradeList;

        public boolean isIsGridMenu() {
            return isGridMenu;
        }

        public void setIsGridMenu(boolean gridMenu) {
            // The parameter is named gridMenu, so the field needs no this. prefix to be told apart
            // from it.
            isGridMenu = gridMenu;
        }

        public int getPlateId() {
            return plateId;
        }

        public String getPlateImg() {
            return plateImg;
        }

        public String getPlateName() {
            return plateName;
        }

        public int getPlateType() {
            return plateType;
        }

        public List<DescList> getDescList() {
            return descList;
        }

        public List<String> getFeelingGradeList() {
            return feelingGradeList;
        }

        public void setPlateId(int plateId) {
            this.plateId = plateId;
        }

        public void setPlateImg(String plateImg) {
            this.plateImg = plateImg;
        }

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public void setPlateType(int plateType) {
            this.plateType = plateType;
        }

        public void setDescList(List<DescList> descList) {
            this.descList = descList;
        }

        public void setFeelingGradeList(List<String> feelingGradeList) {
            this.feelingGradeList = feelingGradeList;
        }

        /**
         * Serializable as well, since serializing a Data walks into each DescList in its list.
         */
        public static class DescList implements Serializable {

            private int descId;
            private String descName;
            /**
             * Tags are plain strings with no link to the outer feelingGradeList.
             */
            private List<String> tagList;

            public int getDescId() {
                return descId;
            }

            public String getDescName() {
                return descName;
            }

            public List<String> getTagList() {
                return tagList;
            }

            public void setDescId(int descId) {
                this.descId = descId;
            }

            public void setDescName(String descName) {
                this.descName = descName;
            }

            public void setTagList(List<String> tagList) {
                this.tagList = tagList;
            }
        }
    }
}
