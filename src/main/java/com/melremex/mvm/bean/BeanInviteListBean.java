/*
 * Flat, Serializable holder for one recruitment invitation entry: project and recruit ids and
 * names, salary range, payment terms, currency, dates and work content, all as Strings. Every
 * field has a public getter and setter, so the object is fully mutable and can be built field by
 * field or passed through Java serialization.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanInviteListBean implements Serializable {

    /**
     * Several values come as a code plus a Name field (projectType, expectSalaryType,
     * paymentMethod, payMethodUnit, currencyType); the setters are independent, so changing a code
     * does not update its name and the two can disagree.
     */
    private String projectType;
    private String projectTypeName;
    private String recruitType;
    private String expectSalaryType;
    private String expectSalaryTypeName;
    private String paymentMethod;
    private String payMethodUnit;
    private String payMethodUnitName;
    /**
     * Salary bounds are Strings with no check that min is at most max; parse them before
     * comparing, since as strings "800" sorts after "1000".
     */
    private String expectSalaryMin;
    private String expectSalaryMax;
    private String workContent;
    /**
     * Dates are kept as raw Strings; nothing here parses them or checks that startDate comes
     * before endDate.
     */
    private String startDate;
    private String endDate;
    private String recruitName;
    /**
     * projectId, recruitId and personnelId are the identifiers; they are Strings, so compare them
     * with equals.
     */
    private String projectId;
    private String recruitId;
    private String currencyTypeName;
    /**
     * invitationType is a free String with no allowed values listed here.
     */
    private String invitationType;
    private String projectName;
    private String paymentMethodName;
    private String currencyType;
    private String personnelId;

    public String getProjectType() {
        return projectType;
    }

    /**
     * Setters store the argument as is, with no trimming or null check, so passing null clears a
     * value.
     */
    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public String getExpectSalaryType() {
        return expectSalaryType;
    }

    public void setExpectSalaryType(String expectSalaryType) {
        this.expectSalaryType = expectSalaryType;
    }

    public String getExpectSalaryTypeName() {
        return expectSalaryTypeName;
    }

    public void setExpectSalaryTypeName(String expectSalaryTypeName) {
        this.expectSalaryTypeName = expectSalaryTypeName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPayMethodUnit() {
        return payMethodUnit;
    }

    public void setPayMethodUnit(String payMethodUnit) {
        this.payMethodUnit = payMethodUnit;
    }

    public String getPayMethodUnitName() {
        return payMethodUnitName;
    }

    public void setPayMethodUnitName(String payMethodUnitName) {
        this.payMethodUnitName = payMethodUnitName;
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

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRecruitName() {
        return recruitName;
    }

    public void setRecruitName(String recruitName) {
        this.recruitName = recruitName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPersonnelId() {
        return personnelId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }
}
