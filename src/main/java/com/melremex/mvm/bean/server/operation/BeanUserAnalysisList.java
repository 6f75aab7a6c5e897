/*
 * Carries a user list result: an int status, a String message and a DataBean with three String
 * summary values and a list of UserListBean rows, each holding seven Strings including a ddate.
 * Values pass through setters and getters unchanged and unchecked, and all the classes implement
 * Serializable.
 */
package com.melremex.mvm.bean.server.operation;

import java.io.Serializable;
import java.util.List;

public class BeanUserAnalysisList implements Serializable {

    /**
     * Null until setData runs, and status stays 0 until setStatus runs.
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

    public static class DataBean implements Serializable {

        private String newUserNum;
        private String tradeNum;
        /**
         * Summary-level tradeRate, separate from the per-row tradeRate inside each UserListBean;
         * nothing here keeps the two in step.
         */
        private String tradeRate;
        /**
         * The list object is kept as given, so later changes by the caller show through
         * getUserList; it may be null or empty.
         */
        private List<UserListBean> userList;

        public String getNewUserNum() {
            return newUserNum;
        }

        public void setNewUserNum(String newUserNum) {
            this.newUserNum = newUserNum;
        }

        public String getTradeNum() {
            return tradeNum;
        }

        public void setTradeNum(String tradeNum) {
            this.tradeNum = tradeNum;
        }

        public String getTradeRate() {
            return tradeRate;
        }

        public void setTradeRate(String tradeRate) {
            this.tradeRate = tradeRate;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * Every value, ddate included, is a String, so sorting rows by date or summing trade needs
         * the caller to parse them.
         */
        public static class UserListBean implements Serializable {

            private String ddate;
            private String trade;
            private String addUser;
            /**
             * rate and tradeRate are two independent fields with no link between them in this
             * class.
             */
            private String rate;
            private String uv;
            private String visitorPay;
            private String tradeRate;

            public String getUv() {
                return uv;
            }

            public void setUv(String uv) {
                this.uv = uv;
            }

            public String getDdate() {
                return ddate;
            }

            public void setDdate(String ddate) {
                this.ddate = ddate;
            }

            public String getTrade() {
                return trade;
            }

            public void setTrade(String trade) {
                this.trade = trade;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getAddUser() {
                return addUser;
            }

            public void setAddUser(String addUser) {
                this.addUser = addUser;
            }

            public String getTradeRate() {
                return tradeRate;
            }

            public void setTradeRate(String tradeRate) {
                this.tradeRate = tradeRate;
            }

            public String getVisitorPay() {
                return visitorPay;
            }

            public void setVisitorPay(String visitorPay) {
                this.visitorPay = visitorPay;
            }
        }
    }
}
