/*
 * Holds a code, a message and one DataBean with three brush-mode figures for a subject: how many
 * questions were brushed, the completion rate and the right rate. Values are stored and returned
 * as given; nothing is computed.
 */
package com.brisario.teacher.modle;

/**
 * Reply of brushStatisticalUrl: the user's brush-mode figures for a subject.
 */
public class BrushReportBean {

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

        private int brushNum;
        /**
         * Both rates are strings as the reply sends them, and nothing here derives either of them
         * from brushNum.
         */
        private String completeRate;
        private String rightRate;

        public int getBrushNum() {
            return brushNum;
        }

        public void setBrushNum(int brushNum) {
            this.brushNum = brushNum;
        }

        public String getCompleteRate() {
            return completeRate;
        }

        public void setCompleteRate(String completeRate) {
            this.completeRate = completeRate;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }
    }
}
