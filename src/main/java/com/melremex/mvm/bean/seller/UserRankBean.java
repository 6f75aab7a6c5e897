/*
 * Holds one response about user statistics as plain mutable objects. A top-level wrapper carries
 * an int status, a text message and a DataBean payload. That payload holds rate and proportion
 * strings, one UserStatisticVOBean of daily figures, and four lists of name/value entries. Every
 * value is set and read through paired setters and getters that store or return the given object
 * or reference, with no checks, copies or conversion. Nothing ties fields together, so any subset
 * may be filled in any order, and unset fields stay null, or 0 for status.
 */
package com.melremex.mvm.bean.seller;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping fields changes it, and copies serialized before such a change then fail to read.
 */
public class UserRankBean implements Serializable {

    /**
     * Null until setData is called; getData hands back this same DataBean, so changes made through
     * it are seen by every holder of this wrapper.
     */
    private DataBean data;
    /**
     * A primitive int, so a status that was never set reads as 0 rather than null, and nothing
     * here limits its range.
     */
    private int status;
    private String message;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload at once; passing null clears it.
     */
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
     * Static nested, so it can be built and serialized on its own without a UserRankBean instance;
     * its fields are fourteen strings, one statistics object and four lists.
     */
    public static class DataBean implements Serializable {

        /**
         * Rates and proportions are held as text, so no numeric format, range or unit is enforced;
         * a caller that computes with them has to parse them and cope with null or non-numeric
         * values.
         */
        private String dailyVisitorRate;
        private String dailyNewVisitorRate;
        private String dailyBuyerRate;
        /**
         * These four CVR rates sit beside the cartCVR, paymentCVR, favoriteCVR and attentionCVR
         * values in UserStatisticVOBean, but nothing in this class derives one from the other or
         * keeps them in step.
         */
        private String cartCVRRate;
        private String paymentCVRRate;
        private String favoriteCVRRate;
        private String attentionCVRRate;
        private String dailyNewFanRate;
        private String amountOfNewBuyerRate;
        private String dailyNewBuyerRate;
        /**
         * Nothing checks that the four proportion values add up to any total or match the rate
         * fields above.
         */
        private String newVisitorProportion;
        private String newBuyerProportion;
        private String newFanProportion;
        private String buyerProportion;
        /**
         * Holds the daily figures for one creationDate; null until setUserStatisticVO is called.
         */
        private UserStatisticVOBean userStatisticVO;
        /**
         * Despite the Top5 names, no list size is enforced: the setters accept any length, an
         * empty list or null. Serializing DataBean succeeds only if each list object passed in is
         * itself serializable, as ArrayList is.
         */
        private List<Top5VisitorsOnViewsBean> top5VisitorsOnViews;
        private List<Top5BuyersOnOrdersBean> top5BuyersOnOrders;
        private List<Top5RegionsVisitorInBean> top5RegionsVisitorIn;
        private List<Top5ItemsVisitedBean> top5ItemsVisited;

        public String getPaymentCVRRate() {
            return paymentCVRRate;
        }

        public void setPaymentCVRRate(String paymentCVRRate) {
            this.paymentCVRRate = paymentCVRRate;
        }

        public String getNewFanProportion() {
            return newFanProportion;
        }

        public void setNewFanProportion(String newFanProportion) {
            this.newFanProportion = newFanProportion;
        }

        public String getNewVisitorProportion() {
            return newVisitorProportion;
        }

        public void setNewVisitorProportion(String newVisitorProportion) {
            this.newVisitorProportion = newVisitorProportion;
        }

        public UserStatisticVOBean getUserStatisticVO() {
            return userStatisticVO;
        }

        public void setUserStatisticVO(UserStatisticVOBean userStatisticVO) {
            this.userStatisticVO = userStatisticVO;
        }

        public String getDailyBuyerRate() {
            return dailyBuyerRate;
        }

        public void setDailyBuyerRate(String dailyBuyerRate) {
            this.dailyBuyerRate = dailyBuyerRate;
        }

        public String getAmountOfNewBuyerRate() {
            return amountOfNewBuyerRate;
        }

        public void setAmountOfNewBuyerRate(String amountOfNewBuyerRate) {
            this.amountOfNewBuyerRate = amountOfNewBuyerRate;
        }

        public String getDailyNewVisitorRate() {
            return dailyNewVisitorRate;
        }

        public void setDailyNewVisitorRate(String dailyNewVisitorRate) {
            this.dailyNewVisitorRate = dailyNewVisitorRate;
        }

        public String getBuyerProportion() {
            return buyerProportion;
        }

        public void setBuyerProportion(String buyerProportion) {
            this.buyerProportion = buyerProportion;
        }

        public String getCartCVRRate() {
            return cartCVRRate;
        }

