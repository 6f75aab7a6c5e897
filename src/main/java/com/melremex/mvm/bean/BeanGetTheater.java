/*
 * Holds a status string and a list of ListBean records, each mixing int fields, untyped Object
 * fields and a few String fields. The classes only store and return values, with no copies, no
 * defaults beyond Java's own and no checks, so a record may have any combination of set and unset
 * fields. The list sits directly on the outer object with no intermediate data wrapper and is null
 * until setList runs.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGetTheater {

    private String status;
    /**
     * The same reference goes in and comes out; an empty list and a null list are different
     * states, and only the first can be iterated without a check.
     */
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so instances need no enclosing BeanGetTheater and keep no reference to one.
     */
    public static class ListBean {

        /**
         * Primitive int: it reads 0 when never set, so a 0 id cannot be distinguished from an
         * absent one.
         */
        private int cinemaId;
        /**
         * Object-typed, so the field accepts any value; a caller wanting text should test
         * instanceof String or use String.valueOf, which yields "null" for a null field rather
         * than throwing.
         */
        private Object cinemaName;
        /**
         * From here through cinemaGrade, and again from regiDate to updateDate, every field is
         * Object, so nothing at compile time restricts what is stored; a cast in a caller throws
         * ClassCastException at runtime if the stored type differs.
         */
        private Object county;
        private Object city;
        private Object cityCode;
        private Object province;
        private Object provinceCode;
        private Object sn;
        private Object unitType;
        private Object operatingStatus;
        private Object officelname;
        private Object address;
        private Object fax;
        private Object manager;
        private Object managerTel;
        private Object financer;
        private Object financerTel;
        private Object sellManager;
        private Object sellManagerTel;
        private Object pcsell;
        private Object ticketName;
        private Object ticketVer;
        /**
         * Dates here are Object, not a date type, so this class fixes no format or time zone;
         * comparing them needs the caller to convert each one first.
         */
        private Object businessDate;
        private Object letterDate;
        private Object legalPerson;
        private Object legalPersonTel;
        private Object companyType;
        private Object placeType;
        private Object cinemaLevel;
        private Object cinemaGrade;
        /**
         * This and the next three fields are primitive ints: unset reads 0, the largest value held
         * is Integer.MAX_VALUE (2147483647), and staffNum + playerNum in int arithmetic wraps to a
         * negative number if the sum exceeds that.
         */
        private int staffNum;
        private int playerNum;
        /**
         * fixedAsset and invest share the int limit, so summing several records into an int can
         * wrap; for example two values of 1500000000 add up to 3000000000, which an int shows as
         * -1294967296, so accumulate in a long.
         */
        private int fixedAsset;
        private int invest;
        /**
         * Like businessDate, an untyped value; ordering records by it requires converting each to
         * a comparable type and handling null.
         */
        private Object regiDate;
        private Object zipcode;
        private Object updateDate;
        /**
         * Another primitive int id, independent of cinemaId; nothing here links the two, so
         * setting one leaves the other unchanged.
         */
        private int theaterId;
        /**
         * theaterName and theaterNum are the only String fields of the record, so they can be used
         * as text without a cast, though either may be null.
         */
        private String theaterName;
        /**
         * theaterNum is text, so ordering records by it lexically puts "10" before "2"; parse it
         * first if numeric order is wanted.
         */
        private String theaterNum;

        public int getCinemaId() {
            return cinemaId;
        }

        public void setCinemaId(int cinemaId) {
            this.cinemaId = cinemaId;
        }

        public Object getCinemaName() {
            return cinemaName;
        }

        public void setCinemaName(Object cinemaName) {
            this.cinemaName = cinemaName;
        }

        public Object getCounty() {
            return county;
        }

        public void setCounty(Object county) {
            this.county = county;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public Object getCityCode() {
            return cityCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(Object provinceCode) {
            this.provinceCode = provinceCode;
        }

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public Object getUnitType() {
            return unitType;
        }

        public void setUnitType(Object unitType) {
            this.unitType = unitType;
        }

        public Object getOperatingStatus() {
            return operatingStatus;
        }

        public void setOperatingStatus(Object operatingStatus) {
            this.operatingStatus = operatingStatus;
        }

        public Object getOfficelname() {
            return officelname;
        }

        public void setOfficelname(Object officelname) {
            this.officelname = officelname;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getFax() {
            return fax;
        }

        public void setFax(Object fax) {
            this.fax = fax;
        }

        public Object getManager() {
            return manager;
        }

        public void setManager(Object manager) {
            this.manager = manager;
        }

        public Object getManagerTel() {
            return managerTel;
        }

        public void setManagerTel(Object managerTel) {
            this.managerTel = managerTel;
        }

        public Object getFinancer() {
            return financer;
        }

        public void setFinancer(Object financer) {
            this.financer = financer;
        }

        public Object getFinancerTel() {
            return financerTel;
        }

        public void setFinancerTel(Object financerTel) {
            this.financerTel = financerTel;
        }

        public Object getSellManager() {
            return sellManager;
        }

        public void setSellManager(Object sellManager) {
            this.sellManager = sellManager;
        }

        public Object getSellManagerTel() {
            return sellManagerTel;
        }

        public void setSellManagerTel(Object sellManagerTel) {
            this.sellManagerTel = sellManagerTel;
        }

        public Object getPcsell() {
            return pcsell;
        }

        public void setPcsell(Object pcsell) {
            this.pcsell = pcsell;
        }

        public Object getTicketName() {
            return ticketName;
        }

        public void setTicketName(Object ticketName) {
            this.ticketName = ticketName;
        }

        public Object getTicketVer() {
            return ticketVer;
        }

        public void setTicketVer(Object ticketVer) {
            this.ticketVer = ticketVer;
        }

        public Object getBusinessDate() {
            return businessDate;
        }

        public void setBusinessDate(Object businessDate) {
            this.businessDate = businessDate;
        }

        public Object getLetterDate() {
            return letterDate;
        }

        public void setLetterDate(Object letterDate) {
            this.letterDate = letterDate;
        }

        public Object getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(Object legalPerson) {
            this.legalPerson = legalPerson;
        }

        public Object getLegalPersonTel() {
            return legalPersonTel;
        }

        public void setLegalPersonTel(Object legalPersonTel) {
            this.legalPersonTel = legalPersonTel;
        }

        public Object getCompanyType() {
            return companyType;
        }

        public void setCompanyType(Object companyType) {
            this.companyType = companyType;
        }

        public Object getPlaceType() {
            return placeType;
        }

        public void setPlaceType(Object placeType) {
            this.placeType = placeType;
        }

        public Object getCinemaLevel() {
            return cinemaLevel;
        }

        public void setCinemaLevel(Object cinemaLevel) {
            this.cinemaLevel = cinemaLevel;
        }

        public Object getCinemaGrade() {
            return cinemaGrade;
        }

        public void setCinemaGrade(Object cinemaGrade) {
            this.cinemaGrade = cinemaGrade;
        }

        public int getStaffNum() {
            return staffNum;
        }

        public void setStaffNum(int staffNum) {
            this.staffNum = staffNum;
        }

        public int getPlayerNum() {
            return playerNum;
        }

        public void setPlayerNum(int playerNum) {
            this.playerNum = playerNum;
        }

        public int getFixedAsset() {
            return fixedAsset;
        }

        public void setFixedAsset(int fixedAsset) {
            this.fixedAsset = fixedAsset;
        }

        public int getInvest() {
            return invest;
        }

        public void setInvest(int invest) {
            this.invest = invest;
        }

        public Object getRegiDate() {
            return regiDate;
        }

        public void setRegiDate(Object regiDate) {
            this.regiDate = regiDate;
        }

        public Object getZipcode() {
            return zipcode;
        }

        public void setZipcode(Object zipcode) {
            this.zipcode = zipcode;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public int getTheaterId() {
            return theaterId;
        }

        public void setTheaterId(int theaterId) {
            this.theaterId = theaterId;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public void setTheaterName(String theaterName) {
            this.theaterName = theaterName;
        }

        public String getTheaterNum() {
            return theaterNum;
        }

        public void setTheaterNum(String theaterNum) {
            this.theaterNum = theaterNum;
        }
    }
}
