/*
 * Maps the orders for a single trade day: data wraps a DataBean whose list holds one Serializable
 * ListBean per order. Each order carries its id, product names, type, shop, amounts and payment
 * time as strings.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/** 某日的交易订单 */
public class BeanTradeRecordDayBill {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable so an order row can be handed over as a whole; the wrapper classes are not.
         */
        public static class ListBean implements Serializable {
            private String orderId;
            /**
             * A list because one order can contain several products; it is null when the key is
             * absent.
             */
            private List<String> productNameList;
            private String productType;
            private String shopName;
            /**
             * Order amount, actual amount and service charge are separate strings, and nothing
             * here checks how they relate.
             */
            private String orderAmount;
            private String actualAmount;
            private String serviceCharge;
            private String paymentDate;

            public String getOrderId() {
                return orderId;
            }

            public List<String> getProductNameList() {
                return productNameList;
            }

            public String getProductType() {
                return productType;
            }

            public String getShopName() {
                return shopName;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getActualAmount() {
                return actualAmount;
            }

            public String getServiceCharge() {
                return serviceCharge;
            }

            public String getPaymentDate() {
                return paymentDate;
            }
        }
    }
}
