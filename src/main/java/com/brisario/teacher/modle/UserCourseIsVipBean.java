/*
 * Wraps a reply whose data holds one boolean flag. Both the outer class and DataBean implement
 * Serializable, so the whole reply can be put into an Intent or Bundle as one object.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Whether the user's course is a trial (flag).
 */
public class UserCourseIsVipBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Reads false when the reply omits it, which is the same as a non-trial answer.
         */
        private boolean flag;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
