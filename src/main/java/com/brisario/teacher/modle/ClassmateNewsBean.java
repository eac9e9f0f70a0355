/*
 * Holds a response whose data is a list of classmate activity entries, each with an avatar, nick
 * name, finish time, message text and reward count. Unlike the single-object data in
 * ClassResultBean, data here is a List, so an empty result can arrive either as null or as an
 * empty list.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: ClassmateNewsBean
 *
 */
public class ClassmateNewsBean implements Serializable {
    /**
     * code : 0
     * data : [{"avatar":"","finishTime":1542013248000,"nickName":"","objMessage":"完成了第3期：第1天的学习任务","rewardNum":0}]
     * msg : null
     * timestamp : 1542015032130
     */

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData runs; callers check for both null and empty before indexing into it.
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

    public static class DataBean implements Serializable {
        /**
         * avatar :
         * finishTime : 1542013248000
         * nickName :
         * objMessage : 完成了第3期：第1天的学习任务
         * rewardNum : 0
         */

        private String avatar;
        /**
         * Kept as a long because the sample value 1542013248000 exceeds the int maximum of
         * 2147483647.
         */
        private long finishTime;
        private String nickName;
        private String objMessage;
        /**
         * Defaults to 0 when never set, which matches the sample value, so an unset count cannot
         * be told apart from a real zero.
         */
        private int rewardNum;

        public String getAvatar() {
            return avatar;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getObjMessage() {
            return objMessage;
        }

        public int getRewardNum() {
            return rewardNum;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setObjMessage(String objMessage) {
            this.objMessage = objMessage;
        }

        public void setRewardNum(int rewardNum) {
            this.rewardNum = rewardNum;
        }
    }
}
