/*
 * Holds a response made of status text, a message date and a loosely typed message around a list
 * of records. Each record describes a conversion format, product mode and language along with
 * storage, transport, check and batch fields. Getters and setters store and return values
 * unchanged, with no checks. Many record fields are typed Object, so their contents depend on
 * whoever sets them, and readers must check the runtime type before casting.
 */
package com.melremex.mvm.bean;

import java.util.List;

//转码参数_模具信息_本地入库_获取整体信息 入库地点 获取
public class BeanServerConvertInfo {

    /**
     * A List reference that stays null until set, which differs from an empty list; getData hands
     * back this same list, so adding or removing entries through it changes this object.
     */
    private List<DataBean> data;
    private String status;
    private String messageDate;
    /**
     * Object-typed, so any value can be stored; callers test its type before use.
     */
    private Object message;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
     * A separate type from BeanServerBaseInfoAudit.DataBean despite the same simple name, so code
     * using both must qualify it with its outer class.
     */
    public static class DataBean {

        private String movieNum;
        /**
         * These text fields are separate from productMode and convertFormat below; setting one
         * never updates its partner.
         */
        private String productModeText;
        private String productConvertFormatText;
        /**
         * Object-typed fields such as this accept any value, so two records may hold different
         * types in the same field.
         */
        private Object batchId;
        private Object checkDate;
        private Object productFormat;
        private String productMode;
        private String productLanguage;
        private Object storageUrl;
        private Object transportCode;
        private Object transportType;
        private Object checkState;
        private String convertFormat;
        private Object storageType;
        private Object checkInfo;
        private Object convertState;
        private Object detailId;

        /**
         * Returns an Object, so comparing two ids needs equals, because == only matches the very
         * same instance.
         */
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

        public Object getConvertState() {
            return convertState;
        }

        public void setConvertState(Object convertState) {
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

        public Object getBatchId() {
            return batchId;
        }

        public void setBatchId(Object batchId) {
            this.batchId = batchId;
        }

        /**
         * Kept as a String, so no numeric conversion or range check happens here.
         */
        public String getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(String movieNum) {
            this.movieNum = movieNum;
        }
    }
}
