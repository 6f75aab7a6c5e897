/*
 * Describes one role to recruit for: name, sex, category, payment, salary range and currency, plus
 * summary and requirement texts, all stored as strings. The coded values characterSex, categoryId,
 * paymentMethod, payentMethodUnit and currencyType each sit beside a display field ending in Name.
 * Each getter and setter handles a single field, so keeping each pair consistent is the caller's
 * job.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;

/**
 * Every field is a String, so an instance serializes whatever values it holds. With no declared
 * serialVersionUID, adding or removing a field changes the computed version and breaks reading
 * older data.
 */
public class RecruitRoleBean implements Serializable {
    private String characterName;
    private String characterSexName;
    private String categoryName;
    private String paymentMethodName;
    /**
     * Bounds are free text, and nothing checks that they are numeric or ordered, so a pair such as
     * 8000 and 5000 is stored as given.
     */
    private String salaryMin;
    private String salaryMax;
    private String currencyTypeName;
    private String payentMethodUnitName;
    /**
     * Summary and requirement are separate free-text fields with no length limit here.
     */
    private String characterSummary;
    private String characterRequire;
    /**
     * Starts null, so a bean with characterSexName set but this left unset has display text with
     * no code behind it.
     */
    private String characterSex;
    private String categoryId;
    private String paymentMethod;
    private String payentMethodUnit;
    private String currencyType;

    public String getCharacterName() {
        return characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public String getCharacterSexName() {
        return characterSexName;
    }

    public void setCharacterSexName(String characterSexName) {
        this.characterSexName = characterSexName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getSalaryMin() {
        return salaryMin;
    }

    public void setSalaryMin(String salaryMin) {
        this.salaryMin = salaryMin;
    }

    public String getSalaryMax() {
        return salaryMax;
    }

    public void setSalaryMax(String salaryMax) {
        this.salaryMax = salaryMax;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getPayentMethodUnitName() {
        return payentMethodUnitName;
    }

    public void setPayentMethodUnitName(String payentMethodUnitName) {
        this.payentMethodUnitName = payentMethodUnitName;
    }

    public String getCharacterSummary() {
        return characterSummary;
    }

    public void setCharacterSummary(String characterSummary) {
        this.characterSummary = characterSummary;
    }

    public String getCharacterRequire() {
        return characterRequire;
    }

    public void setCharacterRequire(String characterRequire) {
        this.characterRequire = characterRequire;
    }

    public String getCharacterSex() {
        return characterSex;
    }

    public void setCharacterSex(String characterSex) {
        this.characterSex = characterSex;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPayentMethodUnit() {
        return payentMethodUnit;
    }

    public void setPayentMethodUnit(String payentMethodUnit) {
        this.payentMethodUnit = payentMethodUnit;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
