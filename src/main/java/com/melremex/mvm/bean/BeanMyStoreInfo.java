/*
 * Carries one response: a status string, a date string, an untyped message and a DataBean of shop
 * figures and order counters. Every class here is a plain holder with paired getters and setters
 * and no logic, so nothing is computed, checked or kept in step between fields. A caller reads
 * getData() and then the nested accessors, and data stays null until setData runs.
 */
package com.melremex.mvm.bean;

public class BeanMyStoreInfo {

    /**
     * Null until setData is called, so a chain such as getData().getShop_id() throws
     * NullPointerException on a holder whose data was never set; check it first.
     */
    private DataBean data;
    /**
     * Held as text, so compare it with equals rather than ==, since two equal strings built
     * separately can be different objects.
     */
    private String status;
    private String messageDate;
    /**
     * Typed Object, so it accepts any value; test the runtime type with instanceof before casting,
     * because a wrong cast throws ClassCastException.
     */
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

    /**
     * Field names mix snake_case, camelCase and one capitalized name, and anything that binds by
     * field name must match these spellings exactly. The int and double fields start at 0 and 0.0,
     * so an unset counter reads the same as a real zero.
     */
    public static class DataBean {

        /**
         * The capital V matters: bean introspection derives the property name visitNum from
         * getVisitNum, while the field itself is VisitNum, so binding by field and binding by
         * accessor see different names.
         */
        private int VisitNum;
        private String audit_note;
        /**
         * A double, so sums of amounts carry binary rounding; for example 0.1 + 0.2 gives
         * 0.30000000000000004, so round or format before display or comparison.
         */
        private double order_amount;
        private int orderNum;
        private String shop_grade;
        private int shop_id;
        private String shop_info_state;
        private String shop_introduce;
        private String shop_logo;
        private String shop_logo_url;
        private String shop_name;
        private String shop_qc;
        private String shop_qr_code;
        private int user_id;
        private int waitDelivery;
        private int waitEvaluate;
        private int waitcheck;
        private int waitpayment;
        private int waitGoods;
        /**
         * Stored separately from order_amount; no code here derives one from the other, so each
         * must be set on its own.
         */
        private double order_allamount;

        public String getShop_qr_code() {
            return shop_qr_code;
        }

        public void setShop_qr_code(String shop_qr_code) {
            this.shop_qr_code = shop_qr_code;
        }

        public String getShop_info_state() {
            return shop_info_state;
        }

        public void setShop_info_state(String shop_info_state) {
            this.shop_info_state = shop_info_state;
        }

        public double getOrder_allamount() {
            return order_allamount;
        }

        public void setOrder_allamount(double order_allamount) {
            this.order_allamount = order_allamount;
        }

        public int getWaitDelivery() {
            return waitDelivery;
        }

        public void setWaitDelivery(int waitDelivery) {
            this.waitDelivery = waitDelivery;
        }

        public String getAudit_note() {
            return audit_note;
        }

        public void setAudit_note(String audit_note) {
            this.audit_note = audit_note;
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

        public String getShop_grade() {
            return shop_grade;
        }

        public void setShop_grade(String shop_grade) {
            this.shop_grade = shop_grade;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public void setShop_logo(String shop_logo) {
            this.shop_logo = shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_qc() {
            return shop_qc;
        }

        public void setShop_qc(String shop_qc) {
            this.shop_qc = shop_qc;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_logo_url() {
            return shop_logo_url;
        }

        public void setShop_logo_url(String shop_logo_url) {
            this.shop_logo_url = shop_logo_url;
        }

        public int getWaitEvaluate() {
            return waitEvaluate;
        }

        public void setWaitEvaluate(int waitEvaluate) {
            this.waitEvaluate = waitEvaluate;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public String getShop_introduce() {
            return shop_introduce;
        }

        public void setShop_introduce(String shop_introduce) {
            this.shop_introduce = shop_introduce;
        }

        public int getWaitGoods() {
            return waitGoods;
        }

        public void setWaitGoods(int waitGoods) {
            this.waitGoods = waitGoods;
        }
    }
}
