/*
 * Holds a list of invoice delivery addresses, each with an int id, a contact name, a cell value
 * and four address parts from province down to street.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 收票地址列表（mvm_order/invoice/findAllAddressModel.do）
 */
public class BeanSetInvoiceAddress {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * addressId is a primitive int, so an entry without an id reads as 0 rather than null.
         */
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
