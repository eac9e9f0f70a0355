package com.brisario.teacher.modle;

/**
 * Reply of an exchange or receive action: data.succeed tells whether it went through.
 */
public class MedalReceiveSuccess {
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
        private boolean succeed;

        public boolean isSucceed() {
            return succeed;
        }
    }
}
