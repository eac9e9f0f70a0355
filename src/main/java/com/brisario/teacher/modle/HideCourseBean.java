/*
 * Holds the reply of a hide or unhide call as a status envelope with a single success flag. The
 * flag's getter is named getSuccess, not isSuccess as in DealCourseBean and
 * EditLogisticsAddressBean, so callers must use that name. An absent key reads as false. Both
 * classes are Serializable.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;

/**
 * Result of hiding or unhiding a course.
 */
public class HideCourseBean implements Serializable {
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
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
