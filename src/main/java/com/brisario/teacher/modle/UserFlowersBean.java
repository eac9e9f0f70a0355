/*
 * Holds a reply whose data is a list of records, each one gain: an action name, a sub message, a
 * reward count and a finish time. The reply, DataBean and RecordBean all implement Serializable,
 * so the reply and its records can travel in an Intent as one object. That works only while every
 * nested type stays Serializable and the List held is itself a serializable implementation.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Red-flower gain records of the user.
 */
public class UserFlowersBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private List<RecordBean> record;

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public static class RecordBean implements Serializable {
            private String actionName;
            private String subMessage;
            /**
             * rewardNum is an int count for this record and reads 0 when absent.
             */
            private int rewardNum;
            /**
             * finishTime is a long that reads 0 when absent; check for 0 before formatting it as a
             * time.
             */
            private long finishTime;

            public String getActionName() {
                return actionName;
            }

            public void setActionName(String actionName) {
                this.actionName = actionName;
            }

            public String getSubMessage() {
                return subMessage;
            }

            public void setSubMessage(String subMessage) {
                this.subMessage = subMessage;
            }

            public int getRewardNum() {
                return rewardNum;
            }

            public void setRewardNum(int rewardNum) {
                this.rewardNum = rewardNum;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }
        }
    }
}
