/*
 * Holds class member data. The outer object has a code, a message, a nested DataBean and a
 * timestamp. DataBean has the current user's index, nickname, avatar and reward number, plus a
 * list of ClassUserItemsBean entries with the same four fields. Everything only stores and returns
 * values, and all three levels implement Serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ClassMembersBean implements Serializable {

    private int code;
    private String msg;
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {

        /**
         * 当前班级当前用户排名
         */
        private String index;
        /**
         * These fields mirror those of ClassUserItemsBean but are separate; nothing copies values
         * between DataBean and the list entries.
         */
        private String nickName;
        private String avatar;
        /**
         * rewardNum and index are Strings, so numeric sorting needs parsing first; compared as
         * strings, "10" orders before "9".
         */
        private String rewardNum;
        /**
         * Held by reference and null until set, and the list keeps whatever order the caller
         * stored.
         */
        private List<ClassUserItemsBean> classUserItems;

        public String getIndex() {
            return index;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRewardNum() {
            return rewardNum;
        }

        public List<ClassUserItemsBean> getClassUserItems() {
            return classUserItems;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRewardNum(String rewardNum) {
            this.rewardNum = rewardNum;
        }

        public void setClassUserItems(List<ClassUserItemsBean> classUserItems) {
            this.classUserItems = classUserItems;
        }

        /**
         * Static nested class that has to stay Serializable for a DataBean holding a list of it to
         * serialize.
         */
        public static class ClassUserItemsBean implements Serializable {

            /**
             * 排名
             */
            private String index;
            private String nickName;
            private String avatar;
            private String rewardNum;

            public String getIndex() {
                return index;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getRewardNum() {
                return rewardNum;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setRewardNum(String rewardNum) {
                this.rewardNum = rewardNum;
            }
        }
    }
}
