/*
 * Holds a status string and one SettleListBean as plain data; the nested bean carries ids, names,
 * times and money figures. Every member is a field with a getter that returns it as stored and a
 * setter that replaces it, and no method computes, checks or links values. Many fields are typed
 * Object, so callers cast them to whatever type they actually hold. The ids productId, settleId
 * and productDetailId are primitive ints that read 0 when unset.
 */
package com.melremex.mvm.bean;

public class BeanCalculateTimeMoney {

    /**
     * Null until set, so the result of getSettleList() needs a null check before any nested field
     * is read.
     */
    private SettleListBean settleList;
    private String status;

    public SettleListBean getSettleList() {
        return settleList;
    }

    public void setSettleList(SettleListBean settleList) {
        this.settleList = settleList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, created without an outer instance. It holds the fields of a single
     * record, not a collection.
     */
    public static class SettleListBean {

        /**
         * orderId and theaterId are Object, so equality tests must use equals on the stored
         * objects. == checks identity, and an Integer compared with a Long through equals returns
         * false even for the same number.
         */
        private Object orderId;
        private Object lastSettleTime;
        /**
         * realTimeBoxOffice is text while settleBoxOffice is an int, so comparing or subtracting
         * them needs a parse. Integer.parseInt throws NumberFormatException on null or non-numeric
         * text.
         */
        private String realTimeBoxOffice;
        private int productId;
        private int settleId;
        private int productDetailId;
        private Object productName;
        /**
         * The mode, format and language fields come in pairs of a code and a Name field. The class
         * never links a pair, so setting one leaves its partner unchanged.
         */
        private Object productMode;
        private Object productModeName;
        private Object format;
        private Object formatName;
        private Object language;
        private Object languageName;
        /**
         * The six time fields are Object, so no date type is enforced and nothing checks that a
         * start comes before its end.
         */
        private Object settleStartTime;
        private Object settleEndTime;
        private Object startTime;
        private Object endTime;
        /**
         * specialSalesTax, specialFunds and paymentSeller are Strings, so any arithmetic needs
         * parsing first. For example, new BigDecimal("12.50") gives an exact value, while text
         * that is not a number throws NumberFormatException.
         */
        private String specialSalesTax;
        private String specialFunds;
        private String paymentSeller;
        /**
         * Primitive int: an unset value reads as 0, indistinguishable from a real zero, and no
         * fractional part can be held.
         */
        private int settleBoxOffice;
        private Object theaterId;

        public Object getOrderId() {
            return orderId;
        }

        public void setOrderId(Object orderId) {
            this.orderId = orderId;
        }

        public int getSettleId() {
            return settleId;
        }

        public void setSettleId(int settleId) {
            this.settleId = settleId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductDetailId() {
            return productDetailId;
        }

        public void setProductDetailId(int productDetailId) {
            this.productDetailId = productDetailId;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getProductMode() {
            return productMode;
        }

        public void setProductMode(Object productMode) {
            this.productMode = productMode;
        }

        public Object getProductModeName() {
            return productModeName;
        }

        public void setProductModeName(Object productModeName) {
            this.productModeName = productModeName;
        }

        public Object getFormat() {
            return format;
        }

        public void setFormat(Object format) {
            this.format = format;
        }

        public Object getFormatName() {
            return formatName;
        }

        public void setFormatName(Object formatName) {
            this.formatName = formatName;
        }

        public Object getLanguage() {
            return language;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public Object getLanguageName() {
            return languageName;
        }

        public void setLanguageName(Object languageName) {
            this.languageName = languageName;
        }

        public Object getSettleStartTime() {
            return settleStartTime;
        }

        public void setSettleStartTime(Object settleStartTime) {
            this.settleStartTime = settleStartTime;
        }

        public String getRealTimeBoxOffice() {
            return realTimeBoxOffice;
        }

        public void setRealTimeBoxOffice(String realTimeBoxOffice) {
            this.realTimeBoxOffice = realTimeBoxOffice;
        }

        public Object getSettleEndTime() {
            return settleEndTime;
        }

        public void setSettleEndTime(Object settleEndTime) {
            this.settleEndTime = settleEndTime;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getSpecialSalesTax() {
            return specialSalesTax;
        }

        public void setSpecialSalesTax(String specialSalesTax) {
            this.specialSalesTax = specialSalesTax;
        }

        public String getSpecialFunds() {
            return specialFunds;
        }

        public void setSpecialFunds(String specialFunds) {
            this.specialFunds = specialFunds;
        }

        public String getPaymentSeller() {
            return paymentSeller;
        }

        public void setPaymentSeller(String paymentSeller) {
            this.paymentSeller = paymentSeller;
        }

        public Object getLastSettleTime() {
            return lastSettleTime;
        }

        public void setLastSettleTime(Object lastSettleTime) {
            this.lastSettleTime = lastSettleTime;
        }

        public int getSettleBoxOffice() {
            return settleBoxOffice;
        }

        public void setSettleBoxOffice(int settleBoxOffice) {
            this.settleBoxOffice = settleBoxOffice;
        }

        public Object getTheaterId() {
            return theaterId;
        }

        public void setTheaterId(Object theaterId) {
            this.theaterId = theaterId;
        }
    }
}
