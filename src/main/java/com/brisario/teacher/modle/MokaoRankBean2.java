package com.brisario.teacher.modle;

import java.util.List;

/**
 * Mock exam ranking: the ranking rows, the user's own ranking and, for a job ranking, the job.
 * ranking and score are text, as they are shown as given.
 */
public class MokaoRankBean2 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MyRankingBean myRanking;
        private List<RankingBean> ranking;
        private JobInfo jobInfo;

        public MyRankingBean getMyRanking() {
            return myRanking;
        }

        public List<RankingBean> getRanking() {
            return ranking;
        }

        public JobInfo getJobInfo() {
            return jobInfo;
        }

        /**
         * status 1 means the user is not on the list (a make-up exam).
         */
        public static class MyRankingBean {

            private int status;
            private String ranking;
            private String score;

            public int getStatus() {
                return status;
            }

            public String getRanking() {
                return ranking;
            }

            public String getScore() {
                return score;
            }
        }

        public static class RankingBean {

            private String nick;
            private String score;
            private String ranking;

            public String getNick() {
                return nick;
            }

            public String getScore() {
                return score;
            }

            public String getRanking() {
                return ranking;
            }
        }

        public static class JobInfo {

            private String recruitmentUnit;
            private String jobName;

            public String getRecruitmentUnit() {
                return recruitmentUnit;
            }

            public String getJobName() {
                return jobName;
            }
        }
    }
}
