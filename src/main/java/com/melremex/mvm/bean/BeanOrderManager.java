/*
 * Holds a shop's order list as a tree of plain objects: the outer object keeps one list of orders,
 * and each order carries a product list plus contract, content, artist and advert sub-objects. No
 * constructor fills any field, so every getter returns null until something outside these classes
 * writes the private fields directly. Apart from lists and sub-objects every value is a String,
 * amounts and quantities included, so callers parse and validate them. The tree has one setter,
 * for the contract's cooperation state; every other field can only be read through its accessor.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺的订单列表
 */
public class BeanOrderManager {
    /**
     * Stays null, not empty, until something outside this class fills it. The getter returns this
     * same list object without copying, so adding or removing entries through it changes the bean
     * that other readers see.
     */
    private List<OrderListVoListBean> orderListVoList;

    public List<OrderListVoListBean> getOrderListVoList() {
        return orderListVoList;
    }

    /**
     * One order entry. It carries three sub-objects for content, artist and advert orders side by
     * side; nothing in this class ties which of them is filled to orderType or any other field, so
     * each needs its own null check before use.
     */
    public static class OrderListVoListBean {
        private String orderId;
        private String transactionNo;
        private String userName;
        /**
         * Held as text with no format or currency enforced here; parse it before any arithmetic,
         * and expect null or unparsable text to reach the caller unchanged.
         */
        private String orderAmount;
        private List<ProductVoListBean> productVoList;
        /**
         * Like supportState and kdmState, a free-text state: no allowed values are defined or
         * checked in this class, so comparisons against expected codes live entirely in the
         * callers.
         */
        private String orderState;
        private String afterThreeDay;
        private String orderType;
        /**
         * Of all sub-objects reachable from an order, only this contract info has a setter, so it
         * is the one piece callers can change in place after loading.
         */
        private ContractInfoBean contractInfo;
        private String supportState;
        private String supportEndTime;
        private String afterFifteenDay;
        private String creationDate;
        private ContentOrderVOBean contentOrderVO;
        private ArtistOrderVOBean artistOrderVO;
        private AdvertOrderVOBean advertOrderVO;
        private String userId;
        private String shopUserId;
        private String circuitName;
        private String theaterName;
        /**
         * Distinct from the sendModeName on each product line; no code here keeps the order-level
         * and product-level values in step, so a caller must decide which one to show.
         */
        private String sendModeName;
        private String kdmState;

        public String getOrderId() {
            return orderId;
        }

