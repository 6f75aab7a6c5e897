/*
 * Holds one order's full detail as a tree under DataBean: order id, date and state; three contact
 * blocks for circuit, theater and person; separate sub-objects for content, artist and advert
 * orders; a contract reference; contract agreements with their payment stages; and product lines
 * with their device groups. Every field is private, and apart from setLookDetailState the beans
 * expose only getters, so values are filled from outside by reflection and read by walking down
 * the getters. Sub-objects and lists are null when not supplied, so callers check each level
 * before reading into it.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 订单详情（mvm_order/order/getAllOrderDetailInfo）
 */
public class BeanOrderDetailsEQ {
    /**
     * The whole response sits under this one field, and getData returns null if it was never
     * filled, so every read path starts with a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String creationDate;
        /**
         * orderState and afterThreeDay are kept as the raw strings received, so any comparison
         * against expected values happens in callers.
         */
        private String orderState;
        private String afterThreeDay;
        /**
         * The circuit, theater and person groups repeat the same three kinds of value (link name,
         * phone, address) as flat fields rather than a shared type, so a change to one group must
         * be copied to the others by hand.
         */
        private String circuitLinkname;
        private String circuitCell;
        private String circuitAddress;
        private String theaterLinkname;
        private String theaterCell;
        private String theaterAddress;
        private String personLinkname;
        private String personCell;
        private String personAddress;
        /**
         * The content, artist and advert sub-objects are independent fields, each null unless
         * supplied; nothing here enforces that only one is set, so callers must decide which to
         * read.
         */
        private OrderContentVOBean orderContentVO;
        private ArtistOrderDetailVoBean artistOrderDetailVo;
        private OrderAdvertVOBean orderAdvertVO;
        /**
         * ContractInfoBean carries only an applyId, while the full contract terms live in
         * contractAgreementList.
         */
        private ContractInfoBean contractInfo;
        private List<ContractAgreementListBean> contractAgreementList;
        /**
         * Getters return the stored lists themselves, so a caller's edits are seen by every holder
         * of this bean.
         */
        private List<OrderDetailProductVoListBean> orderDetailProductVoList;

