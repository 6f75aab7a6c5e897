/*
 * Holds a page of orders as a list of OrderListVoListBean. Each order has its state, amounts, shop
 * and user ids, typed sub-objects for advert, content and artist orders, a contract info block and
 * a list of product lines. Every class in the tree implements Serializable, so a whole list or a
 * single order can go through Java serialization. Values are filled from outside by reflection and
 * read through getters; the only setters are setStartStageFlag on the artist bean and
 * setCooperationState on the contract bean.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's structure; adding or removing a field changes it and makes earlier serialized copies
 * fail to load.
 */
public class BeanOrderList implements Serializable {
    /**
     * getOrderListVoList returns the stored list or null, so callers check for null before
     * iterating.
     */
    private List<OrderListVoListBean> orderListVoList;

    public List<OrderListVoListBean> getOrderListVoList() {
        return orderListVoList;
    }

    public static class OrderListVoListBean implements Serializable {
        private String orderState;
        private String afterThreeDay;
        /**
         * supportState is typed Object, so its runtime type is whatever filled it; serializing an
         * order throws NotSerializableException if that value is not Serializable.
         */
        private Object supportState;
        /**
         * orderType at this level sits beside orderType on each ProductVoListBean and on
         * ContentOrderVOBean; they are separate strings and nothing here keeps them equal.
         */
        private String orderType;
        /**
         * The advert, content and artist sub-objects are separate fields, each null unless
         * supplied, so callers must check which one is non-null before use.
         */
        private AdvertOrderVOBean advertOrderVO;
        private ContentOrderVOBean contentOrderVO;
        private ContractInfoBean contractInfo;
        private List<ProductVoListBean> productVoList;
        /**
         * kdmState, complaintState and isEvaluation are raw strings, so callers compare their text
         * and must handle null.
         */
        private String kdmState;
        private String complaintState;
        private String isEvaluation;
        /**
         * actualAmount, orderAmount and amount are three separate strings; nothing here derives
         * one from another, so any relation between them is kept outside this class.
         */
        private String actualAmount;
        private String orderAmount;
        private String shopName;
        private String creationDate;
        private String orderId;
        private String amount;
        private ArtistOrderVOBean artistOrderVO;
        private String userId;
        private String shopUserId;
        private String shopId;
        private String transactionNo;
        /**
         * complaintCount is text, so using it as a number needs parsing that fails on null or
         * empty input.
         */
        private String complaintCount;
        private String circuitName;
        private String theaterName;
        private String sendModeName;

        public String getOrderState() {
            return orderState;
        }

        public String getAfterThreeDay() {
            return afterThreeDay;
        }

        public Object getSupportState() {
            return supportState;
        }

        public String getOrderType() {
            return orderType;
        }

        public AdvertOrderVOBean getAdvertOrderVO() {
            return advertOrderVO;
        }

        public ContentOrderVOBean getContentOrderVO() {
            return contentOrderVO;
        }

        public ContractInfoBean getContractInfo() {
            return contractInfo;
        }

        public List<ProductVoListBean> getProductVoList() {
            return productVoList;
        }

        public String getKdmState() {
            return kdmState;
        }

        public String getComplaintState() {
            return complaintState;
        }