        public String getTransactionNo() {
            return transactionNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public List<ProductVoListBean> getProductVoList() {
            return productVoList;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getAfterThreeDay() {
            return afterThreeDay;
        }

        public String getOrderType() {
            return orderType;
        }

        public ContractInfoBean getContractInfo() {
            return contractInfo;
        }

        public String getSupportState() {
            return supportState;
        }

        public String getSupportEndTime() {
            return supportEndTime;
        }

        public String getAfterFifteenDay() {
            return afterFifteenDay;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public ContentOrderVOBean getContentOrderVO() {
            return contentOrderVO;
        }

        public ArtistOrderVOBean getArtistOrderVO() {
            return artistOrderVO;
        }

        public AdvertOrderVOBean getAdvertOrderVO() {
            return advertOrderVO;
        }

        public String getUserId() {
            return userId;
        }

        public String getShopUserId() {
            return shopUserId;
        }

        public String getCircuitName() {
            return circuitName;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public String getSendModeName() {
            return sendModeName;
        }

        public String getKdmState() {
            return kdmState;
        }

        /**
         * One product line within an order. Its quantities (purchaseQty, dayQty, hallQty) are
         * Strings, not numbers, so totals across lines must be computed by parsing each value,
         * with null handled explicitly.
         */
        public static class ProductVoListBean {
            private String sendModeName;
            private String productUrl;
            private String productName;
            private String productModeName;
            private String purchaseModeName;
            private String deviceType;
            private String purchaseQty;
            private String purchaseMode;
            private String dayQty;
            private String hallQty;
            private String productId;
            /**
             * Independent of the enclosing order's orderType field; both are filled separately and
             * may differ.
             */
            private String orderType;

            public String getSendModeName() {
                return sendModeName;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductModeName() {
                return productModeName;
            }

            public String getPurchaseModeName() {
                return purchaseModeName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getPurchaseQty() {
                return purchaseQty;
            }

            public String getPurchaseMode() {
                return purchaseMode;
            }

            public String getDayQty() {
                return dayQty;
            }

            public String getHallQty() {
                return hallQty;
            }

            public String getProductId() {
                return productId;
            }

            public String getOrderType() {
                return orderType;
            }
        }

        /**
         * Artist side of an order: the project and personnel it concerns plus a list of stages,
         * each holding an amount and an isPayment text.
         */
        public static class ArtistOrderVOBean {
            private String productType;
            private String personnelName;
            private String personnelType;
            private String personnelUrl;
            private String projectName;
            private String projectType;
            private String projectUrl;
            private String projectId;
            private String personnelId;
            private String startStage;
            private List<StageListBean> stageList;
            private String recruitContent;
            private String paymentMode;
            /**
             * Kept apart from startStage with no link between them in this class; reading one
             * tells nothing about the other.
             */
            private String startStageFlag;

            public String getProductType() {
                return productType;
            }

            public String getPersonnelName() {
                return personnelName;
            }

            public String getPersonnelType() {
                return personnelType;
            }

            public String getPersonnelUrl() {
                return personnelUrl;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectType() {
                return projectType;
            }

            public String getProjectUrl() {
                return projectUrl;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public String getStartStage() {
                return startStage;
            }

            public List<StageListBean> getStageList() {
                return stageList;
            }

            public String getRecruitContent() {
                return recruitContent;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public String getStartStageFlag() {
                return startStageFlag;
            }

            /**
             * Same two fields as the StageListBean types nested in ContentOrderVOBean and
             * AdvertOrderVOBean, yet a separate Java type, so a list of one cannot be assigned to
             * or passed as a list of another; code that handles stages must be written for each
             * type or copy the values across.
             */
            public static class StageListBean {
                private String amount;
                private String isPayment;

                public String getAmount() {
                    return amount;
                }

                /**
                 * A String, not a boolean, so callers compare its text and must also handle null
                 * and unexpected values.
                 */
                public String getIsPayment() {
                    return isPayment;
                }
            }
        }

        /**
         * Contract status attached to an order, reachable through getContractInfo and possibly
         * null.
         */
        public static class ContractInfoBean {
            private String paymentObject;
            private String propose;
            private String cooperationState;
            private String applyState;
            private String contractId;

            public String getPaymentObject() {
                return paymentObject;
            }

            public String getPropose() {
                return propose;
            }

            public String getCooperationState() {
                return cooperationState;
            }

            /**
             * Replaces the loaded value with no check on the new text; null is accepted and then
             * returned by getCooperationState. The change stays inside this object.
             */
            public void setCooperationState(String cooperationState) {
                this.cooperationState = cooperationState;
            }

            public String getApplyState() {
                return applyState;
            }

            public String getContractId() {
                return contractId;
            }
        }

        /**
         * Content side of an order. It has its own stage list and payment mode, laid out like
         * those of the artist and advert sub-objects but typed separately.
         */
        public static class ContentOrderVOBean {
            private String contentId;
            private String picUrl;
            private String contentName;
            private String startStage;
            private List<StageListBean> stageList;
            private String authorName;
            private List<CopyrightBean> copyright;
            private String paymentMode;
            private String mainType;

            public String getContentId() {
                return contentId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getContentName() {
                return contentName;
            }

            public String getStartStage() {
                return startStage;
            }

            public List<StageListBean> getStageList() {
                return stageList;
            }

            public String getAuthorName() {
                return authorName;
            }

            public List<CopyrightBean> getCopyright() {
                return copyright;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public String getMainType() {
                return mainType;
            }

            public static class CopyrightBean {
            }

            /**
             * Separate type from the other StageListBean classes despite identical fields; see the
             * note on the artist version.
             */
            public static class StageListBean {
                private String amount;
                private String isPayment;

                public String getAmount() {
                    return amount;
                }

                public String getIsPayment() {
                    return isPayment;
                }
            }
        }

        /**
         * Advert side of an order, with its own stage list, startStage and startStageFlag, all
         * held as text like their artist counterparts.
         */
        public static class AdvertOrderVOBean {
            private String type;
            private String advertId;
            private String picUrl;
            private String name;
            private String paymentMode;
            private String startStageFlag;
            private String startStage;
            private List<StageListBean> stageList;
            private String advertType;
            private String media;
            private String advertSupportFoms;

            public String getType() {
                return type;
            }

            public String getAdvertId() {
                return advertId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public String getStartStageFlag() {
                return startStageFlag;
            }

            public String getStartStage() {
                return startStage;
            }

            public List<StageListBean> getStageList() {
                return stageList;
            }

            public String getAdvertType() {
                return advertType;
            }

            public String getMedia() {
                return media;
            }

            public String getAdvertSupportFoms() {
                return advertSupportFoms;
            }

            /**
             * Third copy of the two-field stage shape; lists of it are not interchangeable with
             * the other two.
             */
            public static class StageListBean {
                private String amount;
                private String isPayment;

                public String getAmount() {
                    return amount;
                }

                public String getIsPayment() {
                    return isPayment;
                }
            }
        }
    }
}
