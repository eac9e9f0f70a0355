/*
 * Read-only page reply whose data holds a list of short material entries.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of prep materials (applicationInformationPageUrl, examinationDataPageUrl,
 * dryGoodsPageUrl; pageNum and pageSize).
 */
public class MaterialListBean {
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
         * list is null until filled; an empty page and a missing list are different cases for a
         * caller.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each entry keeps only id, fileName and views; the URL, size and like state are held by
         * MaterialDetailBean, whose id is also a long.
         */
        public static class ListBean {
            private long id;
            private String fileName;
            private int views;

            public long getId() {
                return id;
            }

            public String getFileName() {
                return fileName;
            }

            public int getViews() {
                return views;
            }
        }
    }
}
