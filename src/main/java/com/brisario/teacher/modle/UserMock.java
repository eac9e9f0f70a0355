/*
 * Wraps a reply whose data holds one flag, isNew, with getters and setters throughout.
 */
package com.brisario.teacher.modle;

/**
 * Reply of mockCheckNewUrl: whether a mock exam is new to the user.
 */
public class UserMock {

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

        /**
         * The getter is isIsNew, the is prefix added to the field name, so the property stays
         * isNew; it reads false when absent.
         */
        private boolean isNew;

        public boolean isIsNew() {
            return isNew;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }
    }
}
