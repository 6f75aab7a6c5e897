/*
 * Holds audit orders at the top level in auditOrderList. Each order carries an id, shop name,
 * payment date, a refusal reason and a list of product names.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 订单审核列表 (mvm_order/AuditOrder/getAuditOrders) */
public class BeanServerOrderAudit {
    private List<AuditOrderListBean> auditOrderList;

    public List<AuditOrderListBean> getAuditOrderList() {
        return auditOrderList;
    }

    public static class AuditOrderListBean {
        private String orderId;
        /**
         * A list rather than a single name, so an order with two products yields two strings here;
         * it can also be null or empty.
         */
        private List<String> productNameList;
        private String shopName;
        private String paymentDate;
        private String refusalReason;

        public String getOrderId() {
            return orderId;
        }

        public List<String> getProductNameList() {
            return productNameList;
        }

        public String getShopName() {
            return shopName;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getRefusalReason() {
            return refusalReason;
        }
    }
}
