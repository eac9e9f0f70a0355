package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of queryHitFileUrl: the questions that match an uploaded photo, best first. Only the
 * question ids are read; the questions themselves come from examQuestionQueryListUrl.
 */
public class SearchTopicPicListBean {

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

        private SourceBean source;

        public SourceBean getSource() {
            return source;
        }

        public static class SourceBean {

            private long id;

            public long getId() {
                return id;
            }
        }
    }
}
