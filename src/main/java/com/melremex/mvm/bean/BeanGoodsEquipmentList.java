/*
 * Describes theaters and their devices as a two-level list: each ListBean is a theater with names,
 * ids and two mutable flags, and it holds DeviceListBean rows for its devices. The outer class and
 * both nested types implement Serializable, so the whole tree can go through Java serialization as
 * long as its lists can. DeviceListBean lets callers edit brand, model, serial number, time
 * quantity, geshiType and the start and end time strings, and toggle editOk and tingState;
 * deviceId, hallId and isNoc have getters only.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGoodsEquipmentList implements Serializable {
    /**
     * Null unless set by reflection or deserialization, since no setter or constructor assigns it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private List<DeviceListBean> deviceList;
        private String theaterId;
        private String theaterChainId;
        private String cinemaName;
        private String theaterName;
        /**
         * filmState and state are primitive booleans, so they start false and change only through
         * their setters here.
         */
        private boolean filmState;
        private boolean state;

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public String getTheaterId() {
            return theaterId;
        }

        public String getTheaterChainId() {
            return theaterChainId;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public void setFilmState(boolean filmState) {
            this.filmState = filmState;
        }

        public boolean isFilmState() {
            return filmState;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public boolean isState() {
            return state;
        }

        public static class DeviceListBean implements Serializable {
            private String brandName;
            private String modelName;
            private String serialNumber;
            /**
             * An int, so a missing value reads 0; it has no setter, so it is read-only through
             * this class.
             */
            private int isNoc;
            /**
             * Time values are kept as raw Strings with no format check; start and end are never
             * compared, so an end before the start is accepted.
             */
            private String timeQuantity;
            private String geshiType;
            private String startTime;
            private String endTime;
            /**
             * editOk and tingState are per-device flags that start false and can be toggled in
             * place through their setters.
             */
            private boolean editOk;
            private boolean tingState;
            /**
             * deviceId and hallId have getters only, so code here cannot move a device record to
             * another hall.
             */
            private String deviceId;
            private String hallId;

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

            public int getIsNoc() {
                return isNoc;
            }

            public String getTimeQuantity() {
                return timeQuantity;
            }

            public void setTimeQuantity(String timeQuantity) {
                this.timeQuantity = timeQuantity;
            }

            public String getGeshiType() {
                return geshiType;
            }

            public void setGeshiType(String geshiType) {
                this.geshiType = geshiType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setEditOk(boolean editOk) {
                this.editOk = editOk;
            }

            public boolean isEditOk() {
                return editOk;
            }

            public void setTingState(boolean tingState) {
                this.tingState = tingState;
            }

            public boolean isTingState() {
                return tingState;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public String getHallId() {
                return hallId;
            }
        }
    }
}
