/*
 * Holds a store's goods as a list under data, each entry giving name, description, score, picture
 * URL and id in snake_case string fields.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺的全部商品
 */
public class BeanStoreAllGoods {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String product_name;
        private String product_description;
        /**
         * product_score is a String, so scores must be parsed before numeric comparison, e.g.
         * "9.5" to 9.5.
         */
        private String product_score;
        private String product_pic_url;
        private String product_id;

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_description() {
            return product_description;
        }

        public String getProduct_score() {
            return product_score;
        }

        public String getProduct_pic_url() {
            return product_pic_url;
        }

        public String getProduct_id() {
            return product_id;
        }
    }
}
