/*
 * Holds an order-audit result with circuit, theater name and theater number at the top level and a
 * list of OrderDetailListBean lines, each giving product, purchase mode, product mode and a total
 * amount as text.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 订单审核详情 (mvm_order/CMSOrder/orderAudit) */
public class BeanOrderAuditDetail {
    private String circuitName;
    private String theaterName;
    private String theaterNum;
    /**
     * Null until filled, so callers check it before iterating the lines.
     */
    private List<OrderDetailListBean> orderDetailList;

    public String getCircuitName() {
        return circuitName;
    }

    public String getTheaterName() {
        return theaterName;
    }

    public String getTheaterNum() {
        return theaterNum;
    }

    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public static class OrderDetailListBean {
        private String productName;
        private String purchaseModeName;
        private String productModeName;
        private String totalAmount;

        public String getProductName() {
            return productName;
        }

        public String getPurchaseModeName() {
            return purchaseModeName;
        }

        public String getProductModeName() {
            return productModeName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
