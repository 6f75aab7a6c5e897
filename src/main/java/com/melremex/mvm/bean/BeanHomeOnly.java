/*
 * Holds a nested, getter-and-setter data shape in which the outer object's data field is directly
 * a list of DataBean rows. Compared with BeanHomeHot, this class has no wrapper carrying a total.
 * The same status, messageDate and message envelope sits alongside the list. Each row is a flat
 * record whose fields overlap with BeanHomeHot.DataBean.ResListBean but are declared in a separate
 * class, so the two are not interchangeable. Each accessor only reads or assigns its field.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor. Every field, including data, starts null until
 * set.
 */
public class BeanHomeOnly {

    private String status;
    private String messageDate;
    private Object message;
    /**
     * A null list and an empty list are different states. Iterating getData() on null throws,
     * while an empty list yields no rows.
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
     * Returns the stored list itself, so edits through the result change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference without copying. Passing null removes all rows at once.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances are created without an outer BeanHomeOnly. A row belongs to a
     * result only once it is placed in a list handed to setData.
     */
    public static class DataBean {

        private Object copyrightArea;
        private Object copyrightDate;
        private Object copyrightDetail;
        private Object copyrightGetType;
        private Object copyrightType;
        /**
         * count, num, page, productClickCount and productPlayCount are the row's only int fields.
         * Each reads 0 when unset, indistinguishable from a set zero.
         */
        private int count;
        private Object createDate;
        private Object createdBy;
        private Object endDate;
        private Object incomeType;
        private Object isFree;
        private Object isPage;
        private Object lastUpdateDate;
        private Object lastUpdatedBy;
        private int num;
        private int page;
        private Object playLicUrl;
        private Object produceLicUrl;
        private Object productArea;
        /**
         * Object here, while BeanHomeHot's row declares productAuthor as String. Reading it as
         * text needs an instanceof String check or a toString call.
         */
        private Object productAuthor;
        private Object productCategory;
        private int productClickCount;
        private Object productCopyright;
        /**
         * Also Object here but String in BeanHomeHot's row. A String cannot be assumed without
         * checking.
         */
        private Object productDescription;
        /**
         * productId, productName, productPicUrl, productScore, productTitle and productUpdate are
         * the String fields of this row.
         */
        private String productId;
        private Object productKeyWord;
        private String productName;
        private String productPicUrl;
        private int productPlayCount;
        /**
         * Stored as text, so numeric use requires parsing. For example, Double.parseDouble("7.0")
         * gives 7.0, while null throws.
         */
        private String productScore;
        /**
         * Object in this class but String in BeanHomeHot's row, so shared code handling both must
         * convert.
         */
        private Object productTime;
        private String productTitle;
        private String productUpdate;
        private Object productUser;
        private Object requestParam;
        private Object startDate;
        private Object state;
        private Object userId;

        /**
         * From here on every getter returns its field unchanged and every setter assigns its
         * argument unchanged. No field reacts to changes in another.
         */
        public Object getCopyrightArea() {
            return copyrightArea;
        }

        public void setCopyrightArea(Object copyrightArea) {
            this.copyrightArea = copyrightArea;
        }

        public Object getCopyrightDate() {
            return copyrightDate;
        }

        public void setCopyrightDate(Object copyrightDate) {
            this.copyrightDate = copyrightDate;
        }

        public Object getCopyrightDetail() {
            return copyrightDetail;
        }

        public void setCopyrightDetail(Object copyrightDetail) {
            this.copyrightDetail = copyrightDetail;
        }

        public Object getCopyrightGetType() {
            return copyrightGetType;
        }

        public void setCopyrightGetType(Object copyrightGetType) {
            this.copyrightGetType = copyrightGetType;
        }

        public Object getCopyrightType() {
            return copyrightType;
        }

        public void setCopyrightType(Object copyrightType) {
            this.copyrightType = copyrightType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getIncomeType() {
            return incomeType;
        }

        public void setIncomeType(Object incomeType) {
            this.incomeType = incomeType;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        public Object getIsPage() {
            return isPage;
        }

        public void setIsPage(Object isPage) {
            this.isPage = isPage;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public Object getPlayLicUrl() {
            return playLicUrl;
        }

        public void setPlayLicUrl(Object playLicUrl) {
            this.playLicUrl = playLicUrl;
        }

        public Object getProduceLicUrl() {
            return produceLicUrl;
        }

        public void setProduceLicUrl(Object produceLicUrl) {
            this.produceLicUrl = produceLicUrl;
        }

        public Object getProductArea() {
            return productArea;
        }

        public void setProductArea(Object productArea) {
            this.productArea = productArea;
        }

        /**
         * Returns whatever object was stored, possibly null, with no conversion to text.
         */
        public Object getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(Object productAuthor) {
            this.productAuthor = productAuthor;
        }

        public Object getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(Object productCategory) {
            this.productCategory = productCategory;
        }

        public int getProductClickCount() {
            return productClickCount;
        }

        public void setProductClickCount(int productClickCount) {
            this.productClickCount = productClickCount;
        }

        public Object getProductCopyright() {
            return productCopyright;
        }

        public void setProductCopyright(Object productCopyright) {
            this.productCopyright = productCopyright;
        }

        /**
         * The description may come back as any type. Display code should convert it explicitly
         * rather than cast it blindly.
         */
        public Object getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(Object productDescription) {
            this.productDescription = productDescription;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public Object getProductKeyWord() {
            return productKeyWord;
        }

        public void setProductKeyWord(Object productKeyWord) {
            this.productKeyWord = productKeyWord;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public void setProductPicUrl(String productPicUrl) {
            this.productPicUrl = productPicUrl;
        }

        /**
         * Returns the stored int. A count beyond the int range could not be held here.
         */
        public int getProductPlayCount() {
            return productPlayCount;
        }

        public void setProductPlayCount(int productPlayCount) {
            this.productPlayCount = productPlayCount;
        }

        public String getProductScore() {
            return productScore;
        }

        public void setProductScore(String productScore) {
            this.productScore = productScore;
        }

        /**
         * Returns the raw Object. Callers needing a String must check its type first.
         */
        public Object getProductTime() {
            return productTime;
        }

        public void setProductTime(Object productTime) {
            this.productTime = productTime;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductUpdate() {
            return productUpdate;
        }

        public void setProductUpdate(String productUpdate) {
            this.productUpdate = productUpdate;
        }

        public Object getProductUser() {
            return productUser;
        }

        public void setProductUser(Object productUser) {
            this.productUser = productUser;
        }

        public Object getRequestParam() {
            return requestParam;
        }

        public void setRequestParam(Object requestParam) {
            this.requestParam = requestParam;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getUserId() {
            return userId;
        }

        /**
         * Accepts any object, including null, and replaces the previous userId with no other
         * effect.
         */
        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
