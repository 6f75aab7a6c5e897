/*
 * Holds a buyer's invoice applications as BeanOpenInvoiceRecord, then DataBean, then a list of
 * ResDataBean with one entry per application. All fields are private with getters only, so they
 * are filled from outside by reflection and cannot be changed through this class after loading.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 买家的开票申请记录
 */
public class BeanOpenInvoiceRecord {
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
             * One application can cover several orders, so order numbers form a list; the getter
             * returns the stored list itself, so a caller's changes show up in this bean.
             */
            private List<String> orderNums;
            /**
             * Amounts and dates are plain strings as received, so sorting or summing them needs
             * parsing by the caller.
             */
            private String invoiceAmount;
            private String invoiceContent;
            private String invoiceTitleContent;
            private String creationDate;
            private String receiverName;
            private String receiveCellphone;
            private String mailingAddress;
            private String userName;
            private String confirmDate;
            private String invoiceType;
            private String invoiceState;
            private String invoiceId;
            /**
             * The logistics fields stay null until filled, so callers must allow for that before
             * showing shipping data.
             */
            private String logisticsCompany;
            private String logisticsNum;

            public List<String> getOrderNums() {
                return orderNums;
            }

            public String getInvoiceAmount() {
                return invoiceAmount;
            }

            public String getInvoiceContent() {
                return invoiceContent;
            }

            public String getInvoiceTitleContent() {
                return invoiceTitleContent;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiveCellphone() {
                return receiveCellphone;
            }

            public String getMailingAddress() {
                return mailingAddress;
            }

            public String getUserName() {
                return userName;
            }

            public String getConfirmDate() {
                return confirmDate;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public String getInvoiceState() {
                return invoiceState;
            }

            public String getInvoiceId() {
                return invoiceId;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public String getLogisticsNum() {
                return logisticsNum;
            }
        }
    }
}
