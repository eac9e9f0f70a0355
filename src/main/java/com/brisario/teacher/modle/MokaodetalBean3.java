/*
 * Holds a response as Serializable beans: code, msg and timestamp wrap one DataBean with
 * identifiers, times, int status codes, toast text, capsule fields, two MockCourseBean references
 * and a list of PaperDetailsBean entries. Almost every accessor reads or writes its field
 * directly. getSupPaperHoney, the boxed and String getters of MockCourseBean, and getMockRecordUrl
 * replace null with a default. capsuleCourse, both course beans and paperDetails stay null until
 * they are set.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MokaodetalBean3 implements Serializable {

    private int code;
    private DataBean data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Its status and type fields are plain ints that this bean does not interpret; unset
     * primitives read as 0 and unset strings as null.
     */
    public static class DataBean implements Serializable {

        /**
         * capsuleCourse, mockCourse and toastCourse are set independently; mockCourse and
         * toastCourse share the MockCourseBean type but hold separate fields.
         */
        private CapsuleImageBean capsuleCourse;
        private int evfalg;
        private MockCourseBean mockCourse;
        /**
         * The times are raw longs with no unit conversion here, and an unset time reads as 0.
         */
        private long mockEndTime;
        private int mockExamStatus;
        private int mockId;
        private String mockName;
        private long mockStartTime;
        private int mockStatus;
        private int mockType;
        private int periods;
        private int trueEstimate;
        private int isSkip;
        private String submitToastNote;
        private int submitToastType;
        private MockCourseBean toastCourse;
        /**
         * Null until setPaperDetails is called; the getter returns the stored list itself, so
         * edits made through it change this bean.
         */
        private List<PaperDetailsBean> paperDetails;
        private int actualEnrollement;
        private long articleId;
        private String testDesc;

        private int sendCourseTip;
        private int capsuleStatus;
        private String capsuleImgUrl;
        private long jobId;
        /**
         * Boxed so that the value can be absent; its getter reports null as 0.
         */
        private Integer supPaperHoney;

        public Integer getSupPaperHoney() {
            // The conditional has type int, so a stored value is unboxed and reboxed, and an unset
            // field returns 0 rather than null.
            return supPaperHoney == null ? 0 : supPaperHoney;
        }

        public void setSupPaperHoney(Integer supPaperHoney) {
            this.supPaperHoney = supPaperHoney;
        }

        public CapsuleImageBean getCapsuleCourse() {
            return capsuleCourse;
        }

        public void setCapsuleCourse(CapsuleImageBean capsuleCourse) {
            this.capsuleCourse = capsuleCourse;
        }

        public int getPeriods() {
            return periods;
        }

        public void setPeriods(int periods) {
            this.periods = periods;
        }

        public long getJobId() {
            return jobId;
        }

        public void setJobId(long jobId) {
            this.jobId = jobId;
        }

        public String getTestDesc() {
            return testDesc;
        }

        public void setTestDesc(String testDesc) {
            this.testDesc = testDesc;
        }

        public int getSendCourseTip() {
            return sendCourseTip;
        }

        public void setSendCourseTip(int sendCourseTip) {
            this.sendCourseTip = sendCourseTip;
        }

        public int getIsSkip() {
            return isSkip;
        }

        public void setIsSkip(int isSkip) {
            this.isSkip = isSkip;
        }

        public String getCapsuleImgUrl() {
            return capsuleImgUrl;
        }

        public void setCapsuleImgUrl(String capsuleImgUrl) {
            this.capsuleImgUrl = capsuleImgUrl;
        }

        public int getCapsuleStatus() {
            return capsuleStatus;
        }

        public void setCapsuleStatus(int capsuleStatus) {
            this.capsuleStatus = capsuleStatus;
        }

        public long getArticleId() {
            return articleId;
        }

        public void setArticleId(long articleId) {
            this.articleId = articleId;
        }

        public String getSubmitToastNote() {
            return submitToastNote;
        }

        public void setSubmitToastNote(String submitToastNote) {
            this.submitToastNote = submitToastNote;
        }

        public int getSubmitToastType() {
            return submitToastType;
        }

        public void setSubmitToastType(int submitToastType) {
            this.submitToastType = submitToastType;
        }

        public int getActualEnrollement() {
            return actualEnrollement;
        }

        public void setActualEnrollement(int actualEnrollement) {
            this.actualEnrollement = actualEnrollement;
        }

        public MockCourseBean getToastCourse() {
            return toastCourse;
        }

        public void setToastCourse(MockCourseBean toastCourse) {
            this.toastCourse = toastCourse;
        }

        public int getEvfalg() {
            return evfalg;
        }

        public void setEvfalg(int evfalg) {
            this.evfalg = evfalg;
        }

        public MockCourseBean getMockCourse() {
            return mockCourse;
        }

        public void setMockCourse(MockCourseBean mockCourse) {
            this.mockCourse = mockCourse;
        }

        public long getMockEndTime() {
            return mockEndTime;
        }

        public void setMockEndTime(long mockEndTime) {
            this.mockEndTime = mockEndTime;
        }

        public int getMockExamStatus() {
            return mockExamStatus;
        }

        public void setMockExamStatus(int mockExamStatus) {
            this.mockExamStatus = mockExamStatus;
        }

        public int getMockId() {
            return mockId;
        }

        public void setMockId(int mockId) {
            this.mockId = mockId;
        }

        public String getMockName() {
            return mockName;
        }

        public void setMockName(String mockName) {
            this.mockName = mockName;
        }

        public long getMockStartTime() {
            return mockStartTime;
        }

        public void setMockStartTime(long mockStartTime) {
            this.mockStartTime = mockStartTime;
        }

        public int getMockStatus() {
            return mockStatus;
        }

        public void setMockStatus(int mockStatus) {
            this.mockStatus = mockStatus;
        }

        public int getMockType() {
            return mockType;
        }

        public void setMockType(int mockType) {
            this.mockType = mockType;
        }

        public int getTrueEstimate() {
            return trueEstimate;
        }

        public void setTrueEstimate(int trueEstimate) {
            this.trueEstimate = trueEstimate;
        }

        public List<PaperDetailsBean> getPaperDetails() {
            return paperDetails;
        }

        public void setPaperDetails(List<PaperDetailsBean> paperDetails) {
            this.paperDetails = paperDetails;
        }

        /**
         * Each getter for a boxed or String field returns a default when its field is null: 0 for
         * courseId and goodsId, an empty string for courseName, and "0" for price and signAmount.
         */
        public static class MockCourseBean implements Serializable {

            private Long courseId;
            private String courseName;
            private long courseStartTime;
            private Long goodsId;
            private int online;
            private String price;
            private String signAmount;

            public Long getCourseId() {
                // Long and int in the conditional promote to long, so null yields a Long of 0 and
                // a stored value comes back with the same number.
                return courseId == null ? 0 : courseId;
            }

            public void setCourseId(Long courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                // Returning empty text instead of null lets callers use the name without a null
                // check.
                return courseName == null ? "" : courseName;
            }

            public Long getGoodsId() {
                return goodsId == null ? 0 : goodsId;
            }

            public void setGoodsId(Long goodsId) {
                this.goodsId = goodsId;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public long getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(long courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public String getPrice() {
                // Price stays text, and its default is the string "0", not a number.
                return price == null ? "0" : price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSignAmount() {
                return signAmount == null ? "0" : signAmount;
            }

            public void setSignAmount(String signAmount) {
                this.signAmount = signAmount;
            }
        }

        /**
         * Both fields are primitives, so an instance with nothing set reads goodsId 0 and online
         * 0.
         */
        public static class CapsuleImageBean implements Serializable {
            private long goodsId;
            private int online;

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }
        }

        /**
         * Unlike the score getters of MokaoPaperBean and MokaoRankBean, getScore here returns the
         * stored text untouched, and totalScore is a double rather than text.
         */
        public static class PaperDetailsBean implements Serializable {

            private int examCommitStatus;
            private long examEndTime;
            private long examStartTime;
            private int examStatus;
            private String mockRecordUrl;
            private int numberOfParticipants;
            /**
             * paperId and userPaperId are ints here, while the paper ids in MokaoPaperBean are
             * longs.
             */
            private int paperId;
            private String paperName;
            private int rank;
            /**
             * score is text while totalScore is a double, so comparing the two needs parsing
             * first.
             */
            private String score;
            private int status;
            private String subjects;
            private int totalNumberOfParticipants;
            private double totalScore;
            private int userPaperId;
            private boolean beeHoney;
            private boolean passed;
            /**
             * periods is text here, while DataBean.periods is an int.
             */
            private String periods;

            public int getExamCommitStatus() {
                return examCommitStatus;
            }

            public void setExamCommitStatus(int examCommitStatus) {
                this.examCommitStatus = examCommitStatus;
            }

            public long getExamEndTime() {
                return examEndTime;
            }

            public void setExamEndTime(long examEndTime) {
                this.examEndTime = examEndTime;
            }

            public long getExamStartTime() {
                return examStartTime;
            }

            public void setExamStartTime(long examStartTime) {
                this.examStartTime = examStartTime;
            }

            public int getExamStatus() {
                return examStatus;
            }

            public void setExamStatus(int examStatus) {
                this.examStatus = examStatus;
            }

            public String getMockRecordUrl() {
                // Returns an empty string for an unset URL, so this getter never gives callers
                // null.
                return mockRecordUrl == null ? "" : mockRecordUrl;
            }

            public void setMockRecordUrl(String mockRecordUrl) {
                this.mockRecordUrl = mockRecordUrl;
            }

            public int getNumberOfParticipants() {
                return numberOfParticipants;
            }

            public void setNumberOfParticipants(int numberOfParticipants) {
                this.numberOfParticipants = numberOfParticipants;
            }

            public int getPaperId() {
                return paperId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public String getPaperName() {
                return paperName;
            }

            public void setPaperName(String paperName) {
                this.paperName = paperName;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSubjects() {
                return subjects;
            }

            public void setSubjects(String subjects) {
                this.subjects = subjects;
            }

            public int getTotalNumberOfParticipants() {
                return totalNumberOfParticipants;
            }

            public void setTotalNumberOfParticipants(int totalNumberOfParticipants) {
                this.totalNumberOfParticipants = totalNumberOfParticipants;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public int getUserPaperId() {
                return userPaperId;
            }

            public void setUserPaperId(int userPaperId) {
                this.userPaperId = userPaperId;
            }

            public boolean isBeeHoney() {
                return beeHoney;
            }

            public void setBeeHoney(boolean beeHoney) {
                this.beeHoney = beeHoney;
            }

            public boolean isPassed() {
                return passed;
            }

            public void setPassed(boolean passed) {
                this.passed = passed;
            }

            public String getPeriods() {
                return periods;
            }

            public void setPeriods(String periods) {
                this.periods = periods;
            }
        }
    }
}
