/*
 * Models an invoice qualification response: a top-level isPass flag beside a data record. The
 * record holds company name, tax number, address, phone, bank details, review state, disagreement
 * reason, authorization url and a nested mailing address. Callers read getIsPass() and then
 * getData() for the details. Both come only through getters, so isPass reads 0 and data reads null
 * when unset.
 */
package com.melremex.mvm.bean;

/**
 * 增票资质（mvm_order/invoice/findInvoiceAptitudeListByUserIdSingle.do），isPass为1时有资质
 */
public class BeanAddInvoiceSeniority {
    private int isPass;
    private DataBean data;

    public int getIsPass() {
        return isPass;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * aptitudeId is a primitive int, so an absent id reads as 0 and cannot be told apart from
         * a real 0.
         */
        private int aptitudeId;
        private String vatCompanyName;
        private String invoiceTaxNum;
        private String vatCompanyAddress;
        private String vatTelphone;
        private String vatBankName;
        private String vatBankAccount;
        /**
         * mailingAddress is an int, while the full address sits in addressModel; nothing here ties
         * the two together beyond both being fields of this record.
         */
        private int mailingAddress;
        /**
         * state is an int whose values are not interpreted anywhere in this class; whyDisagree is
         * a separate string that may be null.
         */
        private int state;
        private String whyDisagree;
        private String authorizUrl;
        private AddressModelBean addressModel;

        public int getAptitudeId() {
            return aptitudeId;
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

        public int getMailingAddress() {
            return mailingAddress;
        }

        public int getState() {
            return state;
        }

        public String getWhyDisagree() {
            return whyDisagree;
        }

        public String getAuthorizUrl() {
            return authorizUrl;
        }

        public AddressModelBean getAddressModel() {
            return addressModel;
        }

        /**
         * Nested mailing address. addressId is an int defaulting to 0, and province, city,
         * district and street are separate strings, so a full address must be joined from them.
         */
        public static class AddressModelBean {
            private int addressId;
            private String linkname;
            private String cell;
            private String province;
            private String city;
            private String district;
            private String street;

            public int getAddressId() {
                return addressId;
            }

            public String getLinkname() {
                return linkname;
            }

            public String getCell() {
                return cell;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getStreet() {
                return street;
            }
        }
    }
}
