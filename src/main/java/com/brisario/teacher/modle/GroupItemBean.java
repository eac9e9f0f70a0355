/*
 * Holds one goods-group reply: the group name and its rows. The rows are CourseListBean.DataBean,
 * the same row type as the list in CourseSearchBean, so code that reads a course row works on
 * both. Every field has a plain getter and setter.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * A goods group and the courses in it.
 */
public class GroupItemBean {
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
        private String goodsName;
        /**
         * May be null when the reply leaves the key out, or empty when the group has no courses,
         * so check both before indexing.
         */
        private List<CourseListBean.DataBean> goodsItemDTOS;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public List<CourseListBean.DataBean> getGoodsItemDTOS() {
            return goodsItemDTOS;
        }

        public void setGoodsItemDTOS(List<CourseListBean.DataBean> goodsItemDTOS) {
            this.goodsItemDTOS = goodsItemDTOS;
        }
    }
}
