package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of faultItemStructUrl: the wrong-question book of one subject as chapters (groups) with
 * their knowledge points (children), each with its count of wrong questions.
 */
public class ErroPractiseBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String subEleName;
        private int count;
        private List<ChildrenBean> children;

        public String getSubEleName() {
            return subEleName;
        }

        public int getCount() {
            return count;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * subEleId is the knowledge point whose wrong questions ErroPractiseItemActivity opens.
         */
        public static class ChildrenBean {

            private int subEleId;
            private String subEleName;
            private int count;

            public int getSubEleId() {
                return subEleId;
            }

            public String getSubEleName() {
                return subEleName;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
