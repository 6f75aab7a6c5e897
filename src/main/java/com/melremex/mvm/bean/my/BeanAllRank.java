/*
 * A mutable container for four separate lists, one per ranking metric. Each list holds its own
 * element class, and every element class has the same shape: an int rank, a good name, a good type
 * and one metric string. Elements are built only through their four-argument constructors and can
 * be changed later through setters. The outer holder just stores and returns list references, so
 * callers fill each list independently and any list never set reads as null. Nothing here sorts,
 * validates or links the lists to one another.
 */
package com.melremex.mvm.bean.my;

import java.io.Serializable;
import java.util.List;

/**
 * Holds four ranking lists. The class and the element classes below implement Serializable.
 */
public class BeanAllRank implements Serializable {
    /**
     * The four lists are independent; setting one leaves the others untouched, and each setter
     * stores the caller's list without copying it.
     */
    private List<TradingvolumeBean> tradingvolumeBeanList;
    private List<VisitorvolumeBean> visitorvolumeBeanList;
    private List<PurchaseamountBean> purchaseamountBeanList;
    private List<CollectionamountBean> collectionamountBeanList;

    public List<TradingvolumeBean> getTradingvolumeBeanList() {
        return tradingvolumeBeanList;
    }

    public void setTradingvolumeBeanList(List<TradingvolumeBean> tradingvolumeBeanList) {
        this.tradingvolumeBeanList = tradingvolumeBeanList;
    }

    public List<VisitorvolumeBean> getVisitorvolumeBeanList() {
        return visitorvolumeBeanList;
    }

    public void setVisitorvolumeBeanList(List<VisitorvolumeBean> visitorvolumeBeanList) {
        this.visitorvolumeBeanList = visitorvolumeBeanList;
    }

    public List<PurchaseamountBean> getPurchaseamountBeanList() {
        return purchaseamountBeanList;
    }

    public void setPurchaseamountBeanList(List<PurchaseamountBean> purchaseamountBeanList) {
        this.purchaseamountBeanList = purchaseamountBeanList;
    }

    public List<CollectionamountBean> getCollectionamountBeanList() {
        return collectionamountBeanList;
    }

    public void setCollectionamountBeanList(List<CollectionamountBean> collectionamountBeanList) {
        this.collectionamountBeanList = collectionamountBeanList;
    }

    /**
     * Has no no-argument constructor, so code that needs one to create instances cannot build this
     * class. Java serialization still works, because its first non-serializable superclass is
     * Object, which has one.
     */
    public static class TradingvolumeBean implements Serializable {

        /**
         * Rank is a primitive, so it is never null; the constructor stores whatever number it is
         * given. Duplicates, gaps and negatives are not checked, and list order is whatever the
         * caller supplied, since nothing here sorts by rank.
         */
        private int rank;
        private String goodName;
        private String goodType;
        /**
         * The volume is a String, so sorting by it as text puts "10" before "9"; numeric ordering
         * requires parsing it first.
         */
        private String tradeVolume;

        public TradingvolumeBean(int rank, String goodName, String goodType, String tradeVolume) {
            this.rank = rank;
            this.goodName = goodName;
            this.goodType = goodType;
            this.tradeVolume = tradeVolume;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getTradeVolume() {
            return tradeVolume;
        }

        public void setTradeVolume(String tradeVolume) {
            this.tradeVolume = tradeVolume;
        }
    }

    /**
     * Same shape and rules as TradingvolumeBean, with visitorVolume as the metric; each class is
     * separate, so a change to one shape does not carry over to the others.
     */
    public static class VisitorvolumeBean implements Serializable {

        private int rank;
        private String goodName;
        private String goodType;
        private String visitorVolume;

        public VisitorvolumeBean(int rank, String goodName, String goodType, String visitorVolume) {
            this.rank = rank;
            this.goodName = goodName;
            this.goodType = goodType;
            this.visitorVolume = visitorVolume;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getVisitorVolume() {
            return visitorVolume;
        }

        public void setVisitorVolume(String visitorVolume) {
            this.visitorVolume = visitorVolume;
        }
    }

    /**
     * Same four-field shape, with purchaseAmount as the metric; it is also text, so any amount
     * arithmetic needs parsing.
     */
    public static class PurchaseamountBean implements Serializable {

        private int rank;
        private String goodName;
        private String goodType;
        private String purchaseAmount;

        public PurchaseamountBean(int rank, String goodName, String goodType, String purchaseAmount) {
            this.rank = rank;
            this.goodName = goodName;
            this.goodType = goodType;
            this.purchaseAmount = purchaseAmount;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getPurchaseAmount() {
            return purchaseAmount;
        }

        public void setPurchaseAmount(String purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }
    }

    /**
     * Same shape again, with collectionAmount as the metric; like the other element classes, it
     * must stay Serializable, or serializing a BeanAllRank that holds these elements throws
     * NotSerializableException.
     */
    public static class CollectionamountBean implements Serializable {

        private int rank;
        private String goodName;
        private String goodType;
        private String collectionAmount;

        public CollectionamountBean(int rank, String goodName, String goodType, String collectionAmount) {
            this.rank = rank;
            this.goodName = goodName;
            this.goodType = goodType;
            this.collectionAmount = collectionAmount;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getCollectionAmount() {
            return collectionAmount;
        }

        /**
         * Assigns the field only; a null or empty amount is stored as given.
         */
        public void setCollectionAmount(String collectionAmount) {
            this.collectionAmount = collectionAmount;
        }
    }
}
