/*
 * Holds a code, message and timestamp around one DataBean page of exercise records. The page gives
 * currPage, pageSize, totalCount and totalPage together with the list of ListBean entries on it.
 * Each ListBean stores one record's item and right counts, result and knowledge ids, an exercise
 * time, chapter and break-point names, a break-point number, a paper type and a rightRate String.
 * Every value is stored as given, and nothing here checks that the list size matches pageSize or
 * recomputes totalPage or rightRate.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class ExerciseRecordBean implements Serializable {

    private int code;
    private String msg;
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

    public static class DataBean {

        /**
         * The four paging ints are independent fields. For example, totalCount 45 with pageSize 20
         * fits totalPage 3 (45 / 20 rounded up), but since no method here derives it, a caller
         * deciding whether more pages remain must use the stored totalPage or work it out itself.
         */
        private int currPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        /**
         * Null until setList runs; the list is kept by reference, not copied.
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

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int itemCount;
            private int rightCount;
            /**
             * Both ids are longs, unlike the int userExamPaperResultId in ExersieResultBean, so
             * narrowing one into that field with a cast can drop its high bits.
             */
            private long userExamPaperResultId;
            private long examKnowledgeId;
            private long exerciseTime;
            private String chapterName;
            private String breakPointName;
            private int breakPointNum;
            private int paperType;
            /**
             * Stored independently of rightCount and itemCount: setting rightCount 8 and itemCount
             * 10 leaves rightRate unchanged, so a rate shown to users comes only from
             * setRightRate.
             */
            private String rightRate;

            public int getItemCount() {
                return itemCount;
            }

            public int getRightCount() {
                return rightCount;
            }

            public long getUserExamPaperResultId() {
                return userExamPaperResultId;
            }

            public long getExamKnowledgeId() {
                return examKnowledgeId;
            }

            public long getExerciseTime() {
                return exerciseTime;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getBreakPointName() {
                return breakPointName;
            }

            public int getBreakPointNum() {
                return breakPointNum;
            }

            public int getPaperType() {
                return paperType;
            }

            public String getRightRate() {
                return rightRate;
            }

            public void setItemCount(int itemCount) {
                this.itemCount = itemCount;
            }

            public void setRightCount(int rightCount) {
                this.rightCount = rightCount;
            }

            public void setUserExamPaperResultId(long userExamPaperResultId) {
                this.userExamPaperResultId = userExamPaperResultId;
            }

            public void setExamKnowledgeId(long examKnowledgeId) {
                this.examKnowledgeId = examKnowledgeId;
            }

            public void setExerciseTime(long exerciseTime) {
                this.exerciseTime = exerciseTime;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public void setBreakPointName(String breakPointName) {
                this.breakPointName = breakPointName;
            }

            public void setBreakPointNum(int breakPointNum) {
                this.breakPointNum = breakPointNum;
            }

            public void setPaperType(int paperType) {
                this.paperType = paperType;
            }

            public void setRightRate(String rightRate) {
                this.rightRate = rightRate;
            }
        }
    }
}
