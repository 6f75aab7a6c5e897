/*
 * Maps a KTV product's category, language and performer, which data wraps as three single strings.
 */
package com.melremex.mvm.bean;

/**
 * KTV商品的分类、语种和演唱者（mvm_product/getMvDetail）
 */
public class BeanklokManagerType {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each value is one string, so any several categories or performers would come already
         * joined by the response.
         */
        private String mvCategory;
        private String language;
        private String productActor;

        public String getMvCategory() {
            return mvCategory;
        }

        public String getLanguage() {
            return language;
        }

        public String getProductActor() {
            return productActor;
        }
    }
}
