/*
 * Holds a code, message and timestamp around a list of DataBean entries. Each entry describes one
 * answered question with its text, option map, correct answer, the user's result, an isRight
 * String, statistics, analysis and a note. Many fields are reachable under two names that share
 * one backing field, so a write through either name is seen by both readers. Only getAnswerOption
 * substitutes a value, returning an empty string when its field is null.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ExerciseRecordAnalyzeBean implements Serializable {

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

        private int id;
        private String answerOption;
        private Map<String, String> option;
        private String tagName;
        private boolean isFav;
        private String answer;
        /**
         * isRight is a String, not a boolean, so testing it needs equals on the exact text that
         * was set.
         */
        private String isRight;
        private String rightRate;
        /**
         * An int here, whereas ErroPracItemBean keeps answerNum as a String, so moving a count
         * between the two types needs a conversion.
         */
        private int answerNum;
        private int subjectElementId;
        private int questionType;
        private String sourceName;
        private String analyse;
        private String myResult;
        private List<String> distracter;
        private String note;
        /**
         * result and distracter are lists kept by reference, and both are null until their setters
         * run.
         */
        private List<String> result;
        private String subject;

        public List<String> getResult() {
            return result;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }

        /**
         * getId and getItemId return the same id field, and setId and setItemId both overwrite it,
         * so the last setter called wins: setId(3) then setItemId(7) leaves both getters returning
         * 7.
         */
        public int getId() {
            return id;
        }

        public String getAnswerOption() {
            // Returns "" in place of null, so callers can use String methods such as isEmpty or
            // length without a null check; an answerOption set to "" and one never set read the
            // same.
            return answerOption == null ? "" : answerOption;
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

        public String getTagName() {
            return tagName;
        }

        public boolean isFav() {
            return isFav;
        }

        public String getAnswer() {
            return answer;
        }

        public String getIsRight() {
            return isRight;
        }

        public String getRightRate() {
            return rightRate;
        }

        /**
         * getAnswerCount and getAnswerNum both read the int answerNum, and setAnswerCount and
         * setAnswerNum both write it.
         */
        public int getAnswerCount() {
            return answerNum;
        }

        public int getSubjectElementId() {
            return subjectElementId;
        }

        /**
         * Another reader of questionType alongside getItemType; getSourceName likewise pairs with
         * getOrigin over sourceName.
         */
        public int getQuestionType() {
            return questionType;
        }

        public String getSourceName() {
            return sourceName;
        }

        /**
         * getTag and getTagName read the same tagName field, and setTag and setTagName both write
         * it.
         */
        public String getTag() {
            return tagName;
        }

        public String getAnalyse() {
            return analyse;
        }

        public String getMyResult() {
            return myResult;
        }

        public List<String> getDistracter() {
            return distracter;
        }

        public String getNote() {
            return note;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAnswerOption(String answerOption) {
            this.answerOption = answerOption;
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

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setFav(boolean fav) {
            isFav = fav;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setAnswerCount(int answerNum) {
            this.answerNum = answerNum;
        }

        public void setSubjectElementId(int subjectElementId) {
            this.subjectElementId = subjectElementId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public void setTag(String tag) {
            tagName = tag;
        }

        public void setAnalyse(String analyse) {
            this.analyse = analyse;
        }

        public void setMyResult(String myResult) {
            this.myResult = myResult;
        }

        public void setDistracter(List<String> distracter) {
            this.distracter = distracter;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }
    }
}
