package com.brisario.teacher.modle;

import java.util.List;

/**
 * The rating tags offered for one to five stars.
 */
public class StarBean {
    private int code;
    private String msg;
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
        private List<StarDataBean> onestar;
        private List<StarDataBean> twostar;
        private List<StarDataBean> threestar;
        private List<StarDataBean> fourstar;
        private List<StarDataBean> fivestar;

        public List<StarDataBean> getOnestar() {
            return onestar;
        }

        public void setOnestar(List<StarDataBean> onestar) {
            this.onestar = onestar;
        }

        public List<StarDataBean> getTwostar() {
            return twostar;
        }

        public void setTwostar(List<StarDataBean> twostar) {
            this.twostar = twostar;
        }

        public List<StarDataBean> getThreestar() {
            return threestar;
        }

        public void setThreestar(List<StarDataBean> threestar) {
            this.threestar = threestar;
        }

        public List<StarDataBean> getFourstar() {
            return fourstar;
        }

        public void setFourstar(List<StarDataBean> fourstar) {
            this.fourstar = fourstar;
        }

        public List<StarDataBean> getFivestar() {
            return fivestar;
        }

        public void setFivestar(List<StarDataBean> fivestar) {
            this.fivestar = fivestar;
        }
    }
}
