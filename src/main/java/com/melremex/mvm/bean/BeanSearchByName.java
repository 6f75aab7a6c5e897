/*
 * Holds a result envelope made of a status string, a messageDate string, a message of
 * unconstrained type and a list of DataBean records, each record being a flat set of shop and
 * product properties. Every type here is a plain mutable holder: setters store the argument as
 * given and getters hand back that same reference, with no validation, defaulting or copying. No
 * call order is required; a value read before its setter ran is null for reference fields and 0
 * for int fields. The get/set pairs follow JavaBeans naming, so a reflection-based reader or
 * filler sees one property per pair.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one; all four fields start
 * null and stay so until their setters run.
 */
public class BeanSearchByName {

    /**
     * status and messageDate are kept as raw strings; nothing here parses or checks them, so any
     * interpretation is left to the code that reads them.
     */
    private String status;
    private String messageDate;
    /**
     * Typed as Object, so message may hold a string, number, map, list or anything else assigned;
     * readers must check the runtime type before casting, since a wrong cast fails with
     * ClassCastException at the caller, not here.
     */
    private Object message;
    /**
     * Null until setData runs, so an absent list and an empty list are distinct states here, and
     * callers iterating it must guard against null.
     */
    private List<DataBean> data;

    /**
     * Returns null if setStatus was never called; there is no default status.
     */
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes what this bean holds and what later callers see.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getData; passing null returns the data to the unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean is created with new BeanSearchByName.DataBean() and needs no
     * outer instance. Outside this class it must be named BeanSearchByName.DataBean, because
     * BeanSearchStoreResult in the same package declares its own, unrelated DataBean.
     */
    public static class DataBean {

        /**
         * String-typed fields such as shopId, shopName, isKeep and productId hold text; the many
         * Object-typed fields accept any value and give no compile-time hint of their content.
         */
        private String shopId;
        private String shopName;
        private Object checkCopyState;
        /**
         * isKeep is a String, not a boolean, so its accessors are getIsKeep and setIsKeep and the
         * bean property is named isKeep; the same holds for the Object-typed isHot, isDel, isFree
         * and the other is-prefixed fields.
         */
        private String isKeep;
        private Object checkCopyInfo;
        private String productDescription;
        private String productId;
        private Object checkInfo;
        private Object nameCheckState;
        private String productName;
        private Object state;
        private Object productLanguage;
        private Object convertStartDate;
        private Object convertEndDate;
        private Object convertFormat;
        private Object nameCheckInfo;
        private Object info;
        private Object productCategory;
        private Object productScore;
        /**
         * The five int fields (productPlayCount, productClickCount, count, num, page) are
         * primitives: they read 0 until set and can never be null, so 0 cannot be told apart from
         * a value that was never supplied, unlike the Object fields, which stay null.
         */
        private int productPlayCount;
        private Object productUpdate;
        private int productClickCount;
        private String productAuthor;
        private Object productCopyright;
        private String productTime;
        private Object productKeyWord;
        private Object productFormat;
        private String productArea;
        private String productPicUrl;
        private Object produceLicUrl;
        private Object playLicUrl;
        private Object copyrightUrl;
        private Object productMode;
        private Object copyrightGetType;
        private Object copyrightDetail;
        private Object copyrightDate;
        private Object copyrightArea;
        private Object copyrightType;
        private Object incomeType;
        private Object productEnName;
        private Object typeIds;
        private Object productIds;
        private String copyrightPath;
        private Object productTitle;
        private Object productTypes;
        private Object stockNum;
        private Object isHot;
        private Object minPrice;
        private Object maxPrice;
        private Object buyStyle;
        private String productActor;
        private Object batchId;
        private Object commentCount;
        private Object convertState;
        private int count;
        private Object createDate;
        private Object createdBy;
        private Object detailId;
        private Object detailIds;
        private Object endDate;
        private Object id;
        private Object isDeal;
        private Object isDel;
        private Object isFree;
        private Object isPage;
        private Object isSave;
        private Object isStock;
        private Object lastUpdateDate;
        private Object lastUpdatedBy;
        private Object noteId;
        private Object noticeString;
        private Object notices;
        private int num;
        private Object olderProductId;
        private Object orderDetailIds;
        private int page;
        private Object picName;
        private String picPath;
        private Object pics;
        private Object priceDetails;
        private Object priceString;
        private Object priceVos;
        private Object productUser;
        private Object requestParam;
        private Object shipper;
        private Object startDate;
        private Object stateDate;
        private Object storageDetails;
        private String storagePath;
        private Object storageString;
        private Object sysParams;
        private Object transportModel;
        private Object transportType;
        private Object typeName;
        private Object upDate;
        private Object userId;

