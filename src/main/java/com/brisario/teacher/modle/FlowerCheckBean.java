package com.brisario.teacher.modle;

/**
 * Red-flower reward check: show 1 means a reward is to be shown, type 1 for a finished course and
 * 2 for finished homework, redFlowerNum how many flowers were given.
 */
public class FlowerCheckBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int show;
        private int type;
        private int redFlowerNum;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRedFlowerNum() {
            return redFlowerNum;
        }

        public void setRedFlowerNum(int redFlowerNum) {
            this.redFlowerNum = redFlowerNum;
        }
    }
}
