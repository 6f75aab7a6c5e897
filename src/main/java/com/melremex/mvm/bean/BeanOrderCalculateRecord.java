/*
 * Holds a list of settlement records, with each SettleListBean linking a settlement id and time to
 * an order, shop, circuit and theater, plus the settled box office, seller payment and actual
 * amount. All values are strings with getters only.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 结算记录列表
 */
public class BeanOrderCalculateRecord {
    private List<SettleListBean> settleList;

    public List<SettleListBean> getSettleList() {
        return settleList;
    }

    public static class SettleListBean {
        private String settleId;
        private String settleTime;
        private String orderId;
        private String shopName;
        private String circuitName;
        private String theaterName;
        private String settledBoxOffice;
        private String paymentSeller;
        /**
         * settledBoxOffice, paymentSeller and acturlAmount are independent strings, so nothing
         * here computes one from the others.
         */
        private String acturlAmount;

        public String getSettleId() {
            return settleId;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCircuitName() {
            return circuitName;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getSettledBoxOffice() {
            return settledBoxOffice;
        }

        public String getPaymentSeller() {
            return paymentSeller;
        }

        public String getActurlAmount() {
            return acturlAmount;
        }
    }
}
