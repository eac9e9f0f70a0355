package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ChallengeCalendarBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called, so getData().getDateList() needs a null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private long datetime;
        /**
         * completeDays and goDays are ints, while unCompleteDays and compensateNum are kept as
         * Strings; nothing here parses them or checks that the counts agree.
         */
        private int completeDays;
        private String unCompleteDays;
        private int goDays;
        private String compensateNum;
        /**
         * Null until set; setDateList stores the given list reference rather than a copy.
         */
        private List<DateListBean> dateList;

        public long getDatetime() {
            return datetime;
        }

        public int getCompleteDays() {
            return completeDays;
        }

        public String getUnCompleteDays() {
            return unCompleteDays;
        }

        public int getGoDays() {
            return goDays;
        }

        public String getCompensateNum() {
            return compensateNum;
        }

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public void setDatetime(long datetime) {
            this.datetime = datetime;
        }

        public void setCompleteDays(int completeDays) {
            this.completeDays = completeDays;
        }

        public void setUnCompleteDays(String unCompleteDays) {
            this.unCompleteDays = unCompleteDays;
        }

        public void setGoDays(int goDays) {
            this.goDays = goDays;
        }

        public void setCompensateNum(String compensateNum) {
            this.compensateNum = compensateNum;
        }

        public void setDateList(List<DateListBean> dateList) {
            this.dateList = dateList;
        }

        public static class DateListBean implements Serializable {

            private int day;
            /**
             * date, dateStr and week are stored separately and none is derived from another here,
             * so they stay in step only if filled that way.
             */
            private long date;
            private String dateStr;
            private String week;
            /**
             * signin, end, start, task and cuur are independent flags that all default to false;
             * nothing here stops, for example, start and end from both being true.
             */
            private boolean signin;
            private boolean end;
            private boolean start;
            private boolean task;
            private boolean cuur;
            /**
             * Boxed so a missing value stays null in the field, while the getter still reports a
             * number.
             */
            private Integer compensate;

            /**
             * Returns 0 when the field is null, so unboxing the result never throws. For example,
             * never set or setCompensate(null) gives 0, and setCompensate(2) gives 2; the field
             * itself keeps null, so a later set still takes effect.
             */
            public Integer getCompensate() {
                return compensate==null ? 0 : compensate;
            }

            public void setCompensate(Integer compensate) {
                this.compensate = compensate;
            }

            public int getDay() {
                return day;
            }

            public long getDate() {
                return date;
            }

            public String getDateStr() {
                return dateStr;
            }

            public String getWeek() {
                return week;
            }

            public boolean isSignin() {
                return signin;
            }

            public boolean isEnd() {
                return end;
            }

            public boolean isStart() {
                return start;
            }

            public boolean isTask() {
                return task;
            }

            public boolean isCuur() {
                return cuur;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public void setSignin(boolean signin) {
                this.signin = signin;
            }

            public void setEnd(boolean end) {
                this.end = end;
            }

            public void setStart(boolean start) {
                this.start = start;
            }

            public void setTask(boolean task) {
                this.task = task;
            }

            public void setCuur(boolean cuur) {
                this.cuur = cuur;
            }
        }
    }
}
