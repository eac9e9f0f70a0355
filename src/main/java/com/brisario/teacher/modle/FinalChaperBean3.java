/*
 * Holds one question record, covering its score, grouping, answer and the user's result, as fields
 * with getters and setters. A few getters soften missing data: getAnalyse, getIsGroup, getMyResult
 * and getSubject return an empty string instead of null. Apart from getScore, every other
 * reference getter returns null when its field is unset. getScore reformats the stored score text
 * without changing the field. Setters store the given references as they are, and the list and map
 * getters return those same objects.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializable, so Java serialization also writes the option map, the result list and the
 * saveGroupId list, and it requires their contents to be serializable.
 */
public class FinalChaperBean3 implements Serializable {

    private String answer;
    private int answerLimit;
    private String groupName;
    private String isGroup;
    private String analyse;
    private String isRight;
    /**
     * The field is named isFav, so the getter isFav() and the setter setFav(boolean) expose it as
     * the property fav.
     */
    private boolean isFav;
    /**
     * itemNum and questionSort are boxed Integers, so they are null when unset, and unboxing them
     * into an int throws NullPointerException.
     */
    private Integer itemNum;
    private int markType;
    private String myResult;
    private Map<String, String> option;
    private String options;
    private int paperQuestionType;
    private int questionId;
    private int questionNumber;
    private String questionScore;
    private Integer questionSort;
    private int questionType;
    private List<String> result;
    private String rightRate;
    private List<Integer> saveGroupId;
    private String score;
    private String subject;
    /**
     * timestamp is a primitive long, so it reads 0 until setTimestamp is called rather than null.
     */
    private long timestamp;

    /**
     * Null becomes an empty string, so callers can call String methods on the result without a
     * null check; an analyse set to "" and one never set look the same.
     */
    public String getAnalyse() {
        return analyse == null ? "" : analyse;
    }

    public String getAnswer() {
        return answer;
    }

    public int getAnswerLimit() {
        return answerLimit;
    }

    public String getAnswerOption() {
        return answerOption;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIsGroup() {
        return isGroup == null ? "" : isGroup;
    }

    public String getIsRight() {
        return isRight;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public int getMarkType() {
        return markType;
    }

    public String getMyResult() {
        return myResult == null ? "" : myResult;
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

    public int getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionScore() {
        return questionScore;
    }

    public Integer getQuestionSort() {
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

    public List<Integer> getSaveGroupId() {
        return saveGroupId;
    }

    // 去掉小数末尾多余的 0，如 "2.50" -> "2.5"，"2.00" -> "2"
    public String getScore() {
        // Precondition: score must be set first, or this throws NullPointerException. Without a
        // dot nothing is trimmed, so "10" stays "10". The field itself is left as it is.
        String score = this.score;
        if (score.endsWith("0") && score.indexOf(".") != -1) {
            // Removes exactly one trailing zero: "2.50" becomes "2.5".
            score = score.substring(0, score.length() - 1);
            // If what remains ends in ".0" or ".", the dot goes too: "2.00" becomes "2.0" and then
            // "2", "85.0" becomes "85." and then "85".
            if (score.endsWith(".0") || score.endsWith(".")) {
                // Cuts at the first dot. With one dot in the text, this drops the remaining ".0"
                // or "." and keeps the integer part intact.
                score = score.substring(0, score.indexOf("."));
            }
        }
        // A single pass strips at most one zero before the dot check, so "2.500" comes back as
        // "2.50".
        return score;

    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFav() {
        return isFav;
    }

    /**
     * Declared among the methods, but it is an ordinary field like the rest; its position in the
     * class does not affect behaviour.
     */
    private String answerOption;

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerLimit(int answerLimit) {
        this.answerLimit = answerLimit;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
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

    public void setPaperQuestionType(int paperQuestionType) {
        this.paperQuestionType = paperQuestionType;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public void setQuestionScore(String questionScore) {
        this.questionScore = questionScore;
    }

    public void setQuestionSort(Integer questionSort) {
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

    public void setSaveGroupId(List<Integer> saveGroupId) {
        this.saveGroupId = saveGroupId;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Serializable key/value holder with no accessors of its own; its private fields are reachable
     * only from code inside FinalChaperBean3 or through reflection.
     */
    public static class OptionBean implements Serializable {
        private String optionKey;
        private String optionValue;

    }
}
