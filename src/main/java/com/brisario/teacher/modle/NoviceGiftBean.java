/*
 * Holds an envelope of code, message and timestamp around one DataBean describing an activity.
 * That DataBean carries ids, times, a flag and status, a name and image, counters, a list of
 * category strings and a list of prize entries, each of which can hold its own list of schedule
 * entries. Every class implements Serializable, and every accessor only stores or returns a field.
 * Reading a schedule goes getData(), then getNewPersonActivityPrizeList(), then an entry's
 * getScheduleList(). Each step can return null when its setter never ran.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class NoviceGiftBean implements Serializable {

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

    /**
     * Accessors for loginNum, getPrizeNum and prizeCates come first and the rest follow; this
     * order has no effect on behaviour.
     */
    public static class DataBean implements Serializable {

        /**
         * Ids and times are longs while flag and status are ints. All of them default to 0 when
         * unset, so 0 cannot be told apart from missing.
         */
        private long activityId;
        private long createTime;
        private long endTime;
        private int flag;
        private String name;
        private long startTime;
        private int status;
        private String thumbnail;
        private List<NewPersonActivityPrizeListBean> newPersonActivityPrizeList;
        private int loginNum;
        /**
         * The field name itself begins with get, so its accessors are getGetPrizeNum and
         * setGetPrizeNum.
         */
        private int getPrizeNum;
        /**
         * Category strings are kept as given, not copied, and duplicates or nulls pass through.
         * Prize entries carry their own prizeCate String, and nothing here ties the two together.
         */
        private List<String> prizeCates;

        public int getLoginNum() {
            return loginNum;
        }

        public void setLoginNum(int loginNum) {
            this.loginNum = loginNum;
        }

        public int getGetPrizeNum() {
            return getPrizeNum;
        }

        public void setGetPrizeNum(int getPrizeNum) {
            this.getPrizeNum = getPrizeNum;
        }

        public List<String> getPrizeCates() {
            return prizeCates;
        }

        public void setPrizeCates(List<String> prizeCates) {
            this.prizeCates = prizeCates;
        }

        public long getActivityId() {
            return activityId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getFlag() {
            return flag;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        /**
         * Returns the stored list itself. Entries added or removed through it change this bean,
         * and it is null until setNewPersonActivityPrizeList runs.
         */
        public List<NewPersonActivityPrizeListBean> getNewPersonActivityPrizeList() {
            return newPersonActivityPrizeList;
        }

        public void setActivityId(long activityId) {
            this.activityId = activityId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setNewPersonActivityPrizeList(List<NewPersonActivityPrizeListBean> newPersonActivityPrizeList) {
            this.newPersonActivityPrizeList = newPersonActivityPrizeList;
        }

        /**
         * One prize entry. money is a String rather than a numeric type, so an amount keeps
         * whatever text was set and needs parsing before any arithmetic.
         */
        public static class NewPersonActivityPrizeListBean implements Serializable {

            private long activityPrizeId;
            /**
             * courseCate and prizeType are plain ints with no named constants here, so this class
             * does not fix their meaning, and both default to 0.
             */
            private int courseCate;
            private long courseId;
            private String courseName;
            private String money;
            private String prizeCate;
            private String prizeDesc;
            private String prizeName;
            private int prizeType;
            /**
             * realNum and virtualCount are separate ints; nothing here adds or compares them.
             */
            private int realNum;
            private String thumbnail;
            private int virtualCount;
            /**
             * Declared after the other fields, with its accessors directly below. The position of
             * a field in the source has no effect on how the accessors behave.
             */
            private boolean startLearning;

            public boolean isStartLearning() {
                return startLearning;
            }

            public void setStartLearning(boolean startLearning) {
                this.startLearning = startLearning;
            }

            /**
             * Null until setScheduleList runs; getScheduleList returns this same list object.
             */
            private List<ScheduleListBean> scheduleList;

            public long getActivityPrizeId() {
                return activityPrizeId;
            }

            public int getCourseCate() {
                return courseCate;
            }

            public long getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getMoney() {
                return money;
            }

            public String getPrizeCate() {
                return prizeCate;
            }

            public String getPrizeDesc() {
                return prizeDesc;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public int getPrizeType() {
                return prizeType;
            }

            public int getRealNum() {
                return realNum;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getVirtualCount() {
                return virtualCount;
            }

            public List<ScheduleListBean> getScheduleList() {
                return scheduleList;
            }

            public void setActivityPrizeId(long activityPrizeId) {
                this.activityPrizeId = activityPrizeId;
            }

            public void setCourseCate(int courseCate) {
                this.courseCate = courseCate;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setPrizeCate(String prizeCate) {
                this.prizeCate = prizeCate;
            }

            public void setPrizeDesc(String prizeDesc) {
                this.prizeDesc = prizeDesc;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public void setPrizeType(int prizeType) {
                this.prizeType = prizeType;
            }

            public void setRealNum(int realNum) {
                this.realNum = realNum;
            }


            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setVirtualCount(int virtualCount) {
                this.virtualCount = virtualCount;
            }

            public void setScheduleList(List<ScheduleListBean> scheduleList) {
                this.scheduleList = scheduleList;
            }

            /**
             * One schedule entry with an int id and a name. It implements Serializable, which Java
             * serialization of a prize with a non-empty scheduleList requires.
             */
            public static class ScheduleListBean implements Serializable {

                private int scheduleId;
                private String scheduleName;

                public int getScheduleId() {
                    return scheduleId;
                }

                public String getScheduleName() {
                    return scheduleName;
                }

                public void setScheduleId(int scheduleId) {
                    this.scheduleId = scheduleId;
                }

                public void setScheduleName(String scheduleName) {
                    this.scheduleName = scheduleName;
                }
            }
        }
    }
}
