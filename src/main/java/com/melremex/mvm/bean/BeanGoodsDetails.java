/*
 * Models a goods detail result as nested holders: one DataBean with the product's fixed
 * description, its list of purchasable variants, its content-type labels and a buy flag. Each
 * ProductDetailsBean variant pairs a string flag with a string price for five purchase options,
 * and carries PathListBean entries that group URL lists by format. Only styleState on a variant
 * and the three PathListBean fields have setters, so these are the values callers can change after
 * the object is filled; the rest is read through getters.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGoodsDetails {

    /**
     * Nothing in this class assigns data, so it stays null unless set by reflection; callers must
     * check it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductDetailsBean> productDetails;
        private ProductBean product;
        private List<ProductContentTypesBean> productContentTypes;
        /**
         * Primitive boolean, so it reads false when no value was set, and that cannot be told
         * apart from an explicit false.
         */
        private boolean buy;

        public List<ProductDetailsBean> getProductDetails() {
            return productDetails;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<ProductContentTypesBean> getProductContentTypes() {
            return productContentTypes;
        }

        public boolean isBuy() {
            return buy;
        }

        /**
         * Implements Serializable together with PathListBean, so a variant and its path list can
         * go through Java serialization; the other types in this file do not implement it.
         */
        public static class ProductDetailsBean implements Serializable {
            /**
             * The only variant field with a setter, so callers can toggle this flag on one variant
             * in place without rebuilding the object.
             */
            private boolean styleState;
            private String productLanguage;
            private String productFormat;
            private String productMode;
            /**
             * Flags such as isBuyCount are Strings, not booleans, so tests on them are string
             * comparisons and a missing value is null rather than false; each flag sits next to
             * its own price field.
             */
            private String isBuyCount;
            /**
             * Prices are Strings too, so comparing or summing them needs parsing first:
             * "10".compareTo("9") is negative even though 10 > 9.
             */
            private String countPrice;
            private String isBuyTime;
            private String timePrice;
            private String isBuyBox;
            private String boxPrice;
            private String isBuyOut;
            private String buyOutPrice;
            private String isBuyOnce;
            private String oncePrice;
            private List<PathListBean> pathList;

            public boolean isStyleState() {
                return styleState;
            }

            public void setStyleState(boolean styleState) {
                this.styleState = styleState;
            }

            public String getProductLanguage() {
                return productLanguage;
            }

            public String getProductFormat() {
                return productFormat;
            }

            public String getProductMode() {
                return productMode;
            }

            public String getIsBuyCount() {
                return isBuyCount;
            }

            public String getCountPrice() {
                return countPrice;
            }

            public String getIsBuyTime() {
                return isBuyTime;
            }

            public String getTimePrice() {
                return timePrice;
            }

            public String getIsBuyBox() {
                return isBuyBox;
            }

            public String getBoxPrice() {
                return boxPrice;
            }

            public String getIsBuyOut() {
                return isBuyOut;
            }

            public String getBuyOutPrice() {
                return buyOutPrice;
            }

            public String getIsBuyOnce() {
                return isBuyOnce;
            }

            public String getOncePrice() {
                return oncePrice;
            }

            public List<PathListBean> getPathList() {
                return pathList;
            }

            /**
             * Keep this type Serializable: Java serialization of a ProductDetailsBean whose
             * pathList holds non-serializable elements fails with NotSerializableException.
             */
            public static class PathListBean implements Serializable {
                private boolean select;
                private String productFormat;
                /**
                 * The field name URL is kept as is, and getURL and setURL follow it; setURL stores
                 * the given list reference, so later changes to that list show through getURL.
                 */
                private List<String> URL;

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getProductFormat() {
                    return productFormat;
                }

                public void setProductFormat(String productFormat) {
                    this.productFormat = productFormat;
                }

                public List<String> getURL() {
                    return URL;
                }

                public void setURL(List<String> URL) {
                    this.URL = URL;
                }
            }
        }

        /**
         * Read-only descriptive data for the product; score and comment count are Strings, so
         * numeric use needs parsing, which throws NumberFormatException on non-numeric text.
         */
        public static class ProductBean {
            private String productLanguage;
            private String productName;
            private String productPicUrl;
            private String productActor;
            private String productAuthor;
            private String productCategory;
            private String productTime;
            private String transportType;
            private String productDescription;
            private String productScore;
            private String commentCount;
            /**
             * productId, shopId and userId are the identifiers in this holder; they are Strings,
             * so compare them with equals rather than ==.
             */
            private String productId;
            private String shopId;
            private String userId;

            public String getProductLanguage() {
                return productLanguage;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public String getProductActor() {
                return productActor;
            }

            public String getProductAuthor() {
                return productAuthor;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public String getProductTime() {
                return productTime;
            }

            public String getTransportType() {
                return transportType;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public String getProductScore() {
                return productScore;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getProductId() {
                return productId;
            }

            public String getShopId() {
                return shopId;
            }

            public String getUserId() {
                return userId;
            }
        }

        /**
         * Carries only a label name and no id, so a label can be matched only by its text.
         */
        public static class ProductContentTypesBean {
            private String paramName;

            public String getParamName() {
                return paramName;
            }
        }
    }
}
