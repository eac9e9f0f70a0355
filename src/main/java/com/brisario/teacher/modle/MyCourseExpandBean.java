/*
 * Holds one response as a tree of plain get/set objects: a top level with an int code, a String
 * msg and a DataBean. That DataBean carries an int scheduleGroupFlag and two lists. scheduleGroup
 * is a list of named, id-tagged groups, each holding its own list of ListBean entries.
 * notScheduleGroup is a flat list of NotScheduleGroupBean entries. ListBean and
 * NotScheduleGroupBean declare the same 23 fields but are unrelated types, so a field added to one
 * has to be added to the other by hand. No setter depends on another, so they can be called in any
 * order, and the only logic is the teacher-name fallback in both entry types.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Root of the response. It has no constructor, so every field starts at its Java default (code 0,
 * data and msg null) until its setter runs.
 */
public class MyCourseExpandBean {

    /**
     * Stays 0 until setCode is called. Nothing in this class reads or checks it, so any meaning
     * given to particular values lives with the caller.
     */
    private int code;
    /**
     * Null until setData is called. A caller walking getData().getScheduleGroup() has to allow for
     * null at the root and again at each list.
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

    /**
     * Payload that separates entries placed in named groups from entries listed on their own. Both
     * lists are kept side by side and nothing here links one to the other.
     */
    public static class DataBean {

        /**
         * Plain int that defaults to 0. No code in this class ties its value to which of the two
         * lists is filled or empty.
         */
        private int scheduleGroupFlag;
        /**
         * Null until set. The setter stores the list reference it is given, so later changes to
         * that list by the caller show through the getter.
         */
        private List<ScheduleGroupBean> scheduleGroup;
        /**
         * Same rules as scheduleGroup: null until set, and held by reference rather than copied.
         */
        private List<NotScheduleGroupBean> notScheduleGroup;

        public int getScheduleGroupFlag() {
            return scheduleGroupFlag;
        }

        public List<ScheduleGroupBean> getScheduleGroup() {
            return scheduleGroup;
        }

        public List<NotScheduleGroupBean> getNotScheduleGroup() {
            return notScheduleGroup;
        }

        public void setScheduleGroupFlag(int scheduleGroupFlag) {
            this.scheduleGroupFlag = scheduleGroupFlag;
        }

        public void setScheduleGroup(List<ScheduleGroupBean> scheduleGroup) {
            this.scheduleGroup = scheduleGroup;
        }

        public void setNotScheduleGroup(List<NotScheduleGroupBean> notScheduleGroup) {
            this.notScheduleGroup = notScheduleGroup;
        }

        /**
         * One named group of entries. id is a long, so identifiers above the int range fit without
         * loss.
         */
        public static class ScheduleGroupBean {

            private String groupName;
            private long id;
            /**
             * Entries of this group, null until setList is called. An empty list and a null list
             * are different states for callers iterating it.
             */
            private List<ListBean> list;

            public String getGroupName() {
                return groupName;
            }

