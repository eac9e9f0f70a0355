/*
 * Holds a chapter exercise payload. The outer object has a code, a message, a nested DataBean and
 * a timestamp, and DataBean pairs an int record id with a list of ItemsBean question entries. Each
 * class stores what its setters receive and returns it unchanged, with no null substitution, so
 * every String, List and Map getter can return null. All levels implement Serializable, so an
 * outer instance serializes together with its items.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ChapterItemBean2 implements Serializable {

    private int code;
    private String msg;
    /**
     * getData() returns null until setData is called.
     */
    private DataBean data;
    private long timestamp;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }



    public static class DataBean implements Serializable {

        /**
         * Shares its name with the field in ChapterAnswer, but neither class copies a value to the
         * other.
         */
        private int subjectElementExerciseRecordId;
        /**
         * Stored by reference, so changes to the list returned by getItems() change this bean's
         * contents.
         */
        private List<ItemsBean> items;

        public int getSubjectElementExerciseRecordId() {
            return subjectElementExerciseRecordId;
        }

        public void setSubjectElementExerciseRecordId(int subjectElementExerciseRecordId) {
            this.subjectElementExerciseRecordId = subjectElementExerciseRecordId;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Uses the accessor names getTag, getOrigin, getAnswerCount and getQuestionType, which
         * ChallengeResultAnalyzeBean's ItemsBean provides as second names. Here each name has its
         * own field and no second name.
         */
        public static class ItemsBean implements Serializable {

            private int knowledgeId;
            private int answerCount;
            /**
             * correctNum is an int that defaults to 0; its accessors sit at the end of the class.
             */
            private int correctNum;
            /**
             * isRight, myResult and rightRate are Strings, so checking a right or wrong result
             * means comparing string content rather than testing a boolean.
             */
            private String isRight;
            /**
             * options (String) and option (Map) are separate fields; setting one leaves the other
             * unchanged.
             */
            private String options;
            private String myResult;
            private String rightRate;
            private String analyse;
            private int questionId;
            private int questionType;
            private String subject;
            private String origin;
            private String tag;
            private String answer;

            /**
             * option, distracter and result are held by reference and read null until set; nothing
             * here copies or wraps them.
             */
            private Map<String, String> option;
            private List<String> distracter;
            /**
             * Read through isFav and written through setFav; it defaults to false.
             */
            private boolean fav;

            private List<String> result;

            /**
             * 答题摘要笔记
             */
            private String note;

            public int getKnowledgeId() {
                return knowledgeId;
            }

            public void setKnowledgeId(int knowledgeId) {
                this.knowledgeId = knowledgeId;
            }

            public int getAnswerCount() {
                return answerCount;
            }

            public void setAnswerCount(int answerCount) {
                this.answerCount = answerCount;
            }



            public String getIsRight() {
                return isRight;
            }

            public void setIsRight(String isRight) {
                this.isRight = isRight;
            }

            public String getOptions() {
                return options;
            }

            public void setOptions(String options) {
                this.options = options;
            }

            public String getMyResult() {
                return myResult;
            }

            public void setMyResult(String myResult) {
                this.myResult = myResult;
            }

            public String getRightRate() {
                return rightRate;
            }

            public void setRightRate(String rightRate) {
                this.rightRate = rightRate;
            }

            public String getAnalyse() {
                return analyse;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public Map<String, String> getOption() {
                return option;
            }

            public void setOption(Map<String, String> option) {
                this.option = option;
            }

            public List<String> getDistracter() {
                return distracter;
            }

            public void setDistracter(List<String> distracter) {
                this.distracter = distracter;
            }

            public boolean isFav() {
                return fav;
            }

            public void setFav(boolean fav) {
                this.fav = fav;
            }

            public List<String> getResult() {
                return result;
            }

            public void setResult(List<String> result) {
                this.result = result;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public int getCorrectNum() {
                return correctNum;
            }

            public void setCorrectNum(int correctNum) {
                this.correctNum = correctNum;
            }
        }
    }
}
