package com.brisario.teacher.modle;

/**
 * Study-centre statistics for the chosen period: days since registration, listening minutes,
 * questions done, mocks taken, and the link to the study report.
 */
public class LearningPlanBean {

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

        private int registrationDays;
        /**
         * Listening time in minutes.
         */
        private int courseCount;
        private int questionCount;
        private int mockCount;
        private String reportUrl;

        public int getRegistrationDays() {
            return registrationDays;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getMockCount() {
            return mockCount;
        }

        public String getReportUrl() {
            return reportUrl;
        }
    }
}
