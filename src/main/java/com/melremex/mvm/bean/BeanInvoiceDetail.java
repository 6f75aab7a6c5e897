/*
 * Holds a page of invoice records under data.pageList, each with the covered order ids, amount,
 * type and state codes, title and content text, receiver details, and creation, confirm and update
 * dates. Every field is read-only through getters.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 某店铺的发票记录（mvm_order/invoice/findAllInvoiceOrderByUserIdAndShopId.do）
 */
public class BeanInvoiceDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PageListBean> pageList;

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean {
            /**
             * Integer elements can be null, and unboxing a null entry to int throws
             * NullPointerException, so check entries before doing arithmetic.
             */
            private List<Integer> orderIdList;
            private String invoiceAmount;
            /**
             * invoiceType and invoiceState are ints that read 0 when unset, so 0 cannot be told
             * apart from a missing value.
             */
            private int invoiceType;
            private String invoiceContent;
            private String invoiceTitleContent;
            private String creationDate;
            private String receiverName;
            private String receiveCellphone;
            private String mailingAddressString;
            /**
             * confirmDate and lastUpdateDate are raw Strings that may be null; nothing here parses
             * or orders the dates.
             */
            private String confirmDate;
            private String lastUpdateDate;
            private int invoiceState;

            public List<Integer> getOrderIdList() {
                return orderIdList;
            }

            public String getInvoiceAmount() {
                return invoiceAmount;
            }

            public int getInvoiceType() {
                return invoiceType;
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

            public String getMailingAddressString() {
                return mailingAddressString;
            }

            public String getConfirmDate() {
                return confirmDate;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public int getInvoiceState() {
                return invoiceState;
            }
        }
    }
}
