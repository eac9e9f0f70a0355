package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of queryHitPageUrl: one page of questions matching a search keyword. Each hit carries the
 * matched question (source) and the words to highlight in it.
 */
public class SearchTopicKeyListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private SourceBean source;
            private HighlightBean highlight;

            public SourceBean getSource() {
                return source;
            }

            public HighlightBean getHighlight() {
                return highlight;
            }

            /**
             * The matched question: its id, its stem (HTML) and where it comes from.
             */
            public static class SourceBean {

                private long id;
                private String subject;
                private String source;

                public long getId() {
                    return id;
                }

                public String getSubject() {
                    return subject;
                }

                public String getSource() {
                    return source;
                }
            }

            /**
             * Keywords are used as regular expressions when they are coloured.
             */
            public static class HighlightBean {

                private List<String> keywords;

                public List<String> getKeywords() {
                    return keywords;
                }
            }
        }
    }
}
