/*
 * Holds a product-format response: a status string, a message-date string, a message of any type
 * and a list of DataBean entries, each describing one format record. All members are plain getters
 * and setters with no checks or derived values, so each field reads back exactly what was last
 * set, or null when never set.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 商品规格
 */
public class BeanMerchandiseFormat {

    /**
     * Kept as text and never parsed here, so its format is whatever the setter received.
     */
    private String messageDate;
    /**
     * Typed Object, so readers must check the runtime type before casting, and a null here may
     * simply mean it was never set.
     */
    private Object message;
    private String status;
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
     * Returns the stored list reference, not a copy, so changes through it affect this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Assigns the caller's list directly, and accepts both null and empty.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance, and it forms one element of
     * the data list.
     */
    public static class DataBean {

        /**
         * Every field here is a reference type, so unlike BeanMaiduanTwo.ListBean an unset
         * detailId reads as null rather than 0.
         */
        private Object detailId;
        private Object storageUrl;
        private Object checkState;
        private Object checkInfo;
        private Object checkDate;
        private Object storageType;
        private Object productFormat;
        /**
         * productMode and productModeText are independent, and setting one never updates the
         * other, just as with convertFormat and productConvertFormatText.
         */
        private String productMode;
        private String productLanguage;
        private Object transportType;
        private Object transportCode;
        private String convertFormat;
        /**
         * Plain text with no allowed set of values enforced here, so any string is accepted.
         */
        private String convertState;
        private String productModeText;
        private String productConvertFormatText;
        /**
         * convertUrl and convertUrlBack are separate Object fields, and neither is derived from or
         * checked against the other.
         */
        private Object convertUrl;
        private Object convertUrlBack;
        private Object batchId;
        /**
         * A String here, unlike the Object-typed movieNum in BeanMaiduanTwo.ListBean.
         */
        private String movieNum;

        public Object getDetailId() {
            return detailId;
        }

        public void setDetailId(Object detailId) {
            this.detailId = detailId;
        }

        public Object getStorageUrl() {
            return storageUrl;
        }

        public void setStorageUrl(Object storageUrl) {
            this.storageUrl = storageUrl;
        }

        public Object getCheckState() {
            return checkState;
        }

        public void setCheckState(Object checkState) {
            this.checkState = checkState;
        }

        public Object getCheckInfo() {
            return checkInfo;
        }

        public void setCheckInfo(Object checkInfo) {
            this.checkInfo = checkInfo;
        }

        public Object getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(Object checkDate) {
            this.checkDate = checkDate;
        }

        public Object getStorageType() {
            return storageType;
        }

        public void setStorageType(Object storageType) {
            this.storageType = storageType;
        }

        public Object getProductFormat() {
            return productFormat;
        }

        public void setProductFormat(Object productFormat) {
            this.productFormat = productFormat;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getProductLanguage() {
            return productLanguage;
        }

        public void setProductLanguage(String productLanguage) {
            this.productLanguage = productLanguage;
        }

        public Object getTransportType() {
            return transportType;
        }

        public void setTransportType(Object transportType) {
            this.transportType = transportType;
        }

        public Object getTransportCode() {
            return transportCode;
        }

        public void setTransportCode(Object transportCode) {
            this.transportCode = transportCode;
        }

        public String getConvertFormat() {
            return convertFormat;
        }

        public void setConvertFormat(String convertFormat) {
            this.convertFormat = convertFormat;
        }

        public String getConvertState() {
            return convertState;
        }

        public void setConvertState(String convertState) {
            this.convertState = convertState;
        }

        public String getProductModeText() {
            return productModeText;
        }

        public void setProductModeText(String productModeText) {
            this.productModeText = productModeText;
        }

        public String getProductConvertFormatText() {
            return productConvertFormatText;
        }

        public void setProductConvertFormatText(String productConvertFormatText) {
            this.productConvertFormatText = productConvertFormatText;
        }

        public Object getConvertUrl() {
            return convertUrl;
        }

        public void setConvertUrl(Object convertUrl) {
            this.convertUrl = convertUrl;
        }

        public Object getConvertUrlBack() {
            return convertUrlBack;
        }

        public void setConvertUrlBack(Object convertUrlBack) {
            this.convertUrlBack = convertUrlBack;
        }

        public Object getBatchId() {
            return batchId;
        }

        public void setBatchId(Object batchId) {
            this.batchId = batchId;
        }

        public String getMovieNum() {
            return movieNum;
        }

        /**
         * Stores the value as given, with no trimming or format check.
         */
        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }
    }
}
