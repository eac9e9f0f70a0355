package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of the supplementary-fee types: type code, its name, and whether a course must be chosen.
 */
public class SupplementaryFeeTypeBean {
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

    public static class DataBean {
        private int type;
        private String typeName;
        private boolean chooseCourse;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isChooseCourse() {
            return chooseCourse;
        }

        public void setChooseCourse(boolean chooseCourse) {
            this.chooseCourse = chooseCourse;
        }
    }
}
