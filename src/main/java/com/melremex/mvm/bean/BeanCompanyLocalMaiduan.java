/*
 * Holds address rows with contact, location and theater and circuit names, plus a choose flag, the
 * only writable field. The rows mirror BeanCinemaAdressInfo's address fields but drop theaterId,
 * circuitId and isDefaultAddress and add choose, so selection state lives on each row.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanCompanyLocalMaiduan {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A primitive boolean, so every row starts unchosen; nothing here limits how many rows may
         * be chosen at once.
         */
        private boolean choose;
        private String addressId;
        private String linkname;
        private String phone;
        private String country;
        private String province;
        private String city;
        private String district;
        private String street;
        private String theaterName;
        private String circuitName;
        private String cell;
        private String postcode;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * The row's only id, so it is what identifies a chosen address.
         */
        public String getAddressId() {
            return addressId;
        }

        public String getLinkname() {
            return linkname;
        }

        public String getPhone() {
            return phone;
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

        public String getTheaterName() {
            return theaterName;
        }

        public String getCircuitName() {
            return circuitName;
        }

        public String getCell() {
            return cell;
        }

        public String getPostcode() {
            return postcode;
        }
    }
}
