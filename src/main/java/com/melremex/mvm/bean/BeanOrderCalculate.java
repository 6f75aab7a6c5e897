/*
 * Holds one page of order records as plain mutable data, nested four levels deep: the page holds a
 * list of orders, each order holds a list of product lines, and each product line holds one
 * box-office amount record. Every class only stores what its setters receive and returns it from
 * its getters. Nothing is computed, validated or kept consistent between levels. Reference fields
 * stay null and numbers stay 0 until set, so callers reading a new or partly filled object must
 * check for null before walking the lists. The nested classes are static, so each can be built and
 * filled on its own.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Top level of the tree. page and totalPage are independent ints, so nothing stops page from
 * exceeding totalPage or either being negative.
 */
public class BeanOrderCalculate {


    /**
     * Defaults to 0 if never set, and no method here compares it with page.
     */
    private int totalPage;
    private int page;
    /**
     * status is a free String with no set of allowed values checked here; an empty or null value
     * is stored as given.
     */
    private String status;
    private List<OrderListVoListBean> orderListVoList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object. It is null until setOrderListVoList is called.
     */
    public List<OrderListVoListBean> getOrderListVoList() {
        return orderListVoList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setOrderListVoList(List<OrderListVoListBean> orderListVoList) {
        this.orderListVoList = orderListVoList;
    }

    /**
     * One order. It is static nested, so it can be created as new
     * BeanOrderCalculate.OrderListVoListBean() without an outer instance.
     */
    public static class OrderListVoListBean {

        /**
         * orderId is an int here while ProductVoListBean.orderId is a String, so matching a
         * product line to its order needs a conversion. Order 42 matches a product whose orderId
         * is "42" only after Integer.toString(42) or Integer.parseInt("42").
         */
        private int orderId;
        private int userId;
        /**
         * Fields typed Object accept any value and give no compile-time type. Callers must cast
         * the returned value or call toString on it, and must allow for null.
         */
        private Object userName;
        private Object creationDate;
        private Object orderState;
        private Object supportState;
        private int supportId;
        private Object kdmState;
        private String shopName;
        private String circuitName;
        private String theaterName;
        /**
         * afterThreeDay and afterFifteenDay are untyped Object values; nothing here relates them
         * to creationDate.
         */
        private Object afterThreeDay;
        private Object afterFifteenDay;
        /**
         * orderAmount is an int while actualAmount is an Object, and neither is derived from the
         * product lines' totalAmount. Setting one leaves the others unchanged.
         */
        private int orderAmount;
        private Object actualAmount;
        /**
         * Both booleans default to false until set and are independent of orderState.
         */
        private boolean orderCheckState;
        private boolean showCloseState;

        public boolean isOrderCheckState() {
            return orderCheckState;
        }

        public void setOrderCheckState(boolean orderCheckState) {
            this.orderCheckState = orderCheckState;
        }

        public boolean isShowCloseState() {
            return showCloseState;
        }

        public void setShowCloseState(boolean showCloseState) {
            this.showCloseState = showCloseState;
        }

        /**
         * Declared below the methods, which changes nothing in Java. It is null until
         * setProductVoList is called, and like the outer list it is shared, not copied, by the
         * getter and setter.
         */
        private List<ProductVoListBean> productVoList;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getOrderState() {
            return orderState;
        }

        public void setOrderState(Object orderState) {
            this.orderState = orderState;
        }

        public Object getSupportState() {
            return supportState;
        }

        public void setSupportState(Object supportState) {
            this.supportState = supportState;
        }

        public int getSupportId() {
            return supportId;
        }

        public void setSupportId(int supportId) {
            this.supportId = supportId;
        }

        public Object getKdmState() {
            return kdmState;
        }

        public void setKdmState(Object kdmState) {
            this.kdmState = kdmState;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCircuitName() {
            return circuitName;
        }

        public void setCircuitName(String circuitName) {
            this.circuitName = circuitName;
        }

        public String getTheaterName() {
            return theaterName;
        }

        public void setTheaterName(String theaterName) {
            this.theaterName = theaterName;
        }

        public Object getAfterThreeDay() {
            return afterThreeDay;
        }

        public void setAfterThreeDay(Object afterThreeDay) {
            this.afterThreeDay = afterThreeDay;
        }

        public Object getAfterFifteenDay() {
            return afterFifteenDay;
        }

        public void setAfterFifteenDay(Object afterFifteenDay) {
            this.afterFifteenDay = afterFifteenDay;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Object getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(Object actualAmount) {
            this.actualAmount = actualAmount;
        }

        /**
         * Follows the same sharing rule as getOrderListVoList: the returned list is this order's
         * own list, and it is null before setProductVoList is called.
         */
        public List<ProductVoListBean> getProductVoList() {
            return productVoList;
        }

        public void setProductVoList(List<ProductVoListBean> productVoList) {
            this.productVoList = productVoList;
        }

        /**
         * One product line within an order. It holds its own order and shop identifiers, typed
         * differently from the order's: orderId is a String and shopName is an Object.
         */
        public static class ProductVoListBean {

            private String orderId;
            private Object shopName;
            private int productId;
            private String productName;
            private int productDetailId;
            private String productMode;
            private String productModeName;
            private Object purchaseMode;
            private Object purchaseModeName;
            private Object sendMode;
            private Object sendModeName;
            private String formatName;
            private String format;
            private String languageName;
            private String language;
            /**
             * quantity, purchaseQty, hallQty and dayQty are separate ints, and no relation among
             * them is enforced.
             */
            private int quantity;
            private int purchaseQty;
            private int hallQty;
            private int dayQty;
            /**
             * unitPrice and totalAmount are stored as given, and totalAmount is not recomputed
             * from unitPrice and a quantity. With unitPrice 50 and quantity 3, totalAmount stays
             * whatever was set rather than becoming 150.
             */
            private int unitPrice;
            private Object productUrl;
            /**
             * Start and end times are kept as raw Strings; nothing parses them or checks that
             * endTime falls after startTime.
             */
            private String startTime;
            private String endTime;
            private int totalAmount;
            /**
             * null until setBoxAmountVO is called, so reading its amounts needs a null check
             * first.
             */
            private BoxAmountVOBean boxAmountVO;
            /**
             * Defaults to false and is independent of the enclosing order's orderCheckState, so
             * checking an order does not check its lines.
             */
            private boolean checkState;

            public boolean isCheckState() {
                return checkState;
            }

            public void setCheckState(boolean checkState) {
                this.checkState = checkState;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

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

            public int getProductDetailId() {
                return productDetailId;
            }

            public void setProductDetailId(int productDetailId) {
                this.productDetailId = productDetailId;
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

            public Object getPurchaseMode() {
                return purchaseMode;
            }

            public void setPurchaseMode(Object purchaseMode) {
                this.purchaseMode = purchaseMode;
            }

            public Object getPurchaseModeName() {
                return purchaseModeName;
            }

            public void setPurchaseModeName(Object purchaseModeName) {
                this.purchaseModeName = purchaseModeName;
            }

            public Object getSendMode() {
                return sendMode;
            }

            public void setSendMode(Object sendMode) {
                this.sendMode = sendMode;
            }

            public Object getSendModeName() {
                return sendModeName;
            }

            public void setSendModeName(Object sendModeName) {
                this.sendModeName = sendModeName;
            }

            public String getFormatName() {
                return formatName;
            }

            public void setFormatName(String formatName) {
                this.formatName = formatName;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getLanguageName() {
                return languageName;
            }

            public void setLanguageName(String languageName) {
                this.languageName = languageName;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getPurchaseQty() {
                return purchaseQty;
            }

            public void setPurchaseQty(int purchaseQty) {
                this.purchaseQty = purchaseQty;
            }

            public int getHallQty() {
                return hallQty;
            }

            public void setHallQty(int hallQty) {
                this.hallQty = hallQty;
            }

            public int getDayQty() {
                return dayQty;
            }

            public void setDayQty(int dayQty) {
                this.dayQty = dayQty;
            }

            public int getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(int unitPrice) {
                this.unitPrice = unitPrice;
            }

            public Object getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(Object productUrl) {
                this.productUrl = productUrl;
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

            public int getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }

            public BoxAmountVOBean getBoxAmountVO() {
                return boxAmountVO;
            }

            public void setBoxAmountVO(BoxAmountVOBean boxAmountVO) {
                this.boxAmountVO = boxAmountVO;
            }

            /**
             * Amount record for one product line. The box-office figures are Strings, so any sum
             * or comparison needs parsing, and a null or unparsable value throws at that point
             * rather than when it was set.
             */
            public static class BoxAmountVOBean {

                private String realTimeBoxOffice;
                private String settledBoxOffice;
                private String noSettledBoxOffice;
                private Object paymentSeller;
                /**
                 * acturlAmount and paymentSeller are typed Object while the box-office figures
                 * above are Strings, so each kind needs its own handling when read.
                 */
                private Object acturlAmount;
                /**
                 * Kept as a String here, whereas BeanOrderCalculatePay.SettleListBean keeps its
                 * lastSettleTime as an Object.
                 */
                private String lastSettleTime;
                private Object specialSalesTax;
                private String specialFunds;

                public String getRealTimeBoxOffice() {
                    return realTimeBoxOffice;
                }

                public void setRealTimeBoxOffice(String realTimeBoxOffice) {
                    this.realTimeBoxOffice = realTimeBoxOffice;
                }

                public String getSettledBoxOffice() {
                    return settledBoxOffice;
                }

                public void setSettledBoxOffice(String settledBoxOffice) {
                    this.settledBoxOffice = settledBoxOffice;
                }

                public String getNoSettledBoxOffice() {
                    return noSettledBoxOffice;
                }

                public void setNoSettledBoxOffice(String noSettledBoxOffice) {
                    this.noSettledBoxOffice = noSettledBoxOffice;
                }

                public Object getPaymentSeller() {
                    return paymentSeller;
                }

                public void setPaymentSeller(Object paymentSeller) {
                    this.paymentSeller = paymentSeller;
                }

                public Object getActurlAmount() {
                    return acturlAmount;
                }

                public void setActurlAmount(Object acturlAmount) {
                    this.acturlAmount = acturlAmount;
                }

                public String getLastSettleTime() {
                    return lastSettleTime;
                }

                public void setLastSettleTime(String lastSettleTime) {
                    this.lastSettleTime = lastSettleTime;
                }

                public Object getSpecialSalesTax() {
                    return specialSalesTax;
                }

                public void setSpecialSalesTax(Object specialSalesTax) {
                    this.specialSalesTax = specialSalesTax;
                }

                public String getSpecialFunds() {
                    return specialFunds;
                }

                public void setSpecialFunds(String specialFunds) {
                    this.specialFunds = specialFunds;
                }
            }
        }
    }
}
