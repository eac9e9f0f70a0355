/*
 * Holds one day's view of a signed-up learning plan: the plan's title and image, the user's
 * overall and daily status, success counts and percentages, other users' avatars and a row of day
 * beans. Getters only, so nothing here sets or checks a value.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * A signed-up learning plan (challenge match) on one day. userTodayStatus: 0 not started,
 * 1 done, 2 failed (the challenge is broken off); type 1 counts listening minutes, type 2
 * questions.
 */
public class LearningPlanDetailsBean {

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
        /**
         * Overall sign-up state, separate from userTodayStatus; the class comment gives codes only
         * for the latter.
         */
        private int userStatus;
        private int userTodayStatus;
        private int successDay;
        /**
         * Percentages are kept as text, so any arithmetic on them needs parsing first.
         */
        private String successPercentage;
        private String todaySuccessPercentage;
        private String surpassPercentage;
        /**
         * Plan length in days, an int that defaults to 0 when unset.
         */
        private int challengeMatchDay;
        private int daySuccessCount;
        private int userSuccessCount;
        /**
         * Whether a failed plan may be signed up for again.
         */
        private boolean retry;
        /**
         * Names of the courses studied today (type 1).
         */
        private List<String> studyDetails;
        /**
         * Avatar URLs of other users as plain Strings; null when absent.
         */
        private List<String> userAvatars;
        /**
         * Null when absent; each entry's flags are read through isIsBefore and isIsClick.
         */
        private List<DaysBean> days;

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

        public int getUserStatus() {
            return userStatus;
        }

        public int getUserTodayStatus() {
            return userTodayStatus;
        }

        public int getSuccessDay() {
            return successDay;
        }

        public String getSuccessPercentage() {
            return successPercentage;
        }

        public String getTodaySuccessPercentage() {
            return todaySuccessPercentage;
        }

        public String getSurpassPercentage() {
            return surpassPercentage;
        }

        public int getChallengeMatchDay() {
            return challengeMatchDay;
        }

        public int getDaySuccessCount() {
            return daySuccessCount;
        }

        public int getUserSuccessCount() {
            return userSuccessCount;
        }

        public boolean isRetry() {
            return retry;
        }

        public List<String> getStudyDetails() {
            return studyDetails;
        }

        public List<String> getUserAvatars() {
            return userAvatars;
        }

        public List<DaysBean> getDays() {
            return days;
        }

        /**
         * One day of the plan: isBefore marks days that have begun, isClick the day shown.
         */
        public static class DaysBean {

            private int dayNum;
            /**
             * The getter is isIsBefore rather than isBefore because the field name already starts
             * with "is".
             */
            private boolean isBefore;
            private boolean isClick;

            public int getDayNum() {
                return dayNum;
            }

            public boolean isIsBefore() {
                return isBefore;
            }

            public boolean isIsClick() {
                return isClick;
            }
        }
    }
}
