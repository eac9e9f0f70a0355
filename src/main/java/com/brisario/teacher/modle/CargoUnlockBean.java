package com.brisario.teacher.modle;

/**
 * Reply whose data is a plain flag: whether the dry-goods tab is unlocked
 * (informationUnlockUrl), or whether a like went through (informationPraiseUrl).
 */
public class CargoUnlockBean {
    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }
}
