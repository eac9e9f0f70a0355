/*
 * Holds a course-calendar response whose data has attendDays, ongoingDays and a list of per-day
 * entries, each with a day number and two status codes. In the sample, attendDays is 1 and
 * ongoingDays is 4, with a single day entry. None of these classes implement Serializable, unlike
 * those in CourseCardingDetailsBean.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class CourseCardingCalenderBean {


    /**
     * code : 0
     * data : {"attendDays":1,"learndays":[{"dayNo":1,"expandLearnStatus":2,"learnStatus":3}],"ongoingDays":4}
     * msg : string
     * timestamp : 0
     */

    private int code;
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {
        /**
         * attendDays : 1
         * learndays : [{"dayNo":1,"expandLearnStatus":2,"learnStatus":3}]
         * ongoingDays : 4
         */

        private int attendDays;
        private int ongoingDays;
        /**
         * Null until setLearndays runs; the getter returns the stored list itself.
         */
        private List<LearndaysBean> learndays;

        public int getAttendDays() {
            return attendDays;
        }

        public int getOngoingDays() {
            return ongoingDays;
        }

        public List<LearndaysBean> getLearndays() {
            return learndays;
        }

        public void setAttendDays(int attendDays) {
            this.attendDays = attendDays;
        }

        public void setOngoingDays(int ongoingDays) {
            this.ongoingDays = ongoingDays;
        }

        public void setLearndays(List<LearndaysBean> learndays) {
            this.learndays = learndays;
        }

        /**
         * The accessor names differ from the field names: getTaskStatus/setTaskStatus read and
         * write learnStatus, and getExpandTaskStatus/setExpandTaskStatus read and write
         * expandLearnStatus. Code that works by field name sees learnStatus, while code that works
         * through bean properties sees taskStatus.
         */
        public static class LearndaysBean {
            /**
             * dayNo : 1
             * expandLearnStatus : 2
             * learnStatus : 3
             */
            private boolean current;
            private int dayNo;
            private int expandLearnStatus;
            private int learnStatus;

            public int getDayNo() {
                return dayNo;
            }

            public int getExpandTaskStatus() {
                return expandLearnStatus;
            }

            public int getTaskStatus() {
                return learnStatus;
            }

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }

            public void setDayNo(int dayNo) {
                this.dayNo = dayNo;
            }

            public void setExpandTaskStatus(int expandTaskStatus) {
                this.expandLearnStatus = expandTaskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.learnStatus = taskStatus;
            }
        }
    }
}
