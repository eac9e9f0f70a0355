/*
 * Holds a status code, a message and a timestamp around a single DataBean, which carries a day
 * number, two flags, a learn status and two task lists, core and expand, whose items can each
 * carry an attachment list. CoreTasksBean and ExpandTasksBean declare the same fields and
 * accessors, and AttachmentsBean and AttachmentsBeanX are likewise identical, yet each pair is two
 * distinct types, so a list of one cannot be passed to a setter that expects the other. Each class
 * only stores and returns values, with no validation or derived state. Unlike the download bean,
 * none of these classes implements Serializable, so this tree cannot go through Java object
 * serialization as it stands.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * 获取成长计划任务列表
 */
public class CourseCardingTaskBean {

    /**
     * A primitive int, so it reads 0 when never set; an unset code and an explicit 0 cannot be
     * told apart.
     */
    private int code;
    private String msg;
    private long timestamp;
    /**
     * A single object rather than a list, unlike the download bean; it stays null until setData
     * runs, so callers of getData must handle null.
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

    public static class DataBean {

        /**
         * A plain int with no range check, defaulting to 0 when never set.
         */
        private int dayNo;
        /**
         * Both flags default to false when never set, and they are stored independently of the
         * task lists and of each other.
         */
        private boolean firstExpandTaskUnlock;
        private boolean showClockInAlert;
        /**
         * An int code whose allowed values are not listed here; it defaults to 0.
         */
        private int learnStatus;
        /**
         * coreTasks and expandTasks are separate lists with different element types; each stays
         * null until its setter runs, and the getters return the stored list itself, so edits
         * through them change this object.
         */
        private List<CoreTasksBean> coreTasks;
        private List<ExpandTasksBean> expandTasks;

        public int getDayNo() {
            return dayNo;
        }

        public boolean isFirstExpandTaskUnlock() {
            return firstExpandTaskUnlock;
        }

        public boolean isShowClockInAlert() {
            return showClockInAlert;
        }

        public int getLearnStatus() {
            return learnStatus;
        }

        /**
         * Returns the live list, not a copy; code that sorts or filters it in place changes what
         * later callers see.
         */
        public List<CoreTasksBean> getCoreTasks() {
            return coreTasks;
        }

        public List<ExpandTasksBean> getExpandTasks() {
            return expandTasks;
        }

        public void setDayNo(int dayNo) {
            this.dayNo = dayNo;
        }

        public void setFirstExpandTaskUnlock(boolean firstExpandTaskUnlock) {
            this.firstExpandTaskUnlock = firstExpandTaskUnlock;
        }

        public void setShowClockInAlert(boolean showClockInAlert) {
            this.showClockInAlert = showClockInAlert;
        }

