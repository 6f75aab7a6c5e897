/*
 * Carries the same invoice request values as BeanSubmitInvoce's sibling BeanSubmitAfterInvoce,
 * except that it names one parentOrderId as an int instead of an order-list String. Every value is
 * passed through the only constructor and can later be replaced through setters. It implements
 * Serializable, and all its fields are String or int, so default Java serialization can write it
 * without extra code.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class BeanSubmitInvoce implements Serializable{
    private String shopId;// 店铺ID
    /**
     * parentOrderId and mailingAddress are both ints, so a 0 passed for either reads back the same
     * as an intended id 0.
     */
    private int parentOrderId;// 订单ID
    private int mailingAddress;// 收货地址ID
    private String receiveCellphone;// 联系电话
    private String receiveEmail;// 邮箱
    private String invoiceType;// 发票类型
    private String invoiceTitleType;// 发票抬头
    private String invoiceTitleContent;// 发票抬头内容
    private String invoiceContentType;// 发票内容
    private String invoiceTaxNum;// 纳税人识别号
    private String invoiceIssueType;// 开票类型
private String aptitudeId;// 资质ID


    /**
     * As the only constructor, this removes Java's implicit no-arg constructor, so every instance
     * needs all twelve values in this order. parentOrderId and mailingAddress are adjacent ints,
     * and the last nine arguments are all Strings, so a swap still compiles. For example, with
     * order 7 and address 3, calling ("s1", 3, 7, ...) stores order 3 and address 7 without any
     * error.
     */
    public BeanSubmitInvoce(String shopId, int parentOrderId, int mailingAddress, String receiveCellphone, String receiveEmail, String invoiceType, String invoiceTitleType, String invoiceTitleContent, String invoiceContentType, String invoiceTaxNum, String invoiceIssueType, String aptitudeId) {
        // No argument is checked: nulls and empty strings are stored as given and read back
        // unchanged.
        this.shopId = shopId;
        this.parentOrderId = parentOrderId;
        this.mailingAddress = mailingAddress;
        this.receiveCellphone = receiveCellphone;
        this.receiveEmail = receiveEmail;
        this.invoiceType = invoiceType;
        this.invoiceTitleType = invoiceTitleType;
        this.invoiceTitleContent = invoiceTitleContent;
        this.invoiceContentType = invoiceContentType;
        this.invoiceTaxNum = invoiceTaxNum;
        this.invoiceIssueType = invoiceIssueType;
        this.aptitudeId = aptitudeId;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Each setter can overwrite a value set by the constructor, so an instance stays mutable after
     * construction.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(int parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public int getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(int mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public String getReceiveCellphone() {
        return receiveCellphone;
    }

    public void setReceiveCellphone(String receiveCellphone) {
        this.receiveCellphone = receiveCellphone;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(String invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public String getInvoiceContentType() {
        return invoiceContentType;
    }

    public void setInvoiceContentType(String invoiceContentType) {
        this.invoiceContentType = invoiceContentType;
    }

    public String getInvoiceTaxNum() {
        return invoiceTaxNum;
    }

    public void setInvoiceTaxNum(String invoiceTaxNum) {
        this.invoiceTaxNum = invoiceTaxNum;
    }

    public String getInvoiceIssueType() {
        return invoiceIssueType;
    }

    public void setInvoiceIssueType(String invoiceIssueType) {
        this.invoiceIssueType = invoiceIssueType;
    }

    public String getAptitudeId() {
        return aptitudeId;
    }

    public void setAptitudeId(String aptitudeId) {
        this.aptitudeId = aptitudeId;
    }
}
