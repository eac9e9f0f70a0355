/*
 * Holds a status code, a message, a long timestamp and one DataBean, which carries a goods name,
 * an overall score, a count and a list of ListBean entries with avatar, nickname, content, score
 * and creation time. The classes only store and return values; nothing ties num to the size of
 * list, so the two can differ.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of student evaluations of a course; timestamp is the cursor of the next page.
 */
public class NewCourseStudentEvaluateBean {
    private int code;
    private String msg;
    /**
     * A primitive long, so when it is never set it reads as 0 rather than null, and a caller
     * cannot tell an unset value from a real 0.
     */
    private long timestamp;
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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String goodsName;
        /**
         * Both this score and ListBean's score are Strings, so any arithmetic or comparison needs
         * parsing by the caller, which has to handle null and text that is not a number.
         */
        private String score;
        private int num;
        /**
         * Null until set; getList returns the stored list itself, so changes made through it
         * change this bean.
         */
        private List<ListBean> list;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String avatar;
            private String userNick;
            private String content;
            private String score;
            /**
             * Same default rule as timestamp: 0 when never set.
             */
            private long createTime;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
