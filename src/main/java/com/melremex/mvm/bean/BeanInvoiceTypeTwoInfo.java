/*
 * Holds the electronic-invoice reply, which carries only the invoice content items and shares the
 * ordinary-invoice content type, so all three invoice replies list content the same way.
 */
package com.melremex.mvm.bean;

/**
 * 电子发票的发票内容（mvm_order/invoice/findInvoiceInfoByTypeId，typeId=2）
 */
public class BeanInvoiceTypeTwoInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BeanInvoiceTypeOneInfo.DataBean.InvoiceContentBean invoiceContent;

        public BeanInvoiceTypeOneInfo.DataBean.InvoiceContentBean getInvoiceContent() {
            return invoiceContent;
        }
    }
}
