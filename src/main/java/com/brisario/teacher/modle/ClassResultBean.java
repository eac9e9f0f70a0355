/*
 * Holds one exercise-result response as three nested mutable beans. The outer object carries the
 * code, message and timestamp. DataBean carries the course id, the two score strings and the list
 * of per-question items. ItemDataBean carries one question with its options, correct answer and
 * user answer. Callers reach an item through getData().getItemData(); every level stays null until
 * its setter runs, because there are no constructors. All three classes implement Serializable, so
 * a filled tree can be serialized as long as the List and Map instances put into it are
 * serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * FileName: ClassResultBean
 *
 */
public class ClassResultBean implements Serializable {

    /**
     * code : 0
     * data : {"answerNum":"","courseId":8,"exerciseTotalScore":"15.00","fullScore":"","itemData":[{"analyse":"","answer":["3"],"answerNum":0,"distracter":["42"],"markStatus":0,"options":{"1":"1","2":"2","3":"3","4":"4"},"questionId":42,"questionNumber":1,"questionType":2,"recordUrl":"","result":1,"rightRate":"94.59%","score":"5.00","sourceName":"线上新版","subject":"","tagName":"2.2.1 完型填空epet","userAnswer":["3"]},{"analyse":"","answer":["5"],"answerNum":0,"distracter":["41"],"markStatus":0,"options":{"5":"5","6":"6","7":"7","8":"6"},"questionId":41,"questionNumber":2,"questionType":2,"recordUrl":"","result":1,"rightRate":"94.59%","score":"5.00","sourceName":"线上新版","subject":"","tagName":"2.2.1 完型填空epet","userAnswer":["5"]},{"analyse":"","answer":["12"],"answerNum":0,"distracter":["39"],"markStatus":0,"options":{"9":"9","10":"10","11":"11","12":"12"},"questionId":39,"questionNumber":3,"questionType":2,"recordUrl":"","result":1,"rightRate":"94.59%","score":"5.00","sourceName":"线上新版","subject":"","tagName":"2.2.1 完型填空epet","userAnswer":["12"]}],"myScore":"15"}
     * msg : null
     * timestamp : 1615860127063
     */

    private int code;
    /**
     * Null until setData is called, so every read of a DataBean field has to guard against it
     * first.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept as a long because the sample value 1615860127063 is larger than the int maximum of
     * 2147483647.
     */
    private long timestamp;

    /**
     * Returns 0 when no code was ever set, which is the same as the sample's value, so an unset
     * code cannot be told apart from a real zero.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The sample lists answerNum and fullScore, but no field here holds them, so those keys are
     * not kept by this class.
     */
    public static class DataBean implements Serializable {
        /**
         * answerNum :
         * courseId : 8
         * exerciseTotalScore : 15.00
         * fullScore :
         * itemData : [{"analyse":"","answer":["3"],"answerNum":0,"distracter":["42"],"markStatus":0,"options":{"1":"1","2":"2","3":"3","4":"4"},"questionId":42,"questionNumber":1,"questionType":2,"recordUrl":"","result":1,"rightRate":"94.59%","score":"5.00","sourceName":"线上新版","subject":"","tagName":"2.2.1 完型填空epet","userAnswer":["3"]},{"analyse":"","answer":["5"],"answerNum":0,"distracter":["41"],"markStatus":0,"options":{"5":"5","6":"6","7":"7","8":"6"},"questionId":41,"questionNumber":2,"questionType":2,"recordUrl":"","result":1,"rightRate":"94.59%","score":"5.00","sourceName":"线上新版","subject":"","tagName":"2.2.1 完型填空epet","userAnswer":["5"]},{"analyse":"","answer":["12"],"answerNum":0,"distracter":["39"],"markStatus":0,"options":{"9":"9","10":"10","11":"11","12":"12"},"questionId":39,"questionNumber":3,"questionType":2,"recordUrl":"","result":1,"rightRate":"94.59%","score":"5.00","sourceName":"线上新版","subject":"","tagName":"2.2.1 完型填空epet","userAnswer":["12"]}]
         * myScore : 15
         */

        private long courseId;
        /**
         * A decimal string such as "15.00", not a number; myScore arrives as "15", so the two
         * compare equal only after both are parsed, not as strings.
         */
        private String exerciseTotalScore;
        /**
         * Holds one entry per question; in the sample, three items scoring "5.00" each add up to
         * the exerciseTotalScore of "15.00".
         */
        private List<ItemDataBean> itemData;
        private String myScore;

