/*
 * Stores a status code, a message and one DataBean that groups a time range, a show flag, a score,
 * a comment id, a PageBean with a total, a TeacherStaticInfoBean and a list of ListBean ratings.
 * Each nested class implements Serializable as well, which Java serialization needs: writing an
 * object fails with NotSerializableException if any reachable field value belongs to a class that
 * does not. The classes hold no logic; getters return exactly what was stored.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Ratings of a lesson: lesson times, the user's score and comment id, the teacher and the page of
 * ratings.
 */
public class NewEvaluateBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private long startTime;
        private long endTime;
        /**
         * Defaults to false, and startTime and endTime default to 0, so an unset time range reads
         * as zero length.
         */
        private boolean showTime;
        private String score;
        /**
         * score and commentId are Strings, so both null and empty text can stand for no value and
         * a caller has to check for each.
         */
        private String commentId;
        /**
         * PageBean holds total as a String, so a count taken from it needs parsing and handling of
         * null.
         */
        private PageBean page;
        private TeacherStaticInfoBean teacherStaticInfo;
        /**
         * Null until set; getList hands back this list itself, not a copy.
         */
        private List<ListBean> list;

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

        public boolean isShowTime() {
            return showTime;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public TeacherStaticInfoBean getTeacherStaticInfo() {
            return teacherStaticInfo;
        }

        public void setTeacherStaticInfo(TeacherStaticInfoBean teacherStaticInfo) {
            this.teacherStaticInfo = teacherStaticInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class PageBean implements Serializable {
            private String total;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        public static class ListBean implements Serializable {
            private String id;
            private String userNick;
            private String score;
            private String content;
            /**
             * A nested list that can be null independently of the ListBean holding it, so two null
             * checks are needed before reading labels.
             */
            private List<String> labelList;
            private long createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<String> labelList) {
                this.labelList = labelList;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        public static class TeacherStaticInfoBean implements Serializable {
            /**
             * A primitive long: 0 when unset.
             */
            private long teacherId;
            private String name;
            private String thumbnail;

            public long getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(long teacherId) {
                this.teacherId = teacherId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