            public long getId() {
                return id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One entry inside a group. It has the same field set as NotScheduleGroupBean, but
             * adds a second accessor pair for isAttachment.
             */
            public static class ListBean {

                private long teacherId;
                private int courseExerciseType;
                private long courseId;
                private long courseScheduleId;
                /**
                 * startTime and endTime are raw longs. Nothing here converts them or enforces an
                 * order between them, so both the unit and the ordering are decided where the
                 * values are produced.
                 */
                private long startTime;
                private long endTime;
                private int liveStatus;
                private String teacherImg;
                private int homeStatus;
                private String scheduleName;
                private String courseName;
                private String positionNum;
                private long exerciseId;
                private int isShow;
                /**
                 * May hold null. getTeacherName hides that by substituting a fixed placeholder, so
                 * the field and the getter can disagree.
                 */
                private String teacherName;
                private String techerThumbnail;
                private long showTime;
                private int commentNumber;
                /**
                 * One boolean backs two getter/setter pairs, isAttachment/setAttachment and
                 * isIsAttachment/setIsAttachment. Any of the four reads or writes the same value.
                 */
                private boolean isAttachment;
                private int redFlowerNum;
                private boolean giftFlag;
                private int finishStatus;
                /**
                 * Stored as a String, not a number. Any arithmetic or comparison on it needs the
                 * caller to parse it first.
                 */
                private String cumulateTime;

                public long getTeacherId() {
                    return teacherId;
                }

                public int getCourseExerciseType() {
                    return courseExerciseType;
                }

                public long getCourseId() {
                    return courseId;
                }

                public long getCourseScheduleId() {
                    return courseScheduleId;
                }

                public long getStartTime() {
                    return startTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public int getLiveStatus() {
                    return liveStatus;
                }

                public String getTeacherImg() {
                    return teacherImg;
                }

                public int getHomeStatus() {
                    return homeStatus;
                }

                public String getScheduleName() {
                    return scheduleName;
                }

                public String getCourseName() {
                    return courseName;
                }

                public String getPositionNum() {
                    return positionNum;
                }

                public long getExerciseId() {
                    return exerciseId;
                }

                public int getIsShow() {
                    return isShow;
                }

                /**
                 * Never returns null. With teacherName unset or set to null the fixed placeholder
                 * string comes back; with "Li" set, "Li" comes back unchanged. Callers testing for
                 * null will therefore never see it here.
                 */
                public String getTeacherName() {
                    if (teacherName == null) {
                        return "当老师";
                    } else {
                        return teacherName;
                    }

                }

                public String getTecherThumbnail() {
                    return techerThumbnail;
                }

                public long getShowTime() {
                    return showTime;
                }

                public int getCommentNumber() {
                    return commentNumber;
                }

                public boolean isAttachment() {
                    return isAttachment;
                }

                /**
                 * Alias of isAttachment(). Both return the same field, so after
                 * setAttachment(true) this also returns true.
                 */
                public boolean isIsAttachment() {
                    return isAttachment;
                }

                public int getRedFlowerNum() {
                    return redFlowerNum;
                }

                public boolean isGiftFlag() {
                    return giftFlag;
                }

                public int getFinishStatus() {
                    return finishStatus;
                }

                public String getCumulateTime() {
                    return cumulateTime;
                }

                public void setTeacherId(long teacherId) {
                    this.teacherId = teacherId;
                }

                public void setCourseExerciseType(int courseExerciseType) {
                    this.courseExerciseType = courseExerciseType;
                }

                public void setCourseId(long courseId) {
                    this.courseId = courseId;
                }

                public void setCourseScheduleId(long courseScheduleId) {
                    this.courseScheduleId = courseScheduleId;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setLiveStatus(int liveStatus) {
                    this.liveStatus = liveStatus;
                }

                public void setTeacherImg(String teacherImg) {
                    this.teacherImg = teacherImg;
                }

                public void setHomeStatus(int homeStatus) {
                    this.homeStatus = homeStatus;
                }

                public void setScheduleName(String scheduleName) {
                    this.scheduleName = scheduleName;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }

                public void setPositionNum(String positionNum) {
                    this.positionNum = positionNum;
                }

                public void setExerciseId(long exerciseId) {
                    this.exerciseId = exerciseId;
                }

                public void setIsShow(int isShow) {
                    this.isShow = isShow;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }

                public void setTecherThumbnail(String techerThumbnail) {
                    this.techerThumbnail = techerThumbnail;
                }

                public void setShowTime(long showTime) {
                    this.showTime = showTime;
                }

                public void setCommentNumber(int commentNumber) {
                    this.commentNumber = commentNumber;
                }

                public void setAttachment(boolean attachment) {
                    isAttachment = attachment;
                }

                /**
                 * Writes the same field as setAttachment. Calling setAttachment(true) and then
                 * setIsAttachment(false) leaves both getters returning false, because the last
                 * write wins.
                 */
                public void setIsAttachment(boolean isAttachment) {
                    this.isAttachment = isAttachment;
                }

                public void setRedFlowerNum(int redFlowerNum) {
                    this.redFlowerNum = redFlowerNum;
                }

                public void setGiftFlag(boolean giftFlag) {
                    this.giftFlag = giftFlag;
                }

                public void setFinishStatus(int finishStatus) {
                    this.finishStatus = finishStatus;
                }

                public void setCumulateTime(String cumulateTime) {
                    this.cumulateTime = cumulateTime;
                }
            }
        }

        /**
         * Entry that belongs to no group. Its 23 fields match ListBean one for one, but the types
         * share no parent, so code handling both has to treat them separately. It exposes only the
         * isAttachment/setAttachment pair.
         */
        public static class NotScheduleGroupBean {

            private long teacherId;
            private int courseExerciseType;
            private long courseId;
            private long courseScheduleId;
            private long startTime;
            private long endTime;
            private int liveStatus;
            private String teacherImg;
            private int homeStatus;
            private String scheduleName;
            private String courseName;
            private String positionNum;
            private long exerciseId;
            private int isShow;
            private String teacherName;
            private String techerThumbnail;
            private int redFlowerNum;
            private boolean giftFlag;
            private int finishStatus;
            private String cumulateTime;
            /**
             * Read and written only through isAttachment/setAttachment. This type has no
             * isIsAttachment alias.
             */
            private boolean isAttachment;
            private long showTime;
            private int commentNumber;

            public boolean isAttachment() {
                return isAttachment;
            }

            public long getShowTime() {
                return showTime;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public void setAttachment(boolean attachment) {
                isAttachment = attachment;
            }

            public void setShowTime(long showTime) {
                this.showTime = showTime;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }

            public void setGiftFlag(boolean giftFlag) {
                this.giftFlag = giftFlag;
            }

            public int getRedFlowerNum() {
                return redFlowerNum;
            }

            public boolean isGiftFlag() {
                return giftFlag;
            }

            public int getFinishStatus() {
                return finishStatus;
            }

            public String getCumulateTime() {
                return cumulateTime;
            }

            public void setRedFlowerNum(int redFlowerNum) {
                this.redFlowerNum = redFlowerNum;
            }

            public void setFinishStatus(int finishStatus) {
                this.finishStatus = finishStatus;
            }

            public void setCumulateTime(String cumulateTime) {
                this.cumulateTime = cumulateTime;
            }

            public long getTeacherId() {
                return teacherId;
            }

            public int getCourseExerciseType() {
                return courseExerciseType;
            }

            public long getCourseId() {
                return courseId;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getTeacherImg() {
                return teacherImg;
            }

            public int getHomeStatus() {
                return homeStatus;
            }

            public String getScheduleName() {
                return scheduleName;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getPositionNum() {
                return positionNum;
            }

            public long getExerciseId() {
                return exerciseId;
            }

            public int getIsShow() {
                return isShow;
            }

            /**
             * Same fallback as in ListBean: a null teacherName yields the fixed placeholder, so
             * the result is never null.
             */
            public String getTeacherName() {
                if (teacherName == null) {
                    return "当老师";
                } else {
                    return teacherName;
                }

            }

            public String getTecherThumbnail() {
                return techerThumbnail;
            }

            public void setTeacherId(long teacherId) {
                this.teacherId = teacherId;
            }

            public void setCourseExerciseType(int courseExerciseType) {
                this.courseExerciseType = courseExerciseType;
            }

            public void setCourseId(long courseId) {
                this.courseId = courseId;
            }

            public void setCourseScheduleId(long courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setLiveStatus(int liveStatus) {
                this.liveStatus = liveStatus;
            }

            public void setTeacherImg(String teacherImg) {
                this.teacherImg = teacherImg;
            }

            public void setHomeStatus(int homeStatus) {
                this.homeStatus = homeStatus;
            }

            public void setScheduleName(String scheduleName) {
                this.scheduleName = scheduleName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setPositionNum(String positionNum) {
                this.positionNum = positionNum;
            }

            public void setExerciseId(long exerciseId) {
                this.exerciseId = exerciseId;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            /**
             * Passing null here is allowed and stores null. getTeacherName then returns the
             * placeholder again rather than null.
             */
            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setTecherThumbnail(String techerThumbnail) {
                this.techerThumbnail = techerThumbnail;
            }
        }
    }
}
