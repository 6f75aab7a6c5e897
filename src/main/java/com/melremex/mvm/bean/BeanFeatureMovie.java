/*
 * Holds a set of string values and a list of convertParam entries as a mutable, serializable
 * carrier with no logic of its own. Every value goes in and out through paired getters and setters
 * that store and return references exactly as given. The list is the only field with a starting
 * value, an empty ArrayList, so it reads as empty rather than null until a setter replaces it. All
 * other fields start null, and nothing here checks or links them.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable lets Java serialization write this object, but the convertParam list
 * is written with its elements, so each element's runtime class must itself be serializable or
 * writing fails with NotSerializableException.
 */
public class BeanFeatureMovie implements Serializable {

    /**
     * Starts as an empty ArrayList so a fresh instance can be iterated without a null check;
     * setConvertParam(null) removes that guarantee.
     */
    private List<convertParam> convertParam = new ArrayList<>();

    /**
     * These values are untyped strings that start null; nothing here validates them, so a caller
     * that expects a number or a path must parse or check it itself.
     */
    private String convertFolderName;
    private String convertBackFolderName;
    private String folderName;
    private String movieNum;
    private String transportType;
    private String productLanguage;
    private String storageType;
    private String convertUrl;
    private String convertBack;
    private String storageUrl;

    public String getConvertFolderName() {
        return convertFolderName;
    }

    public void setConvertFolderName(String convertFolderName) {
        this.convertFolderName = convertFolderName;
    }

    public String getConvertBackFolderName() {
        return convertBackFolderName;
    }

    public void setConvertBackFolderName(String convertBackFolderName) {
        this.convertBackFolderName = convertBackFolderName;
    }


    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }


    public String getMovieNum() {
        return movieNum;
    }

    public void setMovieNum(String movieNum) {
        this.movieNum = movieNum;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * bean's contents.
     */
    public List<convertParam> getConvertParam() {
        return convertParam;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setConvertParam(List<convertParam> convertParam) {
        this.convertParam = convertParam;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getProductLanguage() {
        return productLanguage;
    }

    public void setProductLanguage(String productLanguage) {
        this.productLanguage = productLanguage;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getConvertUrl() {
        return convertUrl;
    }

    public void setConvertUrl(String convertUrl) {
        this.convertUrl = convertUrl;
    }

    public String getConvertBack() {
        return convertBack;
    }

    public void setConvertBack(String convertBack) {
        this.convertBack = convertBack;
    }

    public String getStorageUrl() {
        return storageUrl;
    }

    public void setStorageUrl(String storageUrl) {
        this.storageUrl = storageUrl;
    }

    private String transportCode;

    private String type;

    /**
     * Kept as a String, not a boolean, so the accessor is getIsConvert and any test must compare
     * text; null stays distinct from every set value.
     */
    private String isConvert;

    public String getTransportCode() {
        return transportCode;
    }

    public void setTransportCode(String transportCode) {
        this.transportCode = transportCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsConvert() {
        return isConvert;
    }

    public void setIsConvert(String isConvert) {
        this.isConvert = isConvert;
    }


    private String productMode;
    private String productFormat;

    public String getProductMode() {
        return productMode;
    }

    public void setProductMode(String productMode) {
        this.productMode = productMode;
    }

    public String getProductFormat() {
        return productFormat;
    }

    public void setProductFormat(String productFormat) {
        this.productFormat = productFormat;
    }
}
