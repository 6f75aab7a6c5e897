/*
 * Returns a list of per-row trade figures next to an int status and a String message, where each
 * DataBean row holds nine String values including a ddate. Nothing is ordered, sorted or checked
 * here; rows keep whatever order the list passed to setData has.
 */
package com.melremex.mvm.bean.server.operation;

import java.io.Serializable;
import java.util.List;

public class BeanTransactionIncomeChartTradeDetail implements Serializable {

    private int status;
    private String message;
    /**
     * Held by reference and may be null or empty; an empty list and a missing one are different
     * states that callers must both handle.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Shares several field names with TodayTradeBean in BeanTransactionInCome, but uses pv and
     * orderNum where that class has PV and orderCount, so the two cannot be mapped by name alone.
     */
    public static class DataBean implements Serializable {

        private String pv;
        private String orderCompletion;
        private String browsePay;
        /**
         * Text here, whereas the row classes in BeanTransactionInCome hold income as a double.
         */
        private String income;
        private String orderNum;
        /**
         * Kept as a raw String with no date parsing or format check.
         */
        private String ddate;
        private String browseOrder;
        private String cartPay;
        private String visitor;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getDdate() {
            return ddate;
        }

        public void setDdate(String ddate) {
            this.ddate = ddate;
        }

        public String getCartPay() {
            return cartPay;
        }

        public void setCartPay(String cartPay) {
            this.cartPay = cartPay;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getOrderCompletion() {
            return orderCompletion;
        }

        public void setOrderCompletion(String orderCompletion) {
            this.orderCompletion = orderCompletion;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getBrowseOrder() {
            return browseOrder;
        }

        public void setBrowseOrder(String browseOrder) {
            this.browseOrder = browseOrder;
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
    }
}
