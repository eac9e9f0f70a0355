/*
 * Holds the hot city list: code, msg and HotCity rows, each naming a city and its province. Plain
 * getters and setters with no checks.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * The hot cities offered above the province grid (hotCitys.json): each city with its province
 * (parentId, parentName). Ids are Strings, compared with the stored examCityId.
 */
public class HotCityBean {
    private int code;
    private String msg;
    private List<HotCity> data;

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

    public List<HotCity> getData() {
        return data;
    }

    public void setData(List<HotCity> data) {
        this.data = data;
    }

    public static class HotCity {
        /**
         * A String, so matching it against a stored id needs equals rather than ==, and "01" does
         * not match "1".
         */
        private String id;
        private String name;
        /**
         * Lets a city row name its province directly.
         */
        private String parentId;
        private String parentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }
    }
}
