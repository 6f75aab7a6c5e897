/*
 * Carries a status string and one OrderInfoBean holding the submission, refusal, cancellation and
 * complaint fields of a request, the order it refers to in OrderInfoVOBean and that order's
 * products in ProductVOBean. The classes nest three deep and have only paired accessors, so a
 * caller walks getOrderInfo().getOrderInfoVO().getProductVO(), checking each step for null because
 * nothing is created until a setter runs. No field is derived from another and nothing is
 * validated.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Unlike BeanMyStoreInfo and BeanNovelDetail, this wrapper has only status and a payload, with no
 * messageDate or message fields, so code that reads those from the other wrappers cannot be reused
 * here unchanged.
 */
public class BeanOMBMHandle {

    /**
     * Text, so compare it with equals; it is null until setStatus runs.
     */
    private String status;
    /**
     * Null until setOrderInfo runs; every nested read goes through it, so check it first.
     */
    private OrderInfoBean orderInfo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Times come in two types: submitTime and endTime are Strings while agreeReturnsTime,
     * refusedTime, cancelTime and beyondTime are Object, so each must be read according to its own
     * type.
     */
    public static class OrderInfoBean {

        /**
         * Both ids are ints and start at 0, so an unset id is indistinguishable from an id of 0.
         */
        private int detailId;
        private int supportId;
        private String submitReason;
        /**
         * A double set on its own; nothing here compares it with orderAmount or acturlAmount in
         * OrderInfoVOBean, so any limit on it is not enforced by this class.
         */
        private double returnsAmount;
        private String submitDescrible;
        /**
         * One of two separate voucher fields, the other being submitVoucherVO, a List<String>;
         * setting one does not fill the other.
         */
        private Object submitVoucher;
        private String submitTime;
        private String endTime;
        private Object agreeReturnsTime;
        private String refusedDescrible;
        private Object refusedTime;
        private Object cancelTime;
        /**
         * A count held as text; Integer.parseInt on it throws NumberFormatException when it is
         * null or not a whole number, so guard the parse.
         */
        private String complaintCount;
        /**
         * State and its display name are separate Object fields; they are not kept in step, so set
         * both together.
         */
        private Object complaintState;
        private Object complaintStateName;
        private Object beyondTime;
        private OrderInfoVOBean orderInfoVO;
        private List<String> submitVoucherVO;

        public int getDetailId() {
            return detailId;
        }

        public void setDetailId(int detailId) {
            this.detailId = detailId;
        }

        public int getSupportId() {
            return supportId;
        }

        public void setSupportId(int supportId) {
            this.supportId = supportId;
        }

        public String getSubmitReason() {
            return submitReason;
        }

        public void setSubmitReason(String submitReason) {
            this.submitReason = submitReason;
        }

        public double getReturnsAmount() {
            return returnsAmount;
        }

        public void setReturnsAmount(double returnsAmount) {
            this.returnsAmount = returnsAmount;
        }

        public String getSubmitDescrible() {
            return submitDescrible;
        }

        public void setSubmitDescrible(String submitDescrible) {
            this.submitDescrible = submitDescrible;
        }

        public Object getSubmitVoucher() {
            return submitVoucher;
        }

