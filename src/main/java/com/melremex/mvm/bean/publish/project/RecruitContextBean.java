/*
 * Describes one content recruit entry: type, main categories, payment, salary range, currency,
 * current state, ownership and a synopsis. All of these are strings except the two category lists.
 * Each coded field has a matching field ending in Name that is set separately. mainType and
 * mainTypeList give the categories in two forms, a list of strings and a list of id and name
 * beans, and no code links them.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With no declared serialVersionUID, changing the field set alters the computed version and stops
 * older serialized data from being read. MainTypeListBean is Serializable because mainTypeList
 * must be serializable when this bean is written.
 */
public class RecruitContextBean implements Serializable {
    private String recruitTypeName;
    private String mainTypeName;
    private String paymentMethodName;
    /**
     * Salary bounds are unparsed text with no check that salaryMin does not exceed salaryMax. Both
     * bounds share one currency and one payment unit.
     */
    private String salaryMin;
    private String salaryMax;
    private String currencyTypeName;
    private String payentMethodUnitName;
    private String currentStateName;
    private String ownershipName;
    private String contentSynopsis;
    private String recruitType;
    private String currentState;
    private String ownership;
    private String paymentMethod;
    private String currencyType;
    private String payentMethodUnit;
    /**
     * Has a setter but no getter, so the strings stored here can be read back only through
     * serialization or reflection; other code reads categories through getMainTypeList.
     */
    private ArrayList<String> mainType;
    /**
     * Starts null, and getMainTypeList returns the stored list itself, so changes made through the
     * result affect this bean.
     */
    private List<MainTypeListBean> mainTypeList;

    public String getRecruitTypeName() {
        return recruitTypeName;
    }

    public void setRecruitTypeName(String recruitTypeName) {
        this.recruitTypeName = recruitTypeName;
    }

    public String getMainTypeName() {
        return mainTypeName;
    }

    public void setMainTypeName(String mainTypeName) {
        this.mainTypeName = mainTypeName;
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

    public String getCurrentStateName() {
        return currentStateName;
    }

    public void setCurrentStateName(String currentStateName) {
        this.currentStateName = currentStateName;
    }

    public String getOwnershipName() {
        return ownershipName;
    }

    public void setOwnershipName(String ownershipName) {
        this.ownershipName = ownershipName;
    }

    public String getContentSynopsis() {
        return contentSynopsis;
    }

    public void setContentSynopsis(String contentSynopsis) {
        this.contentSynopsis = contentSynopsis;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPayentMethodUnit() {
        return payentMethodUnit;
    }

    public void setPayentMethodUnit(String payentMethodUnit) {
        this.payentMethodUnit = payentMethodUnit;
    }

    /**
     * Stores the given list by reference and does not update mainTypeList or mainTypeName, so the
     * three category fields can disagree.
     */
    public void setMainType(ArrayList<String> mainType) {
        this.mainType = mainType;
    }

    public void setMainTypeList(List<MainTypeListBean> mainTypeList) {
        this.mainTypeList = mainTypeList;
    }

    public List<MainTypeListBean> getMainTypeList() {
        return mainTypeList;
    }

    /**
     * One category as a categoryId and categoryName pair, both null until their setters run.
     */
    public static class MainTypeListBean implements Serializable {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
