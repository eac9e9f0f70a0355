package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class CardingScheduleBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String name;
        private String subName;
        /**
         * Null until set; the setter keeps the given list reference, so edits to that list
         * afterwards show through getDaysGroup.
         */
        private List<DaysGroupBean> daysGroup;

        public String getName() {
            return name;
        }

        public String getSubName() {
            return subName;
        }

        public List<DaysGroupBean> getDaysGroup() {
            return daysGroup;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setDaysGroup(List<DaysGroupBean> daysGroup) {
            this.daysGroup = daysGroup;
        }

        public static class DaysGroupBean implements Serializable{

            private String dayName;
            /**
             * Stored flag only; it is not derived from the liveStatus values of the entries in
             * schedule, so the two can disagree if filled inconsistently.
             */
            private boolean hasLive;
            private List<ScheduleBean> schedule;

            public String getDayName() {
                return dayName;
            }

            public boolean isHasLive() {
                return hasLive;
            }

            public List<ScheduleBean> getSchedule() {
                return schedule;
            }

            public void setDayName(String dayName) {
                this.dayName = dayName;
            }

            public void setHasLive(boolean hasLive) {
                this.hasLive = hasLive;
            }

            public void setSchedule(List<ScheduleBean> schedule) {
                this.schedule = schedule;
            }

            public static class ScheduleBean implements Serializable{

                /**
                 * day is an int separate from the two times; nothing here derives one from the
                 * other.
                 */
                private int day;
                /**
                 * startTime and endTime are stored as given, with no unit stated and no check that
                 * startTime comes before endTime.
                 */
                private long endTime;
                private int liveStatus;
                private long startTime;
                /**
                 * Independent flag that defaults to false when never set.
                 */
                private boolean study;
                private String title;

                public int getDay() {
                    return day;
                }

                public long getEndTime() {
                    return endTime;
                }

                public int getLiveStatus() {
                    return liveStatus;
                }

                public long getStartTime() {
                    return startTime;
                }

                public boolean isStudy() {
                    return study;
                }

                public String getTitle() {
                    return title;
                }

                public void setDay(int day) {
                    this.day = day;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setLiveStatus(int liveStatus) {
                    this.liveStatus = liveStatus;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setStudy(boolean study) {
                    this.study = study;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