        public void setCartCVRRate(String cartCVRRate) {
            this.cartCVRRate = cartCVRRate;
        }

        public String getDailyNewFanRate() {
            return dailyNewFanRate;
        }

        public void setDailyNewFanRate(String dailyNewFanRate) {
            this.dailyNewFanRate = dailyNewFanRate;
        }

        public String getDailyNewBuyerRate() {
            return dailyNewBuyerRate;
        }

        public void setDailyNewBuyerRate(String dailyNewBuyerRate) {
            this.dailyNewBuyerRate = dailyNewBuyerRate;
        }

        public String getAttentionCVRRate() {
            return attentionCVRRate;
        }

        public void setAttentionCVRRate(String attentionCVRRate) {
            this.attentionCVRRate = attentionCVRRate;
        }

        public String getNewBuyerProportion() {
            return newBuyerProportion;
        }

        public void setNewBuyerProportion(String newBuyerProportion) {
            this.newBuyerProportion = newBuyerProportion;
        }

        public String getFavoriteCVRRate() {
            return favoriteCVRRate;
        }

        public void setFavoriteCVRRate(String favoriteCVRRate) {
            this.favoriteCVRRate = favoriteCVRRate;
        }

        public String getDailyVisitorRate() {
            return dailyVisitorRate;
        }

        public void setDailyVisitorRate(String dailyVisitorRate) {
            this.dailyVisitorRate = dailyVisitorRate;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<Top5VisitorsOnViewsBean> getTop5VisitorsOnViews() {
            return top5VisitorsOnViews;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list are
         * seen here too; the other three list setters behave the same way.
         */
        public void setTop5VisitorsOnViews(List<Top5VisitorsOnViewsBean> top5VisitorsOnViews) {
            this.top5VisitorsOnViews = top5VisitorsOnViews;
        }

        public List<Top5BuyersOnOrdersBean> getTop5BuyersOnOrders() {
            return top5BuyersOnOrders;
        }

        public void setTop5BuyersOnOrders(List<Top5BuyersOnOrdersBean> top5BuyersOnOrders) {
            this.top5BuyersOnOrders = top5BuyersOnOrders;
        }

        public List<Top5RegionsVisitorInBean> getTop5RegionsVisitorIn() {
            return top5RegionsVisitorIn;
        }

        public void setTop5RegionsVisitorIn(List<Top5RegionsVisitorInBean> top5RegionsVisitorIn) {
            this.top5RegionsVisitorIn = top5RegionsVisitorIn;
        }

        public List<Top5ItemsVisitedBean> getTop5ItemsVisited() {
            return top5ItemsVisited;
        }

        public void setTop5ItemsVisited(List<Top5ItemsVisitedBean> top5ItemsVisited) {
            this.top5ItemsVisited = top5ItemsVisited;
        }

        /**
         * Daily counts and conversion values, again all strings; creationDate is plain text with
         * no date parsing, so its format is whatever the setter received.
         */
        public static class UserStatisticVOBean implements Serializable {

            private String creationDate;
            private String dailyNewVisitor;
            private String dailyVisitor;
            private String dailyBuyer;
            private String amountOfNewBuyer;
            private String dailyNewBuyer;
            private String favoriteCVR;
            private String cartCVR;
            private String paymentCVR;
            private String attentionCVR;
            private String dailyNewFan;
            /**
             * totalFan sits beside dailyNewFan, yet nothing here adds daily values into the total,
             * so the two can disagree.
             */
            private String totalFan;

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
             * Returns the text exactly as stored; an empty string and null are kept distinct.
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

        /**
         * Each of the four Top5 classes has the same itemName/itemValue shape; keeping them as
         * distinct types means a list of one kind cannot be passed where another kind is expected,
         * and a field added to one does not appear in the others.
         */
        public static class Top5VisitorsOnViewsBean implements Serializable {

            private String itemName;
            /**
             * itemValue is text as well, so ordering entries by value means parsing it first;
             * nothing here sorts the lists or keeps them in any order.
             */
            private String itemValue;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }
        }

        /**
         * Same name/value pair as Top5VisitorsOnViewsBean, held in the top5BuyersOnOrders list.
         */
        public static class Top5BuyersOnOrdersBean implements Serializable {

            private String itemName;
            private String itemValue;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }
        }

        /**
         * Same name/value pair again, held in the top5RegionsVisitorIn list; the region text in
         * itemName is not checked against any fixed set.
         */
        public static class Top5RegionsVisitorInBean implements Serializable {

            private String itemName;
            private String itemValue;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }
        }

        /**
         * Same name/value pair once more, held in the top5ItemsVisited list.
         */
        public static class Top5ItemsVisitedBean implements Serializable {

            private String itemName;
            private String itemValue;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * Returns the stored text unchanged; an entry built without a call to setItemValue
             * yields null here.
             */
            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }
        }
    }
}
