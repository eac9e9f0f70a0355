package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of interviewSubjectIdListUrl: the interview bank home of one subject, with the study
 * progress, the drilled and total question counts and the question categories.
 */
public class InterviewHomeBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Shown as it comes, e.g. "35%"; InterviewLibraryActivity strips the "%".
         */
        private String progress;
        private int drillNum;
        private int totalNum;
        private List<InterviewItemBean> categoryList;

        public String getProgress() {
            return progress;
        }

        public int getDrillNum() {
            return drillNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public List<InterviewItemBean> getCategoryList() {
            return categoryList;
        }

        /**
         * One question category; its id is passed on as "categoryId".
         */
        public static class InterviewItemBean {

            private long id;
            private String name;
            private int drillNum;
            private int totalNum;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getDrillNum() {
                return drillNum;
            }

            public int getTotalNum() {
                return totalNum;
            }
        }
    }
}
