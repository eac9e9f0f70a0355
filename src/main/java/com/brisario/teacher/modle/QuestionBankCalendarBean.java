package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of statCalendarUrl: the days of this month the user signed in on, how many days that
 * makes, and on how many days in all the user answered questions.
 */
public class QuestionBankCalendarBean {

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

    public static class DataBean {

        /**
         * 本月打卡天数
         */
        private int signNum;
        /**
         * 累计答题天数
         */
        private int total;
        /**
         * 本月打卡的日期（几号）
         */
        private List<Integer> list;

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<Integer> getList() {
            return list;
        }

        public void setList(List<Integer> list) {
            this.list = list;
        }
    }
}
