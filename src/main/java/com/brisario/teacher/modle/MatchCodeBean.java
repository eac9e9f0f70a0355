/*
 * Mutable reply with code, msg and a data object carrying only a nickname.
 */
package com.brisario.teacher.modle;

/**
 * The teacher an invitation code belongs to.
 */
public class MatchCodeBean {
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

    /**
     * data is null until set, so a caller checks it before getNickName; the name itself may also
     * be null.
     */
    public static class DataBean {
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
