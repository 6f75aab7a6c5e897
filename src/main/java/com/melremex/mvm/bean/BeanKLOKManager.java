/*
 * Holds a list of product records in a serializable status envelope. The outer object carries a
 * status, a message date as text, an untyped message and one DataBean. DataBean pairs a total
 * given as text with a list of ResBean rows, and each ResBean holds product, price, conversion,
 * shop and date values as fields. Every class here is Serializable, so a whole tree can be written
 * with Java object serialization, provided every value reachable through the Object-typed fields
 * is itself serializable. Methods only store and return values; nothing parses, checks or links
 * fields to each other.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a member changes that value, and instances serialized earlier then fail to
 * deserialize with InvalidClassException.
 */
public class BeanKLOKManager implements Serializable{
    private DataBean data;
    private String status;
    /**
     * A String, not a date type, so no parsing or time-zone handling happens here; the text comes
     * back exactly as set.
     */
    private String messageDate;
    /**
     * Untyped. Whatever object is stored must be Serializable at write time, or ObjectOutputStream
     * throws NotSerializableException; a null value serializes without issue.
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

    /**
     * Static and Serializable in its own right, because serializing the envelope also writes this
     * object through the data field. If this class were not Serializable, writing a non-null data
     * would fail.
     */
    public static class DataBean implements Serializable{
        /**
         * total is text and unrelated in code to res. For a res holding 3 rows, total may still
         * hold any string, and Integer.parseInt on a non-numeric value throws
         * NumberFormatException.
         */
        private String total;
        private List<ResBean> res;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list reference, so changes the caller makes to it alter this bean,
         * and it is null until setRes is called. For serialization, the concrete list must be
         * Serializable as well as each element.
         */
        public List<ResBean> getRes() {
            return res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        /**
         * Each row must be Serializable because the res list writes its elements one by one during
         * serialization.
         */
        public static class ResBean implements Serializable{
            private String mvCategory;
            private String productId;
            private String productName;
            private String productCategory;
            private String productScore;
            private String productPicUrl;
            private String state;
            /**
             * minPrice and maxPrice are separate strings, and nothing checks that the minimum does
             * not exceed the maximum. Compared as text, "100" ranks below "20", so parse them
             * before comparing.
             */
            private String minPrice;
            private String maxPrice;
            private String productFormat;
            private String productMode;
            private String transactionCount;
            /**
             * The Object-typed row fields accept any value. As in the envelope, they must hold
             * Serializable values or null when the row is serialized.
             */
            private Object convertState;
            private Object convertStartDate;
            private Object convertEndDate;
            private Object convertFormat;
            /**
             * totalPrice is untyped while minPrice and maxPrice are strings, and no code relates
             * the three.
             */
            private Object totalPrice;
            private Object showDt;
            private Object language;
            private Object buyStyle;
            /**
             * isHot is text rather than boolean, so any string is accepted and callers must decide
             * how to interpret it. It is null when never set.
             */
            private String isHot;
            private String productDescription;
            private Object productTitle;
            private Object productTime;
            private Object productAuthor;
            private Object productActor;
            private Object productTypes;
            /**
             * shopName is untyped while shopId is a String. The two are set independently, and no
             * code keeps them consistent.
             */
            private Object shopName;
            private String shopId;
            /**
             * creationDate is stored as text while updateDate and payDate are untyped Objects, so
             * date values reach this class in different forms and none is parsed here.
             */
            private String creationDate;
            private Object noteId;
            private Object updateDate;
            private Object payDate;
            private Object orderDetailId;
            /**
             * picPath and productPicUrl are independent string fields; setting one leaves the
             * other unchanged.
             */
            private String picPath;
            private String remark;

            public String getMvCategory() {
                return mvCategory;
            }

            public void setMvCategory(String mvCategory) {
                this.mvCategory = mvCategory;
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

            /**
             * transactionCount is text like the prices, so counting or sorting by it needs a
             * numeric parse first; as strings, "9" sorts after "12".
             */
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

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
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

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public Object getPayDate() {
                return payDate;
            }

            public void setPayDate(Object payDate) {
                this.payDate = payDate;
            }

            public Object getOrderDetailId() {
                return orderDetailId;
            }

            public void setOrderDetailId(Object orderDetailId) {
                this.orderDetailId = orderDetailId;
            }

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            /**
             * Returns the remark exactly as stored, or null if setRemark was never called.
             */
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
