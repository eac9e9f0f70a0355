/*
 * Carries one user's red-flower standing behind the code, msg and data wrapper; DataBean is
 * Serializable as well, so the outer object can be serialized whole.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Red flowers of the user in a course: acquired, target and rank.
 */
public class RedFlowerRankBean implements Serializable {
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
        /**
         * Both counts are ints, so a ratio such as acquired / target uses integer division: 3 of
         * 10 gives 0, not 0.3, and a target of 0 throws ArithmeticException. Cast to double first
         * and guard against the zero.
         */
        private int acquiredRedFlowerNum;
        private int targetRedFlowerNum;
        /**
         * ranking stays 0 when unset.
         */
        private int ranking;

        public int getAcquiredRedFlowerNum() {
            return acquiredRedFlowerNum;
        }

        public void setAcquiredRedFlowerNum(int acquiredRedFlowerNum) {
            this.acquiredRedFlowerNum = acquiredRedFlowerNum;
        }

        public int getTargetRedFlowerNum() {
            return targetRedFlowerNum;
        }

        public void setTargetRedFlowerNum(int targetRedFlowerNum) {
            this.targetRedFlowerNum = targetRedFlowerNum;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
