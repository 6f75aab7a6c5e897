package com.melremex.mvm.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A new instance has
 * data, status, messageDate and message all null until the matching setters run.
 */
public class BeanHomeHot {

    /**
     * Starts null and stays null unless setData is called. A chain such as getData().getResList()
     * therefore needs a null check at each step, or it throws NullPointerException.
     */
    private DataBean data;
    /**
     * Kept as a raw String with no enum or parsing. Any comparison against expected values has to
     * be done by callers with equals, and a null status is possible.
     */
    private String status;
    /**
     * Stored as text, not as a date type. No format is enforced, so any ordering or parsing of it
     * is left to the reader.
     */
    private String messageDate;
    /**
     * Typed as Object, so it can hold a String, a map, a list or anything else. Callers must test
     * with instanceof before casting, or risk ClassCastException.
     */
    private Object message;

    /**
     * Returns the same DataBean instance that was stored, not a copy. Changing its total or list
     * through this reference changes what later getData calls see.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held DataBean outright. Passing null clears it, and no merge with the previous
     * value takes place.
     */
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

    /**
     * Accepts any object type, so nothing stops a caller replacing a String message with, for
     * example, an Integer.
     */
    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be built with new BeanHomeHot.DataBean() without any outer
     * BeanHomeHot. It is attached to an outer bean only through setData.
     */
    public static class DataBean {

        /**
         * Primitive int, so an unset total reads as 0 and cannot be told apart from a real zero.
         * It is not tied to resList: after setTotal(50) with a 10-element list, getTotal() returns
         * 50 and the list still holds 10 rows. Nothing reconciles the two.
         */
        private int total;
        /**
         * A null list and an empty list are distinct states. A loop over getResList() fails on
         * null but simply runs zero times on an empty list.
         */
        private List<ResListBean> resList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the live list reference. Adding or removing through it changes this bean's
         * contents directly.
         */
        public List<ResListBean> getResList() {
            return resList;
        }

        /**
         * Keeps the caller's list instance rather than copying it. Later changes the caller makes
         * to that list show through getResList().
         */
        public void setResList(List<ResListBean> resList) {
            this.resList = resList;
        }

        /**
         * Static nested inside DataBean, so the full name BeanHomeHot.DataBean.ResListBean is
         * needed from outside. Each row is independent and holds no link back to its list or
         * parent.
         */
        public static class ResListBean {

            /**
             * Every field typed Object here accepts any value, and null by default. Reading one as
             * a specific type needs an instanceof check first.
             */
            private Object createDate;
            private Object createdBy;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            private Object isPage;
            /**
             * page, count, productPlayCount, productClickCount and num are the only int fields in
             * this row. They read 0 when never set, and the setters accept negatives without
             * complaint.
             */
            private int page;
            private int count;
            private Object userId;
            private Object id;
            /**
             * productId, productName and the other String fields default to null. An equals call
             * made on them directly needs a null guard first.
             */
            private String productId;
            private String productName;
            private Object productEnName;
            private Object productCategory;
            private String productDescription;
            /**
             * The score is text, not a number. Turning it into one needs parsing:
             * Double.parseDouble("8.5") gives 8.5, while a null or non-numeric value throws
             * instead.
             */
            private String productScore;
            /**
             * The int range caps this count at 2147483647. Incrementing past that through get then
             * set wraps to a negative value, with no check here to stop it.
             */
            private int productPlayCount;
            private String productUpdate;
            private int productClickCount;
            private String productPicUrl;
            private Object productUser;
            /**
             * Typed String in this row, whereas BeanHomeOnly.DataBean types its productAuthor as
             * Object. Code copying between the two classes needs a cast or a conversion.
             */
            private String productAuthor;
            private String productTime;
            private Object productKeyWord;
            private String productTitle;
            /**
             * isFree, isHot and isDel are Object, not boolean. A check such as
             * Boolean.TRUE.equals(getIsHot()) is false for null and for non-Boolean values alike.
             */
            private Object isFree;
            private Object productArea;
            private Object productCopyright;
            private Object state;
            private Object startDate;
            private Object endDate;
            private Object requestParam;
            private Object productFormat;
            private Object productMode;
            private Object detailIds;
            private Object upDate;
            private Object buyStyle;
            private Object convertState;
            private Object convertStartDate;
            private Object convertEndDate;
            private Object convertFormat;
            private Object minPrice;
            private Object maxPrice;
            private Object isDel;
            private Object transportType;
            private Object transportModel;
            private Object productLanguage;
            private String productActor;
            private Object typeIds;
            private Object isStock;
            private Object stockNum;
            private Object notices;
            private Object storageDetails;
            private Object priceDetails;
            private Object sysParams;
            private Object pics;
            private Object detailId;
            private Object priceString;
            private Object storageString;
            private Object noticeString;
            private Object productIds;
            private Object isHot;
            /**
             * isKeep is the one is-prefixed field typed String. Its values have to be compared as
             * strings rather than tested as booleans.
             */
            private String isKeep;
            private Object picName;
            private Object typeName;
            private Object info;
            private Object stateDate;
            private Object checkInfo;
            private Object nameCheckState;
            private Object nameCheckInfo;
            private Object checkCopyState;
            private Object checkCopyInfo;
            /**
             * Holds all product types in a single String. Any splitting into separate entries is
             * up to the caller.
             */
            private String productTypes;
            private Object shopId;
            /**
             * Like total in DataBean, num is plain int storage. Nothing here derives it from the
             * other counters.
             */
            private int num;
            private Object shopName;
            private Object copyrightGetType;
            private Object copyrightDetail;
            private Object copyrightDate;
            private Object copyrightArea;
            private Object copyrightType;
            private Object incomeType;
            private Object produceLicUrl;
            private Object playLicUrl;

