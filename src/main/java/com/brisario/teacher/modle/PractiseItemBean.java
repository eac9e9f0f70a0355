/*
 * Holds a question-list reply: code and msg on top, and in DataBean the paper result id plus the
 * list of ListBean questions. Each ListBean keeps the stem, the options keyed by string, the
 * correct result list, the previous answer, the user's own result, a right flag and a favourite
 * flag; the only logic is getAnswerOption, which turns a missing answer into an empty string.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Reply of the generated-paper and brush-mode question lists (exerciseItemsUrl, brushExerciseUrl):
 * the paper's result id and its questions.
 */
public class PractiseItemBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public static class DataBean {

        /**
         * An int that reads 0 when unset; list is null until set and is stored and returned by
         * reference.
         */
        private int userExamPaperResultId;
        private List<ListBean> list;

        public int getUserExamPaperResultId() {
            return userExamPaperResultId;
        }

        public void setUserExamPaperResultId(int userExamPaperResultId) {
            this.userExamPaperResultId = userExamPaperResultId;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One question. It travels to the item fragments and the answer cards inside a Bundle,
         * so it is Serializable.
         */
        public static class ListBean implements Serializable {

            /**
             * Only this class is Serializable, not DataBean, so each question travels on its own;
             * its Map and List fields serialize only if the instances put in them are serializable
             * types.
             */
            private int questionId;
            private int subjectElementId;
            private int questionType;
            private String subject;
            /**
             * option is a String-to-String map held by reference: setOption keeps the caller's map
             * and getOption returns it unchanged.
             */
            private Map<String, String> option;
            /**
             * result is a list of strings while answerOption, myResult and isRight are single
             * strings; nothing here compares them or derives isRight.
             */
            private List<String> result;
            private String answerOption; // 上次作答的选项
            private String myResult;
            /**
             * isRight is a String, not a boolean, so it is compared as text and reads null when
             * unset, unlike fav, which reads false.
             */
            private String isRight;
            private boolean fav;

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getSubjectElementId() {
                return subjectElementId;
            }

            public void setSubjectElementId(int subjectElementId) {
                this.subjectElementId = subjectElementId;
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

            /**
             * Never null: an unanswered question gives "".
             */
            public String getAnswerOption() {
                // Only the read is mapped: setAnswerOption(null) stores null as is, so the field
                // may hold null even though this getter never returns it.
                return answerOption == null ? "" : answerOption;
            }

            public void setAnswerOption(String answerOption) {
                this.answerOption = answerOption;
            }

            public String getMyResult() {
                return myResult;
            }

            public void setMyResult(String myResult) {
                this.myResult = myResult;
            }

            public String getIsRight() {
                return isRight;
            }

            public void setIsRight(String isRight) {
                this.isRight = isRight;
            }

            public boolean isFav() {
                return fav;
            }

            public void setFav(boolean fav) {
                this.fav = fav;
            }
        }
    }
}
