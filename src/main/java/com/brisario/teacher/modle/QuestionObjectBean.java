/*
 * Holds one question as a serializable record: text fields such as the answer and analysis,
 * counts, a favourite flag with its id, answer options both as a map and as a single string, and a
 * list of mistake-correction entries. Getters return fields as stored, null included, except
 * getSubjectElementId, which turns a null id into 0. Nothing in the class ties its fields to one
 * another, so any agreement between them depends on the code that fills them.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QuestionObjectBean implements Serializable {
    private String editor;
    private List<String> areas;
    private int correctNum;
    private String subject;
    private int questionType;
    private int usedNum;
    private List<String> distracter;
    private String tagName;
    private String rightRate;
    /**
     * The boolean field is named isFav, so its accessors are isIsFav and setIsFav rather than
     * isFav and setFav.
     */
    private boolean isFav;
    private int favId;
    private String note;
    private List<String> structs;
    private String sourceName;
    private String answerOption;
    private int answerNum;
    private String analyse;
    private String answer;
    private int id;
    /**
     * option holds string-keyed string values and options holds a single string; the class keeps
     * both and never converts one into the other.
     */
    private Map<String,String> option;
    /**
     * result is a list of strings kept apart from the single answer string, and setting one does
     * not change the other.
     */
    private List<String> result;
    private String options;
    private Integer subjectElementId;
    /**
     * The elements must be serializable at run time for Java serialization of this object to
     * succeed, because the list is part of its object graph.
     */
    private List<MistakeCorrectBean> mistakeCorrectBeanList;

    public String getEditor() {
        return editor;
    }

    public List<String> getAreas() {
        return areas;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public String getSubject() {
        return subject;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public List<String> getDistracter() {
        return distracter;
    }

    public String getTagName() {
        return tagName;
    }

    public String getRightRate() {
        return rightRate;
    }

    public boolean isIsFav() {
        return isFav;
    }

    public int getFavId() {
        return favId;
    }

    public String getNote() {
        return note;
    }

    public List<String> getStructs() {
        return structs;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public String getAnalyse() {
        return analyse;
    }

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public Map<String, String> getOption() {
        return option;
    }

    public List<String> getResult() {
        return result;
    }

    public String getOptions() {
        return options;
    }

    /**
     * 知识点id，为空时返回 0
     */
    public Integer getSubjectElementId() {
        // The Integer return type lets the literal 0 auto-box, so callers always get a non-null
        // value that unboxes without error. For example, after setSubjectElementId(null) this
        // returns 0.
        return subjectElementId == null ? 0 : subjectElementId;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setAreas(List<String> areas) {
        this.areas = areas;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public void setDistracter(List<String> distracter) {
        this.distracter = distracter;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public void setIsFav(boolean fav) {
        isFav = fav;
    }

    public void setFavId(int favId) {
        this.favId = favId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStructs(List<String> structs) {
        this.structs = structs;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOption(Map<String, String> option) {
        this.option = option;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    /**
     * Accepts null and stores it; the 0 substitution happens only in the getter.
     */
    public void setSubjectElementId(Integer subjectElementId) {
        this.subjectElementId = subjectElementId;
    }

    public List<MistakeCorrectBean> getMistakeCorrectBeanList() {
        return mistakeCorrectBeanList;
    }

    public void setMistakeCorrectBeanList(List<MistakeCorrectBean> mistakeCorrectBeanList) {
        this.mistakeCorrectBeanList = mistakeCorrectBeanList;
    }
}
