/*
 * Holds mock exam analysis data in nested levels: an envelope with code, message and timestamp
 * wraps one DataBean, whose list of QuestionDTOsBean groups questions under an int type. Each
 * group's ListDTOsBean list holds per-question details such as scores, answers, options and
 * counts. Each level is a plain holder whose getters return the stored field and whose setters
 * overwrite it. A reader walks from getData to getQuestionDTOs to getListDTOs and must check each
 * step for null, since nothing here fills in defaults. Every class implements Serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MokaoAnalyseBean implements Serializable {

    private int code;
    private String msg;
    /**
     * A single DataBean, not a list; it is null until setData runs, so getData().getQuestionDTOs()
     * throws NullPointerException on an envelope that was never filled.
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
     * Holds only the list of question groups; a null list and an empty list both mean no groups,
     * but only the empty one can be iterated without a null check.
     */
    public static class DataBean implements Serializable{
        private List<QuestionDTOsBean> questionDTOs;

        public List<QuestionDTOsBean> getQuestionDTOs() {
            return questionDTOs;
        }

        public void setQuestionDTOs(List<QuestionDTOsBean> questionDTOs) {
            this.questionDTOs = questionDTOs;
        }

        public static class QuestionDTOsBean implements Serializable{

            /**
             * This group-level questionType is a separate field from the one on each ListDTOsBean;
             * nothing here keeps the two equal, so code that relies on them matching has to check
             * this itself.
             */
            private int questionType;
            /**
             * Returned and stored by reference, so changes made through getListDTOs alter this
             * group.
             */
            private List<ListDTOsBean> listDTOs;

            public int getQuestionType() {
                return questionType;
            }

            public List<ListDTOsBean> getListDTOs() {
                return listDTOs;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setListDTOs(List<ListDTOsBean> listDTOs) {
                this.listDTOs = listDTOs;
            }

            public static class ListDTOsBean implements Serializable{

                private int questionId;
                private int questionType;
                private int questionSort;
                private String tagName;
                private String subject;
                /**
                 * score, questionScore and rightRate are kept as strings, so any arithmetic on
                 * them needs a parse step that handles null and non-numeric text; for example,
                 * Double.parseDouble turns "4.5" into 4.5 but throws NumberFormatException on an
                 * empty string.
                 */
                private String score;
                private String questionScore;
                /**
                 * result is a list of strings rather than one value; like the other lists here, it
                 * defaults to null and is shared with the caller by reference.
                 */
                private List<String> result;
                private String rightRate;

                /**
                 * Two option fields coexist: options is a single string and option is a
                 * key-to-value map. Neither setter updates the other, so writing one leaves the
                 * other as it was.
                 */
                private String options;
                /**
                 * The map is kept by reference; a lookup such as option.get(key) returns null both
                 * for a missing key and for a key mapped to null.
                 */
                private Map<String,String> option;
                private String sourceName;
                private int paperQuestionType;
                private String answerOption;
                /**
                 * correctNum, answerResult and answerNum are independent ints with no checks tying
                 * them together, such as correctNum not exceeding answerNum.
                 */
                private int correctNum;
                private int answerResult;
                private int answerNum;
                private String analyse;
                /**
                 * areas, structs and distracter are lists of strings held by reference and null
                 * until their setters run.
                 */
                private List<String> areas;
                private List<String> structs;
                private List<String> distracter;
                private int usedNum;
                private String answer;
                private String editor;
                private int markType;

                public String getAnalyse() {
                    return analyse;
                }

                public String getAnswer() {
                    return answer;
                }

                public int getAnswerNum() {
                    return answerNum;
                }

                public String getAnswerOption() {
                    return answerOption;
                }

                public int getAnswerResult() {
                    return answerResult;
                }

                public List<String> getAreas() {
                    return areas;
                }

                public int getCorrectNum() {
                    return correctNum;
                }

                public List<String> getDistracter() {
                    return distracter;
                }

                public String getEditor() {
                    return editor;
                }

                public int getMarkType() {
                    return markType;
                }

                public Map<String, String> getOption() {
                    return option;
                }

                public String getOptions() {
                    return options;
                }

                public int getPaperQuestionType() {
                    return paperQuestionType;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public String getQuestionScore() {
                    return questionScore;
                }

                public int getQuestionSort() {
                    return questionSort;
                }

                public int getQuestionType() {
                    return questionType;
                }

                public List<String> getResult() {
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

                public List<String> getStructs() {
                    return structs;
                }

                public String getSubject() {
                    return subject;
                }

                public String getTagName() {
                    return tagName;
                }

                public int getUsedNum() {
                    return usedNum;
                }

                public void setAnalyse(String analyse) {
                    this.analyse = analyse;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public void setAnswerNum(int answerNum) {
                    this.answerNum = answerNum;
                }

                public void setAnswerOption(String answerOption) {
                    this.answerOption = answerOption;
                }

                public void setAnswerResult(int answerResult) {
                    this.answerResult = answerResult;
                }

                public void setAreas(List<String> areas) {
                    this.areas = areas;
                }

                public void setCorrectNum(int correctNum) {
                    this.correctNum = correctNum;
                }

                public void setDistracter(List<String> distracter) {
                    this.distracter = distracter;
                }

                public void setEditor(String editor) {
                    this.editor = editor;
                }

                public void setMarkType(int markType) {
                    this.markType = markType;
                }

                public void setOption(Map<String, String> option) {
                    this.option = option;
                }

                public void setOptions(String options) {
                    this.options = options;
                }

                public void setPaperQuestionType(int paperQuestionType) {
                    this.paperQuestionType = paperQuestionType;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public void setQuestionScore(String questionScore) {
                    this.questionScore = questionScore;
                }

                public void setQuestionSort(int questionSort) {
                    this.questionSort = questionSort;
                }

                public void setQuestionType(int questionType) {
                    this.questionType = questionType;
                }

                public void setResult(List<String> result) {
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

                public void setStructs(List<String> structs) {
                    this.structs = structs;
                }

                public void setSubject(String subject) {
                    this.subject = subject;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                public void setUsedNum(int usedNum) {
                    this.usedNum = usedNum;
                }

                /**
                 * A plain key-and-value string pair with no link to the option map or the options
                 * string; filling one does not touch the others.
                 */
                public static class OptionBean implements Serializable{
                    private String optionKey;
                    private String optionValue;

                    public String getOptionKey() {
                        return optionKey;
                    }

                    public String getOptionValue() {
                        return optionValue;
                    }

                    public void setOptionKey(String optionKey) {
                        this.optionKey = optionKey;
                    }

                    public void setOptionValue(String optionValue) {
                        this.optionValue = optionValue;
                    }
                }
            }
        }
    }


}
