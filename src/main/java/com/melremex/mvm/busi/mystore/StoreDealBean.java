/*
 * Holds the reply of the trade-content request as Gson parses it: a status code, a message and one
 * data object of shop statistics. MyStoreImpl parses the whole reply into this class and passes
 * only the data object to its callback.
 */
package com.melremex.mvm.busi.mystore;

/**
 * Gson fills fields by matching JSON keys to field names, so renaming a field without changing the
 * reply leaves it null after parsing, with no error.
 */
public class StoreDealBean {

    private DataBean data;
    /**
     * MyStoreImpl does not read this value; it checks success on the raw text through
     * ParseJson.dataStatus before parsing.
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
     * Every figure is kept as a String, so values show as the server sent them. Gson stores a JSON
     * number in a String field as its text, so any arithmetic needs an explicit parse first. Keys
     * missing from the reply leave their fields null.
     */
    public static class DataBean {

        /**
         * Field names must match the JSON keys character for character, including the Persent
         * suffix, or Gson leaves the value null.
         */
        private String allAmount;
        private String cartRate;
        private String orderNum;
        private String orderRate;
        private String pv;
        private String payRate;
        private String uv;
        private String pvPersent;
        private String uvPersent;
        private String todayAmount;
        private String orderNumPersent;
        private String todayAmountPersent;
        private String payOrderRate;

        public String getUv() {
            return uv;
        }

        public void setUv(String uv) {
            this.uv = uv;
        }

        public String getCartRate() {
            return cartRate;
        }

        public void setCartRate(String cartRate) {
            this.cartRate = cartRate;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public String getPayRate() {
            return payRate;
        }

        public void setPayRate(String payRate) {
            this.payRate = payRate;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderRate() {
            return orderRate;
        }

        public void setOrderRate(String orderRate) {
            this.orderRate = orderRate;
        }

        public String getPvPersent() {
            return pvPersent;
        }

        public void setPvPersent(String pvPersent) {
            this.pvPersent = pvPersent;
        }

        public String getUvPersent() {
            return uvPersent;
        }

        public void setUvPersent(String uvPersent) {
            this.uvPersent = uvPersent;
        }

        public String getTodayAmount() {
            return todayAmount;
        }

        public void setTodayAmount(String todayAmount) {
            this.todayAmount = todayAmount;
        }

        public String getOrderNumPersent() {
            return orderNumPersent;
        }

        public void setOrderNumPersent(String orderNumPersent) {
            this.orderNumPersent = orderNumPersent;
        }

        public String getTodayAmountPersent() {
            return todayAmountPersent;
        }

        public void setTodayAmountPersent(String todayAmountPersent) {
            this.todayAmountPersent = todayAmountPersent;
        }

        public String getAllAmount() {
            return allAmount;
        }

        public void setAllAmount(String allAmount) {
            this.allAmount = allAmount;
        }

        public String getPayOrderRate() {
            return payOrderRate;
        }

        public void setPayOrderRate(String payOrderRate) {
            this.payOrderRate = payOrderRate;
        }
    }
}
