/*
 * Pairs an int question id with a result string, either built empty and filled by setters or set
 * in one step by the two-argument constructor; it does not implement Serializable.
 */
package com.brisario.teacher.modle;

public class MockResult {

    private int questionId;
    private String result;

    public MockResult() {}

    public int getQuestionId() {
        return questionId;
    }

    public String getResult() {
        return result;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public MockResult(int questionId, String result) {
        this.questionId = questionId;
        this.result = result;
    }
}
