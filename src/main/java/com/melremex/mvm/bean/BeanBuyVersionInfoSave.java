package com.melremex.mvm.bean;

/**
 * 购买版权时选好的一组：授权类型、版权类型、购买方式、期限和价格。
 * 不带名称的构造用于提交（名称为null，不进JSON）
 */
public class BeanBuyVersionInfoSave {
    private String authorizedType;
    private String authorizedTypeName;
    private String copyrightType;
    private String copyrightTypeName;
    private String buyType;
    private String buyTypeName;
    /**
     * Times are stored as given strings, with no parsing or order check between start and end.
     */
    private String startTime;
    private String endTime;
    /**
     * Min and max prices are stored as given; nothing here checks that either is numeric or that
     * min is not above max.
     */
    private String minPrice;
    private String maxPrice;

    /**
     * Runs the shorter constructor first, then sets the three names. For example, arguments
     * ("1","A","2","B","3","C","s","e","10","20") pass "1","2","3","s","e","10","20" on, then set
     * the names to "A","B","C". Any change to how codes, times or prices are stored belongs in the
     * shorter constructor so both paths pick it up.
     */
    public BeanBuyVersionInfoSave(String authorizedType, String authorizedTypeName, String copyrightType, String copyrightTypeName,
                                  String buyType, String buyTypeName, String startTime, String endTime, String minPrice, String maxPrice) {
        this(authorizedType, copyrightType, buyType, startTime, endTime, minPrice, maxPrice);
        this.authorizedTypeName = authorizedTypeName;
        this.copyrightTypeName = copyrightTypeName;
        this.buyTypeName = buyTypeName;
    }

    /**
     * Its argument order skips the names, so it is not a prefix of the longer constructor's order;
     * swapping two string arguments compiles without error.
     */
    public BeanBuyVersionInfoSave(String authorizedType, String copyrightType, String buyType, String startTime, String endTime,
                                  String minPrice, String maxPrice) {
        this.authorizedType = authorizedType;
        this.copyrightType = copyrightType;
        this.buyType = buyType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public String getAuthorizedType() {
        return authorizedType;
    }

    public void setAuthorizedType(String authorizedType) {
        this.authorizedType = authorizedType;
    }

    public String getAuthorizedTypeName() {
        return authorizedTypeName;
    }

    public void setAuthorizedTypeName(String authorizedTypeName) {
        this.authorizedTypeName = authorizedTypeName;
    }

    public String getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(String copyrightType) {
        this.copyrightType = copyrightType;
    }

    public String getCopyrightTypeName() {
        return copyrightTypeName;
    }

    public void setCopyrightTypeName(String copyrightTypeName) {
        this.copyrightTypeName = copyrightTypeName;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getBuyTypeName() {
        return buyTypeName;
    }

    public void setBuyTypeName(String buyTypeName) {
        this.buyTypeName = buyTypeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }
}
