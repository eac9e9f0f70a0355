package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Ads and banners (splash, pop-ups, home banners). Serializable: the ad is handed to the next
 * screen in an Intent.
 */
public class SplashBean implements Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ad. actionType says what a tap opens (AdUtils.adJump), with refId and actionParam as its
     * target; actionFlag 1 means a tap does something. The share fields feed the in-app browser.
     */
    public static class DataBean implements Serializable {
        private long id;
        private String title;
        private String subTitle;
        private String imageUrl;
        private String linkUrl;
        private int actionType;
        private int actionFlag;
        private long refId;
        private ActionParam actionParam;
        private int closeFlag;
        private int shareFlag;
        private String shareLinkUrl;
        private String shareImageUrl;
        private List<String> shareChannels;
        private String surplusDays;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getActionFlag() {
            return actionFlag;
        }

        public void setActionFlag(int actionFlag) {
            this.actionFlag = actionFlag;
        }

        public long getRefId() {
            return refId;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }

        public ActionParam getActionParam() {
            return actionParam;
        }

        public void setActionParam(ActionParam actionParam) {
            this.actionParam = actionParam;
        }

        public int getCloseFlag() {
            return closeFlag;
        }

        public void setCloseFlag(int closeFlag) {
            this.closeFlag = closeFlag;
        }

        public int getShareFlag() {
            return shareFlag;
        }

        public void setShareFlag(int shareFlag) {
            this.shareFlag = shareFlag;
        }

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public void setShareLinkUrl(String shareLinkUrl) {
            this.shareLinkUrl = shareLinkUrl;
        }

        public String getShareImageUrl() {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl) {
            this.shareImageUrl = shareImageUrl;
        }

        public List<String> getShareChannels() {
            return shareChannels;
        }

        public void setShareChannels(List<String> shareChannels) {
            this.shareChannels = shareChannels;
        }

        public String getSurplusDays() {
            return surplusDays;
        }

        public void setSurplusDays(String surplusDays) {
            this.surplusDays = surplusDays;
        }

        public static class ActionParam implements Serializable {
            private int type;
            private int online;
            private boolean exist;
            private int challengeType;
            private long periodId;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public boolean isExist() {
                return exist;
            }

            public void setExist(boolean exist) {
                this.exist = exist;
            }

            public int getChallengeType() {
                return challengeType;
            }

            public void setChallengeType(int challengeType) {
                this.challengeType = challengeType;
            }

            public long getPeriodId() {
                return periodId;
            }

            public void setPeriodId(long periodId) {
                this.periodId = periodId;
            }
        }
    }
}