        public void setLearnStatus(int learnStatus) {
            this.learnStatus = learnStatus;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show through getCoreTasks.
         */
        public void setCoreTasks(List<CoreTasksBean> coreTasks) {
            this.coreTasks = coreTasks;
        }

        public void setExpandTasks(List<ExpandTasksBean> expandTasks) {
            this.expandTasks = expandTasks;
        }

        /**
         * One core task; its fields match ExpandTasksBean member for member, so a field added here
         * is absent from expand tasks unless it is added there too.
         */
        public static class CoreTasksBean {

            /**
             * taskId, courseScheduleId and courseExerciseId are long ids that read 0 when never
             * set; nothing here checks that they are positive.
             */
            private long taskId;
            private String title;
            private int taskType;//任务类型
            private int learningWay;
            /**
             * Held as a String rather than a number, so any arithmetic on it needs parsing first,
             * and no format is enforced here.
             */
            private String learningRate;//进度
            private String taskImg;//任务图标
            /**
             * showCredits, credits and gaindCredits are three independent fields; credits keeps
             * its value when showCredits is false, and nothing links the claim flag to the amount.
             */
            private boolean showCredits;//是否显示学分
            private int credits;//学分
            private long courseScheduleId;//课表id
            private long courseExerciseId;
            private int liveStatus;//课表状态
            /**
             * startTime and endTime are plain longs with no unit fixed here, and nothing checks
             * that endTime is not earlier than startTime.
             */
            private long startTime;//开始时间
            private long endTime;//结束时间
            private String bookTitle;//教材标题
            private String bookItem;//任务内容
            private String assignerName;//发布人
            /**
             * An int that defaults to 0, so an unset count and a real count of zero look the same.
             */
            private int commnetNum;//评论数量
            private String techerThumbnail;//头像
            /**
             * todayLive, hasVod and showScheduleTime are separate booleans that each default to
             * false; none is derived from startTime, endTime or liveStatus.
             */
            private boolean todayLive;//是否是今天课
            private boolean hasVod;//是否有回放
            private boolean showScheduleTime;//是否显示时间
            private int taskStatus;//任务状态
            private boolean gaindCredits;//是否领取
            /**
             * Null until setAttachments runs; readers should check before iterating.
             */
            private List<AttachmentsBean> attachments;

            public long getTaskId() {
                return taskId;
            }

            public String getTitle() {
                return title;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getLearningWay() {
                return learningWay;
            }

            public String getLearningRate() {
                return learningRate;
            }

            public String getTaskImg() {
                return taskImg;
            }

            public boolean isShowCredits() {
                return showCredits;
            }

            public int getCredits() {
                return credits;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public long getCourseExerciseId() {
                return courseExerciseId;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getBookTitle() {
                return bookTitle;
            }

            public String getBookItem() {
                return bookItem;
            }

            public String getAssignerName() {
                return assignerName;
            }

            public int getCommnetNum() {
                return commnetNum;
            }

            public String getTecherThumbnail() {
                return techerThumbnail;
            }

            public boolean isTodayLive() {
                return todayLive;
            }

            public boolean isHasVod() {
                return hasVod;
            }

            public boolean isShowScheduleTime() {
                return showScheduleTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public boolean isGaindCredits() {
                return gaindCredits;
            }

            public List<AttachmentsBean> getAttachments() {
                return attachments;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public void setLearningWay(int learningWay) {
                this.learningWay = learningWay;
            }

            public void setLearningRate(String learningRate) {
                this.learningRate = learningRate;
            }

            public void setTaskImg(String taskImg) {
                this.taskImg = taskImg;
            }

            public void setShowCredits(boolean showCredits) {
                this.showCredits = showCredits;
            }

            public void setCredits(int credits) {
                this.credits = credits;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCourseExerciseId(long courseExerciseId) {
                this.courseExerciseId = courseExerciseId;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setBookTitle(String bookTitle) {
                this.bookTitle = bookTitle;
            }

            public void setBookItem(String bookItem) {
                this.bookItem = bookItem;
            }

            public void setAssignerName(String assignerName) {
                this.assignerName = assignerName;
            }

            public void setCommnetNum(int commnetNum) {
                this.commnetNum = commnetNum;
            }

            public void setTecherThumbnail(String techerThumbnail) {
                this.techerThumbnail = techerThumbnail;
            }

            public void setTodayLive(boolean todayLive) {
                this.todayLive = todayLive;
            }

            public void setHasVod(boolean hasVod) {
                this.hasVod = hasVod;
            }

            public void setShowScheduleTime(boolean showScheduleTime) {
                this.showScheduleTime = showScheduleTime;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setGaindCredits(boolean gaindCredits) {
                this.gaindCredits = gaindCredits;
            }

            /**
             * Keeps the caller's list reference as is, so later changes the caller makes to that
             * list show through getAttachments.
             */
            public void setAttachments(List<AttachmentsBean> attachments) {
                this.attachments = attachments;
            }

            /**
             * Holds only a url and a size; size is an int, so it cannot hold a value above
             * 2147483647, and it defaults to 0 when never set.
             */
            public static class AttachmentsBean {

                private String url;
                private int size;

                public String getUrl() {
                    return url;
                }

                public int getSize() {
                    return size;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setSize(int size) {
                    this.size = size;
                }
            }
        }

        /**
         * One expand task; it carries the same fields as CoreTasksBean, but its attachments use
         * AttachmentsBeanX, so code that handles both task kinds has to read each type separately,
         * since the two share no common supertype here.
         */
        public static class ExpandTasksBean {

            private long taskId;
            private String title;
            private int taskType;
            private int learningWay;
            private String learningRate;
            private String taskImg;
            private boolean showCredits;
            private int credits;
            private long courseScheduleId;
            private long courseExerciseId;
            private int liveStatus;
            private long startTime;
            private long endTime;
            private String bookTitle;
            private String bookItem;
            private String assignerName;
            private int commnetNum;
            private String techerThumbnail;
            private boolean todayLive;
            private boolean hasVod;
            private boolean showScheduleTime;
            private int taskStatus;
            private boolean gaindCredits;
            /**
             * Typed with AttachmentsBeanX, so a list built for CoreTasksBean attachments cannot be
             * assigned here without copying each url and size across.
             */
            private List<AttachmentsBeanX> attachments;

            public long getTaskId() {
                return taskId;
            }

            public String getTitle() {
                return title;
            }

            public int getTaskType() {
                return taskType;
            }

            public int getLearningWay() {
                return learningWay;
            }

            public String getLearningRate() {
                return learningRate;
            }

            public String getTaskImg() {
                return taskImg;
            }

            public boolean isShowCredits() {
                return showCredits;
            }

            public int getCredits() {
                return credits;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public long getCourseExerciseId() {
                return courseExerciseId;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getBookTitle() {
                return bookTitle;
            }

            public String getBookItem() {
                return bookItem;
            }

            public String getAssignerName() {
                return assignerName;
            }

            public int getCommnetNum() {
                return commnetNum;
            }

            public String getTecherThumbnail() {
                return techerThumbnail;
            }

            public boolean isTodayLive() {
                return todayLive;
            }

            public boolean isHasVod() {
                return hasVod;
            }

            public boolean isShowScheduleTime() {
                return showScheduleTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public boolean isGaindCredits() {
                return gaindCredits;
            }

            /**
             * Returns the stored list itself, not a copy; it is null when setAttachments was never
             * called.
             */
            public List<AttachmentsBeanX> getAttachments() {
                return attachments;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public void setLearningWay(int learningWay) {
                this.learningWay = learningWay;
            }

            public void setLearningRate(String learningRate) {
                this.learningRate = learningRate;
            }

            public void setTaskImg(String taskImg) {
                this.taskImg = taskImg;
            }

            public void setShowCredits(boolean showCredits) {
                this.showCredits = showCredits;
            }

            public void setCredits(int credits) {
                this.credits = credits;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setCourseExerciseId(long courseExerciseId) {
                this.courseExerciseId = courseExerciseId;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setBookTitle(String bookTitle) {
                this.bookTitle = bookTitle;
            }

            public void setBookItem(String bookItem) {
                this.bookItem = bookItem;
            }

            public void setAssignerName(String assignerName) {
                this.assignerName = assignerName;
            }

            public void setCommnetNum(int commnetNum) {
                this.commnetNum = commnetNum;
            }

            public void setTecherThumbnail(String techerThumbnail) {
                this.techerThumbnail = techerThumbnail;
            }

            public void setTodayLive(boolean todayLive) {
                this.todayLive = todayLive;
            }

            public void setHasVod(boolean hasVod) {
                this.hasVod = hasVod;
            }

            public void setShowScheduleTime(boolean showScheduleTime) {
                this.showScheduleTime = showScheduleTime;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setGaindCredits(boolean gaindCredits) {
                this.gaindCredits = gaindCredits;
            }

            /**
             * Stores the caller's list reference without copying it.
             */
            public void setAttachments(List<AttachmentsBeanX> attachments) {
                this.attachments = attachments;
            }

            /**
             * Same two fields as AttachmentsBean, but a separate type; moving data between them
             * means copying url and size field by field.
             */
            public static class AttachmentsBeanX {

                private String url;
                private int size;

                public String getUrl() {
                    return url;
                }

                public int getSize() {
                    return size;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Stores the value as given; no check rejects a negative size.
                 */
                public void setSize(int size) {
                    this.size = size;
                }
            }
        }
    }
}
