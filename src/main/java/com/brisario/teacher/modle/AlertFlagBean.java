/*
 * Holds the reply of the goods pop-up query as a code, a message and one DataBean. In DataBean,
 * status decides whether the pop-up shows and type decides where a tap leads. Every field is
 * reached only through its getter and setter, and nothing is computed.
 */
package com.brisario.teacher.modle;

/**
 * Reply of the goods pop-up query (goodsAlertInfoUrl, position 1 on the buy screen). status 1 or 2
 * shows the pop-up with image; type 1 links to the goods refId.
 */
public class AlertFlagBean {
    private int code;
    private String msg;
    /**
     * This is null until it is set, so a reply with no data has no status or type to read; check
     * it before calling getData().getStatus().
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
        private String image;
        private int type;
        private int status;
        /**
         * The goods id is kept as a long, so ids beyond the int range survive; it is only used
         * when type is 1.
         */
        private long refId;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getRefId() {
            return refId;
        }

        public void setRefId(long refId) {
            this.refId = refId;
        }
    }
}
