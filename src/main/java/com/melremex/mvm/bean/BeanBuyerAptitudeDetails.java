/*
 * Wraps one buyer's VAT invoice details under data: company name, tax number, address, phone, bank
 * name and account, all read-only strings.
 */
package com.melremex.mvm.bean;

/** 买家发票资质详情 */
public class BeanBuyerAptitudeDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vatCompanyName;
        /**
         * Tax number and bank account are strings, so leading zeros and long digit runs survive as
         * they arrive.
         */
        private String invoiceTaxNum;
        private String vatCompanyAddress;
        private String vatTelphone;
        private String vatBankName;
        private String vatBankAccount;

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
