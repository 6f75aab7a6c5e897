/*
 * Holds a paged reply: a status, message date and message around one DataBean, which carries
 * total, pages, pageNum and a list of ListBean entries. Each entry in turn holds a
 * ContractStatusBean and a list of FileTypeBean. Every class in this graph implements
 * Serializable, so a whole instance can go through Java object serialization, provided the List
 * implementations stored in it are serializable too. Values are stored and returned unchanged;
 * nothing derives pages from total or checks that pageNum is in range.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field changes it, and streams written before such a change then fail to
 * read with InvalidClassException. The same holds for each nested class.
 */
public class BeanMyApplyAdvertisement implements Serializable {

    private String status;
    private String messageDate;
    /**
     * A String here, so it carries only text; it is null until set.
     */
    private String message;
    /**
     * A single object, not a list, and null until set; chained calls such as getData().getList()
     * throw NullPointerException when it is missing.
     */
    private DataBean data;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * All three are int, so unset values read as 0. None is checked against the others or
         * against the list size, so pageNum can hold 0 or a value above pages without complaint.
         */
        private int total;
        private int pages;
        private int pageNum;
        /**
         * The entries on this page; null when never set, which differs from an empty list.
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
         * Hands back the stored list itself, so changes made through it alter this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static and Serializable like its parents; all fields are String except contractStatus
         * and fileType, which hold nested objects.
         */
        public static class ListBean implements Serializable {

            private String advertDesc;
            private String putDemand;
            private String userIdDemand;
            /**
             * A free-form String; no set of allowed values is enforced here, so comparisons must
             * match the stored text exactly, including case.
             */
            private String checkState;
            private String advertOffer;
            /**
             * Each Zh-suffixed field is its own String, independent of the field with the matching
             * base name; setting mediumType does not change mediumTypeZh, so both must be set when
             * either changes.
             */
            private String mediumTypeZh;
            private String budgetRangeZh;
            private String advertName;
            private String deliveryWay;
            private String offerDesc;
            private String advertPicUrl;
            private String purposeType;
            private String worksType;
            private String expectMedia;
            private String shopName;
            private String mediumDesc;
            /**
             * A String rather than numeric bounds; any range arithmetic requires parsing and
             * handling null or malformed text.
             */
            private String budgetRange;
            /**
             * A nested object that may be null; reading getContractStatus().getState() without a
             * null check throws NullPointerException.
             */
            private ContractStatusBean contractStatus;
            /**
             * creationDate, earlyPutTime and putTime are unparsed text; nothing checks that
             * earlyPutTime comes before putTime.
             */
            private String creationDate;
            private String advertSupportFormsZh;
            private String earlyPutTime;
            private String advertType;
            private String mediumType;
            /**
             * advertApplyId, advertId, advertLocationId and advertLocationApplyId are separate
             * Strings; nothing here links them or checks that they match one another.
             */
            private String advertApplyId;
            private String userIdProvide;
            private String advertId;
            private String mediumName;
            private String putTime;
            private String dateType;
            private String advertTypeZh;
            private String checkNote;
            private String advertLocationId;
            private String expectMediaZh;
            private String coverPicUrl;
            private String advertLocationApplyId;
            private String advertSupportForms;
            private String purposeTypeZh;
            private String userName;
            /**
             * For the object graph to serialize, the List stored here must itself be serializable;
             * the field type alone does not ensure that.
             */
            private List<FileTypeBean> fileType;

            public String getAdvertDesc() {
                return advertDesc;
            }

            public void setAdvertDesc(String advertDesc) {
                this.advertDesc = advertDesc;
            }

            public String getPutDemand() {
                return putDemand;
            }

            public void setPutDemand(String putDemand) {
                this.putDemand = putDemand;
            }

            public String getUserIdDemand() {
                return userIdDemand;
            }

            public void setUserIdDemand(String userIdDemand) {
                this.userIdDemand = userIdDemand;
            }

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getAdvertOffer() {
                return advertOffer;
            }

            public void setAdvertOffer(String advertOffer) {
                this.advertOffer = advertOffer;
            }

            public String getMediumTypeZh() {
                return mediumTypeZh;
            }

            public void setMediumTypeZh(String mediumTypeZh) {
                this.mediumTypeZh = mediumTypeZh;
            }

            public String getBudgetRangeZh() {
                return budgetRangeZh;
            }

            public void setBudgetRangeZh(String budgetRangeZh) {
                this.budgetRangeZh = budgetRangeZh;
            }

            public String getAdvertName() {
                return advertName;
            }

            public void setAdvertName(String advertName) {
                this.advertName = advertName;
            }

            public String getDeliveryWay() {
                return deliveryWay;
            }

            public void setDeliveryWay(String deliveryWay) {
                this.deliveryWay = deliveryWay;
            }

            public String getOfferDesc() {
                return offerDesc;
            }

            public void setOfferDesc(String offerDesc) {
                this.offerDesc = offerDesc;
            }

            public String getAdvertPicUrl() {
                return advertPicUrl;
            }

            public void setAdvertPicUrl(String advertPicUrl) {
                this.advertPicUrl = advertPicUrl;
            }

            public String getPurposeType() {
                return purposeType;
            }

