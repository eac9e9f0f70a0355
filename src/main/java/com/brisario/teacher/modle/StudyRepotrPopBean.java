package com.brisario.teacher.modle;

/**
 * The study report pop-up (studyRecordWindowUrl): showFlag 1 shows it for the week from
 * startDayTimeStamp to endDayTimeStamp, studyReordUrl is the report page.
 */
public class StudyRepotrPopBean {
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
        private int showFlag;
        private long startDayTimeStamp;
        private long endDayTimeStamp;
        private String studyReordUrl;

        public int getShowFlag() {
            return showFlag;
        }

        public long getStartDayTimeStamp() {
            return startDayTimeStamp;
        }

        public long getEndDayTimeStamp() {
            return endDayTimeStamp;
        }

        public String getStudyReordUrl() {
            return studyReordUrl;
        }
    }
}
