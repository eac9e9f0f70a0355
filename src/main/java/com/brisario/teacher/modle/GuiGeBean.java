/*
 * Wraps a response with a status code, a message and a DataBean describing one good. The DataBean
 * holds a spec name, a price range, a background image, a list of GoodsSkuBean rows and a list of
 * SpecItemsBean groups, and each group holds ItemsBean entries. All classes are Serializable,
 * plain holders with getters and setters and no checks. These classes hold no link between a SKU's
 * specs text and the ids of the spec items; nothing here parses or matches them.
 */
package com.brisario.teacher.modle;

import java.io.Serializable;
import java.util.List;

public class GuiGeBean implements Serializable {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * goodId is a long, so it holds ids past the int range; it is 0 when never set.
         */
        private long goodId;
        private String specName;
        /**
         * Price bounds are strings, and comparing them as text is not numeric: "10.00" sorts
         * before "9.00". Parse them before comparing.
         */
        private String specPriceMax;
        private String specPriceMin;
        private String backgroundImg;
        /**
         * Both lists are returned as the stored objects. They are null if never set, and edits to
         * a returned list change this bean.
         */
        private List<GoodsSkuBean> goodsSku;
        private List<SpecItemsBean> specItems;

        public long getGoodId() {
            return goodId;
        }

        public String getSpecName() {
            return specName;
        }

        public String getSpecPriceMax() {
            return specPriceMax;
        }

        public String getSpecPriceMin() {
            return specPriceMin;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public List<GoodsSkuBean> getGoodsSku() {
            return goodsSku;
        }

        public List<SpecItemsBean> getSpecItems() {
            return specItems;
        }
        public void setGoodId(long goodId) {
            this.goodId = goodId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setSpecPriceMax(String specPriceMax) {
            this.specPriceMax = specPriceMax;
        }

        public void setSpecPriceMin(String specPriceMin) {
            this.specPriceMin = specPriceMin;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public void setGoodsSku(List<GoodsSkuBean> goodsSku) {
            this.goodsSku = goodsSku;
        }

        public void setSpecItems(List<SpecItemsBean> specItems) {
            this.specItems = specItems;
        }

        public static class GoodsSkuBean implements Serializable {

            private long id;
            /**
             * goodId and goodsId are two separate long fields with their own getters and setters.
             * Setting one leaves the other at its previous value, or 0 if never set.
             */
            private long goodId;
            private int online;
            private long goodsId;
            /**
             * price is text as well, so the same parsing rule applies before any arithmetic.
             */
            private String price;
            /**
             * stock, online and status are plain ints with no range checks; this class gives no
             * meaning to their values.
             */
            private int stock;
            /**
             * specs is a single string, and its format is not parsed anywhere in these classes.
             */
            private String specs;
            private int status;


            public long getId() {
                return id;
            }

            public long getGoodId() {
                return goodId;
            }

            public int getOnline() {
                return online;
            }
            public long getGoodsId() { return goodsId; }

            public String getPrice() {
                return price;
            }

            public int getStock() {
                return stock;
            }

            public String getSpecs() {
                return specs;
            }

            public int getStatus() {
                return status;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setGoodId(long goodId) {
                this.goodId = goodId;
            }

            public void setOnline(int online) {
                this.online = online;
            }
            public void setGoodsId(long goodsId) { this.goodsId = goodsId; }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * A named spec group with a long id and a list of ItemsBean entries; items is null until
         * setItems is called.
         */
        public static class SpecItemsBean implements Serializable {

            private long id;
            private String name;
            private List<ItemsBean> items;


            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * Leaf entry of a spec group: a long id and a name, nothing more.
             */
            public static class ItemsBean implements Serializable {

                private long id;
                private String name;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
