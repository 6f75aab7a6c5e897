/*
 * Wraps a product result list under data.resultData; each ResultDataBean carries a product's id,
 * name, title, score, picture, actors, area, category, language, types and shop name. Every field
 * is a read-only string, the score included.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanChangeType {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultDataBean> resultData;

        public List<ResultDataBean> getResultData() {
            return resultData;
        }

        public static class ResultDataBean {
            private String productName;
            private String productTitle;
            /**
             * A string, so sorting by score needs parsing: compared as text, "10.0" sorts before
             * "9.0" because '1' comes before '9'.
             */
            private String productScore;
            private String productPicUrl;
            private String productId;
            private String productActor;
            private String productArea;
            private String mvCategory;
            private String language;
            /**
             * A single string, not a list.
             */
            private String productTypes;
            private String shopName;

            public String getProductName() {
                return productName;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getProductScore() {
                return productScore;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductActor() {
                return productActor;
            }

            public String getProductArea() {
                return productArea;
            }

            public String getMvCategory() {
                return mvCategory;
            }

            public String getLanguage() {
                return language;
            }

            public String getProductTypes() {
                return productTypes;
            }

            public String getShopName() {
                return shopName;
            }
        }
    }
}
