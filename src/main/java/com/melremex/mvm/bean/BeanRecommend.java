/*
 * Holds a list of recommended products, each carrying a name, title and picture URL as strings.
 * With getters only, any values must reach these private fields without them, for example by
 * reflection.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanRecommend {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String productName;
        private String productTitle;
        private String productPicUrl;

        public String getProductName() {
            return productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }
    }
}
