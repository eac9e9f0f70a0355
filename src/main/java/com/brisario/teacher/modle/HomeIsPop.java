package com.brisario.teacher.modle;

/**
 * The double-twelve pop-up (double12PopUrl): whether to show it, its picture and the page a tap
 * opens.
 */
public class HomeIsPop {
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
        private boolean isPop;
        private String imgUrl;
        private String homeUrl;

        public boolean isIsPop() {
            return isPop;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHomeUrl() {
            return homeUrl;
        }
    }
}
