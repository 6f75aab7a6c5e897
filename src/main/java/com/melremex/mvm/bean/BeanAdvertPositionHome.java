/*
 * Holds a paged set of listing records in three nested levels: an outer object with status,
 * message and messageDate strings plus a data object; a DataBean with total, pages and pageNum
 * counts plus a list; and ListBean records of 32 text fields. Nothing here computes or validates,
 * since every accessor reads or writes exactly one field, so the values are only what a caller put
 * there. Unset String and List fields stay null and unset int fields stay 0, so readers must test
 * data and list for null before walking down to the records. Unlike BeanApplyListBean and
 * BeanArtistProjectOther, this class does not implement Serializable, so passing it to an
 * ObjectOutputStream throws NotSerializableException.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanAdvertPositionHome {

    /**
     * Stays null until setData is called. getData then hands back that same reference, so changes
     * made through it are seen by every holder of this object.
     */
    private DataBean data;
    private String messageDate;
    private String message;
    /**
     * The status is kept as a String here, while BeanArtistProjectOther holds its status as an
     * int, so code comparing statuses across the two must convert one side first.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Page-level block. total, pages and pageNum are three independent ints with no check tying
     * them to one another or to list.size(). A fresh DataBean reports 0 for all three even after a
     * list of, say, 10 records is set.
     */
    public static class DataBean {

        private int total;
        private int pages;
        private int pageNum;
        /**
         * Null until setList runs, not an empty list, so a loop such as for (ListBean b :
         * getList()) on a fresh DataBean throws NullPointerException.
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

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference as given, so later changes the caller makes to that
         * list also show up here. Passing null returns the bean to the unset state.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record of the page. All 32 fields are Strings with plain accessors, so
         * numeric-looking and flag-looking values such as score, quantity, collectNum, isFocus and
         * isCollection are never parsed here. A caller that needs a number or a boolean must
         * convert the text itself and handle null or non-numeric input.
         */
        public static class ListBean {

            private String shopId;
            private String userId;
            private String shopName;
            private String shopLogoUrl;
            private String shopManageClass;
            private String score;
            private String shopGrade;
            private String coverPicUrl;
            private String advertOffer;
            private String advertSupportCN;
            private String advertManageUrl;
            private String moreRelatedDesc;
            /**
             * Time values such as earlyPutTime, putTime and checkSubmitTime are held as raw text
             * with no format enforced, so ordering or comparing them needs parsing by the caller.
             */
            private String earlyPutTime;
            private String mediumProxyWayCN;
            private String mediumDetailIntroduce;
            private String dateType;
            private String quantity;
            private String mediumType;
            private String mediumName;
            /**
             * id is a separate field from shopId and userId, and nothing here links them or checks
             * them against each other.
             */
            private String id;
            private String checkSubmitTime;
            private String putTime;
            private String mediumTypeCN;
            private String proxyUrl;
            private String isFocus;
            private String isCollection;
            private String checkState;
            private String collectNum;
            /**
             * advertSupportFormsList and relatedPicUrlList are single Strings rather than lists,
             * so any splitting into items is left to whoever reads them.
             */
            private String advertSupportFormsList;
            private String mediumProxyWay;
            private String worksType;
            private String relatedPicUrlList;

            /**
             * Returns the raw text, or null when setScore was never called. For example, a record
             * built only with setShopId("7") answers getScore() with null.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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

            public String getShopManageClass() {
                return shopManageClass;
            }

            public void setShopManageClass(String shopManageClass) {
                this.shopManageClass = shopManageClass;
            }

            public String getShopGrade() {
                return shopGrade;
            }

            public void setShopGrade(String shopGrade) {
                this.shopGrade = shopGrade;
            }

            public String getCoverPicUrl() {
                return coverPicUrl;
            }

            public void setCoverPicUrl(String coverPicUrl) {
                this.coverPicUrl = coverPicUrl;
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

            public String getAdvertManageUrl() {
                return advertManageUrl;
            }

            public void setAdvertManageUrl(String advertManageUrl) {
                this.advertManageUrl = advertManageUrl;
            }

            public String getMoreRelatedDesc() {
                return moreRelatedDesc;
            }

            public void setMoreRelatedDesc(String moreRelatedDesc) {
                this.moreRelatedDesc = moreRelatedDesc;
            }

            public String getEarlyPutTime() {
                return earlyPutTime;
            }

            public void setEarlyPutTime(String earlyPutTime) {
                this.earlyPutTime = earlyPutTime;
            }

            public String getMediumProxyWayCN() {
                return mediumProxyWayCN;
            }

            public void setMediumProxyWayCN(String mediumProxyWayCN) {
                this.mediumProxyWayCN = mediumProxyWayCN;
            }

            public String getMediumDetailIntroduce() {
                return mediumDetailIntroduce;
            }

            public void setMediumDetailIntroduce(String mediumDetailIntroduce) {
                this.mediumDetailIntroduce = mediumDetailIntroduce;
            }

            public String getDateType() {
                return dateType;
            }

            public void setDateType(String dateType) {
                this.dateType = dateType;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getMediumType() {
                return mediumType;
            }

            public void setMediumType(String mediumType) {
                this.mediumType = mediumType;
            }

            public String getMediumName() {
                return mediumName;
            }

            public void setMediumName(String mediumName) {
                this.mediumName = mediumName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCheckSubmitTime() {
                return checkSubmitTime;
            }

            public void setCheckSubmitTime(String checkSubmitTime) {
                this.checkSubmitTime = checkSubmitTime;
            }

            public String getPutTime() {
                return putTime;
            }

            public void setPutTime(String putTime) {
                this.putTime = putTime;
            }

            public String getMediumTypeCN() {
                return mediumTypeCN;
            }

            public void setMediumTypeCN(String mediumTypeCN) {
                this.mediumTypeCN = mediumTypeCN;
            }

            public String getProxyUrl() {
                return proxyUrl;
            }

            public void setProxyUrl(String proxyUrl) {
                this.proxyUrl = proxyUrl;
            }

            public String getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(String isFocus) {
                this.isFocus = isFocus;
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

            public String getMediumProxyWay() {
                return mediumProxyWay;
            }

            public void setMediumProxyWay(String mediumProxyWay) {
                this.mediumProxyWay = mediumProxyWay;
            }

            public String getWorksType() {
                return worksType;
            }

            public void setWorksType(String worksType) {
                this.worksType = worksType;
            }

            public String getRelatedPicUrlList() {
                return relatedPicUrlList;
            }

            public void setRelatedPicUrlList(String relatedPicUrlList) {
                this.relatedPicUrlList = relatedPicUrlList;
            }
        }
    }
}
