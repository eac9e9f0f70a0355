/*
 * Holds a nested record: a top-level object with code, message, timestamp and one DataBean that
 * groups a single CommentBean, a TeacherInfoBean, a schedule name with start and end times, and a
 * list of CommentReplysBean entries. All accessors plainly read or write fields, with no null
 * defaults, copies or checks, so unset objects and lists come back as null and unset numbers as 0.
 * Lists are shared by reference between the holder and any caller of the getter.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class MyCommentsBean {

    private int code;
    private DataBean data;
    private String msg;
    /**
     * Long timestamp kept as given; no unit is applied in this class.
     */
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

        private CommentBean comment;
        /**
         * startTime and endTime are separate longs; nothing here checks that end is not before
         * start, and no unit is applied.
         */
        private long endTime;
        private String scheduleName;
        private long startTime;
        private TeacherInfoBean teacherInfo;
        /**
         * Held by reference and null when unset; each reply carries its own comment ids rather
         * than a link to the CommentBean object.
         */
        private List<CommentReplysBean> commentReplys;

        public CommentBean getComment() {
            return comment;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public long getStartTime() {
            return startTime;
        }

        public TeacherInfoBean getTeacherInfo() {
            return teacherInfo;
        }

        /**
         * Returns the stored list itself or null; callers iterating it must guard against null,
         * since no empty default is supplied as in MyClassItemBean.
         */
        public List<CommentReplysBean> getCommentReplys() {
            return commentReplys;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTeacherInfo(TeacherInfoBean teacherInfo) {
            this.teacherInfo = teacherInfo;
        }

        public void setCommentReplys(List<CommentReplysBean> commentReplys) {
            this.commentReplys = commentReplys;
        }

        /**
         * The single comment for the record: text content, a creation time, a float score and the
         * commenter's nick.
         */
        public static class CommentBean {

            private String content;
            private long createTime;
            /**
             * A float, so fractional values such as 4.5 are kept as given; no range is enforced.
             */
            private float score;
            private String userNick;

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public float getScore() {
                return score;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }
        }

        /**
         * Teacher details grouped with the comment: a long teacherId and text fields for name,
         * introduce, slogan and thumbnail.
         */
        public static class TeacherInfoBean {

            private String introduce;
            private String name;
            private String slogan;
            /**
             * teacherId is a long, wider than the int id in MyClassServicesBean, so values above
             * 2147483647 fit here.
             */
            private long teacherId;
            private String thumbnail;

            public String getIntroduce() {
                return introduce;
            }

            public String getName() {
                return name;
            }

            public String getSlogan() {
                return slogan;
            }

            public long getTeacherId() {
                return teacherId;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public void setTeacherId(long teacherId) {
                this.teacherId = teacherId;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }

        /**
         * One reply; courseScheduleCommentId and courseScheduleCommentReplayId are independent
         * longs that this class never matches against the CommentBean or against each other.
         */
        public static class CommentReplysBean {

            private long courseScheduleCommentId;
            private long courseScheduleCommentReplayId;
            private long createTime;
            private String replyContent;
            private String replyer;
            /**
             * replyerRole is a raw int; this class neither validates nor interprets its values,
             * leaving any mapping to callers.
             */
            private int replyerRole;

            public long getCourseScheduleCommentId() {
                return courseScheduleCommentId;
            }

            public long getCourseScheduleCommentReplayId() {
                return courseScheduleCommentReplayId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyer() {
                return replyer;
            }

            /**
             * Returns 0 when the role was never set, which cannot be told apart here from an
             * explicit 0.
             */
            public int getReplyerRole() {
                return replyerRole;
            }

            public void setCourseScheduleCommentId(long courseScheduleCommentId) {
                this.courseScheduleCommentId = courseScheduleCommentId;
            }

            public void setCourseScheduleCommentReplayId(long courseScheduleCommentReplayId) {
                this.courseScheduleCommentReplayId = courseScheduleCommentReplayId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public void setReplyer(String replyer) {
                this.replyer = replyer;
            }

            public void setReplyerRole(int replyerRole) {
                this.replyerRole = replyerRole;
            }
        }
    }
}
