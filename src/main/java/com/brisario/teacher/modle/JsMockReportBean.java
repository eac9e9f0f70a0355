package com.brisario.teacher.modle;

/**
 * Message the mock report page sends through dlsWebAppBridge.option(json). action names what to
 * do (MOCK_REPORT_JUMP opens the analysis), data.sortNum is the 1-based question number.
 */
public class JsMockReportBean {

    private String action;
    private DataBean data;

    public String getAction() {
        return action;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int sortNum;

        public int getSortNum() {
            return sortNum;
        }
    }
}
