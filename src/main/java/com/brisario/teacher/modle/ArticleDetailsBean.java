/*
 * Models the reply for a single article as a code, a message and a DataBean. The DataBean holds
 * the page address, the counters, the viewer's like and favourite flags, an editor block, a list
 * of course ads and a share block. Only giveLiked and favorited have setters, so these two flags
 * can be changed in place while every other value stays as the reply gave it. The nested
 * EditorBean, RecommendsBean and ShareBean are read-only holders.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One exam-news article (articleDetailUrl): the page is contentUrl, with its editor, counters,
 * the user's like and favourite state, course ads (local 1 top, 2 bottom) and share fields.
 */
public class ArticleDetailsBean {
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
        private long id;
        private String title;
        private String contentUrl;
        /**
         * This is held as a String, unlike the int enrollStatus of the article list rows, so
         * compare it as text and not against numeric codes.
         */
        private String enrollStatus;
        private String examType;
        private int visitorTimes;
        private int commentTimes;
        /**
         * This count has no setter, so changing giveLiked through setGiveLiked leaves it
         * unchanged; any count shown on screen has to be adjusted separately.
         */
        private int giveLikeTimes;
        private boolean giveLiked;
        private boolean favorited;
        private String recommendsNotice;
        private EditorBean editor;
        /**
         * One list holds the ads for both positions. A caller that wants the top ad filters on
         * getLocal() == 1 and may find none, so handle a null or empty list and a missing
         * position.
         */
        private List<RecommendsBean> recommends;
        private ShareBean share;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getEnrollStatus() {
            return enrollStatus;
        }

        public String getExamType() {
            return examType;
        }

        public int getVisitorTimes() {
            return visitorTimes;
        }

        public int getCommentTimes() {
            return commentTimes;
        }

        public int getGiveLikeTimes() {
            return giveLikeTimes;
        }

        public boolean isGiveLiked() {
            return giveLiked;
        }

        public void setGiveLiked(boolean giveLiked) {
            this.giveLiked = giveLiked;
        }

        public boolean isFavorited() {
            return favorited;
        }

        public void setFavorited(boolean favorited) {
            this.favorited = favorited;
        }

        public String getRecommendsNotice() {
            return recommendsNotice;
        }

        public EditorBean getEditor() {
            return editor;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class EditorBean {
            private String name;
            private String avator;
            private String remark;

            public String getName() {
                return name;
            }

            public String getAvator() {
                return avator;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * isGroup 1 is a goods group, 2 a goods with specifications; otherwise scenes 1 is an
         * online course and other values an offline one.
         */
        public static class RecommendsBean {
            private long goodsId;
            private String image;
            private int local;
            /**
             * This is checked before scenes. An entry with isGroup 1 is a goods group whatever its
             * scenes value; scenes decides between an online and an offline course only when
             * isGroup is neither 1 nor 2.
             */
            private int isGroup;
            private int scenes;

            public long getGoodsId() {
                return goodsId;
            }

            public String getImage() {
                return image;
            }

            public int getLocal() {
                return local;
            }

            public int getIsGroup() {
                return isGroup;
            }

            public int getScenes() {
                return scenes;
            }
        }

        /**
         * Holds the two titles, the image and the link used to build a share; any of them is null
         * if the reply leaves it out.
         */
        public static class ShareBean {
            private String firstTitle;
            private String secondTitle;
            private String image;
            private String url;

            public String getFirstTitle() {
                return firstTitle;
            }

            public String getSecondTitle() {
                return secondTitle;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
