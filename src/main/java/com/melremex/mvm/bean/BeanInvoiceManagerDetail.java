/*
 * Holds one invoice record inside a status envelope. The outer object pairs an integer status with
 * a single nested DataBean, and DataBean carries invoice, tax, receiver and company values as
 * plain fields behind matching getters and setters. No method computes, validates or converts
 * anything: each setter stores exactly what it is given, and each getter returns it unchanged.
 * getData() returns null until setData has been called, so reading any invoice field first needs
 * that reference to be set.
 */
package com.melremex.mvm.bean;

public class BeanInvoiceManagerDetail {
    /**
     * Null until setData is called, so calling getData().getInvoiceId() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * This is a primitive int, so an instance whose status was never set reports 0, and that
     * cannot be told apart from an explicit 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, without a copy, so later changes made through that same
     * DataBean are visible through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Because the class is static, it can be created without an outer instance, and it holds no
     * reference back to the envelope that contains it.
     */
    public static class DataBean {
        /**
         * The eight int fields here (aptitudeId, invoiceId, invoiceState, invoiceType, isSeller,
         * mailingAddress, parentOrderId, shopId) read 0 when never set, while every String and
         * Object field reads null.
         */
        private int aptitudeId;
        /**
         * Fields typed Object accept a value of any type. Callers reading them must check the
         * runtime type, for example with instanceof, before casting, because a cast to the wrong
         * type throws ClassCastException.
         */
        private Object confirmDate;
        /**
         * invoiceAmount, invoiceTax and taxRate are all untyped and unrelated in code. Nothing
         * derives the tax from the amount and rate, so setting one leaves the others as they were.
         */
        private Object invoiceAmount;
        private Object invoiceContent;
        private String invoiceContentType;
        private int invoiceId;
        private String invoiceIssueType;
        private int invoiceState;
        private Object invoiceTax;
        private String invoiceTaxNum;
        private Object invoiceTitleContent;
        private Object invoiceTitleType;
        private int invoiceType;
        /**
         * Stored as int rather than boolean, so any int value is accepted; no code here restricts
         * it to particular values.
         */
        private int isSeller;
        /**
         * mailingAddress and mailingAddressString are independent fields. Updating one never
         * changes the other, so callers that rely on both must set both.
         */
        private int mailingAddress;
        private String mailingAddressString;
        /**
         * orderIdList and orderIds are likewise independent Object fields, and no code keeps them
         * in step.
         */
        private Object orderIdList;
        private Object orderIds;
        private int parentOrderId;
        private String receiveCellphone;
        private Object receiveEmail;
        private Object receiverName;
        private int shopId;
        private Object taxRate;
        private Object userId;
        private String vatBankAccount;
        private String vatBankName;
        private Object vatCompanyAddress;
        private String vatCompanyName;
        private String vatTelphone;

        public int getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public int getParentOrderId() {
            return parentOrderId;
        }

        public void setParentOrderId(int parentOrderId) {
            this.parentOrderId = parentOrderId;
        }

        public Object getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(Object orderIds) {
            this.orderIds = orderIds;
        }

        public Object getOrderIdList() {
            return orderIdList;
        }

        public void setOrderIdList(Object orderIdList) {
            this.orderIdList = orderIdList;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public Object getInvoiceTitleType() {
            return invoiceTitleType;
        }

        public void setInvoiceTitleType(Object invoiceTitleType) {
            this.invoiceTitleType = invoiceTitleType;
        }

        public Object getInvoiceTitleContent() {
            return invoiceTitleContent;
        }

        public void setInvoiceTitleContent(Object invoiceTitleContent) {
            this.invoiceTitleContent = invoiceTitleContent;
        }

        public int getAptitudeId() {
            return aptitudeId;
        }

        public void setAptitudeId(int aptitudeId) {
            this.aptitudeId = aptitudeId;
        }

        public String getInvoiceContentType() {
            return invoiceContentType;
        }

        public void setInvoiceContentType(String invoiceContentType) {
            this.invoiceContentType = invoiceContentType;
        }

        public Object getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(Object invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public int getInvoiceState() {
            return invoiceState;
        }

        public void setInvoiceState(int invoiceState) {
            this.invoiceState = invoiceState;
        }

        public String getReceiveCellphone() {
            return receiveCellphone;
        }

        public void setReceiveCellphone(String receiveCellphone) {
            this.receiveCellphone = receiveCellphone;
        }

        public Object getReceiveEmail() {
            return receiveEmail;
        }

        public void setReceiveEmail(Object receiveEmail) {
            this.receiveEmail = receiveEmail;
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

        public Object getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(Object invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public Object getInvoiceTax() {
            return invoiceTax;
        }

        public void setInvoiceTax(Object invoiceTax) {
            this.invoiceTax = invoiceTax;
        }

        public Object getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(Object taxRate) {
            this.taxRate = taxRate;
        }

        public int getMailingAddress() {
            return mailingAddress;
        }

        public void setMailingAddress(int mailingAddress) {
            this.mailingAddress = mailingAddress;
        }

        public String getMailingAddressString() {
            return mailingAddressString;
        }

        public void setMailingAddressString(String mailingAddressString) {
            this.mailingAddressString = mailingAddressString;
        }

        public Object getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(Object receiverName) {
            this.receiverName = receiverName;
        }

        public int getIsSeller() {
            return isSeller;
        }

        public void setIsSeller(int isSeller) {
            this.isSeller = isSeller;
        }

        public String getVatCompanyName() {
            return vatCompanyName;
        }

        public void setVatCompanyName(String vatCompanyName) {
            this.vatCompanyName = vatCompanyName;
        }

        public Object getVatCompanyAddress() {
            return vatCompanyAddress;
        }

        public void setVatCompanyAddress(Object vatCompanyAddress) {
            this.vatCompanyAddress = vatCompanyAddress;
        }

        public String getVatTelphone() {
            return vatTelphone;
        }

        public void setVatTelphone(String vatTelphone) {
            this.vatTelphone = vatTelphone;
        }

        public String getVatBankName() {
            return vatBankName;
        }

        public void setVatBankName(String vatBankName) {
            this.vatBankName = vatBankName;
        }

        public String getVatBankAccount() {
            return vatBankAccount;
        }

        public void setVatBankAccount(String vatBankAccount) {
            this.vatBankAccount = vatBankAccount;
        }

        /**
         * Untyped like the other Object fields. No date parsing or formatting happens here, so the
         * stored value comes back exactly as it was set.
         */
        public Object getConfirmDate() {
            return confirmDate;
        }

        public void setConfirmDate(Object confirmDate) {
            this.confirmDate = confirmDate;
        }
    }
}
