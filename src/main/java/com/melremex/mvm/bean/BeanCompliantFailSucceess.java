/*
 * Holds one record as plain data in the same three-level shape as BeanBackMoneyDetail: a status
 * plus a SupportVOBean, which holds an OrderInfoVOBean, which holds a list of ProductVOBean. The
 * nested classes are distinct types from those in BeanBackMoneyDetail, and several fields differ
 * in type. An instance of one cannot be passed where the other is expected, so values must be
 * copied field by field. Getters return fields as stored, setters overwrite them, and nothing is
 * computed or validated.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Unset references read as null, so a chain such as getSupportVO().getOrderInfoVO() needs a check
 * at each step.
 */
public class BeanCompliantFailSucceess {

    private SupportVOBean supportVO;
    private String status;

    public SupportVOBean getSupportVO() {
        return supportVO;
    }

    public void setSupportVO(SupportVOBean supportVO) {
        this.supportVO = supportVO;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Compared with the SupportVOBean of BeanBackMoneyDetail, this one types complaintState,
     * complaintStateName, refusedTime and submitVoucher as String, returnsAmount as int and
     * submitVoucherVO as List<String>. It also has no undo or beyondTime field.
     */
    public static class SupportVOBean {

        private OrderInfoVOBean orderInfoVO;
        private String submitDescrible;
        /**
         * agreeReturnsTime and cancelTime stay Object while the other time fields are Strings, so
         * these two need a cast or an instanceof check before use.
         */
        private Object agreeReturnsTime;
        private String complaintStateName;
        private Object cancelTime;
        private String submitReason;
        private String complaintState;
        private String refusedDescrible;
        /**
         * An int holds whole numbers only, so a value like 12.5 cannot be stored. Copying from the
         * double in BeanBackMoneyDetail needs an explicit cast that drops the fraction: (int) 12.5
         * gives 12.
         */
        private int returnsAmount;
        /**
         * detailId and supportId are primitive ints that read 0 when never set, so 0 doubles as
         * the missing value.
         */
        private int detailId;
        private String endTime;
        private String submitTime;
        private String refusedTime;
        /**
         * Count held as text. Integer.parseInt on it throws NumberFormatException for null, empty
         * or non-digit values.
         */
        private String complaintCount;
        private int supportId;
        /**
         * submitVoucher holds one String and submitVoucherVO a list of Strings. No code here keeps
         * them consistent, so setting one leaves the other as it was.
         */
        private String submitVoucher;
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

        public int getReturnsAmount() {
            return returnsAmount;
        }

        public void setReturnsAmount(int returnsAmount) {
            this.returnsAmount = returnsAmount;
        }

        public String getSubmitDescrible() {
            return submitDescrible;
        }

        public void setSubmitDescrible(String submitDescrible) {
            this.submitDescrible = submitDescrible;
        }

        public String getSubmitVoucher() {
            return submitVoucher;
        }

        public void setSubmitVoucher(String submitVoucher) {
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

        public String getRefusedTime() {
            return refusedTime;
        }

        public void setRefusedTime(String refusedTime) {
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

        public String getComplaintState() {
            return complaintState;
        }

        public void setComplaintState(String complaintState) {
            this.complaintState = complaintState;
        }

        public String getComplaintStateName() {
            return complaintStateName;
        }

        public void setComplaintStateName(String complaintStateName) {
            this.complaintStateName = complaintStateName;
        }

        public OrderInfoVOBean getOrderInfoVO() {
            return orderInfoVO;
        }

        public void setOrderInfoVO(OrderInfoVOBean orderInfoVO) {
            this.orderInfoVO = orderInfoVO;
        }

        /**
         * Returns the stored list itself, so changes made through the result alter this bean.
         */
        public List<String> getSubmitVoucherVO() {
            return submitVoucherVO;
        }

        public void setSubmitVoucherVO(List<String> submitVoucherVO) {
            this.submitVoucherVO = submitVoucherVO;
        }

        /**
         * Unlike the order bean in BeanBackMoneyDetail, this one has no shopUserId. Its amounts
         * are independent fields, and nothing relates orderAmount to acturlAmount or to the
         * product prices.
         */
        public static class OrderInfoVOBean {

            private Object refundTime;
            /**
             * Doubles store decimal amounts as the nearest binary value: 0.1 + 0.2 yields
             * 0.30000000000000004, so exact equality tests on amounts can differ from decimal
             * expectations.
             */
            private double acturlAmount;
            private int userId;
            private String userName;
            private double orderAmount;
            private int orderId;
            private String shopName;
            private String orderType;
            private String supportState;
            /**
             * Accepted as given. Both null and an empty list are possible, and iterating a null
             * list throws NullPointerException.
             */
            private List<ProductVOBean> productVO;

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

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
             * One product entry. Its productId is an int, unlike the String productId in
             * BeanBackMoneyDetail, so an absent id reads 0 rather than null.
             */
            public static class ProductVOBean {

                private String purchaseMode;
                private String productUrl;
                private int productId;
                private String productModeName;
                private String productName;
                private String purchaseModeName;
                /**
                 * A double, with the same binary rounding of decimal values as the order amounts.
                 */
                private double unitPrice;
                private String productMode;
                private String sendModeName;
                private String sendMode;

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
