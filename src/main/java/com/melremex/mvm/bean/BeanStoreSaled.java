/*
 * Maps a response whose data key is itself a list of sold and on-sale shop products, with no
 * wrapping object. Each DataBean gives a picture URL, name, mode and display time as raw strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺已售和在售的商品
 */
public class BeanStoreSaled {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productPicUrl;
        private String productName;
        private String productMode;
        /**
         * Display time stays as text, so nothing here parses or formats it.
         */
        private String showDt;

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductMode() {
            return productMode;
        }

        public String getShowDt() {
            return showDt;
        }
    }
}
