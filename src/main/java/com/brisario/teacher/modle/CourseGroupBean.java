/*
 * Holds a grouped schedule in two levels: a list of DataBean groups, each with a name, a giveaway
 * flag and a list of CourseItem lessons. Every field has a plain getter and setter. The reader
 * walks getData(), then each group's getItems(), and must allow for null at both steps, since list
 * fields stay null until set.
 */
package com.brisario.teacher.modle;

import java.util.ArrayList;
import java.util.List;

/**
 * Grouped course schedule: each group has a name and its lessons; giveaway marks a gift group.
 */
public class CourseGroupBean {
    private int code;
    private String msg;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList, while the
     * inner items field takes any List.
     */
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * False when never set, so a group counts as a gift group only once the flag is set true.
         */
        private boolean giveaway;
        private List<CourseItem> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isGiveaway() {
            return giveaway;
        }

        public void setGiveaway(boolean giveaway) {
            this.giveaway = giveaway;
        }

        public List<CourseItem> getItems() {
            return items;
        }

        public void setItems(List<CourseItem> items) {
            this.items = items;
        }

        public static class CourseItem {
            private String name;
            private String teacherName;
            /**
             * An int flag rather than a boolean, and it reads 0 when never set.
             */
            private int hasHomework;
            /**
             * False when never set; startTime and endTime are held whether or not this flag is
             * true.
             */
            private boolean showScheduleTime;
            /**
             * Both times are longs with no unit stated here. Each reads 0 when never set, so a
             * lesson without times reads as starting and ending at 0.
             */
            private long startTime;
            private long endTime;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public int getHasHomework() {
                return hasHomework;
            }

            public void setHasHomework(int hasHomework) {
                this.hasHomework = hasHomework;
            }

            public boolean isShowScheduleTime() {
                return showScheduleTime;
            }

            public void setShowScheduleTime(boolean showScheduleTime) {
                this.showScheduleTime = showScheduleTime;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