        public void setSubmitVoucher(Object submitVoucher) {
            this.submitVoucher = submitVoucher;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Object getAgreeReturnsTime() {
            return agreeReturnsTime;
        }

        public void setAgreeReturnsTime(Object agreeReturnsTime) {
            this.agreeReturnsTime = agreeReturnsTime;
        }

        public String getRefusedDescrible() {
            return refusedDescrible;
        }

        public void setRefusedDescrible(String refusedDescrible) {
            this.refusedDescrible = refusedDescrible;
        }

        public Object getRefusedTime() {
            return refusedTime;
        }

        public void setRefusedTime(Object refusedTime) {
            this.refusedTime = refusedTime;
        }

        public Object getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(Object cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getComplaintCount() {
            return complaintCount;
        }

        public void setComplaintCount(String complaintCount) {
            this.complaintCount = complaintCount;
        }

        public Object getComplaintState() {
            return complaintState;
        }

        public void setComplaintState(Object complaintState) {
            this.complaintState = complaintState;
        }

        public Object getComplaintStateName() {
            return complaintStateName;
        }

        public void setComplaintStateName(Object complaintStateName) {
            this.complaintStateName = complaintStateName;
        }

        public Object getBeyondTime() {
            return beyondTime;
        }

        public void setBeyondTime(Object beyondTime) {
            this.beyondTime = beyondTime;
        }

        public OrderInfoVOBean getOrderInfoVO() {
            return orderInfoVO;
        }

        public void setOrderInfoVO(OrderInfoVOBean orderInfoVO) {
            this.orderInfoVO = orderInfoVO;
        }

        /**
         * Returns the stored list itself; changes made through it show up in this bean, and it is
         * null until set.
         */
        public List<String> getSubmitVoucherVO() {
            return submitVoucherVO;
        }

        public void setSubmitVoucherVO(List<String> submitVoucherVO) {
            this.submitVoucherVO = submitVoucherVO;
        }

        /**
         * Describes the order behind the request and lists its products; reach it through
         * getOrderInfo().getOrderInfoVO(), where each step may be null.
         */
        public static class OrderInfoVOBean {

            private int orderId;
            private String shopName;
            private int userId;
            private String userName;
            private String supportState;
            private Object refundTime;
            /**
             * orderAmount and acturlAmount are independent doubles; nothing computes one from the
             * other or from the product prices. Double arithmetic drifts, for example 0.1 * 3
             * gives 0.30000000000000004, so round before showing or comparing money.
             */
            private double orderAmount;
            private double acturlAmount;
            /**
             * The same list object passes through setter and getter; null means no list was set,
             * which is distinct from an empty list.
             */
            private List<ProductVOBean> productVO;

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSupportState() {
                return supportState;
            }

            public void setSupportState(String supportState) {
                this.supportState = supportState;
            }

            public Object getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(Object refundTime) {
                this.refundTime = refundTime;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public double getActurlAmount() {
                return acturlAmount;
            }

            public void setActurlAmount(double acturlAmount) {
                this.acturlAmount = acturlAmount;
            }

            public List<ProductVOBean> getProductVO() {
                return productVO;
            }

            public void setProductVO(List<ProductVOBean> productVO) {
                this.productVO = productVO;
            }

            /**
             * Each mode comes as a value and a Name field, such as purchaseMode with
             * purchaseModeName; the pairs are set independently and nothing checks that they
             * agree.
             */
            public static class ProductVOBean {

                private int productId;
                private String productName;
                private String productUrl;
                private String purchaseMode;
                private String purchaseModeName;
                private String sendMode;
                private String sendModeName;
                private String productMode;
                private String productModeName;
                /**
                 * No quantity field sits beside this price, so any line total has to be computed
                 * outside this class.
                 */
                private double unitPrice;

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductUrl() {
                    return productUrl;
                }

                public void setProductUrl(String productUrl) {
                    this.productUrl = productUrl;
                }

                public String getPurchaseMode() {
                    return purchaseMode;
                }

                public void setPurchaseMode(String purchaseMode) {
                    this.purchaseMode = purchaseMode;
                }

                public String getPurchaseModeName() {
                    return purchaseModeName;
                }

                public void setPurchaseModeName(String purchaseModeName) {
                    this.purchaseModeName = purchaseModeName;
                }

                public String getSendMode() {
                    return sendMode;
                }

                public void setSendMode(String sendMode) {
                    this.sendMode = sendMode;
                }

                public String getSendModeName() {
                    return sendModeName;
                }

                public void setSendModeName(String sendModeName) {
                    this.sendModeName = sendModeName;
                }

                public String getProductMode() {
                    return productMode;
                }

                public void setProductMode(String productMode) {
                    this.productMode = productMode;
                }

                public String getProductModeName() {
                    return productModeName;
                }

                public void setProductModeName(String productModeName) {
                    this.productModeName = productModeName;
                }

                public double getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(double unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }
        }
    }
}
