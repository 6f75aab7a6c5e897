/*
 * Holds a response envelope for one advert location check: status, message and messageDate strings
 * beside a DataBean that pairs one AdvertLocationBean with a list of CheckListBean entries. Every
 * member is a private field behind a plain getter and setter, so nothing is validated, derived or
 * copied, and each getter returns exactly what the matching setter last stored. A new instance
 * starts with every String, the list and both nested beans at null and putTime at 0, so readers
 * must null-check each step from data down to advertLocation or checkList. The nested classes are
 * static, so each can be built and filled without an enclosing instance.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope; status and message are kept as free text, and no code here ties any status
 * value to whether data is present.
 */
public class AdvPoCheckDetailBean {

    /**
     * Stays null until setData is called, so a chained getData().getAdvertLocation() throws
     * NullPointerException on an unfilled envelope.
     */
    private DataBean data;
    private String message;
    /**
     * Held as an unparsed String, so any date format passes through untouched and any comparison
     * on it is textual only.
     */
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
     * Groups the two parts of the payload; neither is required, and either may be null while the
     * other is set.
     */
    public static class DataBean {

        private AdvertLocationBean advertLocation;
        /**
         * getCheckList hands out this same reference, not a copy, so adding or removing through it
         * changes this bean; null and an empty list remain distinct states.
         */
        private List<CheckListBean> checkList;

        public AdvertLocationBean getAdvertLocation() {
            return advertLocation;
        }

        public void setAdvertLocation(AdvertLocationBean advertLocation) {
            this.advertLocation = advertLocation;
        }

        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public void setCheckList(List<CheckListBean> checkList) {
            this.checkList = checkList;
        }

        /**
         * Describes the advert location as flat fields; it alone among these nested classes
         * implements Serializable, so Java serialization can write it on its own, while DataBean
         * and CheckListBean, which do not implement it, cannot be written that way.
         */
        public static class AdvertLocationBean implements Serializable {

            /**
             * Kept as one String, like relatedPicUrlList; no method here splits it into separate
             * entries.
             */
            private String advertSupportFormsList;
            /**
             * quantity is text, so a reader needing a number must parse it, and Integer.parseInt
             * throws NumberFormatException on null or non-numeric text.
             */
            private String quantity;
            private String checkSubmitTime;
            private String shopName;
            private String dateType;
            private String checkState;
            private String earlyPutTime;
            private String proxyUrl;
            private String moreRelatedDesc;
            private String mediumType;
            private String mediumDetailIntroduce;
            private String mediumProxyWayCN;
            private String advertManageUrl;
            private String mediumTypeCN;
            /**
             * isFocus and isCollection are Strings rather than booleans, so callers compare text,
             * and null is a third state beside any stored flag text.
             */
            private String isFocus;
            private String coverPicUrl;
            private String mediumProxyWay;
            private String shopId;
            private String shopManageClass;
            private String id;
            /**
             * The only primitive field: it defaults to 0, so an unset putTime cannot be told apart
             * from an explicit 0, unlike the String fields, which stay null.
             * BeanAdvertPosition.DataBean keeps a field of the same name as a String instead.
             */
            private int putTime;
            private String worksType;
            private String advertSupportCN;
            private String mediumName;
            private String shopGrade;
            private String userId;
            private String advertOffer;
            private String shopLogoUrl;
            private String isCollection;
            /**
             * Held as a single String, not a List; this class does no splitting, so a reader must
             * parse any separate entries itself.
             */
            private String relatedPicUrlList;
            /**
             * collectNum is also text; a count must be parsed by the reader, and a non-numeric
             * value fails only there, not when it is set.
             */
            private String collectNum;

            /**
             * The collectNum accessors come first although the field is declared last; member
             * order has no effect on behaviour.
             */
            public String getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(String collectNum) {
                this.collectNum = collectNum;
            }

            public String getAdvertSupportFormsList() {
                return advertSupportFormsList;
            }

