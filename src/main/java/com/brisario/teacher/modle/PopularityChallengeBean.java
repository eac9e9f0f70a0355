package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of the study centre's popular challenge list. isMore tells whether the "all" entry is
 * shown; the entries have the same fields as those of AllChallengeBean.
 */
public class PopularityChallengeBean {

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

        private boolean isMore;
        private List<PopularityListBean> popularityList;

        public boolean isIsMore() {
            return isMore;
        }

        public List<PopularityListBean> getPopularityList() {
            return popularityList;
        }

        /**
         * Type 3 is a check-in challenge (challengeId, mark); other types are learning plans (id).
         */
        public static class PopularityListBean {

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
