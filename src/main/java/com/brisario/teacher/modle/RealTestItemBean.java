package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Questions of one past paper, grouped by question type. It is passed between screens as a
 * Serializable extra, so every nested class is Serializable too.
 */
public class RealTestItemBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int userPaperResultId;
        private List<ResultListBean> resultList;

        public int getUserPaperResultId() {
            return userPaperResultId;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One question-type group (1 single choice, 3 multiple choice, 4 true/false ...).
         */
        public static class ResultListBean implements Serializable {

            private int questionType;
            private List<FinalChaperBean2> items;

            public int getQuestionType() {
                return questionType;
            }

            public List<FinalChaperBean2> getItems() {
                return items;
            }
        }
    }
}
