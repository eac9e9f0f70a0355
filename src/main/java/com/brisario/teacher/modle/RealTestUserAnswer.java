/*
 * Holds a paper id and a list of per-question answers, each answer pairing a question id with a
 * list of answer strings.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * 提交答案实体类
 */
public class RealTestUserAnswer {
    private List<Answer> answers;
    private int paperId;

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    /**
     * Answer is an inner class, not a static one, so each instance needs an enclosing
     * RealTestUserAnswer, as in outer.new Answer(id, list), and holds a reference to it.
     */
    public class Answer {
        private int questionId;
        private List<String> answer;

        public Answer(int questionId, List<String> answer) {
            this.questionId = questionId;
            this.answer = answer;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }
    }
}
