/*
 * Holds the answers for one submitted paper: two int result ids and a list of AnswerContentBean.
 * Each answer gives an item id, a subject element id, the time spent as a long and a list of
 * result strings. The two ids are linked in one direction only, since setUserPaperResultId writes
 * both fields while setUserExamPaperResultId writes only its own.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ExersieResultBean implements Serializable {

    private int userExamPaperResultId;
    private int userPaperResultId;
    private List<AnswerContentBean> answerContent;

    public List<AnswerContentBean> getAnswerContent() {
        return answerContent;
    }

    public int getUserExamPaperResultId() {
        return userExamPaperResultId;
    }

    public int getUserPaperResultId() {
        return userPaperResultId;
    }

    public void setAnswerContent(List<AnswerContentBean> answerContent) {
        this.answerContent = answerContent;
    }

    public void setUserExamPaperResultId(int userExamPaperResultId) {
        this.userExamPaperResultId = userExamPaperResultId;
    }

    // also stores the value as userExamPaperResultId
    public void setUserPaperResultId(int userPaperResultId) {
        this.userPaperResultId = userPaperResultId;
        // Order of calls matters: setUserExamPaperResultId(5) then setUserPaperResultId(9) leaves
        // both fields at 9, while the reverse order leaves userExamPaperResultId at 5 and
        // userPaperResultId at 9.
        setUserExamPaperResultId(userPaperResultId);
    }

    public static class AnswerContentBean implements Serializable {

        private int itemId;
        private long spendTime;
        private int subjectElementId;
        private List<String> result;

        public int getItemId() {
            return itemId;
        }

        public long getSpendTime() {
            return spendTime;
        }

        public int getSubjectElementId() {
            return subjectElementId;
        }

        public List<String> getResult() {
            return result;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setSpendTime(long spendTime) {
            this.spendTime = spendTime;
        }

        public void setSubjectElementId(int subjectElementId) {
            this.subjectElementId = subjectElementId;
        }

        public void setResult(List<String> result) {
            this.result = result;
        }
    }
}