            /**
             * All accessors from here down follow one pattern: each getter returns the field and
             * each setter assigns it, with no validation, conversion or side effect.
             */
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

            /**
             * Returns 0 for a row whose page was never set, the same value as an explicit
             * setPage(0).
             */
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

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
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

            public Object getProductEnName() {
                return productEnName;
            }

            public void setProductEnName(Object productEnName) {
                this.productEnName = productEnName;
            }

            public Object getProductCategory() {
                return productCategory;
            }

            public void setProductCategory(Object productCategory) {
                this.productCategory = productCategory;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public void setProductDescription(String productDescription) {
                this.productDescription = productDescription;
            }

            /**
             * Returns the stored text unchanged. A blank or null score reaches the caller as is.
             */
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

            /**
             * The picture address is returned as a raw String. No URL parsing or checking happens
             * here.
             */
            public String getProductPicUrl() {
                return productPicUrl;
            }

            public void setProductPicUrl(String productPicUrl) {
                this.productPicUrl = productPicUrl;
            }

            public Object getProductUser() {
                return productUser;
            }

            public void setProductUser(Object productUser) {
                this.productUser = productUser;
            }

            public String getProductAuthor() {
                return productAuthor;
            }

            public void setProductAuthor(String productAuthor) {
                this.productAuthor = productAuthor;
            }

            /**
             * productTime is a String here but Object in BeanHomeOnly.DataBean. Values moved
             * between the two need a conversion step.
             */
            public String getProductTime() {
                return productTime;
            }

            public void setProductTime(String productTime) {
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

            public Object getRequestParam() {
                return requestParam;
            }

            public void setRequestParam(Object requestParam) {
                this.requestParam = requestParam;
            }

            public Object getProductFormat() {
                return productFormat;
            }

            public void setProductFormat(Object productFormat) {
                this.productFormat = productFormat;
            }

            public Object getProductMode() {
                return productMode;
            }

            public void setProductMode(Object productMode) {
                this.productMode = productMode;
            }

            public Object getDetailIds() {
                return detailIds;
            }

            public void setDetailIds(Object detailIds) {
                this.detailIds = detailIds;
            }

            public Object getUpDate() {
                return upDate;
            }

            public void setUpDate(Object upDate) {
                this.upDate = upDate;
            }

            public Object getBuyStyle() {
                return buyStyle;
            }

            public void setBuyStyle(Object buyStyle) {
                this.buyStyle = buyStyle;
            }

            public Object getConvertState() {
                return convertState;
            }

            public void setConvertState(Object convertState) {
                this.convertState = convertState;
            }

            public Object getConvertStartDate() {
                return convertStartDate;
            }

            public void setConvertStartDate(Object convertStartDate) {
                this.convertStartDate = convertStartDate;
            }

            public Object getConvertEndDate() {
                return convertEndDate;
            }

            public void setConvertEndDate(Object convertEndDate) {
                this.convertEndDate = convertEndDate;
            }

            public Object getConvertFormat() {
                return convertFormat;
            }

            public void setConvertFormat(Object convertFormat) {
                this.convertFormat = convertFormat;
            }

            /**
             * minPrice and maxPrice are independent Object fields. Nothing enforces minPrice not
             * exceeding maxPrice, or that either holds a number.
             */
            public Object getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(Object minPrice) {
                this.minPrice = minPrice;
            }

            public Object getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(Object maxPrice) {
                this.maxPrice = maxPrice;
            }

            public Object getIsDel() {
                return isDel;
            }

            public void setIsDel(Object isDel) {
                this.isDel = isDel;
            }

            public Object getTransportType() {
                return transportType;
            }

            public void setTransportType(Object transportType) {
                this.transportType = transportType;
            }

            public Object getTransportModel() {
                return transportModel;
            }

            public void setTransportModel(Object transportModel) {
                this.transportModel = transportModel;
            }

            public Object getProductLanguage() {
                return productLanguage;
            }

            public void setProductLanguage(Object productLanguage) {
                this.productLanguage = productLanguage;
            }

            /**
             * A single String. Several actors, if present, stay in one value that the caller would
             * have to split.
             */
            public String getProductActor() {
                return productActor;
            }

            public void setProductActor(String productActor) {
                this.productActor = productActor;
            }

            public Object getTypeIds() {
                return typeIds;
            }

            public void setTypeIds(Object typeIds) {
                this.typeIds = typeIds;
            }

            public Object getIsStock() {
                return isStock;
            }

            public void setIsStock(Object isStock) {
                this.isStock = isStock;
            }

            public Object getStockNum() {
                return stockNum;
            }

            public void setStockNum(Object stockNum) {
                this.stockNum = stockNum;
            }

            public Object getNotices() {
                return notices;
            }

            public void setNotices(Object notices) {
                this.notices = notices;
            }

            public Object getStorageDetails() {
                return storageDetails;
            }

            public void setStorageDetails(Object storageDetails) {
                this.storageDetails = storageDetails;
            }

            public Object getPriceDetails() {
                return priceDetails;
            }

            public void setPriceDetails(Object priceDetails) {
                this.priceDetails = priceDetails;
            }

            public Object getSysParams() {
                return sysParams;
            }

            public void setSysParams(Object sysParams) {
                this.sysParams = sysParams;
            }

            public Object getPics() {
                return pics;
            }

            public void setPics(Object pics) {
                this.pics = pics;
            }

            public Object getDetailId() {
                return detailId;
            }

            public void setDetailId(Object detailId) {
                this.detailId = detailId;
            }

            public Object getPriceString() {
                return priceString;
            }

            public void setPriceString(Object priceString) {
                this.priceString = priceString;
            }

            public Object getStorageString() {
                return storageString;
            }

            public void setStorageString(Object storageString) {
                this.storageString = storageString;
            }

            public Object getNoticeString() {
                return noticeString;
            }

            public void setNoticeString(Object noticeString) {
                this.noticeString = noticeString;
            }

            public Object getProductIds() {
                return productIds;
            }

            public void setProductIds(Object productIds) {
                this.productIds = productIds;
            }

            public Object getIsHot() {
                return isHot;
            }

            public void setIsHot(Object isHot) {
                this.isHot = isHot;
            }

            /**
             * Returns the String flag as stored. A caller testing it must handle null as well as
             * whatever spelling of a value was set.
             */
            public String getIsKeep() {
                return isKeep;
            }

            public void setIsKeep(String isKeep) {
                this.isKeep = isKeep;
            }

            public Object getPicName() {
                return picName;
            }

            public void setPicName(Object picName) {
                this.picName = picName;
            }

            public Object getTypeName() {
                return typeName;
            }

            public void setTypeName(Object typeName) {
                this.typeName = typeName;
            }

            public Object getInfo() {
                return info;
            }

            public void setInfo(Object info) {
                this.info = info;
            }

            public Object getStateDate() {
                return stateDate;
            }

            public void setStateDate(Object stateDate) {
                this.stateDate = stateDate;
            }

            public Object getCheckInfo() {
                return checkInfo;
            }

            public void setCheckInfo(Object checkInfo) {
                this.checkInfo = checkInfo;
            }

            public Object getNameCheckState() {
                return nameCheckState;
            }

            public void setNameCheckState(Object nameCheckState) {
                this.nameCheckState = nameCheckState;
            }

            public Object getNameCheckInfo() {
                return nameCheckInfo;
            }

            public void setNameCheckInfo(Object nameCheckInfo) {
                this.nameCheckInfo = nameCheckInfo;
            }

            public Object getCheckCopyState() {
                return checkCopyState;
            }

            public void setCheckCopyState(Object checkCopyState) {
                this.checkCopyState = checkCopyState;
            }

            public Object getCheckCopyInfo() {
                return checkCopyInfo;
            }

            public void setCheckCopyInfo(Object checkCopyInfo) {
                this.checkCopyInfo = checkCopyInfo;
            }

            /**
             * Returns the combined type string as stored, with no splitting.
             */
            public String getProductTypes() {
                return productTypes;
            }

            public void setProductTypes(String productTypes) {
                this.productTypes = productTypes;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }

            /**
             * Returns the stored int, 0 when setNum was never called.
             */
            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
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

            /**
             * The last setter of the row. Like the others it overwrites the previous value, and
             * null is accepted.
             */
            public void setPlayLicUrl(Object playLicUrl) {
                this.playLicUrl = playLicUrl;
            }
        }
    }
}
