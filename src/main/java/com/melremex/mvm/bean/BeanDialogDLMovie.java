/*
 * Models a result with an integer status and a list of ConvertListBean entries. Each entry holds
 * folder name, formats, a DCP UUID, a storage location, a load state, product details, shop and
 * dates. Both classes are plain holders whose accessors store and return values with no checks.
 * Every entry field is a String, including the entry's own status, while the outer status is an
 * int. Unlike the other beans, neither class implements Serializable, so instances cannot be
 * written with Java serialization.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanDialogDLMovie {

    /**
     * An int, so it reads 0 when never set and cannot signal absence with null.
     */
    private int status;
    /**
     * The field name starts with a capital C while the accessors use the bean property
     * convertList. Reflection on fields sees ConvertList and introspection on accessors sees
     * convertList, so renaming either side changes what a mapper binds.
     */
    private List<ConvertListBean> ConvertList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ConvertListBean> getConvertList() {
        return ConvertList;
    }

    /**
     * Stores the caller's list reference, and a null list stays null, so callers of getConvertList
     * must check before iterating.
     */
    public void setConvertList(List<ConvertListBean> ConvertList) {
        this.ConvertList = ConvertList;
    }

    public static class ConvertListBean {

        private String convertFolderName;
        private String convertFormat;
        private String creationDate;
        private String dcpUuid;
        private String detailId;
        private String storageUrl;
        /**
         * Kept as text. The class does not interpret load state values.
         */
        private String loadState;
        private String productFormat;
        private String productId;
        private String productName;
        private String shopId;
        private String shopName;
        /**
         * A String, distinct from the outer int status. Comparing the two needs a conversion such
         * as Integer.parseInt, which throws on null or non-numeric text.
         */
        private String status;
        private String updateDate;

        private String productLanguage;//语种
        private String productMode;//2D,3D

        public String getLoadState() {
            return loadState;
        }

        public void setLoadState(String loadState) {
            this.loadState = loadState;
        }

        public String getConvertFolderName() {
            return convertFolderName;
        }

        public void setConvertFolderName(String convertFolderName) {
            this.convertFolderName = convertFolderName;
        }

        public String getConvertFormat() {
            return convertFormat;
        }

        public void setConvertFormat(String convertFormat) {
            this.convertFormat = convertFormat;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getDcpUuid() {
            return dcpUuid;
        }

        public void setDcpUuid(String dcpUuid) {
            this.dcpUuid = dcpUuid;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getProductFormat() {
            return productFormat;
        }

        public void setProductFormat(String productFormat) {
            this.productFormat = productFormat;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductLanguage() {
            return productLanguage;
        }

        public void setProductLanguage(String productLanguage) {
            this.productLanguage = productLanguage;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStorageUrl() {
            return storageUrl;
        }

        public void setStorageUrl(String storageUrl) {
            this.storageUrl = storageUrl;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
