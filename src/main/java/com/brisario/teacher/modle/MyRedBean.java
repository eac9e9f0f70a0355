/*
 * Carries one badge reply as code, msg and a DataBean that holds a class-today flag, two task
 * counters and a check-in marker. The class only stores these values and computes nothing.
 */
package com.brisario.teacher.modle;

/**
 * The Me tab's badges. The today bubble answer fills data.flag (a class today); the red dot answer
 * fills the task counts and the day's check-in.
 */
public class MyRedBean {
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
     * Each of the two answers fills only its own fields, and the rest keep Java defaults. A
     * DataBean from the today bubble answer therefore reads counts 0 and todayCheckin 0 whatever
     * the real state, and a red dot answer reads flag false. Read each field only from the answer
     * that fills it.
     */
    public static class DataBean {
        /**
         * 今日是否有课
         */
        private boolean flag;
        /**
         * 待领取奖励数
         */
        private int waitingTakeRewardsNum;
        /**
         * 未完成任务数
         */
        private int notFinishedTaskNum;
        /**
         * 今日是否签到，0 未签到
         */
        private int todayCheckin;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public int getWaitingTakeRewardsNum() {
            return waitingTakeRewardsNum;
        }

        public void setWaitingTakeRewardsNum(int waitingTakeRewardsNum) {
            this.waitingTakeRewardsNum = waitingTakeRewardsNum;
        }

        public int getNotFinishedTaskNum() {
            return notFinishedTaskNum;
        }

        public void setNotFinishedTaskNum(int notFinishedTaskNum) {
            this.notFinishedTaskNum = notFinishedTaskNum;
        }

        public int getTodayCheckin() {
            return todayCheckin;
        }

        public void setTodayCheckin(int todayCheckin) {
            this.todayCheckin = todayCheckin;
        }
    }
}
