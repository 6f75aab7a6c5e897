/*
 * Bundles four string values into one serializable object that is filled by a single constructor
 * call and can then be changed field by field through setters. Nothing is derived or checked; each
 * getter returns exactly what was last stored.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanFormatStatus implements Serializable {
    private String productLanguage;
    private String productModeText;
    private String productConvertFormatText;
    private String convertState;

    /**
     * As the only constructor, it removes Java's default no-arg constructor, so every instance
     * needs all four values, any of which may be null.
     */
    public BeanFormatStatus(String productLanguage, String productModeText, String productConvertFormatText, String convertState) {
        this.productLanguage = productLanguage;
        this.productModeText = productModeText;
        this.productConvertFormatText = productConvertFormatText;
        this.convertState = convertState;
    }

    public String getProductLanguage() {
        return productLanguage;
    }

    public void setProductLanguage(String productLanguage) {
        this.productLanguage = productLanguage;
    }

    public String getProductModeText() {
        return productModeText;
    }

    public void setProductModeText(String productModeText) {
        this.productModeText = productModeText;
    }

    public String getProductConvertFormatText() {
        return productConvertFormatText;
    }

    public void setProductConvertFormatText(String productConvertFormatText) {
        this.productConvertFormatText = productConvertFormatText;
    }

    public String getConvertState() {
        return convertState;
    }

    public void setConvertState(String convertState) {
        this.convertState = convertState;
    }
}
