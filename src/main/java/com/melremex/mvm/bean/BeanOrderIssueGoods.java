/*
 * Carries the products of an order awaiting review, one OrderDetailVoBean each, combining fields
 * that are received with fields filled in on the device. productId, productDetailId, name and URL
 * have getters only. Review text, star level, check flag, picture flag and both picture lists have
 * setters for local editing.
 */
package com.melremex.mvm.bean;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * 待评价订单的商品（mvm_order/order/getEvaluateProductInfo），评价内容、星级和图片在本地填写
 */
public class BeanOrderIssueGoods {
    private List<OrderDetailVoBean> orderDetailVo;

    public List<OrderDetailVoBean> getOrderDetailVo() {
        return orderDetailVo;
    }

    public static class OrderDetailVoBean {
        private String productId;
        private String productDetailId;
        private String productName;
        private String productUrl;
        private String issueContent;
        /**
         * starBarLevel is a string, so whoever sets it must convert a numeric star count.
         */
        private String starBarLevel;
        private boolean check;
        /**
         * picFullState is set by callers; nothing here derives it from the size of resultList or
         * urlList.
         */
        private boolean picFullState;
        /**
         * Both lists start empty rather than null, so they can be added to at once; the setters
         * can still replace them, even with null, and the getters return the live lists.
         */
        private List<PhotoInfo> resultList = new ArrayList<>();
        private List<String> urlList = new ArrayList<>();

        public String getProductId() {
            return productId;
        }

        public String getProductDetailId() {
            return productDetailId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getIssueContent() {
            return issueContent;
        }

        public void setIssueContent(String issueContent) {
            this.issueContent = issueContent;
        }

        public String getStarBarLevel() {
            return starBarLevel;
        }

        public void setStarBarLevel(String starBarLevel) {
            this.starBarLevel = starBarLevel;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isPicFullState() {
            return picFullState;
        }

        public void setPicFullState(boolean picFullState) {
            this.picFullState = picFullState;
        }

        public List<PhotoInfo> getResultList() {
            return resultList;
        }

        public void setResultList(List<PhotoInfo> resultList) {
            this.resultList = resultList;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }
    }
}
