/*
 * Holds a grouped result: a status, messageDate and message envelope around a list of DataBean
 * entries, each describing one shop (id, name, logo URL, grade, managerClass) and carrying its own
 * list of ProductVoListBean product entries. Data therefore nests two lists deep, from result to
 * shops to products, and each level is a plain mutable holder whose setters store what they are
 * given and whose getters return that same reference. Reference fields, both lists included, are
 * null until set; nothing here creates empty lists or validates values.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * The envelope fields and accessors match those of BeanSearchByName, but the data list holds this
 * file's own DataBean type, so a List of one result's records cannot be assigned to the other's.
 */
public class BeanSearchStoreResult {

    private String status;
    private String messageDate;
    private Object message;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so edits through it change this result; a null return means
     * setData was never called or was given null.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, and named BeanSearchStoreResult.DataBean outside this class to tell it from
     * the DataBean of BeanSearchByName; unlike that type, it holds only shop fields plus a product
     * list.
     */
    public static class DataBean {

        private String shopId;
        private String shopName;
        private String shopLogoUrl;
        /**
         * shopGrade is Object, so a grade may arrive as text, a number or another structure;
         * callers check its type before use.
         */
        private Object shopGrade;
        private String managerClass;
        /**
         * Second-level list, null until setProductVoList runs; a shop without products may show up
         * as null or as an empty list depending on what was set, so iterate only after a null
         * check.
         */
        private List<ProductVoListBean> productVoList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogoUrl() {
            return shopLogoUrl;
        }

        public void setShopLogoUrl(String shopLogoUrl) {
            this.shopLogoUrl = shopLogoUrl;
        }

        public Object getShopGrade() {
            return shopGrade;
        }

        public void setShopGrade(Object shopGrade) {
            this.shopGrade = shopGrade;
        }

        public String getManagerClass() {
            return managerClass;
        }

        public void setManagerClass(String managerClass) {
            this.managerClass = managerClass;
        }

        /**
         * Returns the list reference itself, not a copy, so changes through it alter this shop's
         * products.
         */
        public List<ProductVoListBean> getProductVoList() {
            return productVoList;
        }

        public void setProductVoList(List<ProductVoListBean> productVoList) {
            this.productVoList = productVoList;
        }

        /**
         * Nested static at both levels, so it is created with new
         * BeanSearchStoreResult.DataBean.ProductVoListBean() and needs no enclosing instances. It
         * holds one product's summary, and every field except productId, productName and
         * productPicUrl is typed Object.
         */
        public static class ProductVoListBean {

            private String productId;
            private String productName;
            private Object productCategory;
            private Object productScore;
            private String productPicUrl;
            private Object state;
            private Object minPrice;
            private Object maxPrice;
            private Object productFormat;
            private Object productMode;
            private Object transactionCount;
            private Object convertState;
            private Object convertStartDate;
            private Object convertEndDate;
            private Object convertFormat;
            /**
             * totalPrice, minPrice and maxPrice are separate Object fields; nothing here derives
             * totalPrice from the others or checks that any of them is numeric.
             */
            private Object totalPrice;
            private Object showDt;
            /**
             * Named language here, whereas BeanSearchByName.DataBean uses productLanguage, so the
             * accessors differ (getLanguage versus getProductLanguage) and code copying between
             * the two types must map them by hand.
             */
            private Object language;
            private Object buyStyle;
            private Object isHot;
            private Object productDescription;
            private Object productTitle;
            private Object productTime;
            private Object productAuthor;
            private Object productActor;
            private Object productTypes;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public Object getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(Object productCategory) {
                this.productCategory = productCategory;
            }

            public Object getProductScore() {
                return productScore;
            }

            public void setProductScore(Object productScore) {
                this.productScore = productScore;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public void setProductPicUrl(String productPicUrl) {
                this.productPicUrl = productPicUrl;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(Object minPrice) {
                this.minPrice = minPrice;
            }

            public Object getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(Object maxPrice) {
                this.maxPrice = maxPrice;
            }

            public Object getProductFormat() {
                return productFormat;
            }

            public void setProductFormat(Object productFormat) {
                this.productFormat = productFormat;
            }

            public Object getProductMode() {
                return productMode;
            }

            public void setProductMode(Object productMode) {
                this.productMode = productMode;
            }

            public Object getTransactionCount() {
                return transactionCount;
            }

            public void setTransactionCount(Object transactionCount) {
                this.transactionCount = transactionCount;
            }

            public Object getConvertState() {
                return convertState;
            }

            public void setConvertState(Object convertState) {
                this.convertState = convertState;
            }

            public Object getConvertStartDate() {
                return convertStartDate;
            }

            public void setConvertStartDate(Object convertStartDate) {
                this.convertStartDate = convertStartDate;
            }

            public Object getConvertEndDate() {
                return convertEndDate;
            }

            public void setConvertEndDate(Object convertEndDate) {
                this.convertEndDate = convertEndDate;
            }

            public Object getConvertFormat() {
                return convertFormat;
            }

            public void setConvertFormat(Object convertFormat) {
                this.convertFormat = convertFormat;
            }

            public Object getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Object totalPrice) {
                this.totalPrice = totalPrice;
            }

            public Object getShowDt() {
                return showDt;
            }

            public void setShowDt(Object showDt) {
                this.showDt = showDt;
            }

            public Object getLanguage() {
                return language;
            }

            public void setLanguage(Object language) {
                this.language = language;
            }

            public Object getBuyStyle() {
                return buyStyle;
            }

            public void setBuyStyle(Object buyStyle) {
                this.buyStyle = buyStyle;
            }

            public Object getIsHot() {
                return isHot;
            }

            public void setIsHot(Object isHot) {
                this.isHot = isHot;
            }

            public Object getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(Object productDescription) {
                this.productDescription = productDescription;
            }

            public Object getProductTitle() {
                return productTitle;
            }

            public void setProductTitle(Object productTitle) {
                this.productTitle = productTitle;
            }

            public Object getProductTime() {
                return productTime;
            }

            public void setProductTime(Object productTime) {
                this.productTime = productTime;
            }

            public Object getProductAuthor() {
                return productAuthor;
            }

            public void setProductAuthor(Object productAuthor) {
                this.productAuthor = productAuthor;
            }

            public Object getProductActor() {
                return productActor;
            }

            public void setProductActor(Object productActor) {
                this.productActor = productActor;
            }

            public Object getProductTypes() {
                return productTypes;
            }

            /**
             * Like every setter in this file, returns void and keeps the argument as is, null
             * included.
             */
            public void setProductTypes(Object productTypes) {
                this.productTypes = productTypes;
            }
        }
    }
}
