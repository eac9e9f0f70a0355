package com.brisario.teacher.modle;

/**
 * Reply of exerciseSubjectStatUrl: how far the user got through the breakthroughs of a subject.
 */
public class SubjectReportBean {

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

        private int breakthroughNum;
        private int breakthroughPassedNum;
        private int breakthroughPerfectPassedNum;
        private int totalBreakthroughNum;

        public int getBreakthroughNum() {
            return breakthroughNum;
        }

        public void setBreakthroughNum(int breakthroughNum) {
            this.breakthroughNum = breakthroughNum;
        }

        public int getBreakthroughPassedNum() {
            return breakthroughPassedNum;
        }

        public void setBreakthroughPassedNum(int breakthroughPassedNum) {
            this.breakthroughPassedNum = breakthroughPassedNum;
        }

        public int getBreakthroughPerfectPassedNum() {
            return breakthroughPerfectPassedNum;
        }

        public void setBreakthroughPerfectPassedNum(int breakthroughPerfectPassedNum) {
            this.breakthroughPerfectPassedNum = breakthroughPerfectPassedNum;
        }

        public int getTotalBreakthroughNum() {
            return totalBreakthroughNum;
        }

        public void setTotalBreakthroughNum(int totalBreakthroughNum) {
            this.totalBreakthroughNum = totalBreakthroughNum;
        }
    }
}
