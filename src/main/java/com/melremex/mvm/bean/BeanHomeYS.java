/*
 * Holds a status string, a date string, a message of open type and a list of item records, with
 * accessor pairs that only read and replace fields. The nested item class carries many more fields
 * than BeanHomeSpecial.DataBean, and several names the two share have different types here.
 * productDescription, productAuthor and productTime are String here but Object there, and only
 * this class has id. Every setter stores its argument unchecked and every getter returns it
 * unchanged. Reference fields start null and int fields start 0, and no equals or hashCode is
 * defined.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Same four outer fields with the same types as BeanHomeSpecial, but the list holds this file's
 * own nested DataBean, so the two outer classes cannot share item lists.
 */
public class BeanHomeYS {

    /**
     * Text status; the class never interprets it, so any success or failure test lives with
     * whoever reads it.
     */
    private String status;
    /**
     * Stored as text and never parsed here, so an empty or malformed date is kept as given.
     */
    private String messageDate;
    /**
     * Typed Object, so the reader must check its runtime type before casting; a wrong cast throws
     * ClassCastException at the reader, not here.
     */
    private Object message;
    /**
     * Stays null until setData is called, so an absent list and an empty list are distinct and
     * iterating code needs a null check.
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
     * Hands back the stored list itself, so changes through the returned list alter this bean
     * directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference without copying; later edits to that list by the caller
     * appear through getData, and null clears it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested item type; with close to ninety fields and a getter and setter for each,
     * adding a field means adding its own pair, since nothing is generated or reflected here.
     */
    public static class DataBean {
        /**
         * productId (String) and id (Object) are kept apart; setting one never changes the other,
         * so code that matches items must pick which one it compares.
         */
        private String productId;
        private Object id;
        private String productName;
        private Object productCategory;
        /**
         * String here, while BeanHomeSpecial.DataBean declares the same name as Object; moving a
         * value between the two bean types needs a cast or conversion in that direction.
         */
        private String productDescription;
        /**
         * Held as text, so ordering by score is lexical: "10" sorts before "9", and a numeric
         * order needs parsing first.
         */
        private String productScore;
        /**
         * The two int counters default to 0 and accept any int, negatives included; int arithmetic
         * on them wraps past 2147483647.
         */
        private int productPlayCount;
        private String productUpdate;
        private int productClickCount;
        private String productPicUrl;
        private Object createDate;
        private Object createdBy;
        private Object lastUpdateDate;
        private Object lastUpdatedBy;
        private Object isPage;
        private Object productUser;
        /**
         * productAuthor and productTime are String here, unlike the Object fields of the same
         * names in BeanHomeSpecial.DataBean, so values copied between them need conversion.
         */
        private String productAuthor;
        private String productTime;
        private Object productKeyWord;
        private String productTitle;
        private Object isFree;
        private Object productArea;
        private Object productCopyright;
        private Object state;
        private Object copyrightGetType;
        private Object copyrightDetail;
        private Object copyrightDate;
        private Object copyrightArea;
        private Object copyrightType;
        private Object incomeType;
        private Object produceLicUrl;
        private Object playLicUrl;
        /**
         * Typed Object with no checks, so whatever kind of value was stored is what the getter
         * returns.
         */
        private Object copyrightUrl;
        /**
         * shopId is Object while shopName is String, and the two are set independently; nothing
         * keeps them consistent with each other.
         */
        private Object shopId;
        private String shopName;
        /**
         * int defaulting to 0, so a value that was never set cannot be told apart from an explicit
         * zero.
         */
        private int num;
        /**
         * startDate and endDate are Object and never compared here, so an end earlier than the
         * start is stored as is.
         */
        private Object startDate;
        private Object endDate;
        private Object requestParam;
        private Object productFormat;
        private Object productMode;
        private Object detailIds;
        /**
         * Field named upDate, separate from productUpdate and lastUpdateDate; setting any one of
         * these leaves the others unchanged.
         */
        private Object upDate;
        private Object buyStyle;
        /**
         * The convert fields (state, start, end, format) are independent Object values; no rule
         * here ties convertStartDate to convertEndDate or state to format.
         */
        private Object convertState;
        private Object convertStartDate;
        private Object convertEndDate;
        private Object convertFormat;
        /**
         * minPrice and maxPrice are Object and never compared, so a minimum above the maximum is
         * accepted; readers must cast before doing arithmetic.
         */
        private Object minPrice;
        private Object maxPrice;
        /**
         * Flag-like Object field; it cannot be used directly in an if condition and must first be
         * cast or compared against a value.
         */
        private Object isDel;
        private Object transportType;
        private Object transportModel;
        private Object productLanguage;
        /**
         * One of the few plain String fields, read back exactly as stored, including null.
         */
        private String productActor;
        /**
         * typeIds is Object while productTypes further down is String; they are separate fields
         * and setting one does not fill the other.
         */
        private Object typeIds;
        private Object isStock;
        private Object stockNum;
        private Object notices;
        private Object storageDetails;
        private Object priceDetails;
        /**
         * These fields, including the ones whose names end in String, are typed Object, so
         * getPriceString and similar getters return Object and need a cast before text use.
         */
        private Object sysParams;
        private Object pics;
        private Object detailId;
        private Object priceString;
        private Object storageString;
        private Object noticeString;
        private Object productIds;
        /**
         * isHot is Object but isKeep is String, so the two flags are read differently: one needs a
         * cast, the other can be compared as text.
         */
        private Object isHot;
        private String isKeep;
        private Object picName;
        private Object typeName;
        private Object info;
        private Object stateDate;
        private Object checkInfo;
        private Object checkCopyState;
        private Object nameCheckState;
        private Object nameCheckInfo;
        /**
         * String field separate from typeIds and typeName; nothing here derives one from another.
         */
        private String productTypes;
        /**
         * Object, unlike the int play and click counters, so a reader must cast it to a numeric
         * type before counting with it; it can also be null, while the int counters cannot.
         */
        private Object commentCount;
        private Object checkCopyInfo;
        /**
         * page and count start at 0 and accept any int, so an item that was never paged reads page
         * 0, the same as one that was.
         */
        private int page;
        private int count;
        /**
         * userId and noteId are untyped Object values returned exactly as stored.
         */
        private Object userId;
        private Object noteId;
        /**
         * Object, while productName is String; the two are independent and one is not derived from
         * the other.
         */
        private Object productEnName;

