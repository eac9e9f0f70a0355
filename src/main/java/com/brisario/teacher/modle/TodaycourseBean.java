/*
 * Groups a course schedule in three nested levels, all stored in plain fields behind getters and
 * setters. The outer class holds a status code, message and one DataBean. DataBean holds a course
 * count and a list of ItemsBean slots. Each ItemsBean holds a slot label, a checked flag and its
 * SchedulesBean entries. No class here implements Serializable, and there is no timestamp field.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class TodaycourseBean {

    private int code;
    /**
     * Null until setData is called, and then it holds one DataBean rather than a list.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    public static class DataBean {

        /**
         * courseNum is stored apart from items, and nothing here derives it from the list or the
         * schedules inside it. A count of 3 and a list of 2 slots can coexist if set that way.
         */
        private int courseNum;
        private List<ItemsBean> items;

        public int getCourseNum() {
            return courseNum;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * timeSolt is used as written, and its accessors share the spelling.
             */
            private String timeSolt;
            /**
             * The field name already starts with "is", so the accessors are isChecked and
             * setChecked rather than isIsChecked. It reads false until setChecked(true) is called.
             */
            private boolean isChecked;
            /**
             * Null until setSchedules is called. getSchedules hands back the stored reference.
             */
            private List<SchedulesBean> schedules;

            public List<SchedulesBean> getSchedules() {
                return schedules;
            }

            public String getTimeSolt() {
                return timeSolt;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setSchedules(List<SchedulesBean> schedules) {
                this.schedules = schedules;
            }

            public void setTimeSolt(String timeSolt) {
                this.timeSolt = timeSolt;
            }

            /**
             * One scheduled entry within a slot: ids as longs, display names as Strings, and
             * courseType, liveStatus and online as bare ints with no meaning fixed in this class.
             */
            public static class SchedulesBean {

                private long courseId;
                private int courseType;
                /**
                 * liveStatus and online are separate ints. Neither is derived from the other, and
                 * both read 0 when unset.
                 */
                private int liveStatus;
                private int online;
                private long scheduleId;
                private String scheduleName;
                private String teacherName;

                public long getCourseId() {
                    return courseId;
                }

                public int getCourseType() {
                    return courseType;
                }

                public int getLiveStatus() {
                    return liveStatus;
                }

                public int getOnline() {
                    return online;
                }

                public long getScheduleId() {
                    return scheduleId;
                }

                public String getScheduleName() {
                    return scheduleName;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setCourseId(long courseId) {
                    this.courseId = courseId;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public void setLiveStatus(int liveStatus) {
                    this.liveStatus = liveStatus;
                }

                public void setOnline(int online) {
                    this.online = online;
                }

                public void setScheduleId(long scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public void setScheduleName(String scheduleName) {
                    this.scheduleName = scheduleName;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }
            }
        }
    }
}
