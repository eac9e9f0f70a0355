/*
 * Holds the honey points page reply: code and msg, then a DataBean with the user's balance and
 * profile and two row lists whose items share title, content and redirectType. Only getters exist,
 * so nothing in this code sets a field; they keep Java defaults (0, false, null) unless filled by
 * reflection.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Honey points page (pointsUsageAndGainUrl): the user's balance and avatar, the list of ways
 * the honey is used and the list of ways to earn it. redirectType picks the row icon; 21 opens the
 * daily tasks.
 */
public class HoneyActionBean {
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
        private String nickName;
        private String avatar;
        /**
         * An int, unlike the mall's text total, so a missing value reads 0 rather than null.
         */
        private int pointsBalance;
        private String ruleUrl;
        /**
         * Use rows and gain rows are distinct types with identical fields, so code handling both
         * must treat the two lists separately.
         */
        private List<PointsUsageBean> pointsUsage;
        private List<PointsGainBean> pointsGain;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getPointsBalance() {
            return pointsBalance;
        }

        public String getRuleUrl() {
            return ruleUrl;
        }

        public List<PointsUsageBean> getPointsUsage() {
            return pointsUsage;
        }

        public List<PointsGainBean> getPointsGain() {
            return pointsGain;
        }

        public static class PointsUsageBean {
            private String title;
            private String content;
            /**
             * Defaults to 0 when absent; of the values, only 21 is given a meaning in the class
             * comment.
             */
            private int redirectType;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getRedirectType() {
                return redirectType;
            }
        }

        public static class PointsGainBean {
            private String title;
            private String content;
            private int redirectType;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getRedirectType() {
                return redirectType;
            }
        }
    }
}
