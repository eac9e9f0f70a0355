/*
 * Carries a status code, message text, timestamp and a list of per-chapter entries through plain
 * getters and setters, with no logic of its own. Each entry keeps its four counts as Strings and
 * its chapter id and level as ints.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class SubjectListBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called. getData returns the stored reference, not a copy.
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

    public static class DataBean {

        private String chapterName;
        /**
         * passNum, starNum, totalNum and totalStarNum are Strings, so arithmetic or comparison
         * needs a parse by the caller. For example, "3" and "10" must become 3 and 10 before a
         * ratio such as 3/10 can be formed. Integer.parseInt throws NumberFormatException on null
         * or non-numeric text.
         */
        private String passNum;
        private String starNum;
        private String totalNum;
        private String totalStarNum;
        /**
         * examChapterId and level are ints and read 0 when never set.
         */
        private int examChapterId;
        private int level;

        public String getChapterName() {
            return chapterName;
        }

        public int getExamChapterId() {
            return examChapterId;
        }

        public int getLevel() {
            return level;
        }

        public String getPassNum() {
            return passNum;
        }

        public String getStarNum() {
            return starNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalStarNum() {
            return totalStarNum;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setExamChapterId(int examChapterId) {
            this.examChapterId = examChapterId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPassNum(String passNum) {
            this.passNum = passNum;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalStarNum(String totalStarNum) {
            this.totalStarNum = totalStarNum;
        }
    }
}
