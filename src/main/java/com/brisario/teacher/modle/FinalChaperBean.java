/*
 * Holds one item's data in a flat Serializable bean: ids, type and number fields, text fields,
 * result and distracter lists, an option map, an isFav flag and a score string. Four string
 * getters (analyse, isGroup, myResult, subject) turn null into an empty string, while the other
 * strings, the lists and the map return whatever is stored, null included. getScore is the only
 * getter that reshapes its value, trimming zeros from the score string without changing the field.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FinalChaperBean implements Serializable {

    private int answerCount;
    private String origin;
    private String myResult;
    private List<String> result;
    private String subject;
    private String isRight;
    private String isGroup;
    private int itemId;
    private int itemType;
    private String tag;
    private String score;
    private String rightRate;
    private long timestamp;
    private int answerLimit;
    private int knowledgeId;
    private String analyse;
    /**
     * itemNum is an Integer, so it can be null; assigning getItemNum() to an int unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer itemNum;
    private int questionNumber;
    private List<String> distracter;
    private Map<String, String> option;
    /**
     * Accessed through isFav and setFav, unlike the isIsFav pair used for the same kind of flag in
     * FavoritemBean.
     */
    private boolean isFav;

    public String getAnalyse() {
        // A null analyse reads as an empty string, so callers can use the result without a null
        // check; setAnalyse(null) still stores null.
        if (analyse==null){
            return "";
        }else {
            return analyse;
        }

    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getAnswerLimit() {
        return answerLimit;
    }

    public List<String> getDistracter() {
        return distracter;
    }

    public String getIsGroup() {
        if (isGroup==null){
            return "";
        }else {
            return isGroup;
        }
    }

    public String getIsRight() {
        // Unlike getIsGroup, this returns null when isRight was never set.
        return isRight;
    }

    public int getItemId() {
        return itemId;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public int getItemType() {
        return itemType;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getMyResult() {

        // When no result is stored, this reads as an empty string rather than null.
        if (myResult==null){

            return "";
        }else {
            return myResult;
        }
    }

    public Map<String, String> getOption() {
        return option;
    }

    public String getOrigin() {
        return origin;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public List<String> getResult() {
        return result;
    }

    public String getRightRate() {
        return rightRate;
    }

    // Drops one trailing zero of a decimal score, and the ".0" or "." left over after that
    public String getScore() {
        // score must be non-null here, or this throws NullPointerException. The field is left as
        // it is, so every call reads the same: "2.500" reads "2.50", "3.00" and "85.0" read "3" and
        // "85", and "100" has no dot so it stays as is.
        String score = this.score;
        // Both checks must hold: "20" has no dot and keeps its zero, and "2.5" has no trailing
        // zero and is returned untouched.
        if (score.endsWith("0")&&score.indexOf(".")!=-1){
            score = score.substring(0, score.length() - 1);
            // Only a fraction reduced to "0" or to nothing is cut back to the whole part; "1.20"
            // becomes "1.2" and stops there, since "1.2" ends with neither ".0" nor ".".
            if (score.endsWith(".0")||score.endsWith(".")){
                // The substring up to the first dot drops the dot and everything after it, so
                // "10." becomes "10".
                score = score.substring(0, score.indexOf("."));
            }
        }

        return score;
    }

    public String getSubject() {
        if (subject==null){
            return "";
        }else {
            return subject;
        }

    }

    public String getTag() {
        return tag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAnalyse(String analyse) {
        this.analyse = analyse;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setAnswerLimit(int answerLimit) {
        this.answerLimit = answerLimit;
    }

    public void setDistracter(List<String> distracter) {
        this.distracter = distracter;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemNum(Integer itemNum) {
        this.itemNum = itemNum;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setMyResult(String myResult) {
        this.myResult = myResult;
    }

    public void setOption(Map<String, String> option) {
        this.option = option;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Holds an option key and value in private fields; like the outer class, it implements
     * Serializable.
     */
    public static class OptionBean implements Serializable
    {

        private String optionKey;
        private String optionValue;
    }



}
