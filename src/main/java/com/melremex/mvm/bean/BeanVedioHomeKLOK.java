/*
 * Holds a paged product listing: an outer wrapper with status, messageDate, an untyped message and
 * a DataBean, which in turn carries a total string and a list of ResultDataBean entries. Each
 * ResultDataBean describes one product. Its identity, naming, score, picture, description, actor,
 * type and shop fields are strings, while its pricing, state, convert, date, order and flag fields
 * are typed Object. Values only go in through setters and come out through getters: nothing counts
 * the list, checks total against it or converts any field. Callers walk getData(), then
 * getResultData(), then each entry, and any of these may be null.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanVedioHomeKLOK {

    /**
     * Null until setData runs; getData().getResultData() throws a NullPointerException if it was
     * never set.
     */
    private DataBean data;
    /**
     * Untyped, so it may hold text, a structure or null; check its runtime type before casting.
     */
    private Object message;
    private String status;
    private String messageDate;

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
     * Static nested type that groups the total with the list of entries.
     */
    public static class DataBean {

        /**
         * A string that is never parsed or compared with resultData's size, so the two can differ;
         * total "42" with a list of 10 entries is stored as is.
         */
        private String total;
        /**
         * Null until set, and stored by reference, so changes the caller makes to the passed list
         * show through getResultData.
         */
        private List<ResultDataBean> resultData;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ResultDataBean> getResultData() {
            return resultData;
        }

        public void setResultData(List<ResultDataBean> resultData) {
            this.resultData = resultData;
        }

        /**
         * Static nested type two levels deep; code outside refers to it as
         * BeanVedioHomeKLOK.DataBean.ResultDataBean.
         */
        public static class ResultDataBean {

            private String productId;
            private String productName;
            /**
             * Most fields from here on are typed Object, so each can hold a number, a string, a
             * nested structure or null; cast only after an instanceof check.
             */
            private Object productCategory;
            private String productScore;
            private String productPicUrl;
            private Object state;
            /**
             * minPrice and maxPrice are independent Objects. Nothing orders them or checks that
             * min does not exceed max, and neither is tied to totalPrice.
             */
            private Object minPrice;
            private Object maxPrice;
            private Object productFormat;
            private Object productMode;
            private Object transactionCount;
            private Object convertState;
            /**
             * convertStartDate and convertEndDate are separate Objects with no parsing or range
             * check between them.
             */
            private Object convertStartDate;
            private Object convertEndDate;
            private Object convertFormat;
            private Object totalPrice;
            private Object showDt;
            private Object language;
            /**
             * buyStyle and productMode are Object here but String in BeanUpListView and
             * OkPriceSetBean.Datas, so copying across needs a conversion. Note that String.valueOf
             * on a null Object yields the text "null", not null.
             */
            private Object buyStyle;
            /**
             * Untyped flag: a Boolean, a number or a string would all be stored alike, so test its
             * type before treating it as true or false.
             */
            private Object isHot;
            private String productDescription;
            private String productTitle;
            private Object productTime;
            private Object productAuthor;
            private String productActor;
            private String productTypes;
            /**
             * shopName and shopId are separate strings, and nothing ties one to the other.
             */
            private String shopName;
            private String shopId;
            private Object creationDate;
            private Object noteId;
            private Object updateDate;
            private Object payDate;
            private Object orderDetailId;
            /**
             * picPath and productPicUrl are stored separately, and neither is derived from the
             * other.
             */
            private String picPath;
            private Object remark;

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

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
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

            public Object getProductAuthor() {
                return productAuthor;
            }

            public void setProductAuthor(Object productAuthor) {
                this.productAuthor = productAuthor;
            }

            public String getProductActor() {
                return productActor;
            }

            public void setProductActor(String productActor) {
                this.productActor = productActor;
            }

            public String getProductTypes() {
                return productTypes;
            }

            public void setProductTypes(String productTypes) {
                this.productTypes = productTypes;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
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

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }
        }
    }
}
