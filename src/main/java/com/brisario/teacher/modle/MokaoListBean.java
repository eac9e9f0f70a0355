/*
 * Holds a list of mock exams as plain data: an envelope with code, message and timestamp wraps one
 * DataBean. Its list of MockExamDtoListBean records each describe one mock exam with ids, names,
 * status ints, long start and end times, enrollment counts and the user's participation. Getters
 * return fields unchanged, except getUserJoinPeriod and getUserJoinSubject, which turn null into
 * an empty string. All three classes implement Serializable, and nothing here validates or fills
 * in values, so numbers start at 0 and other fields at null.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class MokaoListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers reading getData().getMockExamDtoList() must check both
     * steps for null.
     */
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public static class DataBean implements Serializable {
        /**
         * The list reference is shared with callers in both directions, so sorting or filtering
         * the returned list reorders or filters this bean's own data.
         */
        private List<MockExamDtoListBean> mockExamDtoList;

        public List<MockExamDtoListBean> getMockExamDtoList() {
            return mockExamDtoList;
        }

        public void setMockExamDtoList(List<MockExamDtoListBean> mockExamDtoList) {
            this.mockExamDtoList = mockExamDtoList;
        }

        public static class MockExamDtoListBean implements Serializable {

            private int id;
            private int mockId;
            private String mockName;
            private String testDesc;
            /**
             * inProgress, status, mockExamStatus and newMock are separate ints that no code here
             * relates to one another, so each must be read on its own.
             */
            private int inProgress;
            private int status;
            /**
             * The apply and mock time pairs are plain longs with no check that the start comes
             * before the end; a caller computing a span such as 5000 minus 2000 gets 3000, but
             * reversed values give a negative result.
             */
            private long applyStartTime;
            private long applyEndTime;
            /**
             * actualEnrollement, virtualEnrollement and enrollementNum are stored separately, and
             * enrollementNum is not computed from the other two, so values of 10 and 5 do not make
             * it 15 unless a setter writes that.
             */
            private int actualEnrollement;
            private int virtualEnrollement;
            private int enrollementNum;
            private int newMock;
            private int periods;
            private long mockStartTime;
            private long mockEndTime;
            private int userId;
            private int mockExamStatus;
            private int trueEstimate;
            private int specificationId;
            /**
             * Separate from specificationId; the two ints are set independently and nothing here
             * keeps them in step.
             */
            private int trueSpecificatio;
            /**
             * mockPriod and mockType hold boxed Integers, so a null element throws
             * NullPointerException when unboxed into an int, as in int p = getMockPriod().get(0).
             */
            private List<Integer> mockPriod;
            private int userJoin;
            private List<Integer> mockType;
            /**
             * Stored as given, including null; only the getters below replace null with "".
             */
            private String userJoinPeriod;
            private String userJoinSubject;

            public int getId() {
                return id;
            }

            public int getMockId() {
                return mockId;
            }

            public String getMockName() {
                return mockName;
            }

            public String getTestDesc() {
                return testDesc;
            }

            public int getInProgress() {
                return inProgress;
            }

            public int getStatus() {
                return status;
            }

            public long getApplyStartTime() {
                return applyStartTime;
            }

            public long getApplyEndTime() {
                return applyEndTime;
            }

            public int getActualEnrollement() {
                return actualEnrollement;
            }

            public int getVirtualEnrollement() {
                return virtualEnrollement;
            }

            public int getEnrollementNum() {
                return enrollementNum;
            }

            public int getNewMock() {
                return newMock;
            }

            public int getPeriods() {
                return periods;
            }

            public long getMockStartTime() {
                return mockStartTime;
            }

            public long getMockEndTime() {
                return mockEndTime;
            }

            public int getUserId() {
                return userId;
            }

            public int getMockExamStatus() {
                return mockExamStatus;
            }

            public int getTrueEstimate() {
                return trueEstimate;
            }

            public int getSpecificationId() {
                return specificationId;
            }

            public int getTrueSpecificatio() {
                return trueSpecificatio;
            }

            public List<Integer> getMockPriod() {
                return mockPriod;
            }

            public int getUserJoin() {
                return userJoin;
            }

            public List<Integer> getMockType() {
                return mockType;
            }

            /**
             * Returns "" for a null field so callers can call methods like isEmpty() directly,
             * while a stored "1" comes back as "1"; getUserJoinSubject follows the same rule.
             */
            public String getUserJoinPeriod() {
                return userJoinPeriod == null ? "" : userJoinPeriod;
            }

            public String getUserJoinSubject() {
                return userJoinSubject == null ? "" : userJoinSubject;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMockId(int mockId) {
                this.mockId = mockId;
            }

            public void setMockName(String mockName) {
                this.mockName = mockName;
            }

            public void setTestDesc(String testDesc) {
                this.testDesc = testDesc;
            }

            public void setInProgress(int inProgress) {
                this.inProgress = inProgress;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setApplyStartTime(long applyStartTime) {
                this.applyStartTime = applyStartTime;
            }

            public void setApplyEndTime(long applyEndTime) {
                this.applyEndTime = applyEndTime;
            }

            public void setActualEnrollement(int actualEnrollement) {
                this.actualEnrollement = actualEnrollement;
            }

            public void setVirtualEnrollement(int virtualEnrollement) {
                this.virtualEnrollement = virtualEnrollement;
            }

            public void setEnrollementNum(int enrollementNum) {
                this.enrollementNum = enrollementNum;
            }

            public void setNewMock(int newMock) {
                this.newMock = newMock;
            }

            public void setPeriods(int periods) {
                this.periods = periods;
            }

            public void setMockStartTime(long mockStartTime) {
                this.mockStartTime = mockStartTime;
            }

            public void setMockEndTime(long mockEndTime) {
                this.mockEndTime = mockEndTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setMockExamStatus(int mockExamStatus) {
                this.mockExamStatus = mockExamStatus;
            }

            public void setTrueEstimate(int trueEstimate) {
                this.trueEstimate = trueEstimate;
            }

            public void setSpecificationId(int specificationId) {
                this.specificationId = specificationId;
            }

            public void setTrueSpecificatio(int trueSpecificatio) {
                this.trueSpecificatio = trueSpecificatio;
            }

            public void setMockPriod(List<Integer> mockPriod) {
                this.mockPriod = mockPriod;
            }

            public void setUserJoin(int userJoin) {
                this.userJoin = userJoin;
            }

            public void setMockType(List<Integer> mockType) {
                this.mockType = mockType;
            }

            public void setUserJoinPeriod(String userJoinPeriod) {
                this.userJoinPeriod = userJoinPeriod;
            }

            public void setUserJoinSubject(String userJoinSubject) {
                this.userJoinSubject = userJoinSubject;
            }
        }
    }
}
