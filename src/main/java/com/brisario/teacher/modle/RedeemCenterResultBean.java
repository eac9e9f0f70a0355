/*
 * Holds the outcome of redeeming a code behind the code, msg and data wrapper; DataBean carries a
 * success flag and the fields that select which course screen to open.
 */
package com.brisario.teacher.modle;

/**
 * Reply of redeeming a code: data.status true means redeemed; online (1 online, else offline),
 * courseCate and courseId say which course screen to open.
 */
public class RedeemCenterResultBean {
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
        /**
         * status defaults to false, so a reply without it reads as not redeemed.
         */
        private boolean status;
        /**
         * online and courseCate are ints that stay 0 when unset, and 0 counts as offline under the
         * rule that only 1 is online.
         */
        private int online;
        private int courseCate;
        /**
         * courseId is a long; narrowing it to int would cut ids above 2147483647.
         */
        private long courseId;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public int getCourseCate() {
            return courseCate;
        }

        public void setCourseCate(int courseCate) {
            this.courseCate = courseCate;
        }

        public long getCourseId() {
            return courseId;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }
    }
}
