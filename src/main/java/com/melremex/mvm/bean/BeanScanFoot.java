/*
 * Models a status envelope whose data list holds product records of the nested DataBean type.
 * Callers read status, messageDate and message from the outer object, then walk getData() for
 * per-product values. Neither class declares a constructor, so each field starts null until its
 * setter runs. Many product fields are typed Object, which leaves their runtime type to whatever
 * value is stored and to the caller's cast.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanScanFoot {

    private String status;
    private String messageDate;
    /**
     * Typed Object, so any value can be stored here, and readers must check or cast it before use.
     */
    private Object message;
    /**
     * Null until setData runs; a caller that iterates without a null check fails on an unset list
     * but not on an empty one.
     */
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
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so instances need no enclosing BeanScanFoot. Each of its thirty fields has one
     * getter and one setter that store or return the value unchanged.
     */
    public static class DataBean {

        /**
         * Seven fields are Strings: productId, productName, productPicUrl, productTitle, shopName,
         * creationDate and noteId. The rest are Object.
         */
        private String productId;
        private String productName;
        private Object productCategory;
        private Object productScore;
        private String productPicUrl;
        private Object state;
        /**
         * The price fields minPrice, maxPrice and totalPrice are Object, so nothing here enforces
         * a numeric type or that minPrice is at most maxPrice.
         */
        private Object minPrice;
        private Object maxPrice;
        private Object productFormat;
        private Object productMode;
        private Object transactionCount;
        private Object convertState;
        /**
         * The start and end dates of the convert period are separate Object values, and no
         * ordering between them is checked.
         */
        private Object convertStartDate;
        private Object convertEndDate;
        private Object convertFormat;
        private Object totalPrice;
        private Object showDt;
        private Object language;
        private Object buyStyle;
        private Object isHot;
        private Object productDescription;
        private String productTitle;
        private Object productTime;
        private Object productAuthor;
        private Object productActor;
        private Object productTypes;
        private String shopName;
        /**
         * creationDate is a String while updateDate is Object, so the two timestamps may reach
         * callers in different forms.
         */
        private String creationDate;
        private String noteId;
        private Object updateDate;

        /**
         * Returns whatever was stored, possibly null, so a caller doing arithmetic must convert it
         * first.
         */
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

        public Object getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(Object productAuthor) {
            this.productAuthor = productAuthor;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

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

        /**
         * Score is an Object, so a value such as 4.5 could be held as a Double, a String or
         * anything else the setter received.
         */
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

        /**
         * isHot is Object rather than boolean, so an unset entry reads as null, not false.
         */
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

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }


        public Object getProductTime() {
            return productTime;
        }

        public void setProductTime(Object productTime) {
            this.productTime = productTime;
        }


        /**
         * Actor, author and types are each a single Object, so whether one holds a list or a
         * single value depends on what was set.
         */
        public Object  getProductActor() {
            return productActor;
        }

        public void setProductActor(Object  productActor) {
            this.productActor = productActor;
        }


        public Object  getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(Object  productTypes) {
            this.productTypes = productTypes;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Returned exactly as stored, since no date parsing happens in this class.
         */
        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getNoteId() {
            return noteId;
        }

        /**
         * Overwrites noteId with no check, so null or an empty string replaces any earlier value.
         */
        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }
    }
}
