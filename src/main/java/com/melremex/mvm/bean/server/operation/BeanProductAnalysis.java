/*
 * Holds a parsed product analysis response whose DataBean has two parallel halves. One half covers
 * products on sale and the other products on the shelves. Each half gives a total, a percentage
 * and a per-type breakdown list of count and product type. Totals and percentages arrive as
 * strings and per-type counts as ints, so callers handle both forms.
 */
package com.melremex.mvm.bean.server.operation;

import java.util.List;

/**
 * 平台商品分析：在售商品和上架商品，各按商品类型分布
 */
public class BeanProductAnalysis {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SellListBean sellList;
        /**
         * The outer type's name must differ from its nested ShelvesListBean, because Java forbids
         * a nested class sharing its enclosing class's name.
         */
        private ShelvesListBeanX shelvesList;

        public SellListBean getSellList() {
            return sellList;
        }

        public ShelvesListBeanX getShelvesList() {
            return shelvesList;
        }

        public static class SellListBean {
            private String sellTotal;
            /**
             * Field names double as response keys, so renaming any of them, sellPersent included,
             * stops that value from being filled.
             */
            private String sellPersent;
            private List<SellProductListBean> sellProductList;

            public String getSellTotal() {
                return sellTotal;
            }

            public String getSellPersent() {
                return sellPersent;
            }

            public List<SellProductListBean> getSellProductList() {
                return sellProductList;
            }

            public static class SellProductListBean {
                /**
                 * num is an int, unlike the string totals, so a missing key reads as 0 rather than
                 * null.
                 */
                private int num;
                private String productType;

                public int getNum() {
                    return num;
                }

                public String getProductType() {
                    return productType;
                }
            }
        }

        public static class ShelvesListBeanX {
            private String shelvesTotal;
            private String shelvesPersent;
            private List<ShelvesListBean> shelvesList;

            public String getShelvesTotal() {
                return shelvesTotal;
            }

            public String getShelvesPersent() {
                return shelvesPersent;
            }

            public List<ShelvesListBean> getShelvesList() {
                return shelvesList;
            }

            public static class ShelvesListBean {
                /**
                 * Same shape as SellProductListBean, so a missing num here also reads as 0.
                 */
                private int num;
                private String productType;

                public int getNum() {
                    return num;
                }

                public String getProductType() {
                    return productType;
                }
            }
        }
    }
}
