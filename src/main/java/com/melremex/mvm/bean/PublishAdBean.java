/*
 * A plain mutable container: a top-level record with three string fields and one nested DataBean,
 * each reached through a getter and setter pair. Both classes implement Serializable, so an
 * instance and its nested data can be written and read as one object graph by Java serialization.
 * Nothing is validated or converted. Every field starts as null, and a getter returns exactly the
 * last value passed to its setter. No call order is required, but reading a field before it is set
 * yields null.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or renaming members changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class PublishAdBean implements Serializable{

    /**
     * Stays null until setData is called, so a chain such as getData().getId() throws
     * NullPointerException on an instance whose data was never set.
     */
    private DataBean data;
    private String message;
    private String messageDate;
    /**
     * Status is kept as text, so callers must compare with equals: "1" and "01" are different
     * values here even though they read as the same number.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the caller's reference without copying, so later changes made through that DataBean
     * are visible through getData as well.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Being static, this class can be created without an outer instance. It must stay
     * Serializable: if it were not, serializing a PublishAdBean whose data is non-null would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * All 27 fields are Strings. Even flag-like and list-like values such as isCollection,
         * isFocus, advertSupportFormsList and relatedPicUrlList are single strings, and this class
         * never splits or parses them.
         */
        private String advertManageUrl;
        private String advertOffer;
        private String advertSupportCN;
        private String advertSupportFormsList;
        private String checkState;
        private String checkSubmitTime;
        private String coverPicUrl;
        private String dateType;
        private String earlyPutTime;
        private String id;
        /**
         * Compare with equals; the field is a String, not a boolean, and it is null until set.
         */
        private String isCollection;
        private String isFocus;
        private String mediumDetailIntroduce;
        private String mediumName;
        private String mediumProxyWay;
        /**
         * The paired fields mediumProxyWay and mediumProxyWayCN are set independently, and nothing
         * here keeps them consistent; the same holds for mediumType and mediumTypeCN.
         */
        private String mediumProxyWayCN;
        private String mediumType;
        private String mediumTypeCN;
        private String moreRelatedDesc;
        private String proxyUrl;
        private String putTime;
        private String relatedPicUrlList;
        private String shopGrade;
        private String shopId;
        private String shopName;
        private String userId;
        private String worksType;

        public String getAdvertManageUrl() {
            return advertManageUrl;
        }

        public void setAdvertManageUrl(String advertManageUrl) {
            this.advertManageUrl = advertManageUrl;
        }

        public String getAdvertOffer() {
            return advertOffer;
        }

        public void setAdvertOffer(String advertOffer) {
            this.advertOffer = advertOffer;
        }

        public String getAdvertSupportCN() {
            return advertSupportCN;
        }

        public void setAdvertSupportCN(String advertSupportCN) {
            this.advertSupportCN = advertSupportCN;
        }

        public String getAdvertSupportFormsList() {
            return advertSupportFormsList;
        }

        public void setAdvertSupportFormsList(String advertSupportFormsList) {
            this.advertSupportFormsList = advertSupportFormsList;
        }

        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public String getCheckSubmitTime() {
            return checkSubmitTime;
        }

        public void setCheckSubmitTime(String checkSubmitTime) {
            this.checkSubmitTime = checkSubmitTime;
        }

        public String getCoverPicUrl() {
            return coverPicUrl;
        }

        public void setCoverPicUrl(String coverPicUrl) {
            this.coverPicUrl = coverPicUrl;
        }

        public String getDateType() {
            return dateType;
        }

        public void setDateType(String dateType) {
            this.dateType = dateType;
        }

        public String getEarlyPutTime() {
            return earlyPutTime;
        }

        public void setEarlyPutTime(String earlyPutTime) {
            this.earlyPutTime = earlyPutTime;
        }

        public String getId() {
            return id;
        }

        /**
         * The id is free text; no format or uniqueness is checked, and an empty string is stored
         * like any other value.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getMediumDetailIntroduce() {
            return mediumDetailIntroduce;
        }

        public void setMediumDetailIntroduce(String mediumDetailIntroduce) {
            this.mediumDetailIntroduce = mediumDetailIntroduce;
        }

        public String getMediumName() {
            return mediumName;
        }

        public void setMediumName(String mediumName) {
            this.mediumName = mediumName;
        }

        public String getMediumProxyWay() {
            return mediumProxyWay;
        }

        public void setMediumProxyWay(String mediumProxyWay) {
            this.mediumProxyWay = mediumProxyWay;
        }

        public String getMediumProxyWayCN() {
            return mediumProxyWayCN;
        }

        public void setMediumProxyWayCN(String mediumProxyWayCN) {
            this.mediumProxyWayCN = mediumProxyWayCN;
        }

        public String getMediumType() {
            return mediumType;
        }

        public void setMediumType(String mediumType) {
            this.mediumType = mediumType;
        }

        public String getMediumTypeCN() {
            return mediumTypeCN;
        }

        public void setMediumTypeCN(String mediumTypeCN) {
            this.mediumTypeCN = mediumTypeCN;
        }

        public String getMoreRelatedDesc() {
            return moreRelatedDesc;
        }

        public void setMoreRelatedDesc(String moreRelatedDesc) {
            this.moreRelatedDesc = moreRelatedDesc;
        }

        public String getProxyUrl() {
            return proxyUrl;
        }

        public void setProxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
        }

        public String getPutTime() {
            return putTime;
        }

        public void setPutTime(String putTime) {
            this.putTime = putTime;
        }

        public String getRelatedPicUrlList() {
            return relatedPicUrlList;
        }

        public void setRelatedPicUrlList(String relatedPicUrlList) {
            this.relatedPicUrlList = relatedPicUrlList;
        }

        public String getShopGrade() {
            return shopGrade;
        }

        public void setShopGrade(String shopGrade) {
            this.shopGrade = shopGrade;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWorksType() {
            return worksType;
        }

        /**
         * Like every setter in this class, this only assigns the field and has no side effects on
         * the other fields.
         */
        public void setWorksType(String worksType) {
            this.worksType = worksType;
        }
    }
}
