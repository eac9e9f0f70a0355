/*
 * Holds a mock-paper response: an int code, a String msg, a long timestamp and one DataBean.
 * DataBean carries the paper id, the user's paper instance id and a list of QuestionDTOsBean
 * sections. Each section has a type name, an int question type, a score kept as text, a list of
 * QuestionGroupDTOsBean groups that name their question ids as strings, and a list of
 * FinalChaperBean3 results from the same package. All nested types implement Serializable and hold
 * data only, so the tree is filled and read purely through its setters and getters.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MyMockItemBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * Null until setData is called, so callers reading getData().getQuestionDTOs() have to allow
     * for null at each step.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paper payload. Both ids are ints, and the sections list is held by reference, null until it
     * is set.
     */
    public static class DataBean implements Serializable {

        private int paperId;
        private int userMockPaperId;
        private List<QuestionDTOsBean> questionDTOs;

        public int getPaperId() {
            return paperId;
        }

        public int getUserMockPaperId() {
            return userMockPaperId;
        }

        public List<QuestionDTOsBean> getQuestionDTOs() {
            return questionDTOs;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public void setUserMockPaperId(int userMockPaperId) {
            this.userMockPaperId = userMockPaperId;
        }

        public void setQuestionDTOs(List<QuestionDTOsBean> questionDTOs) {
            this.questionDTOs = questionDTOs;
        }

        /**
         * A named group of questions. Its ids are strings, so matching them against numeric ids
         * needs a conversion by the caller.
         */
        public static class QuestionGroupDTOsBean implements Serializable {

            private int groupId;
            private String groupName;
            /**
             * Null until set. The order of the list is whatever the setter was given, since
             * nothing here sorts it.
             */
            private List<String> questionIds;

            public int getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public List<String> getQuestionIds() {
                return questionIds;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setQuestionIds(List<String> questionIds) {
                this.questionIds = questionIds;
            }
        }

        /**
         * One section of the paper. Its groups and results are two independent lists, and nothing
         * here keeps their sizes or order in step.
         */
        public static class QuestionDTOsBean implements Serializable {

            private String itemTypeName;
            private int questionType;
            /**
             * Kept as a String. Summing or comparing scores needs parsing by the caller.
             */
            private String questionScore;
            private List<QuestionGroupDTOsBean> questionGroupDTOs;
            /**
             * Entries are FinalChaperBean3 objects. The list is stored by reference, null until
             * set.
             */
            private List<FinalChaperBean3> resultDTOs;

            public String getItemTypeName() {
                return itemTypeName;
            }

            public int getQuestionType() {
                return questionType;
            }

            public String getQuestionScore() {
                return questionScore;
            }

            public List<QuestionGroupDTOsBean> getQuestionGroupDTOs() {
                return questionGroupDTOs;
            }

            public List<FinalChaperBean3> getResultDTOs() {
                return resultDTOs;
            }


            public void setItemTypeName(String itemTypeName) {
                this.itemTypeName = itemTypeName;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public void setQuestionScore(String questionScore) {
                this.questionScore = questionScore;
            }

            public void setQuestionGroupDTOs(List<QuestionGroupDTOsBean> questionGroupDTOs) {
                this.questionGroupDTOs = questionGroupDTOs;
            }

            public void setResultDTOs(List<FinalChaperBean3> resultDTOs) {
                this.resultDTOs = resultDTOs;
            }
        }
    }
}
