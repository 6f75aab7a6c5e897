/*
 * Holds the reply for the VAT-invoice form, which adds a company qualification block (name, tax
 * number, address, phone, bank) to the addresses and content items of the ordinary form. Addresses
 * and content items reuse the ordinary-invoice types, so a screen can draw both forms' address and
 * content sections with the same code. As with the other reply beans, the fields are read-only and
 * keep their Java defaults until they are written directly.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 增值税发票的资质、收票地址和发票内容（mvm_order/invoice/findInvoiceInfoByTypeId，typeId=3）
 */
public class BeanInvoiceTypeThreeInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AptitudeInfoBean aptitudeInfo;
        private List<AddressListBean> addressList;
        private BeanInvoiceTypeOneInfo.DataBean.InvoiceContentBean invoiceContent;

        public AptitudeInfoBean getAptitudeInfo() {
            return aptitudeInfo;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public BeanInvoiceTypeOneInfo.DataBean.InvoiceContentBean getInvoiceContent() {
            return invoiceContent;
        }

        /**
         * Adds no members: it has exactly the fields and getters of the ordinary-invoice address,
         * but stays a separate type so this reply's list is typed under its own class.
         */
        public static class AddressListBean extends BeanInvoiceTypeOneInfo.DataBean.AddressListBean {
        }

        public static class AptitudeInfoBean {
            private int aptitudeId;
            /**
             * An int, unlike the String address fields beside it; it is 0 when absent.
             */
            private int mailingAddress;
            private String vatCompanyName;
            private String invoiceTaxNum;
            private String vatCompanyAddress;
            private String vatTelphone;
            private String vatBankName;
            private String vatBankAccount;

            public int getAptitudeId() {
                return aptitudeId;
            }

            public int getMailingAddress() {
                return mailingAddress;
            }

            public String getVatCompanyName() {
                return vatCompanyName;
            }

            public String getInvoiceTaxNum() {
                return invoiceTaxNum;
            }

            public String getVatCompanyAddress() {
                return vatCompanyAddress;
            }

            public String getVatTelphone() {
                return vatTelphone;
            }

            public String getVatBankName() {
                return vatBankName;
            }

            public String getVatBankAccount() {
                return vatBankAccount;
            }
        }
    }
}
