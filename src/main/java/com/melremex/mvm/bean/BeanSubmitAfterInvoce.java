/*
 * Holds the values for an invoice request: shop, an order id list, a mailing address id, contact
 * phone and email, invoice type, title and content choices, tax number, issue type and aptitude
 * id. It is a plain mutable holder. Unlike BeanSubmitInvoce, it has no declared constructor, is
 * not Serializable, and keeps orders as one String instead of a single int parentOrderId.
 */
package com.melremex.mvm.bean;

/**
 * With no constructor declared, Java supplies a no-arg one. Every String field starts as null and
 * mailingAddress starts as 0 until its setter runs.
 */
public class BeanSubmitAfterInvoce {
    private String shopId;
    /**
     * orderIdList is a single String. Nothing here splits, trims or checks it, so its layout is
     * whatever the caller writes.
     */
    private String orderIdList;
    /**
     * mailingAddress is an int id while shopId is a String. An unset mailingAddress therefore
     * reads as 0, not null.
     */
    private int mailingAddress;
    private String receiveCellphone;
    private String receiveEmail;
    private String invoiceType;
    private String invoiceTitleType;
    private String invoiceTitleContent;
    private String invoiceContentType;
    private String invoiceTaxNum;
    private String invoiceIssueType;
    /**
     * aptitudeId stays null unless set. Nothing in this class ties it to invoiceType or any other
     * field.
     */
    private String aptitudeId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderIdList() {
        return orderIdList;
    }

    public void setOrderIdList(String orderIdList) {
        this.orderIdList = orderIdList;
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
