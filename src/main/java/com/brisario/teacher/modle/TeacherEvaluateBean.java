package com.brisario.teacher.modle;

import java.util.List;

/**
 * The choices of the teacher-evaluation survey (teacherEvaluate.json): subjects, exam types
 * and class types, each with the id sent back.
 */
public class TeacherEvaluateBean {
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
        private List<Subject> subject;
        private List<ExamType> examType;
        private List<ClassType> classType;

        public List<Subject> getSubject() {
            return subject;
        }

        public void setSubject(List<Subject> subject) {
            this.subject = subject;
        }

        public List<ExamType> getExamType() {
            return examType;
        }

        public void setExamType(List<ExamType> examType) {
            this.examType = examType;
        }

        public List<ClassType> getClassType() {
            return classType;
        }

        public void setClassType(List<ClassType> classType) {
            this.classType = classType;
        }

        public static class Subject {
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

        public static class ExamType {
            private int examId;
            private String examName;

            public int getExamId() {
                return examId;
            }

            public void setExamId(int examId) {
                this.examId = examId;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }
        }

        public static class ClassType {
            private int classId;
            private String className;

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
