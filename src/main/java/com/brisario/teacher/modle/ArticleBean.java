/*
 * Models one page of the exam-news article list as a code, a message and a DataBean that wraps a
 * list of ListBean rows. Each row carries what a list cell needs, and categoryType decides whether
 * the row is drawn as an exam notice or as a plain article with a thumbnail. The class has no
 * setters, so every field keeps either the value the reply filled in or Java's default (0, false
 * or null).
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of exam-news articles (article list, home articles, favourites). categoryType 1
 * is an exam notice: it shows the enroll status (0 soon, 1 open, 2 closing, other ended) and the
 * province instead of a thumbnail.
 */
public class ArticleBean {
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
        /**
         * The list may be null or empty on a page with no articles; check it before reading its
         * size or iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long articleId;
            private String title;
            private String thumbnail;
            private String editor;
            private int visits;
            private int categoryType;
            private String provinceName;
            private boolean top;
            /**
             * The field and its getter are named isNew rather than a bare new, because new is a
             * reserved word in Java.
             */
            private boolean isNew;
            private boolean showEnrollStatus;
            /**
             * Read this together with showEnrollStatus. A row of categoryType 1 with enrollStatus
             * 2 shows the closing tag, while a value such as 5 falls into the ended case.
             */
            private int enrollStatus;

            public long getArticleId() {
                return articleId;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getEditor() {
                return editor;
            }

            public int getVisits() {
                return visits;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public boolean isTop() {
                return top;
            }

            public boolean isNew() {
                return isNew;
            }

            public boolean isShowEnrollStatus() {
                return showEnrollStatus;
            }

            public int getEnrollStatus() {
                return enrollStatus;
            }
        }
    }
}
