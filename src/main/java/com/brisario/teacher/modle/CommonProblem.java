/*
 * Holds the common-questions reply as a code, a message and a DataBean whose list has one
 * CommonProblemListBean per question. Each field has a plain getter and setter and no logic.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The common-questions list of the help screen: each entry has the id SubProblemActivity
 * loads and the question shown in the row.
 */
public class CommonProblem {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set; the rows keep the order they were given, since nothing here sorts
         * them.
         */
        private List<CommonProblemListBean> commonProblemList;

        public List<CommonProblemListBean> getCommonProblemList() {
            return commonProblemList;
        }

        public void setCommonProblemList(List<CommonProblemListBean> commonProblemList) {
            this.commonProblemList = commonProblemList;
        }

        public static class CommonProblemListBean {
            /**
             * A long, so the id handed to the detail screen should stay a long; narrowing it to
             * int would drop the high bits of a large id.
             */
            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
