/*
 * Holds shopping-cart items as one flat list of ListBean rows. Each row carries its shop id and
 * name next to the product, so any grouping by shop has to be built by the caller from shopId.
 * Only the choosed flag can be changed; every other field is read-only once filled.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 购物车商品（mvm_order/shoppingCart/myShoppingCart 与 settlement），totalPrice为该条商品的金额，
 * choosed为购物车里的勾选状态
 */
public class BeanAllShoppingTrolley {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Both ids are ints, unlike the String ids in most beans of this package, so they compare
         * with == and read 0 when absent.
         */
        private int shoppingCartId;
        private int shopId;
        private String shopName;
        private String productName;
        private String productPicUrl;
        private String productModeName;
        private String purchaseMode;
        private String purchaseModeName;
        /**
         * A String, so adding up the chosen rows needs each value parsed first.
         */
        private String totalPrice;
        private boolean choosed;

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPicUrl() {
            return productPicUrl;
        }

        public String getProductModeName() {
            return productModeName;
        }

        public String getPurchaseMode() {
            return purchaseMode;
        }

        public String getPurchaseModeName() {
            return purchaseModeName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
