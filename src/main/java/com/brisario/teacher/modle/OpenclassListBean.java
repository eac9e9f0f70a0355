/*
 * Holds a parsed reply in three levels: code and msg sit beside data, data wraps the list, and
 * each item describes one open class. The classes have getters only and no constructor, so no code
 * here assigns a field; each value comes from outside or stays at its Java default.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of open classes for a tag (hotCourseListUrl). A tap plays courseScheduleId of
 * courseId; playQuantity is the play count as text.
 */
public class OpenclassListBean {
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
         * Null rather than empty until something fills it, since the field has no initializer;
         * check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long courseId;
            private long courseScheduleId;
            private String name;
            private String title;
            private String thumbImage;
            private String playQuantity;

            public long getCourseId() {
                return courseId;
            }

            public long getCourseScheduleId() {
                return courseScheduleId;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbImage() {
                return thumbImage;
            }

            /**
             * A string, so sorting by it is lexical: "900" orders after "1200" unless it is parsed
             * to a number first.
             */
            public String getPlayQuantity() {
                return playQuantity;
            }
        }
    }
}
