package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of the popular challenge-match list: every entry is either a check-in challenge (type 3,
 * opened by challengeId and mark) or a learning plan (other types, opened by id).
 */
public class AllChallengeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * userStatus 0 means the user has not joined; 1 and 2 pick their own status tag.
     */
    public static class DataBean {

        private long id;
        private long challengeId;
        private int type;
        private String name;
        private String thumbnail;
        private int userCount;
        private int userStatus;
        private int mark;

        public long getId() {
            return id;
        }

        public long getChallengeId() {
            return challengeId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getUserStatus() {
            return userStatus;
        }

        public int getMark() {
            return mark;
        }
    }
}
