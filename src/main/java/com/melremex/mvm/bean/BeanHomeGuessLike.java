package com.melremex.mvm.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves status, messageDate,
 * message and data all null until their setters run. equals and hashCode are not overridden, so
 * two instances holding identical values still compare unequal and behave as distinct keys in
 * hash-based collections.
 */
public class BeanHomeGuessLike {
  /**
   * Stored exactly as given; no check is made against any fixed set of status values, so null or
   * an empty string is kept as is.
   */
  private String status;
  private String messageDate;
  /**
   * Typed Object, so any value can be stored here (a string, a number, a map); code reading it
   * must test with instanceof before casting, or the cast itself throws ClassCastException.
   */
  private Object message;
  /**
   * Null until setData is called, which is a different state from an empty list; code that
   * iterates getData() must check for null first.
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
   * Returns the stored list itself, not a copy, so adding or removing elements through the
   * returned list changes this object's contents directly.
   */
  public List<DataBean> getData() {
    return data;
  }

  /**
   * Keeps the caller's list reference without copying it, so later changes the caller makes to
   * that list show up through getData; passing null puts the field back into its unset state.
   */
  public void setData(List<DataBean> data) {
    this.data = data;
  }

  /**
   * Being a static nested class, each item is created on its own as new
   * BeanHomeGuessLike.DataBean() and holds no hidden reference to an outer instance; one object
   * corresponds to one element of the outer data list. Like the outer class, it does not override
   * equals or hashCode, so List.contains and indexOf on the data list match by identity only.
   */
  public static class DataBean {
    /**
     * Each Object-typed field below accepts a value of any runtime type and starts as null;
     * readers must cast after an instanceof check, because nothing here restricts what is stored.
     */
    private Object createDate;
    private Object createdBy;
    private Object lastUpdateDate;
    private Object lastUpdatedBy;
    private Object isPage;
    /**
     * The int fields (page, count, productPlayCount, productClickCount, num) default to 0, so a
     * value that was never set reads exactly the same as an explicit zero; they cannot represent
     * an absent value the way the Object and String fields can with null.
     */
    private int page;
    private int count;
    private Object userId;
    /**
     * productId is a String while productIds further down is a separate Object field; setting one
     * never touches the other, and the same holds for detailId and detailIds.
     */
    private String productId;
    private Object id;
    private String productName;
    private Object productEnName;
    private Object productCategory;
    private String productDescription;
    /**
     * The score is kept as text rather than a number, so the caller has to parse it: for example,
     * Double.parseDouble("8.5") gives 8.5, while non-numeric or null text makes that parse throw.
     */
    private String productScore;
    /**
     * As an int this count holds at most 2147483647 (Integer.MAX_VALUE); a caller holding a wider
     * long value must narrow it before calling the setter, and the narrowing can wrap to a
     * negative number.
     */
    private int productPlayCount;
    /**
     * productUpdate is a String field unrelated to the Object field upDate declared further down;
     * the two are read and written independently.
     */
    private String productUpdate;
    private int productClickCount;
    private String productPicUrl;
    private Object productUser;
    private String productAuthor;
    private String productTime;
    private Object productKeyWord;
    private String productTitle;
    private Object isFree;
    private Object productArea;
    private Object productCopyright;
    private Object state;
    /**
     * isKeep is typed String, unlike the other is-prefixed flags (isPage, isFree, isDel, isStock,
     * isHot), which are Object; its getter and setter sit beside isHot's accessors rather than in
     * declaration order.
     */
    private String isKeep;

    private Object copyrightGetType;
    private Object copyrightDetail;
    private Object copyrightDate;
    private Object copyrightArea;
    private Object copyrightType;
    private Object incomeType;
    private Object produceLicUrl;
    private Object playLicUrl;
    private Object shopId;
    private Object shopName;
    private int num;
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
    /**
     * minPrice and maxPrice are independent Object fields; nothing checks that one is below the
     * other or that either holds a numeric value.
     */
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
    private Object picName;
    private Object typeName;
    private Object info;
    private Object stateDate;
    private Object checkInfo;
    private Object nameCheckState;
    private Object nameCheckInfo;
    private Object checkCopyState;
    private Object checkCopyInfo;
    private String productTypes;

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

    /**
     * Because the getter is named getIsPage, JavaBeans introspection derives the property name
     * "isPage" from it, which stays distinct from the int property "page" exposed by getPage.
     */
    public Object getIsPage() {
      return isPage;
    }

    public void setIsPage(Object isPage) {
      this.isPage = isPage;
    }

    public int getPage() {
      return page;
    }

    /**
     * Any int is accepted, including zero and negative values; no range or paging bounds are
     * enforced here.
     */
    public void setPage(int page) {
      this.page = page;
    }

    public int getCount() {
      return count;
    }

    /**
     * Like setPage, stores the value unchecked, so a negative count is kept as is.
     */
    public void setCount(int count) {
      this.count = count;
    }

    public Object getUserId() {
      return userId;
    }

    public void setUserId(Object userId) {
      this.userId = userId;
    }

    public String getProductId() {
      return productId;
    }

    public void setProductId(String productId) {
      this.productId = productId;
    }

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

    public String getProductScore() {
      return productScore;
    }

    public void setProductScore(String productScore) {
      this.productScore = productScore;
    }

    public int getProductPlayCount() {
      return productPlayCount;
    }

    /**
     * Accepts negative counts as well; nothing ties this value to productClickCount or to any
     * other field.
     */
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

    public String getProductAuthor() {
      return productAuthor;
    }

    public void setProductAuthor(String productAuthor) {
      this.productAuthor = productAuthor;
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

    public Object getShopId() {
      return shopId;
    }

    public void setShopId(Object shopId) {
      this.shopId = shopId;
    }

    public Object getShopName() {
      return shopName;
    }

    public void setShopName(Object shopName) {
      this.shopName = shopName;
    }

    public int getNum() {
      return num;
    }

    /**
     * num is an int stored without any check and is unrelated to stockNum, which is a separate
     * Object field.
     */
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

    /**
     * The getter name getUpDate yields the introspected property "upDate", not "update", so it
     * does not clash with productUpdate.
     */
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

    /**
     * typeIds is an Object while productTypes at the end of the class is a String; the two are
     * stored separately, and setting one leaves the other unchanged.
     */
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
     * Returns the String form of the flag as stored, so a caller that wants a boolean has to
     * compare the text itself; a null value means the setter was never called or was passed null.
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
     * Returned exactly as stored; if this string packs several types into one value, splitting it
     * is left entirely to the caller.
     */
    public String getProductTypes() {
      return productTypes;
    }

    public void setProductTypes(String productTypes) {
      this.productTypes = productTypes;
    }
  }
}
