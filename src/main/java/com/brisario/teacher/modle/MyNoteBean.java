package com.brisario.teacher.modle;

import java.util.List;

/**
 * Reply of myQuestionNotesUrl: the user's notes counted per chapter, in three nested levels of
 * the same shape.
 */
public class MyNoteBean {

    private int code;
    private String msg;
    private List<Items> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Items> getData() {
        return data;
    }

    /**
     * One level of the tree: its name, its note count and its children (empty on the last level).
     */
    public static class Items {

        private int id;
        private String name;
        private int total;
        private List<Items> items;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public List<Items> getItems() {
            return items;
        }
    }
}
