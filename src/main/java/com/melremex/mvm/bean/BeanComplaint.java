/*
 * Holds one order's id, shop name and amount, reached through getOrderInfo. No code here assigns
 * the fields, so each getter returns null until the object is filled from outside.
 */
package com.melremex.mvm.bean;

/**
 * 投诉的订单（mvm_order/support/applyRefund）
 */
public class BeanComplaint {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        private String orderId;
        private String shopName;
        private String orderAmount;

        public String getOrderId() {
            return orderId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }
    }
}
