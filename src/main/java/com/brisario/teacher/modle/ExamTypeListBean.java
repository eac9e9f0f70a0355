/*
 * Holds a three-level tree, kept as nested lists with plain getters and setters: each exam type
 * has periods, and each period has subjects. Picking a subject means walking from an exam type to
 * one of its periods and then to one of that period's subjects. Since those ids are Strings, they
 * must be compared with equals, not ==, while the paper type id is compared as an int.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The exam targets to choose from: each exam type with its paper type (written, interview),
 * its periods (school levels) and each period's subjects. Ids are Strings except paperTypeId.
 */
public class ExamTypeListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String examTypeId;
        private String examTypeName;
        /**
         * The only numeric id in the tree. An absent key reads as 0, which cannot be told apart
         * from a real id of 0.
         */
        private int paperTypeId;
        private String paperTypeName;
        /**
         * The nested lists may be null or empty when the reply leaves them out, so each level
         * needs a check before it is indexed.
         */
        private List<ExamPeriodBean> examPeriod;

        public String getExamTypeId() {
            return examTypeId;
        }

        public void setExamTypeId(String examTypeId) {
            this.examTypeId = examTypeId;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public int getPaperTypeId() {
            return paperTypeId;
        }

        public void setPaperTypeId(int paperTypeId) {
            this.paperTypeId = paperTypeId;
        }

        public String getPaperTypeName() {
            return paperTypeName;
        }

        public void setPaperTypeName(String paperTypeName) {
            this.paperTypeName = paperTypeName;
        }

        public List<ExamPeriodBean> getExamPeriod() {
            return examPeriod;
        }

        public void setExamPeriod(List<ExamPeriodBean> examPeriod) {
            this.examPeriod = examPeriod;
        }

        public static class ExamPeriodBean {
            /**
             * Kept as a String like the other ids, so "01" and "1" are different values to equals.
             */
            private String id;
            private String name;
            private List<SubjectBean> subject;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<SubjectBean> getSubject() {
                return subject;
            }

            public void setSubject(List<SubjectBean> subject) {
                this.subject = subject;
            }

            /**
             * The leaf of the tree: a subject holds no further list.
             */
            public static class SubjectBean {
                private String subjectId;
                private String subjectName;

                public String getSubjectId() {
                    return subjectId;
                }

                public void setSubjectId(String subjectId) {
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
}
