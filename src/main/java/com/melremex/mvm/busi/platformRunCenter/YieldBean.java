/*
 * Holds a result made of an int status, a text message and a data payload, which groups today's
 * income, today's trade figures and total income. Both income sections carry an amount string and
 * a list of per-order-type rows with an income and a count. Every class here is a mutable holder
 * with no logic: each getter returns its field and each setter stores the value it is given.
 * Nothing is validated, derived or kept consistent between sections, so a caller that builds or
 * reads these objects owns those rules.
 */
package com.melremex.mvm.busi.platformRunCenter;

import java.util.List;

public class YieldBean {

    /**
     * Stays null until setData is called, so readers must null-check it before walking into the
     * nested sections.
     */
    private DataBean data;
    /**
     * An int defaults to 0, so an object whose status was never set cannot be told apart from one
     * whose status was set to 0.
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
     * Each of the three sections is held by reference and may be null on its own, so having one
     * section set says nothing about the others.
     */
    public static class DataBean {

        private TodayIncomeBean todayIncome;
        private TodayTradeBean todayTrade;
        private TotalIncomeBean totalIncome;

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

        /**
         * The amount and persent fields are strings, so any arithmetic on them needs parsing by
         * the caller, and a malformed value only fails at that point.
         */
        public static class TodayIncomeBean {

            private String persent;
            private String todayIncome;
            /**
             * No link is kept between this list and the todayIncome string, so summing the row
             * incomes need not give the same figure.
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

            /**
             * Returns the stored list itself, so changes made through the returned reference also
             * change this object.
             */
            public List<TodayIncomeListBean> getTodayIncomeList() {
                return todayIncomeList;
            }

            /**
             * Keeps the caller's list reference without copying it, so later edits to that list by
             * the caller show up here too; passing null is accepted.
             */
            public void setTodayIncomeList(List<TodayIncomeListBean> todayIncomeList) {
                this.todayIncomeList = todayIncomeList;
            }

            /**
             * Has the same three fields as TotalIncomeListBean but is a separate type, so a list
             * of one cannot be assigned to the other without building new objects.
             */
            public static class TodayIncomeListBean {

                /**
                 * Held as a double, so totals built by adding many incomes can carry binary
                 * rounding error, for example 0.1 + 0.2 giving 0.30000000000000004.
                 */
                private double income;
                /**
                 * Defaults to 0 when unset, the same as a real count of zero.
                 */
                private int num;
                private String orderType;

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
         * All twelve figures, counts and percentages alike, are held as strings with no format
         * enforced, so a value such as "12.5" or "12.5%" is stored exactly as passed.
         */
        public static class TodayTradeBean {

            /**
             * Under the JavaBeans naming rule a name starting with two capitals keeps its case, so
             * getPV and setPV map to a property named PV, and PVPersent likewise.
             */
            private String PV;
            private String cartPay;
            private String orderCompletion;
            private String browseOrder;
            private String transactionPersent;
            private String orderPersent;
            private String transactionTotal;
            private String visitor;
            private String PVPersent;
            private String browsePay;
            private String visitorPersent;
            private String orderCount;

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
         * The total is a single string, while the rows below carry numeric incomes and counts, so
         * both forms must be updated together by whoever sets them.
         */
        public static class TotalIncomeBean {

            private String totalIncome;
            private List<TotalIncomeListBean> totalIncomeList;

            public String getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(String totalIncome) {
                this.totalIncome = totalIncome;
            }

            /**
             * Returns the live list reference, which is null until setTotalIncomeList is called.
             */
            public List<TotalIncomeListBean> getTotalIncomeList() {
                return totalIncomeList;
            }

            public void setTotalIncomeList(List<TotalIncomeListBean> totalIncomeList) {
                this.totalIncomeList = totalIncomeList;
            }

            /**
             * Mirrors TodayIncomeListBean field for field; a change to one row type is not carried
             * over to the other.
             */
            public static class TotalIncomeListBean {

                private double income;
                private int num;
                private String orderType;

                /**
                 * Returns 0.0 when setIncome was never called, since a double field starts at
                 * zero.
                 */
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
