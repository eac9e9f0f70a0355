/*
 * Wraps a chapter's breakthrough reply in three levels: the outer code and message, a DataBean
 * holding the card list, and a BreakthroughsBean per card. Every field has a plain getter and
 * setter, so nothing is checked or derived here. A reader walks getData(), then
 * getBreakthroughs(), then each card, and must allow for null at the first two steps, since object
 * fields without initializers stay null until set.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of breakthroughsUrl: the breakthrough cards of one chapter, one per knowledge point, with
 * the stars won on each.
 */
public class ChapterDataBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, and getData().getBreakthroughs() then throws
     * NullPointerException.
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
         * Null, not an empty list, when never set, so a missing list and a list with no cards are
         * separate cases for the reader.
         */
        private List<BreakthroughsBean> breakthroughs;

        public List<BreakthroughsBean> getBreakthroughs() {
            return breakthroughs;
        }

        public void setBreakthroughs(List<BreakthroughsBean> breakthroughs) {
            this.breakthroughs = breakthroughs;
        }

        public static class BreakthroughsBean {

            /**
             * Each card carries its own chapter id and name, so one card can be read without the
             * outer reply.
             */
            private int chapterId;
            private String chapterName;
            private int elementId;
            private String elementName;
            /**
             * Reads 0 when never set, which is the same value as a card with no stars.
             */
            private int starNum;

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public int getElementId() {
                return elementId;
            }

            public void setElementId(int elementId) {
                this.elementId = elementId;
            }

            public String getElementName() {
                return elementName;
            }

            public void setElementName(String elementName) {
                this.elementName = elementName;
            }

            public int getStarNum() {
                return starNum;
            }

            public void setStarNum(int starNum) {
                this.starNum = starNum;
            }
        }
    }
}
