/*
 * A plain data holder for a server reply: a code, a message and one nested DataBean, each with a
 * getter and setter and no other logic.
 */
package com.brisario.teacher.modle;

/**
 * Reply carrying data.userAddressId of a saved delivery address; the message red-dot check reads
 * data.hasNew (new messages) from the same shape.
 */
public class AddAddressBean {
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
        private int userAddressId;
        /**
         * As a primitive, this reads false whenever it has not been set, and userAddressId reads
         * 0.
         */
        private boolean hasNew;

        public int getUserAddressId() {
            return userAddressId;
        }

        public void setUserAddressId(int userAddressId) {
            this.userAddressId = userAddressId;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public void setHasNew(boolean hasNew) {
            this.hasNew = hasNew;
        }
    }
}
