/*
 * Holds six String fields describing one contact entry (avatar, nickname, online, QR code link,
 * remark and id) with plain getters and setters. It implements Serializable so an instance can go
 * through Java serialization.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

public class NewWechatBean implements Serializable {

    private String avatar;
    private String nickName;
    /**
     * online is a String, not a boolean, so it holds whatever text was set and is null when unset.
     */
    private String online;
    private String qrcodeUrl;
    private String remark;
    private String wechatId;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOnline() {
        return online;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
