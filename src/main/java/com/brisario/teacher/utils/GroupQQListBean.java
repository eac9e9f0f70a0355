/*
 * Holds a response with an integer code, a message, a timestamp and a list of group entries, each
 * entry carrying an id, a group name and number, two key strings, a status and create and update
 * times. Both classes are plain getter and setter holders that check nothing and implement
 * Serializable, so an instance can be placed in an Intent extra or a Bundle.
 */
package com.brisario.teacher.utils;

import java.io.Serializable;
import java.util.List;

public class GroupQQListBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called; getData and setData pass the same List reference through, so a
     * caller's changes to it show here. Serialization succeeds only if the List implementation
     * given is itself Serializable, as ArrayList is.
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

    /**
     * Static nested, so an entry is serialized without any reference to an enclosing
     * GroupQQListBean.
     */
    public static class DataBean implements Serializable {

        private String androidKey;
        private long createTime;
        private String groupName;
        /**
         * Kept as a String, so leading zeros or digits beyond the range of long survive unchanged.
         */
        private String groupNum;
        private long id;
        private String iosKey;
        /**
         * Any int is accepted; this class defines no meaning for the values.
         */
        private int status;
        /**
         * Both times are plain long values; this class fixes no unit or zone for them.
         */
        private long updateTime;

        public String getAndroidKey() {
            return androidKey;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public long getId() {
            return id;
        }

        public String getIosKey() {
            return iosKey;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAndroidKey(String androidKey) {
            this.androidKey = androidKey;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIosKey(String iosKey) {
            this.iosKey = iosKey;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
