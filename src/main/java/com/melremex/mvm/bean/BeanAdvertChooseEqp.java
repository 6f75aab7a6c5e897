/*
 * Models cinema equipment for choosing where adverts play: a list of cinemas, each with its
 * devices, and each device with the advert files chosen for it. Unlike the other beans, the cinema
 * record has a full constructor and setters for its two boolean flags. Each device also has
 * setters for its flags and its file list, so the tree can be built and edited in memory. Every
 * class implements Serializable, so the whole tree can be serialized, provided each nested list
 * implementation is serializable too.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告投放选择设备：按影院分组的设备，每台设备带已选的广告文件
 */
public class BeanAdvertChooseEqp implements Serializable {
    /**
     * list has no setter and the outer class has no constructor taking it, so it stays null unless
     * filled by reflection.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String theaterChainId;
        private String userId;
        private String theaterId;
        private String cinemaName;
        private String theaterName;
        private String theaterAdd;
        private List<DeviceListBean> deviceList;
        /**
         * filmState and state are the only cinema fields with setters, so they alone can change
         * after construction without reflection.
         */
        private boolean filmState;
        private boolean state;

        /**
         * Stores every argument as given. deviceList is kept by reference, so later changes to the
         * caller's list show here, and the reverse.
         */
        public ListBean(String theaterChainId, String userId, String theaterId, String cinemaName, String theaterName,
                        String theaterAdd, List<DeviceListBean> deviceList, boolean filmState, boolean state) {
            this.theaterChainId = theaterChainId;
            this.userId = userId;
            this.theaterId = theaterId;
            this.cinemaName = cinemaName;
            this.theaterName = theaterName;
            this.theaterAdd = theaterAdd;
            this.deviceList = deviceList;
            this.filmState = filmState;
            this.state = state;
        }

        public String getTheaterChainId() {
            return theaterChainId;
        }

        public String getUserId() {
            return userId;
        }

        public String getTheaterId() {
            return theaterId;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getTheaterAdd() {
            return theaterAdd;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public boolean isFilmState() {
            return filmState;
        }

        public void setFilmState(boolean filmState) {
            this.filmState = filmState;
        }

        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public static class DeviceListBean implements Serializable {
            private String deviceId;
            private String type;
            private String theaterId;
            private String hallId;
            private String manufacturerName;
            private String modelName;
            private String serialNumber;
            private int isNoc;
            /**
             * editOk and tingState default to false and have setters, so a device starts with both
             * flags off until code sets them.
             */
            private boolean editOk;
            private boolean tingState;
            /**
             * listFile starts as an empty ArrayList when a device is built through its
             * constructor, so files can be added at once; setListFile replaces it by reference and
             * can set it to null.
             */
            private List<AdvertDeviceListBean> listFile = new ArrayList<>();

            public String getDeviceId() {
                return deviceId;
            }

            public String getType() {
                return type;
            }

            public String getTheaterId() {
                return theaterId;
            }

            public String getHallId() {
                return hallId;
            }

            public String getManufacturerName() {
                return manufacturerName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public int getIsNoc() {
                return isNoc;
            }

            public boolean isEditOk() {
                return editOk;
            }

            public void setEditOk(boolean editOk) {
                this.editOk = editOk;
            }

            public boolean isTingState() {
                return tingState;
            }

            public void setTingState(boolean tingState) {
                this.tingState = tingState;
            }

            public List<AdvertDeviceListBean> getListFile() {
                return listFile;
            }

            public void setListFile(List<AdvertDeviceListBean> listFile) {
                this.listFile = listFile;
            }

            /**
             * 投放到一台设备上的一个广告文件
             */
            public static class AdvertDeviceListBean implements Serializable {
                /**
                 * deviceId is stored but has no getter, so only advertFileId can be read from
                 * outside this class.
                 */
                private String deviceId;
                private String advertFileId;

                public AdvertDeviceListBean(String deviceId, String advertFileId) {
                    this.deviceId = deviceId;
                    this.advertFileId = advertFileId;
                }

                public String getAdvertFileId() {
                    return advertFileId;
                }
            }
        }
    }
}
