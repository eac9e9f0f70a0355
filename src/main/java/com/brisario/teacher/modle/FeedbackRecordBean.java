/*
 * Holds one page of feedback records: a status code, a message and a timestamp wrap a Data object
 * whose paging fields describe the page and whose list holds the Feedback entries. None of the
 * three classes implements Serializable, and each accessor only stores or returns its field.
 */
package com.brisario.teacher.modle;

import java.util.List;

public class FeedbackRecordBean {

    private int code;
    /**
     * This is null until setData runs, so a call such as getData().getList() needs it set first.
     */
    private Data data;
    private String msg;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The paging fields are stored side by side and not derived from each other; totalPage is not
     * computed from totalCount and pageSize, so 45 records at 20 per page give 3 pages only if the
     * value 3 was set.
     */
    public static class Data {

        private int currPage;
        private int pageSize;
        /**
         * Data has its own timestamp, separate from the outer one, and the two can differ.
         */
        private long timestamp;
        private int totalCount;
        private int totalPage;
        private List<Feedback> list;

        public int getCurrPage() {
            return currPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<Feedback> getList() {
            return list;
        }

        public void setCurrPage(int currPage) {
            this.currPage = currPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setList(List<Feedback> list) {
            this.list = list;
        }

        /**
         * Nested two levels deep as Data.Feedback; being static, it can be created without a Data
         * instance.
         */
        public static class Feedback {

            private int appFeedbackId;
            /**
             * feedbackTime is a long kept as given, with no unit conversion applied here.
             */
            private long feedbackTime;
            /**
             * labels and subType are single Strings, stored without being split into parts.
             */
            private String labels;
            /**
             * score is a float, so a value such as 4.5 is kept, with the usual float rounding for
             * decimals that binary cannot hold exactly.
             */
            private float score;
            private int status;
            private String subType;
            private String teacherName;
            private int type;

            public int getAppFeedbackId() {
                return appFeedbackId;
            }

            public long getFeedbackTime() {
                return feedbackTime;
            }

            public String getLabels() {
                return labels;
            }

            public float getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }

            public String getSubType() {
                return subType;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getType() {
                return type;
            }

            public void setAppFeedbackId(int appFeedbackId) {
                this.appFeedbackId = appFeedbackId;
            }

            public void setFeedbackTime(long feedbackTime) {
                this.feedbackTime = feedbackTime;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
