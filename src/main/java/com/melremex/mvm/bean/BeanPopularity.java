/*
 * Wraps a list of products, each with a name and a picture URL. No ordering or size limit is
 * applied here, so entries keep the order they were assigned in.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanPopularity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productName;
        private String productPicUrl;

        public String getProductName() {
            return productName;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }
    }
}
