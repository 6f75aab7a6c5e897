/*
 * Holds one settlement's header (order id, shop, circuit and theater names) directly on the outer
 * object, with no data wrapper, and its per-product lines in settleList. Each SettleListBean holds
 * a product's mode, format and language, two time pairs, real-time and settled box office, tax,
 * funds and a seller payment. All values are read-only strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 一次结算的明细
 */
public class BeanCalculateRecordDetal {
    private String orderId;
    private String shopName;
    private String circuitName;
    private String theaterName;
    private List<SettleListBean> settleList;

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

    public List<SettleListBean> getSettleList() {
        return settleList;
    }

    public static class SettleListBean {
        private String productDetailId;
        private String productName;
        private String productModeName;
        private String formatName;
        private String languageName;
        /**
         * The start/end pair and the settle start/end pair are held separately, and nothing here
         * ties one to the other.
         */
        private String startTime;
        private String endTime;
        private String settleStartTime;
        private String settleEndTime;
        /**
         * Box-office, tax, fund and payment amounts are strings; any check that they add up needs
         * each parsed, and none is done here.
         */
        private String realTimeBoxOffice;
        private String settleBoxOffice;
        private String lastSettleTime;
        private String specialSalesTax;
        private String specialFunds;
        private String paymentSeller;

        public String getProductDetailId() {
            return productDetailId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductModeName() {
            return productModeName;
        }

        public String getFormatName() {
            return formatName;
        }

        public String getLanguageName() {
            return languageName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSettleStartTime() {
            return settleStartTime;
        }

        public String getSettleEndTime() {
            return settleEndTime;
        }

        public String getRealTimeBoxOffice() {
            return realTimeBoxOffice;
        }

        public String getSettleBoxOffice() {
            return settleBoxOffice;
        }

        public String getLastSettleTime() {
            return lastSettleTime;
        }

        public String getSpecialSalesTax() {
            return specialSalesTax;
        }

        public String getSpecialFunds() {
            return specialFunds;
        }

        public String getPaymentSeller() {
            return paymentSeller;
        }
    }
}
