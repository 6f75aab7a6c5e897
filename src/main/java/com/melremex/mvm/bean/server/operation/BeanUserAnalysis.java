/*
 * Carries user figures as an int status, a String message and a DataBean of ten String values plus
 * a list of UserChartBean rows. Each row pairs a String orderType with an int uv, the only numeric
 * field in the file besides status. Setters store and getters return exactly what was passed, and
 * every class implements Serializable.
 */
package com.melremex.mvm.bean.server.operation;

import java.io.Serializable;
import java.util.List;

public class BeanUserAnalysis implements Serializable{

    /**
     * Null until setData is called; status defaults to 0 meanwhile.
     */
    private DataBean data;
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
     * Values such as newUserNum and visitorPay are Strings, so comparing or summing them means
     * parsing, with null possible for any field never set.
     */
    public static class DataBean implements Serializable {

        private String newUserNum;
        private String newUserPersent;
        private String visitorNum;
        private String visitorPersent;
        private String visitorPay;
        private String newUserTrade;
        private String newUserTradePersent;
        private String newUserTradeBalance;
        private String visitorPayPersent;
        private String visitorPayBalance;
        /**
         * Kept as the same list object the caller passed; the caller can still change it
         * afterwards, and serializing needs a serializable list implementation.
         */
        private List<UserChartBean> userChart;

        public String getVisitorPersent() {
            return visitorPersent;
        }

        public void setVisitorPersent(String visitorPersent) {
            this.visitorPersent = visitorPersent;
        }

        public String getVisitorPayBalance() {
            return visitorPayBalance;
        }

        public void setVisitorPayBalance(String visitorPayBalance) {
            this.visitorPayBalance = visitorPayBalance;
        }

        public String getNewUserNum() {
            return newUserNum;
        }

        public void setNewUserNum(String newUserNum) {
            this.newUserNum = newUserNum;
        }

        public String getVisitorPayPersent() {
            return visitorPayPersent;
        }

        public void setVisitorPayPersent(String visitorPayPersent) {
            this.visitorPayPersent = visitorPayPersent;
        }

        public String getNewUserPersent() {
            return newUserPersent;
        }

        public void setNewUserPersent(String newUserPersent) {
            this.newUserPersent = newUserPersent;
        }

        public String getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(String visitorNum) {
            this.visitorNum = visitorNum;
        }

        public String getVisitorPay() {
            return visitorPay;
        }

        public void setVisitorPay(String visitorPay) {
            this.visitorPay = visitorPay;
        }

        public String getNewUserTrade() {
            return newUserTrade;
        }

        public void setNewUserTrade(String newUserTrade) {
            this.newUserTrade = newUserTrade;
        }

        public String getNewUserTradePersent() {
            return newUserTradePersent;
        }

        public void setNewUserTradePersent(String newUserTradePersent) {
            this.newUserTradePersent = newUserTradePersent;
        }

        public String getNewUserTradeBalance() {
            return newUserTradeBalance;
        }

        public void setNewUserTradeBalance(String newUserTradeBalance) {
            this.newUserTradeBalance = newUserTradeBalance;
        }

        public List<UserChartBean> getUserChart() {
            return userChart;
        }

        public void setUserChart(List<UserChartBean> userChart) {
            this.userChart = userChart;
        }

        /**
         * Shares only orderType with the income row classes in BeanTransactionInCome; it has no
         * income or num field.
         */
        public static class UserChartBean implements Serializable {

            private String orderType;
            /**
             * An int here, unlike the String uv fields in BeanFlowAnalysis and
             * BeanUserAnalysisList, so it reads 0 when never set rather than null.
             */
            private int uv;

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public int getUv() {
                return uv;
            }

            public void setUv(int uv) {
                this.uv = uv;
            }
        }
    }
}
