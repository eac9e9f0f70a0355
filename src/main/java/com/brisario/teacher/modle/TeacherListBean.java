/*
 * Carries a status code, message text, timestamp and a list of teacher entries, with plain
 * accessors only.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class TeacherListBean implements Serializable {
    private int code;
    /**
     * Reuses the nested TeacherBean type from NewCourseDetailBean instead of declaring its own, so
     * any change to that nested class changes the entries here too.
     */
    private List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> data;
    private String msg;
    /**
     * A boxed Long, unlike the primitive long in the other beans here. getTimestamp therefore
     * returns null rather than 0 when no timestamp was set, and unboxing that null into a long
     * throws NullPointerException.
     */
    private Long timestamp;

    public int getCode() {
        return code;
    }

    public List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<NewCourseDetailBean.DataBean.CourseBean.TeacherBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
