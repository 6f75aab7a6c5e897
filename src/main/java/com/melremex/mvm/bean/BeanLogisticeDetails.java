/*
 * Holds the detail view of a shipment in two parts: the order block (id, payment date, address,
 * carrier, tracking number and the products shipped) and the tracking history. The history is
 * grouped by day: each logsiticsList entry has a date and its own list of timed events, so drawing
 * it walks the outer list and then each inner logisticsDetail list. All values are Strings or
 * lists kept as received, and the getters return the stored lists, not copies.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 物流详情：订单信息和物流动态 */
public class BeanLogisticeDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderInfoBean orderInfo;
        /**
         * Order follows the reply; nothing here sorts the days or the events within a day.
         */
        private List<LogsiticsListBean> logsiticsList;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public List<LogsiticsListBean> getLogsiticsList() {
            return logsiticsList;
        }

        public static class OrderInfoBean {
            private String orderId;
            private String paymentDate;
            private String address;
            private String logisticsCompany;
            private String logisticsNum;
            private List<ProductListBean> productList;

            public String getOrderId() {
                return orderId;
            }

            public String getPaymentDate() {
                return paymentDate;
            }

            public String getAddress() {
                return address;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public String getLogisticsNum() {
                return logisticsNum;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public static class ProductListBean {
                private String productName;
                private String productPicUrl;

                public String getProductName() {
                    return productName;
                }

                public String getProductPicUrl() {
                    return productPicUrl;
                }
            }
        }

        public static class LogsiticsListBean {
            private String date;
            private List<LogisticsDetailBean> logisticsDetail;

            public String getDate() {
                return date;
            }

            public List<LogisticsDetailBean> getLogisticsDetail() {
                return logisticsDetail;
            }

            public static class LogisticsDetailBean {
                /**
                 * Only a time; the day comes from the enclosing LogsiticsListBean.date, so both
                 * are needed to place an event.
                 */
                private String time;
                private String content;

                public String getTime() {
                    return time;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
