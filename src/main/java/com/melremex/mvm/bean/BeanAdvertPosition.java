/*
 * Holds a response envelope for a single advert position: status, message and messageDate strings
 * beside a DataBean whose fields describe the position as flat Strings. Every DataBean field
 * except score also appears in AdvPoCheckDetailBean.DataBean.AdvertLocationBean, but here those
 * fields sit directly under data, and putTime is a String rather than an int. Every accessor only
 * stores or returns its field, so values are neither validated nor copied, and unset fields read
 * as null.
 */
package com.melremex.mvm.bean;

/**
 * Neither this class nor its DataBean implements Serializable, unlike AdvertLocationBean, which
 * holds largely the same fields.
 */
public class BeanAdvertPosition {

    private DataBean data;
    private String message;
    private String messageDate;
    private String status;

    public DataBean getData() {
        return data;
    }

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
     * Flat position record held directly under data, with no nested location object and no check
     * list.
     */
    public static class DataBean {

        private String advertSupportFormsList;
        private String checkSubmitTime;
        private String dateType;
        private String checkState;
        private String earlyPutTime;
        private String proxyUrl;
        private String moreRelatedDesc;
        private String mediumType;
        private String shopGrade;
        private String mediumProxyWayCN;
        private String advertManageUrl;
        private String mediumTypeCN;
        private String isFocus;
        private String coverPicUrl;
        private String mediumProxyWay;
        private String mediumDetailIntroduce;
        private String shopId;
        private String id;
        private String worksType;
        private String advertSupportCN;
        private String mediumName;
        private String userId;
        private String advertOffer;
        private String isCollection;
        private String shopManageClass;

        /**
         * These accessors sit before several field declarations; where an instance field is
         * declared does not change its default, so relatedPicUrlList, putTime, score and shopName
         * still start as null.
         */
        public String getShopManageClass() {
            return shopManageClass;
        }

        public void setShopManageClass(String shopManageClass) {
            this.shopManageClass = shopManageClass;
        }

        /**
         * Kept as a single String, not a list, so a reader must split it itself if it holds
         * several entries.
         */
        private String relatedPicUrlList;
        /**
         * A String here, while AdvertLocationBean stores putTime as an int; copying between the
         * two needs Integer.parseInt, which throws NumberFormatException on null or non-numeric
         * text.
         */
        private String putTime;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * The only field with no counterpart in AdvertLocationBean; it is held as text, so sorting
         * by score needs parsing first.
         */
        private String score;

        public String getMediumDetailIntroduce() {
            return mediumDetailIntroduce;
        }

        public void setMediumDetailIntroduce(String mediumDetailIntroduce) {
            this.mediumDetailIntroduce = mediumDetailIntroduce;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Declared after its accessors, which is legal Java for instance fields and does not
         * affect their behaviour.
         */
        private String shopName;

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

        /**
         * checkState and checkSubmitTime are plain Strings with no link between them, so setting
         * one leaves the other as it was.
         */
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

        public void setId(String id) {
            this.id = id;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        /**
         * isFocus and isCollection are Strings, so flag checks compare text, and null remains a
         * third state.
         */
        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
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

        /**
         * Returns the text as stored, so an empty String and null stay distinct from any number.
         */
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * worksType is a String here, as in BeanAdvertHome.DataBean.ListBean, so its value can
         * pass between the two without a cast.
         */
        public String getWorksType() {
            return worksType;
        }

        public void setWorksType(String worksType) {
            this.worksType = worksType;
        }
    }
}
