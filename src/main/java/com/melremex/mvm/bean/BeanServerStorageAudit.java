/*
 * Holds a reply envelope with the same status, messageDate and message fields as
 * BeanServerMerchandiseState, but its data is a single record carrying the nineteen field names of
 * BeanServerMerchandiseState.DataBean.StorageBean. Every accessor only stores or returns a value,
 * with no checks, and every field starts null. Unlike the other bean classes in this package shown
 * here, neither this class nor its DataBean implements Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.melremex.mvm.bean;

/**
 * Only the implicit no-argument constructor exists; an instance is created empty and filled
 * through the setters.
 */
public class BeanServerStorageAudit {

    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Object, so any value fits; test it with instanceof before casting.
     */
    private Object message;

    /**
     * Returns the stored reference or null, with no copy.
     */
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
     * Eleven fields are String and eight are Object. The Object ones accept any value, so turning
     * one into the String that StorageBean expects needs a cast or String.valueOf, and
     * String.valueOf on a null Object yields the four-letter text "null", not null.
     */
    public static class DataBean {

        /**
         * Object here, but String in StorageBean; a caller expecting text may receive a Number,
         * another object or null.
         */
        private Object detailId;
        private String storageUrl;
        /**
         * String here, matching StorageBean.checkState, so it can be copied across directly.
         */
        private String checkState;
        private Object checkInfo;
        private Object checkDate;
        private String storageType;
        private String productFormat;
        private String productMode;
        private String productLanguage;
        private String transportType;
        private Object transportCode;
        private String convertFormat;
        private Object convertState;
        private Object productModeText;
        private Object productConvertFormatText;
        private String convertUrl;
        private Object convertUrlBack;
        private String batchId;
        private String movieNum;

        public Object getDetailId() {
            return detailId;
        }

        public void setDetailId(Object detailId) {
            this.detailId = detailId;
        }

        public String getStorageUrl() {
            return storageUrl;
        }

        public void setStorageUrl(String storageUrl) {
            this.storageUrl = storageUrl;
        }

        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        /**
         * Returns Object; casting the result to String throws ClassCastException if a non-String
         * was stored.
         */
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

        public String getStorageType() {
            return storageType;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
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

        public String getProductLanguage() {
            return productLanguage;
        }

        public void setProductLanguage(String productLanguage) {
            this.productLanguage = productLanguage;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setTransportType(String transportType) {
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

        /**
         * Object-typed, so a value copied into StorageBean.setConvertState needs conversion to
         * String first.
         */
        public Object getConvertState() {
            return convertState;
        }

        public void setConvertState(Object convertState) {
            this.convertState = convertState;
        }

        public Object getProductModeText() {
            return productModeText;
        }

        public void setProductModeText(Object productModeText) {
            this.productModeText = productModeText;
        }

        public Object getProductConvertFormatText() {
            return productConvertFormatText;
        }

        public void setProductConvertFormatText(Object productConvertFormatText) {
            this.productConvertFormatText = productConvertFormatText;
        }

        public String getConvertUrl() {
            return convertUrl;
        }

        public void setConvertUrl(String convertUrl) {
            this.convertUrl = convertUrl;
        }

        public Object getConvertUrlBack() {
            return convertUrlBack;
        }

        public void setConvertUrlBack(Object convertUrlBack) {
            this.convertUrlBack = convertUrlBack;
        }

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        /**
         * Text; parse it before arithmetic, as with StorageBean.movieNum.
         */
        public String getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }
    }
}
