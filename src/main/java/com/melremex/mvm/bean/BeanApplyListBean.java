/*
 * Carries one entry of an application list as 16 String fields, each with one getter and one
 * setter, and no logic or validation between them. Several values come in pairs of a code field
 * and a matching Name field, such as applicationType with applicationTypeName and currencyType
 * with currencyTypeName. Each field of a pair is set on its own, so nothing keeps the pair in
 * step. Implementing Serializable lets an instance go through Java object serialization.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and previously serialized copies then fail to read with
 * InvalidClassException.
 */
public class BeanApplyListBean implements Serializable{

    private String personnelId;
    private String applicationTypeName;
    private String applicationType;
    private String expectSalaryTypeName;
    private String expectSalaryType;
    private String payMethodUnitName;
    private String payMethodUnit;
    private String currencyTypeName;
    private String currencyType;
    private String paymentMethodName;
    private String paymentMethod;
    private String personnelName;
    private String recruitName;
    /**
     * The salary bounds are text, not numbers, and no check keeps the minimum at or below the
     * maximum. A caller comparing them must parse both and handle null or non-numeric values.
     */
    private String expectSalaryMin;
    private String expectSalaryMax;

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    /**
     * Declared after its accessors. Java lets method bodies refer to a field declared anywhere in
     * the class, so its position has no effect on getRecruitId or setRecruitId.
     */
    private String recruitId;

    public String getPersonnelName() {
        return personnelName;
    }

    public void setPersonnelName(String personnelName) {
        this.personnelName = personnelName;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public String getApplicationTypeName() {
        return applicationTypeName;
    }

    public void setApplicationTypeName(String applicationTypeName) {
        this.applicationTypeName = applicationTypeName;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getExpectSalaryTypeName() {
        return expectSalaryTypeName;
    }

    public void setExpectSalaryTypeName(String expectSalaryTypeName) {
        this.expectSalaryTypeName = expectSalaryTypeName;
    }

    public String getExpectSalaryType() {
        return expectSalaryType;
    }

    public void setExpectSalaryType(String expectSalaryType) {
        this.expectSalaryType = expectSalaryType;
    }

    public String getPayMethodUnitName() {
        return payMethodUnitName;
    }

    public void setPayMethodUnitName(String payMethodUnitName) {
        this.payMethodUnitName = payMethodUnitName;
    }

    public String getPayMethodUnit() {
        return payMethodUnit;
    }

    public void setPayMethodUnit(String payMethodUnit) {
        this.payMethodUnit = payMethodUnit;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getExpectSalaryMin() {
        return expectSalaryMin;
    }

    public void setExpectSalaryMin(String expectSalaryMin) {
        this.expectSalaryMin = expectSalaryMin;
    }

    public String getExpectSalaryMax() {
        return expectSalaryMax;
    }

    public void setExpectSalaryMax(String expectSalaryMax) {
        this.expectSalaryMax = expectSalaryMax;
    }
}
