/*
 * Holds one record as plain data in three nested levels: the outer object keeps a status string
 * and one SupportVOBean, that bean keeps one OrderInfoVOBean, and the order keeps a list of
 * ProductVOBean. No method computes or checks anything. Each getter returns its field as stored
 * and each setter overwrites it, so the levels share nothing except the references a caller places
 * in them. A field never set reads as null for object types, 0 or 0.0 for numbers and false for
 * the boolean, so readers must expect those defaults.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Top level of the tree. Reaching product data takes
 * getSupportVO().getOrderInfoVO().getProductVO(), and any link in that chain is null if it was
 * never set, so each step needs its own null check.
 */
public class BeanBackMoneyDetail {

    private SupportVOBean supportVO;
    /**
     * Kept as free-form text; this class attaches no meaning to its values and never compares
     * them.
     */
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
     * Static nested, so it is created with new BeanBackMoneyDetail.SupportVOBean() and needs no
     * outer instance. It shares the simple name SupportVOBean with the nested class of
     * BeanCompliantFailSucceess, but the two are unrelated types and cannot be assigned to each
     * other.
     */
    public static class SupportVOBean {

        private OrderInfoVOBean orderInfoVO;
        private String submitDescrible;
        /**
         * The Object-typed fields here accept any value, such as a String, a number or a map.
         * Readers must test with instanceof or cast, and a wrong cast fails with
         * ClassCastException where the value is read, not in the setter.
         */
        private Object agreeReturnsTime;
        private Object complaintStateName;
        private Object cancelTime;
        private String submitReason;
        private Object complaintState;
        private String refusedDescrible;
        /**
         * Held as a double, so decimal amounts are stored as the nearest binary value: adding 0.1
         * and 0.2 yields 0.30000000000000004. This matters for equality tests and for display
         * without rounding.
         */
        private double returnsAmount;
        /**
         * detailId and supportId are primitive ints that read 0 when never set, so 0 cannot be
         * told apart from an absent id.
         */
        private int detailId;
        private String endTime;
        private String submitTime;
        private String beyondTime;
        /**
         * A count held as text. Integer.parseInt on it throws NumberFormatException for null, an
         * empty string or non-digit text, so callers must handle that case.
         */
        private String complaintCount;
        private int supportId;
        private Object submitVoucher;
        /**
         * With the wildcard type, elements read back as Object and nothing but null can be added
         * through this reference. The getter hands out this same list object, so changes a caller
         * makes show up in this bean.
         */
        private List<?> submitVoucherVO;
        /**
         * Primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean undo;

        /**
         * Uses the isX form for a boolean getter; every other getter in this file uses getX.
         */
        public boolean isUndo() {
            return undo;
        }

        public void setUndo(boolean undo) {
            this.undo = undo;
        }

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

        /**
         * Returns whatever setSubmitVoucher stored, with no conversion. Nothing here ties this
         * single value to the submitVoucherVO list, so setting one leaves the other unchanged.
         */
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

        /**
         * Declared after its accessors. Java lets methods use a field declared later in the class,
         * so this position has no effect on behaviour.
         */
        private Object refusedTime;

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

        public String getBeyondTime() {
            return beyondTime;
        }

        public void setBeyondTime(String beyondTime) {
            this.beyondTime = beyondTime;
        }

        public OrderInfoVOBean getOrderInfoVO() {
            return orderInfoVO;
        }

        public void setOrderInfoVO(OrderInfoVOBean orderInfoVO) {
            this.orderInfoVO = orderInfoVO;
        }

        public List<?> getSubmitVoucherVO() {
            return submitVoucherVO;
        }

        public void setSubmitVoucherVO(List<?> submitVoucherVO) {
            this.submitVoucherVO = submitVoucherVO;
        }

        /**
         * Second level of the tree. Nothing here relates orderAmount, acturlAmount or the product
         * unit prices, so any totals or checks between them are left to the caller.
         */
        public static class OrderInfoVOBean {

            private Object refundTime;
            private double acturlAmount;
            private int userId;
            private String userName;
            private double orderAmount;
            private int orderId;
            private String shopName;
            /**
             * shopUserId is a String while userId is an int, so comparing the two needs an
             * explicit conversion.
             */
            private String shopUserId;
            private String supportState;
            private String orderType;
            /**
             * Holds the caller's list reference as is. Both null and an empty list are accepted:
             * iterating or calling size() on null throws NullPointerException, while an empty list
             * simply yields zero items.
             */
            private List<ProductVOBean> productVO;

            public String getShopUserId() {
                return shopUserId;
            }

            public void setShopUserId(String shopUserId) {
                this.shopUserId = shopUserId;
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

            /**
             * Returns the stored list itself, so adding or removing items through the result
             * changes this order.
             */
            public List<ProductVOBean> getProductVO() {
                return productVO;
            }

            public void setProductVO(List<ProductVOBean> productVO) {
                this.productVO = productVO;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            /**
             * Third level, one instance per product entry. Every field is a String except
             * unitPrice.
             */
            public static class ProductVOBean {

                private String purchaseMode;
                private String productUrl;
                /**
                 * productId is a String here but an int in the ProductVOBean of
                 * BeanCompliantFailSucceess, so ids moved between the two need conversion.
                 */
                private String productId;
                private String productModeName;
                private String productName;
                private String purchaseModeName;
                /**
                 * A double, with the same binary rounding of decimal prices as returnsAmount.
                 */
                private double unitPrice;
                private String productMode;
                private String sendModeName;
                private String sendMode;

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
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
