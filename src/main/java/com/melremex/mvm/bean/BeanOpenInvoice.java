/*
 * Holds a nested response shape: a top level with an int status, a message and one DataBean; the
 * DataBean with four paging counters and a list of PageListBean entries; each entry with a list of
 * OrderListBean orders. Every class is a plain holder whose setters store the given reference and
 * whose getters return it unchanged, so callers read down the chain as
 * getData().getPageList().get(i).getOrderList() and must null-check each step. No method computes,
 * validates or links values between levels; totalAmount in PageListBean, for example, is not
 * computed from the orderAmount values of its orders. All four classes implement Serializable, so
 * a whole tree can be written in one object stream.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written before the change then fail to read
 * back with InvalidClassException. The same holds for each nested class.
 */
public class BeanOpenInvoice implements Serializable {

    /**
     * Starts at 0 until set; BeanOpenStore keeps its status as a String, so the two cannot be
     * compared without converting one of them.
     */
    private int status;
    private String message;
    /**
     * Stays null until setData is called, so getData() on a fresh instance returns null and any
     * call chained onto it throws NullPointerException.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance carries no hidden reference to an enclosing BeanOpenInvoice
     * and can be created and serialized on its own; it still needs its own Serializable marker,
     * which it declares.
     */
    public static class DataBean implements Serializable {

        /**
         * The four paging counters are stored independently and default to 0; nothing here derives
         * one from another, so with totalSize 45 and pageSize 10, totalPage stays whatever was set
         * rather than becoming 5.
         */
        private int totalSize;
        private int pageSize;
        private int pageNum;
        private int totalPage;
        /**
         * Null until set; when serialized, the List implementation and every element in it must be
         * serializable as well.
         */
        private List<PageListBean> pageList;

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this DataBean's contents.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up here.
         */
        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        /**
         * Groups a shop id and name with three amount strings, an order list and the openState
         * flag; like the other levels, it computes nothing from its orders.
         */
        public static class PageListBean implements Serializable {

            private int shopId;
            private String shopName;
            /**
             * The three totals are Strings, so they must be parsed before any arithmetic; a null
             * value or non-numeric text makes new BigDecimal or Double.parseDouble throw.
             */
            private String totalAmount;
            private String totalInvoiceAmount;
            private String totalNoInvoiceAmount;
            /**
             * Null until setOrderList is called; a shop entry with no orders may hold either null
             * or an empty list, and readers must handle both.
             */
            private List<OrderListBean> orderList;

            /**
             * Defaults to false; only setOpenState changes it, so entries built without that call
             * return false from isOpenState.
             */
            private boolean openState;

            public boolean isOpenState() {
                return openState;
            }

