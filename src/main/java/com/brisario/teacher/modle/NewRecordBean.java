/*
 * Holds a paged list of watch records. An envelope with code, msg and timestamp wraps a DataBean
 * made of one PagerBean and a list of ListBean entries. PagerBean stores the paging figures, and
 * each ListBean stores per-schedule fields such as start and end times and last and total watch
 * time. Every method reads or writes one field with no checks, so unset numbers read 0, booleans
 * false and references null.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class NewRecordBean implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * pager and list are set separately. The class does not check that the list size matches
         * pageSize or total.
         */
        private PagerBean pager;
        private List<ListBean> list;

        /**
         * Returns the stored list itself, or null if it was never set. Callers must null-check it
         * before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        public PagerBean getPager() {
            return pager;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPager(PagerBean pager) {
            this.pager = pager;
        }

        /**
         * Paging figures stored exactly as set. totalPager is not derived here from total and
         * pageSize. A caller that computes it instead would use ceil(total / pageSize): for total
         * 45 and pageSize 10 that gives 5, and a pageSize of 0 would divide by zero.
         */
        public static class PagerBean implements Serializable {

            private boolean asc;
            private String orderField;
            /**
             * Whether page numbering starts at 0 or 1 is not fixed by this class. It holds
             * whatever value was set.
             */
            private int pageNum;
            private int pageSize;
            private int total;
            private int totalPager;

            public String getOrderField() {
                return orderField;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotal() {
                return total;
            }

            public int getTotalPager() {
                return totalPager;
            }

            public boolean isAsc() {
                return asc;
            }

            public void setAsc(boolean asc) {
                this.asc = asc;
            }

            public void setOrderField(String orderField) {
                this.orderField = orderField;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTotalPager(int totalPager) {
                this.totalPager = totalPager;
            }
        }

        public static class ListBean implements Serializable {
            private boolean startLearning;//是否已经开始学习

            private long courseId;
            private long courseScheduleId;
            /**
             * courseType and scene are plain ints, stored without any range check.
             */
            private int courseType;
            /**
             * cumulateTime is text, while lastWatchTime and totalWatchTime are longs. The class
             * does not keep the text and the numbers in step.
             */
            private String cumulateTime;
            private long endTime;
            private long lastWatchTime;
            private String name;
            private int scene;
            private String scheduleName;
            /**
             * showScheduleTime is stored apart from startTime and endTime. A false flag leaves
             * both time values in place.
             */
            private boolean showScheduleTime;
            private long startTime;
            private String teacherName;
            /**
             * Accessor names follow this field spelling (getTecherThumbnail, setTecherThumbnail),
             * so the bean property is techerThumbnail.
             */
            private String techerThumbnail;
            private long totalWatchTime;

            public long getCourseId() {
                return courseId;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public int getCourseType() {
                return courseType;
            }

            public String getCumulateTime() {
                return cumulateTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getLastWatchTime() {
                return lastWatchTime;
            }

            public String getName() {
                return name;
            }

            public int getScene() {
                return scene;
            }

            public String getScheduleName() {
                return scheduleName;
            }

            public long getStartTime() {
                return startTime;
            }

            /**
             * Returns null as is when no name was set. The schedule entry in the course bean
             * substitutes a placeholder instead, so the two behave differently.
             */
            public String getTeacherName() {
                return teacherName;
            }

            public String getTecherThumbnail() {
                return techerThumbnail;
            }

            /**
             * A raw long with no unit fixed here, and not checked against lastWatchTime or the
             * start and end times.
             */
            public long getTotalWatchTime() {
                return totalWatchTime;
            }

            public boolean isShowScheduleTime() {
                return showScheduleTime;
            }

            public boolean isStartLearning() {
                return startLearning;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCumulateTime(String cumulateTime) {
                this.cumulateTime = cumulateTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setLastWatchTime(long lastWatchTime) {
                this.lastWatchTime = lastWatchTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScene(int scene) {
                this.scene = scene;
            }

            public void setScheduleName(String scheduleName) {
                this.scheduleName = scheduleName;
            }

            public void setShowScheduleTime(boolean showScheduleTime) {
                this.showScheduleTime = showScheduleTime;
            }

            public void setStartLearning(boolean startLearning) {
                this.startLearning = startLearning;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setTecherThumbnail(String techerThumbnail) {
                this.techerThumbnail = techerThumbnail;
            }

            public void setTotalWatchTime(long totalWatchTime) {
                this.totalWatchTime = totalWatchTime;
            }
        }
    }
}
