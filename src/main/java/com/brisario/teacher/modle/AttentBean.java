/*
 * Models the reply to a watch report as a code, a message and one DataBean. The actionKey in the
 * DataBean links this report to later reports of the same viewing. The other DataBean fields drive
 * what the player shows beside the video: the rating prompt, the like count and state, the
 * teacher's name and photo, and whether to offer joining a group. Every field has a getter and
 * setter, and none is computed.
 */
package com.brisario.teacher.modle;

/**
 * Reply to a watch report (userAttendAdd): the key that ties later reports of the same viewing together, and
 * what the player shows beside the video (comment prompt, likes, teacher, join-group prompt).
 */
public class AttentBean {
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

    public static class DataBean {
        /**
         * Keep this value from the first reply and send it with the later reports of the same
         * viewing; it is null until a reply has set it.
         */
        private String actionKey;
        /**
         * 1: ask for a rating when the viewer leaves.
         */
        private int showComment;
        /**
         * The like total is text, not a number, so raising it after a local like means parsing it
         * first; a value that is not numeric makes Integer.parseInt throw.
         */
        private String likeTotal;
        /**
         * The reply sends two separate like flags. Nothing in this class links likeFlag to
         * likeStatus, so each one is set on its own.
         */
        private boolean likeFlag;
        private boolean likeStatus;
        private String teacherName;
        private String teacherPhoto;
        /**
         * This defaults to false, so the join-group prompt stays hidden unless the reply sets it
         * to true.
         */
        private boolean addGroupFalg;

        public String getActionKey() {
            return actionKey;
        }

        public void setActionKey(String actionKey) {
            this.actionKey = actionKey;
        }

        public int getShowComment() {
            return showComment;
        }

        public void setShowComment(int showComment) {
            this.showComment = showComment;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public boolean isLikeFlag() {
            return likeFlag;
        }

        public void setLikeFlag(boolean likeFlag) {
            this.likeFlag = likeFlag;
        }

        public boolean isLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(boolean likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherPhoto() {
            return teacherPhoto;
        }

        public void setTeacherPhoto(String teacherPhoto) {
            this.teacherPhoto = teacherPhoto;
        }

        public boolean isAddGroupFalg() {
            return addGroupFalg;
        }

        public void setAddGroupFalg(boolean addGroupFalg) {
            this.addGroupFalg = addGroupFalg;
        }
    }
}
