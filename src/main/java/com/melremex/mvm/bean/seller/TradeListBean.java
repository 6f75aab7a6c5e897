/*
 * Holds a response of message, status and a list of dated trade rows with income, order, payment,
 * browse and traffic figures. Accessors read and write the fields directly, and both levels
 * implement Serializable.
 */
package com.melremex.mvm.bean.seller;

import java.io.Serializable;
import java.util.List;

public class TradeListBean implements Serializable {

    private String message;
    private int status;
    /**
     * Returned as stored, so edits made through getData change this object; it is null until set.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as text; no numeric parsing happens here.
         */
        private String income;
        private String ddate;
        private String cartPay;
        /**
         * pv and visitor are int while the other figures are String, so an unset pv or visitor
         * reads as 0, not null, and a caller cannot tell a missing value from zero.
         */
        private int pv;
        /**
         * Stored as given; no check ties it to orderNum.
         */
        private String orderCompletion;
        private String orderNum;
        private String browseOrder;
        private int visitor;
        private String browsePay;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getCartPay() {
            return cartPay;
        }

        public void setCartPay(String cartPay) {
            this.cartPay = cartPay;
        }

        /**
         * Returns 0 on an instance where setPv was never called.
         */
        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public String getOrderCompletion() {
            return orderCompletion;
        }

        public void setOrderCompletion(String orderCompletion) {
            this.orderCompletion = orderCompletion;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getBrowseOrder() {
            return browseOrder;
        }

        public void setBrowseOrder(String browseOrder) {
            this.browseOrder = browseOrder;
        }

        public int getVisitor() {
            return visitor;
        }

        public void setVisitor(int visitor) {
            this.visitor = visitor;
        }

        public String getBrowsePay() {
            return browsePay;
        }

        public void setBrowsePay(String browsePay) {
            this.browsePay = browsePay;
        }
    }
}
