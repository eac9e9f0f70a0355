package com.brisario.teacher.modle;

/**
 * Reply of saving a guest (saveTourist and the guest updates): the guest's id and the
 * encrypted id whose MD5 is the push alias.
 */
public class TouristBean {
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
        private String id;
        private String encryptId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEncryptId() {
            return encryptId;
        }

        public void setEncryptId(String encryptId) {
            this.encryptId = encryptId;
        }
    }
}
