/*
 * Groups income and trade figures under one result with an int status and a String message. The
 * outer DataBean has three parts. Two of them, a total-income block and a today-income block, each
 * hold summary Strings and a list of rows made of a String orderType, an int num and a double
 * income. The third is a today-trade block of twelve String figures. Values go in and out
 * unchanged through plain setters and getters, and every nested class implements Serializable so
 * the whole tree can be serialized together.
 */
package com.melremex.mvm.bean.server.operation;

import java.io.Serializable;
import java.util.List;

/**
 * 交易收入统计对象
 * 包含总收入等
 */
public class BeanTransactionInCome implements Serializable {

    /**
     * Null until setData runs; each of the three blocks inside it can likewise be null on its own.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, being a primitive int.
     */
    private int status;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Each block is its own nested type, so a caller can fill or replace one, say todayTrade,
     * without touching the other two.
     */
    public static class DataBean implements Serializable {

        private TotalIncomeBean totalIncome;
        private TodayTradeBean todayTrade;
        private TodayIncomeBean todayIncome;

        public TotalIncomeBean getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(TotalIncomeBean totalIncome) {
            this.totalIncome = totalIncome;
        }

        public TodayTradeBean getTodayTrade() {
            return todayTrade;
        }

        public void setTodayTrade(TodayTradeBean todayTrade) {
            this.todayTrade = todayTrade;
        }

        public TodayIncomeBean getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(TodayIncomeBean todayIncome) {
            this.todayIncome = todayIncome;
        }

        public static class TotalIncomeBean implements Serializable {

            /**
             * The summary total is a String while each row's income is a double, so adding up the
             * rows to compare with it needs a parse step.
             */
            private String totalIncome;
            /**
             * Stored by reference: changes the caller later makes to the passed list show through
             * getTotalIncomeList, and Java serialization of this object only succeeds if the list
             * implementation is itself serializable.
             */
            private List<TotalIncomeListBean> totalIncomeList;

            public String getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(String totalIncome) {
                this.totalIncome = totalIncome;
            }

            public List<TotalIncomeListBean> getTotalIncomeList() {
                return totalIncomeList;
            }

            public void setTotalIncomeList(List<TotalIncomeListBean> totalIncomeList) {
                this.totalIncomeList = totalIncomeList;
            }

            /**
             * Same fields as TodayIncomeListBean but a different type, so rows cannot be moved
             * between the two lists without copying each field.
             */
            public static class TotalIncomeListBean implements Serializable {

                private String orderType;
                /**
                 * Primitive fields default to 0 and 0.0, so a row built without setters looks like
                 * a real row with nothing counted.
                 */
                private int num;
                private double income;

                public double getIncome() {
                    return income;
                }

                public void setIncome(double income) {
                    this.income = income;
                }

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

            }
        }

        /**
         * Every figure here, the Persent fields included, is a String, so no arithmetic or
         * formatting happens in this class.
         */
        public static class TodayTradeBean implements Serializable {

            private String transactionTotal;
            private String orderCount;
            private String orderCompletion;
            private String visitor;
            /**
             * Field and accessors keep the capitals: JavaBeans introspection derives the property
             * name PV from getPV and PVPersent from getPVPersent, unlike the lower-case names of
             * the other fields.
             */
            private String PV;
            private String browsePay;
            private String cartPay;
            private String browseOrder;
            private String orderPersent;
            private String PVPersent;
            private String visitorPersent;
            private String transactionPersent;

            public String getVisitorPersent() {
                return visitorPersent;
            }

            public void setVisitorPersent(String visitorPersent) {
                this.visitorPersent = visitorPersent;
            }

            public String getCartPay() {
                return cartPay;
            }

            public void setCartPay(String cartPay) {
                this.cartPay = cartPay;
            }

            public String getPV() {
                return PV;
            }

            public void setPV(String PV) {
                this.PV = PV;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }

            public String getOrderCompletion() {
                return orderCompletion;
            }

            public void setOrderCompletion(String orderCompletion) {
                this.orderCompletion = orderCompletion;
            }

            public String getBrowseOrder() {
                return browseOrder;
            }

            public void setBrowseOrder(String browseOrder) {
                this.browseOrder = browseOrder;
            }

            public String getTransactionPersent() {
                return transactionPersent;
            }

            public void setTransactionPersent(String transactionPersent) {
                this.transactionPersent = transactionPersent;
            }

            public String getOrderPersent() {
                return orderPersent;
            }

            public void setOrderPersent(String orderPersent) {
                this.orderPersent = orderPersent;
            }

            public String getTransactionTotal() {
                return transactionTotal;
            }

            public void setTransactionTotal(String transactionTotal) {
                this.transactionTotal = transactionTotal;
            }

            public String getVisitor() {
                return visitor;
            }

            public void setVisitor(String visitor) {
                this.visitor = visitor;
            }

            public String getBrowsePay() {
                return browsePay;
            }

            public void setBrowsePay(String browsePay) {
                this.browsePay = browsePay;
            }

            public String getPVPersent() {
                return PVPersent;
            }

            public void setPVPersent(String PVPersent) {
                this.PVPersent = PVPersent;
            }
        }

        /**
         * Unlike TotalIncomeBean it carries a persent String alongside its summary and row list.
         */
        public static class TodayIncomeBean implements Serializable {

            private String persent;
            private String todayIncome;
            /**
             * Like totalIncomeList, the list is kept as passed, may be null, and is not wrapped or
             * checked for null elements.
             */
            private List<TodayIncomeListBean> todayIncomeList;

            public String getPersent() {
                return persent;
            }

            public void setPersent(String persent) {
                this.persent = persent;
            }

            public String getTodayIncome() {
                return todayIncome;
            }

            public void setTodayIncome(String todayIncome) {
                this.todayIncome = todayIncome;
            }

            public List<TodayIncomeListBean> getTodayIncomeList() {
                return todayIncomeList;
            }

            public void setTodayIncomeList(List<TodayIncomeListBean> todayIncomeList) {
                this.todayIncomeList = todayIncomeList;
            }

            /**
             * Structured exactly like TotalIncomeListBean; a change to one row shape has to be
             * repeated in the other if both should stay alike.
             */
            public static class TodayIncomeListBean implements Serializable {

                private String orderType;
                private int num;
                /**
                 * Defaults to 0.0 when setIncome is never called, so an unset income cannot be
                 * told apart from a zero one.
                 */
                private double income;

                public double getIncome() {
                    return income;
                }

                public void setIncome(double income) {
                    this.income = income;
                }

                public String getOrderType() {
                    return orderType;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

            }
        }

    }
}
