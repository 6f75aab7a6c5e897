package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Instances serialized before a member change may then fail to deserialize after it.
 */
public class BeanScriptSaveType implements Serializable {

    // 用户名id
    private String userId;

    // 作品编号
    private String worksId;

    // 开始时间
    private String startTime;

    // 结束时间
    private String endTime;

    // 授权范围id
    private String authorizedType;

    // 授权范围名字
    private String authorizedTypeName;

    // 购买形式
    private String buyType;

    // 购买形式名字
    private String buyTypeName;

    // 是否可分销
    private String isAvailable;

    // 最小版权售价
    private String minPrice;

    // 最高版权售价
    private String maxPrice;

    // 版权类型
    private String copyrightType;

    // 版权类型名称
    private String copyrightTypeName;

    // 币种名称
    private String currencyName;

    // 币种
    private String currency;

    /**
     * Leaves every field null, so values arrive only through the setters.
     */
    public BeanScriptSaveType() {
    }

    public BeanScriptSaveType(String userId, String worksId, String startTime, String endTime, String authorizedType, String copyrightType, String buyType, String isAvailable, String maxPrice, String minPrice,String currentState) {
        this.userId = userId;
        this.worksId = worksId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.authorizedType = authorizedType;
        this.copyrightType = copyrightType;
        this.buyType = buyType;
        this.isAvailable = isAvailable;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
    }

    /**
     * Each name is set independently of its code, so authorizedTypeName can disagree with
     * authorizedType unless callers update both.
     */
    public String getAuthorizedTypeName() {
        return authorizedTypeName;
    }

    public void setAuthorizedTypeName(String authorizedTypeName) {
        this.authorizedTypeName = authorizedTypeName;
    }

    public String getCopyrightTypeName() {
        return copyrightTypeName;
    }

    public void setCopyrightTypeName(String copyrightTypeName) {
        this.copyrightTypeName = copyrightTypeName;
    }

    public String getBuyTypeName() {
        return buyTypeName;
    }

    public void setBuyTypeName(String buyTypeName) {
        this.buyTypeName = buyTypeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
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

    public String getAuthorizedType() {
        return authorizedType;
    }

    public void setAuthorizedType(String authorizedType) {
        this.authorizedType = authorizedType;
    }

    public String getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(String copyrightType) {
        this.copyrightType = copyrightType;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    /**
     * The flag is a String, so any text is accepted, not just a yes or no value.
     */
    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }
    
    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }
    
    public String getCurrency() {
        return currency;
    }

    /**
     * currency and currencyName are not linked, like the other code and name pairs, so setting one
     * leaves the other unchanged.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