            public void setOpenState(boolean openState) {
                this.openState = openState;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getTotalInvoiceAmount() {
                return totalInvoiceAmount;
            }

            public void setTotalInvoiceAmount(String totalInvoiceAmount) {
                this.totalInvoiceAmount = totalInvoiceAmount;
            }

            public String getTotalNoInvoiceAmount() {
                return totalNoInvoiceAmount;
            }

            public void setTotalNoInvoiceAmount(String totalNoInvoiceAmount) {
                this.totalNoInvoiceAmount = totalNoInvoiceAmount;
            }

            /**
             * Returns the stored list, not a copy, so edits through the result change this entry.
             */
            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public void setOrderList(List<OrderListBean> orderList) {
                this.orderList = orderList;
            }

            /**
             * Single order. Like the classes that enclose it, this class implements
             * Serializable, so it can be serialized on its own. Its Object fields must then hold
             * serializable values, or writeObject throws NotSerializableException.
             */
            public static class OrderListBean  implements Serializable{

                /**
                 * The id fields default to 0, so a 0 here cannot be told apart from a value that
                 * was never set.
                 */
                private int orderId;
                private int parentId;
                private int userId;
                private String userName;
                private int shopId;
                private String shopName;
                /**
                 * Fields typed Object accept any value; readers have to check for null and test
                 * the runtime type with instanceof before casting, or a ClassCastException
                 * follows.
                 */
                private Object isCircuitBuy;
                /**
                 * orderState, isShow and auditFlag are Strings, so comparisons need equals rather
                 * than ==, and null must be handled first or use a constant on the left.
                 */
                private String orderState;
                private int hardDiskQty;
                private int hardDiskDeposit;
                private int logisticsFee;
                private Object theaterName;
                private Object circuitName;
                private int theaterId;
                /**
                 * orderDiscountAmount is int, orderAmount is double, and shopServiceCharge and
                 * actualAmount are Strings, so combining them in one sum needs an explicit
                 * conversion of each.
                 */
                private int orderDiscountAmount;
                /**
                 * As a double, sums can pick up binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004, so totals compared for exact equality can differ in the
                 * last digits.
                 */
                private double orderAmount;
                private int paymentId;
                /**
                 * The payment, send and recipient dates are Object while creationDate and
                 * lastUpdateDate are Strings; no parsing into date types happens anywhere in this
                 * class.
                 */
                private Object paymentDate;
                private Object sendDate;
                private Object recipientDate;
                private Object isInvoice;
                private Object isEvaluation;
                private Object isSupport;
                private Object supportState;
                private String creationDate;
                private int createdBy;
                private String lastUpdateDate;
                private int lastUpdatedBy;
                /**
                 * Both amounts are Strings like the shop totals, so the same parsing and null
                 * handling applies before arithmetic.
                 */
                private String shopServiceCharge;
                private String actualAmount;
                private String sendMode;
                private Object kdmState;
                private String purchaseMode;
                /**
                 * A primitive boolean that defaults to false, unlike isInvoice, isEvaluation and
                 * isSupport, which are Object and so may be null or of any type.
                 */
                private boolean boxOfficeFlag;
                /**
                 * The person, theater and theater-chain contact groups each hold four Object
                 * fields with no checks, so any of them may be null.
                 */
                private Object personLinkname;
                private Object personCell;
                private Object personAddress;
                private Object personPostcode;
                private Object theaterLinkname;
                private Object theaterCell;
                private Object theaterAddress;
                private Object theaterPostcode;
                private Object theaterChainLinkname;
                private Object theaterChainCell;
                private Object theaterChainAddress;
                private Object theaterChainPostcode;
                /**
                 * Typed Object rather than int, so it cannot be used as a number without a type
                 * check and cast.
                 */
                private Object theaterNum;
                private String isShow;
                private Object refusalReason;
                private String auditFlag;
                /**
                 * Typed Object, so whatever was set is kept as is; a list placed here is not seen
                 * as a List until the reader casts it.
                 */
                private Object orderDetailPOList;

                /**
                 * Defaults to false; only setIsCheck changes it, and isCheck() reads it back.
                 */
                private boolean isCheck;

                public boolean isCheck() {
                    return isCheck;
                }

                public void setIsCheck(boolean isCheck) {
                    this.isCheck = isCheck;
                }

                /**
                 * Returns the raw stored value with no copying or conversion.
                 */
                public Object getOrderDetailPOList() {
                    return orderDetailPOList;
                }

                public void setOrderDetailPOList(Object orderDetailPOList) {
                    this.orderDetailPOList = orderDetailPOList;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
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

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public Object getIsCircuitBuy() {
                    return isCircuitBuy;
                }

                public void setIsCircuitBuy(Object isCircuitBuy) {
                    this.isCircuitBuy = isCircuitBuy;
                }

                public String getOrderState() {
                    return orderState;
                }

                public void setOrderState(String orderState) {
                    this.orderState = orderState;
                }

                public int getHardDiskQty() {
                    return hardDiskQty;
                }

                public void setHardDiskQty(int hardDiskQty) {
                    this.hardDiskQty = hardDiskQty;
                }

                public int getHardDiskDeposit() {
                    return hardDiskDeposit;
                }

                public void setHardDiskDeposit(int hardDiskDeposit) {
                    this.hardDiskDeposit = hardDiskDeposit;
                }

                public int getLogisticsFee() {
                    return logisticsFee;
                }

                public void setLogisticsFee(int logisticsFee) {
                    this.logisticsFee = logisticsFee;
                }

                public Object getTheaterName() {
                    return theaterName;
                }

                public void setTheaterName(Object theaterName) {
                    this.theaterName = theaterName;
                }

                public Object getCircuitName() {
                    return circuitName;
                }

                public void setCircuitName(Object circuitName) {
                    this.circuitName = circuitName;
                }

                public int getTheaterId() {
                    return theaterId;
                }

                public void setTheaterId(int theaterId) {
                    this.theaterId = theaterId;
                }

                public int getOrderDiscountAmount() {
                    return orderDiscountAmount;
                }

                public void setOrderDiscountAmount(int orderDiscountAmount) {
                    this.orderDiscountAmount = orderDiscountAmount;
                }

                /**
                 * Returns the raw double with no rounding or formatting applied.
                 */
                public double getOrderAmount() {
                    return orderAmount;
                }

                /**
                 * Stores the value unchecked, so negative amounts, NaN or infinity are kept as
                 * given.
                 */
                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public int getPaymentId() {
                    return paymentId;
                }

                public void setPaymentId(int paymentId) {
                    this.paymentId = paymentId;
                }

                public Object getPaymentDate() {
                    return paymentDate;
                }

                public void setPaymentDate(Object paymentDate) {
                    this.paymentDate = paymentDate;
                }

                public Object getSendDate() {
                    return sendDate;
                }

                public void setSendDate(Object sendDate) {
                    this.sendDate = sendDate;
                }

                public Object getRecipientDate() {
                    return recipientDate;
                }

                public void setRecipientDate(Object recipientDate) {
                    this.recipientDate = recipientDate;
                }

                public Object getIsInvoice() {
                    return isInvoice;
                }

                public void setIsInvoice(Object isInvoice) {
                    this.isInvoice = isInvoice;
                }

                public Object getIsEvaluation() {
                    return isEvaluation;
                }

                public void setIsEvaluation(Object isEvaluation) {
                    this.isEvaluation = isEvaluation;
                }

                public Object getIsSupport() {
                    return isSupport;
                }

                public void setIsSupport(Object isSupport) {
                    this.isSupport = isSupport;
                }

                public Object getSupportState() {
                    return supportState;
                }

                public void setSupportState(Object supportState) {
                    this.supportState = supportState;
                }

                public String getIsShow() {
                    return isShow;
                }

                public void setIsShow(String isShow) {
                    this.isShow = isShow;
                }

                public String getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(String creationDate) {
                    this.creationDate = creationDate;
                }

                public int getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(int createdBy) {
                    this.createdBy = createdBy;
                }

                public String getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(String lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public int getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(int lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getShopServiceCharge() {
                    return shopServiceCharge;
                }

                public void setShopServiceCharge(String shopServiceCharge) {
                    this.shopServiceCharge = shopServiceCharge;
                }

                public String getActualAmount() {
                    return actualAmount;
                }

                public void setActualAmount(String actualAmount) {
                    this.actualAmount = actualAmount;
                }

                public String getSendMode() {
                    return sendMode;
                }

                public void setSendMode(String sendMode) {
                    this.sendMode = sendMode;
                }

                public Object getKdmState() {
                    return kdmState;
                }

                public void setKdmState(Object kdmState) {
                    this.kdmState = kdmState;
                }

                public String getPurchaseMode() {
                    return purchaseMode;
                }

                public void setPurchaseMode(String purchaseMode) {
                    this.purchaseMode = purchaseMode;
                }

                public boolean isBoxOfficeFlag() {
                    return boxOfficeFlag;
                }

                public void setBoxOfficeFlag(boolean boxOfficeFlag) {
                    this.boxOfficeFlag = boxOfficeFlag;
                }

                public Object getPersonLinkname() {
                    return personLinkname;
                }

                public void setPersonLinkname(Object personLinkname) {
                    this.personLinkname = personLinkname;
                }

                public Object getPersonCell() {
                    return personCell;
                }

                public void setPersonCell(Object personCell) {
                    this.personCell = personCell;
                }

                public Object getPersonAddress() {
                    return personAddress;
                }

                public void setPersonAddress(Object personAddress) {
                    this.personAddress = personAddress;
                }

                public Object getPersonPostcode() {
                    return personPostcode;
                }

                public void setPersonPostcode(Object personPostcode) {
                    this.personPostcode = personPostcode;
                }

                public Object getTheaterLinkname() {
                    return theaterLinkname;
                }

                public void setTheaterLinkname(Object theaterLinkname) {
                    this.theaterLinkname = theaterLinkname;
                }

                public Object getTheaterCell() {
                    return theaterCell;
                }

                public void setTheaterCell(Object theaterCell) {
                    this.theaterCell = theaterCell;
                }

                public Object getTheaterAddress() {
                    return theaterAddress;
                }

                public void setTheaterAddress(Object theaterAddress) {
                    this.theaterAddress = theaterAddress;
                }

                public Object getTheaterPostcode() {
                    return theaterPostcode;
                }

                public void setTheaterPostcode(Object theaterPostcode) {
                    this.theaterPostcode = theaterPostcode;
                }

                public Object getTheaterChainLinkname() {
                    return theaterChainLinkname;
                }

                public void setTheaterChainLinkname(Object theaterChainLinkname) {
                    this.theaterChainLinkname = theaterChainLinkname;
                }

                public Object getTheaterChainCell() {
                    return theaterChainCell;
                }

                public void setTheaterChainCell(Object theaterChainCell) {
                    this.theaterChainCell = theaterChainCell;
                }

                public Object getTheaterChainAddress() {
                    return theaterChainAddress;
                }

                public void setTheaterChainAddress(Object theaterChainAddress) {
                    this.theaterChainAddress = theaterChainAddress;
                }

                public Object getTheaterChainPostcode() {
                    return theaterChainPostcode;
                }

                public void setTheaterChainPostcode(Object theaterChainPostcode) {
                    this.theaterChainPostcode = theaterChainPostcode;
                }

                public Object getTheaterNum() {
                    return theaterNum;
                }

                public void setTheaterNum(Object theaterNum) {
                    this.theaterNum = theaterNum;
                }

                /**
                 * Stays null unless set, so readers must handle null before treating it as text.
                 */
                public Object getRefusalReason() {
                    return refusalReason;
                }

                public void setRefusalReason(Object refusalReason) {
                    this.refusalReason = refusalReason;
                }

                public String getAuditFlag() {
                    return auditFlag;
                }

                /**
                 * Stores the given String as is, including null or an empty string; no check
                 * limits auditFlag to particular values.
                 */
                public void setAuditFlag(String auditFlag) {
                    this.auditFlag = auditFlag;
                }
            }
        }
    }
}
