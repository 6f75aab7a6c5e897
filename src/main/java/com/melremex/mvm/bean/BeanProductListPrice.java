/*
 * Holds a list of price rows, each pairing a mode (id and text), a buy option (id and text) and a
 * price. Unlike most beans in this package, every field here has a setter, so rows can be built or
 * edited in code as well as read.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 商品各制式的价格
 */
public class BeanProductListPrice {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String modeText;
        private String buyText;
        /**
         * A String, so sums or comparisons need parsing first, and a malformed value fails at that
         * parse rather than here.
         */
        private String price;
        /**
         * Ids and display texts are separate fields, so changing one through its setter leaves its
         * partner unchanged unless both are set.
         */
        private String modeId;
        private String buyId;

        public String getModeText() {
            return modeText;
        }

        public void setModeText(String modeText) {
            this.modeText = modeText;
        }

        public String getBuyText() {
            return buyText;
        }

        public void setBuyText(String buyText) {
            this.buyText = buyText;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getBuyId() {
            return buyId;
        }

        public void setBuyId(String buyId) {
            this.buyId = buyId;
        }
    }
}
