package com.brisario.teacher.modle;

import java.util.List;

/**
 * The exam-news tabs on the home page (articlesHomeUrl): id and name of each tab.
 */
public class HomeArticlesBean {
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
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
