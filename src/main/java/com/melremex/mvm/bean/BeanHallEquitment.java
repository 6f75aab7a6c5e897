/*
 * Holds a flat list of device rows, each tied to a theater, cinema and hall by name and id
 * strings. Device details such as type, brand, model, serial number and the two ca URL strings can
 * be changed through setters, while names, ids and isNoc are read-only here.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 影厅设备（mvm_user/getAllTheaterDeviceInfo.action）
 */
public class BeanHallEquitment {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String theaterName;
        private String cinemaName;
        private String hallId;
        /**
         * type is an int that reads 0 when unset; no constants are defined here, so the code that
         * reads it decides what each number selects.
         */
        private int type;
        private String brandName;
        private String modelName;
        private String serialNumber;
        /**
         * caJpegUrl and caMpegUrl are stored as given with no URL check, so a null or empty string
         * passes through.
         */
        private String caJpegUrl;
        private String caMpegUrl;
        /**
         * isNoc is an int with no setter, so it keeps whatever value was filled in and reads 0 if
         * none was.
         */
        private int isNoc;
        private String deviceId;
        private String theaterId;

        public String getTheaterName() {
            return theaterName;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public String getHallId() {
            return hallId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getCaJpegUrl() {
            return caJpegUrl;
        }

        public void setCaJpegUrl(String caJpegUrl) {
            this.caJpegUrl = caJpegUrl;
        }

        public String getCaMpegUrl() {
            return caMpegUrl;
        }

        public void setCaMpegUrl(String caMpegUrl) {
            this.caMpegUrl = caMpegUrl;
        }

        public int getIsNoc() {
            return isNoc;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getTheaterId() {
            return theaterId;
        }
    }
}
