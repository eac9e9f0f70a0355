/*
 * Holds the admission card reply: code and msg wrap a DataBean with the card id, the finished flag
 * and the student's avatar, course, name, phone, sid and seat. Only DataBean implements
 * Serializable, so it, not the outer reply, is what can travel as a Serializable extra.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Reply of the course admission card (听课证): finished tells whether the student has filled it in;
 * the DataBean is passed on to the card screens as the "data" extra.
 */
public class PermitBean {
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

    /**
     * Every field here is a primitive or a String, so Java serialization of this class needs no
     * other serializable types.
     */
    public static class DataBean implements Serializable {
        private long userCourseCertificateId;
        /**
         * Defaults to false when unset, the same reading as a card not yet filled in.
         */
        private boolean finished;
        private String avatar;
        private String courseName;
        private String realName;
        private String phoneNo;
        /**
         * sid and seatNum are strings kept as given; nothing here parses them.
         */
        private String sid;
        private String seatNum;

        public long getUserCourseCertificateId() {
            return userCourseCertificateId;
        }

        public void setUserCourseCertificateId(long userCourseCertificateId) {
            this.userCourseCertificateId = userCourseCertificateId;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }
    }
}
