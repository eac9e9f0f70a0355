/*
 * Holds a status code, message, timestamp and a payload of papers grouped by year. data holds a
 * list of year groups, and each group holds its year and a list of paper entries. Each paper entry
 * stores its id, name, two usage counts, goON and its own year. Every level implements
 * Serializable, so the whole tree can be written with Java serialization as long as the stored
 * lists are serializable too.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class RealTestListBean implements Serializable {

    private int code;
    private String msg;
    private long timestamp;
    /**
     * A single object here, unlike QuestionBankBean, whose data is a list. It is null until set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<PaperDTOsBean> paperDTOs;

        public List<PaperDTOsBean> getPaperDTOs() {
            return paperDTOs;
        }

        public void setPaperDTOs(List<PaperDTOsBean> paperDTOs) {
            this.paperDTOs = paperDTOs;
        }

        /**
         * One year group. The year is held as text, not as a number, and getListDTOList returns
         * null until a list is set.
         */
        public static class PaperDTOsBean implements Serializable {

            private String year;
            private List<ListDTOListBean> listDTOList;

            public String getYear() {
                return year;
            }

            public List<ListDTOListBean> getListDTOList() {
                return listDTOList;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setListDTOList(List<ListDTOListBean> listDTOList) {
                this.listDTOList = listDTOList;
            }

            public static class ListDTOListBean implements Serializable {

                private int paperId;
                private String paperName;
                private int useCount;
                private int exerciseUserCount;
                /**
                 * goON is a plain int with no accessor logic, so it reads 0 when never set.
                 */
                private int goON;
                /**
                 * Each paper also carries its own year, stored apart from the enclosing group's
                 * year, and nothing here checks that the two agree.
                 */
                private String year;

                public int getPaperId() {
                    return paperId;
                }

                public String getPaperName() {
                    return paperName;
                }

                public int getUseCount() {
                    return useCount;
                }

                public int getExerciseUserCount() {
                    return exerciseUserCount;
                }

                public int getGoON() {
                    return goON;
                }

                public String getYear() {
                    return year;
                }

                public void setPaperId(int paperId) {
                    this.paperId = paperId;
                }

                public void setPaperName(String paperName) {
                    this.paperName = paperName;
                }

                public void setUseCount(int useCount) {
                    this.useCount = useCount;
                }

                public void setExerciseUserCount(int exerciseUserCount) {
                    this.exerciseUserCount = exerciseUserCount;
                }

                public void setGoON(int goON) {
                    this.goON = goON;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }
        }
    }
}
