package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of a teacher's courses on sale (onSaleGoodsUrl, pageNum from 1): the rows are course
 * goods as in CourseListBean, with the total count and the page count.
 */
public class TeacherCourseListBean {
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
        private int totalCount;
        private int totalPage;
        private List<CourseListBean.DataBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<CourseListBean.DataBean> getList() {
            return list;
        }
    }
}
