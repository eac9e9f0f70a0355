package com.brisario.teacher.modle;

/**
 * Details of a learning plan (challenge match) before signing up. Type 1 counts listening
 * minutes a day, other types count questions a day; challengeMatchLimit is that daily amount.
 */
public class LearningPlanStartBean {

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

        private long id;
        private String title;
        private String img;
        private int type;
        private int challengeMatchLimit;
        private int challengeMatchDay;
        private String challengeMatchContent;
        private String challengeMatchRule;
        private int userCount;
        /**
         * Last moment to sign up, in epoch milliseconds.
         */
        private long endDay;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public int getChallengeMatchLimit() {
            return challengeMatchLimit;
        }

        public int getChallengeMatchDay() {
            return challengeMatchDay;
        }

        public String getChallengeMatchContent() {
            return challengeMatchContent;
        }

        public String getChallengeMatchRule() {
            return challengeMatchRule;
        }

        public int getUserCount() {
            return userCount;
        }

        public long getEndDay() {
            return endDay;
        }
    }
}