            public void setAdvertSupportFormsList(String advertSupportFormsList) {
                this.advertSupportFormsList = advertSupportFormsList;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getCheckSubmitTime() {
                return checkSubmitTime;
            }

            public void setCheckSubmitTime(String checkSubmitTime) {
                this.checkSubmitTime = checkSubmitTime;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getDateType() {
                return dateType;
            }

            public void setDateType(String dateType) {
                this.dateType = dateType;
            }

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getEarlyPutTime() {
                return earlyPutTime;
            }

            public void setEarlyPutTime(String earlyPutTime) {
                this.earlyPutTime = earlyPutTime;
            }

            public String getProxyUrl() {
                return proxyUrl;
            }

            public void setProxyUrl(String proxyUrl) {
                this.proxyUrl = proxyUrl;
            }

            public String getMoreRelatedDesc() {
                return moreRelatedDesc;
            }

            public void setMoreRelatedDesc(String moreRelatedDesc) {
                this.moreRelatedDesc = moreRelatedDesc;
            }

            public String getMediumType() {
                return mediumType;
            }

            public void setMediumType(String mediumType) {
                this.mediumType = mediumType;
            }

            public String getMediumDetailIntroduce() {
                return mediumDetailIntroduce;
            }

            public void setMediumDetailIntroduce(String mediumDetailIntroduce) {
                this.mediumDetailIntroduce = mediumDetailIntroduce;
            }

            public String getMediumProxyWayCN() {
                return mediumProxyWayCN;
            }

            public void setMediumProxyWayCN(String mediumProxyWayCN) {
                this.mediumProxyWayCN = mediumProxyWayCN;
            }

            public String getAdvertManageUrl() {
                return advertManageUrl;
            }

            public void setAdvertManageUrl(String advertManageUrl) {
                this.advertManageUrl = advertManageUrl;
            }

            public String getMediumTypeCN() {
                return mediumTypeCN;
            }

            public void setMediumTypeCN(String mediumTypeCN) {
                this.mediumTypeCN = mediumTypeCN;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
            }

            public String getCoverPicUrl() {
                return coverPicUrl;
            }

            public void setCoverPicUrl(String coverPicUrl) {
                this.coverPicUrl = coverPicUrl;
            }

            public String getMediumProxyWay() {
                return mediumProxyWay;
            }

            public void setMediumProxyWay(String mediumProxyWay) {
                this.mediumProxyWay = mediumProxyWay;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopManageClass() {
                return shopManageClass;
            }

            public void setShopManageClass(String shopManageClass) {
                this.shopManageClass = shopManageClass;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getPutTime() {
                return putTime;
            }

            public void setPutTime(int putTime) {
                this.putTime = putTime;
            }

            public String getWorksType() {
                return worksType;
            }

            public void setWorksType(String worksType) {
                this.worksType = worksType;
            }

            public String getAdvertSupportCN() {
                return advertSupportCN;
            }

            public void setAdvertSupportCN(String advertSupportCN) {
                this.advertSupportCN = advertSupportCN;
            }

            public String getMediumName() {
                return mediumName;
            }

            public void setMediumName(String mediumName) {
                this.mediumName = mediumName;
            }

            public String getShopGrade() {
                return shopGrade;
            }

            public void setShopGrade(String shopGrade) {
                this.shopGrade = shopGrade;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getAdvertOffer() {
                return advertOffer;
            }

            public void setAdvertOffer(String advertOffer) {
                this.advertOffer = advertOffer;
            }

            public String getShopLogoUrl() {
                return shopLogoUrl;
            }

            public void setShopLogoUrl(String shopLogoUrl) {
                this.shopLogoUrl = shopLogoUrl;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public String getRelatedPicUrlList() {
                return relatedPicUrlList;
            }

            public void setRelatedPicUrlList(String relatedPicUrlList) {
                this.relatedPicUrlList = relatedPicUrlList;
            }
        }

        /**
         * One row of the check list; its checkState is a field separate from
         * AdvertLocationBean.checkState, and nothing here keeps the two in step.
         */
        public static class CheckListBean {

            private String checkState;
            private String contentId;
            /**
             * checkId and contentId are independent Strings with no uniqueness check, so duplicate
             * ids across list entries are kept exactly as given.
             */
            private String checkId;
            private String checkNote;
            private String checkType;
            private String checkName;

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getContentId() {
                return contentId;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public String getCheckId() {
                return checkId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
            }

            public String getCheckNote() {
                return checkNote;
            }

            public void setCheckNote(String checkNote) {
                this.checkNote = checkNote;
            }

            public String getCheckType() {
                return checkType;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public String getCheckName() {
                return checkName;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName;
            }
        }
    }
}
