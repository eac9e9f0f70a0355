/*
 * Holds a list of teacher rows with read-only getters. There are no setters, so the fields stay at
 * their defaults unless something fills them directly, as reflection-based JSON mapping does.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The famous teachers of the user's exam target (famousTeacherUrl, famousTeacherAllUrl).
 * score is out of 5.
 */
public class FamousTeacherBean {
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

    public static class Data {
        private long id;
        private String name;
        private String thumbnail;
        private String slogan;
        /**
         * A double, so a score such as 4.5 keeps its fraction. Nothing here clamps it to the range
         * 0 to 5.
         */
        private double score;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getSlogan() {
            return slogan;
        }

        public double getScore() {
            return score;
        }
    }
}