        public String getIsEvaluation() {
            return isEvaluation;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getShopName() {
            return shopName;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getAmount() {
            return amount;
        }

        public ArtistOrderVOBean getArtistOrderVO() {
            return artistOrderVO;
        }

        public String getUserId() {
            return userId;
        }

        public String getShopUserId() {
            return shopUserId;
        }

        public String getShopId() {
            return shopId;
        }

        public String getTransactionNo() {
            return transactionNo;
        }

        public String getComplaintCount() {
            return complaintCount;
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

        /**
         * Summarizes an artist order with project and personnel names, types and pictures, plus a
         * start stage, payment mode and stage list.
         */
        public static class ArtistOrderVOBean implements Serializable {
            private String productType;
            private String projectName;
            private String projectType;
            private String projectUrl;
            private String personnelName;
            private String personnelType;
            private String personnelUrl;
            private String projectId;
            private String personnelId;
            /**
             * startStage and startStageFlag are both strings, and only startStageFlag can be
             * changed here, through its setter.
             */
            private String startStage;
            /**
             * StageListBean is declared here but is also used by AdvertOrderVOBean and
             * ContentOrderVOBean, so a change to it affects all three order kinds.
             */
            private List<StageListBean> stageList;
            private String recruitContent;
            private String paymentMode;
            private String startStageFlag;

            public String getProductType() {
                return productType;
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

            public String getPersonnelName() {
                return personnelName;
            }

            public String getPersonnelType() {
                return personnelType;
            }

            public String getPersonnelUrl() {
                return personnelUrl;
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
             * Overwrites only this artist bean's flag; the advert bean's startStageFlag has no
             * setter and is unaffected.
             */
            public void setStartStageFlag(String startStageFlag) {
                this.startStageFlag = startStageFlag;
            }

            /**
             * Holds one payment stage as an isPayment string and an amount string. It implements
             * Serializable because it is reachable from serialized orders, and Java serialization
             * requires every object in that graph to be serializable.
             */
            public static class StageListBean implements Serializable {
                private String isPayment;
                private String amount;

                public String getIsPayment() {
                    return isPayment;
                }

                public String getAmount() {
                    return amount;
                }
            }
        }

        /**
         * Holds one product line in an order; quantities such as purchaseQty, dayQty and hallQty
         * are strings, so any multiplying or summing needs parsing first.
         */
        public static class ProductVoListBean implements Serializable {
            private String purchaseMode;
            private String productUrl;
            private String productName;
            private String productModeName;
            /**
             * Each mode appears twice, as a plain value (purchaseMode, productMode, sendMode) and
             * as a matching Name value, and the two are independent fields.
             */
            private String purchaseModeName;
            private String sendModeName;
            private String deviceType;
            private String purchaseQty;
            private String dayQty;
            private String hallQty;
            private String productMode;
            private String orderType;
            private String sendMode;
            private String productId;
            private String shopName;

            public String getPurchaseMode() {
                return purchaseMode;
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

            public String getSendModeName() {
                return sendModeName;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getPurchaseQty() {
                return purchaseQty;
            }

            public String getDayQty() {
                return dayQty;
            }

            public String getHallQty() {
                return hallQty;
            }

            public String getProductMode() {
                return productMode;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getSendMode() {
                return sendMode;
            }

            public String getProductId() {
                return productId;
            }

            public String getShopName() {
                return shopName;
            }
        }

        /**
         * Summarizes an advert order; isEquipment is a string, not a boolean, so callers compare
         * its text.
         */
        public static class AdvertOrderVOBean implements Serializable {
            private String type;
            private String isEquipment;
            private String advertId;
            private String picUrl;
            private String name;
            private String paymentMode;
            /**
             * Unlike the artist bean, startStageFlag here has only a getter, so its value stays as
             * filled.
             */
            private String startStageFlag;
            private String startStage;
            /**
             * This is typed as ArtistOrderVOBean.StageListBean, so it shares the stage shape used
             * by artist and content orders.
             */
            private List<ArtistOrderVOBean.StageListBean> stageList;
            private String advertType;
            private String media;
            private String advertSupportFoms;

            public String getType() {
                return type;
            }

            public String getIsEquipment() {
                return isEquipment;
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

            public List<ArtistOrderVOBean.StageListBean> getStageList() {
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
        }

        public static class ContentOrderVOBean implements Serializable {
            private String orderType;
            private String contentId;
            private String picUrl;
            private String contentName;
            private String startStage;
            private List<ArtistOrderVOBean.StageListBean> stageList;
            private String authorName;
            /**
             * getCopyright returns the stored list or null, and changes made through it are seen
             * by every holder of this order.
             */
            private List<String> copyright;
            private String paymentMode;
            private String mainType;

            public String getOrderType() {
                return orderType;
            }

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

            public List<ArtistOrderVOBean.StageListBean> getStageList() {
                return stageList;
            }

            public String getAuthorName() {
                return authorName;
            }

            public List<String> getCopyright() {
                return copyright;
            }

            public String getPaymentMode() {
                return paymentMode;
            }

            public String getMainType() {
                return mainType;
            }
        }

        /**
         * Holds an order's contract state: payment object, proposal, cooperation and apply states,
         * and the contract and apply ids.
         */
        public static class ContractInfoBean implements Serializable {
            private String paymentObject;
            private String propose;
            private String cooperationState;
            private String applyState;
            private String contractId;
            private String applyId;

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
             * This is the only setter in this bean, so cooperationState is the value callers
             * change after loading, while applyState and the ids stay as filled.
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

            public String getApplyId() {
                return applyId;
            }
        }
    }
}
