/*
 * Holds a reply whose Data object describes an exam setup as pairs of display text and numeric
 * value. The pairs cover exam type, subject, province, city and period, plus paperType with
 * paperTypeNum. Neither class implements Serializable. Values are stored and returned as given,
 * and nothing enforces a match between a name and its number.
 */
package com.brisario.teacher.modle;

public class UserExamBean {

    private int code;
    /**
     * Null until setData is called, and then it holds a single Data object rather than a list.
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

    public static class Data {

        /**
         * Each text field has a numeric companion set separately, for example examProvince with
         * examProvinceId. Setting one does not change the other, so code that changes a selection
         * must update both to keep them matching.
         */
        private String examType;
        private String subjectName;
        /**
         * paperTypeNum pairs with paperType as the ids pair with the other names. Unset ints read
         * 0 and unset Strings read null.
         */
        private int paperTypeNum;
        private int subjectId;
        private String examProvince;
        /**
         * examProvinceId, examTypeId, examPeriodId, examCityId and subjectId are all ints, so 0
         * cannot be told apart from a missing value.
         */
        private int examProvinceId;
        private String paperType;
        private int examTypeId;
        private int examPeriodId;
        private int examCityId;
        private String examCity;
        private String examPeriod;

        public String getExamCity() {
            return examCity;
        }

        public int getExamCityId() {
            return examCityId;
        }

        public String getExamPeriod() {
            return examPeriod;
        }

        public int getExamPeriodId() {
            return examPeriodId;
        }

        public String getExamProvince() {
            return examProvince;
        }

        public int getExamProvinceId() {
            return examProvinceId;
        }

        public String getExamType() {
            return examType;
        }

        public int getExamTypeId() {
            return examTypeId;
        }

        public String getPaperType() {
            return paperType;
        }

        public int getPaperTypeNum() {
            return paperTypeNum;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setExamCity(String examCity) {
            this.examCity = examCity;
        }

        public void setExamCityId(int examCityId) {
            this.examCityId = examCityId;
        }

        public void setExamPeriod(String examPeriod) {
            this.examPeriod = examPeriod;
        }

        public void setExamPeriodId(int examPeriodId) {
            this.examPeriodId = examPeriodId;
        }

        public void setExamProvince(String examProvince) {
            this.examProvince = examProvince;
        }

        public void setExamProvinceId(int examProvinceId) {
            this.examProvinceId = examProvinceId;
        }

        public void setExamType(String examType) {
            this.examType = examType;
        }

        public void setExamTypeId(int examTypeId) {
            this.examTypeId = examTypeId;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public void setPaperTypeNum(int paperTypeNum) {
            this.paperTypeNum = paperTypeNum;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }
    }
}
