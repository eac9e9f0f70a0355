/*
 * Models a response whose data part holds a nickname, an avatar, a learn-day count, a QR code URL,
 * a background image, a remark, and an invitation title and content. The outer envelope has code,
 * msg and data but, unlike several sibling beans, no timestamp. Both classes implement
 * Serializable, and all members are plain getter and setter pairs.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class InvitFriendInfoBean implements Serializable {

    private int code;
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

    public static class DataBean implements Serializable {

        private String nickname;
        private String avatar;
        /**
         * learnDays is a primitive int, so a bean whose value was never set reads 0 rather than
         * null, and a missing count cannot be told apart from zero.
         */
        private int learnDays;
        /**
         * The URL and image fields are plain strings with no format check; they may be null when
         * read.
         */
        private String qrCodeUrl;
        private String backgroundImg;
        private String remark;
        private String invitationTitle;
        private String invitationContent;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLearnDays() {
            return learnDays;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getRemark() {
            return remark;
        }

        public String getInvitationTitle() {
            return invitationTitle;
        }

        public String getInvitationContent() {
            return invitationContent;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setLearnDays(int learnDays) {
            this.learnDays = learnDays;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setInvitationTitle(String invitationTitle) {
            this.invitationTitle = invitationTitle;
        }

        public void setInvitationContent(String invitationContent) {
            this.invitationContent = invitationContent;
        }
    }
}
