/*
 * Holds one question record as plain fields, each with a getter and a setter: the question text
 * and options, the correct answer, distractors, the user's own answer and whether it was right,
 * plus favourite state and ids. No method computes or checks anything, so every getter returns
 * exactly what was last set. Unset object fields read as null, and unset primitives read as 0 or
 * false. Getters hand out the stored List and Map references themselves, so a caller that edits a
 * returned list also changes this bean.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implementing Serializable means Java serialization writes every field, including the lists and
 * the map. It succeeds only when the objects stored in them are serializable too.
 */
public class FinalChaperBean2 implements Serializable {

    private String analyse;
    private String answer;
    private int answerCount; //答案个数
    private String answerOption; //答案选项
    private List<String> distracter;//混淆答案
    private boolean fav;
    private int favId;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; it is null until
     * setIsRight is called.
     */
    private String isRight; //是否答对
    private String myResult; //我的答案
    /**
     * Both a keyed map (option) and a single string (options) are stored, and nothing here derives
     * one from the other, so each must be set on its own.
     */
    private Map<String, String> option;
    private String options; //选项
    private String origin;
    private int paperQuestionType;

    private int questionId;
    private int questionType; //题目类型
    private List<String> result;
    private String subject; //题干
    private int subjectElementId;
    private String tag;
    private List<String> userAnswer;


    public String getAnalyse() {
        return analyse;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public List<String> getDistracter() {
        return distracter;
    }

    public int getFavId() {
        return favId;
    }

    public String getIsRight() {
        return isRight;
    }

    public String getMyResult() {
        return myResult;
    }

    public Map<String, String> getOption() {
        return option;
    }

    public String getOptions() {
        return options;
    }

    public String getOrigin() {
        return origin;
    }

    public int getPaperQuestionType() {
        return paperQuestionType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public List<String> getResult() {
        return result;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectElementId() {
        return subjectElementId;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getUserAnswer() {
        return userAnswer;
    }

    /**
     * This boolean getter uses the is prefix, so the bean property is named fav; favId is a
     * separate int that stays 0 until it is set.
     */
    public boolean isFav() {
        return fav;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public void setDistracter(List<String> distracter) {
        this.distracter = distracter;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public void setFavId(int favId) {
        this.favId = favId;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public void setMyResult(String myResult) {
        this.myResult = myResult;
    }

    public void setOption(Map<String, String> option) {
        this.option = option;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPaperQuestionType(int paperQuestionType) {
        this.paperQuestionType = paperQuestionType;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectElementId(int subjectElementId) {
        this.subjectElementId = subjectElementId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
