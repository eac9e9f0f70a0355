/*
 * Holds one page of study report entries in three nested levels. The outer class wraps a status
 * code, message, timestamp and a single DataBean. DataBean holds the paging fields and the
 * ListBean entries for that page. All three levels implement Serializable, so a filled report can
 * be serialized as one object graph. The only accessor with logic is getStudyReordUrl, which turns
 * a null URL into an empty string.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class StudyRepotrListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * A single object rather than a list, unlike the task beans, and null until setData is called.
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

    /**
     * The paging values are stored side by side and nothing ties them together. For example,
     * totalCount 45 with pageSize 20 gives totalPage 3 only if the filler sets it so, because no
     * method here computes one value from the others.
     */
    public static class DataBean implements Serializable {

        private int currPage;
        private int pageSize;
        private int totalCount;
        /**
         * This timestamp is separate from the outer one, and either can be 0 if never set.
         */
        private long timestamp;
        private int totalPage;
        /**
         * Null until setList is called. An empty page and a missing list are therefore different
         * states for callers.
         */
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each entry gives its start and end both as a String (startDay, endDay) and as a long
         * timestamp. Each form is set on its own, and the two are never checked against each
         * other.
         */
        public static class ListBean implements Serializable {

            private int status;
            private int userId;
            private long startDayTimeStamp;
            private long endDayTimeStamp;
            private int id;
            private int examPeriod;
            private int examType;
            private String startDay;
            private String endDay;
            /**
             * The name is used as written. Its getter and setter share that spelling, so renaming
             * the field means renaming both accessors.
             */
            private String studyReordUrl;

            public String getEndDay() {
                return endDay;
            }

            public long getEndDayTimeStamp() {
                return endDayTimeStamp;
            }

            public int getExamPeriod() {
                return examPeriod;
            }

            public int getExamType() {
                return examType;
            }

            public int getId() {
                return id;
            }

            public String getStartDay() {
                return startDay;
            }

            public long getStartDayTimeStamp() {
                return startDayTimeStamp;
            }

            public int getStatus() {
                return status;
            }

            public String getStudyReordUrl() {
                // Returns "" in place of null, so an entry with no URL yields a length of 0
                // instead of a NullPointerException. The field itself can still hold null, and
                // setStudyReordUrl(null) is accepted.
                return studyReordUrl == null ? "" : studyReordUrl;
            }

            public int getUserId() {
                return userId;
            }

            public void setEndDay(String endDay) {
                this.endDay = endDay;
            }

            public void setEndDayTimeStamp(long endDayTimeStamp) {
                this.endDayTimeStamp = endDayTimeStamp;
            }

            public void setExamPeriod(int examPeriod) {
                this.examPeriod = examPeriod;
            }

            public void setExamType(int examType) {
                this.examType = examType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStartDay(String startDay) {
                this.startDay = startDay;
            }

            public void setStartDayTimeStamp(long startDayTimeStamp) {
                this.startDayTimeStamp = startDayTimeStamp;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStudyReordUrl(String studyReordUrl) {
                this.studyReordUrl = studyReordUrl;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
