/*
 * Holds a list of device records with type, name, serial number, team, id and group strings; every
 * field but id has a setter.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanGoodsEqpVedioList {
    /**
     * No setter or constructor assigns list, so it is null unless filled by reflection; check it
     * for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One device row; its fields are plain Strings with no validation, so empty or null values
     * pass through unchanged.
     */
    public static class ListBean {
        private String deviceType;
        private String deviceName;
        private String deviceSerialNumber;
        private String teamName;
        /**
         * id has a getter but no setter, so it cannot be changed through this class once filled.
         */
        private String id;
        private String deviceGroup;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceSerialNumber() {
            return deviceSerialNumber;
        }

        public void setDeviceSerialNumber(String deviceSerialNumber) {
            this.deviceSerialNumber = deviceSerialNumber;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getId() {
            return id;
        }

        public String getDeviceGroup() {
            return deviceGroup;
        }

        public void setDeviceGroup(String deviceGroup) {
            this.deviceGroup = deviceGroup;
        }
    }
}
