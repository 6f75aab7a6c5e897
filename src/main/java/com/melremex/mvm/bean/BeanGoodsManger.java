/*
 * Holds a paged goods listing as plain data. An envelope with status, messageDate and an untyped
 * message wraps a DataBean, which holds a total and a list of ResBean rows, each describing one
 * product. Values move only through getters and setters; nothing computes, validates or converts
 * them. The total is a String and is not tied to the size of res, so the two can disagree.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Outer envelope; data stays null until setData is called, so a caller reading getData().getRes()
 * needs a null check at each level.
 */
public class BeanGoodsManger {

    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * message is an Object, so any value type may be stored, and a caller must check its runtime
     * type before using it.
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
         * total is text, not a number. A total of "25" alongside a res list of 10 rows is stored
         * exactly as given, so callers must parse it themselves and cannot rely on it matching
         * res.size().
         */
        private String total;
        /**
         * The row list is stored by reference and not copied; it is null until setRes is called.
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
         * One product row. Unlike the comment beans, every field here is a String or an Object, so
         * all of them start as null and no numeric defaults of 0 appear.
         */
        public static class ResBean {

            private String productId;
            private String gameLabel;
            private String productName;
            private String productCategory;
            private String productScore;
            private String productPicUrl;
            private String state;
            /**
             * minPrice and maxPrice are separate strings with no check that the minimum is not
             * above the maximum; comparing them as numbers needs parsing first, because as text
             * "9" sorts after "10".
             */
            private String minPrice;
            private String maxPrice;
            private String productFormat;
            private String productMode;
            /**
             * transactionCount is a String too, so summing or sorting by it needs a numeric
             * conversion that can fail on non-digit text.
             */
            private String transactionCount;
            /**
             * The convert fields are untyped Objects with no link in this class to state or
             * productMode; setting one does not affect the others.
             */
            private Object convertState;
            private Object convertStartDate;
            private Object convertEndDate;
            private Object convertFormat;
            private Object totalPrice;
            private String showDt;
            private Object language;
            private Object buyStyle;
            /**
             * isHot is a String, not a boolean, so it has to be compared by its text value.
             */
            private String isHot;
            private String productDescription;
            private Object productTitle;
            private Object productTime;
            private Object productAuthor;
            private Object productActor;
            private Object productTypes;
            private Object shopName;
            private Object shopId;
            private String creationDate;
            private Object noteId;
            private Object updateDate;
            private Object payDate;
            private Object orderDetailId;
            /**
             * picPath and productPicUrl are two independent strings; setting one leaves the other
             * unchanged.
             */
            private String picPath;
            private String remark;

            /**
             * The gameLabel accessors come before productId's even though productId is the first
             * field; declaration order has no effect on behaviour.
             */
            public String getGameLabel() {
                return gameLabel;
            }

            public void setGameLabel(String gameLabel) {
                this.gameLabel = gameLabel;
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

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            /**
             * Unlike updateDate and payDate, which are Objects, creationDate is typed String, so
             * only this date can be read as text without a cast.
             */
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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
