/*
 * Holds a reply with a code, message and timestamp around one DataBean of check-in figures. Those
 * figures are a total, a weekly count, a consecutive count, a today marker stored as an int, the
 * last check-in time as a long, and a list of CheckinStatsBean entries. Each CheckinStatsBean
 * pairs a day number with bonus points and a notice string. Accessors only store and return their
 * fields, so no count is recomputed from the list or from lastCheckinTime.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class EveryDaySignBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean {

        private int totalTime;
        private int weekAccumulateTimes;
        private int continuousTimes;
        /**
         * An int rather than a boolean, so callers compare it with a number; it reads 0 before any
         * setter runs.
         */
        private int todayCheckin;
        /**
         * Held as a long, so values beyond the int limit of 2,147,483,647 fit; it reads 0 until
         * setLastCheckinTime runs.
         */
        private long lastCheckinTime;
        /**
         * Null until setCheckinStats is called; the list is kept by reference, not copied.
         */
        private List<CheckinStatsBean> checkinStats;

        public int getTotalTime() {
            return totalTime;
        }

        public int getWeekAccumulateTimes() {
            return weekAccumulateTimes;
        }

        public int getContinuousTimes() {
            return continuousTimes;
        }

        public int getTodayCheckin() {
            return todayCheckin;
        }

        public long getLastCheckinTime() {
            return lastCheckinTime;
        }

        public List<CheckinStatsBean> getCheckinStats() {
            return checkinStats;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

        public void setWeekAccumulateTimes(int weekAccumulateTimes) {
            this.weekAccumulateTimes = weekAccumulateTimes;
        }

        public void setContinuousTimes(int continuousTimes) {
            this.continuousTimes = continuousTimes;
        }

        public void setTodayCheckin(int todayCheckin) {
            this.todayCheckin = todayCheckin;
        }

        public void setLastCheckinTime(long lastCheckinTime) {
            this.lastCheckinTime = lastCheckinTime;
        }

        public void setCheckinStats(List<CheckinStatsBean> checkinStats) {
            this.checkinStats = checkinStats;
        }

        public static class CheckinStatsBean {

            private int dayNum;
            private int bonusPoints;
            private String noticeMsg;

            public int getDayNum() {
                return dayNum;
            }

            public int getBonusPoints() {
                return bonusPoints;
            }

            public String getNoticeMsg() {
                return noticeMsg;
            }

            public void setDayNum(int dayNum) {
                this.dayNum = dayNum;
            }

            public void setBonusPoints(int bonusPoints) {
                this.bonusPoints = bonusPoints;
            }

            public void setNoticeMsg(String noticeMsg) {
                this.noticeMsg = noticeMsg;
            }
        }
    }
}
