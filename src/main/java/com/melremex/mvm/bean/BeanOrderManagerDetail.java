/*
 * Holds the detail of one shop order under a single data object. DataBean gathers header fields,
 * product lines that each hold groups of devices, contract agreements with their payment stages,
 * content, artist and advert sub-objects, and link name, cell and address text for circuit,
 * theater and person. No constructor fills any field, so every reference getter returns null until
 * something outside these classes writes the private fields directly. Values are Strings apart
 * from lists, sub-objects and one boolean, so callers parse numbers and times themselves.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺订单详情
 */
public class BeanOrderManagerDetail {
    /**
     * Null until something outside this class fills it; getData returns it unchecked, so callers
     * null-check before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All detail for one order. Only the two lists and four sub-objects give it depth; the rest
     * are flat Strings, and any of them may be null.
     */
    public static class DataBean {
        private String creationDate;
        private String orderId;
        private String userName;
        private String orderState;
        private String afterThreeDay;
        /**
         * Each entry is one product line with totals and grouped devices; the list is returned by
         * reference, so edits made through the getter change this bean.
         */
        private List<OrderDetailProductVoListBean> orderDetailProductVoList;
        /**
         * Agreements with their payment stages, kept apart from contractInfo below; nothing here
         * links an agreement's contractId to that object.
         */
        private List<ContractAgreementListBean> contractAgreementList;
        /**
         * This ContractInfoBean is a different type from the one nested in BeanOrderManager and
         * holds only applyId; code that uses both must name them through their enclosing classes.
         */
        private ContractInfoBean contractInfo;
        private OrderContentVOBean orderContentVO;
        private ArtistOrderDetailVoBean artistOrderDetailVo;
        private OrderAdvertVOBean orderAdvertVO;
        /**
         * The nine fields from here on form three groups, circuit, theater and person, each with a
         * link name, cell and address String; none is checked or required here.
         */
        private String circuitLinkname;
        private String theaterLinkname;
        private String personLinkname;
        private String circuitCell;
        private String circuitAddress;
        private String theaterCell;
        private String theaterAddress;
        private String personCell;
        private String personAddress;

