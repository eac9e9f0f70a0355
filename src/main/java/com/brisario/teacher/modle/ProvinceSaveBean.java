/*
 * Holds the area save reply: code and msg on top, and in DataBean the province and city ids as
 * ints.
 */
package com.brisario.teacher.modle;

/**
 * Reply of userAreaSave: the ids the server resolved for the saved province and city.
 */
public class ProvinceSaveBean {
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
        /**
         * Both ids read 0 when unset, and data is null until set, so reading them needs a null
         * check on getData() first; an unset id cannot be told from a sent 0.
         */
        private int provinceId;
        private int cityId;

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }
    }
}
