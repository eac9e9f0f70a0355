/*
 * Holds a status code, a message and a DataBean whose only content is a list of GuideListBean
 * items, each an image URL, a video URL and an int type.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The newbie guide list: one picture per guide, the video it opens and its type (1 home, 2 course).
 */
public class NoviceGuideBean {
    private int code;
    private String msg;
    /**
     * Two levels can be null, data and then guideList inside it, so reaching the items needs both
     * checks.
     */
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
         * getGuideList returns the stored list itself, not a copy.
         */
        private List<GuideListBean> guideList;

        public List<GuideListBean> getGuideList() {
            return guideList;
        }

        public void setGuideList(List<GuideListBean> guideList) {
            this.guideList = guideList;
        }

        public static class GuideListBean {
            private String imageUrl;
            private String videoUrl;
            /**
             * An int defaulting to 0 when never set, which is neither of the two types the class
             * comment lists, so code branching on it can meet a third value.
             */
            private int type;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
