/*
 * Mutable data holder: an outer object with an integer code, a message, a timestamp and a list of
 * DataBean entries, each entry holding the fields of one message such as title, content, type
 * codes, ids and a read flag. Unlike the other holders in this package it does not implement
 * Serializable, so neither level can go through Java object serialization.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class MyNewsBean {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called; the getter returns this same list, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both times are raw longs with no unit applied; unset values read as 0.
         */
        private long createTime;
        private String messageContent;
        private String messageTitle;
        private int messageType;
        private long notificationMessageId;
        private int notificationType;
        /**
         * Exposed through isRead and setRead, so bean-property access sees the name read; an entry
         * never set reads as false.
         */
        private boolean read;
        private long refId;
        private long updateTime;

        public long getCreateTime() {
            return createTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public int getMessageType() {
            return messageType;
        }

        public long getNotificationMessageId() {
            return notificationMessageId;
        }

        public int getNotificationType() {
            return notificationType;
        }

        public boolean isRead() {
            return read;
        }

        public long getRefId() {
            return refId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setNotificationMessageId(long notificationMessageId) {
            this.notificationMessageId = notificationMessageId;
        }

        public void setNotificationType(int notificationType) {
            this.notificationType = notificationType;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
