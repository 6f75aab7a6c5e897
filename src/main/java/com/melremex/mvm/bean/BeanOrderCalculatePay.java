/*
 * Holds the result of an order settlement as plain mutable data: order-level details (status,
 * shop, circuit, theater and an int order id) plus a list of per-product settlement rows. Getters
 * return and setters store exactly what they are given, with no validation or derived values, and
 * the list is shared rather than copied. Some values appear at both levels but use different
 * types, so code joining them must convert. theaterId is a String here but an Object in each row,
 * and orderId is an int here but a String in each row.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanOrderCalculatePay {

    /**
     * status is a String here, not a code checked against any list; an empty or null value is
     * stored as given.
     */
    private String status;
    private String shopName;
    private String theaterId;
    private String theaterName;
    private String circuitName;
    /**
     * An int, while each SettleListBean.orderId is a String, so matching order 7 to its rows means
     * converting before comparing with "7".
     */
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTheaterId() {
        return theaterId;
    }

    public void setTheaterId(String theaterId) {
        this.theaterId = theaterId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTheaterName() {
        return theaterName;
    }

    public void setTheaterName(String theaterName) {
        this.theaterName = theaterName;
    }

    public String getCircuitName() {
        return circuitName;
    }

    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    /**
     * Declared below some accessors, which has no effect. It is null until setSettleList is
     * called, so iterating it unchecked on a new object throws NullPointerException.
     */
    private List<SettleListBean> settleList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list, not a copy, so edits made through it change this object.
     */
    public List<SettleListBean> getSettleList() {
        return settleList;
    }

    public void setSettleList(List<SettleListBean> settleList) {
        this.settleList = settleList;
    }

    /**
     * One settlement row for a product. It carries its own settlement window (settleStartTime,
     * settleEndTime) apart from the product's startTime and endTime, and all four are unparsed
     * Strings.
     */
    public static class SettleListBean {

        private String orderId;
        /**
         * settleId, productId and productDetailId are ints that default to 0 if never set.
         */
        private int settleId;
        private int productId;
        private int productDetailId;
        private String productName;
        private String productMode;
        private String productModeName;
        private String format;
        private String formatName;
        private String language;
        private String languageName;
        private String settleStartTime;
        /**
         * realTimeBoxOffice is a String but settleBoxOffice is an int, so comparing them means
         * parsing the first. settleBoxOffice defaults to 0 when never set.
         */
        private String realTimeBoxOffice;
        private String settleEndTime;
        private String startTime;
        private String endTime;
        /**
         * The tax, funds and payment fields are Strings here, whereas BeanOrderCalculate's box
         * amount record types specialSalesTax and paymentSeller as Object, so values moved between
         * the two need a conversion.
         */
        private String specialSalesTax;
        private String specialFunds;
        private String paymentSeller;
        /**
         * lastSettleTime and theaterId are Object and accept any value. Readers must cast them or
         * call toString, and either may be null.
         */
        private Object lastSettleTime;
        private int settleBoxOffice;
        private Object theaterId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getProductModeName() {
            return productModeName;
        }

        public void setProductModeName(String productModeName) {
            this.productModeName = productModeName;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getFormatName() {
            return formatName;
        }

        public void setFormatName(String formatName) {
            this.formatName = formatName;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getLanguageName() {
            return languageName;
        }

        public void setLanguageName(String languageName) {
            this.languageName = languageName;
        }

        public String getSettleStartTime() {
            return settleStartTime;
        }

        public void setSettleStartTime(String settleStartTime) {
            this.settleStartTime = settleStartTime;
        }

        public String getRealTimeBoxOffice() {
            return realTimeBoxOffice;
        }

        public void setRealTimeBoxOffice(String realTimeBoxOffice) {
            this.realTimeBoxOffice = realTimeBoxOffice;
        }

        public String getSettleEndTime() {
            return settleEndTime;
        }

        public void setSettleEndTime(String settleEndTime) {
            this.settleEndTime = settleEndTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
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
