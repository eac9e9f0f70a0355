/*
 * Holds customer-service links in a reply that has code and data but no msg field. Data gives four
 * links chosen by sale phase and by online or offline course, an area code that chooses between
 * the shanXi and heBei links, and a list of named links. Every field has a getter and a setter.
 */
package com.brisario.teacher.modle;

import java.util.List;

/**
 * WeChat customer-service links: by sale phase and course kind, two regional ones (area 0
 * Shanxi, 1 Hebei), and the list the help screens offer.
 */
public class WechatServiceBean {
    private int code;
    /**
     * No msg is held, so any error text in the reply is not kept.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The four sale links are plain Strings; a caller picks one by phase (pre or after sale)
         * and by kind (online or offline), and a link missing from the reply is null.
         */
        private String preSaleOnline;
        private String preSaleOffline;
        private String afterSaleOnline;
        private String afterSaleOffline;
        /**
         * area is an int where 0 goes with shanXi and 1 with heBei; an absent area also reads 0,
         * so it looks the same as Shanxi.
         */
        private int area;
        private String shanXi;
        private String heBei;
        /**
         * Each ServiceList pairs a name to show with its url; the list is null when absent.
         */
        private List<ServiceList> list;

        public String getPreSaleOnline() {
            return preSaleOnline;
        }

        public void setPreSaleOnline(String preSaleOnline) {
            this.preSaleOnline = preSaleOnline;
        }

        public String getPreSaleOffline() {
            return preSaleOffline;
        }

        public void setPreSaleOffline(String preSaleOffline) {
            this.preSaleOffline = preSaleOffline;
        }

        public String getAfterSaleOnline() {
            return afterSaleOnline;
        }

        public void setAfterSaleOnline(String afterSaleOnline) {
            this.afterSaleOnline = afterSaleOnline;
        }

        public String getAfterSaleOffline() {
            return afterSaleOffline;
        }

        public void setAfterSaleOffline(String afterSaleOffline) {
            this.afterSaleOffline = afterSaleOffline;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public String getShanXi() {
            return shanXi;
        }

        public void setShanXi(String shanXi) {
            this.shanXi = shanXi;
        }

        public String getHeBei() {
            return heBei;
        }

        public void setHeBei(String heBei) {
            this.heBei = heBei;
        }

        public List<ServiceList> getList() {
            return list;
        }

        public void setList(List<ServiceList> list) {
            this.list = list;
        }

        public static class ServiceList {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
