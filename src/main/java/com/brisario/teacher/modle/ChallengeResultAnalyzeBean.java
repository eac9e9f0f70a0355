/*
 * Holds a challenge result as plain data. The outer object has an integer code, a message, a
 * nested DataBean and a long timestamp. DataBean carries score and count fields plus a list of
 * per-question ItemsBean entries. Every class here only stores and returns what its setters
 * receive, with nothing computed, validated or copied, so callers share the same List and Map
 * instances they pass in. All three levels implement Serializable, which Java serialization needs
 * at each level because the outer object holds a DataBean and DataBean holds ItemsBean objects.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Unset primitive fields keep Java's defaults, so a missing code reads as 0 and a missing
 * timestamp as 0L, while msg and data read as null until set.
 */
public class ChallengeResultAnalyzeBean implements Serializable {

    private int code;
    private String msg;
    /**
     * getData() returns null until setData is called, and calling a DataBean getter through that
     * null throws NullPointerException.
     */
    private DataBean data;
    private long timestamp;


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested class, so instances exist without an outer object; it has to stay Serializable
     * for the outer object's data field to serialize.
     */
    public static class DataBean implements Serializable {

        /**
         * 	是否挑战成功 1：是 2：否 recordType=1时
         */
        private int recordType;
        /**
         * These int fields have no range checks, so any value a setter receives, including a
         * negative one, is kept as is.
         */
        private int	hasSuccessRecord;
        private int	totalScore;
        private int userSocre;
        private int successType;
        private int correctNum;
        private int totalQuestionNum;
        /**
         * passRate and rightRate are Strings rather than numbers, so this class imposes no format
         * and a caller doing arithmetic has to parse them first.
         */
        private String passRate;

        /**
         * This rightRate sits on DataBean and ItemsBean has its own; setting one leaves the other
         * unchanged.
         */
        private String rightRate;
        /**
         * Both ids are long, so values beyond the int range fit, unlike ItemsBean's int id.
         */
        private long periodId;
        private long challengeItemId;

        /**
         * Stored by reference: getItems() returns the same list object that was set, so changes to
         * it show through this bean, and it reads null until setItems is called.
         */
        private List<ItemsBean> items;

        public int getRecordType() {
            return recordType;
        }

