/*
 * Holds one recruitment position as private String fields with getters and setters, is
 * Serializable, and presets three fields: state, recruitType and recruitTypeName. Every value,
 * salaries included, is kept exactly as set, with no parsing or range check, so salaryMin is not
 * held below salaryMax and either may be null. Each code field (payment method, currency, payment
 * unit) has a parallel name field, and setting one never changes the other, so both must be set
 * together.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;

public class RecruitJobBean implements Serializable {


    /**
     * Builds a single line by concatenation and quotes each value; a null field prints as null
     * inside the quotes, and a fresh instance shows state='01' and recruitType='02'.
     * recruitTypeName is not included.
     */
    @Override
    public String toString() {
        return "RecruitJobBean{" +
                "state='" + state + '\'' +
                ", recruitType='" + recruitType + '\'' +
                ", recruitId='" + recruitId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", positionSummary='" + positionSummary + '\'' +
                ", paymentMethod='" + paymentMethod + '\'' +
                ", paymentMethodName='" + paymentMethodName + '\'' +
                ", salaryMax='" + salaryMax + '\'' +
                ", salaryMin='" + salaryMin + '\'' +
                ", currencyType='" + currencyType + '\'' +
                ", currencyTypeName='" + currencyTypeName + '\'' +
                ", payentMethodUnit='" + payentMethodUnit + '\'' +
                ", payentMethodUnitName='" + payentMethodUnitName + '\'' +
                '}';
    }

    /**
     * Preset values apply to every new instance until a setter replaces them, so a read before any
     * set returns these rather than null.
     */
    private String state = "01";//状态
    private String recruitType = "02";//招聘类型
    private String recruitTypeName = "职位";//招聘类型名称
    /**
     * Starts null, as do all fields below it.
     */
    private String recruitId;//招聘ID
    private String categoryId;//分类



    private String categoryName;//分类名称
    private String positionSummary;//职位描述
    private String paymentMethod;//支付方式
    private String paymentMethodName;//支付方式名称
    /**
     * Free-form text; parse it before comparing or computing with it.
     */
    private String salaryMax;//最高薪资
    private String salaryMin;//最低薪资
    private String currencyType;//币种
    private String currencyTypeName;//币种名称
    private String payentMethodUnit;//支付单位
    private String payentMethodUnitName;//支付单位名称

    public String getState() {
        return state;
    }

    /**
     * Accepts any string, null included, and nothing links it to recruitType.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getRecruitType() {
        return recruitType;
    }

    /**
     * Changing the type does not update recruitTypeName, which keeps its preset until
     * setRecruitTypeName is called.
     */
    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public String getRecruitTypeName() {
        return recruitTypeName;
    }

    public void setRecruitTypeName(String recruitTypeName) {
        this.recruitTypeName = recruitTypeName;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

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

    public String getPositionSummary() {
        return positionSummary;
    }

    public void setPositionSummary(String positionSummary) {
        this.positionSummary = positionSummary;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getSalaryMax() {
        return salaryMax;
    }

    public void setSalaryMax(String salaryMax) {
        this.salaryMax = salaryMax;
    }

    public String getSalaryMin() {
        return salaryMin;
    }

    public void setSalaryMin(String salaryMin) {
        this.salaryMin = salaryMin;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getPayentMethodUnit() {
        return payentMethodUnit;
    }

    public void setPayentMethodUnit(String payentMethodUnit) {
        this.payentMethodUnit = payentMethodUnit;
    }

    public String getPayentMethodUnitName() {
        return payentMethodUnitName;
    }

    public void setPayentMethodUnitName(String payentMethodUnitName) {
        this.payentMethodUnitName = payentMethodUnitName;
    }
}
