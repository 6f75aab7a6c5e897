/*
 * Holds a response of message, status and a list of rows, each with a date and order, payment,
 * visitor, sale and cart counts. State is private behind plain getters and setters. Both levels
 * implement Serializable, so a filled instance can be serialized as long as the list it holds is
 * serializable too.
 */
package com.melremex.mvm.bean.seller;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable {


    private String message;
    private int status;
    /**
     * Null until setData is called; getData hands back this same list, not a copy, so changes made
     * through it reach this object.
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
         * The counts are Strings, so sorting or summing them needs parsing first.
         */
        private String orderNum;
        private String ddate;
        private String payNum;
        private String visitorNum;
        private String saleNum;
        private String cartNum;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getPayNum() {
            return payNum;
        }

        public void setPayNum(String payNum) {
            this.payNum = payNum;
        }

        public String getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(String visitorNum) {
            this.visitorNum = visitorNum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getCartNum() {
            return cartNum;
        }

        public void setCartNum(String cartNum) {
            this.cartNum = cartNum;
        }
    }
}
