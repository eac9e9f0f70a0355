/*
 * Holds an envelope of code, message and timestamp around one DataBean. That DataBean bundles
 * paging details, a teacher profile, a list of entries with text, score and user fields, plus
 * flags and a start and end time. The outer class and each nested class implement Serializable, so
 * the tree can go through Java serialization provided the majorInfo list contents are serializable
 * too. Accessors only store or return fields, and the single field isComment is reachable through
 * two getter names and two setter names.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing fields or methods usually changes it, and copies serialized before such a change then
 * fail to read back with InvalidClassException.
 */
public class NewTeacherEvaluateAllBean implements Serializable {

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
     * Implements Serializable on its own because the outer class implementing it does not extend
     * to nested types. The same holds for PageBean, TeacherStaticInfoBean and ListBean.
     */
    public static class DataBean implements Serializable{

        private long commentId;
        private long endTime;
        /**
         * This one field backs two accessor pairs: isIsComment with setIsComment, and isComment
         * with setComment. A change through either pair is seen by both getters.
         */
        private boolean isComment;
        private boolean learnFlag;
        private PageBean page;
        /**
         * Kept as a String, not a number. Any arithmetic or comparison needs a parse first, and
         * that parse throws for null or non-numeric text.
         */
        private String score;
        private boolean showTime;
        /**
         * startTime and endTime are longs stored as given. Nothing here checks that startTime is
         * not after endTime, and both are 0 when unset.
         */
        private long startTime;
        private TeacherStaticInfoBean teacherStaticInfo;
        private List<ListBean> list;

        public long getCommentId() {
            return commentId;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * Returns the same field as isComment() just below.
         */
        public boolean isIsComment() {
            return isComment;
        }

        public boolean isComment() {
            return isComment;
        }

        public boolean isLearnFlag() {
            return learnFlag;
        }

        public PageBean getPage() {
            return page;
        }

        public String getScore() {
            return score;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public TeacherStaticInfoBean getTeacherStaticInfo() {
            return teacherStaticInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsComment(boolean isComment) {
            this.isComment = isComment;
        }

        /**
         * Assigns the same field as setIsComment, so the last call of either wins. For example,
         * setIsComment(true) followed by setComment(false) leaves both getters returning false.
         */
        public void setComment(boolean comment) {
            isComment = comment;
        }

        public void setLearnFlag(boolean learnFlag) {
            this.learnFlag = learnFlag;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setTeacherStaticInfo(TeacherStaticInfoBean teacherStaticInfo) {
            this.teacherStaticInfo = teacherStaticInfo;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Paging details stored as given. totalPager is its own field and is not derived from
         * total and pageSize: with total 25 and pageSize 10 it holds whatever was set, not
         * automatically 3.
         */
        public static class PageBean implements Serializable{

            private boolean asc;
            private String orderField;
            private int pageNum;
            private int pageSize;
            private int total;
            private int totalPager;

            public boolean isAsc() {
                return asc;
            }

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

        public static class TeacherStaticInfoBean implements Serializable{

            /**
             * famousTag and isShow are ints, while likeFlag is a boolean. The int fields accept
             * any value and default to 0.
             */
            private int famousTag;
            private String introduce;
            private int isShow;
            private boolean likeFlag;
            private int likeTotal;
            private String name;
            private String slogan;
            private long teacherId;
            private String thumbnail;
            /**
             * For Java serialization of this bean to succeed, the list object and each element in
             * it must be serializable as well. A null field serializes without that requirement.
             */
            private List<MajorInfo> majorInfo;

            public int getFamousTag() {
                return famousTag;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getIsShow() {
                return isShow;
            }

            public boolean isLikeFlag() {
                return likeFlag;
            }

            public int getLikeTotal() {
                return likeTotal;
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

            public void setFamousTag(int famousTag) {
                this.famousTag = famousTag;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public void setLikeFlag(boolean likeFlag) {
                this.likeFlag = likeFlag;
            }

            public void setLikeTotal(int likeTotal) {
                this.likeTotal = likeTotal;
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

            /**
             * These accessors sit after the others but behave the same way: the list is returned
             * and stored by reference, and it is null until set.
             */
            public List<MajorInfo> getMajorInfo() {
                return majorInfo;
            }

            public void setMajorInfo(List<MajorInfo> majorInfo) {
                this.majorInfo = majorInfo;
            }
        }

        /**
         * One entry of DataBean.list. Its score is a String like DataBean.score, and userId is a
         * String while id is a long.
         */
        public static class ListBean implements Serializable{

            private String avatar;
            private String content;
            /**
             * A long stored without any unit applied here; it defaults to 0 when unset.
             */
            private long createTime;
            private long id;
            private String score;
            private String userId;
            private String userNick;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getId() {
                return id;
            }

            public String getScore() {
                return score;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }
        }
    }
}
