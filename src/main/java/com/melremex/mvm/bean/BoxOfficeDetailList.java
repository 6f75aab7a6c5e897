/*
 * Holds one settlement line: an int productDetailId plus seven strings for settlement start and
 * end times, a start time, and box office, special sales tax, special funds and seller payment
 * amounts. The eight-argument constructor fills every field, and the accessors read or replace
 * them one at a time.
 */
package com.melremex.mvm.bean;

public class BoxOfficeDetailList {
    /**
     * Fields are package-private, so code in this package can change them without the setters.
     */
    int productDetailId;
    String settleStartTime;
    String startTime;
    String settleEndTime;
    /**
     * Amounts are kept as strings, so summing them needs parsing. Nothing here checks that
     * settleBoxOffice relates to the tax, funds or payment values.
     */
    String settleBoxOffice;
    String specialSalesTax;
    String specialFunds;
    String paymentSeller;

    /**
     * Seven of the eight arguments are strings, so passing them in the wrong order still compiles.
     * The order is settleStartTime, startTime, settleEndTime, settleBoxOffice, specialSalesTax,
     * specialFunds, paymentSeller. As the only constructor, it also removes the default
     * no-argument one.
     */
    public BoxOfficeDetailList(int productDetailId, String settleStartTime, String startTime, String settleEndTime, String settleBoxOffice, String specialSalesTax, String specialFunds, String paymentSeller) {
        this.productDetailId = productDetailId;
        this.settleStartTime = settleStartTime;
        this.startTime = startTime;
        this.settleEndTime = settleEndTime;
        this.settleBoxOffice = settleBoxOffice;
        this.specialSalesTax = specialSalesTax;
        this.specialFunds = specialFunds;
        this.paymentSeller = paymentSeller;
    }

    public int getProductDetailId() {
        return productDetailId;
    }

    public void setProductDetailId(int productDetailId) {
        this.productDetailId = productDetailId;
    }

    public String getSettleStartTime() {
        return settleStartTime;
    }

    public void setSettleStartTime(String settleStartTime) {
        this.settleStartTime = settleStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSettleEndTime() {
        return settleEndTime;
    }

    public void setSettleEndTime(String settleEndTime) {
        this.settleEndTime = settleEndTime;
    }

    public String getSettleBoxOffice() {
        return settleBoxOffice;
    }

    public void setSettleBoxOffice(String settleBoxOffice) {
        this.settleBoxOffice = settleBoxOffice;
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
}
