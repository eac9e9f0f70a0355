/*
 * Holds a homework class-ranking reply in three nested levels: an outer envelope with code and
 * msg, a DataBean, and one row type for the user's own row and one for the class list. Every field
 * has a plain getter and setter and no other logic, so values stay exactly as set; nothing here
 * parses rank or score into numbers or sorts the list.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of a homework's class ranking: data.myRank is the user's own row, data.classRank every
 * row in server order. Rank and score come as text.
 */
public class HomeworkRankBean {
    /**
     * Status number of the reply; as an int it reads 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Null until set; myRank and classRank are reached only through it.
     */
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
         * A separate type from the list rows even though both carry the same four fields, so the
         * user's row cannot be put into classRank without copying it.
         */
        private MyRankBean myRank;
        /**
         * Keeps the order it was set in; null when unset, which is not the same as an empty list.
         */
        private List<ClassRankBean> classRank;

        public MyRankBean getMyRank() {
            return myRank;
        }

        public void setMyRank(MyRankBean myRank) {
            this.myRank = myRank;
        }

        public List<ClassRankBean> getClassRank() {
            return classRank;
        }

        public void setClassRank(List<ClassRankBean> classRank) {
            this.classRank = classRank;
        }

        public static class MyRankBean {
            /**
             * Text rather than a number, so comparing two ranks as Strings puts "10" before "9".
             */
            private String rank;
            private String nickName;
            private String score;
            private String avatar;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * Repeats MyRankBean's four text fields as its own class.
         */
        public static class ClassRankBean {
            private String rank;
            private String nickName;
            private String score;
            private String avatar;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
