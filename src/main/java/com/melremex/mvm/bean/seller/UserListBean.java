/*
 * Holds a three-level response: the outer object carries message, status and one DataBean, which
 * wraps a list of per-day user statistic rows. All three classes implement Serializable and keep
 * private fields behind getters and setters. Reaching row i takes
 * getData().getUserStatisticVOList().get(i), and each step returns null if its setter was never
 * called, so callers must guard each level.
 */
package com.melremex.mvm.bean.seller;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable {


    /**
     * A single object, not a list; the list sits one level down.
     */
    private DataBean data;
    private String message;
    private int status;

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
        /**
         * Returned as stored, not copied, so changes made through the getter reach this object.
         */
        private List<UserStatisticVOListBean> userStatisticVOList;

        public List<UserStatisticVOListBean> getUserStatisticVOList() {
            return userStatisticVOList;
        }

        public void setUserStatisticVOList(List<UserStatisticVOListBean> userStatisticVOList) {
            this.userStatisticVOList = userStatisticVOList;
        }

        public static class UserStatisticVOListBean implements Serializable {

            /**
             * Every statistic, totals and conversion rates included, is held as a String; no
             * parsing, rounding or range check is done here.
             */
            private String creationDate;
            /**
             * totalFan and dailyNewFan are set independently, and nothing derives one from the
             * other.
             */
            private String totalFan;
            private String dailyNewFan;
            /**
             * dailyBuyer, dailyNewBuyer and amountOfNewBuyer are three separate values; none is
             * computed from another.
             */
            private String dailyBuyer;
            private String dailyVisitor;
            /**
             * The CVR fields (favorite, cart, payment, attention) are stored as given, in whatever
             * format the caller supplies.
             */
            private String favoriteCVR;
            private String amountOfNewBuyer;
            private String cartCVR;
            private String dailyNewVisitor;
            private String paymentCVR;
            private String dailyNewBuyer;
            private String attentionCVR;

            /**
             * Accessors appear in a different order from the fields, but each getter and setter
             * pair touches only the field of the same name.
             */
            public String getDailyNewFan() {
                return dailyNewFan;
            }

            public void setDailyNewFan(String dailyNewFan) {
                this.dailyNewFan = dailyNewFan;
            }

            public String getCartCVR() {
                return cartCVR;
            }

            public void setCartCVR(String cartCVR) {
                this.cartCVR = cartCVR;
            }

            public String getDailyBuyer() {
                return dailyBuyer;
            }

            public void setDailyBuyer(String dailyBuyer) {
                this.dailyBuyer = dailyBuyer;
            }

            public String getAttentionCVR() {
                return attentionCVR;
            }

            public void setAttentionCVR(String attentionCVR) {
                this.attentionCVR = attentionCVR;
            }

            public String getDailyNewBuyer() {
                return dailyNewBuyer;
            }

            public void setDailyNewBuyer(String dailyNewBuyer) {
                this.dailyNewBuyer = dailyNewBuyer;
            }

            public String getDailyVisitor() {
                return dailyVisitor;
            }

            public void setDailyVisitor(String dailyVisitor) {
                this.dailyVisitor = dailyVisitor;
            }

            public String getFavoriteCVR() {
                return favoriteCVR;
            }

            public void setFavoriteCVR(String favoriteCVR) {
                this.favoriteCVR = favoriteCVR;
            }

            public String getTotalFan() {
                return totalFan;
            }

            public void setTotalFan(String totalFan) {
                this.totalFan = totalFan;
            }

            public String getDailyNewVisitor() {
                return dailyNewVisitor;
            }

            public void setDailyNewVisitor(String dailyNewVisitor) {
                this.dailyNewVisitor = dailyNewVisitor;
            }

            public String getPaymentCVR() {
                return paymentCVR;
            }

            public void setPaymentCVR(String paymentCVR) {
                this.paymentCVR = paymentCVR;
            }

            /**
             * Returns the date text as set; it is not parsed into a date type.
             */
            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getAmountOfNewBuyer() {
                return amountOfNewBuyer;
            }

            public void setAmountOfNewBuyer(String amountOfNewBuyer) {
                this.amountOfNewBuyer = amountOfNewBuyer;
            }
        }
    }
}
