/*
 * Holds a store's order and visit counters as a response envelope around a DataBean of int counts
 * and a double order amount. Values only pass through setters and getters, and no count here is
 * derived from another.
 */
package com.melremex.mvm.bean;

public class BeanStoreOrderNum {

    private DataBean data;
    private String status;
    private String messageDate;
    private Object message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The counters are ints and default to 0, so an unset count reads the same as a real zero.
         */
        private int orderNum;
        /**
         * order_amount is a double, so decimal sums are inexact; 0.1 + 0.2 gives
         * 0.30000000000000004. Round or format the value before showing or comparing it.
         */
        private double order_amount;
        /**
         * The field VisitNum starts with a capital letter, yet its accessors are getVisitNum and
         * setVisitNum. The setter's parameter shadows the field, which is why the assignment goes
         * through this.
         */
        private int VisitNum;
        private int waitcheck;

        public int getWaitEvaluate() {
            return waitEvaluate;
        }

        public void setWaitEvaluate(int waitEvaluate) {
            this.waitEvaluate = waitEvaluate;
        }

        private int waitpayment;
        private int waitEvaluate;
private int waitDelivery;

        public int getWaitDelivery() {
            return waitDelivery;
        }

        public void setWaitDelivery(int waitDelivery) {
            this.waitDelivery = waitDelivery;
        }

        public int getVisitNum() {
            return VisitNum;
        }

        public void setVisitNum(int VisitNum) {
            this.VisitNum = VisitNum;
        }

        public int getWaitcheck() {
            return waitcheck;
        }

        public void setWaitcheck(int waitcheck) {
            this.waitcheck = waitcheck;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
        }

        public int getWaitpayment() {
            return waitpayment;
        }

        public void setWaitpayment(int waitpayment) {
            this.waitpayment = waitpayment;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getWaitGoods() {
            return waitGoods;
        }

        public void setWaitGoods(int waitGoods) {
            this.waitGoods = waitGoods;
        }

        /**
         * Declared after its accessors; this placement does not change behavior.
         */
        private int waitGoods;
    }
}
