package com.brisario.teacher.modle;

/**
 * Reply to a submitted challenge paper: the id of the answer record the result screen loads.
 */
public class ChallengeResultBean {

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

        private long userChallengeItemRecordId;

        public long getUserChallengeItemRecordId() {
            return userChallengeItemRecordId;
        }
    }
}