        public int getHasSuccessRecord() {
            return hasSuccessRecord;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public int getUserSocre() {
            return userSocre;
        }

        public int getSuccessType() {
            return successType;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        public String getPassRate() {
            return passRate;
        }

        public String getRightRate() {
            return rightRate;
        }

        public long getPeriodId() {
            return periodId;
        }

        public long getChallengeItemId() {
            return challengeItemId;
        }

        public java.util.List<ItemsBean> getItems() {
            return items;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

        public void setHasSuccessRecord(int hasSuccessRecord) {
            this.hasSuccessRecord = hasSuccessRecord;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public void setUserSocre(int userSocre) {
            this.userSocre = userSocre;
        }

        public void setSuccessType(int successType) {
            this.successType = successType;
        }

        public void setCorrectNum(int correctNum) {
            this.correctNum = correctNum;
        }

        public void setTotalQuestionNum(int totalQuestionNum) {
            this.totalQuestionNum = totalQuestionNum;
        }

        public void setPassRate(String passRate) {
            this.passRate = passRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public void setPeriodId(long periodId) {
            this.periodId = periodId;
        }

        public void setChallengeItemId(long challengeItemId) {
            this.challengeItemId = challengeItemId;
        }

        public void setItems(java.util.List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Several properties have two accessor pairs over one field: tag/tagName,
         * answerCount/answerNum, origin/sourceName, itemId/id and itemType/questionType. Writing
         * through either name overwrites the value the other name reads.
         */
        public static class ItemsBean implements Serializable {

            /**
             * 题解析
             */
            private String analyse;
            /**
             * 正确答案 String
             */
            private String answer;
            /**
             * 选择题的干扰选项
             */
            private List<String> distracter;
            /**
             *  题目数量
             */
            private int answerNum;
            /**
             * 题id
             */
            private int id;

            /**
             * true：答对，false：答错 String
             */
            private String isRight;
            /**
             * 我提交的答案 String
             */
            private String myResult;
            /**
             * 正确率 String
             */
            private String rightRate;
            /**
             * 来源 String
             */
            private String sourceName;

            /**
             * 科目 String
             */
            private String subject;
            /**
             * 标签 String
             */
            private String tagName;

            private int questionType;
            private int subjectElementId;

            /**
             * answerOption is the only field in this class whose getter replaces null; every other
             * String getter here returns null when unset.
             */
            private String answerOption;

            /**
             * option and result are held by reference and read null until set; nothing here copies
             * or wraps them.
             */
            private Map<String,String> option;
            private List<String> result;
            /**
             *   是否已被收藏
             */
            private boolean isFav;

            public String getAnalyse() {
                return analyse;
            }

            public String getAnswer() {
                return answer;
            }

            public List<String> getDistracter() {
                return distracter;
            }

            public int getId() {
                return id;
            }

            public String getIsRight() {
                return isRight;
            }

            public String getMyResult() {
                return myResult;
            }

            public String getRightRate() {
                return rightRate;
            }

            public String getSourceName() {
                return sourceName;
            }

            public String getSubject() {
                return subject;
            }

            public String getTagName() {
                return tagName;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setDistracter(List<String> distracter) {
                this.distracter = distracter;
            }

            public void setAnswerNum(int answerNum) {
                this.answerNum = answerNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsRight(String isRight) {
                this.isRight = isRight;
            }

            public void setMyResult(String myResult) {
                this.myResult = myResult;
            }

            public void setRightRate(String rightRate) {
                this.rightRate = rightRate;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            /**
             * Example: after setAnswerOption(null), this returns "" rather than null, so calling
             * length() on it is allowed. setAnswerOption("") gives the same result, so the two
             * cases can't be told apart through this getter.
             */
            public String getAnswerOption() {
                return answerOption == null ? "" : answerOption;
            }

            public void setAnswerOption(String answerOption) {
                this.answerOption = answerOption;
            }

            public Map<String, String> getOption() {
                return option;
            }

            public void setOption(Map<String, String> option) {
                this.option = option;
            }

            public List<String> getResult() {
                return result;
            }

            public void setResult(List<String> result) {
                this.result = result;
            }

            public int getSubjectElementId() {
                return subjectElementId;
            }

            public void setSubjectElementId(int subjectElementId) {
                this.subjectElementId = subjectElementId;
            }

            /**
             * getTag and setTag use tagName, the same field as getTagName and setTagName;
             * setTag("x") makes getTagName() return "x".
             */
            public String getTag() {
                return tagName;
            }

            public void setTag(String tag) {
                this.tagName = tag;
            }

            /**
             * The boolean accessor pair isFav/setFav works on a field also named isFav; the setter
             * needs no this. because its parameter is named fav and does not shadow the field.
             */
            public boolean isFav() {
                return isFav;
            }

            public void setFav(boolean fav) {
                isFav = fav;
            }

            /**
             * Second name for answerNum: setAnswerCount(3) followed by getAnswerNum() yields 3.
             * ChapterItemBean2's ItemsBean has methods with the same names.
             */
            public int getAnswerCount() {
                return answerNum;
            }

            public void setAnswerCount(int answerCount) {
                this.answerNum = answerCount;
            }

            public String getOrigin() {
                return sourceName;
            }

            public void setOrigin(String origin) {
                this.sourceName = origin;
            }

            /**
             * getItemId/setItemId share the int id field with getId/setId.
             */
            public int getItemId() {
                return id;
            }

            public void setItemId(int itemId) {
                this.id = itemId;
            }

            public int getItemType() {
                return questionType;
            }

            public void setItemType(int itemType) {
                this.questionType = itemType;
            }
        }
    }
}
