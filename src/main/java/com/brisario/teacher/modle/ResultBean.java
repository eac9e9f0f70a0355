package com.brisario.teacher.modle;

/**
 * Reply of small actions (comment, favourite, red dot): result says whether it was done,
 * commentNumber is the article's comment count after it, newRedDot whether a red dot shows.
 */
public class ResultBean {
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
        private boolean result;
        private int commentNumber;
        private boolean newRedDot;

        public boolean isResult() {
            return result;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public boolean isNewRedDot() {
            return newRedDot;
        }
    }
}
