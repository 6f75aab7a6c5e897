/*
 * Holds a paged listing response: status and messageDate strings and an untyped message beside a
 * DataBean that carries paging counters and a list of ListBean rows. All members are plain fields
 * behind getters and setters with no checks, so every getter returns the last value set, or null,
 * or 0 for the int counters. Many ListBean fields are typed Object, which lets any value be stored
 * but leaves each reader to test the runtime type before casting.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Outer envelope; unlike BeanAdvertPosition and AdvPoCheckDetailBean, it types message as Object
 * rather than String.
 */
public class BeanAdvertHome {

    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Typed Object, so getMessage can return a String, a map, a list or null depending on what was
     * set; casting it straight to String throws ClassCastException when it holds anything else.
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
     * Paging block; total, pages and pageNum are stored independently and never checked against
     * each other, so total 25 with pages 1 and pageNum 7 is kept exactly as set.
     */
    public static class DataBean {

        /**
         * The int counters default to 0, so an unset total reads the same as an explicit 0.
         */
        private int total;
        private int pages;
        private int pageNum;
        /**
         * getList returns this same reference, not a copy, and the list stays null until setList
         * is called, so iterating it without a null check throws NullPointerException.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the listing; only id, advertName, advertPicUrl, userId, shopId, worksType,
         * advertScore and budgetRange are typed String, and every other field is Object.
         */
        public static class ListBean {

            private String id;
            /**
             * Object-typed, so a reader must check the runtime type, for instance with instanceof
             * String, before casting; a wrong cast fails with ClassCastException at the reader's
             * cast, not at the setter.
             */
            private Object shopName;
            private String advertName;
            private String advertPicUrl;
            /**
             * creationDate, lastUpdateDate and checkTime are Objects with no date handling here,
             * so any conversion to a date value happens in the reader.
             */
            private Object creationDate;
            private Object createdBy;
            private String userId;
            private String shopId;
            private Object currentState;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            private Object checkState;
            private Object checkTime;
            private Object checkNote;
            /**
             * advertType and advertTypeZh are separate fields and neither is derived from the
             * other, so setting one leaves the other unchanged; worksType and worksTypeZh,
             * purposeType and purposeTypeZh, budgetRange and budgetRangeZh, and expectMedia and
             * expectMediaZh behave the same way.
             */
            private Object advertType;
            private Object advertTypeZh;
            private Object shopGrade;
            private Object shopManageClass;
            /**
             * Unlike worksTypeZh, this is a String, so getWorksType needs no cast.
             */
            private String worksType;
            /**
             * advertScore is a String, so a numeric comparison needs parsing by the reader; its
             * accessors are placed first in the class, which has no effect on behaviour.
             */
            private String advertScore;
            private Object worksTypeZh;
            private Object purposeType;
            private Object purposeTypeZh;
            /**
             * isPublic, isSales, isFocus and isCollection are Objects, not booleans, so
             * Boolean.TRUE.equals(getIsFocus()) is false whenever the stored value is a String,
             * whatever its text.
             */
            private Object isPublic;
            private Object isSales;
            private Object isFocus;
            private Object isCollection;
            private Object deliveryWay;
            private Object reviewUrl;
            /**
             * A String here while budgetRangeZh is an Object, so the two need different handling
             * even though they sit side by side.
             */
            private String budgetRange;
            private Object budgetRangeZh;
            private Object saveType;
            private Object advertDesc;
            private Object expectMedia;
            private Object expectMediaZh;
            private Object putDesc;
            /**
             * advertFile and advertFileJsonStr are kept apart with no link, so updating one does
             * not refresh the other.
             */
            private Object advertFile;
            private Object advertFileJsonStr;
            private Object shopLogoUrl;

            public String getAdvertScore() {
                return advertScore;
            }

