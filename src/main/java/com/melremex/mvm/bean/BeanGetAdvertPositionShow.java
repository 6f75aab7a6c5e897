/*
 * Carries a paged result: the outer object holds status, message and message-date strings plus a
 * DataBean, which holds total, pages and pageNum counters and a list of ListBean records whose
 * fields are all Strings. The three classes implement Serializable and only store and return what
 * is assigned, with no parsing, paging arithmetic or checks, so the counters and the list length
 * are not tied to each other here. Because data and list point at the nested types, the whole
 * graph goes through Java serialization only while the list implementation actually stored is
 * itself serializable.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and streams written before such a change fail with
 * InvalidClassException when read back.
 */
public class BeanGetAdvertPositionShow implements Serializable {

    /**
     * Null until setData runs; a reader walking from data to its list has to check both steps for
     * null.
     */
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
     * Must stay Serializable as well, since the outer class holds it in a non-transient field;
     * otherwise serializing the outer object throws NotSerializableException. The same
     * derived-serialVersionUID rule applies here.
     */
    public static class DataBean implements Serializable {

        /**
         * The three counters are primitive ints, so an unset value reads 0 and cannot be told
         * apart from a real zero; nothing here checks pageNum against pages or pages against
         * total, so callers must not assume they agree.
         */
        private int total;
        private int pages;
        private int pageNum;
        /**
         * Stored and returned as the same reference, so a caller that adds to the returned list
         * changes this object; the list is null when setList is never called.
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
         * Every field of the record is a String, including ones whose names suggest counts, times,
         * flags or lists, so any numeric, date or boolean use needs parsing by the caller, and
         * null is possible for each of them.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String shopId;
            private String worksType;
            private String shopName;
            private String shopLogoUrl;
            private String shopGrade;
            private String shopManageClass;
            private String userId;
            private String mediumType;
            /**
             * The CN-suffixed fields sit beside their counterparts as independent Strings; setting
             * mediumType does not update mediumTypeCN, so callers keep each pair consistent
             * themselves.
             */
            private String mediumTypeCN;
            private String dateType;
            /**
             * isFocus and isCollection are Strings, not booleans, so a test needs an equals
             * against some expected text, and their accessors are getIsFocus and getIsCollection
             * rather than an is-prefixed boolean form.
             */
            private String isFocus;
            private String putTime;
            private String mediumName;
            private String mediumDetailIntroduce;
            /**
             * Held as a single String despite the List suffix; splitting it into items, if needed,
             * is left to the caller, since nothing here parses it.
             */
            private String relatedPicUrlList;
            private String mediumProxyWay;
            private String mediumProxyWayCN;
            private String advertSupportCN;
            private String advertSupportFormsList;
            /**
             * A String, so comparing quantities by string order puts "10" before "9"; convert to a
             * number first when ordering or summing.
             */
            private String quantity;
            private String isCollection;
            private String checkState;
            /**
             * Stored as text with no date format enforced here, so parsing it depends on whatever
             * string was assigned.
             */
            private String checkSubmitTime;
            /**
             * Same rule as quantity: text, not a number, so arithmetic needs an explicit parse
             * that copes with null or non-numeric content.
             */
            private String collectNum;
            private String proxyUrl;
            private String advertManageUrl;
            private String advertOffer;
            private String moreRelatedDesc;
            private String coverPicUrl;
            private String earlyPutTime;
            /**
             * Also text; string comparison puts "10.0" before "9.5", the reverse of numeric order,
             * so parse before ranking records by it.
             */
            private String score;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopLogoUrl() {
                return shopLogoUrl;
            }

            public void setShopLogoUrl(String shopLogoUrl) {
                this.shopLogoUrl = shopLogoUrl;
            }

            public String getShopGrade() {
                return shopGrade;
            }

            public void setShopGrade(String shopGrade) {
                this.shopGrade = shopGrade;
            }

            public String getShopManageClass() {
                return shopManageClass;
            }

            public void setShopManageClass(String shopManageClass) {
                this.shopManageClass = shopManageClass;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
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

            public String getDateType() {
                return dateType;
            }

            public void setDateType(String dateType) {
                this.dateType = dateType;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
            }

            public String getPutTime() {
                return putTime;
            }

            public void setPutTime(String putTime) {
                this.putTime = putTime;
            }

            public String getMediumName() {
                return mediumName;
            }

            public void setMediumName(String mediumName) {
                this.mediumName = mediumName;
            }

            public String getMediumDetailIntroduce() {
                return mediumDetailIntroduce;
            }

            public void setMediumDetailIntroduce(String mediumDetailIntroduce) {
                this.mediumDetailIntroduce = mediumDetailIntroduce;
            }

            public String getRelatedPicUrlList() {
                return relatedPicUrlList;
            }

            public void setRelatedPicUrlList(String relatedPicUrlList) {
                this.relatedPicUrlList = relatedPicUrlList;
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

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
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

            public String getCollectNum() {
                return collectNum;
            }

            public void setCollectNum(String collectNum) {
                this.collectNum = collectNum;
            }

            public String getProxyUrl() {
                return proxyUrl;
            }

            public void setProxyUrl(String proxyUrl) {
                this.proxyUrl = proxyUrl;
            }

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

            public String getMoreRelatedDesc() {
                return moreRelatedDesc;
            }

            public void setMoreRelatedDesc(String moreRelatedDesc) {
                this.moreRelatedDesc = moreRelatedDesc;
            }

            public String getCoverPicUrl() {
                return coverPicUrl;
            }

            public void setCoverPicUrl(String coverPicUrl) {
                this.coverPicUrl = coverPicUrl;
            }

            public String getEarlyPutTime() {
                return earlyPutTime;
            }

            public void setEarlyPutTime(String earlyPutTime) {
                this.earlyPutTime = earlyPutTime;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
