/*
 * Holds a status string, a date string, a message of open type and a list of item records, with no
 * logic beyond reading and replacing fields. Each getter returns the field as it was last set, and
 * each setter stores its argument without checks, conversion or copying. Until something is set,
 * every reference field reads null and every int field reads 0. The classes define no equals or
 * hashCode, so two beans with the same contents are unequal under equals.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Outer container whose only link to the nested class is the data list; code that imports both
 * this DataBean and the one nested in BeanHomeYS must qualify at least one, because the simple
 * names clash.
 */
public class BeanHomeSpecial {

    /**
     * Kept as a String, so checking it against a numeric code means parsing it or comparing text;
     * nothing in this class reads it.
     */
    private String status;
    /**
     * Stored as plain text and never parsed here, so a malformed date is accepted and only fails
     * where some caller parses it.
     */
    private String messageDate;
    /**
     * Typed Object, so it can hold a String, a number, a map or null; readers must check the
     * runtime type before casting, or the cast throws ClassCastException.
     */
    private Object message;
    /**
     * Null until setData is called, which is a different state from an empty list, so code that
     * iterates it should guard against null.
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
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * getData; passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer instance; it is a different type from
     * BeanHomeYS.DataBean, so a List of one cannot be assigned to a List of the other.
     */
    public static class DataBean {
        /**
         * page and count start at 0, so an item whose page was never set looks the same as one set
         * to 0; no range is enforced and negative values are stored as given.
         */
        private int page;
        private int count;
        private Object userId;
        private String productId;
        private String productName;
        private Object productCategory;
        private Object productDescription;
        /**
         * The score is text, so sorting by it compares strings, where "10" comes before "9"
         * because '1' precedes '9'.
         */
        private String productScore;
        /**
         * Plain int with no bounds check; it holds at most 2147483647, and adding 1 to that in int
         * arithmetic wraps to -2147483648.
         */
        private int productPlayCount;
        private String productUpdate;
        private int productClickCount;
        private String productPicUrl;
        /**
         * The date and by-user fields are typed Object, so whatever type was stored comes back
         * unchanged and has to be cast by the reader.
         */
        private Object createDate;
        private Object createdBy;
        private Object lastUpdateDate;
        private Object lastUpdatedBy;
        private Object isPage;
        private Object productUser;
        private Object productAuthor;
        private Object productTime;
        private Object productKeyWord;
        private String productTitle;
        private Object isFree;
        private Object productArea;
        private Object productCopyright;
        private Object state;
        private Object startDate;
        private Object endDate;
        private Object copyrightGetType;
        private Object copyrightDetail;
        private Object copyrightDate;
        private Object copyrightArea;
        private Object copyrightType;
        private Object incomeType;
        private Object produceLicUrl;
        private Object playLicUrl;
        /**
         * Another int that defaults to 0, so, as with page and count, an unset value cannot be
         * told apart from zero.
         */
        private int num;
        /**
         * Unconstrained Object; the getter returns exactly the reference passed to the setter, or
         * null if none was.
         */
        private Object requestParam;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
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

        public Object getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(Object productDescription) {
            this.productDescription = productDescription;
        }

        public String getProductScore() {
            return productScore;
        }

        public void setProductScore(String productScore) {
            this.productScore = productScore;
        }

        public int getProductPlayCount() {
            return productPlayCount;
        }

        public void setProductPlayCount(int productPlayCount) {
            this.productPlayCount = productPlayCount;
        }

        public String getProductUpdate() {
            return productUpdate;
        }

        public void setProductUpdate(String productUpdate) {
            this.productUpdate = productUpdate;
        }

        public int getProductClickCount() {
            return productClickCount;
        }

        public void setProductClickCount(int productClickCount) {
            this.productClickCount = productClickCount;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public void setProductPicUrl(String productPicUrl) {
            this.productPicUrl = productPicUrl;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public Object getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(Object lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public Object getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(Object lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public Object getIsPage() {
            return isPage;
        }

        public void setIsPage(Object isPage) {
            this.isPage = isPage;
        }

        public Object getProductUser() {
            return productUser;
        }

        public void setProductUser(Object productUser) {
            this.productUser = productUser;
        }

        public Object getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(Object productAuthor) {
            this.productAuthor = productAuthor;
        }

        public Object getProductTime() {
            return productTime;
        }

        public void setProductTime(Object productTime) {
            this.productTime = productTime;
        }

        public Object getProductKeyWord() {
            return productKeyWord;
        }

        public void setProductKeyWord(Object productKeyWord) {
            this.productKeyWord = productKeyWord;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public Object getProductArea() {
            return productArea;
        }

        public void setProductArea(Object productArea) {
            this.productArea = productArea;
        }

        public Object getProductCopyright() {
            return productCopyright;
        }

        public void setProductCopyright(Object productCopyright) {
            this.productCopyright = productCopyright;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getCopyrightGetType() {
            return copyrightGetType;
        }

        public void setCopyrightGetType(Object copyrightGetType) {
            this.copyrightGetType = copyrightGetType;
        }

        public Object getCopyrightDetail() {
            return copyrightDetail;
        }

        public void setCopyrightDetail(Object copyrightDetail) {
            this.copyrightDetail = copyrightDetail;
        }

        public Object getCopyrightDate() {
            return copyrightDate;
        }

        public void setCopyrightDate(Object copyrightDate) {
            this.copyrightDate = copyrightDate;
        }

        public Object getCopyrightArea() {
            return copyrightArea;
        }

        public void setCopyrightArea(Object copyrightArea) {
            this.copyrightArea = copyrightArea;
        }

        public Object getCopyrightType() {
            return copyrightType;
        }

        public void setCopyrightType(Object copyrightType) {
            this.copyrightType = copyrightType;
        }

        public Object getIncomeType() {
            return incomeType;
        }

        public void setIncomeType(Object incomeType) {
            this.incomeType = incomeType;
        }

        public Object getProduceLicUrl() {
            return produceLicUrl;
        }

        public void setProduceLicUrl(Object produceLicUrl) {
            this.produceLicUrl = produceLicUrl;
        }

        public Object getPlayLicUrl() {
            return playLicUrl;
        }

        public void setPlayLicUrl(Object playLicUrl) {
            this.playLicUrl = playLicUrl;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Object getRequestParam() {
            return requestParam;
        }

        public void setRequestParam(Object requestParam) {
            this.requestParam = requestParam;
        }
    }
}
