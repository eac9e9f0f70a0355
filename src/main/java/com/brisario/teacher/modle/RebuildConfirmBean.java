/*
 * Holds a status code and a payload of account contact details: name, avatar, id, QR code URL and
 * a remark. Unlike the other response holders here, it carries no message or timestamp and does
 * not implement Serializable.
 */
package com.brisario.teacher.modle;

public class RebuildConfirmBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All five fields are strings returned as stored, with no defaults, so any of them can be
     * null. qrcodeUrl is only held here and is never fetched or checked.
     */
    public static class DataBean {

        private String wechatName;
        private String avatar;
        private String wechatId;
        private String qrcodeUrl;
        private String wechatRemark;

        public String getWechatName() {
            return wechatName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getWechatId() {
            return wechatId;
        }

        public String getQrcodeUrl() {
            return qrcodeUrl;
        }

        public String getWechatRemark() {
            return wechatRemark;
        }

        public void setWechatName(String wechatName) {
            this.wechatName = wechatName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public void setQrcodeUrl(String qrcodeUrl) {
            this.qrcodeUrl = qrcodeUrl;
        }

        public void setWechatRemark(String wechatRemark) {
            this.wechatRemark = wechatRemark;
        }
    }
}
