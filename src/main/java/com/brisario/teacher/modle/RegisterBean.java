/*
 * Holds the session and ids issued at registration behind the code, msg and data wrapper, with
 * plain accessors and no checks.
 */
package com.brisario.teacher.modle;

/**
 * Reply of a registration: the new session and user ids, and uid (empty when the server has
 * none, then userId is tracked instead).
 */
public class RegisterBean {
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
         * sessionId is stored as given; nothing here validates or expires it.
         */
        private String sessionId;
        /**
         * userId and uid are both Strings, so a check for a missing uid should treat both null and
         * "" as absent.
         */
        private String userId;
        private String uid;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
