/*
 * Holds one page of comments as a code, a message and a DataBean wrapping a list of ListBean rows.
 * Every field is private and has only a getter, so nothing in these classes writes a value after
 * construction.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * One page of an article's comments; owner marks the user's own comments, which can be deleted.
 */
public class CommentBean {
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
         * Null when no list was set; each element is one row of the page.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long commentId;
            private String nickName;
            private String avator;
            private String comment;
            /**
             * False when never set, so a row without the flag is treated as someone else's comment
             * and offers no delete.
             */
            private boolean owner;

            public long getCommentId() {
                return commentId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvator() {
                return avator;
            }

            public String getComment() {
                return comment;
            }

            public boolean isOwner() {
                return owner;
            }
        }
    }
}
