/*
 * Holds a code, message and timestamp around a list of DataBean question entries. Each entry
 * carries the question text, an option map, favourite state, the user's result, answer statistics,
 * analysis and a note. Besides the item accessors, answerNum is read and written under the name
 * answerCount, and isFav is reachable through both isFav/setFav and isIsFav/setIsFav. Because each
 * such pair shares one backing field, a write through either name is seen by both readers. Nothing
 * is validated or computed.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ErroPracItemBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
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

    public static class DataBean implements Serializable {

        private String subject;
        private Map<String, String> option;
        private boolean isFav;
        private int favId;
        private String myResult;
        private String note;
        /**
         * answerNum and rightRate are Strings here, unlike the int answerNum in
         * ExerciseRecordAnalyzeBean, so a count such as "12" comes back as text and must be parsed
         * before arithmetic.
         */
        private String answerNum;
        private String rightRate;
        /**
         * Starts at -1 rather than 0, so a fresh entry reads -1 from getAnswerTag until
         * setAnswerTag runs, and code testing against 0 must allow for that starting value.
         */
        private int answerTag = -1;
        private int questionType;
        private String sourceName;
        private String analyse;
        private String tagName;
        /**
         * Defaults to false and changes only through setClicked; no other accessor reads or writes
         * it.
         */
        private boolean clicked;
        /**
         * distracter and result are lists kept by reference that stay null until their setters
         * run, so a caller must check them before iterating.
         */
        private List<String> distracter;
        private int id;
        private List<String> result;

        /**
         * Reads the same isFav field as isFav(), and setIsFav and setFav both write it, so either
         * pair of names gives the same state.
         */
        public boolean isIsFav() {
            return isFav;
        }

        public void setIsFav(boolean isFav) {
            this.isFav = isFav;
        }

        public String getSubject() {
            return subject;
        }

        // item accessors map onto the id / questionType / sourceName / tagName fields
        public int getItemId() {
            return id;
        }

        public int getItemType() {
            return questionType;
        }

        public Map<String, String> getOption() {
            return option;
        }

        public String getOrigin() {
            return sourceName;
        }

        public String getTag() {
            return tagName;
        }

        public boolean isFav() {
            return isFav;
        }

        public int getFavId() {
            return favId;
        }

        public String getMyResult() {
            return myResult;
        }

        public String getNote() {
            return note;
        }

        public String getAnswerCount() {
            return answerNum;
        }

        public String getRightRate() {
            return rightRate;
        }

        public int getAnswerTag() {
            return answerTag;
        }

        public String getAnalyse() {
            return analyse;
        }

        public boolean isClicked() {
            return clicked;
        }

        public List<String> getDistracter() {
            return distracter;
        }

        public List<String> getResult() {
            return result;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setItemId(int itemId) {
            id = itemId;
        }

        public void setItemType(int itemType) {
            questionType = itemType;
        }

        public void setOption(Map<String, String> option) {
            this.option = option;
        }

        public void setOrigin(String origin) {
            sourceName = origin;
        }

        public void setTag(String tag) {
            tagName = tag;
        }

        public void setFav(boolean fav) {
            isFav = fav;
        }

        public void setFavId(int favId) {
            this.favId = favId;
        }

        public void setMyResult(String myResult) {
            this.myResult = myResult;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setAnswerCount(String answerCount) {
            this.answerNum = answerCount;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setAnswerTag(int answerTag) {
            this.answerTag = answerTag;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public void setDistracter(List<String> distracter) {
            this.distracter = distracter;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }
    }
}
