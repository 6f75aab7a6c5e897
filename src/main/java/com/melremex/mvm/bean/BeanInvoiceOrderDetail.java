/*
 * Holds a list of order rows inside a status envelope. The outer object pairs a String status with
 * a DataBean, DataBean pairs an int total with a list of ResDataBean rows, and each row keeps
 * order and shop-service values as fields. Amounts are strings and shopId is untyped, so any
 * arithmetic or comparison needs parsing by the caller.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanInvoiceOrderDetail {
    private DataBean data;
    private String status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * total is not derived from resData; nothing keeps it equal to resData.size(), and it
         * reads 0 when never set.
         */
        private int total;
        private List<ResDataBean> resData;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean. It is null until setResData is called.
         */
        public List<ResDataBean> getResData() {
            return resData;
        }

        public void setResData(List<ResDataBean> resData) {
            this.resData = resData;
        }

        public static class ResDataBean {
            private String detailNum;
            /**
             * Amounts and charges are Strings. Comparing them as text orders "10" before "9", so
             * parse them to numbers before sorting or summing.
             */
            private String orderAmount;
            private String orderNum;
            private Object shopId;
            private String shopServiceAmount;
            private String shopServiceCharge;

            public String getDetailNum() {
                return detailNum;
            }

            public void setDetailNum(String detailNum) {
                this.detailNum = detailNum;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getShopServiceCharge() {
                return shopServiceCharge;
            }

            public void setShopServiceCharge(String shopServiceCharge) {
                this.shopServiceCharge = shopServiceCharge;
            }

            public String getShopServiceAmount() {
                return shopServiceAmount;
            }

            public void setShopServiceAmount(String shopServiceAmount) {
                this.shopServiceAmount = shopServiceAmount;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public Object getShopId() {
                return shopId;
            }

            public void setShopId(Object shopId) {
                this.shopId = shopId;
            }
        }
    }
}
