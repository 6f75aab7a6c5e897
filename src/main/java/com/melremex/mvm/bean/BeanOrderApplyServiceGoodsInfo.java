/*
 * Carries the order and goods shown when applying for a refund: one OrderInfoBean with the order
 * amount and a list of ProductVOBean, each with a name, picture URL, mode names and unit price.
 * Fields have getters only and are filled from outside.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 申请退款的订单和商品（mvm_order/support/applyRefund）
 */
public class BeanOrderApplyServiceGoodsInfo {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        /**
         * orderAmount and each unitPrice are strings, so any total computed from them needs
         * parsing and can fail on empty text.
         */
        private String orderAmount;
        private List<ProductVOBean> productVO;

        public String getOrderAmount() {
            return orderAmount;
        }

        public List<ProductVOBean> getProductVO() {
            return productVO;
        }

        public static class ProductVOBean {
            private String productName;
            private String productUrl;
            private String productModeName;
            private String purchaseModeName;
            private String unitPrice;

            public String getProductName() {
                return productName;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public String getProductModeName() {
                return productModeName;
            }

            public String getPurchaseModeName() {
                return purchaseModeName;
            }

            public String getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