        /**
         * Accessors appear in a different order from the fields; under JavaBeans introspection
         * each property is found by its get/set names, not by position, so reordering either group
         * does not change how properties are read or written.
         */
        public Object getBuyStyle() {
            return buyStyle;
        }

        public void setBuyStyle(Object buyStyle) {
            this.buyStyle = buyStyle;
        }

        /**
         * productActor, productDescription, productTime and productAuthor are String here, while
         * ProductVoListBean in BeanSearchStoreResult keeps same-named fields typed Object; moving
         * a value from that type into this one needs a type check and a cast.
         */
        public String getProductActor() {
            return productActor;
        }

        public void setProductActor(String productActor) {
            this.productActor = productActor;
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

        public Object getCheckCopyState() {
            return checkCopyState;
        }

        public void setCheckCopyState(Object checkCopyState) {
            this.checkCopyState = checkCopyState;
        }

        /**
         * Returns the raw string with no conversion to boolean, so callers compare the text
         * themselves and must allow for null.
         */
        public String getIsKeep() {
            return isKeep;
        }

        public void setIsKeep(String isKeep) {
            this.isKeep = isKeep;
        }

        public Object getCheckCopyInfo() {
            return checkCopyInfo;
        }

        public void setCheckCopyInfo(Object checkCopyInfo) {
            this.checkCopyInfo = checkCopyInfo;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getProductLanguage() {
            return productLanguage;
        }

        public void setProductLanguage(Object productLanguage) {
            this.productLanguage = productLanguage;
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

        public Object getNameCheckInfo() {
            return nameCheckInfo;
        }

        public void setNameCheckInfo(Object nameCheckInfo) {
            this.nameCheckInfo = nameCheckInfo;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public Object getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(Object productCategory) {
            this.productCategory = productCategory;
        }

        public Object getProductScore() {
            return productScore;
        }

        public void setProductScore(Object productScore) {
            this.productScore = productScore;
        }

        public int getProductPlayCount() {
            return productPlayCount;
        }

        /**
         * Accepts any int, negatives included; no range is enforced here.
         */
        public void setProductPlayCount(int productPlayCount) {
            this.productPlayCount = productPlayCount;
        }

        public Object getProductUpdate() {
            return productUpdate;
        }

        public void setProductUpdate(Object productUpdate) {
            this.productUpdate = productUpdate;
        }

        public int getProductClickCount() {
            return productClickCount;
        }

        public void setProductClickCount(int productClickCount) {
            this.productClickCount = productClickCount;
        }

        public String getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(String productAuthor) {
            this.productAuthor = productAuthor;
        }

        public Object getProductCopyright() {
            return productCopyright;
        }

        public void setProductCopyright(Object productCopyright) {
            this.productCopyright = productCopyright;
        }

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

        public Object getProductFormat() {
            return productFormat;
        }

        public void setProductFormat(Object productFormat) {
            this.productFormat = productFormat;
        }

        public String getProductArea() {
            return productArea;
        }

        public void setProductArea(String productArea) {
            this.productArea = productArea;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public void setProductPicUrl(String productPicUrl) {
            this.productPicUrl = productPicUrl;
        }

        public Object getProduceLicUrl() {
            return produceLicUrl;
        }

        /**
         * The property name comes from this accessor pair, so it is produceLicUrl exactly as
         * spelled; renaming the accessors would change the name seen through introspection even
         * though the field stays the same.
         */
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

        public Object getProductMode() {
            return productMode;
        }

        public void setProductMode(Object productMode) {
            this.productMode = productMode;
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

        public Object getProductEnName() {
            return productEnName;
        }

        public void setProductEnName(Object productEnName) {
            this.productEnName = productEnName;
        }

        /**
         * productIds, typeIds, detailIds and orderDetailIds are all typed Object, so whether one
         * holds a single value, a delimited string or a collection is not fixed here; callers must
         * inspect what they get.
         */
        public Object getProductIds() {
            return productIds;
        }

        public void setProductIds(Object productIds) {
            this.productIds = productIds;
        }

        public String getCopyrightPath() {
            return copyrightPath;
        }

        public void setCopyrightPath(String copyrightPath) {
            this.copyrightPath = copyrightPath;
        }

        public Object getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(Object productTitle) {
            this.productTitle = productTitle;
        }

        public Object getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(Object productTypes) {
            this.productTypes = productTypes;
        }

        public Object getTypeIds() {
            return typeIds;
        }

        public void setTypeIds(Object typeIds) {
            this.typeIds = typeIds;
        }

        public Object getStockNum() {
            return stockNum;
        }

        public void setStockNum(Object stockNum) {
            this.stockNum = stockNum;
        }

        public Object getIsHot() {
            return isHot;
        }

        public void setIsHot(Object isHot) {
            this.isHot = isHot;
        }

        /**
         * minPrice and maxPrice are independent Object fields; nothing here checks that either is
         * numeric or that minPrice is not greater than maxPrice.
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

        /**
         * createDate, lastUpdateDate, startDate, endDate and the other date-like fields are Object
         * rather than a date type, so nothing is parsed on set and the runtime type is whatever
         * was assigned.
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
         * page, count and num are separate ints with no relation enforced between them; for
         * example, page can be set to 5 while count stays 0.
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

        /**
         * id is Object, while productId and shopId are String; nothing keeps id and productId in
         * step.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getProductUser() {
            return productUser;
        }

        public void setProductUser(Object productUser) {
            this.productUser = productUser;
        }

        public Object getIsFree() {
            return isFree;
        }

        public void setIsFree(Object isFree) {
            this.isFree = isFree;
        }

        /**
         * Returns the stored primitive directly; an unset num reads as 0.
         */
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

        public Object getDetailIds() {
            return detailIds;
        }

        public void setDetailIds(Object detailIds) {
            this.detailIds = detailIds;
        }

        /**
         * JavaBeans decapitalization turns UpDate into the property name upDate; it is a separate
         * field from productUpdate, lastUpdateDate and stateDate, and setting one never touches
         * the others.
         */
        public Object getUpDate() {
            return upDate;
        }

        public void setUpDate(Object upDate) {
            this.upDate = upDate;
        }

        public Object getConvertState() {
            return convertState;
        }

        public void setConvertState(Object convertState) {
            this.convertState = convertState;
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

        public Object getIsStock() {
            return isStock;
        }

        public void setIsStock(Object isStock) {
            this.isStock = isStock;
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

        public Object getPriceVos() {
            return priceVos;
        }

        public void setPriceVos(Object priceVos) {
            this.priceVos = priceVos;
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

        /**
         * priceString and priceDetails, like storageString with storageDetails and noticeString
         * with notices, are independent fields: setting one never updates its partner, so code
         * that wants them consistent must set both.
         */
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

        public Object getStateDate() {
            return stateDate;
        }

        public void setStateDate(Object stateDate) {
            this.stateDate = stateDate;
        }

        public Object getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(Object commentCount) {
            this.commentCount = commentCount;
        }

        public Object getNoteId() {
            return noteId;
        }

        public void setNoteId(Object noteId) {
            this.noteId = noteId;
        }

        public Object getOrderDetailIds() {
            return orderDetailIds;
        }

        public void setOrderDetailIds(Object orderDetailIds) {
            this.orderDetailIds = orderDetailIds;
        }

        public Object getBatchId() {
            return batchId;
        }

        public void setBatchId(Object batchId) {
            this.batchId = batchId;
        }

        public Object getOlderProductId() {
            return olderProductId;
        }

        public void setOlderProductId(Object olderProductId) {
            this.olderProductId = olderProductId;
        }

        public String getStoragePath() {
            return storagePath;
        }

        public void setStoragePath(String storagePath) {
            this.storagePath = storagePath;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public Object getIsDeal() {
            return isDeal;
        }

        public void setIsDeal(Object isDeal) {
            this.isDeal = isDeal;
        }

        public Object getIsSave() {
            return isSave;
        }

        public void setIsSave(Object isSave) {
            this.isSave = isSave;
        }

        public Object getShipper() {
            return shipper;
        }

        /**
         * Like every setter in this class, stores the reference unchanged, null included, and
         * returns void, so setter calls cannot be chained.
         */
        public void setShipper(Object shipper) {
            this.shipper = shipper;
        }
    }
}