        public String getCreationDate() {
            return creationDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getAfterThreeDay() {
            return afterThreeDay;
        }

        public List<OrderDetailProductVoListBean> getOrderDetailProductVoList() {
            return orderDetailProductVoList;
        }

        public List<ContractAgreementListBean> getContractAgreementList() {
            return contractAgreementList;
        }

        public ContractInfoBean getContractInfo() {
            return contractInfo;
        }

        public OrderContentVOBean getOrderContentVO() {
            return orderContentVO;
        }

        public ArtistOrderDetailVoBean getArtistOrderDetailVo() {
            return artistOrderDetailVo;
        }

        public OrderAdvertVOBean getOrderAdvertVO() {
            return orderAdvertVO;
        }

        public String getCircuitLinkname() {
            return circuitLinkname;
        }

        public String getTheaterLinkname() {
            return theaterLinkname;
        }

        public String getPersonLinkname() {
            return personLinkname;
        }

        public String getCircuitCell() {
            return circuitCell;
        }

        public String getCircuitAddress() {
            return circuitAddress;
        }

        public String getTheaterCell() {
            return theaterCell;
        }

        public String getTheaterAddress() {
            return theaterAddress;
        }

        public String getPersonCell() {
            return personCell;
        }

        public String getPersonAddress() {
            return personAddress;
        }

        /**
         * One contract agreement. totalAmount is stored as given and is not computed from
         * stageInfoVOS, so nothing here guarantees the stages add up to it: stages of "300" and
         * "700" match a total of "1000" only if the source sent it that way.
         */
        public static class ContractAgreementListBean {
            private String currencyType;
            private String totalAmount;
            private String contractName;
            private String paymentMode;
            private List<StageInfoVOSBean> stageInfoVOS;
            private String contractId;

            public String getCurrencyType() {
                return currencyType;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getContractName() {
                return contractName;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public List<StageInfoVOSBean> getStageInfoVOS() {
                return stageInfoVOS;
            }

            public String getContractId() {
                return contractId;
            }

            /**
             * One payment stage. overdueDays and overdueAmount are delivered values, not derived
             * here from paymentEndTime or amount, and no setter exists to update them.
             */
            public static class StageInfoVOSBean {
                private String isPayment;
                private String paymentStageCn;
                private String paymentStartTime;
                private String paymentEndTime;
                private String amount;
                private String paymentTerm;
                private String overdueDays;
                private String overdueAmount;

                public String getIsPayment() {
                    return isPayment;
                }

                public String getPaymentStageCn() {
                    return paymentStageCn;
                }

                public String getPaymentStartTime() {
                    return paymentStartTime;
                }

                public String getPaymentEndTime() {
                    return paymentEndTime;
                }

                public String getAmount() {
                    return amount;
                }

                public String getPaymentTerm() {
                    return paymentTerm;
                }

                public String getOverdueDays() {
                    return overdueDays;
                }

                public String getOverdueAmount() {
                    return overdueAmount;
                }
            }
        }

        /**
         * One product line in the detail view. Its totalDay, totalHall and totalPurchaseQty are
         * stored totals, separate from the dayQty, hallQty and purchaseQty of the order list bean,
         * and are not recomputed from the device entries.
         */
        public static class OrderDetailProductVoListBean {
            private String productName;
            private String purchaseModeName;
            private String productModeName;
            private String sendMode;
            private String sendModeName;
            private String productUrl;
            private String totalAmount;
            private String purchaseMode;
            private String totalDay;
            private String totalHall;
            private String totalPurchaseQty;
            /**
             * The only primitive field in this file and the only one with a setter: it starts
             * false, needs no null check, and can be toggled per line through setLookDetailState.
             */
            private boolean lookDetailState;
            private String deviceType;
            /**
             * Two levels of lists: groups, then devices within each group. Visiting every device
             * takes a nested loop with a null check at both levels, since either list may be
             * absent.
             */
            private List<DeviceGroupInfoBean> deviceGroupInfo;

            public String getProductName() {
                return productName;
            }

            public String getPurchaseModeName() {
                return purchaseModeName;
            }

            public String getProductModeName() {
                return productModeName;
            }

            public String getSendMode() {
                return sendMode;
            }

            public String getSendModeName() {
                return sendModeName;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPurchaseMode() {
                return purchaseMode;
            }

            public String getTotalDay() {
                return totalDay;
            }

            public String getTotalHall() {
                return totalHall;
            }

            public String getTotalPurchaseQty() {
                return totalPurchaseQty;
            }

            public boolean isLookDetailState() {
                return lookDetailState;
            }

            public void setLookDetailState(boolean lookDetailState) {
                this.lookDetailState = lookDetailState;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public List<DeviceGroupInfoBean> getDeviceGroupInfo() {
                return deviceGroupInfo;
            }

            /**
             * A group wraps just a device list; it has no fields of its own to tell groups apart.
             */
            public static class DeviceGroupInfoBean {
                private List<DeviceVOListBean> deviceVOList;

                public List<DeviceVOListBean> getDeviceVOList() {
                    return deviceVOList;
                }

                /**
                 * One device on the product line, with where it sits (circuit, theater, hall) and
                 * its own quantity and time span.
                 */
                public static class DeviceVOListBean {
                    private String deviceType;
                    private String deviceName;
                    private String deviceSerialNumber;
                    private String languageName;
                    private String formatName;
                    private String circuitName;
                    private String theaterName;
                    private String hallId;
                    private String purchaseQty;
                    /**
                     * startTime and endTime are raw text; no parsing, format or ordering between
                     * them is enforced, so compare them only after converting to a time type.
                     */
                    private String startTime;
                    private String endTime;

                    public String getDeviceType() {
                        return deviceType;
                    }

                    public String getDeviceName() {
                        return deviceName;
                    }

                    public String getDeviceSerialNumber() {
                        return deviceSerialNumber;
                    }

                    public String getLanguageName() {
                        return languageName;
                    }

                    public String getFormatName() {
                        return formatName;
                    }

                    public String getCircuitName() {
                        return circuitName;
                    }

                    public String getTheaterName() {
                        return theaterName;
                    }

                    public String getHallId() {
                        return hallId;
                    }

                    public String getPurchaseQty() {
                        return purchaseQty;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public String getEndTime() {
                        return endTime;
                    }
                }
            }
        }

        /**
         * Holds only applyId, unlike the fuller contract info of the order list.
         */
        public static class ContractInfoBean {
            private String applyId;

            public String getApplyId() {
                return applyId;
            }
        }

        /**
         * Content details for the order; list holds authorization entries, each pairing an
         * authorizedName with a coprightName.
         */
        public static class OrderContentVOBean {
            private String picUrl;
            private String contentName;
            private String authorName;
            private String worksType;
            private List<ListBean> list;

            public String getPicUrl() {
                return picUrl;
            }

            public String getContentName() {
                return contentName;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getWorksType() {
                return worksType;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String authorizedName;
                private String coprightName;

                public String getAuthorizedName() {
                    return authorizedName;
                }

                public String getCoprightName() {
                    return coprightName;
                }
            }
        }

        /**
         * Artist details for the order: four flat Strings with no stage list, unlike the artist
         * object in the order list.
         */
        public static class ArtistOrderDetailVoBean {
            private String picture1;
            private String name;
            private String projectName;
            private String cooperationContent;

            public String getPicture1() {
                return picture1;
            }

            public String getName() {
                return name;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getCooperationContent() {
                return cooperationContent;
            }
        }

        /**
         * Advert details for the order. putTime and earlyPutTime are plain text, with no format or
         * ordering between them checked here.
         */
        public static class OrderAdvertVOBean {
            private String picUrl;
            private String name;
            private String type;
            private String advertType;
            private String purposeType;
            private String fileType;
            private String media;
            private String putTime;
            private String earlyPutTime;
            private String advertSupportFoms;

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getAdvertType() {
                return advertType;
            }

            public String getPurposeType() {
                return purposeType;
            }

            public String getFileType() {
                return fileType;
            }

            public String getMedia() {
                return media;
            }

            public String getPutTime() {
                return putTime;
            }

            public String getEarlyPutTime() {
                return earlyPutTime;
            }

            public String getAdvertSupportFoms() {
                return advertSupportFoms;
            }
        }
    }
}
