/*
 * Holds order rows for an invoice request, each with order number, order amount, shop service
 * charge and invoice amount as Strings, plus a list of order numbers.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 卖家发票申请-订单详情 */
public class BeanInvoceControlDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResDataBean> resData;

        public List<ResDataBean> getResData() {
            return resData;
        }

        public static class ResDataBean {
            /**
             * Both a single orderNum and an orderNums list are kept; nothing here ties them
             * together, so neither is derived from the other.
             */
            private String orderNum;
            /**
             * Amounts are Strings, so parse them before adding: "100" + "5" gives "1005", not 105.
             */
            private String orderAmount;
            private String shopServiceCharge;
            private String invoiceAmount;
            private List<String> orderNums;

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getShopServiceCharge() {
                return shopServiceCharge;
            }

            public String getInvoiceAmount() {
                return invoiceAmount;
            }

            public List<String> getOrderNums() {
                return orderNums;
            }
        }
    }
}
