/*
 * Groups nine request values as one object, all supplied together through the single constructor
 * and readable or replaceable one at a time afterwards. They are a device id, a quantity, a start
 * and an end time, three address ids, a device group and a list of product detail ids. Every
 * scalar is kept as a String, and nothing is validated.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGoodsDetailsEQInfo {

    /**
     * Fields have package access, so other classes in com.melremex.mvm.bean can change them
     * without going through the setters.
     */
    String deviceId;
    /**
     * quantity, startTime and endTime are kept as text with no parsing or ordering check, so an
     * end time earlier than the start time is stored as given.
     */
    String quantity;
    String startTime;
    String endTime;
    String personAddressId;
    String theaterAddressId;
    String theaterChainAddressId;
    String deviceGroup;
    /**
     * The list is kept by reference, so the caller's later edits to it change this object's
     * contents.
     */
    List<String> productDetailIdList;

    /**
     * There is no no-argument constructor, so every instance needs all nine values at creation;
     * null arguments are accepted and stored as they are.
     */
    public BeanGoodsDetailsEQInfo(String deviceId, String quantity, String startTime, String endTime, String personAddressId, String theaterAddressId, String theaterChainAddressId, String deviceGroup, List<String> productDetailIdList) {
        this.deviceId = deviceId;
        this.quantity = quantity;
        this.startTime = startTime;
        this.endTime = endTime;
        this.personAddressId = personAddressId;
        this.theaterAddressId = theaterAddressId;
        this.theaterChainAddressId = theaterChainAddressId;
        this.deviceGroup = deviceGroup;
        this.productDetailIdList = productDetailIdList;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public String getPersonAddressId() {
        return personAddressId;
    }

    public void setPersonAddressId(String personAddressId) {
        this.personAddressId = personAddressId;
    }

    public String getTheaterAddressId() {
        return theaterAddressId;
    }

    public void setTheaterAddressId(String theaterAddressId) {
        this.theaterAddressId = theaterAddressId;
    }

    public String getTheaterChainAddressId() {
        return theaterChainAddressId;
    }

    public void setTheaterChainAddressId(String theaterChainAddressId) {
        this.theaterChainAddressId = theaterChainAddressId;
    }

    public String getDeviceGroup() {
        return deviceGroup;
    }

    public void setDeviceGroup(String deviceGroup) {
        this.deviceGroup = deviceGroup;
    }

    public List<String> getProductDetailIdList() {
        return productDetailIdList;
    }

    public void setProductDetailIdList(List<String> productDetailIdList) {
        this.productDetailIdList = productDetailIdList;
    }
}
