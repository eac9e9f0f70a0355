/*
 * Holds the daily-task reply as three nested classes: the envelope, a DataBean with the balance
 * and the task list, and a TasksBean for each task. None of them has a setter, so other code can
 * only read these objects. Their private fields stay at the Java defaults, 0 or null, unless
 * something writes them directly, as reflection-based JSON mapping does.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of the daily honey tasks: the user's honey balance and today's tasks.
 */
public class DailyTasksBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pointsBalance;
        private List<TasksBean> tasks;

        public int getPointsBalance() {
            return pointsBalance;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * One task, with the fields of a novice task (NewTasksBean.DataBean): status 2 claimable,
         * 3 claimed; taskType 2 leads to the question bank.
         */
        public static class TasksBean {

            private int bonusPoints;
            /**
             * Paired with partsNum, but nothing here keeps finishedParts at or below partsNum, or
             * keeps either of them from going below zero.
             */
            private int finishedParts;
            private int partsNum;
            /**
             * Held as a long, like userTaskId, so ids past the int range still fit.
             */
            private long pointsTaskId;
            private int status;
            private String taskDesc;
            private String taskTitle;
            private int taskType;
            private long userTaskId;

            public int getBonusPoints() {
                return bonusPoints;
            }

            public int getFinishedParts() {
                return finishedParts;
            }

            public int getPartsNum() {
                return partsNum;
            }

            public long getPointsTaskId() {
                return pointsTaskId;
            }

            public int getStatus() {
                return status;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public int getTaskType() {
                return taskType;
            }

            public long getUserTaskId() {
                return userTaskId;
            }
        }
    }
}
