/*
 * Holds device choices grouped by time slot for video playback. resData lists ResDataBean slots,
 * each with its time range, format type, group and a list of ListBean devices. Two boolean flags,
 * editOk and chooseState, have setters and act as local per-slot state that callers toggle after
 * parsing. The outer class and both nested classes are Serializable, so the whole tree can be
 * passed as one object.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanVedioChooseEqp implements Serializable {
    /**
     * Null when the key is missing, so callers must check it before looping.
     */
    private List<ResDataBean> resData;

    public List<ResDataBean> getResData() {
        return resData;
    }

    public static class ResDataBean implements Serializable {
        /**
         * This value has a setter like the start and end times, so callers can rewrite a slot's
         * timing after parsing.
         */
        private String timeQuantity;
        private String geshiType;
        private String startTime;
        private String endTime;
        /**
         * Primitive boolean, so a missing key or a fresh object gives false rather than null.
         */
        private boolean editOk;
        /**
         * Selection flag that is false by default. Callers set it on the slot object, so it holds
         * only as long as that instance is reused.
         */
        private boolean chooseState;
        /**
         * Devices in this slot; unlike the time fields, it has no setter.
         */
        private List<ListBean> list;
        /**
         * Group label kept as a string with no setter.
         */
        private String group;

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

        public void setChooseState(boolean chooseState) {
            this.chooseState = chooseState;
        }

        public boolean isChooseState() {
            return chooseState;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getGroup() {
            return group;
        }

        public static class ListBean implements Serializable {
            private String deviceType;
            private String deviceGroup;
            private String deviceName;
            private String deviceSerialNumber;
            /**
             * Device id as a string, kept next to the serial number without checking either one.
             */
            private String id;

            public String getDeviceType() {
                return deviceType;
            }

            public String getDeviceGroup() {
                return deviceGroup;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSerialNumber() {
                return deviceSerialNumber;
            }

            public String getId() {
                return id;
            }
        }
    }
}
