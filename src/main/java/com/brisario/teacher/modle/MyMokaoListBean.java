/*
 * Plain mutable data holder in three nested levels: the outer object carries an integer code, a
 * message, a timestamp and one DataBean; DataBean carries a list of MockExamDtoListBean; each of
 * those carries the fields of one entry. Nothing here validates, converts or links fields, and
 * every getter returns the stored value except two String getters that turn null into an empty
 * string. Every level implements Serializable, so the whole graph can go through Java object
 * serialization as long as the List objects placed in it are themselves serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape; adding, removing or retyping a field changes it, and copies serialized before the
 * change then fail to deserialize.
 */
public class MyMokaoListBean implements Serializable {
    /**
     * Primitive fields start at 0 and are never null, so an unset code cannot be told apart from a
     * code of 0.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Stored as a raw long; no unit or time zone is applied anywhere in this class.
     */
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

    public static class DataBean implements Serializable {
        /**
         * The field and its accessors carry different names, so anything that maps by field name
         * sees userMockExamDtoList while bean-property access sees mockExamDtoList; renaming
         * either side changes which name that mapping uses.
         */
        private List<MockExamDtoListBean> userMockExamDtoList;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this object; it is null until set.
         */
        public List<MockExamDtoListBean> getMockExamDtoList() {
            return userMockExamDtoList;
        }

        public void setMockExamDtoList(List<MockExamDtoListBean> mockExamDtoList) {
            this.userMockExamDtoList = mockExamDtoList;
        }

        public static class MockExamDtoListBean implements Serializable {
            /**
             * Counters and flag-like ints such as inProgress, newMock and status hold whatever
             * number was set; no range is checked, and unset ones read as 0.
             */
            private int actualEnrollement;
            /**
             * The four time fields are plain longs with no ordering enforced, so applyStartTime
             * may exceed applyEndTime if set that way.
             */
            private long applyEndTime;
            private long applyStartTime;
            private int enrollementNum;
            private int id;
            private int inProgress;
            private long mockEndTime;
            private int mockExamStatus;
            private int mockId;
            private String mockName;
            private long mockStartTime;
            private int newMock;
            private int periods;
            private int specificationId;
            private int status;
            private String testDesc;
            private int trueEstimate;
            private int trueSpecificatio;
            /**
             * Both lists are stored by reference and stay null when unset, unlike the two join
             * strings below, which read back as empty.
             */
            private List<Integer> mockPriod;
            private List<Integer> mockType;
            private int userId;
            private String userJoinPeriod;
            private String userJoinSubject;

            private int virtualEnrollement;

            public int getActualEnrollement() {
                return actualEnrollement;
            }

            public long getApplyEndTime() {
                return applyEndTime;
            }

            public long getApplyStartTime() {
                return applyStartTime;
            }

            public int getEnrollementNum() {
                return enrollementNum;
            }

            public int getId() {
                return id;
            }

            public int getInProgress() {
                return inProgress;
            }

            public long getMockEndTime() {
                return mockEndTime;
            }

            public int getMockExamStatus() {
                return mockExamStatus;
            }

            public int getMockId() {
                return mockId;
            }

            public String getMockName() {
                return mockName;
            }

            public long getMockStartTime() {
                return mockStartTime;
            }

            public int getNewMock() {
                return newMock;
            }

            public int getPeriods() {
                return periods;
            }

            public int getSpecificationId() {
                return specificationId;
            }

            public int getStatus() {
                return status;
            }

            public String getTestDesc() {
                return testDesc;
            }

            public int getTrueEstimate() {
                return trueEstimate;
            }

            public int getTrueSpecificatio() {
                return trueSpecificatio;
            }

            public List<Integer> getMockPriod() {
                return mockPriod;
            }

            public List<Integer> getMockType() {
                return mockType;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserJoinPeriod() {
                // Null is replaced by an empty string, so callers can call String methods on the
                // result directly; after setUserJoinPeriod(null) this returns "", while
                // getMockName() in the same state returns null.
                return userJoinPeriod == null ? "" : userJoinPeriod;
            }

            public String getUserJoinSubject() {
                // Same null-to-empty substitution as getUserJoinPeriod; the field itself still
                // holds null, so serialization keeps the null.
                return userJoinSubject == null ? "" : userJoinSubject;
            }

            public int getVirtualEnrollement() {
                return virtualEnrollement;
            }

            public void setActualEnrollement(int actualEnrollement) {
                this.actualEnrollement = actualEnrollement;
            }

            public void setApplyEndTime(long applyEndTime) {
                this.applyEndTime = applyEndTime;
            }

            public void setApplyStartTime(long applyStartTime) {
                this.applyStartTime = applyStartTime;
            }

            public void setEnrollementNum(int enrollementNum) {
                this.enrollementNum = enrollementNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInProgress(int inProgress) {
                this.inProgress = inProgress;
            }

            public void setMockEndTime(long mockEndTime) {
                this.mockEndTime = mockEndTime;
            }

            public void setMockExamStatus(int mockExamStatus) {
                this.mockExamStatus = mockExamStatus;
            }

            public void setMockId(int mockId) {
                this.mockId = mockId;
            }

            public void setMockName(String mockName) {
                this.mockName = mockName;
            }

            public void setMockStartTime(long mockStartTime) {
                this.mockStartTime = mockStartTime;
            }

            public void setNewMock(int newMock) {
                this.newMock = newMock;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }

            public void setSpecificationId(int specificationId) {
                this.specificationId = specificationId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTestDesc(String testDesc) {
                this.testDesc = testDesc;
            }

            public void setTrueEstimate(int trueEstimate) {
                this.trueEstimate = trueEstimate;
            }

            public void setTrueSpecificatio(int trueSpecificatio) {
                this.trueSpecificatio = trueSpecificatio;
            }

            public void setMockPriod(List<Integer> mockPriod) {
                this.mockPriod = mockPriod;
            }

            public void setMockType(List<Integer> mockType) {
                this.mockType = mockType;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserJoinPeriod(String userJoinPeriod) {
                // Stores the argument as given, including null; the substitution happens only on
                // read.
                this.userJoinPeriod = userJoinPeriod;
            }

            public void setUserJoinSubject(String userJoinSubject) {
                this.userJoinSubject = userJoinSubject;
            }

            public void setVirtualEnrollement(int virtualEnrollement) {
                this.virtualEnrollement = virtualEnrollement;
            }

        }
    }
}
