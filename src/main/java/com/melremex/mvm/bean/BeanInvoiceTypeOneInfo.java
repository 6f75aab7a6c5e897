/*
 * Holds the reply for the ordinary-invoice form as a read-only tree reached through getData(): the
 * buyer's mailing addresses and the invoice content items that can be chosen. No constructor or
 * setter fills any field, so every value keeps its Java default (null or 0) until the private
 * fields are written directly, for example by a reflective JSON mapper. The nested
 * InvoiceContentBean and AddressListBean are reused by the type-two and type-three invoice beans,
 * so changing their fields changes all three replies.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 普通发票的收票地址和发票内容（mvm_order/invoice/findInvoiceInfoByTypeId，typeId=1）
 */
public class BeanInvoiceTypeOneInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply carries no address list; getAddressList returns this same list
         * object, so changes made through it show up in the bean.
         */
        private List<AddressListBean> addressList;
        private InvoiceContentBean invoiceContent;

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public InvoiceContentBean getInvoiceContent() {
            return invoiceContent;
        }

        public static class AddressListBean {
            private int addressId;
            private String country;
            private String province;
            private String city;
            private String district;
            private String street;
            private String isDefaultAddress;

            public int getAddressId() {
                return addressId;
            }

            public String getCountry() {
                return country;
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

            public String getIsDefaultAddress() {
                return isDefaultAddress;
            }
        }

        public static class InvoiceContentBean {
            private List<ChildPropertiesBean> childProperties;

            public List<ChildPropertiesBean> getChildProperties() {
                return childProperties;
            }

            public static class ChildPropertiesBean {
                private int propertyId;
                private String propertyContent;

                public int getPropertyId() {
                    return propertyId;
                }

                public String getPropertyContent() {
                    return propertyContent;
                }
            }
        }
    }
}
