/*
 * Read-only reply whose data carries two counts and two lists of matches, running and finished.
 * The running and finished entry types have the same eight fields but are distinct classes, so
 * code written for one cannot take the other without a copy or a second method. No setters exist,
 * so the fields are filled only by reflection.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of "my challenge matches": the running and the finished ones, each with its count.
 */
public class MyChallengeBean {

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

        /**
         * startCount and endCount are read as sent; nothing ties them to the sizes of startList
         * and endList, so they may differ.
         */
        private int startCount;
        private int endCount;
        /**
         * Either list is null until filled, separately from its count.
         */
        private List<StartListBean> startList;
        private List<EndListBean> endList;

        public int getStartCount() {
            return startCount;
        }

        public int getEndCount() {
            return endCount;
        }

        public List<StartListBean> getStartList() {
            return startList;
        }

        public List<EndListBean> getEndList() {
            return endList;
        }

        /**
         * A running match. Type 3 is a check-in challenge (challengeId, mark); other types are
         * learning plans (id).
         */
        public static class StartListBean {

            /**
             * id and challengeId are both longs; which one names the match depends on type, so a
             * caller branches on type before picking one.
             */
            private long id;
            private long challengeId;
            private int type;
            private String name;
            private String thumbnail;
            /**
             * userCount, userStatus and mark are plain ints that read 0 when absent.
             */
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

        /**
         * A finished match, with the same fields as a running one.
         */
        public static class EndListBean {

            /**
             * Any field added to StartListBean needs the same change here, or finished matches
             * lose that field.
             */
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
}
