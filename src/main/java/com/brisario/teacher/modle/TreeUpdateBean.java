/*
 * Wraps a reply whose data holds a single long, updateTime, with getters and setters throughout.
 */
package com.brisario.teacher.modle;

/**
 * Reply carrying data.updateTime, the time the region tree last changed; it keys the cached tree.
 */
public class TreeUpdateBean {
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
         * A long, so if the reply omits it, it reads 0 rather than null and a missing time cannot
         * be told from a time of 0.
         */
        private long updateTime;

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