            public void setAdvertScore(String advertScore) {
                this.advertScore = advertScore;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getWorksType() {
                return worksType;
            }

            public void setWorksType(String worksType) {
                this.worksType = worksType;
            }

            public Object getWorksTypeZh() {
                return worksTypeZh;
            }

            public void setWorksTypeZh(Object worksTypeZh) {
                this.worksTypeZh = worksTypeZh;
            }

            public Object getAdvertType() {
                return advertType;
            }

            public void setAdvertType(Object advertType) {
                this.advertType = advertType;
            }

            public Object getAdvertTypeZh() {
                return advertTypeZh;
            }

            public void setAdvertTypeZh(Object advertTypeZh) {
                this.advertTypeZh = advertTypeZh;
            }

            public Object getPurposeType() {
                return purposeType;
            }

            public void setPurposeType(Object purposeType) {
                this.purposeType = purposeType;
            }

            public Object getPurposeTypeZh() {
                return purposeTypeZh;
            }

            public void setPurposeTypeZh(Object purposeTypeZh) {
                this.purposeTypeZh = purposeTypeZh;
            }

            public Object getReviewUrl() {
                return reviewUrl;
            }

            public void setReviewUrl(Object reviewUrl) {
                this.reviewUrl = reviewUrl;
            }

            public String getAdvertName() {
                return advertName;
            }

            public void setAdvertName(String advertName) {
                this.advertName = advertName;
            }

            public Object getAdvertDesc() {
                return advertDesc;
            }

            public void setAdvertDesc(Object advertDesc) {
                this.advertDesc = advertDesc;
            }

            public Object getExpectMedia() {
                return expectMedia;
            }

            public void setExpectMedia(Object expectMedia) {
                this.expectMedia = expectMedia;
            }

            public Object getExpectMediaZh() {
                return expectMediaZh;
            }

            public void setExpectMediaZh(Object expectMediaZh) {
                this.expectMediaZh = expectMediaZh;
            }

            public Object getPutDesc() {
                return putDesc;
            }

            public void setPutDesc(Object putDesc) {
                this.putDesc = putDesc;
            }

            public String getBudgetRange() {
                return budgetRange;
            }

            public void setBudgetRange(String budgetRange) {
                this.budgetRange = budgetRange;
            }

            public Object getBudgetRangeZh() {
                return budgetRangeZh;
            }

            public void setBudgetRangeZh(Object budgetRangeZh) {
                this.budgetRangeZh = budgetRangeZh;
            }

            public Object getDeliveryWay() {
                return deliveryWay;
            }

            public void setDeliveryWay(Object deliveryWay) {
                this.deliveryWay = deliveryWay;
            }

            public String getAdvertPicUrl() {
                return advertPicUrl;
            }

            public void setAdvertPicUrl(String advertPicUrl) {
                this.advertPicUrl = advertPicUrl;
            }

            public Object getIsPublic() {
                return isPublic;
            }

            public void setIsPublic(Object isPublic) {
                this.isPublic = isPublic;
            }

            /**
             * Returns whatever object was stored; no parsing of its content happens here.
             */
            public Object getAdvertFileJsonStr() {
                return advertFileJsonStr;
            }

            public void setAdvertFileJsonStr(Object advertFileJsonStr) {
                this.advertFileJsonStr = advertFileJsonStr;
            }

            public Object getAdvertFile() {
                return advertFile;
            }

            public void setAdvertFile(Object advertFile) {
                this.advertFile = advertFile;
            }

            public Object getIsSales() {
                return isSales;
            }

            public void setIsSales(Object isSales) {
                this.isSales = isSales;
            }

            public Object getCurrentState() {
                return currentState;
            }

            public void setCurrentState(Object currentState) {
                this.currentState = currentState;
            }

            public Object getCheckState() {
                return checkState;
            }

            public void setCheckState(Object checkState) {
                this.checkState = checkState;
            }

            public Object getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(Object checkTime) {
                this.checkTime = checkTime;
            }

            public Object getCheckNote() {
                return checkNote;
            }

            public void setCheckNote(Object checkNote) {
                this.checkNote = checkNote;
            }

            public Object getSaveType() {
                return saveType;
            }

            public void setSaveType(Object saveType) {
                this.saveType = saveType;
            }

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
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

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public Object getShopGrade() {
                return shopGrade;
            }

            public void setShopGrade(Object shopGrade) {
                this.shopGrade = shopGrade;
            }

            public Object getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(Object isFocus) {
                this.isFocus = isFocus;
            }

            public Object getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(Object isCollection) {
                this.isCollection = isCollection;
            }

            /**
             * shopLogoUrl is an Object here but a String in
             * AdvPoCheckDetailBean.DataBean.AdvertLocationBean, so code moving a value between
             * them must check and convert its type.
             */
            public Object getShopLogoUrl() {
                return shopLogoUrl;
            }

            public void setShopLogoUrl(Object shopLogoUrl) {
                this.shopLogoUrl = shopLogoUrl;
            }

            /**
             * shopManageClass is likewise an Object here and a String in
             * BeanAdvertPosition.DataBean, so the same type check applies when copying across.
             */
            public Object getShopManageClass() {
                return shopManageClass;
            }

            public void setShopManageClass(Object shopManageClass) {
                this.shopManageClass = shopManageClass;
            }
        }
    }
}
