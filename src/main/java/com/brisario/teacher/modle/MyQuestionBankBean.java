package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of customListUrl: the question banks on offer for the user's exam, and the ones the user
 * picked, in the user's order. The picked list is sent back as it is to customSetUrl.
 */
public class MyQuestionBankBean {

    private int code;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<QuestionBank> list;
        private List<QuestionBank> myList;

        public List<QuestionBank> getList() {
            return list;
        }

        public void setList(List<QuestionBank> list) {
            this.list = list;
        }

        public List<QuestionBank> getMyList() {
            return myList;
        }

        public void setMyList(List<QuestionBank> myList) {
            this.myList = myList;
        }

        public static class QuestionBank {

            private int subjectId;
            private String subjectName;

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
