/*
 * Wraps an invoice-application list: a DataBean holding resData, with one ResDataBean per order
 * and its amount, service charge and date. checkState is the only writable field, so a selection
 * screen can tick rows in place while the amounts stay as delivered.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 买家申请开票的列表
 */
public class BeanApplyOpenInvoice {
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
             * A primitive boolean, so it reads false until set; a row starts unchecked unless the
             * incoming data says otherwise.
             */
            private boolean checkState;
            private String orderNum;
            private String orderAmount;
            private String shopServiceCharge;
            private String shopServiceAmount;
            private String creationDate;
            /**
             * Kept as text, not a boolean, so a test on it has to compare strings.
             */
            private String isParent;

            public boolean isCheckState() {
                return checkState;
            }

            public void setCheckState(boolean checkState) {
                this.checkState = checkState;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getShopServiceCharge() {
                return shopServiceCharge;
            }

            public String getShopServiceAmount() {
                return shopServiceAmount;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getIsParent() {
                return isParent;
            }
        }
    }
}
