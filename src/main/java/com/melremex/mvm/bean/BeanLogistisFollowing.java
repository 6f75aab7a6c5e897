/*
 * Holds the logistics follow-up list: for each order, the product names, payment date, fee,
 * address, invoice flags, logistics state and tracking number. Only ListBean implements
 * Serializable, so a single row can be passed along with Java serialization while the outer
 * wrappers cannot.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/** 物流跟踪列表 */
public class BeanLogistisFollowing {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String orderId;
            private List<String> productNameList;
            private String paymentDate;
            private String logisticsFee;
            private String address;
            /** 1-有发票 */
            private int isInvoice;
            /** 1-普通 2-电子 其他-增税 */
            private int invoiceType;
            /**
             * An int code with no meaning given here; it is 0 when the reply omits it.
             */
            private int logisticsState;
            private String logisticsNum;

            public String getOrderId() {
                return orderId;
            }

            public List<String> getProductNameList() {
                return productNameList;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public String getLogisticsFee() {
                return logisticsFee;
            }

            public String getAddress() {
                return address;
            }

            public int getIsInvoice() {
                return isInvoice;
            }

            /**
             * By the field's comment, 1 and 2 select the ordinary and electronic cases and any
             * other value, such as 3, falls under VAT; 0, the default when absent, would also
             * count as other, so read it together with getIsInvoice.
             */
            public int getInvoiceType() {
                return invoiceType;
            }

            public int getLogisticsState() {
                return logisticsState;
            }

            public String getLogisticsNum() {
                return logisticsNum;
            }
        }
    }
}
