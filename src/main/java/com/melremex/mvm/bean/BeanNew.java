/*
 * Holds a product response as a total plus a list of entries, each with a product name and picture
 * URL, nested as BeanNew, DataBean, ResListBean; fields have getters only, so outside code can
 * fill them only by reflection, such as a JSON mapper.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanNew {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is an int, so an absent value reads as 0, and nothing here checks it against the
         * size of resList.
         */
        private int total;
        private List<ResListBean> resList;

        public int getTotal() {
            return total;
        }

        public List<ResListBean> getResList() {
            return resList;
        }

        public static class ResListBean {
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
}
