/*
 * Holds a reply made of code, msg and a data object whose list carries one ListBean per category
 * tab. Only hasNews and selected have setters, so they are the two fields that can be changed
 * after the reply is filled; every other field can only be read from outside. Fields missing from
 * a reply keep Java defaults: 0 for numbers, false for flags, null for strings and the list.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The exam-news category tabs (articleCategorysUrl). categoryType 1 tabs filter by region and
 * carry the user's province and city; selected is the tab state kept on the client.
 */
public class TestinformationTopBean {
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
         * getList returns this same list object, not a copy, and it is null when data carries no
         * list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long categoryId;
            private String categoryName;
            private int categoryType;
            private boolean hasNews;
            /**
             * province and city are long ids paired with provinceName and cityName; when the reply
             * omits them the ids read 0 and the names null.
             */
            private long province;
            private String provinceName;
            private long city;
            private String cityName;
            /**
             * Reads false for every tab unless the reply sets it; setSelected changes it in place,
             * so every holder of this ListBean object sees the new state.
             */
            private boolean selected;

            public long getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public boolean isHasNews() {
                return hasNews;
            }

            public void setHasNews(boolean hasNews) {
                this.hasNews = hasNews;
            }

            public long getProvince() {
                return province;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public long getCity() {
                return city;
            }

            public String getCityName() {
                return cityName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