        public String getOrderId() {
            return orderId;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getAfterThreeDay() {
            return afterThreeDay;
        }

        public String getCircuitLinkname() {
            return circuitLinkname;
        }

        public String getCircuitCell() {
            return circuitCell;
        }

        public String getCircuitAddress() {
            return circuitAddress;
        }

        public String getTheaterLinkname() {
            return theaterLinkname;
        }

        public String getTheaterCell() {
            return theaterCell;
        }

        public String getTheaterAddress() {
            return theaterAddress;
        }

        public String getPersonLinkname() {
            return personLinkname;
        }

        public String getPersonCell() {
            return personCell;
        }

        public String getPersonAddress() {
            return personAddress;
        }

        /**
         * Returns the stored reference without copying, and returns null when the order has no
         * content part.
         */
        public OrderContentVOBean getOrderContentVO() {
            return orderContentVO;
        }

        public ArtistOrderDetailVoBean getArtistOrderDetailVo() {
            return artistOrderDetailVo;
        }

        public OrderAdvertVOBean getOrderAdvertVO() {
            return orderAdvertVO;
        }

        public ContractInfoBean getContractInfo() {
            return contractInfo;
        }

        public List<ContractAgreementListBean> getContractAgreementList() {
            return contractAgreementList;
        }

        public List<OrderDetailProductVoListBean> getOrderDetailProductVoList() {
            return orderDetailProductVoList;
        }

        public static class OrderContentVOBean {
            private String orderType;
            private String contentId;
            private String picUrl;
            private String shopName;
            private String contentName;
            private String worksType;
            private String authorName;
            private String orderAmount;
            private List<ListBean> list;

            public String getOrderType() {
                return orderType;
            }

            public String getContentId() {
                return contentId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public String getContentName() {
                return contentName;
            }

            public String getWorksType() {
                return worksType;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getOrderAmount() {
                return orderAmount;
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
         * Holds an artist order's detail: personnel and project ids, a picture, the shop, names
         * and cooperation content, all as strings.
         */
        public static class ArtistOrderDetailVoBean {
            private String orderType;
            private String personnelId;
            private String projectId;
            /**
             * picture1 is the only picture field here, while the advert and content beans use
             * picUrl instead.
             */
            private String picture1;
            private String shopName;
            private String name;
            private String projectName;
            private String cooperationContent;

            public String getOrderType() {
                return orderType;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getPicture1() {
                return picture1;
            }

            public String getShopName() {
                return shopName;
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
         * Holds an advert order's detail with its type, purpose, file type, media and put times;
         * putTime and earlyPutTime are strings and need parsing before any time comparison.
         */
        public static class OrderAdvertVOBean {
            private String advertId;
            private String picUrl;
            private String shopName;
            private String name;
            private String type;
            private String advertType;
            private String purposeType;
            private String fileType;
            private String media;
            private String putTime;
            private String earlyPutTime;
            /**
             * The name advertSupportFoms is used as it stands, matching the advert bean in
             * BeanOrderList.
             */
            private String advertSupportFoms;

            public String getAdvertId() {
                return advertId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getShopName() {
                return shopName;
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

        /**
         * Holds only applyId; a null contractInfo and a null applyId both mean no apply id is
         * available.
         */
        public static class ContractInfoBean {
            private String applyId;

            public String getApplyId() {
                return applyId;
            }
        }

        /**
         * Holds one contract agreement with its id, name, currency, total and payment mode, and
         * its payment stages in stageInfoVOS.
         */
        public static class ContractAgreementListBean {
            private String contractId;
            private String contractName;
            private String currencyType;
            /**
             * totalAmount is text, and nothing here checks it against the sum of the stage
             * amounts, so any such check must parse both sides.
             */
            private String totalAmount;
            private String paymentMode;
            private List<StageInfoVOSBean> stageInfoVOS;

            public String getContractId() {
                return contractId;
            }

            public String getContractName() {
                return contractName;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public List<StageInfoVOSBean> getStageInfoVOS() {
                return stageInfoVOS;
            }

            /**
             * Holds one payment stage; isPayment is a string rather than a boolean, so callers
             * compare its text and must handle null separately from any not-paid value.
             */
            public static class StageInfoVOSBean {
                private String isPayment;
                private String paymentStageCn;
                private String paymentStartTime;
                private String paymentEndTime;
                private String paymentTerm;
                private String amount;
                /**
                 * Overdue days and amount are strings, so zero, empty and null are all distinct
                 * values a caller may see.
                 */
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

                public String getPaymentTerm() {
                    return paymentTerm;
                }

                public String getAmount() {
                    return amount;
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
         * Holds one product line of the order, with shop, product, send and purchase modes,
         * totals, and the device groups it was bought for.
         */
        public static class OrderDetailProductVoListBean {
            /**
             * shopId is an int, unlike the other ids, so an absent value reads as 0 and cannot be
             * told apart from a real 0.
             */
            private int shopId;
            private String shopName;
            private String productName;
            private String productModeName;
            private String sendModeName;
            private String unitPrice;
            /**
             * totalDay, totalHall and totalPurchaseQty are strings stored beside the per-device
             * purchaseQty and totalDay; nothing here adds up the device values or checks them
             * against these totals.
             */
            private String totalDay;
            private String totalHall;
            private String totalPurchaseQty;
            private String productUrl;
            private String productMode;
            private String purchaseMode;
            private String purchaseModeName;
            private String sendMode;
            /**
             * deviceType appears both here and on each DeviceVOListBean; the two are separate
             * fields and nothing keeps them in step.
             */
            private String deviceType;
            /**
             * This is the only field in this file with a setter, so it is the one value callers
             * change after loading; it defaults to false.
             */
            private boolean lookDetailState;
            private List<DeviceGroupInfoBean> deviceGroupInfo;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductModeName() {
                return productModeName;
            }

            public String getSendModeName() {
                return sendModeName;
            }

            public String getUnitPrice() {
                return unitPrice;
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

            public String getProductUrl() {
                return productUrl;
            }

            public String getProductMode() {
                return productMode;
            }

            public String getPurchaseMode() {
                return purchaseMode;
            }

            public String getPurchaseModeName() {
                return purchaseModeName;
            }

            public String getSendMode() {
                return sendMode;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public boolean isLookDetailState() {
                return lookDetailState;
            }

            public void setLookDetailState(boolean lookDetailState) {
                this.lookDetailState = lookDetailState;
            }

            public List<DeviceGroupInfoBean> getDeviceGroupInfo() {
                return deviceGroupInfo;
            }

            /**
             * Wraps one device group as a list of DeviceVOListBean, which gives the nesting of
             * product line, then device groups, then devices.
             */
            public static class DeviceGroupInfoBean {
                private List<DeviceVOListBean> deviceVOList;

                public List<DeviceVOListBean> getDeviceVOList() {
                    return deviceVOList;
                }

                public static class DeviceVOListBean {
                    /**
                     * Each device entry carries its own circuit, theater and hall, so one product
                     * line can span several venues; its start and end times and quantities are
                     * strings.
                     */
                    private String deviceType;
                    private String deviceGroup;
                    private String deviceName;
                    private String circuitName;
                    private String theaterName;
                    private String hallId;
                    private String languageName;
                    private String formatName;
                    private String purchaseQty;
                    private String totalDay;
                    private String startTime;
                    private String endTime;

                    public String getDeviceType() {
                        return deviceType;
                    }

                    public String getDeviceGroup() {
                        return deviceGroup;
                    }

                    public String getDeviceName() {
                        return deviceName;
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

                    public String getLanguageName() {
                        return languageName;
                    }

                    public String getFormatName() {
                        return formatName;
                    }

                    public String getPurchaseQty() {
                        return purchaseQty;
                    }

                    public String getTotalDay() {
                        return totalDay;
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
    }
}
