/*
 * Holds a response with a status code, a message, a timestamp and a list of DataBean entries, each
 * carrying ids, a questionType, answer and option fields, counters and an isFav flag. Both levels
 * implement Serializable, so the whole object can go through Java serialization as long as the
 * lists and map it holds are serializable too. Every accessor only stores or returns its field;
 * nothing is computed or validated.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FavoritemBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Returned by reference from getData; a null or empty list is kept exactly as given.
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

    /**
     * Must stay Serializable along with the outer class: serializing a FavoritemBean walks into
     * each DataBean in the list, and one non-serializable entry makes it throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String editor;
        private int subjectElementId;
        private int answerNum;
        private String tagName;
        private int usedNum;
        /**
         * The accessors are named isIsFav and setIsFav rather than isFav and setFav, so bean
         * introspection sees a property called isFav.
         */
        private boolean isFav;
        /**
         * Kept as a String and never parsed here, so no numeric range applies to rightRate.
         */
        private String rightRate;
        private String note;
        /**
         * correctNum, answerNum and usedNum are independent ints; nothing here keeps correctNum at
         * or below answerNum.
         */
        private int correctNum;
        private String answerOption;
        private String sourceName;
        private int id;
        private int questionType;
        private String answer;
        private String analyse;
        /**
         * options is a single String while option below is a String-to-String map; the two are
         * stored separately and not kept in step.
         */
        private String options;
        private String subject;
        private int favId;
        /**
         * result, areas, distracter and structs are declared as the List interface, which is not
         * Serializable itself, so serializing works only when the concrete list assigned is.
         */
        private List<String> result;
        private List<String> areas;
        private List<String> distracter;
        private Map<String, String> option;
        private List<String> structs;

        public String getEditor() {
            return editor;
        }

        public int getSubjectElementId() {
            return subjectElementId;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public String getTagName() {
            return tagName;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public boolean isIsFav() {
            return isFav;
        }

        public String getRightRate() {
            return rightRate;
        }

        public String getNote() {
            return note;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public String getAnswerOption() {
            return answerOption;
        }

        public String getSourceName() {
            return sourceName;
        }

        public int getId() {
            return id;
        }

        public int getQuestionType() {
            return questionType;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalyse() {
            return analyse;
        }

        public String getOptions() {
            return options;
        }

        public String getSubject() {
            return subject;
        }

        public int getFavId() {
            return favId;
        }

        public List<String> getResult() {
            return result;
        }

        public List<String> getAreas() {
            return areas;
        }

        public List<String> getDistracter() {
            return distracter;
        }

        /**
         * Returns the stored map itself, so changes a caller makes to it show up in this bean.
         */
        public Map<String, String> getOption() {
            return option;
        }

        public List<String> getStructs() {
            return structs;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setSubjectElementId(int subjectElementId) {
            this.subjectElementId = subjectElementId;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }

        public void setIsFav(boolean isFav) {
            this.isFav = isFav;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setCorrectNum(int correctNum) {
            this.correctNum = correctNum;
        }

        public void setAnswerOption(String answerOption) {
            this.answerOption = answerOption;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }

        public void setAreas(List<String> areas) {
            this.areas = areas;
        }

        public void setDistracter(List<String> distracter) {
            this.distracter = distracter;
        }

        public void setOption(Map<String, String> option) {
            this.option = option;
        }

        public void setStructs(List<String> structs) {
            this.structs = structs;
        }

        /**
         * favId is set apart from id; the two are separate values with no link enforced here.
         */
        public void setFavId(int favId) {
            this.favId = favId;
        }
    }
}
