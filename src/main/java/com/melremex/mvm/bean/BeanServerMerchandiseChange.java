/*
 * Holds one page of a listing: total and totalPage counts, an integer status, and a list of
 * ConvertBeanBean rows. Each row names a product and a shop and gives formats, a storage location
 * and dates, plus a boolean selectStatus flag that callers can toggle row by row. Values pass
 * through the getters and setters unchanged. Nothing computes totalPage from total or checks the
 * list size against either count.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanServerMerchandiseChange {

    /**
     * These ints default to 0 when never set, so zero cannot be told apart from missing; the
     * setters also accept negative values.
     */
    private int total;
    private int totalPage;
    /**
     * Unlike the row-level status, this one is an int, with 0 as its default.
     */
    private int status;
    /**
     * The field name starts with an uppercase letter; the setter's parameter has the same name and
     * shadows it, which is why the assignment needs this.ConvertBean.
     */
    private List<ConvertBeanBean> ConvertBean;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the list itself, null until set, so changes made through it reach this object.
     */
    public List<ConvertBeanBean> getConvertBean() {
        return ConvertBean;
    }

    public void setConvertBean(List<ConvertBeanBean> ConvertBean) {
        this.ConvertBean = ConvertBean;
    }

    /**
     * Static nested, so rows can be built without an enclosing BeanServerMerchandiseChange
     * instance.
     */
    public static class ConvertBeanBean {

        private String convertFolderName;
        private String convertFormat;
        /**
         * Dates are plain strings with no parsing, so sorting them compares characters, not time.
         */
        private String creationDate;
        /**
         * Identifiers are held as strings, so their exact text, leading zeros included, is
         * preserved.
         */
        private String dcpUuid;
        private String detailId;
        private String productCategory;
        private String productFormat;
        private String productId;
        private String productLanguage;
        private String productMode;
        private String productName;
        private String shopId;
        private String shopName;
        /**
         * The row status is a String and is independent of the outer int status; the two are never
         * synced.
         */
        private String status;
        private String storageUrl;
        private String updateDate;
        /**
         * Being a primitive boolean, it starts false for every new row; isSelectStatus follows the
         * JavaBeans naming for boolean getters.
         */
        private boolean selectStatus;

        public boolean isSelectStatus() {
            return selectStatus;
        }

        public void setSelectStatus(boolean selectStatus) {
            this.selectStatus = selectStatus;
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

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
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
