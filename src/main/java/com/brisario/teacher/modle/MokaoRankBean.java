/*
 * Holds a ranking response as Serializable beans: code, msg and timestamp wrap a list of DataBean
 * rows, each with avatar, user name, rank text, score text and a myrank flag. Accessors read and
 * write their fields directly, except getScore, which trims trailing zeros and writes the trimmed
 * text back.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MokaoRankBean implements Serializable{

    private int code;
    private List<DataBean> data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Serializable because the outer bean's list holds these rows, and serializing the outer
     * object with rows present needs every row to be serializable.
     */
    public static class DataBean implements Serializable {

        private String avatar;
        private boolean myrank;
        /**
         * Rank is kept as text, not as a number.
         */
        private String rank;
        private String score;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isMyrank() {
            return myrank;
        }

        public void setMyrank(boolean myrank) {
            this.myrank = myrank;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        // Trims trailing zeros of a decimal score and stores the trimmed text.
        public String getScore() {
            // "98.00" becomes "98.0" and then "98", and "98.50" becomes "98.5". The field must be
            // non-null before this call, and because it is overwritten, repeated calls see the
            // already trimmed value.
            if (score.endsWith("0") && score.indexOf(".") != -1) {
                score = score.substring(0,score.length() - 1);
                if (score.endsWith(".0")) {
                    score = score.substring(0,score.length() - 2);
                } else if (score.endsWith(".")) {
                    score = score.substring(0,score.length() - 1);
                }
            }
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
