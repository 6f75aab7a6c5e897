/*
 * Holds a page of hot goods as a response envelope. Status, message date and an untyped message
 * sit beside a DataBean whose total and res fields describe the result. Each ResBean in res
 * carries one product's fields. Values pass in through setters and out through getters unchanged,
 * with no parsing or checks. Many ResBean fields are typed Object, so this code fixes no type for
 * them, and callers must inspect the runtime type before use.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * This class follows the same envelope layout as BeanStoreBaseInfo and BeanStoreOrderNum, but its
 * DataBean is its own nested class with a different shape.
 */
public class BeanStoreHotGoods {

    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * message is an Object, so whatever was stored comes back as is, possibly null. A cast without
     * a type check can throw ClassCastException.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        /**
         * total is a String rather than a number, so counting or comparing it needs parsing first.
         * Nothing ties it to res.size(), so the two values are free to differ.
         */
        private String total;
        /**
         * res is null until setRes runs. Code that walks the list should handle both null and an
         * empty list.
         */
        private List<ResBean> res;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ResBean> getRes() {
            return res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        /**
         * Holds one product entry. String fields keep text as given, while Object fields keep
         * whatever value was stored, with no conversion on either side.
         */
        public static class ResBean {

            private String productId;
            private String productName;
            private String productCategory;
            /**
             * productScore is text, so ranking by score needs a numeric parse first.
             */
            private String productScore;
            private String productPicUrl;
            private String state;
            /**
             * minPrice and maxPrice are Strings. Comparing them as text misorders prices, because
             * "9".compareTo("10") is positive and "9" would sort after "10". Parse them before
             * comparing.
             */
            private String minPrice;
            private String maxPrice;
            private String productFormat;
            private String productMode;
            /**
             * transactionCount is also a String, so summing or sorting counts needs parsing; "100"
             * sorts before "20" as text.
             */
            private String transactionCount;
            /**
             * From here the field types mix. convertState, convertStartDate, convertEndDate,
             * convertFormat and totalPrice are Object and give no type guarantee, so casting one
             * to String or Number throws ClassCastException when another type was stored.
             */
            private Object convertState;
            private Object convertStartDate;
            private Object convertEndDate;
            private Object convertFormat;
            private Object totalPrice;
            /**
             * showDt and creationDate are Strings, while updateDate and the convert date fields
             * are Object. The time-named fields share no type, and each needs its own handling.
             */
            private String showDt;
            private Object language;
            private Object buyStyle;
            /**
             * isHot is a String, not a boolean, so a test on it is a string comparison, and it
             * reads as null when unset.
             */
            private String isHot;
            private String productDescription;
            private Object productTitle;
            private Object productTime;
            private Object productAuthor;
            private Object productActor;
            private Object productTypes;
            /**
             * shopName is an Object here, whereas BeanStoreBaseInfo.DataBean keeps shop_name as a
             * String. Code copying between them must convert explicitly.
             */
            private Object shopName;
            private String creationDate;
            private Object noteId;
            private Object updateDate;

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

            public String getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(String productCategory) {
                this.productCategory = productCategory;
            }

            public String getProductScore() {
                return productScore;
            }

            public void setProductScore(String productScore) {
                this.productScore = productScore;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public void setProductPicUrl(String productPicUrl) {
                this.productPicUrl = productPicUrl;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getProductFormat() {
                return productFormat;
            }

            public void setProductFormat(String productFormat) {
                this.productFormat = productFormat;
            }

            public String getProductMode() {
                return productMode;
            }

            public void setProductMode(String productMode) {
                this.productMode = productMode;
            }

            public String getTransactionCount() {
                return transactionCount;
            }

            public void setTransactionCount(String transactionCount) {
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

            /**
             * Returns the stored Object as is. Unlike minPrice and maxPrice, this field has no
             * fixed type.
             */
            public Object getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(Object totalPrice) {
                this.totalPrice = totalPrice;
            }

            public String getShowDt() {
                return showDt;
            }

            public void setShowDt(String showDt) {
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

            public String getIsHot() {
                return isHot;
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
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

            public void setProductTypes(Object productTypes) {
                this.productTypes = productTypes;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public Object getNoteId() {
                return noteId;
            }

            public void setNoteId(Object noteId) {
                this.noteId = noteId;
            }

            /**
             * Returns whatever was stored, or null if setUpdateDate was never called.
             */
            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
