/*
 * Describes what an exchange code resolves to, behind the code, msg and data wrapper. Data holds
 * either one GoodsInfo or, for goods with specifications, the list of specification rows plus a
 * map from a combined key to the GoodsInfo of that combination. A caller picks one value in each
 * row, builds the key from those ids in row order, and looks the GoodsInfo up in goodsInfoMap.
 */
package com.brisario.teacher.modle;

import java.util.List;
import java.util.Map;

/**
 * Reply of an exchange-code lookup. goodsType 0: one goods item (goodsInfo); otherwise the
 * specification rows (specificationsItems) and goodsInfoMap, keyed by the chosen value ids of
 * every row joined with "-" (e.g. "12-7").
 */
public class RedeemCenterBean {
    private int code;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * goodsType stays 0 when unset, so a reply that lacks it is read as single goods.
         */
        private int goodsType;
        private GoodsInfo goodsInfo;
        private List<SpecificationsItems> specificationsItems;
        /**
         * Map.get returns null for a key with no entry, so a combination of values that the map
         * lacks yields no GoodsInfo. Row order counts: "7-12" and "12-7" are different keys.
         */
        private Map<String, GoodsInfo> goodsInfoMap;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public GoodsInfo getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public List<SpecificationsItems> getSpecificationsItems() {
            return specificationsItems;
        }

        public void setSpecificationsItems(List<SpecificationsItems> specificationsItems) {
            this.specificationsItems = specificationsItems;
        }

        public Map<String, GoodsInfo> getGoodsInfoMap() {
            return goodsInfoMap;
        }

        public void setGoodsInfoMap(Map<String, GoodsInfo> goodsInfoMap) {
            this.goodsInfoMap = goodsInfoMap;
        }

        /**
         * GoodsInfo is shared by the single-goods field and every map entry, so a change to this
         * class affects both paths.
         */
        public static class GoodsInfo {
            private long goodsId;
            private long goodsSkuId;
            /**
             * isShip is an int flag stored as given; nothing here defines its values.
             */
            private int isShip;

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public long getGoodsSkuId() {
                return goodsSkuId;
            }

            public void setGoodsSkuId(long goodsSkuId) {
                this.goodsSkuId = goodsSkuId;
            }

            public int getIsShip() {
                return isShip;
            }

            public void setIsShip(int isShip) {
                this.isShip = isShip;
            }
        }

        /**
         * One specification row: key names the row and values lists its choices. The Values ids,
         * not their names, form the parts of the goodsInfoMap key.
         */
        public static class SpecificationsItems {
            private Key key;
            private List<Values> values;

            public Key getKey() {
                return key;
            }

            public void setKey(Key key) {
                this.key = key;
            }

            public List<Values> getValues() {
                return values;
            }

            public void setValues(List<Values> values) {
                this.values = values;
            }

            public static class Key {
                /**
                 * Key and Values have the same id and name fields but are separate types, so one
                 * cannot be passed where the other is expected.
                 */
                private int id;
                private String name;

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
            }

            public static class Values {
                private int id;
                private String name;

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
            }
        }
    }
}