        /**
         * Accessor pairs are not in field declaration order; the pairs for productId through
         * productTitle sit at the end of the class, so check there before adding a duplicate
         * accessor.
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

        public Object getProductKeyWord() {
            return productKeyWord;
        }

        public void setProductKeyWord(Object productKeyWord) {
            this.productKeyWord = productKeyWord;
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

        public Object getCopyrightUrl() {
            return copyrightUrl;
        }

        public void setCopyrightUrl(Object copyrightUrl) {
            this.copyrightUrl = copyrightUrl;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public Object getCheckCopyState() {
            return checkCopyState;
        }

        public void setCheckCopyState(Object checkCopyState) {
            this.checkCopyState = checkCopyState;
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

        public String getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(String productTypes) {
            this.productTypes = productTypes;
        }

        public Object getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(Object commentCount) {
            this.commentCount = commentCount;
        }

        public Object getCheckCopyInfo() {
            return checkCopyInfo;
        }

        public void setCheckCopyInfo(Object checkCopyInfo) {
            this.checkCopyInfo = checkCopyInfo;
        }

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

        public Object getNoteId() {
            return noteId;
        }

        public void setNoteId(Object noteId) {
            this.noteId = noteId;
        }

        /**
         * Returns Object, so callers wanting text must check for String before casting.
         */
        public Object getProductEnName() {
            return productEnName;
        }

        public void setProductEnName(Object productEnName) {
            this.productEnName = productEnName;
        }

        /**
         * Returns the String identifier; the separate Object id has its own accessors just below.
         */
        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * Returns whatever was stored, possibly null, with no link to productId.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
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

        /**
         * String return type here, where the same-named getter in BeanHomeSpecial.DataBean returns
         * Object.
         */
        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        /**
         * Text score; comparing two of these with compareTo orders them lexically, not by numeric
         * value.
         */
        public String getProductScore() {
            return productScore;
        }

        public void setProductScore(String productScore) {
            this.productScore = productScore;
        }

        /**
         * int getter, so it never returns null; an unset count reads 0.
         */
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

        public Object getProductUser() {
            return productUser;
        }

        public void setProductUser(Object productUser) {
            this.productUser = productUser;
        }

        /**
         * String return type, unlike the Object getter of the same name in
         * BeanHomeSpecial.DataBean.
         */
        public String getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(String productAuthor) {
            this.productAuthor = productAuthor;
        }

        /**
         * Returns the time as raw text; nothing in this class parses or checks its format.
         */
        public String getProductTime() {
            return productTime;
        }

        public void setProductTime(String productTime) {
            this.productTime = productTime;
        }

        /**
         * Last accessor pair in the class; productTitle and productName are independent fields
         * that are never filled from each other.
         */
        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }
    }
}
