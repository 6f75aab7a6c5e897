package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * Implements Serializable while holding only Strings, so every field serializes without further
 * requirements.
 */
public class BeanCopyRight implements Serializable {

    private String copyrightType;
    private String copyrightDetail;
    /**
     * The date is kept as text, and parsing it and choosing a format are left to whoever reads it.
     */
    private String copyrightDate;
    private String copyAreas;
    private String incomeType;
    private String produceLicUrl;
    private String playLicUrl;
    private String copyUrl;

    /**
     * All parameters are Strings, so argument order matters. Passing produceLicUrl and playLicUrl
     * the other way round compiles and silently swaps them.
     */
    public BeanCopyRight(String copyrightType, String copyrightDetail, String copyrightDate, String copyAreas, String incomeType, String produceLicUrl, String playLicUrl, String copyUrl) {
        this.copyrightType = copyrightType;
        this.copyrightDetail = copyrightDetail;
        this.copyrightDate = copyrightDate;
        this.copyAreas = copyAreas;
        this.incomeType = incomeType;
        this.produceLicUrl = produceLicUrl;
        this.playLicUrl = playLicUrl;
        this.copyUrl = copyUrl;
    }

    public String getCopyrightType() {
        return copyrightType;
    }

    public void setCopyrightType(String copyrightType) {
        this.copyrightType = copyrightType;
    }

    public String getCopyrightDetail() {
        return copyrightDetail;
    }

    public void setCopyrightDetail(String copyrightDetail) {
        this.copyrightDetail = copyrightDetail;
    }

    public String getCopyrightDate() {
        return copyrightDate;
    }

    public void setCopyrightDate(String copyrightDate) {
        this.copyrightDate = copyrightDate;
    }

    public String getCopyAreas() {
        return copyAreas;
    }

    public void setCopyAreas(String copyAreas) {
        this.copyAreas = copyAreas;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getProduceLicUrl() {
        return produceLicUrl;
    }

    public void setProduceLicUrl(String produceLicUrl) {
        this.produceLicUrl = produceLicUrl;
    }

    public String getPlayLicUrl() {
        return playLicUrl;
    }

    public void setPlayLicUrl(String playLicUrl) {
        this.playLicUrl = playLicUrl;
    }

    public String getCopyUrl() {
        return copyUrl;
    }

    public void setCopyUrl(String copyUrl) {
        this.copyUrl = copyUrl;
    }
}