        public long getCourseId() {
            return courseId;
        }

        public String getExerciseTotalScore() {
            return exerciseTotalScore;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes what every other
         * holder of this DataBean sees.
         */
        public List<ItemDataBean> getItemData() {
            return itemData;
        }

        public String getMyScore() {
            return myScore;
        }

        public void setCourseId(long courseId) {
            this.courseId = courseId;
        }

        public void setExerciseTotalScore(String exerciseTotalScore) {
            this.exerciseTotalScore = exerciseTotalScore;
        }

        public void setItemData(List<ItemDataBean> itemData) {
            this.itemData = itemData;
        }

        public void setMyScore(String myScore) {
            this.myScore = myScore;
        }

        /**
         * Describes one question: options maps option keys to their text, and answer and
         * userAnswer hold keys from that map; both are lists, which allows more than one key each.
         */
        public static class ItemDataBean implements Serializable {
            /**
             * analyse :
             * answer : ["3"]
             * answerNum : 0
             * distracter : ["42"]
             * markStatus : 0
             * options : {"1":"1","2":"2","3":"3","4":"4"}
             * questionId : 42
             * questionNumber : 1
             * questionType : 2
             * recordUrl :
             * result : 1
             * rightRate : 94.59%
             * score : 5.00
             * sourceName : 线上新版
             * subject :
             * tagName : 2.2.1 完型填空epet
             * userAnswer : ["3"]
             */

            private String analyse;
            /**
             * In the first sample item, answer ["3"] and userAnswer ["3"] match and result is 1;
             * comparing the two with List.equals is order-sensitive.
             */
            private List<String> answer;
            private int answerNum;
            private List<String> distracter;
            private int markStatus;
            /**
             * Maps an option key to its option text; the key order depends on the Map
             * implementation handed to setOptions.
             */
            private Map<String, String> options;
            private int questionId;
            private int questionNumber;
            private int questionType;
            private String recordUrl;
            private int result;
            /**
             * A percentage kept as text with its sign, such as "94.59%", so the % has to be
             * stripped before the value is parsed as a number.
             */
            private String rightRate;
            /**
             * A per-question score as a decimal string, such as "5.00".
             */
            private String score;
            private String sourceName;
            private String subject;
            private String tagName;
            private List<String> userAnswer;

            public String getAnalyse() {
                return analyse;
            }

            public List<String> getAnswer() {
                return answer;
            }

            public int getAnswerNum() {
                return answerNum;
            }

            public List<String> getDistracter() {
                return distracter;
            }

            public int getMarkStatus() {
                return markStatus;
            }

            public Map<String, String> getOptions() {
                return options;
            }

            public int getQuestionId() {
                return questionId;
            }

            public int getQuestionNumber() {
                return questionNumber;
            }

            public int getQuestionType() {
                return questionType;
            }

            /**
             * The only getter in this file that replaces null: a missing recordUrl reads as "", so
             * callers can test isEmpty() without a null check, while every other String getter
             * here can still return null.
             */
            public String getRecordUrl() {
                if (recordUrl == null) return "";
                return recordUrl;
            }

            public int getResult() {
                return result;
            }

            public String getRightRate() {
                return rightRate;
            }

            public String getScore() {
                return score;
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

            public List<String> getUserAnswer() {
                return userAnswer;
            }

            public void setAnalyse(String analyse) {
                this.analyse = analyse;
            }

            public void setAnswer(List<String> answer) {
                this.answer = answer;
            }

            public void setAnswerNum(int answerNum) {
                this.answerNum = answerNum;
            }

            public void setDistracter(List<String> distracter) {
                this.distracter = distracter;
            }

            public void setMarkStatus(int markStatus) {
                this.markStatus = markStatus;
            }

            public void setOptions(Map<String, String> options) {
                this.options = options;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public void setQuestionNumber(int questionNumber) {
                this.questionNumber = questionNumber;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            /**
             * Stores null as given; the substitution with "" happens only on read, so the field
             * itself can still be null.
             */
            public void setRecordUrl(String recordUrl) {
                this.recordUrl = recordUrl;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public void setRightRate(String rightRate) {
                this.rightRate = rightRate;
            }

            public void setScore(String score) {
                this.score = score;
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

            public void setUserAnswer(List<String> userAnswer) {
                this.userAnswer = userAnswer;
            }
        }
    }
}
