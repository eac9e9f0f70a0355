package com.brisario.teacher.modle;

import java.util.List;

/**
 * Provinces, or the cities of one province (appAreaList): id, name and the first letter of
 * the name's pinyin (firstSpell), by which the province grid is sectioned.
 */
public class ProvinceListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String firstSpell;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFirstSpell() {
            return firstSpell;
        }

        public void setFirstSpell(String firstSpell) {
            this.firstSpell = firstSpell;
        }
    }
}
