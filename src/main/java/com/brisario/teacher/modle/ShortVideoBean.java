package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One page of short videos (shortVideoListUrl, shortVideoCollectionListUrl; id is the paging
 * cursor). Data is Serializable: a page is handed to the player screen in an Intent.
 * collection is 1 when the user has collected the video, 0 otherwise.
 */
public class ShortVideoBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private int id;
        private String title;
        private String coverPicture;
        private String videoUrl;
        private int visitors;
        private int collection;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getVisitors() {
            return visitors;
        }

        public void setVisitors(int visitors) {
            this.visitors = visitors;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }
    }
}