            public void setPurposeType(String purposeType) {
                this.purposeType = purposeType;
            }

            public String getWorksType() {
                return worksType;
            }

            public void setWorksType(String worksType) {
                this.worksType = worksType;
            }

            public String getExpectMedia() {
                return expectMedia;
            }

            public void setExpectMedia(String expectMedia) {
                this.expectMedia = expectMedia;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getMediumDesc() {
                return mediumDesc;
            }

            public void setMediumDesc(String mediumDesc) {
                this.mediumDesc = mediumDesc;
            }

            public String getBudgetRange() {
                return budgetRange;
            }

            public void setBudgetRange(String budgetRange) {
                this.budgetRange = budgetRange;
            }

            /**
             * Returns the same nested instance that was stored, so setting its state through the
             * result changes this entry.
             */
            public ContractStatusBean getContractStatus() {
                return contractStatus;
            }

            public void setContractStatus(ContractStatusBean contractStatus) {
                this.contractStatus = contractStatus;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getAdvertSupportFormsZh() {
                return advertSupportFormsZh;
            }

            public void setAdvertSupportFormsZh(String advertSupportFormsZh) {
                this.advertSupportFormsZh = advertSupportFormsZh;
            }

            public String getEarlyPutTime() {
                return earlyPutTime;
            }

            public void setEarlyPutTime(String earlyPutTime) {
                this.earlyPutTime = earlyPutTime;
            }

            public String getAdvertType() {
                return advertType;
            }

            public void setAdvertType(String advertType) {
                this.advertType = advertType;
            }

            public String getMediumType() {
                return mediumType;
            }

            public void setMediumType(String mediumType) {
                this.mediumType = mediumType;
            }

            public String getAdvertApplyId() {
                return advertApplyId;
            }

            public void setAdvertApplyId(String advertApplyId) {
                this.advertApplyId = advertApplyId;
            }

            public String getUserIdProvide() {
                return userIdProvide;
            }

            public void setUserIdProvide(String userIdProvide) {
                this.userIdProvide = userIdProvide;
            }

            public String getAdvertId() {
                return advertId;
            }

            public void setAdvertId(String advertId) {
                this.advertId = advertId;
            }

            public String getMediumName() {
                return mediumName;
            }

            public void setMediumName(String mediumName) {
                this.mediumName = mediumName;
            }

            public String getPutTime() {
                return putTime;
            }

            public void setPutTime(String putTime) {
                this.putTime = putTime;
            }

            public String getDateType() {
                return dateType;
            }

            public void setDateType(String dateType) {
                this.dateType = dateType;
            }

            public String getAdvertTypeZh() {
                return advertTypeZh;
            }

            public void setAdvertTypeZh(String advertTypeZh) {
                this.advertTypeZh = advertTypeZh;
            }

            public String getCheckNote() {
                return checkNote;
            }

            public void setCheckNote(String checkNote) {
                this.checkNote = checkNote;
            }

            public String getAdvertLocationId() {
                return advertLocationId;
            }

            public void setAdvertLocationId(String advertLocationId) {
                this.advertLocationId = advertLocationId;
            }

            public String getExpectMediaZh() {
                return expectMediaZh;
            }

            public void setExpectMediaZh(String expectMediaZh) {
                this.expectMediaZh = expectMediaZh;
            }

            public String getCoverPicUrl() {
                return coverPicUrl;
            }

            public void setCoverPicUrl(String coverPicUrl) {
                this.coverPicUrl = coverPicUrl;
            }

            public String getAdvertLocationApplyId() {
                return advertLocationApplyId;
            }

            public void setAdvertLocationApplyId(String advertLocationApplyId) {
                this.advertLocationApplyId = advertLocationApplyId;
            }

            public String getAdvertSupportForms() {
                return advertSupportForms;
            }

            public void setAdvertSupportForms(String advertSupportForms) {
                this.advertSupportForms = advertSupportForms;
            }

            public String getPurposeTypeZh() {
                return purposeTypeZh;
            }

            public void setPurposeTypeZh(String purposeTypeZh) {
                this.purposeTypeZh = purposeTypeZh;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns the stored list reference, not a copy, and null if never set.
             */
            public List<FileTypeBean> getFileType() {
                return fileType;
            }

            public void setFileType(List<FileTypeBean> fileType) {
                this.fileType = fileType;
            }

            /**
             * Two independent Strings; state is not validated, and contractId may be set while
             * state is null or the other way round.
             */
            public static class ContractStatusBean implements Serializable {

                private String state;
                private String contractId;

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getContractId() {
                    return contractId;
                }

                public void setContractId(String contractId) {
                    this.contractId = contractId;
                }
            }

            /**
             * A name and id pair; the enclosing list does not prevent duplicate entries or two
             * entries sharing one paraId.
             */
            public static class FileTypeBean implements Serializable {

                private String paraName;
                private String paraId;

                public String getParaName() {
                    return paraName;
                }

                public void setParaName(String paraName) {
                    this.paraName = paraName;
                }

                public String getParaId() {
                    return paraId;
                }

                /**
                 * Stores the id as given, with no format check; null is accepted.
                 */
                public void setParaId(String paraId) {
                    this.paraId = paraId;
                }
            }
        }
    }
}
