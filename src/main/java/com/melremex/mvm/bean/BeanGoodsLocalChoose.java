/*
 * Holds a list of address entries, each with contact, phone, location, postcode and id strings,
 * plus theater and circuit names and ids. Only checkType has a setter, so it is the one per-entry
 * value callers can toggle; everything else is read through getters.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGoodsLocalChoose {
    /**
     * Null unless set by reflection, since nothing in this class assigns it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Primitive boolean that starts false; setting one entry's checkType does not clear it on
         * other entries, so the caller must keep any single-selection rule.
         */
        private boolean checkType;
        private String linkname;
        private String cell;
        private String province;
        private String district;
        private String street;
        private String phone;
        private String country;
        private String city;
        private String postcode;
        private String addressId;
        /**
         * A String, not a boolean, so checking for the default address is a string comparison, and
         * null means no value was given.
         */
        private String isDefaultAddress;
        private String theaterName;
        private String theaterId;
        private String circuitId;
        private String circuitName;

        public void setCheckType(boolean checkType) {
            this.checkType = checkType;
        }

        public boolean isCheckType() {
            return checkType;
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

        public String getDistrict() {
            return district;
        }

        public String getStreet() {
            return street;
        }

        public String getPhone() {
            return phone;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getIsDefaultAddress() {
            return isDefaultAddress;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getTheaterId() {
            return theaterId;
        }

        public String getCircuitId() {
            return circuitId;
        }

        public String getCircuitName() {
            return circuitName;
        }
    }
}
