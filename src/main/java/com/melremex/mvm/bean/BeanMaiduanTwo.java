/*
 * Holds one response record made of two text values, result and status, plus a list of ListBean
 * entries, each a flat set of order-detail fields. Every member is a plain getter or setter that
 * stores or returns its field exactly as given, with no validation, parsing, copying or derived
 * values. Callers fill an instance through the setters and read it back later, and nothing here
 * requires the calls to come in any order.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanMaiduanTwo {

    /**
     * Kept as free text, and nothing here compares result or status to known values, so whatever a
     * given status means is decided entirely by the code that reads it.
     */
    private String result;
    private String status;
    /**
     * Null on a fresh instance until setList is called, so code that loops over getList must
     * handle null as well as an empty list.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored reference itself, so adding or removing entries through it changes the
     * list this bean holds and the one the caller originally passed in.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by plain assignment without copying, and accepts null and an empty
     * list alike, which stay distinguishable when read back.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created without any BeanMaiduanTwo instance, and each one stands
     * for a single element of the outer list.
     */
    public static class ListBean {

        /**
         * The int fields start at 0 and can never be null, so reading back 0 cannot tell a field
         * that was never set from one explicitly set to zero.
         */
        private int detailId;
        private int orderId;
        private int productId;
        /**
         * Fields typed Object accept a value of any runtime type and stay null until set, so
         * readers must check the type before casting.
         */
        private Object productName;
        private Object sendMode;
        private Object orderDetailState;
        private int productDetailId;
        private int deviceId;
        private Object deviceAlias;
        private int hallId;
        private Object hallName;
        private Object productMode;
        private Object format;
        /**
         * purchaseMode, startTime and endTime are stored as raw strings, and no date or format
         * check happens here, so a malformed time is kept as given.
         */
        private String purchaseMode;
        /**
         * purchaseQty and quantity are independent fields, and setting one never changes the
         * other.
         */
        private int purchaseQty;
        private String startTime;
        private String endTime;
        private Object language;
        private int quantity;
        /**
         * unitPrice, quantity and totalAmount are not linked: after setQuantity(3) and
         * setUnitPrice(10), getTotalAmount still returns 0 until setTotalAmount is called.
         */
        private int unitPrice;
        private int sequenceNumber;
        /**
         * creationDate is a String while lastUpdateDate is an Object, so code reading both cannot
         * handle them the same way without a type check.
         */
        private String creationDate;
        private int createdBy;
        private Object lastUpdateDate;
        private int lastUpdatedBy;
        /**
         * Typed Object, unlike the int totalAmount, and it is never added into totalAmount or any
         * other field here.
         */
        private Object shopServiceCharge;
        private int totalAmount;
        /**
         * Contact data comes as three parallel groups of four fields (person, theater and theater
         * chain), and nothing here fills one group from another.
         */
        private Object personLinkname;
        private Object personCell;
        private Object personAddress;
        private Object personPostcode;
        private Object theaterLinkname;
        private Object theaterCell;
        private Object theaterAddress;
        private Object theaterPostcode;
        private Object theaterChainLinkname;
        private Object theaterChainCell;
        private Object theaterChainAddress;
        private Object theaterChainPostcode;
        /**
         * movieNum is an Object here but a String in BeanMerchandiseFormat.DataBean, so moving a
         * value between the two needs a check and conversion.
         */
        private Object movieNum;
        private Object theaterNum;
        /**
         * Like the other int ids, these are 0 until set, and nothing checks that they refer to
         * anything.
         */
        private int shopId;
        private int shopCartId;
        private int theaterId;
        private Object theaterName;
        private Object shopName;
        private Object circuitName;

        /**
         * Each getter returns its field unchanged, with no fallback for unset values.
         */
        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public Object getSendMode() {
            return sendMode;
        }

        public void setSendMode(Object sendMode) {
            this.sendMode = sendMode;
        }

        public Object getOrderDetailState() {
            return orderDetailState;
        }

        public void setOrderDetailState(Object orderDetailState) {
            this.orderDetailState = orderDetailState;
        }

        public int getProductDetailId() {
            return productDetailId;
        }

        public void setProductDetailId(int productDetailId) {
            this.productDetailId = productDetailId;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public Object getDeviceAlias() {
            return deviceAlias;
        }

        public void setDeviceAlias(Object deviceAlias) {
            this.deviceAlias = deviceAlias;
        }

        public int getHallId() {
            return hallId;
        }

        public void setHallId(int hallId) {
            this.hallId = hallId;
        }

        public Object getHallName() {
            return hallName;
        }

        public void setHallName(Object hallName) {
            this.hallName = hallName;
        }

        public Object getProductMode() {
            return productMode;
        }

        public void setProductMode(Object productMode) {
            this.productMode = productMode;
        }

        public Object getFormat() {
            return format;
        }

        public void setFormat(Object format) {
            this.format = format;
        }

        public String getPurchaseMode() {
            return purchaseMode;
        }

        public void setPurchaseMode(String purchaseMode) {
            this.purchaseMode = purchaseMode;
        }

        public int getPurchaseQty() {
            return purchaseQty;
        }

        public void setPurchaseQty(int purchaseQty) {
            this.purchaseQty = purchaseQty;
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

        public Object getLanguage() {
            return language;
        }

        public void setLanguage(Object language) {
            this.language = language;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        /**
         * Accepts any int, including zero and negatives, and does not touch totalAmount.
         */
        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getSequenceNumber() {
            return sequenceNumber;
        }

        public void setSequenceNumber(int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public int getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(int createdBy) {
            this.createdBy = createdBy;
        }

        public Object getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(Object lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public int getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(int lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public Object getShopServiceCharge() {
            return shopServiceCharge;
        }

        public void setShopServiceCharge(Object shopServiceCharge) {
            this.shopServiceCharge = shopServiceCharge;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        /**
         * Stored as given with no recomputation from quantity and unitPrice, so the caller must
         * keep it consistent with those fields.
         */
        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Object getPersonLinkname() {
            return personLinkname;
        }

        public void setPersonLinkname(Object personLinkname) {
            this.personLinkname = personLinkname;
        }

        public Object getPersonCell() {
            return personCell;
        }

        public void setPersonCell(Object personCell) {
            this.personCell = personCell;
        }

        public Object getPersonAddress() {
            return personAddress;
        }

        public void setPersonAddress(Object personAddress) {
            this.personAddress = personAddress;
        }

        public Object getPersonPostcode() {
            return personPostcode;
        }

        public void setPersonPostcode(Object personPostcode) {
            this.personPostcode = personPostcode;
        }

        public Object getTheaterLinkname() {
            return theaterLinkname;
        }

        public void setTheaterLinkname(Object theaterLinkname) {
            this.theaterLinkname = theaterLinkname;
        }

        public Object getTheaterCell() {
            return theaterCell;
        }

        public void setTheaterCell(Object theaterCell) {
            this.theaterCell = theaterCell;
        }

        public Object getTheaterAddress() {
            return theaterAddress;
        }

        public void setTheaterAddress(Object theaterAddress) {
            this.theaterAddress = theaterAddress;
        }

        public Object getTheaterPostcode() {
            return theaterPostcode;
        }

        public void setTheaterPostcode(Object theaterPostcode) {
            this.theaterPostcode = theaterPostcode;
        }

        public Object getTheaterChainLinkname() {
            return theaterChainLinkname;
        }

        public void setTheaterChainLinkname(Object theaterChainLinkname) {
            this.theaterChainLinkname = theaterChainLinkname;
        }

        public Object getTheaterChainCell() {
            return theaterChainCell;
        }

        public void setTheaterChainCell(Object theaterChainCell) {
            this.theaterChainCell = theaterChainCell;
        }

        public Object getTheaterChainAddress() {
            return theaterChainAddress;
        }

        public void setTheaterChainAddress(Object theaterChainAddress) {
            this.theaterChainAddress = theaterChainAddress;
        }

        public Object getTheaterChainPostcode() {
            return theaterChainPostcode;
        }

        public void setTheaterChainPostcode(Object theaterChainPostcode) {
            this.theaterChainPostcode = theaterChainPostcode;
        }

        public Object getMovieNum() {
            return movieNum;
        }

        public void setMovieNum(Object movieNum) {
            this.movieNum = movieNum;
        }

        public Object getTheaterNum() {
            return theaterNum;
        }

        public void setTheaterNum(Object theaterNum) {
            this.theaterNum = theaterNum;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getShopCartId() {
            return shopCartId;
        }

        public void setShopCartId(int shopCartId) {
            this.shopCartId = shopCartId;
        }

        public int getTheaterId() {
            return theaterId;
        }

        public void setTheaterId(int theaterId) {
            this.theaterId = theaterId;
        }

        public Object getTheaterName() {
            return theaterName;
        }

        public void setTheaterName(Object theaterName) {
            this.theaterName = theaterName;
        }

        public Object getShopName() {
            return shopName;
        }

        public void setShopName(Object shopName) {
            this.shopName = shopName;
        }

        public Object getCircuitName() {
            return circuitName;
        }

        /**
         * Any object is accepted, including null, which clears the value back to its initial
         * state.
         */
        public void setCircuitName(Object circuitName) {
            this.circuitName = circuitName;
        }
    }
}
