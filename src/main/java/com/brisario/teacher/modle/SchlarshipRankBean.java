/*
 * Holds a scholarship ranking behind the code, msg and data wrapper. DataBean carries the course
 * name, the target note, the user's own row in myRank and the ranked rows in rankList. MyRankBean
 * and RankListBean hold the same four fields yet are distinct types. Every level is Serializable,
 * so the whole ranking can be serialized at once.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Scholarship ranking: course name, target note, the user's rank and the list.
 */
public class SchlarshipRankBean implements Serializable {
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
        private String courseName;
        private String targetDesc;
        /**
         * myRank is a separate object from rankList; nothing here checks that the user also
         * appears in the list or that the two ranks agree.
         */
        private MyRankBean myRank;
        /**
         * rankList stays null when unset, and nothing sorts it here, so its order is the order in
         * which it was stored.
         */
        private List<RankListBean> rankList;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTargetDesc() {
            return targetDesc;
        }

        public void setTargetDesc(String targetDesc) {
            this.targetDesc = targetDesc;
        }

        public MyRankBean getMyRank() {
            return myRank;
        }

        public void setMyRank(MyRankBean myRank) {
            this.myRank = myRank;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        /**
         * Because MyRankBean and RankListBean are separate classes with the same fields, a
         * RankListBean cannot be assigned to myRank; copy the fields across instead.
         */
        public static class MyRankBean implements Serializable {
            /**
             * rankNum is an int and stays 0 when unset, while reachTargetNum is text and stays
             * null.
             */
            private int rankNum;
            private String avatar;
            private String nickName;
            private String reachTargetNum;

            public int getRankNum() {
                return rankNum;
            }

            public void setRankNum(int rankNum) {
                this.rankNum = rankNum;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getReachTargetNum() {
                return reachTargetNum;
            }

            public void setReachTargetNum(String reachTargetNum) {
                this.reachTargetNum = reachTargetNum;
            }
        }

        /**
         * Rows share MyRankBean's field names, so changing the fields of one class usually needs
         * the same change in the other to keep both kinds of row alike.
         */
        public static class RankListBean implements Serializable {
            private int rankNum;
            private String avatar;
            private String nickName;
            private String reachTargetNum;

            public int getRankNum() {
                return rankNum;
            }

            public void setRankNum(int rankNum) {
                this.rankNum = rankNum;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getReachTargetNum() {
                return reachTargetNum;
            }

            public void setReachTargetNum(String reachTargetNum) {
                this.reachTargetNum = reachTargetNum;
            }
        }
    }
}
